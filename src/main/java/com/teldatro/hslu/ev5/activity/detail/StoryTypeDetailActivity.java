/*
 * Lists idiom-story categories from the data extra, each row showing the category title and a
 * count label, and opens a list of that category's idioms when a row is tapped. A tap stores the
 * chosen title and its idiom list in fields, then posts message 1 to the handler field. The
 * handler installed in initView reads those fields and starts StoryIdiomsDetailActivity with them
 * as extras. The handler is replaced after initTypeList runs, which works because the click
 * listener reads the field only when a tap happens.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.ps72.ea9.g6y.R;

import lib.common.app.activity.ActivityStack;
import lib.idiom.app.core.adapter.StoryTypeAdapter;
import idiom.dictionary.app.core.base.BaseActivity;
import lib.idiom.app.core.util.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryTypeDetailActivity extends BaseActivity {
  /**
   * Starts empty and is replaced on each tap by the matching category's list; if no title matches,
   * the previous list is kept.
   */
  public List<String> idiomList = new ArrayList<>();
  
  @BindView(R.id.rlv_story_detail_data)
  public RecyclerView rlv_story_detail_data;
  
  public String selectedTitle;
  
  @BindView(R.id.tv_story_detail_title)
  public TextView tv_story_detail_title;
  
  /**
   * A placeholder until initView installs the subclass that handles messages.
   */
  public Handler handler = new Handler();
  
  /**
   * These static accessors give the anonymous listener and the handler access to the fields.
   */
  public static String getSelectedTitle(StoryTypeDetailActivity activity) {
    return activity.selectedTitle;
  }
  
  public static String setSelectedTitle(StoryTypeDetailActivity activity, String title) {
    activity.selectedTitle = title;
    return title;
  }
  
  public static List setIdiomList(StoryTypeDetailActivity activity, List idioms) {
    activity.idiomList = idioms;
    return idioms;
  }
  
  public static List getIdiomList(StoryTypeDetailActivity activity) {
    return activity.idiomList;
  }
  
  public static Handler getHandler(StoryTypeDetailActivity activity) {
    return activity.handler;
  }
  
  public final void initTypeList(List<IdiomTypeBean.IdiomCatesBean> categories) {
    List<String> titles = new ArrayList<>();
    List<String> counts = new ArrayList<>();
    // A null or empty list leaves the RecyclerView without an adapter or a layout manager.
    if (categories != null && categories.size() != 0) {
      for (IdiomTypeBean.IdiomCatesBean category : categories) {
        String title = category.getTitle();
        // The label is the category's idiom count, formatted by NumberUtils, followed by a fixed
        // suffix, so getIdiom must not return null.
        String count = NumberUtils.formatNumber(category.getIdiom().size()) + "个典故";
        titles.add(title);
        counts.add(count);
      } 
      StoryTypeAdapter adapter = new StoryTypeAdapter(new StoryTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(String title) {
              if (BaseActivity.isFastClick())
                return; 
              StoryTypeDetailActivity.setSelectedTitle(StoryTypeDetailActivity.this, title);
              // When titles are duplicated, the list of the last matching category wins.
              for (IdiomTypeBean.IdiomCatesBean category : categories) {
                if (title.equals(category.getTitle()))
                  StoryTypeDetailActivity.setIdiomList(StoryTypeDetailActivity.this, category.getIdiom()); 
              } 
              Message message = new Message();
              message.what = 1;
              StoryTypeDetailActivity.getHandler(StoryTypeDetailActivity.this).sendMessage(message);
            }
          });
      this.rlv_story_detail_data.setHasFixedSize(true);
      this.rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
      this.rlv_story_detail_data.setAdapter(adapter);
      adapter.setData(titles, counts);
    } 
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_stroy_type_detail;
  }
  
  @Override
  public void initView(Bundle bundle) {
    String title = getIntent().getStringExtra("title");
    // The data extra is cast unchecked and is expected to be a list of IdiomCatesBean, or null
    // when absent.
    List data = (List)getIntent().getSerializableExtra("data");
    this.tv_story_detail_title.setText(title);
    initTypeList(data);
    setupBackButton();
    // Message 1 opens the idioms of the selected category, unless that screen is already on top.
    this.handler = new Handler() {
        @Override
        @SuppressLint({"HandlerLeak"})
        public void handleMessage(Message message) {
          if (message.what == 1) {
            // Skips the launch when the idiom list screen is already on top, so queued taps do not
            // open it twice.
            if (ActivityStack.getTopActivity() instanceof StoryIdiomsDetailActivity)
              return; 
            Intent intent = new Intent(StoryTypeDetailActivity.this, StoryIdiomsDetailActivity.class);
            intent.putExtra("title", StoryTypeDetailActivity.getSelectedTitle(StoryTypeDetailActivity.this));
            // The cast throws ClassCastException unless the stored list is Serializable at
            // runtime.
            intent.putExtra("data", (Serializable)StoryTypeDetailActivity.getIdiomList(StoryTypeDetailActivity.this));
            StoryTypeDetailActivity.this.startActivity(intent);
          } 
        }
      };
  }
  
  public void setupBackButton() {
    setOnClickListeners(new int[] { R.id.img_story_detail_back }, new BaseActivity.OnViewClickListener() {
          @Override
          public void onClick(View view) {
            if (BaseActivity.isFastClick())
              return; 
            StoryTypeDetailActivity.this.finish();
          }
        });
  }
}
