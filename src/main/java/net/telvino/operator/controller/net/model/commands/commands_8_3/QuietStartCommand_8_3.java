/*
 * Builds the quiet-start packet: a single byte holding the command number, from a base class
 * constructed with 38. Unlike the connection check, it has no padding byte, and any PlayerData
 * counts as success.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class QuietStartCommand_8_3 extends BaseCommand {
    public QuietStartCommand_8_3(CommandEnum commandEnumName) {
        super(commandEnumName, 38);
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
