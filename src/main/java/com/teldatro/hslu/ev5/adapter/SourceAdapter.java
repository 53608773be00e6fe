/*
 * Lists IdiomTotalBean titles in a RecyclerView, and setData swaps in a whole new list. A row tap
 * opens StoryTypeDetailActivity with the total's title and its categories, which travel in the
 * intent as a serializable ArrayList.
 */
package com.teldatro.hslu.ev5.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.hslu.ev5.activity.detail.StoryTypeDetailActivity;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.ps72.ea9.g6y.R;

import idiom.dictionary.app.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per idiom total; a tap opens its categories.
 */
public class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before setData. setData keeps the caller's list, not a
     * copy.
     */
    private List<IdiomTypeBean.IdiomTotalBean> totals = new ArrayList<>();

    public SourceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IdiomTypeBean.IdiomTotalBean> totals) {
        this.totals = totals;
        // Every row is rebound, because old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts the root of row_text to TextView. An anonymous subclass is needed
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IdiomTypeBean.IdiomTotalBean total = totals.get(position);
        ((TextView) holder.itemView).setText(total.getTitle());
        // The listener is reset on each bind, so a recycled row opens the total it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            Intent intent = new Intent(context, StoryTypeDetailActivity.class);
            intent.putExtra("title", total.getTitle());
            // Wrapped in an ArrayList so putExtra takes it as a Serializable; IdiomCatesBean is
            // Serializable too.
            intent.putExtra("data", new ArrayList<>(total.getCates()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return totals.size();
    }
}
