/*
 * Base dialog that is given a BaseDevice, an int id and a flag saying whether it serves a game
 * script, before it is shown.
 */
package net.telvino.operator.base;

import androidx.fragment.app.DialogFragment;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;

public abstract class AdditionalDialogFragment extends DialogFragment {

    public abstract void setAdditionalDevice(BaseDevice device);

    public abstract void setId(int id);

    public abstract void setIsForGameScript(boolean isForGameScript);
}
