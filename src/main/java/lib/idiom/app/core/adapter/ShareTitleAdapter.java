/*
 * Fills the share screen's title grid. Each row shows one character with the pinyin at the same
 * index, and the row count follows the characters list alone.
 */
package lib.idiom.app.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ps72.ea9.g6y.R;

import java.util.List;

/**
 * Share screen title: one cell per character, its pinyin above it.
 */
public class ShareTitleAdapter extends RecyclerView.Adapter<ShareTitleAdapter.ViewHolder> {
    /**
     * Both lists are public and held as given; after changing either one, the caller must notify
     * the adapter.
     */
    public List<String> characters;
    public List<String> pinyins;

    public ShareTitleAdapter(List<String> characters, List<String> pinyins) {
        this.characters = characters;
        this.pinyins = pinyins;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With the characters 一, 鸣, 惊, 人 and only three pinyins, row 3 shows 人 with an empty
        // pinyin.
        holder.tv_share_word.setText(characters.get(position));
        // A character without a syllable gets an empty pinyin.
        holder.tv_share_pinyin.setText(position < pinyins.size() ? pinyins.get(position) : "");
    }

    @Override
    public int getItemCount() {
        // Pinyins beyond the length of the characters list are never shown.
        return characters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_share_pinyin;
        public TextView tv_share_word;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            tv_share_pinyin = itemView.findViewById(R.id.tv_share_pinyin);
            tv_share_word = itemView.findViewById(R.id.tv_share_word);
        }
    }
}
