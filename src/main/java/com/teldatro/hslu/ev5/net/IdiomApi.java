/*
 * Both requests follow one pattern. They build the URL from the idiom_server string and a path,
 * call the blocking get on a new thread, parse there, and post exactly one callback to the main
 * looper. Any exception, from the network or from parsing, counts as failure. requestIdiom reports
 * failure through onError, requestIdiomTypes as an empty list. audioUrl only builds an address for
 * the player.
 */
package com.teldatro.hslu.ev5.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.ps72.ea9.g6y.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the idiom server, whose address is the string resource idiom_server. Requests run on
 * a background thread; answers are posted to the main thread.
 */
public class IdiomApi {

    public static void requestIdiom(BFYBaseActivity activity, String idiom, IdiomCallback callback) {
        // The word is URL-encoded as UTF-8, so non-ASCII characters travel as percent escapes.
        // Example: "a b" becomes "a+b".
        String url = activity.getString(R.string.idiom_server) + "idiom?word=" + encode(idiom);
        new Thread(() -> {
            // The outcome is settled on the worker thread, so exactly one of onSuccess and onError
            // is posted.
            Runnable answer;
            try {
                JSONObject json = new JSONObject(get(url));
                // getJSONObject throws when basic or detail is missing, which turns such an answer
                // into onError rather than a half-filled bean.
                BasicDataBean basic = new BasicDataBean(json.getJSONObject("basic"));
                DetailDataBean detail = new DetailDataBean(json.getJSONObject("detail"));
                answer = () -> callback.onSuccess(basic, detail);
            } catch (Exception e) {
                answer = callback::onError;
            }
            new Handler(Looper.getMainLooper()).post(answer);
        }).start();
    }

    public static void requestIdiomTypes(BFYBaseActivity activity, Context context, IdiomTypeCallback callback) {
        String url = context.getString(R.string.idiom_server) + "types";
        new Thread(() -> {
            List<IdiomTypeBean.IdiomTotalBean> datas = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(get(url));
                for (int i = 0; i < array.length(); i++) {
                    datas.add(new IdiomTypeBean.IdiomTotalBean(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                // Totals parsed before the failure are discarded, so the callback never receives a
                // partial list.
                datas.clear();
            }
            // The list is posted only after the worker has stopped touching it.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(datas));
        }).start();
    }

    // The pronunciation clip of an idiom.
    public static String audioUrl(Context context, String idiom) {
        return context.getString(R.string.idiom_server) + "audio?word=" + encode(idiom);
    }

    /**
     * The Java platform always supports UTF-8, so this catch only satisfies the checked exception.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Connects within 5 s and reads within 10 s. Any status other than 200 becomes an IOException.
     * The whole body is read and decoded as UTF-8 whatever charset the server declares.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // Copies 8 KiB at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects in finally, on success and failure alike.
            connection.disconnect();
        }
    }
}
