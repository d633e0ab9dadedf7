/*
 * Holds a full set of pre-game tagger settings and serializes them into a 25-byte frame with the
 * command number first. Values usually arrive in bulk through setDataFromTaggerSettings, which
 * copies them from a TaggerSettings object, though each field also has its own setter.
 * parseInBytes reads every field through its getter, so a colour must be set before serializing.
 * isCommmandWorkedCorrect confirms the command by checking that the player is now in a game and,
 * if so, registers the player in a team through the shared server store.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.TaggerSettings;

public class RunPlaySettingsCommand extends BaseCommand {

    /**
     * The 19 settings fields and the four alliance fields make 23 values. Each takes one byte in
     * parseInBytes except the two-byte fire rate, so with the command number they fill all 25
     * bytes.
     */
    private int mMagazineNumber;
    private int mFireRate;
    private int mNumberBulletsInMagazine;
    private int mDamageOfTiger;
    private boolean infiniteMagazine;
    private int mShotsInTheQueue;
    /**
     * Unlike the other fields this starts as true, so switching stays allowed unless a setter or
     * the settings copy clears it.
     */
    private boolean mIsItPermittedToSwitchShootingMode = true;
    private int mReloadTime;
    private int mLifeNumber;
    private int mInvulnerabilityTime;
    private boolean mFriendlyFire;
    private TeamTagger mColorOfDevice;
    private int mShockTime;
    private int mDamageFactorToZone1;
    private int mDamageFactorToZone2;
    private int mDamageFactorToZone3;
    private int mDamageFactorToZone4;
    private int mAuto_rebrith;
    private int mPowerOfShot;

    /**
     * setDataFromTaggerSettings never touches the four alliance fields, so they stay 0 (the int
     * default) and go out as zero bytes unless their setters are called.
     */
    private int allianceRedTeam;
    private int allianceBlueTeam;
    private int allianceYellowTeam;
    private int allianceGreenTeam;

    /**
     * The constructor is protected, so instances are created from this package or from subclasses.
     * It passes 0x20 to the base constructor along with the enum.
     */
    protected RunPlaySettingsCommand(CommandEnum commandName) {
        super(commandName, 0x20);
    }

    /**
     * Overwrites every gameplay field, the colour included, from the given settings but leaves the
     * alliance fields as they were. A null argument throws a NullPointerException on the first
     * getter call.
     */
    public void setDataFromTaggerSettings(TaggerSettings taggerSettings) {
        setColorOfDevice(taggerSettings.getColorOfDevice());
        mMagazineNumber = taggerSettings.getMagazineNumber();
        mFireRate = taggerSettings.getFireRate();
        mNumberBulletsInMagazine = taggerSettings.getNumberBulletsInMagazine();
        mDamageOfTiger = taggerSettings.getDamageOfTagger();
        infiniteMagazine = taggerSettings.isInfiniteMagazine();
        mShotsInTheQueue = taggerSettings.getShotsInTheQueue();
        mIsItPermittedToSwitchShootingMode = taggerSettings.isItPermittedToSwitchShootingMode();
        mReloadTime = taggerSettings.getReloadTime();
        mLifeNumber = taggerSettings.getLifeNumber();
        mInvulnerabilityTime = taggerSettings.getInvulnerabilityTime();
        mFriendlyFire = taggerSettings.isFriendlyFire();
        mShockTime = taggerSettings.getShockTime();
        mFriendlyFire = taggerSettings.isFriendlyFire();
        mDamageFactorToZone1 = taggerSettings.getDamageFactorToZone1();
        mDamageFactorToZone2 = taggerSettings.getDamageFactorToZone2();
        mDamageFactorToZone3 = taggerSettings.getDamageFactorToZone3();
        mDamageFactorToZone4 = taggerSettings.getDamageFactorToZone4();
        mAuto_rebrith = taggerSettings.getAuto_rebrith();
        mPowerOfShot = taggerSettings.getPowerOfShot();
    }

    public int getShockTime() {
        return mShockTime;
    }

    public void setShockTime(int mShockTime) {
        this.mShockTime = mShockTime;
    }

    public void setMagazineNumber(int mClipsNumber) {
        this.mMagazineNumber = mClipsNumber;
    }

    public void setFireRate(int mFireRate) {
        this.mFireRate = mFireRate;
    }

    public void setNumberBulletsInMagazine(int mNumberBulletsInClip) {
        this.mNumberBulletsInMagazine = mNumberBulletsInClip;
    }

    public void setDamageOfTiger(int mDamageOfTiger) {
        this.mDamageOfTiger = mDamageOfTiger;
    }

    public void setInfiniteMagazine(boolean infiniteMagazine) {
        this.infiniteMagazine = infiniteMagazine;
    }

    public void setShotsInTheQueue(int mShotsInTheQueue) {
        this.mShotsInTheQueue = mShotsInTheQueue;
    }

    public void setIsItPermittedToSwitchShootingMode(boolean mIsItPermittedToSwitchShootingMode) {
        this.mIsItPermittedToSwitchShootingMode = mIsItPermittedToSwitchShootingMode;
    }

    public void setReloadTime(int mReloadTime) {
        this.mReloadTime = mReloadTime;
    }

    public void setLifeNumber(int mLifeNumber) {
        this.mLifeNumber = mLifeNumber;
    }

    /**
     * Sets the invulnerability time that getUnqualifiedTime later reads back.
     */
    public void setInvulnerabilityTime(int mUnqualifiedTime) {
        this.mInvulnerabilityTime = mUnqualifiedTime;
    }

    public void setFriendlyFire(boolean mFriendlyFire) {
        this.mFriendlyFire = mFriendlyFire;
    }

    public void setColorOfDevice(TeamTagger mColorOfDevice) {
        this.mColorOfDevice = mColorOfDevice;
    }

    public void setDamageFactorToZone1(int mDamageFactorToZone1) {
        this.mDamageFactorToZone1 = mDamageFactorToZone1;
    }

    public void setDamageFactorToZone2(int mDamageFactorToZone2) {
        this.mDamageFactorToZone2 = mDamageFactorToZone2;
    }

    public void setDamageFactorToZone3(int mDamageFactorToZone3) {
        this.mDamageFactorToZone3 = mDamageFactorToZone3;
    }

    public void setDamageFactorToZone4(int mDamageFactorToZone4) {
        this.mDamageFactorToZone4 = mDamageFactorToZone4;
    }

    /**
     * Writes the same field that getAutoReward returns and that parseInBytes places at byte 0x13.
     */
    public void setAutoRebirth(int mAuto_reward) {
        this.mAuto_rebrith = mAuto_reward;
    }

    public void setPowerOfShot(int powerOfShot) {
        this.mPowerOfShot = powerOfShot;
    }

    public void setAllianceRedTeam(int allianceRedTeam) {
        this.allianceRedTeam = allianceRedTeam;
    }

    public void setAllianceBlueTeam(int allianceBlueTeam) {
        this.allianceBlueTeam = allianceBlueTeam;
    }

    public void setAllianceYellowTeam(int allianceYellowTeam) {
        this.allianceYellowTeam = allianceYellowTeam;
    }

    public void setAllianceGreenTeam(int allianceGreenTeam) {
        this.allianceGreenTeam = allianceGreenTeam;
    }

    public int getMagazineNumber() {
        return mMagazineNumber;
    }

    public int getFireRate() {
        return mFireRate;
    }

    public int getNumberBulletsInMagazine() {
        return mNumberBulletsInMagazine;
    }

    public int getDamageOfTiger() {
        return mDamageOfTiger;
    }

    public boolean isInfiniteMagazine() {
        return infiniteMagazine;
    }

    public int getShotsInTheQueue() {
        return mShotsInTheQueue;
    }

    public boolean isItPermittedToSwitchShootingMode() {
        return mIsItPermittedToSwitchShootingMode;
    }

    public int getReloadTime() {
        return mReloadTime;
    }

    public int getLifeNumber() {
        return mLifeNumber;
    }

    /**
     * Returns the invulnerability time under another name; parseInBytes uses it for byte 0xb.
     */
    public int getUnqualifiedTime() {
        return mInvulnerabilityTime;
    }

    public boolean isFriendlyFire() {
        return mFriendlyFire;
    }

    public TeamTagger getColorOfDevice() {
        return mColorOfDevice;
    }

    public int getDamageFactorToZone1() {
        return mDamageFactorToZone1;
    }

    public int getDamageFactorToZone2() {
        return mDamageFactorToZone2;
    }

    public int getDamageFactorToZone3() {
        return mDamageFactorToZone3;
    }

    public int getDamageFactorToZone4() {
        return mDamageFactorToZone4;
    }

    /**
     * Returns the auto-rebirth field, filled either by setAutoRebirth or by getAuto_rebrith during
     * the settings copy.
     */
    public int getAutoReward() {
        return mAuto_rebrith;
    }

    public int getPowerOfShot() {
        return mPowerOfShot;
    }

    public int getAllianceRedTeam() {
        return allianceRedTeam;
    }

    public int getAllianceBlueTeam() {
        return allianceBlueTeam;
    }

    public int getAllianceYellowTeam() {
        return allianceYellowTeam;
    }

    public int getAllianceGreenTeam() {
        return allianceGreenTeam;
    }

    @Override
    public byte[] parseInBytes() {
        // The buffer is 0x19 (25) bytes. Indices 0xf to 0x12 hold the zone damage factors and
        // indices 0x15 to 0x18 hold the alliance fields.
        byte[] data = new byte[0x19];

        // Each int is narrowed by a byte cast that keeps only its low 8 bits, so a value of 300
        // (0x12C) would go out as 44 (0x2C).
        data[0] = (byte)getCommandNumber();
        data[1] = (byte)getMagazineNumber();
        // Fire rate is the only two-byte field here and is sent high byte first. For example, 999
        // (0x03E7) gives byte 2 = 0x03 and byte 3 = 0xE7.
        int fireRate = getFireRate();
        data[2] = (byte)(fireRate >> 8);
        data[3] = (byte)fireRate;
        data[4] = (byte)getNumberBulletsInMagazine();
        data[5] = (byte)getDamageOfTiger();
        // Booleans are written as 1 for true and 0 for false, here and at bytes 8 and 0xc.
        data[6] = (byte) (isInfiniteMagazine() ? 1 : 0);
        data[7] = (byte)getShotsInTheQueue();
        data[8] = (byte) (isItPermittedToSwitchShootingMode() ? 1 : 0);
        data[9] = (byte)getReloadTime();
        data[0xa] = (byte)getLifeNumber();
        data[0xb] = (byte)getUnqualifiedTime();
        data[0xc] = (byte)(isFriendlyFire() ? 1 : 0);
        // getColorOfDevice() returns the field unchecked, so this line throws a
        // NullPointerException if no colour has been set.
        data[0xd] = (byte)getColorOfDevice().getValue();
        data[0xe] = (byte)getShockTime();
        data[0xf] = (byte)getDamageFactorToZone1();
        data[0x10] = (byte)getDamageFactorToZone2();
        data[0x11] = (byte)getDamageFactorToZone3();
        data[0x12] = (byte)getDamageFactorToZone4();
        data[0x13] = (byte)getAutoReward();
        data[0x14] = (byte)getPowerOfShot();
        data[0x15] = (byte)getAllianceRedTeam();
        data[0x16] = (byte)getAllianceBlueTeam();
        data[0x17] = (byte)getAllianceYellowTeam();
        data[0x18] = (byte)getAllianceGreenTeam();
        return data;
    }

    /**
     * The command counts as confirmed only when the player data reports the player in a game. The
     * team registration runs through the ServerStore singleton before true is returned, so it
     * happens on every successful check.
     */
    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        if (playerData.isInGame()) {
            ServerStore.getInstance().getServer().getPlayerManager().setPlayerInTeam(playerData.getId());
            return true;
        } else {
            return false;
        }
    }
}
