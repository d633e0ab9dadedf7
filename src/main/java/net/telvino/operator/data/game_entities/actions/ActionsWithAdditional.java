/*
 * An action that runs against an accessory device, passed to execute as a BaseDevice.
 */
package net.telvino.operator.data.game_entities.actions;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;

public interface ActionsWithAdditional extends Action {
    void execute(BaseDevice device);
}
