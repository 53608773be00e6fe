/*
 * Shows an idiom's source and story as two collapsible text blocks, taken from the basic bean in
 * the fragment arguments. initView fills the texts through showContent, and then checkEllipsis
 * waits 30 ms for layout and shows each expand icon only if its text is truncated. The icon
 * handlers, wired by the generated binding, switch between 5 and 200 lines using a per-block click
 * counter whose parity holds the state.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.ps72.ea9.g6y.R;

import frame.base.app.core.fragment.BaseFragment;

/**
 * 详情页面 -- 故事和出处界面
 */
public class StoryFragment extends BaseFragment {
    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_story)
    public TextView tv_story;
    @BindView(R.id.img_source_pop)
    public ImageView img_source;
    @BindView(R.id.img_story_pop)
    public ImageView img_story;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.tv_source_title)
    public TextView tv_source_title;
    @BindView(R.id.tv_story_title)
    public TextView tv_story_title;

    /**
     * An even count means collapsed. Each click increments the counter, so the next click reverses
     * the state.
     */
    public int sourceClickCount = 0;
    public int storyClickCount = 0;
    /**
     * Default bean. An arguments Bundle lacking the key replaces it with null, which showContent
     * handles by leaving both texts empty.
     */
    public BasicDataBean basicData = new BasicDataBean();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra!=null){
            basicData = (BasicDataBean)extra.getSerializable("basicData");
        }
        showContent(basicData);
        checkEllipsis();
    }


    /**
     * 填充内容，处理数据
     */
    public void showContent(BasicDataBean basicData){
        String source = "",story = "";
        if (basicData != null) {
            // Each full stop followed by a space becomes a full stop and a line break.
            source = basicData.getSource().replace("。 ", "。\n");
            story = basicData.getStory().replace("。 ", "。\n");
        }
        // Texts shorter than two characters get a placeholder, and their expand icon is hidden.
        if (source != null && source.length() > 1) {
            tv_source.setText(source);
        } else {
            tv_source.setText("暂无该成语的出处");
            img_source.setVisibility(View.GONE);
        }
        if (story != null && story.length() > 1) {
            tv_story.setText(story);
        } else {
            tv_story.setText("暂无该成语的典故");
            img_story.setVisibility(View.GONE);
        }


        // The scroll area is replaced by the empty-data view only when both texts are exactly
        // empty.
        if ( source.length() <= 0 && story.length() <= 0 ) {
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }


    }

    /**
     * 检查文本是否需要省略号显示展开按钮
     */
    public final void checkEllipsis() {
        // 使用post等待UI布局完成后再获取Layout
        new Handler().postDelayed(() -> {
            // A null layout means the view has not been laid out yet, and its icon then keeps its
            // earlier visibility.
            Layout layoutStory = tv_story.getLayout();
            Layout layoutSource = tv_source.getLayout();

            // 检查出处文本
            if (layoutSource != null) {
                int lines = layoutSource.getLineCount();
                Log.d("sss",lines+" ");
                // A positive ellipsis count on the last line means the line limit cut the text
                // off.
                if (lines > 0 && layoutSource.getEllipsisCount(lines - 1) > 0) {

                    img_source.setVisibility(View.VISIBLE);
                } else {

                    img_source.setVisibility(View.GONE);
                }
            }

            // 检查典故文本
            if (layoutStory != null) {
                int lines = layoutStory.getLineCount();
                Log.d("sss",lines+" ");
                if (lines > 0 && layoutStory.getEllipsisCount(lines - 1) > 0) {
                    img_story.setVisibility(View.VISIBLE);
                } else {
                    img_story.setVisibility(View.GONE);
                }
            }
        }, 30); // 延迟30毫秒确保布局完成
    }

    @OnClick
    public void moreStoryData(View view) {

        // The pivot is centred so the arrow turns in place. Only the line limit changes here, and
        // the text set by showContent stays as it is.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        // Count 0 expands to 200 lines and turns the arrow 180 degrees, and count 1 restores 5
        // lines and 0 degrees. The pattern then repeats.
        if (storyClickCount % 2 == 0) {
            tv_story.setMaxLines(200);
            view.setRotation(180);
        } else {
            tv_story.setMaxLines(5);
            view.setRotation(0);
        }
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        storyClickCount++;

    }

    /**
     * The same toggle for the source block, driven by sourceClickCount.
     */
    @OnClick
    public void moreSourceData(View view) {

        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        if (sourceClickCount % 2 == 0) {
            tv_source.setMaxLines(200);
            view.setRotation(180);
        } else {
            tv_source.setMaxLines(5);
            view.setRotation(0);
        }
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        sourceClickCount++;


    }
}
