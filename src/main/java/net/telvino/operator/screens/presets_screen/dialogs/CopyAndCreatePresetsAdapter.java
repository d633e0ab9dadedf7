/*
 * Shows presets as selectable cards in a dialog. setData copies the list in, and each bind fills a
 * card with the preset's name and icon from ConvertFiledKt. A card gets the highlight drawable
 * only when its position equals selectedPresetIndex, which updateBackground moves by name. A tap
 * passes the preset last bound to that card to the OnPresetSelected listener.
 */
package net.telvino.operator.screens.presets_screen.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;

/**
 * Lists presets as cards (the card of the script dialog) and highlights the selected one; a click
 * goes to the OnPresetSelected callback.
 */
public class CopyAndCreatePresetsAdapter extends
        RecyclerView.Adapter<CopyAndCreatePresetsAdapter.CopyAndCreateHolder> {

    public interface OnPresetSelected {
        void onPreset(Preset preset);
    }

    /**
     * The adapter owns this list: setData copies the caller's elements, so later changes to the
     * caller's list show only after another setData.
     */
    private final List<Preset> presetList = new ArrayList<>();
    private OnPresetSelected onPresetSelected;
    /**
     * Position of the highlighted card; -1 highlights none. setData leaves it unchanged, so after
     * new data it marks whatever preset now sits at that position.
     */
    private int selectedPresetIndex = -1;

    @NonNull
    @Override
    public CopyAndCreateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_game_script_for_dialog, parent, false);
        return new CopyAndCreateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CopyAndCreateHolder holder, int position) {
        holder.bindPreset(presetList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return presetList.size();
    }

    public void setData(List<Preset> presets) {
        presetList.clear();
        presetList.addAll(presets);
        notifyDataSetChanged();
    }

    /**
     * Highlights the preset with the given name; if none matches, the previous selection stays.
     */
    public void updateBackground(String presetName) {
        // The loop does not stop at a match, so with duplicate names the last one wins: names [A,
        // B, A] with presetName A give index 2. A null presetName matches nothing.
        for (int i = 0; i < presetList.size(); i++) {
            if (presetList.get(i).getName() != null && presetList.get(i).getName().equals(presetName)) {
                selectedPresetIndex = i;
            }
        }
        // Every row is rebound so the previously highlighted card also loses its highlight.
        notifyDataSetChanged();
    }

    public void setOnPresetSelected(OnPresetSelected onPresetSelected) {
        this.onPresetSelected = onPresetSelected;
    }

    class CopyAndCreateHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout clRoot;
        final AppCompatTextView tvNamePreset;
        final ImageView ivIconPreset;
        private Preset preset;

        CopyAndCreateHolder(View view) {
            super(view);
            clRoot = view.findViewById(R.id.ll_iv_card_game_script_for_dialog);
            tvNamePreset = view.findViewById(R.id.tv_card_game_script_for_dialog);
            ivIconPreset = view.findViewById(R.id.iv_card_game_script_for_dialog);
            // Listener and preset are read at click time, so a listener set after the holder is
            // built still fires, and a tap before the first bind does nothing.
            clRoot.setOnClickListener(v -> {
                if (onPresetSelected != null && preset != null) {
                    onPresetSelected.onPreset(preset);
                }
            });
        }

        void bindPreset(Preset preset, int position) {
            this.preset = preset;
            Context context = itemView.getContext();
            clRoot.setBackground(ContextCompat.getDrawable(context, position == selectedPresetIndex
                    ? R.drawable.splash_click_bg_single_button_apply
                    : R.drawable.splash_click_bg_single_button_grey));
            tvNamePreset.setText(ConvertFiledKt.presetName(context, preset));
            ivIconPreset.setImageDrawable(ConvertFiledKt.presetIcon(context, preset));
        }
    }
}
