/*
 * Binds SourceFragment's RecyclerView and title TextView by id, and throws if either is missing or
 * has another type. No click listeners are added, and unbind does nothing.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;

import butterknife.internal.Utils;

public class SourceFragment_ViewBinding implements Unbinder {

    @UiThread
    public SourceFragment_ViewBinding(SourceFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_story_main, "field 'recyclerView'", RecyclerView.class);
        target.tv_source_title = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
