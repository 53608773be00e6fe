/*
 * Shows category rows, each a title and a count label taken from two parallel lists, and hands a
 * tapped row's title to the listener; setData replaces both lists and redraws.
 */
package lib.idiom.app.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ps72.ea9.g6y.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Category rows: a title and its count label; a tap hands the title to the listener.
 */
public class StoryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTypeClickListener {
        void onTypeClick(String title);
    }

    private final OnTypeClickListener listener;
    private List<String> titles = new ArrayList<>();
    /**
     * counts at index i belongs to titles at index i; both lists start empty.
     */
    private List<String> counts = new ArrayList<>();

    public StoryTypeAdapter(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> titles, List<String> counts) {
        this.titles = titles;
        // counts must be at least as long as titles, or binding a row past its end throws
        // IndexOutOfBoundsException.
        this.counts = counts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String title = titles.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_row_title)).setText(title);
        ((TextView) holder.itemView.findViewById(R.id.tv_row_count)).setText(counts.get(position));
        // Only the title reaches the listener, not the count.
        holder.itemView.setOnClickListener(v -> listener.onTypeClick(title));
    }

    @Override
    public int getItemCount() {
        // Rows follow titles alone; any extra counts are ignored.
        return titles.size();
    }
}
