/*
 * Shows one idiom. start decides whether the screen opens at all: it spends a free query from
 * preferences, or sends a non-VIP user with none left to the purchase screen. initView reads the
 * idiom, links the four labels and the ViewPager in both directions, and reads the favourite state
 * from the database. It then asks IdiomApi for the data; the title columns and the pager are built
 * only when that answer arrives, so basicData and detailData stay null until then. liked mirrors
 * whether a LikeIdiomBean row for this idiom exists, and at most one MediaPlayer is kept, released
 * on destroy.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.bean.LikeIdiomBean;
import com.teldatro.hslu.ev5.fragment.detail.BasicFragment;
import com.teldatro.hslu.ev5.fragment.detail.ExampleFragment;
import com.teldatro.hslu.ev5.fragment.detail.StoryFragment;
import com.teldatro.hslu.ev5.fragment.detail.SynonymFragment;
import com.teldatro.hslu.ev5.net.IdiomApi;
import com.teldatro.hslu.ev5.net.IdiomCallback;

import idiom.dictionary.app.core.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 成语详情：标题和拼音、四个页签（释义、典故、近反义词、例句）、收藏、发音、分享。
 */
public class DetailActivity extends BaseActivity {
    @BindView(R.id.tv_detail_basic)
    public TextView tv_detail_basic;
    @BindView(R.id.tv_detail_story)
    public TextView tv_detail_story;
    @BindView(R.id.tv_detail_synonym)
    public TextView tv_detail_synonym;
    @BindView(R.id.tv_detail_example)
    public TextView tv_detail_example;
    @BindView(R.id.vp_detail_fragment)
    public ViewPager viewPager;
    @BindView(R.id.img_tab_line)
    public ImageView img_tab_line;
    @BindView(R.id.img_like)
    public ImageView img_like;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.img_detail_pay)
    public ImageView img_detail_pay;
    @BindView(R.id.word_layout)
    public LinearLayout word_layout;
    @BindView(R.id.pinyin_layout)
    public LinearLayout pinyin_layout;
    @BindView(R.id.cl_head)
    public ConstraintLayout cl_head;

    /**
     * The "idiom" extra; it keys the favourite rows, the server request, the share intent and the
     * audio URL.
     */
    public String idiom;
    /**
     * Set only in onSuccess; before that it is null, and a share tap passes that null along.
     */
    public BasicDataBean basicData;
    public DetailDataBean detailData;
    /**
     * Kept in step with the database by toggleLike, which flips it only after its transaction has
     * run.
     */
    public boolean liked;
    /**
     * At most one player at a time; playAudio releases the previous one before making a new one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Kept in pager order, so label i is page i for both click and swipe handling.
     */
    public TextView[] tabs;

    /**
     * Each open spends one free query unless the user is VIP; with none left the VIP purchase
     * opens instead.
     */
    public static void start(Context context, String idiom) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("idiom", idiom);
        if (!PreferenceUtil.getBoolean("is_pro", false)) {
            // A missing value counts as 0. Example: free_times 1 lets this open through and stores
            // 0; the next non-VIP open finds 0 and is redirected.
            int freeTimes = PreferenceUtil.getInt("free_times", 0);
            if (freeTimes > 0) {
                PreferenceUtil.put("free_times", freeTimes - 1);
            } else {
                ToastUtils.showShort("免费查询次数已用完");
                // The whole intent is replaced, so the idiom extra is dropped and BuyVipActivity
                // receives only "source".
                intent = new Intent(context, BuyVipActivity.class);
                intent.putExtra("source", "detailPage");
            }
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        idiom = getIntent().getStringExtra("idiom");
        tabs = new TextView[] { tv_detail_basic, tv_detail_story, tv_detail_synonym, tv_detail_example };
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each listener captures its own page index.
            final int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        // Taps reach selectTab through setCurrentItem, swipes through this listener, so the label
        // colours follow both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Selects page 0 before any adapter exists, so the first label is coloured from the start.
        selectTab(0);
        // Any matching row counts as liked; the detached copy is only checked for emptiness.
        liked = !realm.copyFromRealm(realm.where(LikeIdiomBean.class).equalTo("idiom", idiom).findAll()).isEmpty();
        showLike();
        // img_detail_pay matches none of the first three ids and falls to the last branch, which
        // plays the pronunciation.
        setOnClickListeners(new int[] { R.id.img_detail_back, R.id.img_detail_share, R.id.img_like, R.id.img_detail_pay }, view -> {
            // isFastClick from the base class drops repeated taps.
            if (isFastClick())
                return;
            int id = view.getId();
            if (id == R.id.img_detail_back) {
                finish();
            } else if (id == R.id.img_detail_share) {
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("idiom", idiom);
                intent.putExtra("basicData", basicData);
                startActivity(intent);
            } else if (id == R.id.img_like) {
                toggleLike();
            } else {
                playAudio();
            }
        });
        // The callback runs on the main thread, so it may touch views directly.
        IdiomApi.requestIdiom(this, idiom, new IdiomCallback() {
            @Override
            public void onSuccess(BasicDataBean basic, DetailDataBean detail) {
                basicData = basic;
                detailData = detail;
                // showTitle reads basicData, which is why it and setupPager run only after the
                // answer.
                showTitle();
                setupPager();
            }

            @Override
            public void onError() {
                // The title rows and pager stay empty; nothing retries the request.
                ToastUtils.showShort("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * One column per character, its pinyin syllable above it; commas are dropped from the title.
     */
    public final void showTitle() {
        // The server title is preferred; an empty one falls back to the requested idiom.
        String title = basicData.getTitle().length() > 0 ? basicData.getTitle() : idiom;
        title = title.replace("，", "").replace(",", "");
        // "[ yī yán，sì mǎ ]" -> yī yán sì mǎ, as on the share screen.
        String[] syllables = basicData.getPinyin().replace("，", "  ").replace("[ ", "").replace(" ]", "").replace("[", "").replace("]", "").replace("  ", " ").split(" ");
        List<String> pinyins = new ArrayList<>(Arrays.asList(syllables));
        // Clearing first makes a repeated call rebuild the rows rather than append to them.
        word_layout.removeAllViews();
        pinyin_layout.removeAllViews();
        // Columns follow the characters, not the syllables. Example: a four-character title with
        // three syllables gets an empty cell under the fourth character, and extra syllables are
        // not shown.
        for (int i = 0; i < title.length(); i++) {
            word_layout.addView(cell(title.substring(i, i + 1), 30));
            pinyin_layout.addView(cell(i < pinyins.size() ? pinyins.get(i) : "", 14));
        }
    }

    /**
     * Zero width with weight 1 gives every cell an equal share of its row, so a syllable lines up
     * with its character when both rows hold the same count.
     */
    public final TextView cell(String text, int sp) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setTextColor(getResources().getColor(R.color.color_text));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return textView;
    }

    public final void setupPager() {
        // The order must match tabs: basic, story, synonym, example. Every fragment receives both
        // beans in its arguments.
        final List<Fragment> fragments = Arrays.asList(new BasicFragment(), new StoryFragment(), new SynonymFragment(), new ExampleFragment());
        for (Fragment fragment : fragments) {
            Bundle args = new Bundle();
            args.putSerializable("basicData", basicData);
            args.putSerializable("detailData", detailData);
            fragment.setArguments(args);
        }
        // With four pages, a limit of 3 keeps all of them alive, so switching tabs rebuilds none.
        viewPager.setOffscreenPageLimit(3);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others stay
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above; the adapter asks only when it holds no
                // fragment for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    /**
     * Colours the chosen label and moves the line under it (labels share the width equally).
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.color_main : R.color.color_text));
        }
        img_tab_line.setTranslationX(position * tv_detail_basic.getWidth());
    }

    public final void showLike() {
        img_like.setImageResource(liked ? R.mipmap.detail_like_selected : R.mipmap.detail_like);
    }

    /**
     * Unliking deletes every row with this idiom and liking adds one row, each in its own
     * transaction; the flag and icon change afterwards.
     */
    public final void toggleLike() {
        if (liked) {
            realm.executeTransaction(r -> realm.where(LikeIdiomBean.class).equalTo("idiom", idiom).findAll().deleteAllFromRealm());
        } else {
            realm.executeTransaction(r -> realm.copyToRealm(Collections.singletonList(new LikeIdiomBean(idiom))));
        }
        liked = !liked;
        showLike();
    }

    /**
     * Plays the pronunciation once, as soon as it is prepared.
     */
    public final void playAudio() {
        // Releasing first stops a clip that is still preparing or playing, so taps do not overlap.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        // Playback starts from this callback because prepareAsync returns before the stream is
        // ready.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(IdiomApi.audioUrl(this, idiom));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Only an IOException from setDataSource reaches this toast.
            ToastUtils.showShort("网络连接失败，请稍后重试");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases a player still preparing or playing when the screen closes.
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
