/*
 * Shared helpers for the Robolectric tests, all driving the paused main looper by hand. reset puts
 * BFYConfig.PARAMS back to the snapshot taken when this class loaded, clears the paid flag and the
 * SPUtils store, and gives every MediaPlayer source fixed media info, so each test starts from the
 * same state. Call it before startServer and launch. startServer listens on the port named in the
 * app's idiom_server resource. After that, click, idle and waitFor advance the looper so posted
 * work and server answers reach the views before a test asserts.
 */
package com.teldatro.hslu.ev5;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;
import idiomserver.IdiomServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's Robolectric tests; the host's part (server, media info) included. */
public final class TestSupport {
    /**
     * Copy of PARAMS as filled by BFYConfig's static loader, taken once when this class loads;
     * reset copies it back so one test's config() calls never reach the next test.
     */
    private static final Properties CONFIG = (Properties) BFYConfig.PARAMS.clone();

    public static void reset() {
        BFYConfig.PARAMS.clear();
        BFYConfig.PARAMS.putAll(CONFIG);
        PayUtil.answerPaid = false;
        // clear(true) commits at once rather than applying later, so the emptied store is what the
        // next launched activity reads.
        SPUtils.getInstance().clear(true);
        BaseActivity.isFastClick();
        // Without a provider, ShadowMediaPlayer rejects data sources it has no info for; here
        // every source is a 400 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    public static void config(String key, String value) {
        BFYConfig.PARAMS.setProperty(key, value);
    }

    /**
     * The port comes from the same resource the app builds its requests from, so both sides agree.
     * A second start while running does nothing.
     */
    public static void startServer() {
        IdiomServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.idiom_server)).getPort());
    }

    public static void stopServer() {
        IdiomServer.stop();
    }

    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs only tasks already due; it never moves the looper clock, so delayed work stays queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, 50 ms of clock a step, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock because server answers arrive on other threads in real
        // time. Each pass moves the looper clock 50 ms and sleeps at least 10 ms, so at most about
        // 1000 passes fit in 10 s, which is up to about 50 s of looper time. A condition that
        // already holds returns at once without idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks as a user would: a second after the last click. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Lets the work the click posted run before the caller asserts.
        idle();
    }

    /**
     * Gives null when no toast has been shown in this test; otherwise the text of the latest
     * toast, read from the message view of the toast's layout.
     */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }
}
