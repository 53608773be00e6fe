/*
 * Tests the type tab of MainActivity against the local idiom server. setUp resets state, starts
 * the server, launches the activity, clicks the tab, and waits until the right list has rows,
 * because that list fills from a server answer that arrives off the main thread. The left list
 * holds sections and the right list holds the idioms of the chosen one. The tests click rows by
 * index, read row texts with SourceTest.texts, and use pull to drive a full refresh. This covers
 * reloading and keeping the lists when the server has been stopped.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.SourceTest.texts;
import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView has child views only for rows laid out on screen, and getChildAt and the text reads
 * see only those, so the 800dp height bounds which rows these tests can reach by index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TypeTest {
    /**
     * Expected texts of the left list, in order; FIRST is the right list while the first section
     * is chosen.
     */
    private static final List<String> SECTIONS = Arrays.asList("寓言典故", "先秦寓言", "历史故事", "品德修养", "专心坚持", "诚实守信");
    private static final List<String> FIRST = Arrays.asList("画蛇添足", "守株待兔", "亡羊补牢");
    private MainActivity main;
    private TypeFragment type;
    private RecyclerView left;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        main = launch(MainActivity.class, null);
        click(main.item_type);
        type = main.typeFragment;
        left = type.mSectionLayout.getRecyclerView();
        TestSupport.waitFor(() -> type.mRecyclerViewRight.getChildCount() > 0);
    }

    /**
     * Texts of the right list's rows as they are laid out now.
     */
    private List<String> right() {
        return texts(type.mRecyclerViewRight, 0);
    }

    /** Pulls the right list and waits until the refresh it started has ended. */
    private void pull() {
        // autoRefresh returns false when it does not start a refresh, so the assert keeps the wait
        // below from passing on a refresh that never began.
        assertTrue(type.mRefreshLayout.autoRefresh());
        TestSupport.waitFor(() -> type.mRefreshLayout.getState() == RefreshState.None);
    }

    /**
     * Row 5 is the sixth section, whose right list holds a single idiom; clicking that idiom must
     * request DetailActivity with the idiom under the "idiom" extra.
     */
    @Test
    public void typeTabShowsTheTotalsAsSectionsAndTheFirstCategorysIdioms() {
        assertEquals(SECTIONS, texts(left, 0));
        assertEquals(FIRST, right());
    }

    @Test
    public void pickingACategoryShowsItsIdiomsAndAnIdiomOpensItsDetail() {
        click(left.getChildAt(5));
        assertEquals(Arrays.asList("一言既出，驷马难追"), right());
        click(type.mRecyclerViewRight.getChildAt(0));
        // Robolectric only records the started intent, so the test checks its target and extra
        // without running DetailActivity.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("一言既出，驷马难追", detail.getStringExtra("idiom"));
    }

    /**
     * With the server up, a pull after choosing section 2 brings the right list back to FIRST.
     * After choosing section 2 again and stopping the server, a pull leaves the sections unchanged
     * and keeps section 2's three idioms.
     */
    @Test
    public void pullReloadsTheListsAndKeepsThemWithTheServerDown() {
        click(left.getChildAt(2));
        pull();
        assertEquals(FIRST, right());
        click(left.getChildAt(2));
        TestSupport.stopServer();
        pull();
        assertEquals(SECTIONS, texts(left, 0));
        assertEquals(Arrays.asList("一鸣惊人", "卧薪尝胆", "半途而废"), right());
    }
}
