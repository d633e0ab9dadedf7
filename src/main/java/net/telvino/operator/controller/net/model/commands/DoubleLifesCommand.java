/*
 * MilesTag-family command with second byte 0x10; the same frame layout as pause and quick start,
 * differing only in that byte.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class DoubleLifesCommand extends MilesTagProtocolCommand {
    private Byte secondByte = 0x10;
    private byte firstByte = (byte) 0x83;  // <------ УБРАТЬ В МЕТОДЫ КОМАНДЫ !!!!!!!!!!!!!!!!!

    public DoubleLifesCommand(CommandEnum commandEnumName) {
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
        // Nine bytes: {0x03, 0x83, 0x10, 0xE8} then five zeros; the Byte second byte is unboxed
        // into the array.
        byte[] data = {(byte)getCommandNumber(), getFirstByte(), getSecondByte(),
                getThirdByte(), 0,0,0,0,0};
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
