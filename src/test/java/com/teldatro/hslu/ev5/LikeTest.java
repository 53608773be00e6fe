/*
 * Drives the favourites screen end to end. Each test launches the home activity and favourites
 * idioms by tapping the like icon on their detail screens. It then opens the favourites list from
 * the home fragment and checks its rows, deletions, clearing and empty state. No screen is started
 * for real: each step reads the intent the previous screen queued, using the shadow's
 * getNextStartedActivity, and launches it. Every queued intent must therefore be taken in order,
 * or a later read returns the wrong one.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LikeTest {
    /**
     * Home activity launched fresh for every test. open() starts the detail and favourites screens
     * from it, so their intents queue on this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        // Set before the launch so that the home activity starts with 9 free queries.
        // favouritesShowNewestFirstAndOpenTheirDetail checks how many of them remain.
        TestSupport.config("free_count", "9");
        main = launch(MainActivity.class, null);
    }

    /**
     * Takes the next intent the given activity queued and fails unless it targets cls. It then
     * launches that class with the intent, so a wrong navigation fails here rather than later as a
     * null view.
     */
    private static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Favourites the idioms on their detail screens, then opens favourites from home. */
    private MyLikeActivity open(String... idioms) {
        // With no idioms the loop is skipped, and the favourites screen opens on an empty store.
        // noFavouritesShowsTheEmptyStateAndBackCloses relies on this.
        for (String idiom : idioms) {
            DetailActivity.start(main, idiom);
            click(next(main, DetailActivity.class).findViewById(R.id.img_like));
        }
        // Every detail intent queued from main was taken in its own loop pass. The next intent
        // read from main is therefore the one this tap queues.
        click(main.homeFragment.getView().findViewById(R.id.img_home_like));
        return next(main, MyLikeActivity.class);
    }

    /** Row texts, top down. */
    private static List<String> rows(MyLikeActivity like) {
        List<String> texts = new ArrayList<>();
        // Reads only the attached child views, in on-screen order from the top.
        for (int i = 0; i < like.rv_like.getChildCount(); i++) {
            TextView row = like.rv_like.getChildAt(i).findViewById(R.id.tv_like_idiom);
            texts.add(row.getText().toString());
        }
        return texts;
    }

    private static void assertEmptyState(MyLikeActivity like) {
        // Empty state: the list is gone and the no-favourites text is shown. The clear-all button
        // is hidden but still keeps its space, since it is INVISIBLE rather than GONE.
        assertEquals(View.GONE, like.rv_like.getVisibility());
        assertEquals(View.VISIBLE, like.tv_like_none.getVisibility());
        assertEquals(View.INVISIBLE, like.tv_like_clean.getVisibility());
    }

    @Test
    public void favouritesShowNewestFirstAndOpenTheirDetail() {
        MyLikeActivity like = open("一鸣惊人", "画蛇添足", "守株待兔");
        // Favourited first to last but listed last to first, so the newest favourite is on top.
        assertEquals(Arrays.asList("守株待兔", "画蛇添足", "一鸣惊人"), rows(like));
        View row = like.rv_like.getChildAt(1).findViewById(R.id.tv_like_idiom);
        // The same row is tapped twice in a row. The two assertions below expect exactly one
        // detail intent, carrying that row's idiom.
        click(row);
        row.performClick();
        assertEquals("画蛇添足", shadowOf(like).getNextStartedActivity().getStringExtra("idiom"));
        assertNull(shadowOf(like).getNextStartedActivity());
        // The count falls from the 9 set in setUp to 5, so this whole flow of three detail screens
        // and one doubled row tap uses four queries.
        assertEquals(5, SPUtils.getInstance().getInt("free_times"));
    }

    @Test
    public void swipeDeleteRemovesTheRowAndTheLastLeavesTheEmptyState() {
        MyLikeActivity like = open("一鸣惊人", "画蛇添足");
        // Two passes. The first deletes the top row, the newer favourite, and must leave the older
        // one. A null entry marks the pass after which no row remains to compare.
        for (String left : new String[]{"一鸣惊人", null}) {
            ArrayList<View> menu = new ArrayList<>();
            // The delete button sits in the row's swipe menu, so the menu of row 0 is opened
            // first. The button is then found by its visible text, and the click goes to its
            // parent view.
            like.rv_like.smoothOpenRightMenu(0);
            like.rv_like.getChildAt(0).findViewsWithText(menu, "删除", View.FIND_VIEWS_WITH_TEXT);
            click((View) menu.get(0).getParent());
            assertEquals("已删除", TestSupport.lastToast());
            if (left != null) assertEquals(Arrays.asList(left), rows(like));
        }
        assertEmptyState(like);
    }

    @Test
    public void cleanAsksFirstThenClearsAll() {
        MyLikeActivity like = open("一鸣惊人");
        // The first clean is answered with no, which must leave the favourite in place. Only the
        // second clean, answered with yes, empties the list.
        click(like.tv_like_clean);
        click(like.findViewById(R.id.tv_no));
        assertEquals(Arrays.asList("一鸣惊人"), rows(like));
        click(like.tv_like_clean);
        click(like.findViewById(R.id.tv_yes));
        assertEmptyState(like);
        // Checks the stored favourites as well, not just the views.
        assertEquals(0, like.queryLikeIdioms().size());
    }

    @Test
    public void noFavouritesShowsTheEmptyStateAndBackCloses() {
        MyLikeActivity like = open();
        assertEmptyState(like);
        click(like.findViewById(R.id.img_like_back));
        assertTrue(like.isFinishing());
    }

    @Test
    public void favouritesAddedElsewhereShowOnReturn() {
        // Built directly rather than from home, so the list starts empty. It is stopped and
        // restarted around each favourite that is added from another screen.
        ActivityController<MyLikeActivity> controller = Robolectric.buildActivity(MyLikeActivity.class).setup();
        MyLikeActivity like = controller.get();
        assertEmptyState(like);
        for (String idiom : new String[]{"一鸣惊人", "画蛇添足"}) {
            // Stopped while another screen adds a favourite. Restarting and resuming must then
            // show it without reopening the list.
            controller.pause().stop();
            open(idiom);
            controller.restart().start().resume();
            TestSupport.idle();
            assertEquals(Arrays.asList(idiom), rows(like));
            assertTrue(like.rv_like.isShown() && like.tv_like_clean.isShown() && !like.tv_like_none.isShown());
            // Clears everything before the next pass, so that each pass expects exactly its own
            // single idiom.
            click(like.tv_like_clean);
            click(like.findViewById(R.id.tv_yes));
        }
    }
}
