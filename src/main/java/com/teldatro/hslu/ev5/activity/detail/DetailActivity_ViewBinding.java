/*
 * Binds the views of a DetailActivity layout to its fields, looking each one up by resource id
 * under the given root view. Every lookup is required: if a view is missing or has another type,
 * ButterKnife's Utils throws an IllegalStateException whose message names the field from the
 * quoted description string. The constructor does all the work in one pass, so it must run after
 * the layout is inflated and on the UI thread.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    target.tv_detail_basic = Utils.findRequiredViewAsType(source, R.id.tv_detail_basic, "field 'tv_detail_basic'", TextView.class);
    target.tv_detail_story = Utils.findRequiredViewAsType(source, R.id.tv_detail_story, "field 'tv_detail_story'", TextView.class);
    target.tv_detail_synonym = Utils.findRequiredViewAsType(source, R.id.tv_detail_synonym, "field 'tv_detail_synonym'", TextView.class);
    target.tv_detail_example = Utils.findRequiredViewAsType(source, R.id.tv_detail_example, "field 'tv_detail_example'", TextView.class);
    // The ViewPager field is filled from the vp_detail_fragment id, so renaming either the field
    // or the id means updating this line as well.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
    target.img_tab_line = Utils.findRequiredViewAsType(source, R.id.img_tab_line, "field 'img_tab_line'", ImageView.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.img_detail_pay = Utils.findRequiredViewAsType(source, R.id.img_detail_pay, "field 'img_detail_pay'", ImageView.class);
    target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);
    target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
    target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
  }
  
  /**
   * The body is empty, so the target's fields keep their views after unbinding.
   */
  public void unbind() {}
}
