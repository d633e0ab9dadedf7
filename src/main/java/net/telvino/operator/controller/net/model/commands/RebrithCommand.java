/*
 * Builds a nine-byte command frame whose bytes are all fixed: the command number, a constant lead
 * byte, a constant second byte, the inherited third byte, then five zeros.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class RebrithCommand extends MilesTagProtocolCommand {

    private Byte secondByte = 0x4;
    private byte firstByte = -125;

    public RebrithCommand(CommandEnum commandEnumName) {
        super(commandEnumName);
    }

    public Byte getSecondByte() {
        return secondByte;
    }


    public byte getFirstByte() {
        return firstByte;
    }

    @Override
    public byte[] parseInBytes() {
        byte[] data = { (byte) getCommandNumber(),  getFirstByte(), getSecondByte(), getThirdByte(), 0, 0, 0, 0, 0 };
        return data;
    }

    /**
     * Reports success for any player data without inspecting it.
     */
    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
