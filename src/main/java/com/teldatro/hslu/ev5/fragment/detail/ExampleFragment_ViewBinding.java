/*
 * Assigns ExampleFragment's six view fields from the inflated layout by id, and each lookup throws
 * an exception naming the field when the id is missing or has another type. No click handlers are
 * attached here.
 */
package com.teldatro.hslu.ev5.fragment.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class ExampleFragment_ViewBinding implements Unbinder {
    @UiThread
    public ExampleFragment_ViewBinding(ExampleFragment exampleFragment, View view) {
        exampleFragment.tv_example = Utils.findRequiredViewAsType(view, R.id.tv_example, "field 'tv_example'", TextView.class);
        exampleFragment.scroll_basic = Utils.findRequiredViewAsType(view, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        exampleFragment.tv_grammar = Utils.findRequiredViewAsType(view, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
        exampleFragment.tv_none_data = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
        exampleFragment.tv_example_title = Utils.findRequiredViewAsType(view, R.id.tv_example_title, "field 'tv_example_title'", TextView.class);
        exampleFragment.tv_grammar_title = Utils.findRequiredViewAsType(view, R.id.tv_grammar_title, "field 'tv_grammar_title'", TextView.class);
    }

    /**
     * Empty, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
