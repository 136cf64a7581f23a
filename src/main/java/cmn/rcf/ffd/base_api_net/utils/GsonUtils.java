package cmn.rcf.ffd.base_api_net.utils;

import com.google.gson.Gson;

/** One shared Gson for turning beans into JSON. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
