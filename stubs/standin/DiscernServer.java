// Stand-in for the outside recognition service that app.net.http.DiscernConfig addresses: hands out
// client credentials and tokens, and recognises the uploaded photo from its own pixels.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class DiscernServer extends LocalServer {

    private static final String[] COLOURS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "黑色", "白色", "灰色"};
    /** Banknote denomination by main colour (红, 橙, 黄, 绿, 青, 蓝, 紫). */
    private static final String[] NOTES = {"100元", "20元", "1元", "50元", "10元", "10元", "5元"};

    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = body(exchange);
        Map<String, String> params = params(exchange, body);
        if (path.startsWith("/config/")) {
            String client = path.substring("/config/".length());
            String secret = secrets.computeIfAbsent(client, c -> UUID.randomUUID().toString());
            reply(exchange, 200, "{\"client_id\":\"" + client + "\",\"client_secret\":\"" + secret + "\"}");
            return;
        }
        if (path.equals("/oauth/token")) {
            String secret = secrets.get(String.valueOf(params.get("client_id")));
            if (!"client_credentials".equals(params.get("grant_type")) || secret == null
                    || !secret.equals(params.get("client_secret"))) {
                reply(exchange, 401, "{\"error_msg\":\"unknown client\"}");
                return;
            }
            // The token is kept for as long as this server runs and never lapses, though the reply
            // quotes expires_in as 2592000 seconds (30 days); under OAuth 2.0, expires_in is the
            // token's lifetime, after which a real server stops accepting it.
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":2592000}");
            return;
        }
        String result = null;
        if (path.startsWith("/discern/")) {
            if (!tokens.contains(String.valueOf(params.get("access_token")))) {
                reply(exchange, 401, "{\"error_msg\":\"access token missing or unknown\"}");
                return;
            }
            BufferedImage image = null;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(params.getOrDefault("image", ""))));
            } catch (IllegalArgumentException e) {
                // not Base64: answered below as no image
            }
            if (image == null) {
                reply(exchange, 400, "{\"error_msg\":\"image missing or not an image\"}");
                return;
            }
            result = recognise(path.substring("/discern/".length()), image);
        }
        if (result == null) {
            reply(exchange, 404, "{\"error_msg\":\"no such service: " + path + "\"}");
        } else {
            reply(exchange, 200, "{\"result\":" + result + "}");
        }
    }

    private static String recognise(String service, BufferedImage image) {
        double[] shares = shares(image);
        int main = 0;
        for (int i = 1; i < COLOURS.length; i++) {
            if (shares[i] > shares[main]) {
                main = i;
            }
        }
        String size = image.getWidth() + "x" + image.getHeight();
        String intro = String.format(Locale.ROOT, "主色%s，占%.0f%%，%s", COLOURS[main], shares[main] * 100, size);
        switch (service) {
            case "banknote":
            case "currency":
            case "currency_info":
                if (main >= NOTES.length) {
                    return "{\"name\":\"未识别到纸币\",\"hasDetail\":0}";
                }
                return json("name", "人民币" + NOTES[main], "hasDetail", 1, "code", "CNY", "denomination", NOTES[main],
                        "color", COLOURS[main], "country", "中国", "issuer", "中国人民银行", "intro", intro);
            case "wine":
                String type = main == 0 || main == 6 ? "红葡萄酒" : main == 2 || main == 8 ? "白葡萄酒" : "";
                return json("name", type, "type", type.isEmpty() ? 0 : 1, "wineType", type, "productArea", "",
                        "color", COLOURS[main], "distillery", "", "area", "", "intro", intro);
            case "pic":
                StringBuilder list = new StringBuilder();
                for (int i = 0; i < COLOURS.length; i++) {
                    if (shares[i] >= 0.1) {
                        list.append(list.length() == 0 ? "" : ",").append(json("keyword", COLOURS[i], "score", round(shares[i]), "root", "颜色"));
                    }
                }
                return "[" + list + "]";
            case "pedestrian":
                return "[" + String.join(",", people(image)) + "]";
            default:
                if (service.startsWith("label/")) {
                    return json("name", COLOURS[main], "score", round(shares[main]), "description", "标签" + service.substring(6) + "，" + intro);
                }
                return null;
        }
    }

    /** The share of the pixels of each colour of COLOURS. */
    private static double[] shares(BufferedImage image) {
        double[] shares = new double[COLOURS.length];
        int total = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                shares[colour(image.getRGB(x, y))] += 1.0 / total;
            }
        }
        return shares;
    }

    private static int colour(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        if (hsb[2] < 0.25f) {
            return 7;
        }
        if (hsb[1] < 0.2f) {
            return hsb[2] > 0.8f ? 8 : 9;
        }
        float hue = hsb[0] * 360;
        return hue < 15 || hue >= 330 ? 0 : hue < 45 ? 1 : hue < 70 ? 2 : hue < 160 ? 3 : hue < 200 ? 4 : hue < 260 ? 5 : 6;
    }

    /** One person for each run of columns that are mostly dark, as a figure standing in the photo. */
    private static List<String> people(BufferedImage image) {
        List<String> people = new ArrayList<>();
        int start = -1;
        for (int x = 0; x <= image.getWidth(); x++) {
            boolean dark = false;
            if (x < image.getWidth()) {
                int count = 0;
                for (int y = 0; y < image.getHeight(); y++) {
                    count += colour(image.getRGB(x, y)) == 7 ? 1 : 0;
                }
                dark = count * 2 > image.getHeight();
            }
            if (dark && start < 0) {
                start = x;
            } else if (!dark && start >= 0) {
                people.add(json("keyword", "行人" + (people.size() + 1), "score", 1.0, "root", "x " + start + "-" + (x - 1)));
                start = -1;
            }
        }
        return people;
    }

    private static double round(double share) {
        return Math.round(share * 100) / 100.0;
    }

    private static String json(Object... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            out.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":")
                    .append(v instanceof String ? "\"" + v + "\"" : v);
        }
        return out.append('}').toString();
    }
}
