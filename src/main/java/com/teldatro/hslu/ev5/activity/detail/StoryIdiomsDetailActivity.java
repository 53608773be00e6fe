/*
 * Shows a titled, single-column list of idiom strings passed in the title and data extras, and
 * opens DetailActivity for an idiom when its row is tapped. The back button closes the screen, and
 * both tap handlers drop rapid repeat taps through isFastClick.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ps72.ea9.g6y.R;

import lib.idiom.app.core.adapter.StoryIdiomAdapter;
import idiom.dictionary.app.core.base.BaseActivity;

import java.util.List;

public class StoryIdiomsDetailActivity extends BaseActivity {
  @BindView(R.id.rlv_story_detail_data)
  public RecyclerView rlv_story_detail_data;
  
  @BindView(R.id.tv_story_detail_title)
  public TextView tv_story_detail_title;
  
  /**
   * One span in vertical orientation gives a single-column list. The adapter is attached
   * before setData so the first data set is shown.
   */
  public final void initRecyclerView(List<String> idioms) {
    // Declares that content changes do not change the RecyclerView's own size, so it can skip
    // relayout of itself when items change.
    this.rlv_story_detail_data.setHasFixedSize(true);
    this.rlv_story_detail_data.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    StoryIdiomAdapter adapter = new StoryIdiomAdapter(new StoryIdiomAdapter.OnIdiomClickListener() {
          @Override
          public void onIdiomClick(String idiom) {
            if (BaseActivity.isFastClick())
              return; 
            // The tapped idiom string is the only data handed to DetailActivity, with this
            // activity as the context.
            DetailActivity.start(StoryIdiomsDetailActivity.this, idiom);
          }
        });
    this.rlv_story_detail_data.setAdapter(adapter);
    adapter.setData(idioms);
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_story_detail;
  }
  
  @Override
  public void initView(Bundle bundle) {
    String title = getIntent().getStringExtra("title");
    // The raw cast is unchecked; the list is expected to hold idiom strings for the adapter, and a
    // missing extra yields null.
    List data = (List)getIntent().getSerializableExtra("data");
    this.tv_story_detail_title.setText(title);
    initRecyclerView(data);
    setupBackButton();
  }
  
  public void setupBackButton() {
    setOnClickListeners(new int[] { R.id.img_story_detail_back }, new BaseActivity.OnViewClickListener() {
          @Override
          public void onClick(View view) {
            if (BaseActivity.isFastClick())
              return; 
            StoryIdiomsDetailActivity.this.finish();
          }
        });
  }
}
