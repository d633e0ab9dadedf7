/*
 * Holds one tagger's configuration: ammunition, fire rate, damage, timings, shot power, team
 * colour, alliances and device mode flags. Instances come only from the nested Builder, whose
 * initializer supplies defaults, or from the three static from methods, which copy values out of
 * another TaggerSettings, a PlayerData or a PlayerSettings into a fresh Builder. A built object
 * stays mutable through its setters. toSettingsArena25 turns its current values, plus the game
 * timer and the system clock, into a SettingsArena2_5 builder, scaling several times on the way.
 * equals and hashCode compare instances by field values rather than by identity.
 */
package net.telvino.operator.model;

import java.io.Serializable;

import net.telvino.operator.controller.net.Timer.MainGameTimer;
import net.telvino.operator.controller.net.controller.Tagger;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.Preset;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * Implements Serializable, so any field added later must itself be serializable or marked
 * transient, or serializing an instance fails.
 */
public class TaggerSettings implements Serializable
{
    /**
     * One shared instance holding the Builder defaults. Because the class has public setters and
     * this field is neither final nor copied on read, a setter called through this reference
     * changes what every other reader of the field sees.
     */
    public static TaggerSettings mDefaultTaggerSettings = new Builder().build();

    /**
     * Sent to the device as the enum's ordinal, so the order of the Preset constants is part of
     * the wire value.
     */
    private Preset mRole;
    private int mMagazineNumber;
    private int mFireRate;
    private int mNumberBulletsInMagazine;
    private int mDamageOfTagger;
    private boolean infiniteMagazine;
    private int mShotsInTheQueue;
    private boolean mIsItPermittedToSwitchShootingMode;
    /**
     * Takes part in equals and hashCode, but none of the from methods copy it and
     * toSettingsArena25 does not send it, so it only changes through setCurrentShootingMode or the
     * Builder.
     */
    private boolean mCurrentShootingMode;
    /**
     * Sent multiplied by 100; the Builder default of 4 goes out as 400.
     */
    private int mReloadTime;
    private int mLifeNumber;
    /**
     * Sent multiplied by 100; the default of 1 goes out as 100.
     */
    private int mInvulnerabilityTime;
    private boolean mFriendlyFire;
    /**
     * Null unless set explicitly; only from(PlayerData) fills it. equals and hashCode both handle
     * a null value.
     */
    private TeamTagger mColorOfDevice;
    private int mSoundVolume;
    /**
     * Sent multiplied by 100; the default of 12 goes out as 1200.
     */
    private int mShockTime;
    private int mDamageFactorToZone1;
    private int mDamageFactorToZone2;
    private int mDamageFactorToZone3;
    private int mDamageFactorToZone4;
    /**
     * Sent multiplied by 1000; the default of 0 goes out as 0, and 5 would go out as 5000.
     */
    private int mAuto_rebrith;
    /**
     * Sent as the IR strength, next to the min and max fields below. Nothing here checks that min
     * is at most this value or that this value is at most max.
     */
    private int mPowerOfShot;
    private  int mMaxPowerOfShot;
    private  int mMinPowerOfShot;
    /**
     * The four alliance values default to 1. They are compared in equals and hashCode, but no from
     * method copies them and toSettingsArena25 does not send them.
     */
    private int allianceRedTeam;
    private int allianceBlueTeam;
    private int allianceYellowTeam;
    private int allianceGreenTeam;
    private boolean isSecondHandSensorEnabled;

    private boolean mIsHeadbandVibroEnabled;
    private boolean mIsAutoreloadEnabled;
    private boolean mIsInverseModeOn;
    private boolean mIsTSOPModeOn;

