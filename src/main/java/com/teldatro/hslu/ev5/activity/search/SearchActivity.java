/*
 * Matches the typed text as a plain substring against every stored HomeIdiomBean row and lists the
 * hits. The search runs only on the go button, not while typing. A tap goes through
 * DetailActivity.start, so free-query counting applies.
 */
package com.teldatro.hslu.ev5.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import idiom.dictionary.app.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the idioms stored on the device that contain the typed text; a tap opens the detail.
 */
public class SearchActivity extends BaseActivity {

    public EditText et_search;
    public View tv_search_none;
    /**
     * Holds the listed idiom strings; item taps read from it, so its order is the list's order.
     */
    public ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle bundle) {
        et_search = findViewById(R.id.et_search);
        tv_search_none = findViewById(R.id.tv_search_none);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView lv_search = findViewById(R.id.lv_search);
        lv_search.setAdapter(adapter);
        // start may open the purchase screen instead when no free queries remain.
        lv_search.setOnItemClickListener((parent, view, position, id) ->
                DetailActivity.start(this, adapter.getItem(position)));
        setOnClickListeners(new int[]{R.id.tv_search_go, R.id.tv_search_back}, view -> {
            if (view.getId() == R.id.tv_search_go) {
                search();
            } else {
                finish();
            }
        });
    }

    public final void search() {
        // trim makes input made only of spaces count as empty.
        String key = et_search.getText().toString().trim();
        // Empty input leaves the list as it was.
        if (key.isEmpty()) {
            ToastUtils.showShort("请输入要搜索的成语");
            return;
        }
        // Loads all rows as detached copies and filters them in memory.
        List<HomeIdiomBean> rows = realm.copyFromRealm(realm.where(HomeIdiomBean.class).findAll());
        List<String> found = new ArrayList<>();
        for (HomeIdiomBean row : rows) {
            // Matches anywhere in the idiom. Example: a two-character key finds any idiom with
            // those two characters next to each other.
            if (row.getIdiom().contains(key)) {
                found.add(row.getIdiom());
            }
        }
        // Clearing first replaces the previous results; an idiom stored twice is listed twice.
        adapter.clear();
        adapter.addAll(found);
        tv_search_none.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
