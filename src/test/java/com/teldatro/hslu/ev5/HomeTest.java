/*
 * Exercises the home tab of MainActivity under Robolectric against the idiom server that
 * TestSupport starts. It covers the random idiom with its pinyin grid and story, switching,
 * pronunciation playback, the error dialog and its refresh, navigation from the grid and buttons,
 * and the badges. Each test opens the main screen and waits until the loading dialog has closed.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;
import com.teldatro.hslu.ev5.net.IdiomApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The controller is kept so a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = main.homeFragment;
        // The loading dialog closing marks the end of the first lookup, whether it succeeded or
        // not.
        waitFor(() -> !home.loadingDialog.isShow());
    }

    private String cell(int i, int id) {
        ListAdapter adapter = home.gv_title.getAdapter();
        // Builds a fresh cell view from the grid's adapter instead of reading the one on screen.
        return ((TextView) adapter.getView(i, null, home.gv_title).findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent open(int id) {
        click(main.findViewById(id));
        // Returns the intent the tap started, or null when it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsARandomStoredIdiomOverItsPinyinWithItsStory() {
        open();
        BasicDataBean bean = home.currentBean;
        assertEquals(home.idiom, bean.getTitle());
        StringBuilder pinyin = new StringBuilder("[");
        for (int i = 0; i < bean.getTitle().length(); i++) {
            assertEquals(bean.getTitle().substring(i, i + 1), cell(i, R.id.tv_home_word));
            pinyin.append(' ').append(cell(i, R.id.tv_home_pinyin));
        }
        // Cells a and b build "[ a b ]", which must equal the bean's pinyin once each full-width
        // comma is padded to " , ".
        assertEquals(bean.getPinyin().replace("，", " , "), pinyin + " ]");
        // The story falls back to the source when it has at most one character, and to the
        // placeholder when the source is that short too.
        String story = bean.getStory().length() > 1 ? bean.getStory() : bean.getSource();
        assertEquals(story.length() > 1 ? story : "该成语暂无典故。", text(R.id.tv_home_main));
    }

    @Test
    public void switchShowsAnotherIdiomFromTheServer() {
        open();
        // Leaving 三心二意 as the only stored idiom makes the switch's pick certain.
        main.realm.executeTransaction(r -> {
            r.where(HomeIdiomBean.class).findAll().deleteAllFromRealm();
            r.copyToRealm(Collections.singletonList(new HomeIdiomBean("三心二意")));
        });
        click(main.findViewById(R.id.tv_home_switch));
        waitFor(() -> !home.loadingDialog.isShow());
        // The dialog still holds the text it showed while loading.
        assertEquals("正在加载中", ((TextView) home.loadingDialog.getView(R.id.tv_loading)).getText().toString());
        assertEquals("三心二意", home.currentBean.getTitle());
        assertEquals("心", cell(1, R.id.tv_home_word));
        // 三心二意 has no story or source, so the placeholder shows.
        assertEquals("该成语暂无典故。", text(R.id.tv_home_main));
    }

    @Test
    public void payPlaysThePronunciationOnceIgnoringTapsMeanwhile() {
        // Every clip reports 2000 ms, so playback ends after two seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        open();
        MediaPlayer player = home.mediaPlayer;
        // The clip is prepared asynchronously after the lookup, so the test waits for PREPARED
        // before tapping pay.
        waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARED);
        assertEquals(DataSource.toDataSource(IdiomApi.audioUrl(main, home.idiom)), shadowOf(player).getDataSource());
        click(main.findViewById(R.id.tv_home_pay));
        assertTrue(player.isPlaying());
        click(main.findViewById(R.id.tv_home_pay));
        // A tap during playback is ignored, and play stays blocked.
        assertFalse(home.canPlay);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());
        // Completion after 2 seconds stops the player and allows play again.
        assertTrue(home.canPlay);
    }

    @Test
    public void serverDownShowsTheErrorDialogWhoseRefreshLoadsOnceItIsBack() {
        // With the server down from the start, the first lookup fails into the error dialog.
        TestSupport.stopServer();
        open();
        waitFor(() -> home.errorDialog != null && home.errorDialog.isShow());
        assertEquals("刷新", text(R.id.tv_err_web_refresh));
        click(main.findViewById(R.id.img_web_close));
        assertFalse(home.errorDialog.isShow());
        // Switching while the server is still down fails again and reopens the dialog.
        click(main.findViewById(R.id.tv_home_switch));
        waitFor(() -> home.errorDialog.isShow());
        TestSupport.startServer();
        // Once the server is back, refresh reloads the same idiom and closes the dialog.
        click(main.findViewById(R.id.tv_err_web_refresh));
        waitFor(() -> home.currentBean != null && !home.loadingDialog.isShow());
        assertFalse(home.errorDialog.isShow());
        assertEquals(home.idiom, home.currentBean.getTitle());
    }

    @Test
    public void gridAndCardOpenTheDetailAndButtonsTheirScreens() {
        open();
        shadowOf(home.gv_title).performItemClick(0);
        // Grid cell 0 and the card both open the detail of the shown idiom.
        assertEquals(home.idiom, shadowOf(main).getNextStartedActivity().getStringExtra("idiom"));
        assertEquals(home.idiom, open(R.id.home_main).getStringExtra("idiom"));
        assertTrue(open(R.id.img_home_like).getComponent().getClassName().endsWith(".MyLikeActivity"));
        assertTrue(open(R.id.search).getComponent().getClassName().endsWith(".SearchActivity"));
        assertTrue(open(R.id.home_set).getComponent().getClassName().endsWith(".SetActivity"));
        assertEquals("homePage", open(R.id.home_pro).getStringExtra("source"));
    }

    @Test
    public void badgesFollowThePolicyTheUpdateAndVip() {
        // With update_version configured as 999, the new-update badge shows alongside the red dot
        // and the VIP button.
        TestSupport.config("update_version", "999");
        open();
        assertEquals(View.VISIBLE, home.iv_red.getVisibility());
        assertEquals(View.VISIBLE, home.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, home.home_pro.getVisibility());
        SPUtils.getInstance().put("PrivacyPolicy", "1");
        SPUtils.getInstance().put("is_pro", true);
        // Pausing and resuming make the tab read the accepted policy and the VIP flag again: the
        // red dot goes and the VIP button turns invisible.
        controller.pause().resume();
        assertEquals(View.GONE, home.iv_red.getVisibility());
        assertEquals(View.INVISIBLE, home.home_pro.getVisibility());
    }
}
