/*
 * Sends the sound-volume command as three bytes: the command number, the inherited volume cut to
 * its low eight bits, and a trailing zero. Any PlayerData counts as success.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.controller.net.model.commands.SetSoundVolumeCommand;

public class SetSoundVolumeCommand_8_3 extends SetSoundVolumeCommand {
    /**
     * The constructor is package-private, so only code in this package, such as
     * CommandsFactory_8_3, can create this command.
     */
    SetSoundVolumeCommand_8_3(CommandEnum commandEnumName) {
        super(commandEnumName);
    }

    @Override
    public byte[] parseInBytes() {
        byte[] data = new byte[3];
        data[0] = (byte)getCommandNumber();
        data[1] = (byte)getSoundVolume();
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
