/*
 * Builds a nine-byte command frame from the command number, two fixed bytes, the inherited third
 * byte and five zero bytes.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class UnpauseCommand extends MilesTagProtocolCommand {
    private Byte secondByte = 0x1;
    private byte firstByte = -125;

    public UnpauseCommand(CommandEnum commandEnumName) {
        super(commandEnumName);
    }


    public byte getFirstByte() {
        return firstByte;
    }

    public Byte getSecondByte() {
        return secondByte;
    }

    @Override
    public byte[] parseInBytes() {
        byte[] data = { (byte) getCommandNumber(), getFirstByte(), getSecondByte(), getThirdByte(), 0, 0, 0, 0, 0 };
        return data;
    }

    /**
     * Reports success for any player data, without checking game state.
     */
    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
