/*
 * Dialog base whose caller supplies an id, the device to edit and whether the edit belongs to a
 * game script.
 */
package net.telvino.operator.presentation.dialogs;

import android.support.v4.app.DialogFragment;

import net.telvino.operator.controller.net.model.BaseDevice;

public abstract class AdditionalDialogFragment extends DialogFragment {
    public abstract void setId(int id);
    public abstract void setAdditionalDevice(BaseDevice additionalDevice);
    public abstract void setIsForGameScript(boolean isForGameScript);
}
