/*
 * Binds the same two ids as the idiom list screen, tv_story_detail_title and
 * rlv_story_detail_data, into a StoryTypeDetailActivity. A missing or mistyped view makes
 * ButterKnife's Utils throw during construction.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.Utils;

public class StoryTypeDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public StoryTypeDetailActivity_ViewBinding(StoryTypeDetailActivity target, View source) {
    target.tv_story_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_story_detail_title, "field 'tv_story_detail_title'", TextView.class);
    target.rlv_story_detail_data = Utils.findRequiredViewAsType(source, R.id.rlv_story_detail_data, "field 'rlv_story_detail_data'", RecyclerView.class);
  }
  
  public void unbind() {}
}