    /**
     * Copies every builder field into the new object, so changing the builder after build() does
     * not affect instances already built.
     */
    private TaggerSettings(Builder builder)
    {
        mRole = Preset.DEFAULT;
        mMagazineNumber = builder.mMagazineNumber;
        mFireRate = builder.mFireRate;
        mNumberBulletsInMagazine = builder.mNumberBulletsInMagaine;
        mDamageOfTagger = builder.mDamageOfTiger;
        infiniteMagazine = builder.infiniteMagaine;
        mShotsInTheQueue = builder.mShotsInTheQueue;
        mIsItPermittedToSwitchShootingMode = builder.mIsItPermittedToSwitchShootingMode;
        mCurrentShootingMode = builder.mCurrentShootingMode;
        mReloadTime = builder.mReloadTime;
        mLifeNumber = builder.mLifeNumber;
        mInvulnerabilityTime = builder.mInvulnerabilityTime;
        mFriendlyFire = builder.mFriendlyFire;
        mColorOfDevice = builder.mColorOfDevice;
        mSoundVolume = builder.mSoundVolume;
        mShockTime = builder.mShockTime;
        mDamageFactorToZone1 = builder.mDamageFactorToZone1;
        mDamageFactorToZone2 = builder.mDamageFactorToZone2;
        mDamageFactorToZone3 = builder.mDamageFactorToZone3;
        mDamageFactorToZone4 = builder.mDamageFactorToZone4;
        mAuto_rebrith = builder.mAuto_rebrith;
        mPowerOfShot = builder.mPowerOfShot;
        mMaxPowerOfShot = builder.mMaxPowerOfShot;
        mMinPowerOfShot = builder.mMinPowerOfShot;
        allianceRedTeam = builder.allianceRedTeam;
        allianceBlueTeam = builder.allianceBlueTeam;
        allianceYellowTeam = builder.allianceYellowTeam;
        allianceGreenTeam = builder.allianceGreenTeam;
        mIsHeadbandVibroEnabled = builder.mIsHeadbandVibroEnabled;
        isSecondHandSensorEnabled = builder.isSecondHandSensorEnabled;
        mIsInverseModeOn = builder.mIsInverseModeOn;
        mIsTSOPModeOn = builder.mIsTSOPModeOn;
        mIsAutoreloadEnabled = builder.mIsAutoreloadEnabled;
        // Overwrites the Preset.DEFAULT assigned at the top of the constructor, so the final role
        // is always the builder's value, whatever it is.
        mRole = builder.mRole;
    }

    /** Builds settings arena v2.5 from this object.
     *
     * @return            builder preconfigured with values from this object
     */
    public Tagger.SettingsArena2_5.Builder toSettingsArena25()
    {
        // A new SettingsArena2_5 builder is created on every call, so repeated calls never share
        // state with each other or with this object.
        Tagger.SettingsArena2_5.Builder settingsBuilder = Tagger.SettingsArena2_5.newBuilder();

        // Times are scaled while being copied: auto-respawn is multiplied by 1000, while shock,
        // reload and invulnerability times are multiplied by 100. With the Builder defaults that
        // gives 0, 1200, 400 and 100. The kit tick is the current epoch time in whole seconds,
        // narrowed to int. The role goes out as getRole().ordinal(), so a null role throws
        // NullPointerException here. Timer minutes and seconds come from the MainGameTimer
        // singleton at the moment of the call.
        settingsBuilder
                .setAutorespawnTime(getAuto_rebrith() * 1000)
                .setSoundVolume(getSoundVolume())
                .setShotsInAutoMode(getShotsInTheQueue())
                .setShockTime(getShockTime() * 100)
                .setResolutionChangeShootMode(isItPermittedToSwitchShootingMode())
                .setReloadTime(getReloadTime() * 100)
                .setKitTick((int) (System.currentTimeMillis() / 1000L)) // UNIX time in seconds
                .setIRStrength(getPowerOfShot())
                .setIRMinStrength(getMinPowerOfShot())
                .setIRMaxStrength(getMaxPowerOfShot())
                .setInvulnerabilityTime(getInvulnerabilityTime() * 100)
                .setInfiniteClips(isInfiniteMagazine())
                .setFriendlyFire(isFriendlyFire())
                .setFireRate(getFireRate())
                .setDefaultHealth(getLifeNumber())
                .setDefaultClipsNumber(getMagazineNumber())
                .setDefaultAmmoNumber(getNumberBulletsInMagazine())
                .setDamage(getDamageOfTagger())

                .setRoleOfPlayer(getRole().ordinal())
                .setTsop3DMode(isTSOPModeOn())
                .setAutoreloadMode(isAutoreloadEnabled())
                .setInverseMode(isInverseModeOn())
                .setStateVobroOnHB(isEnabledVibration())
                .setTimerTimeMin(MainGameTimer.getInstance().getCurrentMinutes())
                .setTimerTimeSec(MainGameTimer.getInstance().getCurrentSeconds())
                .setShouldDrawPlace(true)
                .setShouldDrawRaundTimer(true)
                .setTouchSensorEnable(isSecondHandSensorEnabled());

        // Returned unbuilt, so the caller can still set or override fields before building.
        // Because the kit tick and the timer fields are read at call time, each later call yields
        // different values for them even if no setting changed.
        return settingsBuilder;
    }

    public boolean isAutoreloadEnabled()
    {
        return mIsAutoreloadEnabled;
    }

    public boolean isInverseModeOn()
    {
        return mIsInverseModeOn;
    }

    public boolean isTSOPModeOn()
    {
        return mIsTSOPModeOn;
    }

    public Preset getRole()
    {
        return mRole;
    }

    public int getMagazineNumber()
    {
        return mMagazineNumber;
    }

