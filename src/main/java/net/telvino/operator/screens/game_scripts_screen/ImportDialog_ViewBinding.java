/*
 * Connects an ImportDialog to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching dialog field, and Utils.findRequiredViewAsType throws if a
 * view is missing or of the wrong type. unbind sets those fields back to null.
 */
package net.telvino.operator.screens.game_scripts_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class ImportDialog_ViewBinding implements Unbinder {
  private ImportDialog target;

  public ImportDialog_ViewBinding(ImportDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.scriptList = Utils.findRequiredViewAsType(source, R.id.lv_constructor_list, "field 'scriptList'", ListView.class);
    target.tvFileNotFound = Utils.findRequiredViewAsType(source, R.id.tv_file_not_found, "field 'tvFileNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ImportDialog target = this.target;
    // The target reference is cleared first, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.confirm = null;
    target.cancel = null;
    target.scriptList = null;
    target.tvFileNotFound = null;
  }
}
