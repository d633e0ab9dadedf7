/*
 * Defines a command built with base number 0x21 whose byte form is an empty array and whose
 * player-data check returns false.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class SetSettingsInTheGame extends BaseCommand {
    SetSettingsInTheGame(CommandEnum commandEnumName) {
        super(commandEnumName,0x21);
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
