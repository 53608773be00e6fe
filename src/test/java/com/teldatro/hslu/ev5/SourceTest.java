/*
 * Tests the source tab and the two screens below it. The tab lists totals, and a total opens a
 * screen of its categories with their idiom counts. A category in turn opens its idioms, and an
 * idiom opens the detail screen. Each step reads the intent queued by the previous screen and
 * launches it. Double taps check that a quick pair of clicks queues only one screen.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.detail.StoryIdiomsDetailActivity;
import com.teldatro.hslu.ev5.activity.detail.StoryTypeDetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SourceTest {
    /**
     * Home activity with the source tab already selected by setUp.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        main = launch(MainActivity.class, null);
        click(main.item_source);
    }

    /** The texts of a list's rows (of the view with the id in each row, or of the row itself). */
    static List<String> texts(RecyclerView list, int id) {
        // An id of 0 reads each row view itself as the TextView; any other id reads that child of
        // the row. Only attached rows are read.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    private static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The categories of the second total, tapped on the source tab. */
    private StoryTypeDetailActivity types() {
        RecyclerView list = main.sourceFragment.recyclerView;
        // The tab's list fills after launch, so the test waits for rows before reading them.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("寓言典故", "品德修养"), texts(list, 0));
        // Index 1 is the second total, 品德修养.
        click(list.getChildAt(1));
        return next(main, StoryTypeDetailActivity.class);
    }

    @Test
    public void sourceTabListsTotalsAndATotalShowsItsCategories() {
        StoryTypeDetailActivity types = types();
        assertEquals("品德修养", types.tv_story_detail_title.getText().toString());
        assertEquals(Arrays.asList("专心坚持", "诚实守信"), texts(types.rlv_story_detail_data, R.id.tv_row_title));
        // The counts line up with the titles above: 专心坚持 has 3 idioms and 诚实守信 has 1.
        assertEquals(Arrays.asList("3个典故", "1个典故"), texts(types.rlv_story_detail_data, R.id.tv_row_count));
    }

    @Test
    public void categoryShowsItsIdiomsAndQuickTapsOpenOneScreen() {
        StoryTypeDetailActivity types = types();
        View category = types.rlv_story_detail_data.getChildAt(0);
        // A click and a direct performClick in quick succession must queue just one screen. The
        // null check after next proves that no second intent was queued.
        click(category);
        category.performClick();
        StoryIdiomsDetailActivity idioms = next(types, StoryIdiomsDetailActivity.class);
        assertNull(shadowOf(types).getNextStartedActivity());
        assertEquals("专心坚持", idioms.tv_story_detail_title.getText().toString());
        // The three idioms of 专心坚持, matching the count of 3 shown on the previous screen.
        assertEquals(Arrays.asList("一心一意", "三心二意", "持之以恒"), texts(idioms.rlv_story_detail_data, 0));
        View idiom = idioms.rlv_story_detail_data.getChildAt(2);
        // The same double tap on the third idiom must queue one detail intent carrying that idiom.
        click(idiom);
        idiom.performClick();
        assertEquals("持之以恒", next(idioms, DetailActivity.class).getIntent().getStringExtra("idiom"));
        assertNull(shadowOf(idioms).getNextStartedActivity());
    }

    @Test
    public void backButtonsCloseEachScreen() {
        StoryTypeDetailActivity types = types();
        // Row 1 is opened here only to get a second screen to close.
        click(types.rlv_story_detail_data.getChildAt(1));
        StoryIdiomsDetailActivity idioms = next(types, StoryIdiomsDetailActivity.class);
        click(idioms.findViewById(R.id.img_story_detail_back));
        assertTrue(idioms.isFinishing());
        click(types.findViewById(R.id.img_story_detail_back));
        assertTrue(types.isFinishing());
    }
}
