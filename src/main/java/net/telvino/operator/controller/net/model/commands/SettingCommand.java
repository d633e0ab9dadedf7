/*
 * Carries per-tagger settings and serializes them into an 18-byte frame: the command number, then
 * magazine, fire-rate, ammunition, damage, shooting-mode, timing, life, friendly-fire, colour,
 * sound-volume and shock-time values. setDataFromTaggerSettings fills most fields from a
 * TaggerSettings object. isCommmandWorkedCorrect treats the command as applied when the player's
 * reported team colour matches the colour that was sent, and then registers the player in a team
 * through the shared server store. The nested MaxMinValue enum pairs each numeric setting with a
 * minimum and a maximum.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.TaggerSettings;

public class SettingCommand extends BaseCommand {

    private int mMagaineNumber;
    private int mFireRate;
    private int mNumberBulletsInMagaine;
    private int mDamageOfTiger;
    private boolean infiniteMagazine;//Бесконечный магазин
    private int mShotsInTheQueue;
    /**
     * Starts as true, so switching stays allowed until a setter or the settings copy changes it.
     */
    private boolean mIsItPermittedToSwitchShootingMode = true;
    /**
     * Defaults to true and is never copied from TaggerSettings, so byte 9 is 1 unless
     * setCurrentShootingMode(false) is called.
     */
    private boolean mCurrentShootingMode = true;
    private int mReloadTime;
    private int mLifeNumber;
    private int mInvulnerabilityTime;
    private boolean mFriendlyFire;
    private TeamTagger mColorOfDevice;
    private int mSoundVolume;
    private int mShockTime;


    protected SettingCommand(CommandEnum commandEnumName) {
        super(commandEnumName, 0x4);
    }

    @Override
    public byte[] parseInBytes() {
        // The command number, 13 one-byte fields and two two-byte fields (fire rate and sound
        // volume) give 1 + 13 + 4 = 18 bytes.
        byte[] data = new byte[18];

        data[0] = (byte) getCommandNumber();
        // Single-byte fields are narrowed by a cast that keeps the low 8 bits. The 254 maxima in
        // MaxMinValue fit, but a value of 300 would arrive as 44.
        data[1] = (byte) getMagaineNumber();
        // Fire rate is sent high byte first. The FIRE_RATE maximum of 999 (0x03E7) yields 0x03 at
        // byte 2 and 0xE7 at byte 3.
        int fireRate = getFireRate();
        data[2] = (byte) (fireRate >> 8);
        data[3] = (byte) fireRate;
        data[4] = (byte) getNumberBulletsInMagaine();
        data[5] = (byte) getDamageOfTiger();
        data[6] = (byte) (isInfiniteMagazine() ? 1 : 0);
        data[7] = (byte) getShotsInTheQueue();
        data[8] = (byte) (isItPermittedToSwitchShootingMode() ? 1 : 0);
        data[9] = (byte) (isCurrentShootingMode() ? 1 : 0);
        data[10] = (byte) getReloadTime();
        data[11] = (byte) getLifeNumber();
        data[12] = (byte) getInvulnerabilityTime();
        data[13] = (byte) (isFriendlyFire() ? 1 : 0);
        // getColorOfDevice() returns the field unchecked, so this line throws a
        // NullPointerException if no colour was set.
        data[14] = (byte) getColorOfDevice().getValue();
        // Sound volume also goes out high byte first. The SOUND_VALUE maximum of 1242 (0x04DA)
        // yields 0x04 at byte 15 and 0xDA at byte 16.
        int sound = getSoundVolume();
        data[15] = (byte) (sound >> 8);
        data[16] = (byte) sound;
        data[17] = (byte) getShockTime();
        return data;
    }

    /**
     * equals is called on the player's colour, so a null getTeamTaggerColor() throws. If
     * mColorOfDevice is null and the player colour is not, the check simply returns false. On a
     * match, registration in a team happens before true is returned.
     */
    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        if (playerData.getTeamTaggerColor().equals(mColorOfDevice)) {
            ServerStore.getInstance().getServer().getPlayerManager().setPlayerInTeam(playerData.getId());
            return true;
        } else {
            return false;
        }
    }


    /**
     * Copies fourteen values from the settings, the colour included. mCurrentShootingMode keeps
     * its previous value, and a null argument throws a NullPointerException on the first getter
     * call.
     */
    public void setDataFromTaggerSettings(TaggerSettings taggerSettings) {
        mColorOfDevice = taggerSettings.getColorOfDevice();
        mMagaineNumber = taggerSettings.getMagazineNumber();
        mFireRate = taggerSettings.getFireRate();
        mNumberBulletsInMagaine = taggerSettings.getNumberBulletsInMagazine();
        mDamageOfTiger = taggerSettings.getDamageOfTagger();
        infiniteMagazine = taggerSettings.isInfiniteMagazine();
        mShotsInTheQueue = taggerSettings.getShotsInTheQueue();
        mIsItPermittedToSwitchShootingMode = taggerSettings.isItPermittedToSwitchShootingMode();
        mReloadTime = taggerSettings.getReloadTime();
        mLifeNumber = taggerSettings.getLifeNumber();
        mInvulnerabilityTime = taggerSettings.getInvulnerabilityTime();
        mFriendlyFire = taggerSettings.isFriendlyFire();
        mSoundVolume = taggerSettings.getSoundVolume();
        mShockTime = taggerSettings.getShockTime();
    }

    public int getMagaineNumber() {
        return mMagaineNumber;
    }

    public void setMagaineNumber(int magaineNumber) {
        mMagaineNumber = magaineNumber;
    }

    public int getFireRate() {
        return mFireRate;
    }

    public void setFireRate(int fireRate) {
        mFireRate = fireRate;
    }

    public int getNumberBulletsInMagaine() {
        return mNumberBulletsInMagaine;
    }

    public void setNumberBulletsInMagaine(int numberBulletsInMagaine) {
        mNumberBulletsInMagaine = numberBulletsInMagaine;
    }

    public int getDamageOfTiger() {
        return mDamageOfTiger;
    }

    public void setDamageOfTiger(int damageOfTiger) {
        mDamageOfTiger = damageOfTiger;
    }

    public boolean isInfiniteMagazine() {
        return infiniteMagazine;
    }

    public void setInfiniteMagazine(boolean infiniteMagazine) {
        this.infiniteMagazine = infiniteMagazine;
    }

    public int getShotsInTheQueue() {
        return mShotsInTheQueue;
    }

    public void setShotsInTheQueue(int shotsInTheQueue) {
        mShotsInTheQueue = shotsInTheQueue;
    }

    public boolean isItPermittedToSwitchShootingMode() {
        return mIsItPermittedToSwitchShootingMode;
    }

    public void setItPermittedToSwitchShootingMode(boolean itPermittedToSwitchShootingMode) {
        mIsItPermittedToSwitchShootingMode = itPermittedToSwitchShootingMode;
    }

    public boolean isCurrentShootingMode() {
        return mCurrentShootingMode;
    }

    public void setCurrentShootingMode(boolean currentShootingMode) {
        mCurrentShootingMode = currentShootingMode;
    }

    public int getReloadTime() {
        return mReloadTime;
    }

    public void setReloadTime(int reloadTime) {
        mReloadTime = reloadTime;
    }

    public int getLifeNumber() {
        return mLifeNumber;
    }

    public void setLifeNumber(int lifeNumber) {
        mLifeNumber = lifeNumber;
    }

    public int getInvulnerabilityTime() {
        return mInvulnerabilityTime;
    }

    public void setInvulnerabilityTime(int invulnerabilityTime) {
        mInvulnerabilityTime = invulnerabilityTime;
    }

    public boolean isFriendlyFire() {
        return mFriendlyFire;
    }

    public void setFriendlyFire(boolean friendlyFire) {
        mFriendlyFire = friendlyFire;
    }

    public TeamTagger getColorOfDevice() {
        return mColorOfDevice;
    }

    public void setColorOfDevice(TeamTagger colorOfDevice) {
        mColorOfDevice = colorOfDevice;
    }

    public int getSoundVolume() {
        return mSoundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        mSoundVolume = soundVolume;
    }

    public int getShockTime() {
        return mShockTime;
    }

    public void setShockTime(int shockTime) {
        mShockTime = shockTime;
    }

    public String toJSON() {
        return null;
    }

    /**
     * Appends every settings field, including the current shooting mode, after the base class's
     * string.
     */
    @Override
    public String toString() {
        return super.toString() +
                "SettingCommand{" +
                "mMagaineNumber=" + mMagaineNumber +
                ", mFireRate=" + mFireRate +
                ", mNumberBulletsInMagaine=" + mNumberBulletsInMagaine +
                ", mDamageOfTiger=" + mDamageOfTiger +
                ", infiniteMagazine=" + infiniteMagazine +
                ", mShotsInTheQueue=" + mShotsInTheQueue +
                ", mIsItPermittedToSwitchShootingMode=" + mIsItPermittedToSwitchShootingMode +
                ", mCurrentShootingMode=" + mCurrentShootingMode +
                ", mReloadTime=" + mReloadTime +
                ", mLifeNumber=" + mLifeNumber +
                ", mInvulnerabilityTime=" + mInvulnerabilityTime +
                ", mFriendlyFire=" + mFriendlyFire +
                ", mColorOfDevice=" + mColorOfDevice +
                ", mSoundVolume=" + mSoundVolume +
                ", mShockTime=" + mShockTime +
                '}';
    }

    /**
     * Each constant is declared as (min, max). FIRE_RATE and SOUND_VALUE go above 255, which
     * matches their two-byte encoding in parseInBytes, while the other maxima fit in one byte.
     */
    public enum MaxMinValue {
        CLIPS_NUMBER(1, 254),
        FIRE_RATE(1, 999),
        NUMBER_BULLETS_IN_CLIP(1, 254),
        DAMAGE_OF_TIGER(0,15),
        SHORTS_IN_THE_QUEUE(1, 254),
        RELOAD_TIME(1, 254),
        LIFE_NUMBER(1, 254),
        INVULNERABILITY_TIME(1, 254),
        SHOCK_TIME(1, 254),
        SOUND_VALUE(0, 1242),
        POWER_OF_SHOT(1,100);

        private int mMaxValue;
        private int mMinValue;

        /**
         * The constructor takes the minimum first and the maximum second, so swapping the
         * arguments in a constant would invert its bounds.
         */
        MaxMinValue(int minValue, int maxValue) {
            mMaxValue = maxValue;
            mMinValue = minValue;
        }

        public int getMaxValue() {
            return mMaxValue;
        }

        public int getMinValue() {
            return mMinValue;
        }
    }
}
