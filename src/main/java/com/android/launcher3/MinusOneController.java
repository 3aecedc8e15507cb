/*
 * Connects the launcher to the feed shown on the minus-one screen. The constructor creates the
 * feed client lazily, takes its connection and state, registers for preference and
 * wallpaper-colour changes, and pushes the first flags and theme. The extras bundle is the shared
 * state: updateTheme writes is_background_dark into it, colour changes write background hints, and
 * updateTheme then hands the bundle to the connection as its options. Flag changes and option
 * pushes reach the service only while the connection has an attachment.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.views.smartspace.SmartspaceView;

public class MinusOneController {

    /**
     * A single bundle that collects every option. It is assigned to feedBinding.options as the
     * same object, not a copy.
     */
    public final Bundle extras = new Bundle();
    public final LauncherContext launcher;
    public final LauncherHost launcherHost;
    public final ThemeListener themeListener;
    public FeedClient feedClient;
    public FeedState feedState;
    public FeedConnection feedBinding;
    public boolean isEnabled;
    public boolean isInitialized;
    public boolean isPending;

    public MinusOneController(ProjektLauncher launcher) {
        this.launcher = launcher;
        this.launcherHost = launcher;
        this.themeListener = new SettingsListener();
        launcher.themeListener = themeListener;
        launcher.addOnDeviceProfileChangeListener(new MinusOneProfileChangeListener(this));
        // Attaches to the feed, follows the preferences and wallpaper colours, sends the first
        // flags and options, and starts polling until the feed is active.
        SettingsListener settings = (SettingsListener) themeListener;
        // getFeedClient assigns the feedClient field, so this call must come before the next line
        // reads feedClient.state.
        feedBinding = settings.getFeedClient().connection;
        feedState = feedClient.state;
        App.getPrefs().registerPrefsListener(settings);
        new ColorExtractor(launcher, settings);
        // The handler is invoked directly with the enable key so the initial flags are computed
        // without waiting for a preference change.
        settings.onSharedPreferenceChanged(App.getPrefs().prefs, "pref_enable_minus_one");
        updateTheme(this, true);
        // The first attempt runs synchronously here. Later attempts are posted by the runnable
        // itself.
        settings.pollingTask.run();
    }

    public static void updateTheme(MinusOneController controller, boolean sendUpdate) {
        LauncherPreferences prefs = App.getPrefs();
        ThemeMode theme = ThemeMode.AUTO;
        // For an unrecognised value such as "blue", a warning is logged, the stored preference is
        // removed and the theme stays AUTO.
        String value = prefs.prefs.getString("pref_minus_one_theme", "auto");
        if ("light".equals(value)) {
            theme = ThemeMode.LIGHT;
        } else if ("dark".equals(value)) {
            theme = ThemeMode.DARK;
        } else if (!"auto".equals(value)) {
            PrefsUtils.warnUnsupported("Google Feed theme ", value, " not supported", "Prefs");
            PrefsUtils.removePreference(prefs.prefs, "editor", "pref_minus_one_theme");
        }
        // Ordinal 0 follows the launcher theme, ordinal 1 is always dark, anything else is light.
        boolean dark;
        switch (theme.ordinal()) {
            case 0:
                dark = ThemeUtils.getAttrBoolean(controller.launcher, R.attr.isMainColorDark);
                break;
            case 1:
                dark = true;
                break;
            default:
                dark = false;
                break;
        }
        controller.extras.putBoolean("is_background_dark", dark);

        if (sendUpdate) {
            FeedConnection binding = controller.feedBinding;
            binding.options = controller.extras;
            // Options are always stored on the binding. They are sent only when it is attached and
            // the service version is at least 7.
            if (binding.attachment != null && FeedConnection.serviceVersion >= 7) {
                binding.update();
            }
        }
    }

    public class SettingsListener implements ThemeListener,
            SharedPreferences.OnSharedPreferenceChangeListener, ColorExtractor.ExtractedColorsListener {

        public final PollingRunnable pollingTask = new PollingRunnable();
        public SmartspaceView smartspaceView;

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if ("pref_enable_minus_one".equals(key)) {
                FeedConnection feedBinding = MinusOneController.this.feedBinding;
                // Bit 1 tracks the enable preference and bits 2, 4 and 8 are always set, so an
                // enabled feed gives 15 and a disabled one gives 14. An update goes out only when
                // the value changes and the binding is attached.
                int visibility = (App.getPrefs().isMinusOneEnabled() ? 1 : 0) | 2 | 4 | 8;
                if (visibility != feedBinding.flags) {
                    feedBinding.flags = visibility;
                    if (feedBinding.attachment != null) {
                        feedBinding.update();
                    }
                }
            } else if ("pref_minus_one_theme".equals(key)) {
                updateTheme(MinusOneController.this, true);
            }
        }

        @Override
        public void onExtractedColorsChanged(ColorExtractor colorExtractor) {
            // Both hints blend the same scrim colour with an extracted colour faded to this
            // resource alpha. updateTheme then pushes the new hints.
            int gradientAlpha = launcher.getResources().getInteger(R.integer.extracted_color_gradient_alpha);
            MinusOneController.this.extras.putInt("background_color_hint", ColorHelper.blend(
                    ThemeUtils.getAttrColor(launcher, R.attr.allAppsScrimColor),
                    ColorHelper.withAlpha(colorExtractor.mainColor, gradientAlpha)
            ));
            MinusOneController.this.extras.putInt("background_secondary_color_hint", ColorHelper.blend(
                    ThemeUtils.getAttrColor(launcher, R.attr.allAppsScrimColor),
                    ColorHelper.withAlpha(colorExtractor.secondaryColor, gradientAlpha)
            ));
            updateTheme(MinusOneController.this, true);
        }

        public final FeedClient getFeedClient() {
            // The client is created once and given the shared themeListener. Later calls return
            // the same instance.
            if (feedClient == null)
                feedClient = new FeedClient(launcher, themeListener);
            return feedClient;
        }

        public class PollingRunnable implements Runnable {

            public final Handler handler = new Handler();
            /**
             * Counts attempts across every run, including the first one made from the constructor.
             */
            public int retryCount;

            @Override
            public void run() {
                // Polling stops without rescheduling when the feed is disabled, the binding is
                // destroyed or detached, or the feed is already active.
                if (!App.getPrefs().isMinusOneEnabled()) return;

                if (feedBinding.destroyed) return;
                if (feedBinding.attachment == null) return;
                if (feedState.active) return;

                // The checks compare against 0 through 9 and post a retry each time, which gives
                // at most ten updates spaced 500 ms apart. When a run finds the count at 10, it
                // does nothing further.
                if (retryCount++ < 10) {
                    feedBinding.update();
                    handler.postDelayed(this, 500L);
                }
            }
        }
    }
}
