/*
 * Fetches the current weather for a place name or a coordinate pair. Both loadWeather methods only
 * build a query string. load adds the configured base URL, a fixed path and the unit, then fetches
 * and parses on the shared thread pool. The rounded temperature with its unit sign, and a drawable
 * chosen from the icon code, reach the callback on the main thread. Network and parse failures are
 * logged, and the callback is not called for them.
 */
package projekt.launcher.utils.weather;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.android.launcher3.AppExecutors;
import com.android.launcher3.LauncherPreferences;
import com.android.launcher3.WeatherProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Loads the current weather from an OpenWeatherMap-style HTTP API, whose base URL is the
 * pref_weather_owm_url setting, in the unit that the temperature setting names.
 */
public class OwmWeatherProvider implements WeatherProvider {
    public final Context context;

    public OwmWeatherProvider(Context context) {
        this.context = context;
    }

    @Override
    public void loadWeather(String location, Callback callback) {
        // Uri.encode percent-escapes the name, e.g. a space becomes %20.
        load("q=" + Uri.encode(location), callback);
    }

    @Override
    public void loadWeather(Location location, Callback callback) {
        // Coordinates use Java's default double text, e.g. lat=52.52&lon=13.405.
        load("lat=" + location.getLatitude() + "&lon=" + location.getLongitude(), callback);
    }

    private void load(String query, Callback callback) {
        LauncherPreferences prefs = App.getPrefs();
        // Any unit setting other than use_fahrenheit asks for metric.
        boolean fahrenheit = prefs.getTemperatureUnit().equals("use_fahrenheit");
        // For example, base B with query q=Paris gives B/data/2.5/weather?q=Paris&units=metric.
        String url = prefs.prefs.getString("pref_weather_owm_url",
                context.getString(R.string.weather_owm_url))
                + "/data/2.5/weather?" + query + "&units=" + (fahrenheit ? "imperial" : "metric");
        AppExecutors.threadPool.execute(() -> {
            try {
                JSONObject json = new JSONObject(fetch(url));
                // Math.round of a double gives a long, e.g. 21.5 becomes 22 and -0.5 becomes 0.
                long temperature = Math.round(json.getJSONObject("main").getDouble("temp"));
                String icon = json.getJSONArray("weather").getJSONObject(0).getString("icon");
                String text = temperature + (fahrenheit ? "\u00B0F" : "\u00B0C");
                AppExecutors.MAIN_THREAD.execute(
                        () -> callback.onWeatherLoaded(text, iconRes(icon)));
            } catch (IOException | JSONException e) {
                // Only IOException and JSONException are caught, and for them the callback gets no
                // call.
                Log.w("OwmWeatherProvider", "No weather from " + url, e);
            }
        });
    }

    private static String fetch(String url) throws IOException {
        // Opens the connection with default settings. For an error HTTP status, getInputStream
        // throws an IOException, which load logs.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                connection.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            // A newline is appended after each line read, and JSON parsing does not depend on how
            // lines end.
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            // Runs after the reader has closed, whether the read succeeded or threw.
            connection.disconnect();
        }
    }

    /**
     * The API's icon codes start with the condition: 01 clear, 02 to 04 clouds, the rest rain,
     * snow or mist.
     */
    static int iconRes(String icon) {
        // Only the first two characters count, so codes such as 01d and 01n map alike, and 10d
        // gives the precipitation drawable. The code needs at least two characters.
        switch (icon.substring(0, 2)) {
            case "01":
                return R.drawable.ic_weather_clear;
            case "02":
            case "03":
            case "04":
                return R.drawable.ic_weather_clouds;
            default:
                return R.drawable.ic_weather_precipitation;
        }
    }
}
