/*
 * Connects a DatabaseDialog to its inflated layout. The constructor finds the cancel and clear
 * buttons, the progress bar, the statistics list and the no-data text by id in the given view. It
 * assigns them to the dialog's fields and fails if a view is missing or of another class. unbind
 * sets those fields back to null.
 */
package net.telvino.operator.screens.screen_service_mode.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class DatabaseDialog_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which dialog's fields to clear.
     */
    private DatabaseDialog target;

    public DatabaseDialog_ViewBinding(DatabaseDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.clearDb = Utils.findRequiredViewAsType(source, R.id.clearDb, "field 'clearDb'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.rv_database_list, "field 'list'", RecyclerView.class);
        target.dataIsNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_data_not_available, "field 'dataIsNotAvailable'", TextView.class);
    }

    @Override
    public void unbind() {
        DatabaseDialog target = this.target;
        // Throws on a second call, because the first call already dropped the reference to the
        // dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so code that runs later must not touch
        // them.
        target.cancel = null;
        target.clearDb = null;
        target.progressBar = null;
        target.list = null;
        target.dataIsNotAvailable = null;
    }
}
