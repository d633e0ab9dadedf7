/*
 * Shows one row per team result in a RecyclerView, with the team's colour border and name, a place
 * icon, and formatted points, efficiency, accuracy, kills and deaths. setAllNewData replaces the
 * whole list and redraws every row; getItemCount and onBindViewHolder both read that list, so it
 * has to be set before the view asks for items. onCreateViewHolder inflates the row and keeps its
 * Context in a shared field, which the inner holder class reads in bindItem to fetch label
 * strings.
 */
package net.telvino.operator.screens.statistic_screen.tabs.teams.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.data.statistics.StatisticModel;

public class TeamStatisticAdapter extends RecyclerView.Adapter<TeamStatisticAdapter.TeamStatisticHolder> {
    private List<StatisticModel.TeamResults> data;
    /**
     * Taken from the most recently inflated row, and used by the holders only for string lookups.
     */
    private Context context;


    @Override
    public TeamStatisticHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_statistic, parent, false);
        context = v.getContext();
        return new TeamStatisticHolder(v);

    }

    @Override
    public void onBindViewHolder(TeamStatisticHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setAllNewData(List<StatisticModel.TeamResults> models) {
        // The list is stored as given, not copied, so later changes the caller makes to it appear
        // on the next bind.
        data = models;
        notifyDataSetChanged();
    }

    class TeamStatisticHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.team_statistic_border) ImageView border;
        @BindView(R.id.team_statistic_place) ImageView place;
        @BindView(R.id.teams_statistic_name) TextView teamName;
        @BindView(R.id.team_statistic_points) TextView points;
        @BindView(R.id.team_statistic_efficiency) TextView efficiency;
        @BindView(R.id.team_statistic_accuracy) TextView accuracy;
        @BindView(R.id.team_statistic_kills) TextView kills;
        @BindView(R.id.team_statistic_deaths) TextView deaths;

        TeamStatisticHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(StatisticModel.TeamResults item) {
            // Only the four listed colours set the border and name, so any other value leaves
            // whatever a recycled row showed before.
            switch (item.getTeamColor()) {
                case RED:
                    border.setImageResource(R.drawable.bg_rect_red_with_front);
                    teamName.setText(R.string.statistic_team_name_red);
                    break;
                case BLUE:
                    border.setImageResource(R.drawable.bg_rect_blue_with_front);
                    teamName.setText(R.string.statistic_team_name_blue);
                    break;
                case YELLOW:
                    border.setImageResource(R.drawable.bg_rect_yellow_with_front);
                    teamName.setText(R.string.statistic_team_name_yellow);
                    break;
                case GREEN:
                    border.setImageResource(R.drawable.bg_rect_green_with_front);
                    teamName.setText(R.string.statistic_team_name_green);
                    break;
            }
            // The place comes from the row's layout position, not from the item, so the list must
            // already be sorted by rank: position 0 gets the first-place icon. Positions past 3
            // keep the icon the recycled row had.
            switch (getLayoutPosition()){
                case 0:
                    place.setImageResource(R.drawable.ic_team_statistic_place1);
                    break;
                case 1:
                    place.setImageResource(R.drawable.ic_team_statistic_place2);
                    break;
                case 2:
                    place.setImageResource(R.drawable.ic_team_statistic_place3);
                    break;
                case 3:
                    place.setImageResource(R.drawable.ic_team_statistic_place4);
            }
            // With 12 points this gives "12 " followed by the points label, with the number
            // formatted in the device locale.
            points.setText(String.format(Locale.getDefault(), "%1d ", item.getGamePoints()).concat(context.getString(R.string.statistic_team_points)));
            // Efficiency is rounded to one decimal with grouping separators, so 1234.56 becomes
            // "1,234.6 " in an English locale.
            efficiency.setText(String.format(Locale.getDefault(), "%1$,.1f ", item.getTeamEfficiency()).concat(context.getString(R.string.statistic_team_efficiency)));
            accuracy.setText(item.getAccuracyInPercents().concat(context.getString(R.string.statistic_team_accuracy)));
            // Kills and deaths always use English number formatting, whatever the device locale,
            // with the label after a single space.
            kills.setText(String.format(Locale.ENGLISH, "%d %s", item.getKills(), context.getString(R.string.statistic_team_kills)));
            deaths.setText(String.format(Locale.ENGLISH, "%d %s", item.getDeaths(), context.getString(R.string.statistic_team_deaths)));
        }

    }
}
