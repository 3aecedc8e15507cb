package projekt.launcher.fragments.layout.widgets;

import com.android.launcher3.WidgetPreviewFragment;

/**
 * Settings page with a live preview of the smartspace.
 */
public final class Smartspace extends WidgetPreviewFragment {
}
