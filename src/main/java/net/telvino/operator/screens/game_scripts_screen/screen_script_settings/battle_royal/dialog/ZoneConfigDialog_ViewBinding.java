/*
 * Connects the ZoneConfigDialog fields marked with @BindView to their views in the inflated dialog
 * layout. ButterKnife.bind(this, view) in the dialog creates an instance of this class. The
 * constructor looks up fourteen views by id and assigns them to the dialog's fields. unbind sets
 * all fourteen back to null and may be called only once.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.guilhe.views.SeekBarRangedView;

import net.telvino.operator.R;

public class ZoneConfigDialog_ViewBinding implements Unbinder {
  private ZoneConfigDialog target;

  /**
   * source is the inflated dialog_zone_configuration view. Each lookup searches it by resource id.
   */
  public ZoneConfigDialog_ViewBinding(ZoneConfigDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name goes into that error message to show which binding failed.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name_text, "field 'wifiName'", TextView.class);
    target.wifiNameValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name_value, "field 'wifiNameValue'", TextView.class);
    target.wifiRssi = Utils.findRequiredViewAsType(source, R.id.wifi_rssi_text, "field 'wifiRssi'", TextView.class);
    target.wifiRssiValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_rssi_value, "field 'wifiRssiValue'", TextView.class);
    target.zoneName = Utils.findRequiredViewAsType(source, R.id.dialog_zone_name, "field 'zoneName'", TextView.class);
    target.durationValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'durationValue'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'duration'", SeekBar.class);
    target.rssiValue = Utils.findRequiredViewAsType(source, R.id.tv_rssi_value, "field 'rssiValue'", TextView.class);
    target.rssi = Utils.findRequiredViewAsType(source, R.id.rb_rssi, "field 'rssi'", SeekBarRangedView.class);
    target.bleedDelayValue = Utils.findRequiredViewAsType(source, R.id.tv_bleed_delay_value, "field 'bleedDelayValue'", TextView.class);
    target.bleedDelay = Utils.findRequiredViewAsType(source, R.id.sb_bleed_delay, "field 'bleedDelay'", SeekBar.class);
    target.useBleed = Utils.findRequiredViewAsType(source, R.id.use_bleed, "field 'useBleed'", Switch.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.buttonOK, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. A
    // second call then finds null and throws.
    ZoneConfigDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the dialog holds no references to the
    // old layout.
    target.wifiName = null;
    target.wifiNameValue = null;
    target.wifiRssi = null;
    target.wifiRssiValue = null;
    target.zoneName = null;
    target.durationValue = null;
    target.duration = null;
    target.rssiValue = null;
    target.rssi = null;
    target.bleedDelayValue = null;
    target.bleedDelay = null;
    target.useBleed = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
