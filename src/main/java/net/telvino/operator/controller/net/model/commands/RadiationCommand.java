/*
 * Builds a nine-byte command frame that carries a settable radiation value: byte 0 is the command
 * number, then a fixed lead byte, the radiation byte, the inherited third byte and five zero
 * bytes.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class RadiationCommand extends MilesTagProtocolCommand {

    private Byte radiation;
    private byte firstByte = -96;

    public RadiationCommand(CommandEnum commandEnumName) {
        super(commandEnumName);
    }

    public Byte getRadiation() {
        return radiation;
    }

    public void setRadiation(Byte secondByte) {
        this.radiation = secondByte;
    }

    public byte getFirstByte() {
        return firstByte;
    }

    @Override
    public byte[] parseInBytes() {
        // getRadiation() returns a boxed Byte that is unboxed here. If setRadiation was never
        // called, this throws a NullPointerException, so the value must be set before serializing.
        byte[] data = { (byte) getCommandNumber(), getFirstByte(), getRadiation(), getThirdByte(), 0, 0, 0, 0, 0 };
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }

    @Override
    public String toString() {
        return super.toString() +
                "radiation=" + radiation +
                ", firstByte=" + firstByte +
                '}';
    }
}
