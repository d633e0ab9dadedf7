/*
 * Displays (preset, selected) pairs as grid cells, each showing the role's picture and name. The
 * constructor copies the starting list, but showPresets keeps the caller's list object itself and
 * redraws every cell. A selected cell is activated and its name turns white; otherwise the name is
 * blue-grey. A tap reports the preset to the listener with forSingle always false.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.presets.Preset;

public class StandardPresetAdapter extends RecyclerView.Adapter<StandardPresetAdapter.ViewHolder> {

    Context mContext;
    /**
     * Starts as a private copy; after the first showPresets call it is the caller's list.
     */
    List<Pair<Preset,Boolean>> mPresets = new ArrayList<>();

    OnPresetClickedListener presetClickedListener;

    public StandardPresetAdapter(OnPresetClickedListener presetClickedListener, List<Pair<Preset,Boolean>> presets) {
        this.presetClickedListener = presetClickedListener;
        mPresets.addAll(presets);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used by bindData for colours; RecyclerView creates a
        // holder before binding it, so it is set by then.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the layout
        View surfaceVIew =
                inflater.inflate(R.layout.item_role, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(surfaceVIew);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StandardPresetAdapter.ViewHolder holder, int position) {
        holder.bindData(mPresets.get(position).first,mPresets.get(position).second);
    }

    @Override
    public int getItemCount() {
        return mPresets.size();
    }

    /**
     * There is no diffing, so every item is rebound, and that is what moves the highlight when the
     * flags change.
     */
    public void showPresets(List<Pair<Preset,Boolean>> postions) {
        mPresets = postions;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private View mainView;
        private ImageView ivPresetPic;
        private TextView tvPresetName;

        ViewHolder(View itemView) {
            super(itemView);
            mainView = itemView;
            ivPresetPic = itemView.findViewById(R.id.iv_preset_pic);
            tvPresetName = mainView.findViewById(R.id.tv_preset_name);
        }

        void bindData(Preset preset, boolean selected) {
            // setActivated marks the cell as selected so that activated-state backgrounds and
            // images on it can change.
            mainView.setActivated(selected);

            if (selected) {
                tvPresetName.setTextColor(mContext.getResources().getColor(R.color.white_1000));
            } else {
                tvPresetName.setTextColor(mContext.getResources().getColor(R.color.blue_grey_900));
            }

            // These stay 0 for roles with no case, such as DEFAULT; the picture and text are then
            // not set, and a reused view keeps what it showed before.
            int resName = 0;
            int resPic = 0;

            switch (preset.getRole()) {
                case DOCTOR:
                    resName = R.string.doctor;
                    resPic = R.drawable.ic_doctor_selector;
                    break;

                case SNIPER:
                    resName = R.string.sniper;
                    resPic = R.drawable.ic_sniper_preset_selector;
                    break;

                case STORMTROOPER:
                    resName = R.string.stormtrooper;
                    resPic = R.drawable.ic_stormtrooper_preset_selector;
                    break;

                case ZOMBIE:
                    resName = R.string.zombie;
                    resPic = R.drawable.ic_zombie_preset_selector;
                    break;

                case HOSTAGE:
                    resName = R.string.hostage;
                    resPic = R.drawable.ic_hostage_preset_selector;
                    break;
                case VAMPIRE:
                    resName = R.string.vampire;
                    resPic = R.drawable.ic_vampire_selector;
                    break;
            }

            if (resName != 0) {
                ivPresetPic.setImageResource(resPic);
                tvPresetName.setText(resName);
            }

            // The listener is reattached on every bind so that a recycled cell reports the preset
            // it now shows.
            mainView.setOnClickListener(view -> {
                presetClickedListener.onPresetClicked(preset,false);
            });
        }
    }

    public interface OnPresetClickedListener {
        void onPresetClicked(Preset preset, boolean forSingle);
    }
}
