// Stand-in for the weather HTTP API (today's weather, life indices, calendar, air quality): answers
// each call from its area code, city name or date and today's date, over weather-data.json beside it.
package standin;

import android.icu.util.ChineseCalendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Map;

public class WeatherServer extends LocalServer {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] NUM = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    private final JsonObject data;

    public WeatherServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/weather-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange, body(exchange));
        LocalDate today = LocalDate.now();
        String path = exchange.getRequestURI().getPath();
        JsonElement result;
        if (path.endsWith("/weather/today") || path.endsWith("/weather/life")) {
            JsonObject city = city("id", params.get("areaCode"));
            if (city == null) {
                reply(exchange, 200, envelope(207301, "unknown area code", null));
                return;
            }
            result = path.endsWith("today") ? today(city, today) : life(city);
        } else if (path.endsWith("/air/city") || path.endsWith("/air/pollutants")) {
            JsonObject city = city("name", params.get("city"));
            if (city == null) {
                reply(exchange, 200, envelope(207302, "unknown city", null));
                return;
            }
            result = path.endsWith("city") ? airInfo(city, today) : pollutants(city, today);
        } else if (path.endsWith("/calendar/day")) {
            LocalDate date;
            try {
                date = LocalDate.parse(String.valueOf(params.get("date")));
            } catch (DateTimeParseException e) {
                reply(exchange, 200, envelope(207303, "bad date", null));
                return;
            }
            result = calendar(date);
        } else {
            reply(exchange, 404, envelope(404, "no such call", null));
            return;
        }
        reply(exchange, 200, envelope(0, "success", result));
    }

    private static String envelope(int code, String reason, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("reason", reason);
        o.add("result", result);
        return o.toString();
    }

    private JsonObject city(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city's weather cycle, entered at today's day of the year. */
    private static JsonArray weatherOn(JsonObject city, LocalDate date) {
        // Weather here is made up: each day takes an entry from the city's cycle in
        // weather-data.json, picked by day of year modulo the cycle's length (day 40 of a 7-entry
        // cycle gives entry 5), unlike the real API, which reports observed and forecast weather.
        JsonArray cycle = city.getAsJsonArray("weather");
        return cycle.get(date.getDayOfYear() % cycle.size()).getAsJsonArray();
    }

    private static JsonObject today(JsonObject city, LocalDate today) {
        JsonObject realtime = new JsonObject();
        int swing = today.getDayOfYear() % 4;
        realtime.addProperty("temperature", String.valueOf((city.get("low").getAsInt() + city.get("high").getAsInt()) / 2 + swing));
        realtime.addProperty("info", weatherOn(city, today).get(0).getAsString());
        realtime.addProperty("wid", weatherOn(city, today).get(1).getAsString());
        JsonArray future = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.plusDays(i);
            int shift = day.getDayOfYear() % 4;
            JsonObject f = new JsonObject();
            f.addProperty("date", day.toString());
            f.addProperty("temperature", (city.get("low").getAsInt() + shift) + "/" + (city.get("high").getAsInt() + shift) + "℃");
            f.addProperty("weather", weatherOn(city, day).get(0).getAsString());
            JsonObject wid = new JsonObject();
            wid.addProperty("day", weatherOn(city, day).get(1).getAsString());
            wid.addProperty("night", weatherOn(city, day.plusDays(1)).get(1).getAsString());
            f.add("wid", wid);
            f.addProperty("direct", city.get("direct").getAsString());
            future.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("realtime", realtime);
        o.add("future", future);
        return o;
    }

    private JsonObject life(JsonObject city) {
        JsonObject life = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("life").entrySet()) {
            JsonObject index = new JsonObject();
            index.addProperty("v", e.getValue().getAsJsonArray().get(0).getAsString());
            index.addProperty("des", e.getValue().getAsJsonArray().get(1).getAsString());
            life.add(e.getKey(), index);
        }
        JsonObject o = new JsonObject();
        o.addProperty("city", city.get("name").getAsString());
        o.add("life", life);
        return o;
    }

    private static int aqiOn(JsonObject city, LocalDate date) {
        // The AQI comes from a fixed formula, not from a measurement as the real service's does:
        // the city's typical value plus an offset from -20 to 20 that follows the day of year (day
        // 10: 370 % 41 = 1, so the typical value minus 19).
        return city.get("aqi").getAsInt() + date.getDayOfYear() * 37 % 41 - 20;
    }

    private static String quality(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }

    private static JsonObject cityNow(JsonObject city, LocalDate date) {
        JsonObject o = new JsonObject();
        o.addProperty("city", city.get("name").getAsString());
        o.addProperty("AQI", aqiOn(city, date));
        o.addProperty("quality", quality(aqiOn(city, date)));
        o.addProperty("date", date.toString());
        return o;
    }

    private static JsonArray airInfo(JsonObject city, LocalDate today) {
        JsonObject weeks = new JsonObject();
        for (int i = 1; i <= 7; i++) {
            weeks.add(String.valueOf(i), cityNow(city, today.minusDays(i)));
        }
        JsonObject o = new JsonObject();
        o.add("citynow", cityNow(city, today));
        o.add("lastTwoWeeks", weeks);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Today's pollutant values: the city's typical ones scaled by today's AQI. */
    private static JsonArray pollutants(JsonObject city, LocalDate today) {
        int aqi = aqiOn(city, today);
        float scale = aqi / city.get("aqi").getAsFloat();
        JsonObject o = new JsonObject();
        o.addProperty("city", city.get("name").getAsString());
        o.addProperty("AQI", String.valueOf(aqi));
        o.addProperty("quality", quality(aqi));
        for (Map.Entry<String, JsonElement> e : city.getAsJsonObject("pm").entrySet()) {
            o.addProperty(e.getKey(), Math.round(e.getValue().getAsFloat() * scale * 10) / 10f);
        }
        o.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00")));
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private JsonObject calendar(LocalDate date) {
        ChineseCalendar lunar = new ChineseCalendar(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;
        String monthName = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + (month == 1 ? "正" : month <= 10 ? NUM[month % 10] : "十" + NUM[month % 10]) + "月";
        String dayName = day <= 10 ? "初" + NUM[day % 10] : day < 20 ? "十" + NUM[day % 10]
                : day == 20 ? "二十" : day < 30 ? "廿" + NUM[day % 10] : "三十";
        String holiday = data.getAsJsonObject("holidays").has(date.toString().substring(5))
                ? data.getAsJsonObject("holidays").get(date.toString().substring(5)).getAsString() : "";
        JsonArray suit = data.getAsJsonArray("suit");
        JsonArray avoid = data.getAsJsonArray("avoid");
        JsonObject d = new JsonObject();
        d.addProperty("lunar", monthName + dayName);
        d.addProperty("lunarYear", STEMS.charAt(cycleYear % 10) + "" + BRANCHES.charAt(cycleYear % 12) + "年");
        d.addProperty("yearMonth", date.getYear() + "年" + date.getMonthValue() + "月");
        d.addProperty("weekday", WEEK[date.getDayOfWeek().getValue() - 1]);
        d.addProperty("date", date.toString());
        d.addProperty("suit", suit.get(date.getDayOfYear() % suit.size()).getAsString());
        d.addProperty("avoid", avoid.get(date.getDayOfYear() % avoid.size()).getAsString());
        d.addProperty("holiday", holiday);
        d.addProperty("desc", holiday.isEmpty() ? "" : holiday + "快乐");
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }
}
