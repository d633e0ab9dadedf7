/*
 * Lists presets in a RecyclerView, each paired with a flag that marks it active. Every row is
 * bound by ViewHolder.bindData, which picks the preset's icon and name. It shows the active state
 * through the row's activated state and text color, and it sends taps to the
 * OnPresetClickedListener given to the constructor. showPresets swaps in a new list and redraws
 * all rows.
 */
package net.telvino.operator.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.Preset;

public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.ViewHolder> {
    /**
     * Receives the preset of the tapped row; the adapter itself changes no active flag.
     */
    public interface OnPresetClickedListener{
        void onPresetClicked(Preset preset);
    }

    Context mContext;
    OnPresetClickedListener mListener;
    /**
     * Stored by reference, not copied; each pair's second value must be non-null, because
     * onBindViewHolder unboxes it into a boolean.
     */
    List<Pair<Preset, Boolean>> mPresets;


    public PresetAdapter(Context context, OnPresetClickedListener  listener, List<Pair<Preset, Boolean>> presets) {
        mContext = context;
        mListener = listener;
        mPresets = presets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preset, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Preset preset = mPresets.get(position).first;
        boolean isActive = mPresets.get(position).second;
        holder.bindData(preset, isActive);
    }

    @Override
    public int getItemCount() {
        return mPresets.size();
    }

    /**
     * Replaces the whole list and refreshes every row, since no finer change notice is sent.
     */
    public void showPresets(List<Pair<Preset, Boolean>> presets){
        mPresets = presets;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, because bindData reads the adapter's mContext and mListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        private ImageView ivPresetPic;
        private TextView tvPresetName;

        ViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;

            ivPresetPic = mainView.findViewById(R.id.iv_preset_pic);
            tvPresetName = mainView.findViewById(R.id.tv_preset_name);

        }

        void bindData(final Preset preset, boolean isActive){
            // Setting activated on the row also passes the state down to its child views, such as
            // the icon.
            mainView.setActivated(isActive);
            // Both stay 0 for a preset outside the six cases.
            int iconResId = 0;
            int nameResId = 0;
            switch (preset){
                case DOCTOR:
                    iconResId = R.drawable.ic_doctor_selector;
                    nameResId = R.string.doctor;
                    break;
                case VAMPIRE:
                    iconResId = R.drawable.ic_vampire_selector;
                    nameResId = R.string.vampire;
                    break;
                case ZOMBIE:
                    iconResId = R.drawable.ic_zombie_preset_selector;
                    nameResId = R.string.zombie;
                    break;
                case HOSTAGE:
                    iconResId = R.drawable.ic_hostage_preset_selector;
                    nameResId = R.string.hostage;
                    break;
                case SNIPER:
                    iconResId = R.drawable.ic_sniper_preset_selector;
                    nameResId = R.string.sniper;
                    break;
                case STORMTROOPER:
                    iconResId = R.drawable.ic_stormtrooper_preset_selector;
                    nameResId = R.string.stormtrooper;
                    break;
            }
            ivPresetPic.setImageResource(iconResId);
            tvPresetName.setText(nameResId);

            // The active preset's name is white, and every other preset's name uses the lighter
            // primary color.
            if (isActive){
                tvPresetName.setTextColor(mContext.getResources().getColor(R.color.bpWhite));
            } else {
                tvPresetName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLighter));
            }

            // A new listener is set on every bind, so a recycled row reports the preset it now
            // shows, not one bound to it earlier.
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPresetClicked(preset);
                }
            });
        }
    }
}
