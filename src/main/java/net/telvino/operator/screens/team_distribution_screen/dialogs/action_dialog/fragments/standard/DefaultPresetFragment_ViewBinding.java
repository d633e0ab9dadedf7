/*
 * Finds the rv_presets RecyclerView in an inflated layout and assigns it to the fragment's
 * rvPresets field; unbind clears both that field and the stored target.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class DefaultPresetFragment_ViewBinding implements Unbinder {
  private DefaultPresetFragment target;

  public DefaultPresetFragment_ViewBinding(DefaultPresetFragment target, View source) {
    this.target = target;

    target.rvPresets = Utils.findRequiredViewAsType(source, R.id.rv_presets, "field 'rvPresets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DefaultPresetFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPresets = null;
  }
}
