/*
 * Shows up to six synonyms and six antonyms of an idiom in two grids, and opens a detail page for
 * a tapped word. initView takes the basic bean from the fragment arguments and passes it to
 * showSynonyms, which builds one single-key map per word for a SimpleAdapter. bindItemClick
 * recovers the word from the clicked map's text and hands it to openSynonym.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.ps72.ea9.g6y.R;

import frame.base.app.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 详情页面 -- 近反义词界面
 */
public class SynonymFragment extends BaseFragment {
    @BindView(R.id.gv_synonym)
    public GridView gv_synonym;
    @BindView(R.id.gv_antonym)
    public GridView gv_antonym;

    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_synonym)
    public TextView tv_none_synonym;
    @BindView(R.id.tv_none_antonym)
    public TextView tv_none_antonym;
    @BindView(R.id.tv_antonym_title)
    public TextView tv_antonym_title;
    @BindView(R.id.tv_synonym_title)
    public TextView tv_synonym_title;

    /**
     * Stays null when the fragment has no arguments, and showSynonyms then shows the empty-data
     * view.
     */
    public BasicDataBean basicData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synonym;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra!=null) {
            basicData = (BasicDataBean) extra.getSerializable("basicData");
            Log.d("近义词",""+basicData);
        }
        showSynonyms(basicData);
    }


    public void bindItemClick(GridView gridView){
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored when the base class's isFastClick reports true. The clicked
                // item is a HashMap whose toString looks like "{近义词=word}". Removing the braces
                // gives "近义词=word", and substring(4) drops the three-character key and the equals
                // sign, leaving "word". Both keys have three characters, so this works for either
                // grid.
                if (isFastClick()) return; // 检查是否快速点击

                // 去掉大括号和键名前缀（如“近义词=”）
                String  text = parent.getItemAtPosition(position).toString().replaceAll("[\\{\\}]", "").substring(4);
                Log.d("你点击了", text);
                // 点击事件
                openSynonym(text);
            }
        });
    }

    public void showSynonyms(BasicDataBean basicData){
        // Empty defaults make a null bean count as having no words.
        List<String> synonyms = new ArrayList<>();//近义词
        List<String> antonyms = new ArrayList<>();//反义词
        if (basicData != null) {
            synonyms = basicData.getSynonyms();
            antonyms = basicData.getAntonyms();
        }
        /**
         * 填充近反义词内容，处理数据
         */

        ArrayList<Map<String, String>> listMap1 = new ArrayList<>();
        ArrayList<Map<String, String>> listMap2 = new ArrayList<>();

        if ( synonyms.size() > 0 ) {

            // Only the first six entries are shown, and any further words are left out.
            for (int i = 0; i < synonyms.size() && i < 6; i++) {
                Map<String, String> map1 = new HashMap<>();
                String word = synonyms.get(i);
                map1.put("近义词", word);
                listMap1.add(map1);
            }
            // Maps the key to the item layout's text view, so the same key must be used here and
            // in the maps.
            SimpleAdapter ad = new SimpleAdapter(getContext(), listMap1, R.layout.detail_gv_synonym_item, new String[]{"近义词"}, new int[]{R.id.tv_idiom_item});
            gv_synonym.setAdapter(ad);
            // Click handling is attached only to grids that have data.
            bindItemClick(gv_synonym);


        }
        else {
            gv_synonym.setVisibility(View.GONE);
            tv_none_synonym.setVisibility(View.VISIBLE);
        }

        if ( antonyms.size() > 0 ) {

            for (int i = 0; i < antonyms.size() && i < 6; i++) {
                Map<String, String> map2 = new HashMap<>();

                String word = antonyms.get(i);
                map2.put("反义词", word);
                listMap2.add(map2);
            }
            SimpleAdapter ad = new SimpleAdapter(getContext(), listMap2, R.layout.detail_gv_synonym_item, new String[]{"反义词"}, new int[]{R.id.tv_idiom_item});
            gv_antonym.setAdapter(ad);
            bindItemClick(gv_antonym);
        }
        else {

            gv_antonym.setVisibility(View.GONE);
            tv_none_antonym.setVisibility(View.VISIBLE);
        }

        // When both lists are empty, the scroll area is replaced by the empty-data view. Otherwise
        // each empty list just shows its own placeholder.
        if ( synonyms.size() <= 0 && antonyms.size() <= 0 ) {

            scroll_basic.setVisibility(View.GONE);
            none_data.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Passes the tapped word and this fragment's context to DetailActivity.start.
     */
    public void openSynonym(String text){
        DetailActivity.start(getContext(),text);


    }
}
