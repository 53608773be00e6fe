/*
 * Shows the about page: the app name, a hidden version line, two badges, and rows that check for
 * updates, open the contact or notes pages, or open the user-agreement and privacy URLs.
 * refreshBadges runs in initView and in every onResume. Opening the privacy row saves the current
 * policy value in SPUtils, so the next refresh here, and SetActivity's refresh on return, hide the
 * privacy dot. A tap counter on cl_about, kept in lastClickTime and clickCount, reveals the
 * version line.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.teldatro.hslu.ev5.application.app;
import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;

import core.app.common.lib.AppConstants;
import idiom.dictionary.app.core.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_app_version)
    public TextView tv_app_version;
    @BindView(R.id.iv_red)
    public View iv_red;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_about)
    public ConstraintLayout cl_about;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    /**
     * Time in milliseconds of the previous tap on cl_about; starting at 0 makes the first tap fall
     * far outside the 400 ms window, so the count starts at 0.
     */
    public long lastClickTime;
    /**
     * Quick taps counted after the first of a run; a slow tap or reaching the threshold sets it
     * back to 0.
     */
    public int clickCount=0;
    @Override
    public void initView(Bundle saveInstanceState) {
        refreshBadges();
        tv_app_name.setText(AppUtils.getAppName());
        tv_app_version.setText("Version " + BFYConfig.getAppVersion() + "/" + BFYMethod.getRelyVersion(AppConstants.relyVersion));
        tv_app_version.setVisibility(View.INVISIBLE);
        // the version line is revealed after five quick taps
        cl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickFiveTimes()) {
                    tv_app_version.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Traced from a fresh start with taps 200 ms apart, clickCount goes 0, 1, 2, 3, 4, 5, so true
     * comes on the sixth tap. The count then resets while lastClickTime is kept, so continued
     * quick taps return true again on every fifth tap. Math.abs also lets a clock set backwards by
     * under 400 ms count as quick.
     */
    public final boolean isClickFiveTimes() {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) < 400) { // taps less than 400 ms apart count as consecutive
            clickCount++;
        }else {
            clickCount = 0;
        }
        Log.i("TAG", "isClickFiveTimes: 1111111"+clickCount);
        lastClickTime = currentTime;
        if (clickCount >= 5) {
            clickCount = 0;
            return true;
        }
        return false;
    }

    @OnClick
    public void goToPage(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        // Only the two page branches set intent; the other branches act in place and leave it
        // null, so startActivity runs at most once, after the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_set_back:
                finish();
                break;
            case R.id.line_update:
                // The update type comes back through the callback: ShowUpdateTypeNone shows a long
                // toast, and any other type hands off to BFYMethod.updateApk with this activity.
                BFYMethod.getUpdateType(false, true, it -> {
                    if (it == com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showLong("当前已是最新版本！");
                    } else {
                        BFYMethod.updateApk(AboutWeActivity.this);
                    }
                });
                break;
            case R.id.line_call_we:
                intent = new Intent(this, CallWeActivity.class);
                break;
            case R.id.line_use_clause:
                BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                break;
            case R.id.line_policy:
                // The current policy value is stored before the URL opens, so refreshBadges in
                // onResume and SetActivity.refreshVisibility find matching values and hide the
                // privacy dot.
                SPUtils.getInstance().put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy",""));
                BFYMethod.openUrl(this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                break;
            case R.id.line_attention:
                intent = new Intent(this, AttentionActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    public final void refreshBadges() {
        boolean isRed = false;
        if (!SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy",""))) {
// tell the user to read new privacy policy
            isRed = true;
        }
        // The two badges are set separately: iv_red follows only the privacy-policy comparison and
        // iv_new_update follows only app.initFlag, whereas SetActivity merges both conditions into
        // one dot.
        iv_red.setVisibility(isRed? View.VISIBLE:View.INVISIBLE);
        if (app.initFlag) {
            isRed = true;
        } else {
            isRed = false;
        }
        iv_new_update.setVisibility(isRed? View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBadges();
    }
}
