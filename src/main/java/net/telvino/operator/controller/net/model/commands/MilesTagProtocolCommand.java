/*
 * Base of the MilesTag family: fixes the command number at 0x03 and supplies the third frame byte
 * 0xE8, while subclasses add the first and second bytes.
 */
package net.telvino.operator.controller.net.model.commands;

public abstract class MilesTagProtocolCommand extends BaseCommand {

    private byte mthirdByte = (byte) 0xE8;

    MilesTagProtocolCommand(CommandEnum commandEnumName) {
        super(commandEnumName, 0x03);
    }


    public byte getThirdByte() {
        return mthirdByte;
    }

    @Override
    public String toString() {
        return super.toString() +
                "mthirdByte=" + mthirdByte +
                "}";
    }
}
