/*
 * RecyclerView adapter that shows one row per achievement, each with a picture, the achievement
 * name, a description and the player's device name and ID. Rows are inflated from item_honor_desk,
 * and their views are bound by ButterKnife in the ViewHolder constructor. onBindViewHolder then
 * fills them from the AchieveUI at that position. The list starts empty and is replaced as a whole
 * by updateValues.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.screens.statistic_screen.tabs.achives.mapper.AchieveUI;

public class AchievesAdapter extends RecyclerView.Adapter<AchievesAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until updateValues is called.
     */
    private List<AchieveUI> achievements = new ArrayList<>();

    @NonNull
    @Override
    public AchievesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_honor_desk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AchievesAdapter.ViewHolder holder, int position) {
        holder.bind(achievements.get(position));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public void updateValues(List<AchieveUI> achievements) {
        // Keeps the caller's list itself rather than a copy, so the list must not be null, since
        // getItemCount calls size on it.
        this.achievements = achievements;
        // Redraws every row, since no per-item change information is worked out.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture_for_desk)
        ImageView ivHonorImage;
        @BindView(R.id.tv_player_name_desk_of_honor)
        TextView tvPlayerName;
        @BindView(R.id.tv_name_desk_of_honor)
        TextView tvHonorName;
        @BindView(R.id.tv_description_desk_of_honor)
        TextView tvDescription;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AchieveUI item) {
            int position = getAbsoluteAdapterPosition();
            // Picture, description and name are resource IDs taken from the achievement, so only
            // the player label is plain text.
            ivHonorImage.setImageResource(item.getAchieve().getPrintPicResId());
            tvDescription.setText(item.getAchieve().getDescriptionResId());
            tvHonorName.setText(item.getAchieve().getNameResId());
            tvPlayerName.setText(item.getDeviceNameAndID());
        }
    }
}
