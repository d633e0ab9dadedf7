/*
 * Fills the view fields of a PlayerDragItemAdapter.ViewHolder from a player card view. The
 * constructor looks up ten views by id: the id and name texts, the kills, hits, deaths and scores
 * counters, the player and flag images, the status image and the main container. It assigns each
 * to the matching holder field. unbind sets all ten fields back to null and can run only once. The
 * ids and types here must match the annotations on the holder's fields, or binding fails at lookup
 * time.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class PlayerDragItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind clears it so a second unbind is detected.
   */
  private PlayerDragItemAdapter.ViewHolder target;

  @UiThread
  public PlayerDragItemAdapter$ViewHolder_ViewBinding(PlayerDragItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class. The
    // quoted string names the field in that error.
    target.tvPlayerIdValue = Utils.findRequiredViewAsType(source, R.id.tv_item_id_title, "field 'tvPlayerIdValue'", TextView.class);
    target.mainPlayerImage = Utils.findRequiredViewAsType(source, R.id.iv_item_main_player_icon, "field 'mainPlayerImage'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_item_main_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvKillsNumber = Utils.findRequiredViewAsType(source, R.id.kills, "field 'tvKillsNumber'", TextView.class);
    target.tvHitsNumber = Utils.findRequiredViewAsType(source, R.id.hits, "field 'tvHitsNumber'", TextView.class);
    target.tvDeathNumber = Utils.findRequiredViewAsType(source, R.id.death, "field 'tvDeathNumber'", TextView.class);
    target.tvScores = Utils.findRequiredViewAsType(source, R.id.scores, "field 'tvScores'", TextView.class);
    // The container is looked up as a ConstraintLayout, so the layout must use that class for this
    // id.
    target.mainItemContainer = Utils.findRequiredViewAsType(source, R.id.main_item_container, "field 'mainItemContainer'", ConstraintLayout.class);
    target.ivPlayerStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_player_status, "field 'ivPlayerStatus'", ImageView.class);
    target.flagImage = Utils.findRequiredViewAsType(source, R.id.iv_item_flag_icon, "field 'flagImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDragItemAdapter.ViewHolder target = this.target;
    // Throws IllegalStateException on a second call, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound. No listeners were attached, so
    // there is nothing else to release.
    target.tvPlayerIdValue = null;
    target.mainPlayerImage = null;
    target.tvPlayerName = null;
    target.tvKillsNumber = null;
    target.tvHitsNumber = null;
    target.tvDeathNumber = null;
    target.tvScores = null;
    target.mainItemContainer = null;
    target.ivPlayerStatus = null;
    target.flagImage = null;
  }
}
