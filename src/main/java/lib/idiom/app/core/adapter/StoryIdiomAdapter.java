/*
 * Shows idioms in single-TextView rows and hands a tapped row's idiom to the listener; setData
 * swaps the whole list and redraws.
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
 * A list of idioms, one row each; a tap hands the idiom to the listener.
 */
public class StoryIdiomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnIdiomClickListener {
        void onIdiomClick(String idiom);
    }

    private final OnIdiomClickListener listener;
    /**
     * The list starts empty, so no rows show before setData.
     */
    private List<String> idioms = new ArrayList<>();

    public StoryIdiomAdapter(OnIdiomClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> idioms) {
        this.idioms = idioms;
        // This is a full refresh: every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the root of
        // row_text must be a TextView for the cast in binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String idiom = idioms.get(position);
        ((TextView) holder.itemView).setText(idiom);
        // The idiom is captured at bind time, so a tap reports the text the row currently shows.
        holder.itemView.setOnClickListener(v -> listener.onIdiomClick(idiom));
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }
}
