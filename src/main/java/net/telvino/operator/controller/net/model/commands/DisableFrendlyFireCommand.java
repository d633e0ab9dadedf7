/*
 * Command 0x0B: encodes to an empty array, its check always reports failure and the name argument
 * is ignored.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class DisableFrendlyFireCommand extends BaseCommand{
    public DisableFrendlyFireCommand(CommandEnum commandEnumName) {
        super(CommandEnum.DISABLE_FRENDLY_FIRE, 0x0B);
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
