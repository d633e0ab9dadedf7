/*
 * Connects a ChangeEquipmentsTypeDialog to its inflated layout. The constructor looks up the
 * confirm, cancel, title and spinner views by id in the given view and stores them in the dialog's
 * fields, failing if a view is missing or of the wrong class. unbind undoes this by setting those
 * fields to null and may run only once.
 */
package net.telvino.operator.screens.screen_service_mode.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class ChangeEquipmentsTypeDialog_ViewBinding implements Unbinder {
    private ChangeEquipmentsTypeDialog target;

    public ChangeEquipmentsTypeDialog_ViewBinding(ChangeEquipmentsTypeDialog target, View source) {
        this.target = target;

        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.changeEquipmentsTypeSpinner, "field 'spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ChangeEquipmentsTypeDialog target = this.target;
        // A second call finds target already cleared and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the dialog.
        this.target = null;

        target.confirm = null;
        target.cancel = null;
        target.title = null;
        target.spinner = null;
    }
}
