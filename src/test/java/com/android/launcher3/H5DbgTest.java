package com.android.launcher3;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import projekt.launcher.App;
import static org.robolectric.Shadows.shadowOf;
@RunWith(RobolectricTestRunner.class)
public class H5DbgTest {
    @Test public void t() {
        TelephonyManager tm = App.instance.getSystemService(TelephonyManager.class);
        shadowOf(tm).setNetworkCountryIso("US");
        System.out.println("DBG " + tm.getNetworkCountryIso() + " " + ContextUtils.getSystemService(App.instance, TelephonyManager.class).getNetworkCountryIso() + " " + (tm == ContextUtils.getSystemService(App.instance, TelephonyManager.class)));
    }
}