    public int getFireRate()
    {
        return mFireRate;
    }

    public int getNumberBulletsInMagazine()
    {
        return mNumberBulletsInMagazine;
    }

    public int getDamageOfTagger()
    {
        return mDamageOfTagger;
    }

    public boolean isInfiniteMagazine()
    {
        return infiniteMagazine;
    }

    public int getShotsInTheQueue()
    {
        return mShotsInTheQueue;
    }

    public boolean isItPermittedToSwitchShootingMode()
    {
        return mIsItPermittedToSwitchShootingMode;
    }

    /**
     * Package-private, unlike the other getters, so only code in this package can read the current
     * shooting mode.
     */
    boolean isCurrentShootingMode()
    {
        return mCurrentShootingMode;
    }

    public int getReloadTime()
    {
        return mReloadTime;
    }

    public int getLifeNumber()
    {
        return mLifeNumber;
    }

    public int getInvulnerabilityTime()
    {
        return mInvulnerabilityTime;
    }

    public boolean isFriendlyFire()
    {
        return mFriendlyFire;
    }

    public TeamTagger getColorOfDevice() { return mColorOfDevice; }

    public int getSoundVolume() { return mSoundVolume; }

    public int getShockTime()
    {
        return mShockTime;
    }

    public int getDamageFactorToZone1()
    {
        return mDamageFactorToZone1;
    }

    public int getDamageFactorToZone2()
    {
        return mDamageFactorToZone2;
    }

    public int getDamageFactorToZone3()
    {
        return mDamageFactorToZone3;
    }

    public int getDamageFactorToZone4()
    {
        return mDamageFactorToZone4;
    }

    /**
     * Holds the raw auto-respawn value; toSettingsArena25 multiplies it by 1000 before sending.
     */
    public int getAuto_rebrith()
    {
        return mAuto_rebrith;
    }

    public int getPowerOfShot()
    {
        return mPowerOfShot;
    }

    public int getAllianceRedTeam() { return allianceRedTeam; }

    public int getAllianceBlueTeam() { return allianceBlueTeam; }

    public int getAllianceYellowTeam() { return allianceYellowTeam; }

    public int getAllianceGreenTeam() { return allianceGreenTeam; }

    public void setAutoreloadEnabled(boolean isEnabled)
    {
        mIsAutoreloadEnabled = isEnabled;
    }

    /**
     * Package-private; outside this package the inverse flag can only be set through the Builder.
     */
    void setInverseMode(boolean isEnabled)
    {
        mIsInverseModeOn = isEnabled;
    }

    /**
     * Package-private, like setInverseMode; external callers set TSOP mode through the Builder.
     */
    void setTsopModeOn(boolean isOn)
    {
        mIsTSOPModeOn = isOn;
    }

    /**
     * Accepts null without complaint, but a null role makes toSettingsArena25 throw when it takes
     * the ordinal.
     */
    public void setRoleOfPlayer(Preset role)
    {
        mRole = role;
    }

    public void setMagazineNumber(int magazineNumber)
    {
        mMagazineNumber = magazineNumber;
    }

    public void setFireRate(int fireRate)
    {
        mFireRate = fireRate;
    }

    public void setNumberBulletsInMagazine(int numberBulletsInMagazine)
    {
        mNumberBulletsInMagazine = numberBulletsInMagazine;
    }

    public void setDamageOfTagger(int damageOfTagger)
    {
        mDamageOfTagger = damageOfTagger;
    }

    public void setInfiniteMagazine(boolean infiniteMagazine)
    {
        this.infiniteMagazine = infiniteMagazine;
    }

    public void setShotsInTheQueue(int shotsInTheQueue)
    {
        mShotsInTheQueue = shotsInTheQueue;
    }

    public void setItPermittedToSwitchShootingMode(boolean itPermittedToSwitchShootingMode)
    {
        mIsItPermittedToSwitchShootingMode = itPermittedToSwitchShootingMode;
    }

    /**
     * Changes a field that equals and hashCode include, so changing it on an instance used as a
     * hash key changes its hash.
     */
    public void setCurrentShootingMode(boolean currentShootingMode)

    {
        mCurrentShootingMode = currentShootingMode;
    }

    public void setReloadTime(int reloadTime)
    {
        mReloadTime = reloadTime;
    }

    public void setLifeNumber(int lifeNumber)
    {
        mLifeNumber = lifeNumber;
    }

    public void setInvulnerabilityTime(int invulnerabilityTime)
    {
        mInvulnerabilityTime = invulnerabilityTime;
    }

    public void setFriendlyFire(boolean friendlyFire)
    {
        mFriendlyFire = friendlyFire;
    }

