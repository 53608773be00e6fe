/*
 * Fills MyLikeActivity's list, empty-label and clear-button fields from the given root view by id.
 * Each lookup fails when the view is missing or has another type, and unbind leaves the fields
 * set.
 */
package com.teldatro.hslu.ev5.activity.like;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.internal.Utils;

public class MyLikeActivity_ViewBinding implements Unbinder {
    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity activity, View view) {
        activity.rv_like = Utils.findRequiredViewAsType(view, R.id.rv_like, "field 'rv_like'", SwipeRecyclerView.class);
        activity.tv_like_none = Utils.findRequiredViewAsType(view, R.id.tv_like_none, "field 'tv_like_none'", TextView.class);
        activity.tv_like_clean = Utils.findRequiredViewAsType(view, R.id.tv_like_clean, "field 'tv_like_clean'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
