/*
 * Looks up the ten views MainActivity uses by their ids in the given root view and stores each one
 * in the matching public field of the target. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has another type, so the layout has to contain all ten.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.item_home = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'item_home'", ImageView.class);
        target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", ImageView.class);
        target.item_source = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'item_source'", ImageView.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
        target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
        target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
        // The id tv_rote fills the field tv_Rote, whose capital R is the name MainActivity reads.
        target.tv_Rote = Utils.findRequiredViewAsType(source, R.id.tv_rote, "field 'tv_Rote'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
