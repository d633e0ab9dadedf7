/*
 * MilesTag-family command with second byte 0x01; it has the same layout as quick start, and only
 * that byte differs.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class PauseCommand extends MilesTagProtocolCommand {
    private Byte secondByte = 0x01;
    private byte firstByte = (byte) 0x83;  // <------ УБРАТЬ В МЕТОДЫ КОМАНДЫ !!!!!!!!!!!!!!!!!

    public PauseCommand(CommandEnum commandEnumName) {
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
        // Nine bytes: {0x03, 0x83, 0x01, 0xE8} then five zeros; the check always passes.
        byte[] data = {(byte) getCommandNumber(), getFirstByte(), getSecondByte(),
                getThirdByte(), 0, 0, 0, 0, 0};
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }

}
