// Stand-in for the app's ad-report service, where NetManager.doAdPost sends the ad and page events
// as JSON: accepts each post that carries a JSON object and keeps it, in order.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdReportServer extends LocalServer {

    /** One accepted post: the path it went to and its JSON object. */
    public static final class Post {
        public final String path;
        public final JsonObject body;

        Post(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }
    }

    private final List<Post> posts = new CopyOnWriteArrayList<>();

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"code\":405,\"message\":\"POST only\"}");
            return;
        }
        JsonObject event;
        try {
            event = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"code\":400,\"message\":\"body is not a JSON object\"}");
            return;
        }
        posts.add(new Post(exchange.getRequestURI().getPath(), event));
        reply(exchange, 200, "{\"code\":0,\"message\":\"ok\"}");
    }

    /** The posts accepted so far, oldest first. */
    public List<Post> posts() {
        return Collections.unmodifiableList(posts);
    }
}
