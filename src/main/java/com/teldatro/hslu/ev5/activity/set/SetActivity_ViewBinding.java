/*
 * Connects SetActivity to its inflated layout. Each annotated field is looked up by id in source
 * and assigned, and every clickable row plus the back arrow gets a listener that forwards to
 * target.clickView. Because clickView switches on view.getId(), the six ids wired here are exactly
 * the cases it handles. Lookups use ButterKnife's required-view helpers, which throw if an id is
 * missing from the layout or a view has the wrong type, naming the field or method in the message.
 */
package com.teldatro.hslu.ev5.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps72.ea9.g6y.R;

public class SetActivity_ViewBinding implements Unbinder {
    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
        target.tv_set_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_set_user'", TextView.class);
        target.tv_set_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_set_good'", TextView.class);
        target.tv_set_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_set_share'", TextView.class);
        target.tv_set_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_set_about'", TextView.class);
        // cl_vip_main is fetched once as a plain View so the same instance serves as both the
        // ConstraintLayout field and the click target; castView then checks its type.
        View viewcl_vip_main = Utils.findRequiredView(source, R.id.cl_vip_main, "field 'cl_vip_main' and method 'clickView'");
        target.cl_vip_main = Utils.castView(viewcl_vip_main, R.id.cl_vip_main, "field 'cl_vip_main'", ConstraintLayout.class);
        // DebouncingOnClickListener instances share one enabled flag, so after a click on any
        // bound view, further clicks are dropped until a re-enable posted to the view's queue
        // runs. This adds to the isFastClick check inside clickView.
        viewcl_vip_main.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        View viewline_user = Utils.findRequiredView(source, R.id.line_user, "method 'clickView'");
        viewline_user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View viewline_good = Utils.findRequiredView(source, R.id.line_good, "method 'clickView'");
        viewline_good.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View viewline_share = Utils.findRequiredView(source, R.id.line_share, "method 'clickView'");
        viewline_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View viewline_about = Utils.findRequiredView(source, R.id.line_about, "method 'clickView'");
        viewline_about.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // img_set_back has no field; it is bound only so its click reaches clickView, which
        // finishes the activity.
        View viewimg_set_back = Utils.findRequiredView(source, R.id.img_set_back, "method 'clickView'");
        viewimg_set_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Nothing is released here: the fields keep their views and the listeners stay attached after
     * unbind.
     */
    public void unbind() {
    }
}
