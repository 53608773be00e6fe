/*
 * Lists favourite idioms as single-TextView rows. Binding sets each row's text and a click handler
 * that opens DetailActivity for that idiom, unless BaseActivity.isFastClick reports a repeat tap.
 * setData swaps in a new list and tells the listener whether anything is left to show.
 */
package idiom.dictionary.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ps72.ea9.g6y.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;

import idiom.dictionary.app.core.base.BaseActivity;

import java.util.List;

/**
 * The favourite idioms, one row each; a tap opens the idiom's detail, quick repeat taps aside.
 */
public class LikeIdiomAdapter extends RecyclerView.Adapter<LikeIdiomAdapter.ViewHolder> {

    public interface OnDataChangeListener {
        /** false when no rows are left to show. */
        void onDataChanged(boolean isSuccess);
    }

    private final Context context;
    /**
     * Holds the caller's list itself, so later changes by the caller show up once the adapter is
     * notified.
     */
    private List<String> idioms;
    private final OnDataChangeListener listener;

    public LikeIdiomAdapter(Context context, List<String> idioms, OnDataChangeListener listener) {
        this.context = context;
        this.idioms = idioms;
        this.listener = listener;
    }

    /** The caller notifies the change itself. */
    public void setData(List<String> idioms) {
        this.idioms = idioms;
        listener.onDataChanged(!idioms.isEmpty());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, since it is cast to one here.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_like_idiom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String idiom = idioms.get(position);
        holder.tv_idiom.setText(idiom);
        // Each bind replaces the listener on a recycled row, so a tap always opens the idiom now
        // shown there.
        holder.tv_idiom.setOnClickListener(v -> {
            // Quick repeat taps are ignored, so one tap opens one detail screen.
            if (BaseActivity.isFastClick())
                return;
            // The fast-click check uses one clock for the whole app, so a tap that comes soon
            // after any other checked click is dropped too.
            DetailActivity.start(context, idiom);
        });
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_idiom;

        ViewHolder(TextView view) {
            super(view);
            tv_idiom = view;
        }
    }
}
