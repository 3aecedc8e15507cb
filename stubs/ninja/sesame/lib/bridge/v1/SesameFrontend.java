// Stand-in for the Sesame search app's bridge library (ninja.sesame.lib.bridge.v1), which the
// launcher uses to hand its search bar to Sesame and to pass its look-and-feel preferences on.
// It connects when the Sesame app is installed on the device.
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class SesameFrontend {
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";

    private static boolean connected;
    // The look-and-feel preferences last handed to Sesame
    public static final Bundle lookFeelPreferences = new Bundle();

    private SesameFrontend() {
    }

    // Connects to Sesame if it is installed, and then runs the callback.
    public static void init(Context context, Runnable onConnected) {
        try {
            context.getPackageManager().getPackageInfo(SESAME_PACKAGE, 0);
            connected = true;
        } catch (PackageManager.NameNotFoundException e) {
            connected = false;
        }
        if (connected) {
            onConnected.run();
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setLookFeelPreferences(Bundle preferences) {
        lookFeelPreferences.putAll(preferences);
    }
}
