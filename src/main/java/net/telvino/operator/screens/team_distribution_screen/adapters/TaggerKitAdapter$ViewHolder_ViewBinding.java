/*
 * Wires a tagger kit row holder to its layout. The constructor looks up each view by its layout id
 * under the row's root view, checks its type and stores it in the matching holder field. unbind
 * clears those fields again, and it may run only once. ButterKnife.bind finds this class from the
 * holder's binary class name plus _ViewBinding, so the class name must match the holder's exactly.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class TaggerKitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private TaggerKitAdapter.ViewHolder target;

  /**
   * Every lookup here is required. If an id is missing from the inflated row, or its view is not
   * of the given class, findRequiredViewAsType throws IllegalStateException naming the quoted
   * field. Fields assigned before that point stay set on the holder.
   */
  public TaggerKitAdapter$ViewHolder_ViewBinding(TaggerKitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", LinearLayout.class);
    // Field names and ids do not always match: tvPlayerIdValue reads tv_item_id_title, and
    // mainLayout reads constraintLayout. The id, not the field name, decides which view gets
    // bound.
    target.tvPlayerIdValue = Utils.findRequiredViewAsType(source, R.id.tv_item_id_title, "field 'tvPlayerIdValue'", TextView.class);
    target.llPlayerIdBackground = Utils.findRequiredViewAsType(source, R.id.ll_item_id_title, "field 'llPlayerIdBackground'", LinearLayout.class);
    target.mainPlayerImage = Utils.findRequiredViewAsType(source, R.id.iv_item_main_player_icon, "field 'mainPlayerImage'", ImageView.class);
    target.flagImage = Utils.findRequiredViewAsType(source, R.id.iv_item_flag_icon, "field 'flagImage'", ImageView.class);
    target.ivNotAggression = Utils.findRequiredViewAsType(source, R.id.iv_item_not_aggression, "field 'ivNotAggression'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_item_main_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvKillsNumber = Utils.findRequiredViewAsType(source, R.id.kills, "field 'tvKillsNumber'", TextView.class);
    target.tvHitsNumber = Utils.findRequiredViewAsType(source, R.id.hits, "field 'tvHitsNumber'", TextView.class);
    target.tvDeathNumber = Utils.findRequiredViewAsType(source, R.id.death, "field 'tvDeathNumber'", TextView.class);
    target.tvScores = Utils.findRequiredViewAsType(source, R.id.scores, "field 'tvScores'", TextView.class);
    target.mainItemContainer = Utils.findRequiredViewAsType(source, R.id.main_item_container, "field 'mainItemContainer'", ConstraintLayout.class);
    target.pbLifes = Utils.findRequiredViewAsType(source, R.id.pb_lifes, "field 'pbLifes'", ProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.ivPlayerStatus = Utils.findRequiredViewAsType(source, R.id.iv_item_player_status, "field 'ivPlayerStatus'", ImageView.class);
    // The views found at these ids must be instances of the AppCompat class given, or the type
    // check throws.
    target.tvTaggerBattery = Utils.findRequiredViewAsType(source, R.id.tv_tagger_battery, "field 'tvTaggerBattery'", AppCompatTextView.class);
    target.tvTaggerVersion = Utils.findRequiredViewAsType(source, R.id.tv_tagger_version, "field 'tvTaggerVersion'", AppCompatTextView.class);
    target.tvHeadBattery = Utils.findRequiredViewAsType(source, R.id.tv_head_battery, "field 'tvHeadBattery'", AppCompatTextView.class);
    target.tvHeadVersion = Utils.findRequiredViewAsType(source, R.id.tv_head_version, "field 'tvHeadVersion'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_battery, "field 'ivHead'", AppCompatImageView.class);
    target.tvStressBeltBattery = Utils.findRequiredViewAsType(source, R.id.tv_stress_belt_battery, "field 'tvStressBeltBattery'", AppCompatTextView.class);
    target.tvStressBeltVersion = Utils.findRequiredViewAsType(source, R.id.tv_stress_belt_version, "field 'tvStressBeltVersion'", AppCompatTextView.class);
    target.ivStressBelt = Utils.findRequiredViewAsType(source, R.id.iv_stress_belt_battery, "field 'ivStressBelt'", AppCompatImageView.class);
    target.tvVestBattery = Utils.findRequiredViewAsType(source, R.id.tv_vest_battery, "field 'tvVestBattery'", AppCompatTextView.class);
    target.tvVestVersion = Utils.findRequiredViewAsType(source, R.id.tv_vest_version, "field 'tvVestVersion'", AppCompatTextView.class);
    target.ivVest = Utils.findRequiredViewAsType(source, R.id.iv_vest_battery, "field 'ivVest'", AppCompatImageView.class);
    target.ivWifiStatus = Utils.findRequiredViewAsType(source, R.id.iv_wifi_status, "field 'ivWifiStatus'", ImageView.class);
    target.tvWifiLvlsignal = Utils.findRequiredViewAsType(source, R.id.tv_wifi_lvl_signal, "field 'tvWifiLvlsignal'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is nulled before anything is cleared. A second
    // call therefore sees null and throws instead of clearing twice.
    TaggerKitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released even while the holder object
    // itself is still referenced.
    target.normalLayout = null;
    target.serviceLayout = null;
    target.tvPlayerIdValue = null;
    target.llPlayerIdBackground = null;
    target.mainPlayerImage = null;
    target.flagImage = null;
    target.ivNotAggression = null;
    target.tvPlayerName = null;
    target.tvKillsNumber = null;
    target.tvHitsNumber = null;
    target.tvDeathNumber = null;
    target.tvScores = null;
    target.mainItemContainer = null;
    target.pbLifes = null;
    target.mainLayout = null;
    target.ivPlayerStatus = null;
    target.tvTaggerBattery = null;
    target.tvTaggerVersion = null;
    target.tvHeadBattery = null;
    target.tvHeadVersion = null;
    target.ivHead = null;
    target.tvStressBeltBattery = null;
    target.tvStressBeltVersion = null;
    target.ivStressBelt = null;
    target.tvVestBattery = null;
    target.tvVestVersion = null;
    target.ivVest = null;
    target.ivWifiStatus = null;
    target.tvWifiLvlsignal = null;
  }
}
