/*
 * Recycler adapter that shows log strings one per row, binding each into the message text view of
 * the item_logs layout. setData replaces the whole contents with the given lines and redraws every
 * row, and clear empties the list the same way.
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
import net.telvino.operator.databinding.ItemLogsBinding;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.LogsViewHolder> {
    /**
     * Owned by the adapter. setData copies the elements into it, so later changes to the caller's
     * list are not seen until the next setData.
     */
    private final List<String> list = new ArrayList<>();

    @NonNull
    @Override
    public LogsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLogsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_logs, parent, false);
        return new LogsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LogsViewHolder holder, int position) {
     holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<String> data) {
        list.clear();
        list.addAll(data);
        // A full refresh: every visible row is rebound, with no per-item change events.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    static class LogsViewHolder extends RecyclerView.ViewHolder {
        ItemLogsBinding binding;

        public LogsViewHolder(ItemLogsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String str){
            binding.tvLogMessage.setText(str);
        }
    }
}
