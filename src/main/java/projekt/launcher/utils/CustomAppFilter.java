package projekt.launcher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.launcher3.FeatureFlags;

import java.util.HashSet;
import java.util.Set;

/** Keeps the components the launcher hides from its app list, under "all_apps_hide". */
public final class CustomAppFilter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Adds the flattened component to the hidden set, or takes it out.
        public void setHidden(Context context, String component, boolean hidden) {
            SharedPreferences prefs = FeatureFlags.getPrefs(context);
            Set<String> hiddenComponents = new HashSet<>(prefs.getStringSet("all_apps_hide", new HashSet<>()));
            if (hidden) {
                hiddenComponents.add(component);
            } else {
                hiddenComponents.remove(component);
            }
            prefs.edit().putStringSet("all_apps_hide", hiddenComponents).apply();
        }
    }
}
