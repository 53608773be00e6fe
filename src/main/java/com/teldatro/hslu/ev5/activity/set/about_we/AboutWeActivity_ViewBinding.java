/*
 * Wires AboutWeActivity to its inflated layout by assigning its five view fields from source by
 * id. It also attaches a click listener to six ids, all of which forward to target.goToPage, which
 * switches on the id. iv_red is fetched with findRequiredView and kept as a plain View, matching
 * the field's type, while the other fields are cast to their declared widget types. The
 * required-view helpers throw when an id is absent, naming the field or method.
 */
package com.teldatro.hslu.ev5.activity.set.about_we;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
        target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
        target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
        target.iv_red = Utils.findRequiredView(source, R.id.iv_red, "field 'iv_red'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", ConstraintLayout.class);
        // Each row gets its own DebouncingOnClickListener, but the instances share one enabled
        // flag, so only the first of near-simultaneous taps across these rows reaches goToPage.
        View viewline_update = Utils.findRequiredView(source, R.id.line_update, "method 'goToPage'");
        viewline_update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
        View viewline_call_we = Utils.findRequiredView(source, R.id.line_call_we, "method 'goToPage'");
        viewline_call_we.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
        View viewline_use_clause = Utils.findRequiredView(source, R.id.line_use_clause, "method 'goToPage'");
        viewline_use_clause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
        View viewline_policy = Utils.findRequiredView(source, R.id.line_policy, "method 'goToPage'");
        viewline_policy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
        View viewline_attention = Utils.findRequiredView(source, R.id.line_attention, "method 'goToPage'");
        viewline_attention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
        // The back arrow is bound only for its click and has no field; goToPage finishes the
        // activity for it.
        View viewimg_set_back = Utils.findRequiredView(source, R.id.img_set_back, "method 'goToPage'");
        viewimg_set_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToPage(v);
            }
        });
    }

    /**
     * Empty: the fields and listeners set in the constructor stay in place after unbind.
     */
    public void unbind() {
    }
}
