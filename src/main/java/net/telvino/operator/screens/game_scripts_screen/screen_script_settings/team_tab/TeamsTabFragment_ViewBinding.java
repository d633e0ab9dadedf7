/*
 * Fills the fragment's four view fields by id when constructed and clears them on unbind.
 * findRequiredViewAsType expects each view to exist with the given type, and the quoted string
 * names the field in its error. Because target is nulled on the first unbind, a second call throws
 * IllegalStateException.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class TeamsTabFragment_ViewBinding implements Unbinder {
  private TeamsTabFragment target;

  public TeamsTabFragment_ViewBinding(TeamsTabFragment target, View source) {
    this.target = target;

    target.btnGeneralSettings = Utils.findRequiredViewAsType(source, R.id.button_general_settings, "field 'btnGeneralSettings'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_general_settings, "field 'switchButton'", SwitchCompat.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'listView'", ListView.class);
    target.clTeamsSettings = Utils.findRequiredViewAsType(source, R.id.clTeamsSettings, "field 'clTeamsSettings'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TeamsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object holds no reference to the fragment after unbind.
    this.target = null;

    target.btnGeneralSettings = null;
    target.switchButton = null;
    target.listView = null;
    target.clTeamsSettings = null;
  }
}
