/*
 * Serializes a sound volume into a three-byte frame: the command number followed by the volume as
 * a big-endian 16-bit value. Success is reported for any player.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public class SetSoundVolumeCommand extends BaseCommand {

    private int mSoundVolume;

    public int getSoundVolume() {
        return mSoundVolume;
    }

    public void setSoundVolume(int mSound_volume) {
        this.mSoundVolume = mSound_volume;
    }

    public SetSoundVolumeCommand(CommandEnum commandEnumName) {
        super(commandEnumName, 37);
    }

    @Override
    public byte[] parseInBytes() {
        byte[] data = new byte[0x3];

        data[0] = (byte) getCommandNumber();
        // Only the low 16 bits survive. For 1242 (0x04DA), byte 1 is 0x04 and byte 2 is 0xDA.
        int sound = getSoundVolume();
        data[1] = (byte)(sound >> 8);
        data[2] = (byte)sound;

        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        return true;
    }
}
