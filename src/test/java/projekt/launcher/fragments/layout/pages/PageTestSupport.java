/*
 * Test helpers that register launchable apps with Robolectric's LauncherApps shadow, open a
 * settings page inside SettingsActivity, wait for its list to bind, and then lay the list out at a
 * fixed 1080 by 1920 size so rows can be read or clicked. Row helpers (checked, tap, drawerRow)
 * only find rows that have been laid out, so awaitList or drawerRow must run first. addApp has to
 * run before the page or launcher is opened, or its app is not listed.
 */
package projekt.launcher.fragments.layout.pages;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/** Opens a settings page as SettingsActivity hosts it, with apps that LauncherApps lists. */
public final class PageTestSupport {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private PageTestSupport() {
    }

    // Robolectric's LauncherActivityInfo shows the package name as the label, so the name is both.
    public static ComponentName addApp(String pkg) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        // The activity name is the package plus ".Main", matching the ComponentName returned at
        // the end.
        activity.name = pkg + ".Main";
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        // LauncherActivityInfo is built through reflection from a LauncherActivityInfoInternal,
        // here with null passed where AllAppsQsbLayoutTest passes an IncrementalStatesInfo.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        // The app is registered for the current user, so lookups for Process.myUserHandle() return
        // it.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
        return new ComponentName(pkg, pkg + ".Main");
    }

    public static ActivityController<SettingsActivity> open(Class<?> page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("fragment", page.getName());
        // The "args" extra is added only when a bundle is given, so a null argument leaves the
        // extra absent rather than sending an empty bundle.
        if (args != null) intent.putExtra("args", args);
        // setup() takes the activity through create, start and resume, so the page's fragment is
        // already attached when this returns.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    /** Waits for the page's loading to bind the list, then lays the list out. */
    public static RecyclerView awaitList(SettingsActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 500 times with a 10 ms sleep each, about 5 seconds in all, and idles the
        // main looper on each pass so a result posted by background loading can set the adapter.
        // If the adapter is still null after that, the method lays the list out anyway and the
        // later row lookups fail.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Rows get view holders only after an exact measure and layout, and rows that do not fit
        // within the 1920 pixel height get none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static boolean checked(RecyclerView list, int position) {
        // Throws NullPointerException when the row at that position has not been laid out.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((CheckBox) row.findViewById(R.id.check)).isChecked();
    }

    public static boolean upShown(SettingsActivity activity) {
        // Reads the DISPLAY_HOME_AS_UP bit from the action bar's display options.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The launcher's drawer row at the position, once the drawer's list is laid out. */
    public static BubbleTextView drawerRow(Launcher launcher, int position) {
        // Uses the same fixed 1080 by 1920 layout as awaitList, applied to whichever drawer list
        // is active.
        RecyclerView list = launcher.appsView.getActiveRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (BubbleTextView) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
