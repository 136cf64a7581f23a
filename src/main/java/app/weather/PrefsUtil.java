/*
 * Wraps one private SharedPreferences file, named by a decoded constant, behind static helpers.
 * Scalar values are written and read by dispatching on the runtime class's simple name, which is
 * matched against decoded type names, while lists are stored as Gson JSON strings. put and
 * clearAsync write with apply, which returns at once, and putSync, clearAll and putList use
 * commit, which finishes the write before returning.
 */
package app.weather;

import android.content.Context;
import android.content.SharedPreferences;

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CityBean;
import app.common.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 轻量级存储类
 */
public class PrefsUtil {
    private Context context;
    // 模式定义
    private static final int MODE_PRIVATE = Context.MODE_PRIVATE;
    // 文件存储名称定义
    private static final String PREFS_NAME = StringDecoder.decode("", "");

    // 初始化
    public PrefsUtil(Context context) {
        // Keeps the application context rather than the one passed in, so no activity is held by
        // this object.
        this.context = context.getApplicationContext();
    }

    /**
     * 清空SharedPreferences里的所有数据
     */
    public static void clearAll(Context context) {
        // commit finishes the write before returning; clearAsync does the same clear with apply.
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 异步清空SharedPreferences里的所有数据
     */
    public static void clearAsync(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // apply()：提交数据到文件，需要IO操作，异步执行
        editor.apply();
    }

    // 存放各种格式的数据到SharedPreferences，异步操作
    public static void put(Context context, String key, Object object) {
        // A null object throws NullPointerException here. The simple name picks the editor method;
        // a type that matches no branch writes nothing, though apply still runs.
        final String type = object.getClass().getSimpleName();
        final SharedPreferences sp = context.getApplicationContext().getSharedPreferences(
                PREFS_NAME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (StringDecoder.decode("", "").equals(type)) {
            editor.putString(key, (String) object);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putInt(key, ((Integer) object).intValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putLong(key, ((Long) object).longValue());
        }
        editor.apply();// 提交数据到文件，需要IO操作，异步执行
    }

    // 存放各种格式的数据到SharedPreferences，同步操作
    public static boolean putSync(Context context, String key, Object object) {
        // Same type dispatch as put, but the method returns commit's result, true once the write
        // has reached storage and false if it failed.
        final String type = object.getClass().getSimpleName();
        final SharedPreferences sp = context.getApplicationContext().getSharedPreferences(
                PREFS_NAME, MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (StringDecoder.decode("", "").equals(type)) {
            editor.putString(key, (String) object);
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putInt(key, ((Integer) object).intValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if (StringDecoder.decode("", "").equals(type)) {
            editor.putLong(key, ((Long) object).longValue());
        }
        return editor.commit();// 提交数据到文件，有返回值
    }

    // 从 SharedPreferences 读取列表
    public static List<CityBean> getList(Context context, String key) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key yields null, which the caller can tell apart from a stored empty list.
        String strJson = sp.getString(key, null);
        if (null == strJson)
            return null;
        try {
            // TypeToken keeps the generic element type so Gson builds CityBean objects rather than
            // maps; malformed JSON is printed and null is returned.
            return new Gson().fromJson(strJson, new TypeToken<List<CityBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 存放列表到 SharedPreferences
    public static <T> void putList(Context context, String key, List<T> objList){
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(objList);
        editor.putString(key, strJson);
        // The success flag that commit returns is discarded.
        editor.commit();
    }

    // 从 SharedPreferences 读取数据，不存在时返回默认值
    public static Object getValue(Context context, String key, Object defaultObject) {
        // The default's class decides which getter runs, so the default must be non-null; a class
        // matching no branch returns null without reading. A key stored under a different type
        // makes the chosen getter throw ClassCastException.
        final String type = defaultObject.getClass().getSimpleName();
        final SharedPreferences sp = context.getApplicationContext().getSharedPreferences(
                PREFS_NAME, MODE_PRIVATE);

        if (StringDecoder.decode("", "").equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (StringDecoder.decode("", "").equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }
}
