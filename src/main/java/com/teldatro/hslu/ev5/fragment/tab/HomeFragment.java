/*
 * Shows one idiom picked at random from the local Realm table: its characters with their pinyin in
 * a grid, its story or source in a text view, and a row of badges and navigation buttons. initView
 * and the switch button both call loadRandomIdiom, which opens a loading layer that the user
 * cannot cancel, picks an idiom and hands it to IdiomApi.requestIdiom with a HomeIdiomCallback
 * bound to this fragment. The public static bridges let code holding a reference fill the grid and
 * the story, set currentBean and canPlay, close the loading layer or open the delayed error layer.
 * Button taps go through onClickBottom, and the three visibility helpers run in both initView and
 * onResume.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.search.SearchActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.application.app;
import frame.base.app.core.fragment.BaseFragment;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.net.IdiomApi;
import com.teldatro.hslu.ev5.ui.home.ErrorDialogAnimator;
import com.teldatro.hslu.ev5.ui.home.HomeIdiomCallback;
import com.teldatro.hslu.ev5.util.EventUtil;
import com.ps72.ea9.g6y.R;

import com.blankj.utilcode.util.SPUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeFragment extends BaseFragment {

    // 表格控件，用于展示汉字和拼音
    @BindView(R.id.gv_title)
    public GridView gv_title;
    // 显示典故或出处的文本
    @BindView(R.id.tv_home_main)
    public TextView tv_home_main;
    /**
     * Pro entry button: updateProVisibility may hide it, and tapping it in onClickBottom opens
     * BuyVipActivity.
     */
    @BindView(R.id.home_pro)
    public ImageView home_pro;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    /**
     * Red dot whose visibility updateRedDot sets by comparing the saved and configured
     * PrivacyPolicy values.
     */
    @BindView(R.id.iv_red)
    public ImageView iv_red;
    /**
     * Badge whose visibility comes from app.initFlag in updateNewUpdateBadge.
     */
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Gate for the play button: onClickBottom clears it when playback starts, and the completion
     * listener or setCanPlay sets it again, so taps during playback do nothing.
     */
    public boolean canPlay = true;
    /**
     * Replaced on every setupMediaPlayer call, which releases the previous instance first.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Within this class it is written only through setCurrentBean and read only through
     * getCurrentBean.
     */
    public BasicDataBean currentBean;
    /**
     * Set by loadRandomIdiom. Both a grid cell tap and a tap on home_main open DetailActivity with
     * this value.
     */
    public String idiom;

    /**
     * Static bridges that read or change this fragment's state for code holding a reference to it.
     * setCurrentBean and setCanPlay return the value they store.
     */
    public static BasicDataBean setCurrentBean(HomeFragment fragment, BasicDataBean bean) {
        fragment.currentBean = bean;
        return bean;
    }

    public static String getIdiom(HomeFragment fragment) {
        return fragment.idiom;
    }

    public static boolean setCanPlay(HomeFragment fragment, boolean canPlay) {
        fragment.canPlay = canPlay;
        return canPlay;
    }

    public static void dismissLoading(HomeFragment fragment) {
        fragment.dismissLoadingDialog();
    }

    public static void showPinyinGrid(HomeFragment fragment, BasicDataBean bean) {
        fragment.fillPinyinGrid(bean);
    }

    public static BasicDataBean getCurrentBean(HomeFragment fragment) {
        return fragment.currentBean;
    }

    public static void showStory(HomeFragment fragment, BasicDataBean bean) {
        fragment.fillStory(bean);
    }

    public static MediaPlayer getMediaPlayer(HomeFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static void showWebError(HomeFragment fragment) {
        fragment.showErrorDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // These two run before the attachment check below, so they still refresh when the rest of
        // setup is skipped.
        updateNewUpdateBadge();
        updateRedDot(iv_red);


        // Stops before loading if the fragment is not attached, because loadRandomIdiom uses
        // getActivity() and casts it to BFYBaseActivity.
        if (!isAdded() || getActivity() == null) return;

        updateProVisibility();

        // 加载随机成语
        loadRandomIdiom();
        setupMediaPlayer();
    }



    /**
     * Shows the dot only when the PrivacyPolicy string saved in SPUtils differs from the one in
     * BFYConfig. GONE also removes the dot from the layout rather than only hiding it.
     */
    public final void updateRedDot(ImageView iv_red) {
        // 读取本地保存的隐私政策标识
        String preSaveVersionName = SPUtils.getInstance().getString("PrivacyPolicy", "");
        // 与最新配置不一致时显示红点
        iv_red.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(preSaveVersionName) ? View.GONE : View.VISIBLE);
    }



    /**
     * Falls back from the story to the source, then to a fixed placeholder, treating null or a
     * single character as absent. For example, a story of "" and a source of "x" both fail and
     * give the placeholder, while a two-character source is shown.
     */
    public final void fillStory(BasicDataBean basicDataBean) {
        String s = basicDataBean.getStory();
        if (s == null || s.length() <= 1) s = basicDataBean.getSource();

        if (s == null || s.length() <= 1)
            tv_home_main.setText("该成语暂无典故。");
        else tv_home_main.setText(s);
    }

    /**
     * Builds one grid cell per title character and pairs each with the next pinyin token. Brackets
     * and the full-width comma are padded into tokens of their own, the text is split on spaces
     * and the first token is dropped. For example, "[yī xīn yī yì]" splits into [, yī, xīn, yī,
     * yì, ], so the cells get yī, xīn, yī and yì, and ] is left over.
     */
    public final void fillPinyinGrid(BasicDataBean basicDataBean) {
        String currentTitle = basicDataBean.getTitle();
        String currentPinyin = basicDataBean.getPinyin();

        // A null or empty title returns here and leaves the previous grid and adapter in place.
        if (currentTitle == null || currentTitle.equals("")) return;

        List<String> pList = new ArrayList<>();
        currentPinyin = currentPinyin.replace("，", " , ").replace("[", "[ ").replace("]", " ]").replace("  ", " ");
        String[] pls = currentPinyin.split(" ");
        if (pls != null && pls.length > 0) for (int i = 1; i < pls.length; i++) {
            pList.add(pls[i]);
        }
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < currentTitle.length(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("word", currentTitle.substring(i, i + 1));
            // When the tokens run out, get(0) throws IndexOutOfBoundsException and the cell gets
            // empty pinyin instead of the whole grid failing.
            try {
                map.put("pinyin", pList.get(0));
                pList.remove(0);
            } catch (Exception e) {
                map.put("pinyin", "");
            }
            dataList.add(map);
        }
        // requireContext() throws once the fragment is detached, so the adapter is built only
        // while an activity is attached.
        if (getActivity() == null) return;
        // Maps the word and pinyin keys, in that order, to the two TextViews of home_title_item.
        SimpleAdapter simplead = new SimpleAdapter(requireContext(), dataList, R.layout.home_title_item, new String[]{"word", "pinyin"}, new int[]{R.id.tv_home_word, R.id.tv_home_pinyin});
        gv_title.setAdapter(simplead);
        // Every cell opens the detail screen for the whole idiom, and position is ignored.
        gv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DetailActivity.start(getContext(), idiom);
            }
        });
        // A transparent selector removes the default press highlight on cells.
        gv_title.setSelector(new ColorDrawable(Color.TRANSPARENT));

    }



    /**
     * Both dismiss helpers do nothing when their layer was never created or is already closed.
     */
    public final void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShow()) {
            errorDialog.dismiss();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each show method puts a new AnyLayer here, and the dismiss helpers act on the current
     * instance.
     */
    public AnyLayer errorDialog, loadingDialog;

    /**
     * Hides the pro button in review state, when ads are off, or when the is_pro preference is
     * true. Nothing in this class makes it visible again, and INVISIBLE keeps its layout space.
     */
    public final void updateProVisibility() {
        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || PreferenceUtil.getBoolean("is_pro", false))
            home_pro.setVisibility(View.INVISIBLE);
    }

    // 加载所有成语并返回一个成语列表
    public final List<String> loadIdioms() {
        // 查询所有HomeIdiomBean对象
        RealmResults<HomeIdiomBean> results = db.where(HomeIdiomBean.class).findAll();
        // 创建一个空的成语列表
        List<String> idioms = new ArrayList<>();
        // 遍历查询结果中的所有HomeIdiomBean对象，获取它们的成语并添加到成语列表中
        for (HomeIdiomBean bean : db.copyFromRealm(results)) {
            // The beans are detached copies made by copyFromRealm. An empty table gives an empty
            // list.
            idioms.add(bean.getIdiom());
        }
        // 返回成语列表
        return idioms;
    }

    // 加载随机成语的方法
    public final void loadRandomIdiom() {
        // 显示加载对话框
        showLoadingDialog();
        // 在主线程中执行任务
        getActivity().runOnUiThread(() -> {
            // 从数据库中获取所有的成语
            List<String> allIdioms = loadIdioms();
            // 用于随机选取成语
            Random r = new Random();
            // 如果成功获取到了成语列表且列表大小大于0
            if (allIdioms != null && allIdioms.size() > 0) {
                // 随机抽取一个成语
                idiom = allIdioms.get(r.nextInt(allIdioms.size()));
                // 请求该成语的数据，结果交给回调处理
                IdiomApi.requestIdiom((BFYBaseActivity) getActivity(), idiom, new HomeIdiomCallback(this));
            }
            // 如果成语列表为空，则关闭对话框
            else {
                // Only the empty-table path closes the loading layer in this method; after a
                // request is sent, the layer stays open. nextInt(size) above picks an index from 0
                // to size - 1, for example 0, 1 or 2 for three idioms.
                dismissLoadingDialog();
            }
        });
    }


    // 设置媒体播放器
    public final void setupMediaPlayer() {
        // 释放上一个视图的播放器，再创建一个新的媒体播放器实例
        if (mediaPlayer != null) {
            // Releasing the old player frees its native resources before the field is overwritten
            // and the old reference is lost.
            mediaPlayer.release();
        }
        // No data source is set here. The completion listener below is what lets the play button
        // work again after each playback.
        mediaPlayer = new MediaPlayer();
        // 设置播放的音频流类型为音乐流
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 设置播放完成的监听器
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 当播放完成时，将播放状态设置为可播放
                canPlay = true;
            }
        });
        // 设置准备完成的监听器
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 该方法留空，没有具体实现
            }
        });
    }


    /**
     * Closes any earlier loading layer first so that at most one is showing. Closing by touching
     * outside and by the back key are both off, so the layer goes away through
     * dismissLoadingDialog.
     */
    public final void showLoadingDialog() {
        dismissLoadingDialog();
        loadingDialog = AnyLayer.with(getContext());
        loadingDialog.contentView(R.layout.dialog_paste);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnClickKeyBack(false);
        loadingDialog.backgroundColorInt(getResources().getColor(R.color.color_black_60));
        loadingDialog.gravity(Gravity.CENTER);
        loadingDialog.animDuration(100L);
        loadingDialog.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View view) {
                return AnimHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimHelper.createZoomAlphaOutAnim(view);
            }
        });
        loadingDialog.bindData(layer -> {
            TextView textView = layer.getView(R.id.tv_loading);
            textView.setText("正在加载中");
        });
        loadingDialog.show();

    }

    // 延迟显示网络错误对话框，点击刷新重新加载成语
    public final void showErrorDialog() {
        // new Handler() uses the calling thread's Looper and runs the block 500 ms later. Any
        // earlier error layer is closed before the new one replaces it.
        new Handler().postDelayed(() -> {
            if (errorDialog != null) {
                dismissErrorDialog();
            }
            errorDialog = AnyLayer.with(getContext());
            errorDialog.contentView(R.layout.dialog_err_web);
            errorDialog.cancelableOnTouchOutside(false);
            errorDialog.cancelableOnClickKeyBack(false);
            errorDialog.backgroundColorInt(getResources().getColor(R.color.color_black_40));
            errorDialog.gravity(Gravity.CENTER);
            errorDialog.animDuration(100L);
            errorDialog.contentAnim(new ErrorDialogAnimator(this));
            // Refresh dismisses this layer and calls loadRandomIdiom, which opens a new loading
            // layer. The close icon only dismisses.
            errorDialog.onClickToDismiss(R.id.tv_err_web_refresh, (layer, view) -> loadRandomIdiom());
            errorDialog.onClickToDismiss(R.id.img_web_close);
            errorDialog.show();
        }, 500L);
    }


    /**
     * INVISIBLE keeps the badge's space when app.initFlag is false.
     */
    public void updateNewUpdateBadge() {
        if (app.initFlag) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    public void onClickBottom(View view) {
        if (!isFastClick()) {
            switch (view.getId()) {
                // Logs an event, then opens the VIP screen with the extra source set to homePage
                // and waits for a result under request code 1002.
                case R.id.home_pro:
                    EventUtil.onEvent(getContext(), "008");
                    Intent intent1 = new Intent(getContext(), BuyVipActivity.class);
                    intent1.putExtra("source", "homePage");
                    startActivityForResult(intent1, 1002);
                    break;

                case R.id.img_home_like:
                    startActivity(new Intent(getContext(), MyLikeActivity.class));
                    break;
                // Starts playback only when canPlay is true and clears it until the completion
                // listener sets it again.
                case R.id.tv_home_pay:
                    if (canPlay) {
                        canPlay = false;
                        mediaPlayer.start();
                    }
                    break;

                case R.id.tv_home_switch:
                    loadRandomIdiom();
                    break;

                case R.id.home_main:
                    DetailActivity.start(getContext(), idiom);
                    break;
                case R.id.search:
                    Intent intent2 = new Intent(view.getContext(), SearchActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.home_set:
                    startActivityForResult(new Intent(getContext(), SetActivity.class), 1002);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs the three visibility checks again on every resume, which picks up flags that
        // changed while another screen was in front.
        super.onResume();
        updateNewUpdateBadge();

        updateRedDot(iv_red);

        updateProVisibility();
    }
}
