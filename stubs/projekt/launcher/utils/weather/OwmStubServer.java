// Stands in for an OpenWeatherMap-style weather server: answers GET /data/2.5/weather on 127.0.0.1
// with the current weather it works out for the place asked for (lat and lon, or q, a place name).
package projekt.launcher.utils.weather;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves made-up current weather over HTTP on loopback: a daemon thread accepts one connection at
 * a time, reads the request line, and replies with JSON from answer, or 400 with a cod and
 * message.
 */
public class OwmStubServer implements Closeable {
    public final ServerSocket socket;

    /** Port 0 takes any free port. */
    public OwmStubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "owm-stub-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] target = in.readLine().split(" ")[1].split("\\?", 2);
                for (String line = in.readLine(); line != null && !line.isEmpty(); ) {
                    line = in.readLine();
                }
                String status = "200 OK";
                String body;
                try {
                    if (!target[0].equals("/data/2.5/weather")) {
                        throw new IllegalArgumentException("unknown path " + target[0]);
                    }
                    body = answer(target.length > 1 ? target[1] : "");
                } catch (IllegalArgumentException e) {
                    status = "400 Bad Request";
                    body = "{\"cod\":\"400\",\"message\":\"" + e.getMessage() + "\"}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\n"
                        + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // The socket was closed, or the client sent no request line.
            }
        }
    }

    /**
     * The weather for a query: colder away from the equator and in the local winter, rain in the
     * tropics, clear skies up to 40 degrees and clouds beyond. A place name is placed by its hash.
     */
    public static String answer(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }
        double lat;
        double lon;
        if (params.containsKey("lat") && params.containsKey("lon")) {
            lat = Double.parseDouble(params.get("lat"));
            lon = Double.parseDouble(params.get("lon"));
        } else if (params.containsKey("q") && !params.get("q").trim().isEmpty()) {
            // A place name is hashed into coordinates rather than looked up, so any name gets
            // weather, where OpenWeatherMap answers 404 for an unknown city.
            int hash = params.get("q").trim().toLowerCase(Locale.ROOT).hashCode();
            lat = Math.floorMod(hash, 12001) / 100.0 - 60;
            lon = Math.floorMod(hash / 12001, 36001) / 100.0 - 180;
        } else {
            throw new IllegalArgumentException("no location given");
        }
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        double season = Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.0) * lat / 9;
        double celsius = 30 - 0.5 * Math.abs(lat) + season;
        // Without units the temperature is Celsius, whereas OpenWeatherMap gives Kelvin unless
        // units is metric or imperial.
        double temp = "imperial".equals(params.get("units")) ? celsius * 9 / 5 + 32 : celsius;
        String main = Math.abs(lat) < 15 ? "Rain" : Math.abs(lat) < 40 ? "Clear" : "Clouds";
        String icon = Math.abs(lat) < 15 ? "10d" : Math.abs(lat) < 40 ? "01d" : "04d";
        return String.format(Locale.ROOT, "{\"coord\":{\"lat\":%.2f,\"lon\":%.2f},"
                + "\"weather\":[{\"main\":\"%s\",\"icon\":\"%s\"}],\"main\":{\"temp\":%.2f}}",
                lat, lon, main, icon, temp);
    }

    /** Serves on the port given (8080 by default) until the process ends. */
    public static void main(String[] args) throws Exception {
        OwmStubServer server = new OwmStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Weather stub at " + server.getBaseUrl());
        Thread.currentThread().join();
    }
}
