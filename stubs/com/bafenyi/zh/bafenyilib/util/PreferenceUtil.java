package com.bafenyi.zh.bafenyilib.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stand-in for the config SDK's preference helper: hands on to utilcodex's default SPUtils store.
 */
public class PreferenceUtil {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
