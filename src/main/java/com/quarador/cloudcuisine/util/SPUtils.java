/*
 * Reads and writes one private SharedPreferences file. The typed call is chosen from the runtime
 * class of the value on write and of the default on read.
 */
package com.quarador.cloudcuisine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarador.cloudcuisine.base.MyApplication;

/**
 * 本地存储：值的类型由写入的值或读取时的默认值决定
 */
public class SPUtils {

    private static final String FILE_NAME = "ycpc_data";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        // Boolean, Integer, Long and Float get typed storage. Any other value is stored as its
        // String.valueOf text, so a Double 1.5 becomes "1.5" and null becomes "null".
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The default has to match the stored type. An Integer stored under a key and read with a
     * String default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A null default falls through to here and becomes the string "null".
        return sp.getString(key, String.valueOf(defaultObject));
    }
}
