/*
 * Formats the date with an ICU skeleton (full weekday, abbreviated month, day of month) in the
 * default locale, so the field order and punctuation follow that locale. Between visibility
 * changes, the text stays as last written and does not tick over at midnight.
 */
package projekt.launcher.views.smartspace;

import android.content.Context;
import android.icu.text.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

/**
 * The smartspace clock: shows today's date, written anew each time it becomes visible.
 */
public class IcuDateTextView extends TextView {
    public IcuDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            setText(DateFormat.getInstanceForSkeleton("EEEEMMMd", Locale.getDefault())
                    .format(new Date()));
        }
    }
}