    public void setColorOfDevice(TeamTagger colorOfDevice) { mColorOfDevice = colorOfDevice; }

    public void setSoundVolume(int soundVolume) { mSoundVolume = soundVolume; }

    public void setShockTime(int shockTime)
    {
        mShockTime = shockTime;
    }

    public void setDamageFactorToZone1(int damageFactorToZone1)
    {
        mDamageFactorToZone1 = damageFactorToZone1;
    }

    public void setDamageFactorToZone2(int damageFactorToZone2)
    {
        mDamageFactorToZone2 = damageFactorToZone2;
    }

    public void setDamageFactorToZone3(int damageFactorToZone3)
    {
        mDamageFactorToZone3 = damageFactorToZone3;
    }

    public void setDamageFactorToZone4(int damageFactorToZone4)
    {
        mDamageFactorToZone4 = damageFactorToZone4;
    }

    public void setAuto_rebrith(int auto_rebrith)
    {
        mAuto_rebrith = auto_rebrith;
    }

    public void setPowerOfShot(int powerOfShot)
    {
        mPowerOfShot = powerOfShot;
    }

    /**
     * Min and max power are stored as given, with no check against each other or against the
     * current power of shot.
     */
    public void setMinPowerOfShot(int powerOfShot)
    {
        mMinPowerOfShot = powerOfShot;
    }

    public void setMaxPowerOfShot(int powerOfShot)
    {
        mMaxPowerOfShot = powerOfShot;
    }

    public void setAllianceRedTeam(int allianceRedTeam)
    {
        this.allianceRedTeam = allianceRedTeam;
    }

    public void setAllianceBlueTeam(int allianceBlueTeam)
    {
        this.allianceBlueTeam = allianceBlueTeam;
    }

    public int getMaxPowerOfShot()
    {
        return mMaxPowerOfShot;
    }

    public int getMinPowerOfShot()
    {
        return mMinPowerOfShot;
    }

    public void setAllianceYellowTeam(int allianceYellowTeam)
    {
        this.allianceYellowTeam = allianceYellowTeam;
    }

    public void setAllianceGreenTeam(int allianceGreenTeam)
    {
        this.allianceGreenTeam = allianceGreenTeam;
    }

    public boolean isEnabledVibration() { return mIsHeadbandVibroEnabled; }

    public void setEnabledVibration(boolean enabledVibration) { mIsHeadbandVibroEnabled = enabledVibration; }

    public void setSecondHandSensorEnabled(boolean secondHandSensorEnabled) {
        isSecondHandSensorEnabled = secondHandSensorEnabled;
    }

    public boolean isSecondHandSensorEnabled() {
        return isSecondHandSensorEnabled;
    }

    /**
     * Builds a new instance through the Builder. It copies the values passed below, but colour of
     * device, the four alliance values and the current shooting mode are not passed, so they take
     * the Builder defaults (null, 1, 1, 1, 1, false). The result therefore equals the source under
     * equals only when the source holds those same default values.
     */
    public static TaggerSettings from(TaggerSettings taggerSettings)
    {
        return new Builder()
                .setMagazineNumber(taggerSettings.getMagazineNumber())
                .setFireRate(taggerSettings.getFireRate())
                .setNumberBulletsInMagaine(taggerSettings.getNumberBulletsInMagazine())
                .setDamageOfTager(taggerSettings.getDamageOfTagger())
                .setInfiniteMagaine(taggerSettings.isInfiniteMagazine())
                .setShotsInTheQueue(taggerSettings.getShotsInTheQueue())
                .setItPermittedToSwitchShootingMode(taggerSettings.isItPermittedToSwitchShootingMode())
                .setReloadTime(taggerSettings.getReloadTime())
                .setLifeNumber(taggerSettings.getLifeNumber())
                .setInvulnerabilityTime(taggerSettings.getInvulnerabilityTime())
                .setShockTime(taggerSettings.getShockTime())
                .setDamageFactorToZone1(taggerSettings.getDamageFactorToZone1())
                .setDamageFactorToZone2(taggerSettings.getDamageFactorToZone2())
                .setDamageFactorToZone3(taggerSettings.getDamageFactorToZone3())
                .setDamageFactorToZone4(taggerSettings.getDamageFactorToZone4())
                .setAutorebirth(taggerSettings.getAuto_rebrith())
                .setPowerOfShot(taggerSettings.getPowerOfShot())
                .setMaxPowerOfShot(taggerSettings.getMaxPowerOfShot())
                .setMinPowerOfShot(taggerSettings.getMinPowerOfShot())
                .setFriendlyFire(taggerSettings.isFriendlyFire())
                .setEnabledVibration(taggerSettings.isEnabledVibration())
                .setSoundVolume(taggerSettings.getSoundVolume())
                .setTsopModeOn(taggerSettings.isTSOPModeOn())
                .setAutoreloadEnabled(taggerSettings.isAutoreloadEnabled())
                .setInverseMode(taggerSettings.isInverseModeOn())
                .setRoleOfPlayer(taggerSettings.getRole())
                .setSecondHandSensorEnabled(taggerSettings.isSecondHandSensorEnabled())
                .build();
    }

