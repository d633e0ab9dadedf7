/*
 * Binds CustomPresetFragment's two annotated views from an inflated layout and clears them again
 * later. The constructor looks up both ids in the source view and fails if either is missing or
 * has the wrong type. unbind nulls both fields and may run only once.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class CustomPresetFragment_ViewBinding implements Unbinder {
  private CustomPresetFragment target;

  public CustomPresetFragment_ViewBinding(CustomPresetFragment target, View source) {
    this.target = target;

    target.rvPresets = Utils.findRequiredViewAsType(source, R.id.rv_presets, "field 'rvPresets'", RecyclerView.class);
    target.textWithoutPresets = Utils.findRequiredViewAsType(source, R.id.text_without_presets, "field 'textWithoutPresets'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomPresetFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPresets = null;
    target.textWithoutPresets = null;
  }
}
