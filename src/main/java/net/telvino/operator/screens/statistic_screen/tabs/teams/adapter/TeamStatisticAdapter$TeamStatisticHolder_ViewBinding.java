/*
 * Wires each view field of a team statistics row holder to the matching view in the inflated row,
 * and clears them again on unbind. The constructor looks up all eight views inside the source view
 * and assigns them straight into the holder's package-visible fields. unbind nulls those fields
 * and drops the holder reference, so it can run only once per binding.
 */
package net.telvino.operator.screens.statistic_screen.tabs.teams.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class TeamStatisticAdapter$TeamStatisticHolder_ViewBinding implements Unbinder {
  private TeamStatisticAdapter.TeamStatisticHolder target;

  public TeamStatisticAdapter$TeamStatisticHolder_ViewBinding(
      TeamStatisticAdapter.TeamStatisticHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.border = Utils.findRequiredViewAsType(source, R.id.team_statistic_border, "field 'border'", ImageView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.team_statistic_place, "field 'place'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teams_statistic_name, "field 'teamName'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.team_statistic_points, "field 'points'", TextView.class);
    target.efficiency = Utils.findRequiredViewAsType(source, R.id.team_statistic_efficiency, "field 'efficiency'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.team_statistic_accuracy, "field 'accuracy'", TextView.class);
    target.kills = Utils.findRequiredViewAsType(source, R.id.team_statistic_kills, "field 'kills'", TextView.class);
    target.deaths = Utils.findRequiredViewAsType(source, R.id.team_statistic_deaths, "field 'deaths'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamStatisticAdapter.TeamStatisticHolder target = this.target;
    // A second unbind finds the target already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.border = null;
    target.place = null;
    target.teamName = null;
    target.points = null;
    target.efficiency = null;
    target.accuracy = null;
    target.kills = null;
    target.deaths = null;
  }
}
