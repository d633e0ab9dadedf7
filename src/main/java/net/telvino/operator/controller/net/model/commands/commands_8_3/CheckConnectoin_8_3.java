/*
 * Builds the connection-check packet: a two-byte array whose first byte is the command number and
 * whose second byte stays zero. The base class is constructed with 2, and isCommmandWorkedCorrect
 * reports success for any PlayerData.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class CheckConnectoin_8_3 extends BaseCommand {
    public CheckConnectoin_8_3(CommandEnum commandEnumName) {
        super(commandEnumName, 2);
    }

    @Override
    public byte[] parseInBytes() {
        byte[] arr = new byte[2];
        arr[0] = (byte) getCommandNumber();
        return arr;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
