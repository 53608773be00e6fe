/*
 * Two-pane browser of idiom types. loadTypes turns each total from IdiomApi into a sticky QMUI
 * section, with a header TypeModel for the total and an item TypeModel per category, and selects
 * the first category of the first total. The shared field selected links both panes. select sets
 * it, redraws the left list so TypeAdapter can colour the chosen row, and hands its idioms to the
 * right adapter. Tapping an idiom calls DetailActivity.start. The first load and every
 * pull-to-refresh both go through loadTypes.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.ps72.ea9.g6y.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.teldatro.hslu.ev5.net.IdiomApi;

import frame.base.app.core.fragment.BaseFragment;
import lib.idiom.app.core.adapter.StoryIdiomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Type tab: the idiom totals as sticky sections of their categories on the left, the chosen
 * category's idioms on the right. Pulling the right list reloads from the server.
 */
public class TypeFragment extends BaseFragment {
    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.rlv_right)
    public RecyclerView mRecyclerViewRight;
    @BindView(R.id.tv_type_title)
    public TextView tv_type_title;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    /**
     * Right pane; its click callback receives the idiom text.
     */
    public StoryIdiomAdapter idiomAdapter;
    /**
     * Left pane; an inner class so its binding can compare each row with selected.
     */
    public TypeAdapter typeAdapter;
    /** The category whose idioms show on the right. */
    public TypeModel selected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        typeAdapter = new TypeAdapter();
        // Decides what a left tap does. loadMore stays empty because all sections arrive in one
        // answer.
        typeAdapter.setCallback(new QMUIStickySectionAdapter.Callback<TypeModel, TypeModel>() {
            @Override
            public void loadMore(QMUISection<TypeModel, TypeModel> section, boolean loadBefore) {
            }

            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                TypeModel category = typeAdapter.getSectionItem(position);
                // headers are not categories
                if (category != null) {
                    select(category);
                }
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }
        });
        mSectionLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mSectionLayout.setAdapter(typeAdapter);
        // Repeated taps are dropped. The rest go through DetailActivity.start, so a non-VIP may
        // land on the purchase screen instead.
        idiomAdapter = new StoryIdiomAdapter(idiom -> {
            if (isFastClick()) {
                return;
            }
            DetailActivity.start(getContext(), idiom);
        });
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewRight.setAdapter(idiomAdapter);
        // A refresh rebuilds everything, so the selection returns to the first category.
        mRefreshLayout.setOnRefreshListener(layout -> loadTypes());
        loadTypes();
    }

    /**
     * Asks the server for the types. An empty answer (server down) leaves the lists as they were.
     */
    public final void loadTypes() {
        // The host activity must be a BFYBaseActivity, or this cast throws.
        IdiomApi.requestIdiomTypes((BFYBaseActivity) getActivity(), getContext(), datas -> {
            // Called on every answer, empty or not, so the refresh indicator always stops.
            mRefreshLayout.finishRefresh();
            if (datas.isEmpty()) {
                return;
            }
            List<QMUISection<TypeModel, TypeModel>> sections = new ArrayList<>();
            for (IdiomTypeBean.IdiomTotalBean total : datas) {
                List<TypeModel> items = new ArrayList<>();
                // Each category keeps its idiom list. The total's header gets null idioms, which
                // never reach the right pane because only items can be selected.
                for (IdiomTypeBean.IdiomCatesBean cate : total.getCates()) {
                    items.add(new TypeModel(cate.getTitle(), cate.getIdiom()));
                }
                sections.add(new QMUISection<>(new TypeModel(total.getTitle(), null), items));
            }
            // Needs the first total to have at least one category. Example: totals A(a1, a2) and
            // B(b1) give two sections with a1 selected.
            selected = sections.get(0).getItemAt(0);
            // selected is set before setData, so the first binding already colours a1.
            typeAdapter.setData(sections);
            idiomAdapter.setData(selected.idioms);
        });
    }

    public final void select(TypeModel category) {
        selected = category;
        // Rebinds every row, so the old choice loses its colour and the new one gains it.
        typeAdapter.notifyDataSetChanged();
        idiomAdapter.setData(category.idioms);
    }

    /** A section header (a total) or item (a category with its idioms). */
    public static class TypeModel implements QMUISection.Model<TypeModel> {
        public final String title;
        public final List<String> idioms;

        public TypeModel(String title, List<String> idioms) {
            this.title = title;
            this.idioms = idioms;
        }

        /**
         * Returns the same object rather than a copy; its fields are final.
         */
        @Override
        public TypeModel cloneForDiff() {
            return this;
        }

        @Override
        public boolean isSameItem(TypeModel other) {
            // Items are identified by title alone, so two categories with the same title count as
            // the same item with the same content.
            return title.equals(other.title);
        }

        @Override
        public boolean isSameContent(TypeModel other) {
            return title.equals(other.title);
        }
    }

    /** Headers and category rows of the left list; the chosen category is drawn in the main colour. */
    public class TypeAdapter extends QMUIDefaultStickySectionAdapter<TypeModel, TypeModel> {
        @Override
        protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
            return new QMUIStickySectionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_type_header, parent, false));
        }

        @Override
        protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
            return new QMUIStickySectionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false));
        }

        @Override
        protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<TypeModel, TypeModel> section) {
            ((TextView) holder.itemView).setText(section.getHeader().title);
        }

        @Override
        protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<TypeModel, TypeModel> section, int itemIndex) {
            TypeModel category = section.getItemAt(itemIndex);
            TextView text = (TextView) holder.itemView;
            text.setText(category.title);
            // Compares by reference. After a reload, selected is one of the new objects, so only a
            // row from the current data can match.
            text.setTextColor(ContextCompat.getColor(text.getContext(), category == selected ? R.color.color_main : R.color.color_text));
        }
    }
}
