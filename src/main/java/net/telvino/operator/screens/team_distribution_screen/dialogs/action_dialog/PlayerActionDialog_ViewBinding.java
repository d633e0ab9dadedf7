/*
 * Connects PlayerActionDialog to its layout. The constructor looks up every view under the given
 * root and stores each in the matching dialog field. It also hooks three settings buttons to the
 * dialog's click handlers. unbind reverses all of this: it nulls every field, removes the three
 * listeners and refuses a second call. Binding needs the inflated root, so it can only happen once
 * the dialog's view exists.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

/**
 * Binds PlayerActionDialog's views and listeners by id (ButterKnife); a missing id throws at construction.
 */
public class PlayerActionDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled here; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PlayerActionDialog target;

  /**
   * Game-script settings button, kept so unbind can remove the listener set on it.
   */
  private View view2301;

  /**
   * Individual settings button, kept for the same reason.
   */
  private View view2302;

  /**
   * Preset settings button, kept for the same reason.
   */
  private View view2303;

  /**
   * source is the dialog's inflated root, and every id is searched under it. A view whose class
   * does not match the requested type also throws, not only a missing id.
   */
  public PlayerActionDialog_ViewBinding(final PlayerActionDialog target, View source) {
    this.target = target;

    // Reused for the three buttons that need both a field and a click listener.
    View view;
    // The quoted text only names the field in the exception message when the lookup fails.
    target.mMainBackground = Utils.findRequiredViewAsType(source, R.id.ll_player_actions_main_background, "field 'mMainBackground'", ConstraintLayout.class);
    target.tvIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_id_label, "field 'tvIdLabel'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_player_id_actions_dialog, "field 'tvID'", TextView.class);
    target.llID = Utils.findRequiredViewAsType(source, R.id.ll_settings_id, "field 'llID'", LinearLayout.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name_actions_dialog, "field 'tvPlayerName'", TextView.class);
    target.playerToken = Utils.findRequiredViewAsType(source, R.id.player_token, "field 'playerToken'", TextView.class);
    // The action buttons are typed MaterialButton or AppCompatButton, so the layout must use a
    // matching class for each id.
    target.llRadiationActionItem = Utils.findRequiredViewAsType(source, R.id.ll_radiation_action, "field 'llRadiationActionItem'", MaterialButton.class);
    target.llMedkitActionItem = Utils.findRequiredViewAsType(source, R.id.ll_medkit_action, "field 'llMedkitActionItem'", MaterialButton.class);
    target.llDpubleLifeActionItem = Utils.findRequiredViewAsType(source, R.id.ll_double_life_action, "field 'llDpubleLifeActionItem'", MaterialButton.class);
    target.llRespawnActionItem = Utils.findRequiredViewAsType(source, R.id.ll_respawn_action, "field 'llRespawnActionItem'", MaterialButton.class);
    target.llKillPlayer = Utils.findRequiredViewAsType(source, R.id.ll_kill_player, "field 'llKillPlayer'", MaterialButton.class);
    target.llDeletePlayerItem = Utils.findRequiredViewAsType(source, R.id.ll_delete_action, "field 'llDeletePlayerItem'", MaterialButton.class);
    target.tvSettingsActionItem = Utils.findRequiredViewAsType(source, R.id.tv_settings_action, "field 'tvSettingsActionItem'", AppCompatButton.class);
    target.llQrAction = Utils.findRequiredViewAsType(source, R.id.ll_qr_action, "field 'llQrAction'", AppCompatButton.class);
    target.llRemoveTokenAction = Utils.findRequiredViewAsType(source, R.id.ll_remove_token_action, "field 'llRemoveTokenAction'", AppCompatButton.class);
    target.ivMainPlayerIcon = Utils.findRequiredViewAsType(source, R.id.iv_player_icon_actions_dialog, "field 'ivMainPlayerIcon'", ImageView.class);
    target.ivMainIconCircle = Utils.findRequiredViewAsType(source, R.id.iv_player_circle_actions_dialog, "field 'ivMainIconCircle'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.firstDot = Utils.findRequiredViewAsType(source, R.id.first_dot, "field 'firstDot'", ImageView.class);
    target.secondDot = Utils.findRequiredViewAsType(source, R.id.second_dot, "field 'secondDot'", ImageView.class);
    target.llCounter = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'llCounter'", LinearLayout.class);
    target.btnRemoteSettings = Utils.findRequiredViewAsType(source, R.id.btnRemoteSettings, "field 'btnRemoteSettings'", MaterialButton.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btn_player_action_settings_game_script, "field 'tvGameScriptSettings' and method 'onGameScriptSettingsClick'");
    target.tvGameScriptSettings = Utils.castView(view, R.id.btn_player_action_settings_game_script, "field 'tvGameScriptSettings'", MaterialButton.class);
    view2301 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks; doClick runs only for an
    // accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the handler through the captured target, so the dialog must keep this method with
        // a single View parameter.
        target.onGameScriptSettingsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_player_action_settings_individual, "field 'tvIndividualSettings' and method 'onIndividualSettingsClick'");
    target.tvIndividualSettings = Utils.castView(view, R.id.btn_player_action_settings_individual, "field 'tvIndividualSettings'", MaterialButton.class);
    view2302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIndividualSettingsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_player_action_settings_preset, "field 'tvPresetSettings' and method 'onPresetSettingsClick'");
    target.tvPresetSettings = Utils.castView(view, R.id.btn_player_action_settings_preset, "field 'tvPresetSettings'", MaterialButton.class);
    view2303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPresetSettingsClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActionDialog target = this.target;
    // A second unbind throws instead of quietly clearing an already cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Drops every view reference, so the dialog no longer points into a layout that may be
    // destroyed.
    target.mMainBackground = null;
    target.tvIdLabel = null;
    target.tvID = null;
    target.llID = null;
    target.tvPlayerName = null;
    target.playerToken = null;
    target.llRadiationActionItem = null;
    target.llMedkitActionItem = null;
    target.llDpubleLifeActionItem = null;
    target.llRespawnActionItem = null;
    target.llKillPlayer = null;
    target.llDeletePlayerItem = null;
    target.tvSettingsActionItem = null;
    target.llQrAction = null;
    target.llRemoveTokenAction = null;
    target.ivMainPlayerIcon = null;
    target.ivMainIconCircle = null;
    target.viewPager = null;
    target.firstDot = null;
    target.secondDot = null;
    target.llCounter = null;
    target.btnRemoteSettings = null;
    target.tvGameScriptSettings = null;
    target.tvIndividualSettings = null;
    target.tvPresetSettings = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the dialog
    // through target.
    view2301.setOnClickListener(null);
    view2301 = null;
    view2302.setOnClickListener(null);
    view2302 = null;
    view2303.setOnClickListener(null);
    view2303 = null;
  }
}
