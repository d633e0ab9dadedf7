/*
 * Command 0x22 carrying a life count; its check always passes.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class IncreaseNumberOfLifes extends BaseCommand {
    private int mNumberOfLifes;

    public IncreaseNumberOfLifes(CommandEnum commandEnumName) {
        super(CommandEnum.INCREASE_NUMBER_OF_LIFES, 0x22);
    }

    public int getNumberOfLifes() {
        return mNumberOfLifes;
    }

    public void setNumberOfLifes(int numberOfLifes) {
        mNumberOfLifes = numberOfLifes;
    }

    @Override
    public byte[] parseInBytes() {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) getCommandNumber();
        // The cast keeps only the low 8 bits of the count, so 260 is sent as 4 and -1 as 0xFF.
        bytes[1] = (byte) getNumberOfLifes();
        return bytes;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
