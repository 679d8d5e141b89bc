/*
 * The server stand-in's collection point of the analytics SDK (SensorsAnalytics), which the app
 * points at <classroom.server>/sa: the SDK posts a form whose data_list holds a JSON list of
 * events, gzipped and then in base64 when its gzip value is 1. Each event's name (a profile
 * record's type, which has none) and properties are printed on the console, where they are seen.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import static server.State.str;

public class AnalyticsEndpoints {
    public void register(ClassroomServer server) {
        server.on("POST", "sa", call -> {
            byte[] data = String.valueOf(call.param("data_list")).getBytes(StandardCharsets.UTF_8);
            if ("1".equals(call.param("gzip"))) data = Call.readAll(new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data))));
            for (JsonElement e : JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                System.out.println("[analytics] " + (event.has("event") ? str(event, "event") : str(event, "type")) + " " + event.get("properties"));
            }
            return null;
        });
    }
}
