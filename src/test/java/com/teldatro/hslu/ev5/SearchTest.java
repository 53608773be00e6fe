/*
 * Tests the search screen, which is reached by tapping search on the home fragment. Text is typed
 * into the field and submitted with the go button, and the matching stored idioms fill a ListView
 * whose items are the idiom strings. Covers ordered matches, a blank query, no match and the back
 * button.
 */
package com.teldatro.hslu.ev5;

import static com.teldatro.hslu.ev5.TestSupport.click;
import static com.teldatro.hslu.ev5.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity search;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.startServer();
        // Launched first so that the home fragment exists. The search intent is then read from it
        // and used to launch SearchActivity.
        MainActivity main = launch(MainActivity.class, null);
        click(main.homeFragment.getView().findViewById(R.id.search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        search = launch(SearchActivity.class, intent);
        list = search.findViewById(R.id.lv_search);
    }

    private void search(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        click(search.findViewById(R.id.tv_search_go));
    }

    private String result(int position) {
        return (String) list.getAdapter().getItem(position);
    }

    @Test
    public void typedTextListsEveryStoredIdiomContainingItAndATapOpensIt() {
        search("心");
        // Both stored idioms containing 心 are listed, in this order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("一心一意", result(0));
        assertEquals("三心二意", result(1));
        // Tapping position 1 must queue an intent whose idiom extra is that row's idiom.
        shadowOf(list).performItemClick(1);
        assertEquals("三心二意", shadowOf(search).getNextStartedActivity().getStringExtra("idiom"));
    }

    @Test
    public void emptyInputAsksForTextAndKeepsTheList() {
        search("兔");
        // Whitespace-only input counts as empty. It shows the toast and leaves the previous
        // results listed.
        search("  ");
        assertEquals("请输入要搜索的成语", TestSupport.lastToast());
        assertEquals("守株待兔", result(0));
    }

    @Test
    public void noMatchShowsTheEmptyText() {
        search("龙");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_none).getVisibility());
    }

    @Test
    public void backCloses() {
        click(search.findViewById(R.id.tv_search_back));
        assertTrue(search.isFinishing());
    }
}
