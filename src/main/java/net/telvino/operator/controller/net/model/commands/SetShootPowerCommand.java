/*
 * Defines a command built with base number 5 whose byte form is an empty array and whose
 * player-data check returns false.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class SetShootPowerCommand extends BaseCommand {
    SetShootPowerCommand(CommandEnum commandEnumName) {
        super(commandEnumName, 5);
    }

    @Override
    public byte[] parseInBytes() {
        return new byte[0];
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return false;
    }
}