    /**
     * Maps PlayerData values onto the Builder and is the only factory that sets colour of device.
     * Reload time, the four zone damage factors, the alliances and the current shooting mode are
     * not read from PlayerData, so they keep the Builder defaults: reload 4, each zone factor 1,
     * each alliance 1, shooting mode false.
     */
    public static TaggerSettings from(PlayerData playerData)
    {
        return new Builder()
                .setSoundVolume(playerData.getVolume())
                .setColorOfDevice(playerData.getTeamTaggerColor())
                .setAutorebirth(playerData.getAutoResurrectionDelay())
                .setDamageOfTager(playerData.getTagerDamage())
                .setFireRate(playerData.getFireRate())
                .setFriendlyFire(playerData.isFriendlyFireAllowed())
                .setInfiniteMagaine(playerData.isMagazineUnlimited())
                .setInvulnerabilityTime(playerData.getImmuneTime())
                .setItPermittedToSwitchShootingMode(playerData.isFireModeAllowed())
                .setLifeNumber(playerData.getDefaultLifeBalance())
                .setMagazineNumber(playerData.getMagazineCountByDef())
                .setNumberBulletsInMagaine(playerData.getMagazineSizeByDef())
                .setPowerOfShot(playerData.getShotPower())
                .setMinPowerOfShot(playerData.getMinShotPower())
                .setMaxPowerOfShot(playerData.getMaxShotPower())
                .setShockTime(playerData.getShockTime())
                .setShotsInTheQueue(playerData.getShotsQueueSize())
                .setSoundVolume(playerData.getVolume())
                .setInverseMode(playerData.isInverseModeOn())
                .setRoleOfPlayer(playerData.getRole())
                .setAutoreloadEnabled(playerData.isAutoreloadEnabled())
                .setTsopModeOn(playerData.isTSOPModeOn())
                .setEnabledVibration(playerData.isHeadbandVibroEnabled())
                .setSecondHandSensorEnabled(playerData.isSecondHandSensorEnabled())
                .build();
    }

    /**
     * Maps PlayerSettings values onto the Builder. Colour of device, the zone damage factors, the
     * alliances and the current shooting mode are not read from PlayerSettings, so they keep the
     * Builder defaults, with colour left null.
     */
    public static TaggerSettings from(PlayerSettings playerSettings)
    {
        return new Builder()
                .setMagazineNumber(playerSettings.getMagazineNumber())
                .setFireRate(playerSettings.getFireRate())
                .setNumberBulletsInMagaine(playerSettings.getMagazineCapacity())
                .setDamageOfTager(playerSettings.getTaggerDamage())
                .setInfiniteMagaine(playerSettings.isInfiniteMagazine())
                .setItPermittedToSwitchShootingMode(playerSettings.isItPermittedToSwitchShootingMode())
                .setReloadTime(playerSettings.getReloadingTime())
                .setLifeNumber(playerSettings.getLivesNumber())
                .setInvulnerabilityTime(playerSettings.getInvulnerabilityTime())
                .setShockTime(playerSettings.getShockTime())
                .setAutorebirth(playerSettings.getAutoRespawn())
                .setPowerOfShot(playerSettings.getPowerOfShot())
                .setMinPowerOfShot(playerSettings.getPowerOfShot())
                .setMaxPowerOfShot(playerSettings.getPowerOfShot())
                .setFriendlyFire(playerSettings.isFriendlyFire())
                .setSoundVolume(playerSettings.getSoundVolume())
                .setShotsInTheQueue(playerSettings.getShotsInTheQueue())
                .setEnabledVibration(playerSettings.isHeadbandVibroEnabled())
                .setInverseMode(playerSettings.isInverseModeOn())
                .setRoleOfPlayer(playerSettings.getRole())
                .setTsopModeOn(playerSettings.isTSOPModeOn())
                .setAutoreloadEnabled(playerSettings.isAutoreloadEnabled())
                .setSecondHandSensorEnabled(playerSettings.isSecondHandSensorEnabled())
                .build();
    }

