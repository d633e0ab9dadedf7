/*
 * Command 0x0A: encodes to an empty array, its check always reports failure and the name argument
 * is ignored.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class EnableFrendlyFireCommand extends BaseCommand{

    public EnableFrendlyFireCommand(CommandEnum commandEnumName) {
        super(CommandEnum.ENABLE_FRENDLY_FIRE, 0x0A);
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
