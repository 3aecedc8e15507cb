package projekt.launcher.views.qsb;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.launcher3.AbstractQsbLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherPreferences;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The dock's search bar, in the workspace search bar's colours and G style.
 */
public class HotseatQsbWidget extends AbstractQsbLayout {
    // Shows the bar even when the dock search bar is turned off, as the preview page needs.
    public boolean alwaysVisible;

    public HotseatQsbWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The bar's bottom edge above the screen's: the drawer's search bar, which sits below its top
     * inset, travels this much further so it ends up on the dock's bar.
     */
    public static int getQsbOffset(Launcher launcher, Rect insets) {
        return insets.bottom + launcher.getDeviceProfile().hotseatPadding.bottom;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.qsb_hotseat_content, this);
    }

    public void setup() {
        applyPreferences();
    }

    @Override
    public int computeWidth(int width) {
        return width;
    }

    @Override
    public int getColumnCount() {
        return launcher.getDeviceProfile().inv.numColumns;
    }

    @Override
    public void applyPreferences() {
        LauncherPreferences prefs = App.getPrefs();
        ImageView gIcon = findViewById(R.id.g_icon);
        gIcon.setImageResource(prefs.isSearchBarColored() ? R.drawable.ic_qsb_google_colored
                : prefs.isSearchBarOriginalG() ? R.drawable.ic_qsb_google_original
                : R.drawable.ic_qsb_google_monochrome);
        Drawable mic = getMicDrawable();
        micView.setImageDrawable(mic);
        micView.setVisibility(mic != null ? VISIBLE : GONE);
        applyQsbColor(prefs.getWorkspaceQsbBackgroundColor());
        // Posted, so that alwaysVisible set right after setup counts.
        post(() -> setVisibility(alwaysVisible || prefs.isDockSearchBarShown() ? VISIBLE : GONE));
    }
}
