/*
 * Shows the settings screen, where a red dot and a VIP entry are shown or hidden from shared flags
 * and stored preferences, and taps on its rows open feedback, rating, sharing, the about page or
 * the VIP purchase page. refreshVisibility runs in initView and again in every onResume. Because
 * of that, a privacy-policy value saved on the about page clears the dot once the user comes back
 * here. clickView is the single handler that every bound row calls, and it routes the tap by view
 * id.
 */
package com.teldatro.hslu.ev5.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.activity.set.about_we.AboutWeActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.application.app;
import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;
import com.teldatro.hslu.ev5.util.EventUtil;
import com.blankj.utilcode.util.SPUtils;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.tv_user)
    public TextView tv_set_user;
    @BindView(R.id.tv_good)
    public TextView tv_set_good;
    @BindView(R.id.tv_share)
    public TextView tv_set_share;
    @BindView(R.id.tv_about)
    public TextView tv_set_about;
    @BindView(R.id.cl_vip_main)
    public ConstraintLayout cl_vip_main;
    @BindView(R.id.iv_red)
    public ImageView iv_red;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        refreshVisibility();
    }

    /**
     * iv_red is switched between VISIBLE and INVISIBLE rather than GONE, so it keeps its space in
     * the layout and the views around it do not shift when it toggles.
     */
    public final void refreshVisibility() {
        boolean isRed = false;
        // red dot when an update is flagged or the privacy policy has changed since it was last read
        if ((app.initFlag || !SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","")))) {
            isRed = true;
        } else {
            isRed = false;
        }
        iv_red.setVisibility(isRed? View.VISIBLE:View.INVISIBLE);
        // The VIP entry is hidden while BFYMethod reports review state, when it reports that ads
        // are off, or once the "is_pro" preference is true.
        if( BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || PreferenceUtil.getBoolean("is_pro", false)){
            cl_vip_main.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void clickView(View view) {
        // Returns early when BaseActivity.isFastClick() reports true, so no branch below runs for
        // that tap.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_vip_main:
                // The event is logged before the purchase page starts, and that page receives
                // "setPage" under the "source" extra.
                EventUtil.onEvent(this,"007");
                Intent intent = new Intent(this, BuyVipActivity.class);
                intent.putExtra("source", "setPage");
                startActivity(intent);
                break;
            case R.id.img_set_back:
                finish();
                break;
            case R.id.line_user:
                BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.line_good:
                BFYMethod.score(this);
                break;
            case R.id.line_share:
                BFYMethod.share(this);
                break;
            case R.id.line_about:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the refresh again here picks up changes made while another page was on top, such
        // as the about page saving the current privacy-policy value.
        refreshVisibility();
    }
}
