/*
 * Shows an idiom's example sentence and its usage text, taken from the two beans passed in the
 * fragment arguments. initView reads the beans and hands them to showContent, which fills each
 * text view or a placeholder and hides the scroll area when both texts are empty.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.ps72.ea9.g6y.R;

import frame.base.app.core.fragment.BaseFragment;

/**
 * 详情页面 -- 例句和用法界面
 */
public class ExampleFragment extends BaseFragment {
    @BindView(R.id.tv_example)
    public TextView tv_example;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_grammar)
    public TextView tv_grammar;
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;
    @BindView(R.id.tv_example_title)
    public TextView tv_example_title;
    @BindView(R.id.tv_grammar_title)
    public TextView tv_grammar_title;

    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_example;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra != null) {
            basicData = (BasicDataBean)extra.getSerializable("basicData");
            detailData = (DetailDataBean) extra.getSerializable("detailData");
        }
        Log.d("jsf", "initView: "+(basicData != null ? basicData.getInterpretation() : null));
        showContent(basicData,detailData);
    }

    /**
     * 填充内容，处理数据
     */
    public void showContent(BasicDataBean basicData, DetailDataBean detailData){
        // Both start empty so a missing bean counts as no data. A one-character value is treated
        // like an empty one and gets the placeholder.
        String example = "";
        String grammar = "";
        if(basicData !=null){
            example = basicData.getExample();
        }
        if(detailData !=null){
            grammar = detailData.getGrammar();
        }
        if(example.length()>1){
            tv_example.setText(example);
        }else {
            tv_example.setText("该成语暂无例句");
        }

        if(grammar.length()>1){
            tv_grammar.setText(grammar);
        }else {
            tv_grammar.setText("该成语暂无用法介绍");
        }

        // The empty page needs both strings to be exactly empty. For example, example "" with
        // grammar "x" shows two placeholders but keeps the scroll area visible.
        if ( grammar.length() <= 0 && example.length() <= 0 ) {

            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }


    }
}
