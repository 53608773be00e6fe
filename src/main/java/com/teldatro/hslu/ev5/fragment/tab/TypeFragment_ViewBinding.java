package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Binds TypeFragment's four view fields and adds no click listeners. mRefreshLayout is bound as
 * RefreshLayout, so a change to that field's type must be made here as well.
 */
public class TypeFragment_ViewBinding implements Unbinder {


    @UiThread
    public TypeFragment_ViewBinding(final TypeFragment target, View source) {
        target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

    }



    @Override
    public void unbind() {
    }
}
