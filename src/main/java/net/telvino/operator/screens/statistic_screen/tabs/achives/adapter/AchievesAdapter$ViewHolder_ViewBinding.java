/*
 * Wires the four views of one achievement row into an AchievesAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by ID in the row's root view and assigns it to
 * the matching holder field. unbind drops every one of those references so the row views are no
 * longer held by the holder.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class AchievesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievesAdapter.ViewHolder target;

  @UiThread
  public AchievesAdapter$ViewHolder_ViewBinding(AchievesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing from the row
    // layout or the view has another type, so item_honor_desk must contain all four views.
    target.ivHonorImage = Utils.findRequiredViewAsType(source, R.id.iv_picture_for_desk, "field 'ivHonorImage'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name_desk_of_honor, "field 'tvPlayerName'", TextView.class);
    target.tvHonorName = Utils.findRequiredViewAsType(source, R.id.tv_name_desk_of_honor, "field 'tvHonorName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_desk_of_honor, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievesAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHonorImage = null;
    target.tvPlayerName = null;
    target.tvHonorName = null;
    target.tvDescription = null;
  }
}
