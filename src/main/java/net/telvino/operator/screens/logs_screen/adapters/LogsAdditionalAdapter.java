/*
 * Recycler adapter that shows log strings one per row in the item_logs_additional layout, writing
 * each string into its message text view. setData is the only way to change the contents: it swaps
 * in a copy of the given lines and redraws every row, which keeps the count and the bound text
 * consistent.
 */
package net.telvino.operator.screens.logs_screen.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.databinding.ItemLogsAdditionalBinding;

public class LogsAdditionalAdapter extends RecyclerView.Adapter<LogsAdditionalAdapter.LogsAddViewHolder> {
    /**
     * The adapter's own list. setData clears it and copies the elements in, so the caller's list
     * can change afterwards without affecting what is shown.
     */
    private List<String> data = new ArrayList<>();
    @NonNull
    @Override
    public LogsAddViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLogsAdditionalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_logs_additional, parent, false);
        return new LogsAddViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LogsAddViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<String> data){
        this.data.clear();
        this.data.addAll(data);
        // Redraws every row rather than reporting which items changed.
        notifyDataSetChanged();
    }

    public static class LogsAddViewHolder extends RecyclerView.ViewHolder{
        ItemLogsAdditionalBinding binding;
        public LogsAddViewHolder(ItemLogsAdditionalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String text){
            binding.tvLogMessage.setText(text);
        }
    }
}
