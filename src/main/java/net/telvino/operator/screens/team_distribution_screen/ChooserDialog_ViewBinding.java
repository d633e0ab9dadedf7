/*
 * Fills ChooserDialog's six view fields by looking up their ids under a root view, failing through
 * ButterKnife's Utils if a view is missing or has another type. unbind sets those fields back to
 * null once and refuses a second call.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class ChooserDialog_ViewBinding implements Unbinder {
  private ChooserDialog target;

  @UiThread
  public ChooserDialog_ViewBinding(ChooserDialog target) {
    // Without an explicit root, the dialog window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooserDialog_ViewBinding(ChooserDialog target, View source) {
    this.target = target;

    // Each lookup checks the id and class, and the quoted field name appears in the error message
    // when the check fails.
    target.rvPlayersList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvPlayersList'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_dialog_main_container, "field 'rlMain'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_choose_team_title, "field 'tvTitle'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_diallog_choose_all, "field 'cbSelectAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooserDialog target = this.target;
    // The cleared target marks the bindings as released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayersList = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.rlMain = null;
    target.tvTitle = null;
    target.cbSelectAll = null;
  }
}
