/*
 * Connects the five views that PlayerStatisticsFragment uses to its fields and later disconnects
 * them. The constructor finds each view by ID in the fragment's root view. unbind nulls those
 * fields so the fragment no longer holds the views.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class PlayerStatisticsFragment_ViewBinding implements Unbinder {
  private PlayerStatisticsFragment target;

  @UiThread
  public PlayerStatisticsFragment_ViewBinding(PlayerStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has another
    // type, so the layout must contain all five views.
    target.tvPlayerNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_player_not_available, "field 'tvPlayerNotAvailable'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.svPlayerStatistics = Utils.findRequiredViewAsType(source, R.id.sv_player_statistics, "field 'svPlayerStatistics'", HorizontalScrollView.class);
    target.tvStepCounter = Utils.findRequiredViewAsType(source, R.id.mitag_step_counter, "field 'tvStepCounter'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.head_indoor, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerStatisticsFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerNotAvailable = null;
    target.recyclerView = null;
    target.svPlayerStatistics = null;
    target.tvStepCounter = null;
    target.tvHead = null;
  }
}
