/*
 * Tests the smartspace view against a test calendar provider and a weather stub server. The view
 * stays on a single line with a clock when no event is upcoming, and switches to two lines with an
 * event's title and time range on a time tick. The tests also cover an all-day label and weather
 * text fetched for a manually set location. Before each test, setUp registers the test calendar,
 * grants calendar read permission and turns on smartspace and its events. Views are built directly
 * through newView or taken from a started launcher.
 */
package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.android.launcher3.CalendarEventProviderTest.TestCalendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.utils.weather.OwmStubServer;

@RunWith(RobolectricTestRunner.class)
public class SmartspaceViewTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestCalendar.register();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        App.getPrefs().prefs.edit().putBoolean("pref_smartspace", true)
                .putBoolean("pref_smartspace_show_events", true).commit();
    }

    /** A smartspace as a layout holds it: the single-line content inside. */
    private SmartspaceView newView() {
        // Inflating into an existing view does not call that view's own onFinishInflate, so it is
        // called by hand after the single-line content is added.
        SmartspaceView view = new SmartspaceView(app, Robolectric.buildAttributeSet().build());
        LayoutInflater.from(app).inflate(R.layout.smartspace_singleline, view, true);
        view.onFinishInflate();
        return view;
    }

    private int tickReceivers() {
        // The number of receivers registered for ACTION_TIME_TICK, which shows whether the view is
        // listening for ticks.
        return shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).size();
    }

    private void tick() {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling the main looper delivers the broadcast to the registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeTicksSwitchToTwoLinesWhileAnEventIsUpcoming() {
        // The 24-hour setting makes the subtitle times match the HH:mm format used below.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        SmartspaceView view = newView();
        view.refreshSmartspace();
        // Refreshing twice still leaves exactly one tick receiver, so repeated refreshes must not
        // register twice.
        view.refreshSmartspace();
        assertFalse(view.getTwoLines());
        assertNotNull(view.getClock());
        assertEquals(1, tickReceivers());
        // Weather is off: its block and separator are hidden.
        assertEquals(View.GONE, view.getTitleWeatherContent().getVisibility());

        // An event 65 minutes ahead, which the title shows as 1 hr 5 min.
        TestCalendar.add("Standup", 65, 95, "Work", false);
        tick();
        assertTrue(view.getTwoLines());
        assertEquals("Standup in 1 hr 5 min", view.getTitleText().getText().toString());
        assertEquals(View.GONE, view.getSubtitleWeatherContent().getVisibility());
        Object[] row = TestCalendar.ROWS.get(0);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // The subtitle is the start (row field 0) and end (row field 2), each formatted as HH:mm
        // and joined by " - ".
        assertEquals(format.format(new Date((long) row[0])) + " - " + format.format(new Date((long) row[2])),
                view.getSubtitleText().getText().toString());

        // With no events left, the next tick goes back to a single line with a clock.
        TestCalendar.ROWS.clear();
        tick();
        assertFalse(view.getTwoLines());
        assertNotNull(view.getClock());

        view.unregisterTimeTick();
        // After unregistering, no tick receiver remains.
        assertEquals(0, tickReceivers());
    }

    @Test
    public void theLauncherRefreshesItsSmartspaceAtStart() {
        TestCalendar.add("Standup", 65, 95, "Work", false);
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Idling after start lets the launcher's refresh finish before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        SmartspaceView view = launcher.findViewById(R.id.search_container_workspace);
        assertTrue(view.getTwoLines());
        assertEquals(1, tickReceivers());
        // performLongClick returns true, so the view handles long clicks.
        assertTrue(view.performLongClick());
    }

    @Test
    public void eventsOfADayOrLongerShowAllDay() {
        TestCalendar.add("Holiday", -60, 23 * 60, "Home", true);
        SmartspaceView view = newView();
        view.refreshSmartspace();
        // The "Holiday" event is flagged all-day, and its subtitle is the smartspace_all_day
        // string rather than a time range.
        assertEquals(app.getString(R.string.smartspace_all_day), view.getSubtitleText().getText().toString());
    }

    @Test
    public void weatherComesFromTheServerForTheManualLocation() throws Exception {
        try (OwmStubServer server = new OwmStubServer(0)) {
            // The stub's base URL goes into the preference, so the view's weather request is sent
            // to the stub.
            App.getPrefs().prefs.edit().putBoolean("pref_smartspace_show_weather", true)
                    .putString("pref_weather_owm_location", "Berlin")
                    .putString("pref_weather_owm_url", server.getBaseUrl())
                    .putString("pref_temperature_unit", "use_celsius").commit();
            SmartspaceView view = newView();
            view.refreshSmartspace();
            // Polls up to 250 times with a 20 ms sleep each, idling the main looper, until weather
            // text appears.
            for (int i = 0; i < 250 && view.getTitleWeatherText().length() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The expected text is the stub's own temperature for that query, rounded and followed
            // by a degree sign and C.
            JSONObject answer = new JSONObject(OwmStubServer.answer("q=Berlin&units=metric"));
            assertEquals(Math.round(answer.getJSONObject("main").getDouble("temp")) + "\u00B0C",
                    view.getTitleWeatherText().getText().toString());
            assertEquals(View.VISIBLE, view.getTitleWeatherContent().getVisibility());
        }
    }
}
