/*
 * Shows an idiom's basic interpretation and its explanation as two text blocks, each with an arrow
 * icon that expands or collapses the block. initView reads two serializable beans from the
 * fragment arguments. showContent then fills the text views or placeholders, and checkEllipsis
 * waits briefly for layout and shows each icon only when its text is cut off. The click handlers
 * change the line limit. The interpretation and explain strings and the two click counters are
 * shared between filling and toggling, so showContent must run before any toggle.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.ps72.ea9.g6y.R;

import frame.base.app.core.fragment.BaseFragment;
import frame.base.app.core.util.TextViewUtil;
import idiom.dictionary.app.core.base.BaseActivity.OnViewClickListener;

public class BasicFragment extends BaseFragment {
    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_explain)
    public TextView tv_explain;
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;
    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    @BindView(R.id.tv_interpretation_tile)
    public TextView tv_interpretation_tile;
    @BindView(R.id.tv_explain_title)
    public TextView tv_explain_title;

    /**
     * Click counters whose parity holds each block's state: an even count means collapsed, so the
     * next click expands, and an odd count means expanded. They are only ever incremented.
     */
    public int interpretationClickCount = 0;
    public int explainClickCount = 0;

    /**
     * Defaults used when the fragment has no arguments. An arguments Bundle that lacks these keys
     * replaces them with null, which showContent's null checks tolerate.
     */
    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    /**
     * Processed texts are kept here after showContent so the toggle handlers can re-apply them
     * without reading the beans again.
     */
    public String interpretation = "";
    public String explain = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra != null) {
            basicData = (BasicDataBean)extra.getSerializable("basicData");
            detailData = (DetailDataBean) extra.getSerializable("detailData");
        }
        // The order matters: the text must be set before checkEllipsis measures it, and the
        // listeners are attached last.
        showContent(basicData,detailData);
        checkEllipsis();
        setupClickListeners();
    }

    /**
     * 填充内容，处理数据
     */
    public void showContent(BasicDataBean basicData, DetailDataBean detailData) {
        if(basicData !=null){
            // Moves the text after each full stop that is followed by a space onto a new line, so
            // "A。 B" becomes "A。\nB".
            interpretation = basicData.getInterpretation().replace("。 ", "。\n");
        }
        if(detailData !=null){
            explain = detailData.getExplain().replace("。 ", "。\n");
        }

        // Text of length 0 or 1 counts as absent, so a placeholder is shown and the expand icon is
        // hidden. The whole-page empty view below needs both texts to be exactly empty, so a
        // one-character text shows a placeholder without the empty view.
        if (interpretation != null && interpretation.length() > 1) {
            TextViewUtil.setText(tv_interpretation, interpretation);
        } else {
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }
        if (explain != null && explain.length() > 1) {
            TextViewUtil.setText(tv_explain, explain);
        } else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }

        if ( interpretation.length() <= 0 && explain.length() <= 0 ) {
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
            // Runs 100 ms later on the looper of the thread that created the Handler. getLayout is
            // null until the view has been laid out, and in that case the icon keeps the
            // visibility showContent gave it.
            Layout layoutInterpretation = tv_interpretation.getLayout();
            Layout layoutExplain = tv_explain.getLayout();

            // 检查基本释义文本
            if (layoutInterpretation != null) {
                int lines = layoutInterpretation.getLineCount();
                // The last line's ellipsis count is positive only when the line limit truncated
                // the text, so the icon appears only for text that does not fit.
                if (lines > 0 && layoutInterpretation.getEllipsisCount(lines - 1) > 0) {

                    img_interpretation_pop.setVisibility(View.VISIBLE);
                } else {

                    img_interpretation_pop.setVisibility(View.GONE);
                }
            }

            // 检查解释文本
            if (layoutExplain != null) {
                int lines = layoutExplain.getLineCount();
                if (lines > 0 && layoutExplain.getEllipsisCount(lines - 1) > 0) {
                    img_explain_pop.setVisibility(View.VISIBLE);
                } else {
                    img_explain_pop.setVisibility(View.GONE);
                }
            }
        }, 100); // 延迟100毫秒确保布局完成
    }
    public final void setupClickListeners() {
        // Registers one listener for both icons through the base class. It branches on the view id
        // and performs the same toggle as moreExplainData and moreInterpretationData.
        setClickListeners(new int[]{ R.id.img_interpretation_pop,R.id.img_explain_pop}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.img_explain_pop){

                    // The pivot sits at the icon's centre so the 180-degree rotation flips the
                    // arrow in place.
                    v.setPivotX(v.getWidth() / 2);
                    v.setPivotY(v.getHeight() / 2);

                    // An even count expands to 200 lines and turns the arrow, and an odd count
                    // collapses back to 5 lines. For example, counts 0 and 1 give expand and then
                    // collapse, and count 2 expands again.
                    if (explainClickCount % 2 == 0) {
                        tv_explain.setMaxLines(200);
                        TextViewUtil.setText(tv_explain, explain);
                        v.setRotation(180);
                    } else {
                        tv_explain.setMaxLines(5);
                        TextViewUtil.setText(tv_explain, explain);
                        v.setRotation(0);
                    }
                    scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
                    explainClickCount++;

                } else if (viewId==R.id.img_interpretation_pop) {

                    v.setPivotX(v.getWidth() / 2);
                    v.setPivotY(v.getHeight() / 2);

                    if (interpretationClickCount % 2 == 0) {
                        tv_interpretation.setMaxLines(200);
                        TextViewUtil.setText(tv_interpretation, interpretation);
                        v.setRotation(180);
                    } else {
                        tv_interpretation.setMaxLines(5);
                        TextViewUtil.setText(tv_interpretation, interpretation);
                        v.setRotation(0);
                    }
                    scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
                    interpretationClickCount++;

                }
            }
        });
    }
    /**
     * The same toggle for the explanation block, applied to the clicked icon passed as view. It
     * shares explainClickCount with the listener above, so both paths advance one state.
     */
    @OnClick()
    public void moreExplainData(View view) {

        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        if (explainClickCount % 2 == 0) {
            tv_explain.setMaxLines(200);
            TextViewUtil.setText(tv_explain, explain);
            view.setRotation(180);
        } else {
            tv_explain.setMaxLines(5);
            TextViewUtil.setText(tv_explain, explain);
            view.setRotation(0);
        }
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        explainClickCount++;


    }

    /**
     * The same toggle for the interpretation block, sharing interpretationClickCount with the
     * id-based listener.
     */
    @OnClick()
    public void moreInterpretationData(View view) {

        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);

        if (interpretationClickCount % 2 == 0) {
            tv_interpretation.setMaxLines(200);
            TextViewUtil.setText(tv_interpretation, interpretation);
            view.setRotation(180);
        } else {
            tv_interpretation.setMaxLines(5);
            TextViewUtil.setText(tv_interpretation, interpretation);
            view.setRotation(0);
        }
        scroll_basic.scrollTo(view.getScrollX(), view.getScrollY());
        interpretationClickCount++;


    }




}
