/*
 * Runs the main screen: initView performs the startup steps, the bottom bar switches among three
 * tab fragments, and dialogs handle the paid VIP state and a daily gift of free query counts
 * offered behind a reward video. State is shared through preferences. is_pro marks VIP and stops
 * the gift dialogs, free_times holds the query count, and prize_count with isToday track how many
 * gifts were taken on the current date. giftCount is computed in showGiftDialog, shown in its
 * dialog and added to free_times by playPrizeAnimation. A second back press within two seconds
 * ends the process.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;
import com.teldatro.hslu.ev5.fragment.tab.SourceFragment;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.plattysoft.leonids.ParticleSystem;
import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;
import idiom.dictionary.app.core.util.helper.DateUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import f.g.a.a;
import f.k.a.h_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Static, so it is shared beyond this instance. The first back press sets it, and a timer
     * resets it to false 2000 ms later.
     */
    public static boolean backPressedOnce = false;

    /**
     * Index into fragments of the visible tab, 0 at start. switchTab hides
     * fragments.get(currentTab) before updating it, so it has to name the tab that is shown.
     */
    public int currentTab = 0;
    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;

    public HomeFragment homeFragment;
    public TypeFragment typeFragment;
    public SourceFragment sourceFragment;

    @BindView(R.id.item_home)
    public ImageView item_home;
    @BindView(R.id.item_type)
    public ImageView item_type;
    @BindView(R.id.item_source)
    public ImageView item_source;

    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;
    @BindView(R.id.tv_rote)
    public TextView tv_Rote;

    /**
     * Set by showGiftDialog, read by the gift dialog title through getGiftCount, and added to
     * free_times by playPrizeAnimation.
     */
    public int giftCount = 0;
    public a tipAnimator;

    public MainActivity() {
        Calendar.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
        // Both config values are parsed as integers. For example, an update version of 12 against
        // a code of 10 sets initFlag true, while equal values set it false.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode()))
            app.initFlag = true;
        else
            app.initFlag = false;
        tipAnimator = new a(this);
        if(!app.getInstance().pendingInit){
            BFYAdMethod.initAd(this, AppUtils.getAppName(),false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        }
        showFullScreenAd();
        initFirstOpenData();//如果是第一次打开app,初始化数据库等相关信息
        setSwipeBackEnable(false);
        h_2.b(getWindow());
        // initFragments must run before the tab clicks from initBottomTabs can reach switchTab,
        // because switchTab uses fragments and fragmentManager.
        initFragments();
        checkOrder();
        initBottomTabs();
        maybeShowGiftDialog();
    }

    public final void checkOrder() {
        // The price comes from the money config key, or 16 when absent. On success, showVip opens
        // the VIP dialog, which stores is_pro.
        PayUtil.checkOrderForHome(app.getInstance(),
                MainActivity.this,
                "YOUR_PAY_APP_ID",
                "YOUR_PAY_APP_SECRET",
                getProductId(),
                getProductName(),
                BFYConfig.getOtherParamsForKey("money", "16"),
                true, new PayListener.GetPayResult() {

                    @Override
                    public void onSuccess() {
                        //支付成功回调
                        showVip(MainActivity.this);
                    }
                }
        );
    }


    /**
     * Reuses any fragment already held in the fields and returns them in home, type, source order.
     * The tab indices 0, 1 and 2 used in initBottomTabs depend on this order.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        if (homeFragment == null)
            homeFragment = new HomeFragment();
        if (typeFragment == null)
            typeFragment = new TypeFragment();
        if (sourceFragment == null)
            sourceFragment = new SourceFragment();
        list.add(homeFragment);
        list.add(typeFragment);
        list.add(sourceFragment);
        return list;
    }

    public final String getProductId() {
        return "idiom_dictionary_genuine_vip";
    }

    public final String getProductName() {
        return "成语词典正版VIP";
    }


    /**
     * 初始化首页布局
     */
    public final void initFragments() {
        fragments = createFragments();  //加载碎片集合
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Puts the currentTab fragment (home, at index 0) into the container. switchTab later
        // finds it already added and only hides or shows it.
        transaction.replace(R.id.main_fragment, fragments.get(currentTab)); //初始化默认界面首页
        transaction.commitAllowingStateLoss();
    }


    /**
     * 判断是不是第一次使用软件，刚刚下载，如果是，初始化数据库
     */
    public final void initFirstOpenData() {
        // The flag defaults to true, so a fresh install runs this block once. The flag is cleared
        // before seeding, and the home idioms are copied into Realm inside one begin/commit pair.
        boolean isFirst = PreferenceUtil.getBoolean("is_first_open", true);
        if (isFirst) {
            PreferenceUtil.put("is_first_open", false);
            ArrayList<HomeIdiomBean> idiomBeanArrayList = (ArrayList<HomeIdiomBean>) idiom.dictionary.app.core.util.IdiomDataUtil.loadHomeIdioms(this);
            realm.beginTransaction();
            realm.copyToRealm(idiomBeanArrayList);
            realm.commitTransaction();
            // free_times starts from the free_count config value, or 2 when that key is absent.
            PreferenceUtil.put("free_times", Integer.parseInt(BFYConfig.getOtherParamsForKey("free_count", "2")));
        }
    }

    public final void showGiftDialog() {
        if (PreferenceUtil.getBoolean("is_pro", false)) {
            return;
        }
        // The gift dialog is offered only while the ad state is shown and the review state is off.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            String free = BFYConfig.getOtherParamsForKey("ad_config", "");
            if (!free.isEmpty()) {
                //判断存储的日期是否为今天
                String isToday = SPUtils.getInstance()
                        .getString("isToday", "");
                // Dates are compared as formatted strings. A stored date that differs from today
                // resets prize_count to 0 and stores today, so the count is kept per day.
                String today = DateUtil.formatDate(new Date().getTime());
                if (!today.equals(isToday)) {
                    SPUtils.getInstance().put("prize_count", 0);
                    SPUtils.getInstance().put("isToday", DateUtil.formatDate(new Date().getTime()));
                }
                int prize_count = SPUtils.getInstance()
                        .getInt("prize_count", 0);
                // Counts 0 to 3 take first_count from the ad_config JSON and count 4 gives 0. A
                // missing or non-numeric first_count gives 0 too.
                switch (prize_count) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        try {
                            giftCount = Integer.parseInt(getJsonValue("first_count", free));
                        } catch (NumberFormatException e) {
                            giftCount = 0;
                        }
                        break;
                    case 4:
                        giftCount = 0;
                        break;
                }
                tv_getCount.setText("恭喜获得" + giftCount + "次查询次数");
                tv_Rote.setText("广告之后·领取" + giftCount + "次查询");
            }
            // When ad_config is empty the block above is skipped and giftCount keeps its last
            // value. A value of 0 ends here without a dialog.
            if (giftCount == 0) {  //为0不做任何的请求
                return;
            }
            AnyLayer dialog = AnyLayer.with(this);
            dialog.contentView(R.layout.dialog_gift_count);
            dialog.cancelableOnTouchOutside(false);
            dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_80));
            dialog.bindData(new LayerManager.IDataBinder() {
                @Override
                public void bind(AnyLayer dialog) {
                    TextView tv_title = dialog.getView(R.id.tv_title);
                    // The title is filled when the layer binds its views and reads giftCount
                    // through getGiftCount.
                    tv_title.setText("赠送" + getGiftCount(MainActivity.this) + "次查询");
                }
            });
            // cl_no dismisses the gift dialog first, then starts the reward video and hands the
            // popup to the callback.
            dialog.onClick(R.id.cl_no, (popup, v) -> {
                popup.dismiss();
                idiom.dictionary.app.core.util.helper.RewardAdUtil.showRewardVideoAd(this, "", false,
                        new idiom.dictionary.app.core.ad.callback.GiftRewardCallback(this, popup));
            });
            // iv_gift_close only dismisses the dialog: no video and no gift.
            dialog.onClickToDismiss(R.id.iv_gift_close);
            dialog.show();
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    public final void playPrizeAnimation() {
        // Both counters are written before any animation. For example, with free_times 2 and
        // giftCount 3, free_times becomes 5 and prize_count goes from 0 to 1.
        SPUtils.getInstance().put("prize_count", SPUtils.getInstance().getInt("prize_count", 0) + 1);
        PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) + giftCount);
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        // A tap on the overlay closes it.
        cl_show_ad_over_tips.setOnClickListener(v -> v.setVisibility(View.GONE));
        // ll_tips grows from 30% to full size on both axes together over 500 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);
        animatorX.setDuration(500);
        animatorY.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
        // After 100 ms, a one-shot burst of 100 particles (from a pool of 130, each living 450 ms)
        // is emitted from iv_tips. The burst is skipped when the overlay field is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cl_show_ad_over_tips == null) {
                    return;
                }
                ParticleSystem particles = new ParticleSystem(MainActivity.this,
                        130, R.drawable.circle_white_2, 450);
                particles.setSpeedRange(0.2f, 0.35f);
                particles.setScaleRange(0.8f, 1.3f);
                particles.setAcceleration(0.0001f, 90);
                particles.setRotationSpeedRange(90.0f, 180.0f);
                particles.setFadeOut(200, new AccelerateInterpolator());
                particles.oneShot(iv_tips, 100);
            }
        }, 100);
        // The listener is attached after start, but the end callback still fires when the 500 ms
        // set finishes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Half a second after the scale-up, the follow-up animation on ll_tips runs only
                // while the overlay is still visible, so a tap that hid it during the wait stops
                // it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_show_ad_over_tips != null &&
                                cl_show_ad_over_tips.getVisibility() == View.VISIBLE && getTipAnimator(MainActivity.this) != null) {
                            f.g.a.b animate = getTipAnimator(MainActivity.this).d(ll_tips);
                            animate.a(1);
                            animate.a(1.3f);
                            animate.b(6.0f);
                            animate.d();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    public static a getTipAnimator(MainActivity activity) {
        return activity.tipAnimator;
    }

    public static void showVip(MainActivity activity) {
        activity.showVipDialog();
    }

    public static void playPrizeAnimationOf(MainActivity activity) {
        activity.playPrizeAnimation();
    }

    /**
     * 弹出vip会员对话框，表扬用户vip
     */
    public final void showVipDialog() {
        // is_pro is saved before the dialog appears, so VIP holds even if the dialog is never
        // closed, and later gift checks return early.
        PreferenceUtil.put("is_pro", true);
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_vip);
        // Outside touch and the back key are disabled, so only img_vip_close or tv_yes dismisses
        // it.
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(getResources().getColor(R.color.color_black_30));
        dialog.gravity(Gravity.CENTER);
        dialog.animDuration(1000L);
        dialog.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View target) {
                return AnimHelper.createZoomAlphaInAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return AnimHelper.createZoomAlphaOutAnim(target);
            }
        });
        dialog.onClickToDismiss(R.id.img_vip_close);
        dialog.onClickToDismiss(R.id.tv_yes, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer popup, View v) {
            }
        });

        dialog.show();
    }


    /**
     * Trace: with PopAd on, ad state shown and review off, it returns here. With PopAd off,
     * showGiftDialog runs and makes its own ad-state and review checks.
     */
    public final void maybeShowGiftDialog() {
        if (PreferenceUtil.getBoolean("is_pro", false)) {
            return;
        }
        String pop_ad = BFYConfig.getOtherParamsForKey("PopAd", "off");
        if (pop_ad.equals("on") && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            return;
        }
        showGiftDialog();
    }


    public final void showFullScreenAd() {
        // Nothing is shown when AdStateUtil.shouldSkipAd returns true. All three callbacks are
        // empty, so closing or an error changes nothing here.
        if (idiom.dictionary.app.core.util.AdStateUtil.shouldSkipAd()) {
            return;
        }
        BFYAdMethod.showFullScreenVideoAd(MainActivity.this, BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                    @Override
                    public void OnClose() {
                    }

                    @Override
                    public void onRewardSuccessShow() {
                    }

                    @Override
                    public void error(boolean type, String msg, int status) {
                    }
                });

    }


    public void initBottomTabs() {
        // Each tab sets its own selected background and resets the other two, then switches to its
        // index. These indices must match the order from createFragments.
        setOnClickListeners(new int[]{R.id.item_home, R.id.item_type, R.id.item_source}, new BaseActivity.OnViewClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_home:
                        h_2.b(MainActivity.this.getWindow());
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom_selected);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type);
                        switchTabOf(MainActivity.this, 0);
                        break;
                    case R.id.item_type:
                        h_2.c(MainActivity.this.getWindow());
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type_selected);
                        switchTabOf(MainActivity.this, 1);
                        break;
                    case R.id.item_source:
                        h_2.c(MainActivity.this.getWindow());
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source_selected);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type);
                        switchTabOf(MainActivity.this, 2);
                        break;
                }
            }
        });
    }

    /**
     * Hides the shown tab, then shows the target if it was added or adds it to main_fragment
     * otherwise. For example, going from 0 to 1 the first time hides home and adds type; going
     * back to 0 hides type and shows home.
     */
    public final void switchTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(position);
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentTab))
                    .show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentTab))
                    .add(R.id.main_fragment, targetFragment);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }

    public static void switchTabOf(MainActivity activity, int position) {
        activity.switchTab(position);
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setBackPressedOnce(boolean backPressedOnce) {
        return MainActivity.backPressedOnce = backPressedOnce;
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and arms the flag. A second press within 2000 ms finishes
        // the activity and exits the process.
        if (!backPressedOnce) {
            ToastUtils.showShort("再按一次退出");
            backPressedOnce = true;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Runs on the timer thread and touches only the static flag, then ends it.
                    setBackPressedOnce(false);
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Empty key or text returns an empty string, and so does a parse error or a missing key, since
     * the JSONException is caught. Android's getString coerces non-string values, so
     * {"first_count":3} gives "3".
     */
    public static String getJsonValue(String key, String jsonStr) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        JSONObject json;
        String value = "";
        try {
            json = new JSONObject(jsonStr);
            value = json.getString(key);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getGiftCount(MainActivity activity) {
        return activity.giftCount;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 99 with the first permission granted runs the order check again.
        if (requestCode == 99 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkOrder();
        }
    }

}
