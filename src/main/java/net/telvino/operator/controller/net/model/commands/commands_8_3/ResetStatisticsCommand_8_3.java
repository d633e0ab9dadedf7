/*
 * Builds the reset-statistics packet: a single byte holding the command number, from a base class
 * constructed with 40. There is no payload, and isCommmandWorkedCorrect returns true whatever
 * PlayerData it receives.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class ResetStatisticsCommand_8_3 extends BaseCommand {
    public ResetStatisticsCommand_8_3(CommandEnum commandEnumName) {
        super(commandEnumName, 40);
    }

    @Override
    public byte[] parseInBytes() {
        byte[] arr = {(byte) getCommandNumber()};
        return arr;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
