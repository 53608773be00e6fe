/*
 * Lists idiom categories. Once the fragment is attached, initView asks IdiomApi.requestIdiomTypes
 * for them, and the callback stores a non-empty result in categories and builds a single-column
 * vertical list backed by a SourceAdapter. An empty result leaves the RecyclerView without an
 * adapter.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.teldatro.hslu.ev5.adapter.SourceAdapter;
import frame.base.app.core.fragment.BaseFragment;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.teldatro.hslu.ev5.net.IdiomApi;
import com.teldatro.hslu.ev5.net.IdiomTypeCallback;
import com.ps72.ea9.g6y.R;

import java.util.List;

public class SourceFragment extends BaseFragment {

    @BindView(R.id.tv_source_title)
    public TextView tv_source_title;
    /**
     * Set only by the callback in loadCategories and read by buildRecyclerView.
     */
    public List<IdiomTypeBean.IdiomTotalBean> categories;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!isAdded() || getActivity() == null) return;
        loadCategories();
    }

    public final void loadCategories() {
        // The host activity is cast to BFYBaseActivity, so it must be one.
        IdiomApi.requestIdiomTypes((BFYBaseActivity) getActivity(), getContext(), new IdiomTypeCallback() {
            @Override
            public void onResult(List<IdiomTypeBean.IdiomTotalBean> datas) {
                if (datas.size() > 0) {

                    categories = datas;

                    buildRecyclerView();
                }
            }
        });
    }


    @BindView(R.id.rlv_story_main)
    public RecyclerView recyclerView;

    /**
     * Creates a new adapter on each call and passes it the data after attaching it. A
     * StaggeredGridLayoutManager with one span lays the items out as a plain vertical list.
     */
    public final void buildRecyclerView() {
        SourceAdapter adapter = new SourceAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setData(categories);

    }
}
