/*
 * Binds a HelpViewHolder's image field to the view with id iv_screenshot inside the item view and
 * fails if that view is absent. unbind clears the field and can run only once.
 */
package net.telvino.operator.screens.screen_help;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class HelpAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.HelpViewHolder target;

  public HelpAdapter$HelpViewHolder_ViewBinding(HelpAdapter.HelpViewHolder target, View source) {
    this.target = target;

    target.ivScreenShoot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenShoot'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenShoot = null;
  }
}
