/*
 * Fills the dialog's six button fields from an inflated view and clears them again on unbind.
 */
package net.telvino.operator.screens.statistic_screen.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class StatisticActionDialog_ViewBinding implements Unbinder {
	private StatisticActionDialog target;

	@UiThread
	public StatisticActionDialog_ViewBinding(StatisticActionDialog target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is not a Button, naming the field in
		// the message.
		target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
		target.saveStat = Utils.findRequiredViewAsType(source, R.id.saveStat, "field 'saveStat'", Button.class);
		target.shareStat = Utils.findRequiredViewAsType(source, R.id.shareStat, "field 'shareStat'", Button.class);
		target.uploadFiscalStat = Utils.findRequiredViewAsType(source, R.id.uploadFiscalStat, "field 'uploadFiscalStat'", Button.class);
		target.printStat = Utils.findRequiredViewAsType(source, R.id.printStat, "field 'printStat'", Button.class);
		target.resetStat = Utils.findRequiredViewAsType(source, R.id.resetStat, "field 'resetStat'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing target first makes a second unbind fail with IllegalStateException instead of
		// clearing the fields twice.
		StatisticActionDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cancel = null;
		target.saveStat = null;
		target.shareStat = null;
		target.uploadFiscalStat = null;
		target.printStat = null;
		target.resetStat = null;
	}
}
