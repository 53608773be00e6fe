/*
 * Tests the settings screen and the pages under it. Each row is tapped and the intent it queues is
 * checked: a view intent with an exact URL, a share chooser, or another activity that is then
 * built from the intent. Screens are built through ActivityController so that tests can pause and
 * resume them, which is how the red dots are rechecked. Preferences and config are written before
 * settings() builds the screens that read them.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.AboutWeActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.AttentionActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.CallWeActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetTest {
    /**
     * Controller of the home activity built by the latest settings() call.
     * aboutShowsVersionOnSixthTapUpdatesAndPolicyClearsTheDots resumes it to recheck the home red
     * dot.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
    }

    private static Intent next(Activity from) {
        // Takes the next queued intent; each intent can be read only once.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Fails unless the next intent targets cls, then builds, creates, starts and resumes that
     * activity with it.
     */
    private static <A extends Activity> ActivityController<A> open(Activity from, Class<A> cls) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Settings, reached from the home tab's settings button. */
    private ActivityController<SetActivity> settings() {
        // Each call builds a new home activity and replaces the previous controller held in main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.home_set));
        return open(main.get(), SetActivity.class);
    }

    private static void assertView(Activity from, String url) {
        Intent intent = next(from);
        // Expects an ACTION_VIEW intent whose data string equals url exactly.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        SetActivity set = settings().get();
        click(set.findViewById(R.id.line_user));
        assertView(set, "https://localhost/idiom-dictionary/feedback");
        click(set.findViewById(R.id.line_good));
        assertView(set, "market://details?id=com.ps72.ea9.g6y");
        click(set.findViewById(R.id.line_share));
        // The share row queues a chooser. The actual share intent, with the app name as its text,
        // is inside it as EXTRA_INTENT.
        Intent share = next(set).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("成语词典", share.getStringExtra(Intent.EXTRA_TEXT));
        click(set.findViewById(R.id.line_about));
        open(set, AboutWeActivity.class);
        click(set.cl_vip_main);
        // The VIP entry opens BuyVipActivity with its source extra set to setPage.
        assertEquals("setPage", open(set, BuyVipActivity.class).get().getIntent().getStringExtra("source"));
        click(set.findViewById(R.id.img_set_back));
        assertTrue(set.isFinishing());
    }

    @Test
    public void vipEntryHiddenForVipAndRedDotWhileUpdateOrPolicyPending() {
        SetActivity set = settings().get();
        // In a fresh state a non-VIP user sees both the VIP entry and the red dot.
        assertEquals(View.VISIBLE, set.cl_vip_main.getVisibility());
        assertEquals(View.VISIBLE, set.iv_red.getVisibility());
        // VIP plus PrivacyPolicy set to 1 hides both. The entry becomes GONE, while the dot
        // becomes INVISIBLE and keeps its space.
        SPUtils.getInstance().put("is_pro", true);
        SPUtils.getInstance().put("PrivacyPolicy", "1");
        set = settings().get();
        assertEquals(View.GONE, set.cl_vip_main.getVisibility());
        assertEquals(View.INVISIBLE, set.iv_red.getVisibility());
        // An update_version of 99 in the config brings the dot back, even for that user.
        TestSupport.config("update_version", "99");
        assertEquals(View.VISIBLE, settings().get().iv_red.getVisibility());
    }

    @Test
    public void aboutShowsVersionOnSixthTapUpdatesAndPolicyClearsTheDots() {
        ActivityController<SetActivity> set = settings();
        click(set.get().findViewById(R.id.line_about));
        ActivityController<AboutWeActivity> controller = open(set.get(), AboutWeActivity.class);
        AboutWeActivity about = controller.get();
        assertEquals("成语词典", about.tv_app_name.getText().toString());
        // Five taps leave the version hidden, and the sixth shows it ending in /1.0.0.
        for (int i = 0; i < 5; i++) about.cl_about.performClick();
        assertEquals(View.INVISIBLE, about.tv_app_version.getVisibility());
        about.cl_about.performClick();
        assertEquals(View.VISIBLE, about.tv_app_version.getVisibility());
        assertTrue(about.tv_app_version.getText().toString().endsWith("/1.0.0"));
        click(about.findViewById(R.id.line_update));
        // Without a newer update_version the update row only toasts. With 99 it opens the apk URL.
        assertEquals("当前已是最新版本！", TestSupport.lastToast());
        TestSupport.config("update_version", "99");
        click(about.findViewById(R.id.line_update));
        assertView(about, "https://localhost/idiom-dictionary/update.apk");
        click(about.findViewById(R.id.line_use_clause));
        assertView(about, "https://localhost/idiom-dictionary/agreement");
        // Opening the agreement leaves the dot in place. Only opening the privacy policy and then
        // resuming clears it.
        assertEquals(View.VISIBLE, about.iv_red.getVisibility());
        click(about.findViewById(R.id.line_policy));
        assertView(about, "https://localhost/idiom-dictionary/privacy");
        // Each screen rechecks its dot on resume, so about, settings and home are resumed in turn.
        // Home hides its dot with GONE, the others with INVISIBLE.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, about.iv_red.getVisibility());
        set.pause().resume();
        assertEquals(View.INVISIBLE, set.get().iv_red.getVisibility());
        main.pause().resume();
        assertEquals(View.GONE, main.get().homeFragment.iv_red.getVisibility());
    }

    @Test
    public void contactAndAttentionShowTheirTextsAndGoBack() {
        SetActivity set = settings().get();
        click(set.findViewById(R.id.line_about));
        AboutWeActivity about = open(set, AboutWeActivity.class).get();
        click(about.findViewById(R.id.line_call_we));
        // Both pages are opened from the same about screen, and each is expected to close on its
        // own back button.
        CallWeActivity call = open(about, CallWeActivity.class).get();
        assertEquals("feedback@idiom-dictionary.app", call.Emil_data.getText().toString());
        click(call.findViewById(R.id.img_set_back));
        assertTrue(call.isFinishing());
        click(about.findViewById(R.id.line_attention));
        AttentionActivity attention = open(about, AttentionActivity.class).get();
        assertTrue(attention.attention_data.getText().toString().contains("联网"));
        click(attention.findViewById(R.id.img_set_back));
        assertTrue(attention.isFinishing());
    }
}
