package projekt.launcher.fragments.layout.widgets;

import com.android.launcher3.WidgetPreviewFragment;

/**
 * Settings page with a live preview of the dock's search bar.
 */
public final class Qsb extends WidgetPreviewFragment {
}
