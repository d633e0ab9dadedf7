/*
 * Finds the RecyclerView and the floating button in the activity's view tree and assigns them to
 * its fields. unbind clears both fields and throws if it is called a second time.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.telvino.operator.R;

public class BattleRoyalConfigActivity_ViewBinding implements Unbinder {
  private BattleRoyalConfigActivity target;

  @UiThread
  public BattleRoyalConfigActivity_ViewBinding(BattleRoyalConfigActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleRoyalConfigActivity_ViewBinding(BattleRoyalConfigActivity target, View source) {
    this.target = target;

    target.rvZones = Utils.findRequiredViewAsType(source, R.id.rv_zones, "field 'rvZones'", RecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleRoyalConfigActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZones = null;
    target.fabAdd = null;
  }
}
