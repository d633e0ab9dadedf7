/*
 * Extends the run-play command with vibration and second-hand-sensor flags, then packs every
 * setting into a fixed 27-byte frame. The caller must call setDataFromTaggerSettings before
 * parseInBytes. Otherwise both added flags keep their default false and go out as 0.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.controller.net.model.commands.RunPlaySettingsCommand;
import net.telvino.operator.model.TaggerSettings;

public class RunPlayWithSettingsCommand_8_3 extends RunPlaySettingsCommand {
    private boolean mIsVibroOn;
    private boolean mIsSwitchedOnSensorOfSecondHand;

    public RunPlayWithSettingsCommand_8_3(CommandEnum commandName) {
        super(commandName);
    }

    /**
     * The super call fills the inherited game settings first. This override then copies only the
     * two flags that this frame adds.
     */
    @Override
    public void setDataFromTaggerSettings(TaggerSettings dataFromTaggerSettings) {
        super.setDataFromTaggerSettings(dataFromTaggerSettings);
        mIsVibroOn  = dataFromTaggerSettings.isEnabledVibration();
        mIsSwitchedOnSensorOfSecondHand = dataFromTaggerSettings.isSecondHandSensorEnabled();
    }

    @Override
    public byte[] parseInBytes() {
        // Every position has a fixed meaning. Unwritten positions stay zero, so the receiver
        // always gets exactly 27 bytes.
        byte[] data = new byte[27];
        data[0] = (byte)getCommandNumber();
        data[1] = (byte)getMagazineNumber();
        int fireRate = getFireRate();
        // The fire rate is sent big-endian in two bytes: 600 (0x0258) gives data[2]=0x02 and
        // data[3]=0x58. Any bits above 16 are dropped.
        data[2] = (byte)(fireRate >> 8);
        data[3] = (byte)(fireRate);

        // Each single-byte field keeps only the low eight bits of its value, so 300 would be sent
        // as 44.
        data[4] = (byte)getNumberBulletsInMagazine();
        data[5] = (byte)getDamageOfTiger();
        data[6] = (byte)(isInfiniteMagazine()?1:0);
        data[7] = (byte)getShotsInTheQueue(); // очередь
        data[8] = (byte)(isItPermittedToSwitchShootingMode()?1:0); //Режим стрельбы
        data[9] = (byte)getReloadTime();
        data[10] = (byte)getLifeNumber();
        data[11] = (byte)getUnqualifiedTime();
        data[12] = (byte)(isFriendlyFire()?1:0);

        data[13] = (byte)getColorOfDevice().getValue(); //TODO посмотреть нормально ли записывается
        data[14] = (byte)getShockTime();
        //15,16,17,18 ???
        data[19] = (byte)getAutoReward();
        data[20] = (byte)getPowerOfShot();
        // Bytes 15 to 18 and 21 to 24 stay zero, and byte 25 carries the vibration flag.
        data[25] = (byte)(isVibroOn()?1:0);
        // The last byte is 1 when the second-hand sensor is enabled and 0 otherwise.
        data[26] = (byte)(isSwitchedOnSensorOfSecondHand()?1:0);

        return data;
    }

    public boolean isVibroOn() {
        return mIsVibroOn;
    }

    public boolean isSwitchedOnSensorOfSecondHand() {
        return mIsSwitchedOnSensorOfSecondHand;
    }
}
