/*
 * Shows a static contact page: its six text views are bound from activity_call_we and keep the
 * layout's text because initView does nothing, and the back arrow closes the page.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;

public class CallWeActivity extends BaseActivity {
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.Emil_title)
    public TextView Emil_title;
    @BindView(R.id.Emil_data)
    public TextView Emil_data;
    @BindView(R.id.together_title)
    public TextView together_title;
    @BindView(R.id.together_data)
    public TextView together_data;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;


    @Override
    public int getLayoutId() {
        return R.layout.activity_call_we;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
    }

    @OnClick
    public void back(View view) {
        // Returns without finishing when BaseActivity.isFastClick() reports true.
        if (BaseActivity.isFastClick()) {
            return;
        }
        finish();
    }
}
