/*
 * Binds StoryFragment's view fields from the inflated layout and sends taps on the two expand
 * icons to moreSourceData and moreStoryData. The icon fields have names that differ from their
 * ids, so both names appear in the lookup descriptions used for error messages. Every lookup
 * throws an exception if its id is missing or of the wrong type, so the layout must define all
 * eight ids.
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

public class StoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public StoryFragment_ViewBinding(final StoryFragment storyFragment, View view) {
        storyFragment.tv_source = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tv_source'", TextView.class);
        storyFragment.tv_story = Utils.findRequiredViewAsType(view, R.id.tv_story, "field 'tv_story'", TextView.class);

        // Field img_source is bound to id img_source_pop. Its clicks go to moreSourceData,
        // which toggles the source text.
        View sourcePop = Utils.findRequiredView(view, R.id.img_source_pop, "field 'img_source' and method 'moreSourceData'");
        // Casting the same View instance that receives the listener keeps the field and the click
        // target identical.
        storyFragment.img_source = Utils.castView(sourcePop, R.id.img_source_pop, "field 'img_source'", ImageView.class);
        // The debouncing listener ignores a second tap delivered before the first is processed, so
        // one tap advances the click counter once.
        sourcePop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                storyFragment.moreSourceData(v);
            }
        });

        // Field img_story is bound to id img_story_pop. Its clicks go to moreStoryData, which
        // toggles the story text.
        View storyPop = Utils.findRequiredView(view, R.id.img_story_pop, "field 'img_story' and method 'moreStoryData'");
        storyFragment.img_story = Utils.castView(storyPop, R.id.img_story_pop, "field 'img_story'", ImageView.class);
        storyPop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                storyFragment.moreStoryData(v);
            }
        });

        // These lookups come after the listeners, but the handlers need scroll_basic, and it is
        // assigned before the constructor returns and so before any click can be delivered.
        storyFragment.scroll_basic = Utils.findRequiredViewAsType(view, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
        storyFragment.none_data = Utils.findRequiredViewAsType(view, R.id.tv_none_data, "field 'none_data'", TextView.class);
        storyFragment.tv_source_title = Utils.findRequiredViewAsType(view, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
        storyFragment.tv_story_title = Utils.findRequiredViewAsType(view, R.id.tv_story_title, "field 'tv_story_title'", TextView.class);
    }

    /**
     * Empty: the fields and listeners remain in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
