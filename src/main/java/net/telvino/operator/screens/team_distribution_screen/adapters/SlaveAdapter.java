/*
 * Lists SlaveFirmwareVersion entries in a RecyclerView using the data-bound slave_item layout.
 * Each row shows a battery icon chosen by the entry's type, the battery level as a percentage, and
 * the entry's toString text as its version. setItemList swaps in a copy of the given list and
 * redraws every row.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.databinding.SlaveItemBinding;

public class SlaveAdapter extends RecyclerView.Adapter<SlaveAdapter.ViewHolder>{

    /**
     * Starts empty, so the adapter reports zero rows until setItemList is called.
     */
    private List<SlaveFirmwareVersion> slaves = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        SlaveItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.slave_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(slaves.get(position));
    }

    public void setItemList(List<SlaveFirmwareVersion> slaves)
    {
        // Takes a copy, so later changes to the caller's list do not reach the rows until the next
        // call. notifyDataSetChanged rebinds every row with no diffing.
        this.slaves = new ArrayList<>(slaves);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return slaves.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SlaveItemBinding binding;
        private final Context context;

        public ViewHolder(SlaveItemBinding itemBinding) {

            // The root is inflated without attaching to the parent, so it has no parent yet and
            // getRootView yields that same root view.
            super(itemBinding.getRoot().getRootView());
            this.binding = itemBinding;
            // The context is taken once here and used to resolve drawables in bind.
            context = itemBinding.getRoot().getContext();
        }

        public void bind(SlaveFirmwareVersion slaveFirmwareVersion)
        {
            // The entry's type supplies a drawable resource id, which ContextCompat resolves
            // against the row's context.
            binding.ivTaggerBattery.setImageDrawable(
                    ContextCompat.getDrawable(context, slaveFirmwareVersion.getType().getDrawable()));
            // MessageFormat appends a percent sign to the level, so a level of 85 shows as "85%".
            binding.tvTaggerBattery.setText(MessageFormat.format("{0}%", slaveFirmwareVersion.getBatteryLevel()));
            binding.tvTaggerVersion.setText(slaveFirmwareVersion.toString());
        }
    }
}
