/*
 * Binds the fragment's view fields to views in a layout with ButterKnife. The constructor looks
 * each view up by resource id in the given root view and assigns it to the target. unbind clears
 * every one of those fields so the fragment stops holding the views, and it may run only once per
 * binding.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.telvino.operator.R;

public class AdditionalDevicesTabFragment_ViewBinding implements Unbinder {
  private AdditionalDevicesTabFragment target;

  public AdditionalDevicesTabFragment_ViewBinding(AdditionalDevicesTabFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.bntAddDevices = Utils.findRequiredViewAsType(source, R.id.bnv_add_devices, "field 'bntAddDevices'", BottomNavigationView.class);
    target.additSettingsSheet = Utils.findRequiredViewAsType(source, R.id.addit_settings_sheet, "field 'additSettingsSheet'", ConstraintLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'btnClose'", AppCompatImageView.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'btnSettings'", AppCompatButton.class);
    target.btnChangeId = Utils.findRequiredViewAsType(source, R.id.btn_change_id, "field 'btnChangeId'", AppCompatButton.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", AppCompatTextView.class);
    target.tvBombTitle = Utils.findRequiredViewAsType(source, R.id.tv_bomb_title, "field 'tvBombTitle'", AppCompatTextView.class);
    target.btnExclude = Utils.findRequiredViewAsType(source, R.id.btn_exclude, "field 'btnExclude'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AdditionalDevicesTabFragment target = this.target;
    // After the first unbind the target is null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bntAddDevices = null;
    target.additSettingsSheet = null;
    target.btnClose = null;
    target.btnSettings = null;
    target.btnChangeId = null;
    target.tvId = null;
    target.tvBombTitle = null;
    target.btnExclude = null;
  }
}