    /**
     * Uses getClass() rather than instanceof, so an instance of a subclass never equals a plain
     * TaggerSettings. Ints are checked first, then booleans, then the role and colour references,
     * and the method returns at the first field that differs.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TaggerSettings that = (TaggerSettings) o;

        if (mMagazineNumber != that.mMagazineNumber) return false;
        if (mFireRate != that.mFireRate) return false;
        if (mNumberBulletsInMagazine != that.mNumberBulletsInMagazine)
            return false;
        if (mDamageOfTagger != that.mDamageOfTagger) return false;
        if (mShotsInTheQueue != that.mShotsInTheQueue) return false;
        if (mReloadTime != that.mReloadTime) return false;
        if (mLifeNumber != that.mLifeNumber) return false;
        if (mInvulnerabilityTime != that.mInvulnerabilityTime) return false;

        if (mSoundVolume != that.mSoundVolume) return false;

        if (mShockTime != that.mShockTime) return false;
        if (mDamageFactorToZone1 != that.mDamageFactorToZone1)
            return false;
        if (mDamageFactorToZone2 != that.mDamageFactorToZone2)
            return false;
        if (mDamageFactorToZone3 != that.mDamageFactorToZone3)
            return false;
        if (mDamageFactorToZone4 != that.mDamageFactorToZone4)
            return false;
        if (mAuto_rebrith != that.mAuto_rebrith) return false;
        if (mPowerOfShot != that.mPowerOfShot) return false;

        if (mMaxPowerOfShot != that.mMaxPowerOfShot) return false;
        if (mMinPowerOfShot != that.mMinPowerOfShot) return false;

        if (allianceRedTeam != that.allianceRedTeam) return false;
        if (allianceBlueTeam != that.allianceBlueTeam) return false;
        if (allianceYellowTeam != that.allianceYellowTeam) return false;
        if (allianceGreenTeam != that.allianceGreenTeam) return false;
        if (mIsItPermittedToSwitchShootingMode != that.mIsItPermittedToSwitchShootingMode)
            return false;
        if (mCurrentShootingMode != that.mCurrentShootingMode)
            return false;
        if (mFriendlyFire != that.mFriendlyFire)
            return false;
        if (infiniteMagazine != that.infiniteMagazine)
            return false;
        if (mIsHeadbandVibroEnabled != that.mIsHeadbandVibroEnabled)
            return false;
        if (isSecondHandSensorEnabled != that.isSecondHandSensorEnabled)
            return false;
        if (mIsTSOPModeOn != that.mIsTSOPModeOn)
            return false;
        if (mIsAutoreloadEnabled != that.mIsAutoreloadEnabled)
            return false;
        if (mIsInverseModeOn != that.mIsInverseModeOn)
            return false;

        // Role is compared by reference, which is exact for the Preset enum constants.
        if (mRole != that.mRole)
            return false;
        // Also compared by reference; two instances with null colour are equal on this field.
        return mColorOfDevice == that.mColorOfDevice;

    }

    /**
     * Combines fields with the usual multiply-by-31 scheme. With Builder defaults it starts 12,
     * then 31*12+565 = 937, then 31*937+30 = 29077, and so on, wrapping silently on int overflow.
     * Role and the TSOP, autoreload and inverse flags are not mixed in. Equal objects still give
     * equal hashes, but instances that differ only in those fields share a hash. Any field added
     * here must also be compared in equals.
     */
    @Override
    public int hashCode()
    {
        int result = mMagazineNumber;
        result = 31 * result + mFireRate;
        result = 31 * result + mNumberBulletsInMagazine;
        result = 31 * result + mDamageOfTagger;
        result = 31 * result + mShotsInTheQueue;
        result = 31 * result + mReloadTime;
        result = 31 * result + mLifeNumber;
        result = 31 * result + mInvulnerabilityTime;
        // A null colour contributes 0, so an instance without a colour hashes without throwing.
        result = 31 * result + (mColorOfDevice != null ? mColorOfDevice.hashCode() : 0);
        result = 31 * result + mSoundVolume;

        result = 31 * result + mShockTime;
        result = 31 * result + mDamageFactorToZone1;
        result = 31 * result + mDamageFactorToZone2;
        result = 31 * result + mDamageFactorToZone3;
        result = 31 * result + mDamageFactorToZone4;
        result = 31 * result + mAuto_rebrith;
        result = 31 * result + mPowerOfShot;
        result = 31 * result + mMaxPowerOfShot;
        result = 31 * result + mMinPowerOfShot;
        result = 31 * result + allianceRedTeam;
        result = 31 * result + allianceBlueTeam;
        result = 31 * result + allianceYellowTeam;
        result = 31 * result + allianceGreenTeam;
        // Each boolean contributes 1 for true and 0 for false before the next multiply by 31.
        result = 31 * result + (mIsItPermittedToSwitchShootingMode ? 1 : 0);
        result = 31 * result + (mCurrentShootingMode ? 1 : 0);
        result = 31 * result + (mFriendlyFire ? 1 : 0);
        result = 31 * result + (infiniteMagazine ? 1 : 0);
        result = 31 * result + (mIsHeadbandVibroEnabled ? 1 : 0);
        result = 31 * result + (isSecondHandSensorEnabled ? 1 : 0);
        return result;
    }

