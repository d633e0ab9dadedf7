/*
 * Command 0x23: encodes to an empty array, its check always reports failure and the name argument
 * is ignored.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class DecreaseNuberOfLifesCommand  extends BaseCommand{
    public DecreaseNuberOfLifesCommand(CommandEnum commandEnumName) {
        super(CommandEnum.DECREASE_NUMBER_OF_LIFES, 0x23);
    }

    @Override
    public byte[] parseInBytes() {
        return new byte[0];
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return false;
    }
}
