/*
 * Shows a static notes page whose six text views are bound from activity_attention and keep what
 * the layout defines, since initView sets nothing. Its only behaviour is the back arrow, which
 * closes the page through back.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;

public class AttentionActivity extends BaseActivity {
        @BindView(R.id.tv_set_title)
        public TextView tv_set_title;
        @BindView(R.id.attention_title)
        public TextView attention_title;
        @BindView(R.id.attention_data)
        public TextView attention_data;
        @BindView(R.id.prob_title)
        public TextView prob_title;
        @BindView(R.id.prob_data)
        public TextView prob_data;
        @BindView(R.id.tv_copyright)
        public TextView tv_copyright;


        @Override
        public int getLayoutId() {
                return R.layout.activity_attention;
                }

        @Override
        public void initView(Bundle saveInstanceState) {
                }

        @OnClick
        public void back(View view) {
                // A tap for which BaseActivity.isFastClick() returns true is ignored, so finish is
                // skipped for it.
                if (BaseActivity.isFastClick()) {
                        return;
                        }

                finish();
                }
        }
