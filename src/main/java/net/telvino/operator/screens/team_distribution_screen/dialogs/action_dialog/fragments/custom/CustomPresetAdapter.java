/*
 * Shows presets as a grid of tiles, each with a role icon and a name, and reports a tapped preset
 * to the listener. The tile whose preset id equals currentPresetId is drawn activated with white
 * text, and every other tile gets dark text. showPresets swaps the list and the highlighted id
 * together and redraws every tile, so the owner calls it after each change. The Context used for
 * colors is taken from the parent in onCreateViewHolder, so bindData needs a holder to have been
 * created first.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.presets.Preset;

public class CustomPresetAdapter extends RecyclerView.Adapter<CustomPresetAdapter.ViewHolder> {

    private List<Preset> mPresets;
    /**
     * Id of the highlighted preset; an id that no preset has, such as the -1 from
     * deactivatePresets, highlights none.
     */
    private int currentPresetId;
    private final CustomPresetAdapter.OnPresetClickedListener mListener;
    /**
     * Set in onCreateViewHolder and used by every holder to resolve text colors.
     */
    private Context context;

    public CustomPresetAdapter(OnPresetClickedListener listener, List<Preset> presets, int currentPresetId) {
        mListener = listener;
        mPresets = presets;
        this.currentPresetId = currentPresetId;
    }

    @NonNull
    @Override
    public CustomPresetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_role, parent, false);

        return new CustomPresetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomPresetAdapter.ViewHolder
                                         holder, int position) {
        holder.bindData(mPresets.get(position), currentPresetId);
    }

    @Override
    public int getItemCount() {
        return mPresets.size();
    }

    /**
     * Replaces the list by reference and redraws all rows, because the highlight may move between
     * any two tiles.
     */
    public void showPresets(List<Preset> presets, int id) {
        mPresets = presets;
        currentPresetId = id;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View mainView;
        private final ImageView ivPresetPic;
        private final TextView tvPresetName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mainView = itemView;
            ivPresetPic = mainView.findViewById(R.id.iv_preset_pic);
            tvPresetName = mainView.findViewById(R.id.tv_preset_name);
        }

        void bindData(Preset presetItem, int currentPresetId) {
            tvPresetName.setTextColor(context.getResources().getColor(R.color.blue_grey_900));
            // Both branches set the color because a recycled holder may still carry the other one.
            if (currentPresetId == presetItem.getId()) {
                tvPresetName.setTextColor(context.getResources().getColor(R.color.white_1000));
            } else {
                tvPresetName.setTextColor(context.getResources().getColor(R.color.blue_grey_900));
            }
            // setActivated also reaches the child views, so the *_selector icons can switch state
            // with the tile.
            mainView.setActivated(currentPresetId == presetItem.getId());
            int resource;
            // A preset without a role gets the same icon as CUSTOM and DEFAULT presets.
            if (presetItem.getRole() == null) {
                resource = R.drawable.ic_custom_preset_selector;
            } else {
                switch (presetItem.getRole()) {
                    case DOCTOR:
                        resource = R.drawable.ic_doctor_selector;
                        break;
                    case VAMPIRE:
                        resource = R.drawable.ic_vampire_selector;
                        break;
                    case ZOMBIE:
                        resource = R.drawable.ic_zombie_preset_selector;
                        break;
                    case STORMTROOPER:
                        resource = R.drawable.ic_stormtrooper_preset_selector;
                        break;
                    case SNIPER:
                        resource = R.drawable.ic_sniper_preset_selector;
                        break;
                    case HOSTAGE:
                        resource = R.drawable.ic_hostage_preset_selector;
                        break;
                    case CUSTOM:
                    case DEFAULT:
                        resource = R.drawable.ic_custom_preset_selector;
                        break;
                    default:
                        // Other roles show no picture
                        resource = 0;
                        break;
                }
            }
            ivPresetPic.setImageResource(resource);
            tvPresetName.setText(presetItem.getName());

            // The listener is set again on each bind so that a recycled holder reports the preset
            // it now shows.
            mainView.setOnClickListener(view -> mListener.onPresetClicked(presetItem));
        }
    }

    public interface OnPresetClickedListener {
        void onPresetClicked(Preset presetItem);
    }


}
