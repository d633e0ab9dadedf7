/*
 * Connects the dialog's view fields to the views of an inflated layout and later releases them.
 * The constructor looks up each id under source and assigns the typed view to the matching field
 * of target; unbind clears those fields and drops the reference to target.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class BombFinishConditionDialog_ViewBinding implements Unbinder {
  private BombFinishConditionDialog target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws instead of leaving a
   * field null, so the layout must contain all eight ids with these types.
   */
  public BombFinishConditionDialog_ViewBinding(BombFinishConditionDialog target, View source) {
    this.target = target;

    target.enableExplosions = Utils.findRequiredViewAsType(source, R.id.enable_explosions, "field 'enableExplosions'", CheckBox.class);
    target.tvExplosionsText = Utils.findRequiredViewAsType(source, R.id.tv_explosions_text, "field 'tvExplosionsText'", TextView.class);
    target.tvExplosionsValue = Utils.findRequiredViewAsType(source, R.id.tv_explosions_value, "field 'tvExplosionsValue'", TextView.class);
    target.enableDemining = Utils.findRequiredViewAsType(source, R.id.enable_demining, "field 'enableDemining'", CheckBox.class);
    target.tvDeminingText = Utils.findRequiredViewAsType(source, R.id.tv_demining_text, "field 'tvDeminingText'", TextView.class);
    target.tvDeminingValue = Utils.findRequiredViewAsType(source, R.id.tv_demining_value, "field 'tvDeminingValue'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.buttonOK, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    BombFinishConditionDialog target = this.target;
    // Only the first unbind succeeds; a second one throws because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enableExplosions = null;
    target.tvExplosionsText = null;
    target.tvExplosionsValue = null;
    target.enableDemining = null;
    target.tvDeminingText = null;
    target.tvDeminingValue = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
