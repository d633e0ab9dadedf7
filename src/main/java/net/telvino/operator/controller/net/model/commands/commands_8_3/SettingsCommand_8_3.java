/*
 * Extends the settings command with auto-rebirth, vibration and second-hand-sensor values, and
 * packs everything into a 20-byte frame. Unlike the run-play frame, this one has no gaps. It adds
 * the current shooting mode, sound volume and auto-rebirth, and byte 12 holds the invulnerability
 * time. setDataFromTaggerSettings must run before parseInBytes, or the three added fields go out
 * as 0.
 */
package net.telvino.operator.controller.net.model.commands.commands_8_3;

import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.controller.net.model.commands.SettingCommand;
import net.telvino.operator.model.TaggerSettings;

public class SettingsCommand_8_3 extends SettingCommand {
    private int mAutoRebrith;
    private boolean mIsVibroOn;
    private boolean mIsSwitchedOnSensorOfSecondHand;


    public SettingsCommand_8_3(CommandEnum commandEnumName) {
        super(commandEnumName);
    }

    @Override
    public void setDataFromTaggerSettings(TaggerSettings dataFromTaggerSettings) {
        // The base fields come first. The three extra values are then read from the same
        // TaggerSettings object.
        super.setDataFromTaggerSettings(dataFromTaggerSettings);
        mAutoRebrith = dataFromTaggerSettings.getAuto_rebrith();
        mIsVibroOn = dataFromTaggerSettings.isEnabledVibration();
        mIsSwitchedOnSensorOfSecondHand = dataFromTaggerSettings.isSecondHandSensorEnabled();
    }

    @Override
    public byte[] parseInBytes() {
        // The positions are fixed and fully used, so any added field changes the frame length and
        // shifts no existing byte only if it is appended.
        byte[] data = new byte[20];
        data[0] = (byte)getCommandNumber();
        data[1] = (byte)getMagaineNumber();
        int fireRate = getFireRate();
        // The fire rate is high byte first: 1000 (0x03E8) gives data[2]=0x03 and data[3]=0xE8.
        data[2] = (byte)(fireRate >> 8);
        data[3] = (byte)(fireRate);

        data[4] = (byte)getNumberBulletsInMagaine();
        data[5] = (byte)getDamageOfTiger();
        data[6] = (byte)(isInfiniteMagazine()?1:0);
        data[7] = (byte)getShotsInTheQueue(); // очередь
        data[8] = (byte)(isItPermittedToSwitchShootingMode()?1:0); //Режим стрельбы
        // Byte 8 says whether switching modes is allowed, and byte 9 carries the current mode as 1
        // or 0. Every later field therefore sits one position further than in the run-play frame.
        data[9] = (byte)(isCurrentShootingMode()?1:0); //Режим стрельбы
        data[10] = (byte)getReloadTime();
        data[11] = (byte)getLifeNumber();
        data[12] = (byte)getInvulnerabilityTime();
        data[13] = (byte)(isFriendlyFire()?1:0);

        data[14] = (byte)getColorOfDevice().getValue(); //TODO посмотреть нормально ли записывается

        data[15] = (byte)getSoundVolume();
        data[16] = (byte)getShockTime();
        // Auto-rebirth is the value stored by setDataFromTaggerSettings, cut to eight bits like
        // the other single-byte fields.
        data[17] = (byte)getAutoRebrith();

        // Byte 18 carries the vibration flag.
        data[18] = (byte)(isVibroOn()?1:0);
        // The final byte is 1 when the second-hand sensor is enabled and 0 otherwise.
        data[19] = (byte)(isSwitchedOnSensorOfSecondHand()?1:0);

        return  data;
    }

    public int getAutoRebrith() {
        return mAutoRebrith;
    }

    public boolean isVibroOn() {
        return mIsVibroOn;
    }

    public boolean isSwitchedOnSensorOfSecondHand() {
        return mIsSwitchedOnSensorOfSecondHand;
    }
}
