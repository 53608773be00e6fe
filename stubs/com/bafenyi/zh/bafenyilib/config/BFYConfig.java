package com.bafenyi.zh.bafenyilib.config;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the remote config SDK's settings: the values come from the plain settings file
 * stubs/bfy-config.properties instead of the config server. Tests change PARAMS directly.
 */
public class BFYConfig {
    public static final Properties PARAMS = new Properties();

    static {
        try (InputStream in = BFYConfig.class.getClassLoader().getResourceAsStream("bfy-config.properties")) {
            if (in != null) PARAMS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return PARAMS.getProperty(key, defaultValue);
    }

    public static String getUpdateVersion() {
        return PARAMS.getProperty("update_version", getAppVersionCode());
    }

    public static String getAppVersionCode() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static String getAdServer() {
        return PARAMS.getProperty("ad_server", "");
    }
}