    /**
     * Mutable builder whose setters each return this for chaining. No setter validates its
     * argument, so ranges and consistency (for example min power not above max) are left to the
     * caller.
     */
    public static class Builder
    {
        private int mMagazineNumber;
        private int mFireRate;
        private int mNumberBulletsInMagaine;
        private int mDamageOfTiger;
        private boolean infiniteMagaine;
        private int mShotsInTheQueue;
        private boolean mIsItPermittedToSwitchShootingMode;
        private boolean mCurrentShootingMode;
        private  int mReloadTime;
        private int mLifeNumber;
        private int mInvulnerabilityTime;
        private boolean mFriendlyFire;
        private TeamTagger mColorOfDevice;
        private int mSoundVolume;
        private int mShockTime;
        private int mDamageFactorToZone1;
        private int mDamageFactorToZone2;
        private int mDamageFactorToZone3;
        private int mDamageFactorToZone4;
        private int mAuto_rebrith;
        private int mPowerOfShot;
        private int mMaxPowerOfShot;
        private int mMinPowerOfShot;
        private int allianceRedTeam;
        private int allianceBlueTeam;
        private int allianceYellowTeam;
        private int allianceGreenTeam;
        boolean isSecondHandSensorEnabled;

        private boolean mIsHeadbandVibroEnabled;
        private boolean mIsAutoreloadEnabled;
        private boolean mIsInverseModeOn;
        private boolean mIsTSOPModeOn;
        private Preset mRole;

        {
            // Defaults that every new Builder starts from, because the instance initializer runs
            // before any setter. They supply mDefaultTaggerSettings and every field a from method
            // does not set: 12 magazines of 30 rounds, fire rate 565, damage 9, reload 4, 100
            // lives, power 40 between 25 and 100.
            mMagazineNumber = 12;
            mFireRate = 565;
            mNumberBulletsInMagaine = 30;
            mDamageOfTiger = 9;
            infiniteMagaine = false;
            mShotsInTheQueue = 3;
            mIsItPermittedToSwitchShootingMode = false;
            mCurrentShootingMode = false;
            mReloadTime = 4;
            mLifeNumber = 100;
            mInvulnerabilityTime = 1;
            mFriendlyFire = false;
            // No default colour; a Builder only gets one through setColorOfDevice.
            mColorOfDevice = null;
            mSoundVolume = 30;
            mShockTime = 12;
            mDamageFactorToZone1 = 1;
            mDamageFactorToZone2 = 1;
            mDamageFactorToZone3 = 1;
            mDamageFactorToZone4 = 1;
            mAuto_rebrith = 0;
            mPowerOfShot = 40;
            mMaxPowerOfShot = 100;
            mMinPowerOfShot = 25;
            allianceRedTeam = 1;
            allianceBlueTeam = 1;
            allianceYellowTeam = 1;
            allianceGreenTeam = 1;
            isSecondHandSensorEnabled = false;
            // Headband vibration is the one mode flag that defaults to on; autoreload, inverse,
            // TSOP and the second-hand sensor default to off.
            mIsHeadbandVibroEnabled = true;
            mIsAutoreloadEnabled = false;
            mIsInverseModeOn = false;
            mIsTSOPModeOn = false;
            // Default role; toSettingsArena25 sends it as Preset.DEFAULT.ordinal() unless changed.
            mRole = Preset.DEFAULT;
        }

        /**
         * Equivalent to new Builder(); each call starts again from the defaults above.
         */
        public static Builder newBuilder()
        {
            return new Builder();
        }

        public Builder setAutoreloadEnabled(boolean isEnabled)
        {
            mIsAutoreloadEnabled = isEnabled;
            return this;
        }

        public Builder setInverseMode(boolean isEnabled)
        {
            mIsInverseModeOn = isEnabled;
            return this;
        }

        public Builder setTsopModeOn(boolean isOn)
        {
            mIsTSOPModeOn = isOn;
            return this;
        }

        public Builder setRoleOfPlayer(Preset role)
        {
            mRole = role;
            return this;
        }

        /**
         * Stores the argument unchanged in the vibration-enabled flag, so passing true turns
         * headband vibration on.
         */
        public Builder setEnabledVibration(boolean disabledVibration)
        {
            mIsHeadbandVibroEnabled = disabledVibration;
            return this;
        }

