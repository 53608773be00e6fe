/*
 * Fills the four bound view fields of a ShareActivity from the inflated root by id. ButterKnife's
 * Utils throws when a view is absent or has another type.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    target.cl_share_main = Utils.findRequiredViewAsType(source, R.id.cl_share_main, "field 'cl_share_main'", ConstraintLayout.class);
    // The RecyclerView comes from the rlv_share id, even though the field is named
    // recycler_share_title.
    target.recycler_share_title = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'recycler_share_title'", RecyclerView.class);
    target.tv_share_data = Utils.findRequiredViewAsType(source, R.id.tv_share_data, "field 'tv_share_data'", TextView.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
  }
  
  public void unbind() {}
}
