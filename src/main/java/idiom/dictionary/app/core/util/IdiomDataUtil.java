/*
 * Loads the home idioms from the UTF-8 asset home_idioms.txt, making one HomeIdiomBean per
 * non-blank line.
 */
package idiom.dictionary.app.core.util;

import android.content.Context;

import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home idiom list shipped in the app's assets, one idiom a line.
 */
public class IdiomDataUtil {
    public static List<HomeIdiomBean> loadHomeIdioms(Context context) {
        List<HomeIdiomBean> idioms = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("home_idioms.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and blank ones skipped, so a line " 三心二意 " gives the bean
                // "三心二意".
                if (!line.trim().isEmpty()) idioms.add(new HomeIdiomBean(line.trim()));
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked IllegalStateException, so the
            // caller fails instead of receiving a partial list.
            throw new IllegalStateException(e);
        }
        return idioms;
    }
}
