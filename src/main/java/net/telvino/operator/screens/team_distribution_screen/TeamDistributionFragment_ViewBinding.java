/*
 * Binds the fragment's board and bottom-navigation fields to views found by id under the given
 * root view, and sets them back to null on unbind.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.woxthebox.draglistview.BoardView;

import net.telvino.operator.R;

public class TeamDistributionFragment_ViewBinding implements Unbinder {
  private TeamDistributionFragment target;

  public TeamDistributionFragment_ViewBinding(TeamDistributionFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks either id or the view has another type.
    target.bvColumns = Utils.findRequiredViewAsType(source, R.id.board_view, "field 'bvColumns'", BoardView.class);
    target.bnvTeamDistribution = Utils.findRequiredViewAsType(source, R.id.bnv_team_distribution, "field 'bnvTeamDistribution'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    TeamDistributionFragment target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvColumns = null;
    target.bnvTeamDistribution = null;
  }
}
