/*
 * Connects BasicFragment's public view fields to the views of its inflated layout by id, and
 * routes taps on the two expand icons to moreInterpretationData and moreExplainData. Each lookup
 * throws an exception naming the field when the id is absent or the view has the wrong type, so
 * the layout must contain every id listed here.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class BasicFragment_ViewBinding implements Unbinder {
    @UiThread
    public BasicFragment_ViewBinding(final BasicFragment basicFragment, View view) {
        basicFragment.tv_interpretation = Utils.findRequiredViewAsType(view, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
        basicFragment.scroll_basic = Utils.findRequiredViewAsType(view, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        basicFragment.tv_explain = Utils.findRequiredViewAsType(view, R.id.tv_explain, "field 'tv_explain'", TextView.class);

        // The icon is looked up once as a plain View so the same instance can be cast into the
        // field and also receive the click listener. The description string names both uses for
        // the error message.
        View interpretationPop = Utils.findRequiredView(view, R.id.img_interpretation_pop, "field 'img_interpretation_pop' and method 'moreInterpretationData'");
        basicFragment.img_interpretation_pop = Utils.castView(interpretationPop, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so one tap toggles the block once.
        interpretationPop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basicFragment.moreInterpretationData(v);
            }
        });

        View explainPop = Utils.findRequiredView(view, R.id.img_explain_pop, "field 'img_explain_pop' and method 'moreExplainData'");
        basicFragment.img_explain_pop = Utils.castView(explainPop, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
        explainPop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                basicFragment.moreExplainData(v);
            }
        });

        basicFragment.none_data = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'none_data'", TextView.class);
        basicFragment.tv_interpretation_tile = Utils.findRequiredViewAsType(view, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
        basicFragment.tv_explain_title = Utils.findRequiredViewAsType(view, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
    }

    /**
     * Does nothing: the fragment's view fields and click listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
