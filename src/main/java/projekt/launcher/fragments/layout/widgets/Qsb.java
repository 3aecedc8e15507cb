package projekt.launcher.fragments.layout.widgets;

import android.os.Bundle;

import com.android.launcher3.WidgetPreviewFragment;

import projekt.launcher.R;

/**
 * Settings page with a live preview of the dock's search bar.
 */
public final class Qsb extends WidgetPreviewFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.qsb_preferences, rootKey);
    }
}
