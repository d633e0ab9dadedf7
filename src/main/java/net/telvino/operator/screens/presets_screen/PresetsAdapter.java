/*
 * Feeds a RecyclerView of preset rows. Each row shows the preset's name and icon as resolved by
 * ConvertFiledKt. A tap on the details icon goes to the OnScriptSelected callback, and taps on
 * edit or delete go to the presenter. The list is replaced wholesale by setValues or reloaded from
 * the repository by updateValues, and both then call notifyDataSetChanged. A delete-mode flag
 * decides whether non-predefined rows show the delete control. The flag is read at bind time, so
 * callers set it before the next rebind.
 */
package net.telvino.operator.screens.presets_screen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.presets.PresetsRepository;
import net.telvino.operator.databinding.ItemPresetBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;

public class PresetsAdapter extends RecyclerView.Adapter<PresetsAdapter.PresetHolder> {
    /**
     * Current rows, replaced by reference and never copied. The list passed to setValues, or
     * returned by the repository, becomes the adapter's backing list.
     */
    private List<Preset> values = new ArrayList<>();
    private final PresetsContract.Presenter presenter;
    private final OnScriptSelected onScriptSelected;
    /**
     * Captured from the parent in onCreateViewHolder and used by bind for resource lookups. A
     * holder is always created before any bind, so this is set whenever bind runs.
     */
    private Context context;
    /**
     * Delete mode. It has no effect until rows are rebound, which is why the fragment follows
     * showDeleteLayout with setValues or updateValues.
     */
    private boolean showDeleteLayout = false;

    private final PresetsRepository presetsRepository = ServerStore.getInstance().getPresetsRepository();

    public PresetsAdapter(PresetsContract.Presenter presenter, OnScriptSelected onScriptSelected) {
        this.presenter = presenter;
        this.onScriptSelected = onScriptSelected;
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPresetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_preset, parent, false);
        this.context = parent.getContext();
        return new PresetHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        holder.bind(values.get(position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


    public void setValues(List<Preset> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    /**
     * Asks the repository for all presets and swaps them in when the callback fires. If no data is
     * available, the current rows stay as they are.
     */
    public void updateValues() {
        presetsRepository.getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                values.clear();
                values = presets;
                notifyDataSetChanged();
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    public void showDeleteLayout(boolean show) {
        this.showDeleteLayout = show;
    }

    public class PresetHolder extends RecyclerView.ViewHolder {

        private final ItemPresetBinding binding;

        public PresetHolder(ItemPresetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Listeners are set again on every bind because holders are recycled. A reused row then
         * acts on the preset it now shows, not the one it showed before.
         */
        public void bind(Preset preset) {

            String name = ConvertFiledKt.presetName(context, preset);
            binding.tvPresetName.setText(name);

            Drawable icon = ConvertFiledKt.presetIcon(context, preset);
            binding.ivPresetIcon.setImageDrawable(icon);

            // Predefined presets never show the delete control. A custom preset shows it only
            // while delete mode is on.
            if (preset.isPredefined() || !showDeleteLayout) {
                binding.clPresetDelete.setVisibility(View.GONE);
            } else {
                binding.clPresetDelete.setVisibility(View.VISIBLE);
            }

            binding.ivPresetDetails.setOnClickListener(view -> onScriptSelected.onScriptSelected(preset));
            binding.ivPresetSettings.setOnClickListener(view -> {
                presenter.presetEditClicked(preset);
            });

            binding.clPresetDelete.setOnClickListener(view -> presenter.deletePreset(preset));
        }
    }

    /**
     * Callback for the details icon. The fragment uses it to fill and expand the current-preset
     * panel.
     */
    public interface OnScriptSelected {
        void onScriptSelected(Preset preset);
    }
}
