/*
 * Command of the MilesTag family whose encoding ignores its fields and always sends the same four
 * bytes; its check always passes.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class AnomalyCommand extends MilesTagProtocolCommand {
    private Byte anomaly;
    private byte firstByte = (byte) 0xA1;  // <------ УБРАТЬ В МЕТОДЫ КОМАНДЫ !!!!!!!!!!!!!!!!!

    public AnomalyCommand(CommandEnum commandEnumName) {
        super(commandEnumName);
    }

    public Byte getAnomaly() {
        return anomaly;
    }

    public void setAnomaly(Byte anomaly) {
        this.anomaly = anomaly;
    }

    public byte getFirstByte() {
        return firstByte;
    }

    @Override
    public byte[] parseInBytes() {
        // Fixed frame: its first byte 3 equals the command number 0x03 set by the base class and
        // its last byte -24 equals (byte) 0xE8, the value of getThirdByte.
        byte[] data = {3,-117,1,-24};
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }

    @Override
    public String toString() {
        return super.toString() +
                "anomaly=" + anomaly +
                ", firstByte=" + firstByte +
                "}";
    }
}
