/*
 * Exercises DetailActivity under Robolectric against the idiom server that TestSupport starts. It
 * covers opening an idiom the way the app's lists do, the characters, pinyin, tabs and
 * placeholders, synonym taps, favourites, pronunciation, the free-query limit and a failed lookup.
 * Most tests run as a VIP user so the free-query check stays out of the way.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.fragment.detail.BasicFragment;
import com.teldatro.hslu.ev5.fragment.detail.ExampleFragment;
import com.teldatro.hslu.ev5.fragment.detail.StoryFragment;
import com.teldatro.hslu.ev5.fragment.detail.SynonymFragment;
import com.teldatro.hslu.ev5.net.IdiomApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        // VIP status lets every start go straight to the detail; the free-query test turns it off.
        SPUtils.getInstance().put("is_pro", true);
    }

    /** Opens the idiom's detail as the app's lists do and waits for the server's answer. */
    static DetailActivity open(String idiom) {
        // The intent comes from DetailActivity.start itself, so its VIP and free-query checks are
        // part of every open.
        Intent started = start(idiom);
        DetailActivity detail = launch(DetailActivity.class, started);
        // The pager's adapter being set is taken as the sign that the idiom's data has arrived.
        TestSupport.waitFor(() -> detail.viewPager.getAdapter() != null);
        // Then one second of main-looper time runs whatever the activity posted in the meantime.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return detail;
    }

    static Intent start(String idiom) {
        // A throwaway plain activity hosts the call, and its shadow captures the started intent
        // instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.start(host, idiom);
        return shadowOf(host).getNextStartedActivity();
    }

    static <F extends Fragment> F tab(DetailActivity detail, Class<F> cls) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        // A missing tab fails the test with the class as the message.
        throw new AssertionError(cls);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsCharactersPinyinAndTabs() {
        DetailActivity d = open("一言既出，驷马难追");
        // The nine-character title drops its full-width comma: 一言既出 fill cells 0 to 3, so cell 4
        // holds 驷 and its pinyin sì.
        assertEquals(8, d.word_layout.getChildCount());
        assertEquals("驷", text(d.word_layout.getChildAt(4)));
        assertEquals("sì", text(d.pinyin_layout.getChildAt(4)));
        assertEquals(d.basicData.getInterpretation(), text(tab(d, BasicFragment.class).tv_interpretation));
        // The synonym grid shows one cell per synonym.
        assertEquals(d.basicData.getSynonyms().size(), tab(d, SynonymFragment.class).gv_synonym.getCount());
        click(d.tv_detail_story);
        // Tapping the story tab selects page 1.
        assertEquals(1, d.viewPager.getCurrentItem());
        d.viewPager.setCurrentItem(3);
        // On page 3 the example tab takes the main colour and the story tab goes back to the text
        // colour.
        assertEquals(d.getColor(R.color.color_main), d.tv_detail_example.getCurrentTextColor());
        assertEquals(d.getColor(R.color.color_text), d.tv_detail_story.getCurrentTextColor());
        assertTrue(d.img_tab_line.getTranslationX() > 0);
        // The indicator moves one tab width per page, here 3 widths, within 1 pixel.
        assertEquals(3 * d.tv_detail_basic.getWidth(), d.img_tab_line.getTranslationX(), 1);
    }

    @Test
    public void textsPlaceholdersArrowsAndEmptyTabs() {
        StoryFragment story = tab(open("一鸣惊人"), StoryFragment.class);
        // Robolectric's text layout ellipsizes nothing, so the arrow is tapped even when hidden.
        assertEquals(TextUtils.TruncateAt.END, story.tv_story.getEllipsize());
        // Collapsed, the story keeps 5 lines; the arrow toggles between 200 lines and 5.
        assertEquals(5, story.tv_story.getMaxLines());
        click(story.img_story);
        assertEquals(200, story.tv_story.getMaxLines());
        click(story.img_story);
        assertEquals(5, story.tv_story.getMaxLines());
        DetailActivity d = open("三心二意");
        story = tab(d, StoryFragment.class);
        // 三心二意 has no source, so the source placeholder and the empty-data view show.
        assertEquals("暂无该成语的出处", text(story.tv_source));
        assertEquals(View.VISIBLE, story.none_data.getVisibility());
        assertEquals(d.basicData.getExample(), text(tab(d, ExampleFragment.class).tv_example));
        // 卧薪尝胆 has no example sentence, so the example tab shows its placeholder.
        ExampleFragment example = tab(open("卧薪尝胆"), ExampleFragment.class);
        assertEquals("该成语暂无例句", text(example.tv_example));
        assertEquals(View.VISIBLE, example.tv_none_data.getVisibility());
    }

    @Test
    public void synonymsPlaceholdersAndTap() {
        // 亡羊补牢 has neither synonyms nor antonyms, so all three placeholders show.
        SynonymFragment none = tab(open("亡羊补牢"), SynonymFragment.class);
        assertEquals(View.VISIBLE, none.tv_none_synonym.getVisibility());
        assertEquals(View.VISIBLE, none.none_data.getVisibility());
        assertEquals(View.VISIBLE, none.tv_none_antonym.getVisibility());
        DetailActivity d = open("一鸣惊人");
        SynonymFragment syn = tab(d, SynonymFragment.class);
        // Tapping cell 1 starts a detail for the second synonym, with the idiom in the "idiom"
        // extra.
        syn.gv_synonym.performItemClick(null, 1, 1);
        assertEquals("一飞冲天", shadowOf(d).getNextStartedActivity().getStringExtra("idiom"));
    }

    @Test
    public void tabsWithoutBasicDataShowPlaceholders() {
        // Empty argument bundles mean no basic data, so both tabs must fall back to placeholders
        // without crashing.
        ExampleFragment example = new ExampleFragment();
        SynonymFragment synonym = new SynonymFragment();
        example.setArguments(new Bundle());
        synonym.setArguments(new Bundle());
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, example).add(android.R.id.content, synonym).commitNow();
        assertEquals("该成语暂无例句", text(example.tv_example));
        assertEquals(View.VISIBLE, synonym.tv_none_synonym.getVisibility());
    }

    @Test
    public void likeAddsAndRemovesFavourite() {
        DetailActivity d = open("画蛇添足");
        click(d.img_like);
        // A fresh detail for the same idiom reads the favourite as stored.
        assertTrue(open("画蛇添足").liked);
        MyLikeActivity likes = launch(MyLikeActivity.class, null);
        assertEquals(1, likes.adapter.getItemCount());
        // The same button removes the favourite again, leaving the favourites screen on its empty
        // view.
        click(d.img_like);
        assertEquals(View.VISIBLE, launch(MyLikeActivity.class, null).tv_like_none.getVisibility());
    }

    @Test
    public void payPlaysPronunciation() {
        DetailActivity d = open("守株待兔");
        click(d.img_detail_pay);
        // Playback starts asynchronously, hence the wait; the player's source must be the idiom's
        // audio URL.
        TestSupport.waitFor(() -> d.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(IdiomApi.audioUrl(d, "守株待兔")), shadowOf(d.mediaPlayer).getDataSource());
    }

    @Test
    public void freeQueriesThenVipPurchase() {
        SPUtils.getInstance().put("is_pro", false);
        // With one free query left, the first start opens the detail and uses it up. The second
        // start goes to the VIP screen with source detailPage and shows a toast. VIP status then
        // opens the detail again.
        SPUtils.getInstance().put("free_times", 1);
        assertEquals(DetailActivity.class.getName(), start("一鸣惊人").getComponent().getClassName());
        assertEquals(0, SPUtils.getInstance().getInt("free_times"));
        Intent vip = start("一鸣惊人");
        assertEquals(BuyVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("detailPage", vip.getStringExtra("source"));
        assertEquals("免费查询次数已用完", TestSupport.lastToast());
        SPUtils.getInstance().put("is_pro", true);
        assertEquals(DetailActivity.class.getName(), start("一鸣惊人").getComponent().getClassName());
    }

    @Test
    public void unknownIdiomToastsAndBackWorks() {
        DetailActivity d = launch(DetailActivity.class, start("没有此词"));
        // An idiom the server doesn't know makes the lookup fail, which the activity reports by
        // toast; the back button still finishes the activity.
        TestSupport.waitFor(() -> "网络连接失败，请稍后重试".equals(TestSupport.lastToast()));
        click(d.findViewById(R.id.img_detail_back));
        assertTrue(d.isFinishing());
    }
}
