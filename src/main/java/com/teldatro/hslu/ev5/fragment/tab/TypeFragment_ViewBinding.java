package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ps72.ea9.g6y.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import e.b.c_2;

import f.q.a.a.e.i_2;

/**
 * Binds TypeFragment's four view fields and adds no click listeners. mRefreshLayout is bound as
 * i_2, so a change to that field's type must be made here as well.
 */
public class TypeFragment_ViewBinding implements Unbinder {


    @UiThread
    public TypeFragment_ViewBinding(final TypeFragment target, View source) {
        target.mSectionLayout = c_2.b(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        target.mRecyclerViewRight = c_2.b(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.tv_type_title = c_2.b(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
        target.mRefreshLayout = c_2.b(source, R.id.refreshLayout, "field 'mRefreshLayout'", i_2.class);

    }


}
