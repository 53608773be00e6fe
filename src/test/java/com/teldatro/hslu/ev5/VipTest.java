/*
 * Tests the VIP purchase flow that starts from the home screen. The home_pro button starts
 * BuyVipActivity, which next() checks and then launches by hand, since Robolectric only records
 * started activities. The buy button ends in PayUtil.pay, which calls onSuccess when
 * PayUtil.answerPaid is set and onFailed otherwise; reset clears the flag, and a test sets it
 * before buying. After a purchase the test checks the SPUtils is_pro flag, the screen's result,
 * and the VIP entries on home and on the settings screen.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Kept so buy() can pause and resume MainActivity; the purchase screen runs under its own
     * controller, so main gets no lifecycle calls otherwise.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Looks the view up in homeFragment's layout; it fails with a NullPointerException if that
     * fragment has no view yet.
     */
    private View home(int id) {
        return main.homeFragment.getView().findViewById(id);
    }

    /**
     * Each call consumes one recorded intent from the activity. A wrong target fails the assert;
     * no started activity at all gives a null intent and a NullPointerException.
     */
    private <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    private BuyVipActivity openVip() {
        click(home(R.id.home_pro));
        return next(main, BuyVipActivity.class);
    }

    /** Buys, then comes back to home as the screen closes. */
    private BuyVipActivity buy() {
        BuyVipActivity vip = openVip();
        click(vip.findViewById(R.id.tv_vip_buy));
        controller.pause().resume();
        return vip;
    }

    /**
     * With money set to 30, the price view shows the value after the currency sign; config changes
     * last until the next reset.
     */
    @Test
    public void showsTheProductAndItsPrice() {
        TestSupport.config("money", "30");
        BuyVipActivity vip = openVip();
        assertEquals("成语词典正版VIP", ((TextView) vip.findViewById(R.id.tv_vip_name)).getText().toString());
        assertEquals("¥30", ((TextView) vip.findViewById(R.id.tv_vip_price)).getText().toString());
    }

    /**
     * answerPaid is false after reset, so pay calls onFailed: the screen stays open with a toast,
     * is_pro stays false and home still shows the entry. Starting a detail afterwards leaves
     * free_times at 1 in the store that reset emptied.
     */
    @Test
    public void unpaidSaysSoAndTheUserStaysNonVip() {
        BuyVipActivity vip = buy();
        assertEquals("支付未完成", TestSupport.lastToast());
        assertFalse(vip.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("is_pro"));
        assertEquals(View.VISIBLE, home(R.id.home_pro).getVisibility());
        DetailActivity.start(main, "一鸣惊人");
        assertEquals(1, SPUtils.getInstance().getInt("free_times"));
    }

    @Test
    public void paidSavesVipClosesWithAResultAndHidesTheVipEntries() {
        // Set before buying so pay calls onSuccess.
        PayUtil.answerPaid = true;
        BuyVipActivity vip = buy();
        assertTrue(SPUtils.getInstance().getBoolean("is_pro"));
        assertTrue(vip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        // Home hides the entry as INVISIBLE, while the settings screen's VIP block is GONE; the
        // asserts hold each screen to its own mode.
        assertEquals(View.INVISIBLE, home(R.id.home_pro).getVisibility());
        click(home(R.id.home_set));
        SetActivity set = next(main, SetActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.cl_vip_main).getVisibility());
    }

    /**
     * The back view alone finishes the purchase screen, with no payment call.
     */
    @Test
    public void backCloses() {
        BuyVipActivity vip = openVip();
        click(vip.findViewById(R.id.tv_vip_back));
        assertTrue(vip.isFinishing());
    }
}
