// Stand-in for the launch-config service (Settings.launchConfigUrl): answers the start mode for the
// reason it is sent, with the ad placements, from its own config.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaunchConfigServer extends LocalServer {
    /** The mode for a reason not in modeByReason: "B" (ad main page), "C" (ads, normal main page) or another (normal). */
    public volatile String mode = "C";
    public final Map<String, String> modeByReason = new ConcurrentHashMap<>();
    /** The ad placements handed out, as a JSON array of {name, enable, adListBeans}. */
    public volatile String placements = "[]";
    private final List<String> reasons = new CopyOnWriteArrayList<>();

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String reason = params(exchange, body(exchange)).getOrDefault("reason", "");
        reasons.add(reason);
        JsonObject answer = new JsonObject();
        answer.addProperty("mode", modeByReason.getOrDefault(reason, mode));
        answer.add("placements", JsonParser.parseString(placements));
        reply(exchange, 200, answer.toString());
    }

    /** The reasons of the requests answered so far. */
    public List<String> reasons() {
        return reasons;
    }
}
