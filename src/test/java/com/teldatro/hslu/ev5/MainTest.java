/*
 * Checks the home activity's behaviour across launches. It covers the one-time import of home
 * idioms and the free-query counter kept in SPUtils. It also covers bottom-tab switching, pressing
 * back twice to exit, the daily gift dialog and the VIP state after a paid order. Each test resets
 * state and starts the server, then writes preferences or config before a launch so that launch
 * sees them. Several tests launch the activity more than once to compare a first start with a
 * later one.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import f.g.a.a;
import f.g.a.b;
import idiom.dictionary.app.core.util.helper.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
    }

    private static int homeIdioms(MainActivity activity) {
        // Counts the stored HomeIdiomBean rows through the activity's own Realm instance, copying
        // them out of Realm before taking the size.
        return activity.realm.copyFromRealm(activity.realm.where(HomeIdiomBean.class).findAll()).size();
    }

    private static String giftTitle(MainActivity activity) {
        TextView title = activity.findViewById(R.id.tv_title);
        // Returns null when no view with id tv_title is found, which these tests take to mean the
        // gift dialog is not showing.
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void firstOpenImportsTheHomeIdiomsOnceAndGivesFreeQueries() {
        TestSupport.config("free_count", "5");
        MainActivity first = launch(MainActivity.class, null);
        assertEquals(10, homeIdioms(first));
        // With free_count configured as 5, the first launch stores 5 free queries and imports 10
        // home idioms.
        assertEquals(5, SPUtils.getInstance().getInt("free_times"));
        assertTrue(first.homeFragment.isVisible());
        // Lowered to 1 so that the second launch can be seen not to grant the free queries again.
        // The home idiom count also stays at 10, so the import is not repeated.
        SPUtils.getInstance().put("free_times", 1);
        MainActivity second = launch(MainActivity.class, null);
        assertEquals(10, homeIdioms(second));
        assertEquals(1, SPUtils.getInstance().getInt("free_times"));
    }

    @Test
    public void bottomTabsSwitchFragmentsAndIcons() {
        MainActivity activity = launch(MainActivity.class, null);
        click(activity.item_type);
        assertTrue(activity.typeFragment.isVisible());
        assertFalse(activity.homeFragment.isVisible());
        // Icons are compared by the resource id each background drawable was created from. The
        // tapped tab shows its selected icon, and the others fall back to their plain ones.
        assertEquals(R.mipmap.bottom_tab_type_selected, shadowOf(activity.item_type.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.bottom_tab_idiom, shadowOf(activity.item_home.getBackground()).getCreatedFromResId());
        click(activity.item_source);
        assertTrue(activity.sourceFragment.isVisible());
        assertFalse(activity.typeFragment.isVisible());
        click(activity.item_home);
        assertTrue(activity.homeFragment.isVisible());
        assertEquals(R.mipmap.bottom_tab_source, shadowOf(activity.item_source.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = launch(MainActivity.class, null);
        // Static flag, cleared so that this press counts as the first and only toasts.
        MainActivity.setBackPressedOnce(false);
        activity.onBackPressed();
        assertEquals("再按一次退出", TestSupport.lastToast());
        assertFalse(activity.isFinishing());
        // The second press is expected to call System.exit. A SecurityManager whose checkExit
        // throws turns that call into an exception carrying the status. Its empty checkPermission
        // lets the previous manager be restored in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftDialogGrantsQueriesThroughTheRewardAd() {
        MainActivity activity = launch(MainActivity.class, null);
        List<View> tips = new ArrayList<>();
        // Replaces tipAnimator with a subclass of a that records every view passed to d before
        // delegating. The last assertion expects no such call in this flow.
        activity.tipAnimator = new a(activity) {
            @Override
            public b d(View view) {
                tips.add(view);
                return super.d(view);
            }
        };
        assertEquals("赠送3次查询", giftTitle(activity));
        // Tapping cl_no grants the gift: free_times becomes 5 and prize_count 1. The dialog then
        // closes, and the ad-over tips layout shows.
        click(activity.findViewById(R.id.cl_no));
        assertEquals(5, SPUtils.getInstance().getInt("free_times"));
        assertEquals(1, SPUtils.getInstance().getInt("prize_count"));
        assertEquals(View.VISIBLE, activity.cl_show_ad_over_tips.getVisibility());
        assertNull(giftTitle(activity));
        activity.cl_show_ad_over_tips.performClick();
        // Waits until ll_tips reaches full scale, then runs two seconds of main-looper time. After
        // that the tips layout is expected to be gone.
        TestSupport.waitFor(() -> activity.ll_tips.getScaleX() == 1f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.cl_show_ad_over_tips.getVisibility());
        assertTrue(tips.isEmpty());
    }

    @Test
    public void giftCountResetsOnANewDayAndStopsAfterFour() {
        // An old isToday date with the count at 4: the launch resets prize_count to 0 and shows
        // the gift dialog again.
        SPUtils.getInstance().put("isToday", "2000-01-01");
        SPUtils.getInstance().put("prize_count", 4);
        assertEquals("赠送3次查询", giftTitle(launch(MainActivity.class, null)));
        assertEquals(0, SPUtils.getInstance().getInt("prize_count"));
        // On the current date the dialog still shows after 2 gifts, but it no longer shows once 4
        // have been taken.
        SPUtils.getInstance().put("isToday", DateUtil.formatDate(System.currentTimeMillis()));
        SPUtils.getInstance().put("prize_count", 2);
        assertEquals("赠送3次查询", giftTitle(launch(MainActivity.class, null)));
        SPUtils.getInstance().put("prize_count", 4);
        assertNull(giftTitle(launch(MainActivity.class, null)));
    }

    @Test
    public void giftDialogClosesAndIsSkippedWithoutConfig() {
        MainActivity activity = launch(MainActivity.class, null);
        click(activity.findViewById(R.id.iv_gift_close));
        assertNull(giftTitle(activity));
        // An empty ad_config and an empty JSON object both keep the gift dialog from showing.
        TestSupport.config("ad_config", "");
        assertNull(giftTitle(launch(MainActivity.class, null)));
        TestSupport.config("ad_config", "{}");
        assertNull(giftTitle(launch(MainActivity.class, null)));
    }

    @Test
    public void paidOrderMakesTheUserVip() {
        MainActivity unpaid = launch(MainActivity.class, null);
        assertFalse(SPUtils.getInstance().getBoolean("is_pro"));
        assertNull(unpaid.findViewById(R.id.img_vip_close));
        // Set only before the second launch, so the first launch sees an unpaid order and the
        // second a paid one. The paid launch sets is_pro, shows the VIP close view and skips the
        // gift dialog.
        PayUtil.answerPaid = true;
        MainActivity paid = launch(MainActivity.class, null);
        assertTrue(SPUtils.getInstance().getBoolean("is_pro"));
        assertTrue(paid.findViewById(R.id.img_vip_close).isShown());
        assertNull(giftTitle(paid));
    }
}
