/*
 * Builds a nine-byte command frame from the command number, two fixed bytes, the inherited third
 * byte and five zeros.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class StopCommand extends MilesTagProtocolCommand {
    private byte firstByte = -125;
    private byte secondByte = 0x7;

    public StopCommand(CommandEnum commandEnumName) {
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
     * Success is the inverse of isInGame: a player still in a game means the command has not taken
     * effect.
     */
    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return !playerData.isInGame();
    }
}
