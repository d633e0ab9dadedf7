/*
 * View holder for one team row: it finds its views once, then bindItem fills them from a team
 * result. Colour picks the border image and team name, the row's adapter position picks the place
 * badge, and points, efficiency and accuracy are each shown with a suffix from string resources.
 */
package net.telvino.operator.presentation.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.controller.statisticexport.StatisticModel;

class TeamStatisticHolder extends RecyclerView.ViewHolder {
    /**
     * Context from the adapter, used only to read the suffix strings.
     */
    private Context context;
    private ImageView border;
    private ImageView place;
    private TextView teamName;
    private TextView points;
    private TextView efficiency;
    private TextView accuracy;

    TeamStatisticHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        border = itemView.findViewById(R.id.team_statistic_border);
        place = itemView.findViewById(R.id.team_statistic_place);
        teamName = itemView.findViewById(R.id.teams_statistic_name);
        points = itemView.findViewById(R.id.team_statistic_points);
        efficiency = itemView.findViewById(R.id.team_statistic_efficiency);
        accuracy = itemView.findViewById(R.id.team_statistic_accuracy);
    }

    public void bindItem(StatisticModel.TeamResults teamResults) {
        // Only the four listed colours set the border and name; any other value leaves what the
        // recycled view showed before.
        switch (teamResults.getTeamColor()) {
            case RED:
                border.setImageResource(R.drawable.ic_team_statistic_border_red);
                teamName.setText(R.string.statistic_team_name_red);
                break;
            case BLUE:
                border.setImageResource(R.drawable.ic_team_statistic_border_blue);
                teamName.setText(R.string.statistic_team_name_blue);
                break;
            case YELLOW:
                border.setImageResource(R.drawable.ic_team_statistic_border_yellow);
                teamName.setText(R.string.statistic_team_name_yellow);
                break;
            case GREEN:
                border.setImageResource(R.drawable.ic_team_statistic_border_green);
                teamName.setText(R.string.statistic_team_name_green);
                break;
        }
        // Place follows row position, not any field of the result, so the list must already be
        // ordered best first. Positions 0 to 3 map to places 1 to 4; later rows keep the previous
        // badge.
        switch (getAdapterPosition()) {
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
                break;
        }
        // Width 1 is only a minimum, so 12 points prints as "12 " before the suffix.
        points.setText(String.format(Locale.getDefault(),"%1d ", teamResults.getGamePoints())
                .concat(context.getString(R.string.statistic_team_points)));

        // One decimal with locale grouping: 1234.56 becomes "1,234.6 " in an English locale, with
        // other separators in other locales.
        efficiency.setText(String.format(Locale.getDefault(),"%1$,.1f ", teamResults.getTeamEfficiency())
                .concat(context.getString(R.string.statistic_team_efficiency)));

        // The accuracy text is joined to its suffix directly, with no space added here.
        accuracy.setText(teamResults.getAccuracyInPercents().concat(context.getString(R.string.statistic_team_accuracy)));
    }
}