        public Builder setSecondHandSensorEnabled(boolean secondHandSensorEnabled) {
            isSecondHandSensorEnabled = secondHandSensorEnabled;
            return this;
        }

        public Builder setMagazineNumber(int magazineNumber)
        {
            mMagazineNumber = magazineNumber;
            return this;
        }

        public Builder setFireRate(int fireRate)
        {
            mFireRate = fireRate;
            return this;
        }

        public Builder setNumberBulletsInMagaine(int numberBulletsInMagaine)
        {
            mNumberBulletsInMagaine = numberBulletsInMagaine;
            return this;
        }

        public Builder setDamageOfTager(int damageOfTager)
        {
            mDamageOfTiger = damageOfTager;
            return this;
        }

        public Builder setInfiniteMagaine(boolean infiniteMagaine)
        {
            this.infiniteMagaine = infiniteMagaine;
            return this;
        }

        public Builder setShotsInTheQueue(int shotsInTheQueue)
        {
            mShotsInTheQueue = shotsInTheQueue;
            return this;
        }

        public Builder setItPermittedToSwitchShootingMode(boolean itPermittedToSwitchShootingMode)
        {
            mIsItPermittedToSwitchShootingMode = itPermittedToSwitchShootingMode;
            return this;
        }

        public Builder setCurrentShootingMode(boolean currentShootingMode)

        {
            mCurrentShootingMode = currentShootingMode;
            return this;
        }

        public Builder setReloadTime(int reloadTime)
        {
            mReloadTime = reloadTime;
            return this;
        }

        public Builder setLifeNumber(int lifeNumber)
        {
            mLifeNumber = lifeNumber;
            return this;
        }

        public Builder setInvulnerabilityTime(int invulnerabilityTime)
        {
            mInvulnerabilityTime = invulnerabilityTime;
            return this;
        }

        public Builder setFriendlyFire(boolean friendlyFire)
        {
            mFriendlyFire = friendlyFire;
            return this;
        }

        public Builder setColorOfDevice(TeamTagger colorOfDevice)
        {
            mColorOfDevice = colorOfDevice;
            return this;
        }

        public Builder setSoundVolume(int soundVolume)
        {
            mSoundVolume = soundVolume;
            return this;
        }

        public Builder setShockTime(int shockTime)
        {
            mShockTime = shockTime;
            return this;
        }

        public Builder setDamageFactorToZone1(int damageFactorToZone1)
        {
            mDamageFactorToZone1 = damageFactorToZone1;
            return this;
        }

        public Builder setDamageFactorToZone2(int damageFactorToZone2)
        {
            mDamageFactorToZone2 = damageFactorToZone2;
            return this;
        }

        public Builder setDamageFactorToZone3(int damageFactorToZone3)
        {
            mDamageFactorToZone3 = damageFactorToZone3;
            return this;
        }

        public Builder setDamageFactorToZone4(int damageFactorToZone4)
        {
            mDamageFactorToZone4 = damageFactorToZone4;
            return this;
        }

        /**
         * Sets the auto-respawn value that toSettingsArena25 later multiplies by 1000.
         */
        public Builder setAutorebirth(int auto_rebrith)
        {
            mAuto_rebrith = auto_rebrith;
            return this;
        }

        public Builder setMaxPowerOfShot(int maxPowerOfShot)
        {
            mMaxPowerOfShot = maxPowerOfShot;
            return this;
        }

        public Builder setMinPowerOfShot(int minPowerOfShot)
        {
            mMinPowerOfShot = minPowerOfShot;
            return this;
        }

        /**
         * Only the current power is set here; min and max keep their own values unless their
         * setters are also called.
         */
        public Builder setPowerOfShot(int powerOfShot)
        {
            mPowerOfShot = powerOfShot;
            return this;
        }

        public Builder setAllianceRedTeam(int allianceRedTeam)
        {
            this.allianceRedTeam = allianceRedTeam;
            return this;
        }

        public Builder setAllianceBlueTeam(int allianceBlueTeam)
        {
            this.allianceBlueTeam = allianceBlueTeam;
            return this;
        }

        public Builder setAllianceYellowTeam(int allianceYellowTeam)
        {
            this.allianceYellowTeam = allianceYellowTeam;
            return this;
        }

        public Builder setAllianceGreenTeam(int allianceGreenTeam)
        {
            this.allianceGreenTeam = allianceGreenTeam;
            return this;
        }

        /**
         * Each call makes a new, independent TaggerSettings from the builder's current values, so
         * one builder can be changed and built again to produce variants.
         */
        public TaggerSettings build()
        {
            return new TaggerSettings(this);
        }
    }
}
