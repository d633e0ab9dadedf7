/*
 * Holds the settings for one additional device: its operating mode, the team it targets, an
 * arsenal mode and a set of integer and boolean values for lives, radiation damage, health,
 * ammunition, IR strength, flags and respawn. Instances can only be made through the nested
 * Builder, whose fields mirror the settings and are copied one by one by the private constructor.
 * After that, only the mode, team, arsenal mode and random-mode object can be changed. Fields
 * marked @Expose carry Gson names equal to their field names, while writeObject and readObject
 * stream the same values in a fixed order of their own.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.RandomModeMiniMs;
import net.telvino.operator.util.LogManager;

public class MiniMSSettings extends AdditionalDeviceSettings {

    static final long serialVersionUID = -7588234148513480399L;
    @Expose
    @SerializedName("mMode")
    private Mode mMode = Mode.RESURRECTION;
    @Expose
    @SerializedName("mTeam")
    private TeamUP mTeam = TeamUP.ALL;
    @Expose
    @SerializedName("mAmmoMode")
    private ArsenalMode mAmmoMode = ArsenalMode.ADD_MAGAZINES;
    private RandomModeMiniMs randomModeMiniMs = new RandomModeMiniMs();
    @Expose
    @SerializedName("mInactivityPeriod")
    private int mInactivityPeriod;
    @Expose
    @SerializedName("mIntervalBetweenActions")
    private int mIntervalBetweenActions;

    @Expose
    @SerializedName("mAddLifes")
    private int mAddLifes;
    @Expose
    @SerializedName("mDamageRadiation")
    private int mDamageRadiation;
    @Expose
    @SerializedName("mAddDevHealth")
    private int mAddDevHealth;
    @Expose
    @SerializedName("mBulletsAddNumber")
    private int mBulletsAddNumber;
    @Expose
    @SerializedName("mMagazineAddNumber")
    private int mMagazineAddNumber;
    @Expose
    @SerializedName("mIRstrength")
    private int mIRstrength;
    @Expose
    @SerializedName("mFlagAmount")
    private int mFlagAmount;
    @Expose
    @SerializedName("mFlagCooldown")
    private int mFlagCooldown;
    @Expose
    @SerializedName("playerRespawnTime")
    private int playerRespawnTime;
    @Expose
    @SerializedName("flagToBaseAfterDrop")
    private boolean flagToBaseAfterDrop;
    @Expose
    @SerializedName("flagBearerCanShot")
    private boolean flagBearerCanShot;

    /**
     * Copies every Builder field in turn; randomModeMiniMs is not among them and keeps its fresh
     * default instance. A new setting has to be added here, to the Builder, and to both stream
     * methods in matching order.
     */
    private MiniMSSettings(Builder builder) {
        mMode = builder.mMode;
        mTeam = builder.mTeam;
        mInactivityPeriod = builder.mInactivityPeriod;
        mIntervalBetweenActions = builder.mIntervalBetweenActions;
        this.mAddLifes = builder.mAddLifes;
        this.mDamageRadiation = builder.mDamageRadiation;
        this.mAddDevHealth = builder.mAddDevHealth;
        this.mAmmoMode = builder.mAmmoMode;
        this.mBulletsAddNumber = builder.mBulletsAddNumber;
        this.mMagazineAddNumber = builder.mMagazineAddNumber;
        this.mIRstrength = builder.mIRstrength;
        this.mFlagAmount = builder.mFlagAmount;
        this.mFlagCooldown = builder.mFlagCooldown;
        this.playerRespawnTime = builder.playerRespawnTime;
        this.flagToBaseAfterDrop = builder.flagToBaseAfterDrop;
        this.flagBearerCanShot = builder.flagBearerCanShot;
    }

    /**
     * Lazily creates and stores a default instance when the field is null, for example after
     * setRandomModeMiniMs(null) or a readObject that never assigns it, so callers never receive
     * null.
     */
    public RandomModeMiniMs getRandomModeMiniMs() {
        if (randomModeMiniMs == null) {
            randomModeMiniMs = new RandomModeMiniMs();
        }
        return randomModeMiniMs;
    }

    public void setRandomModeMiniMs(RandomModeMiniMs randomModeMiniMs) {
        this.randomModeMiniMs = randomModeMiniMs;
    }

    public int getIRStrength() {
        return mIRstrength;
    }

    public int getBulletsAddNumber() {
        return mBulletsAddNumber;
    }

    public int getMagazineAddNumber() {
        return mMagazineAddNumber;
    }

    /**
     * Falls back to ADD_MAGAZINES and stores it when the field is null, which can follow
     * setArsenalMode(null) or a readObject that stopped before reading its last value.
     */
    public ArsenalMode getAmmoMode() {
        if (mAmmoMode == null) {
            mAmmoMode = ArsenalMode.ADD_MAGAZINES;
        }
        return mAmmoMode;
    }

    /**
     * Unlike getAmmoMode, this returns the field as is, so it is null after setMode(null) or a
     * readObject that failed before reading the mode.
     */
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setArsenalMode(ArsenalMode mode) {
        mAmmoMode = mode;
    }

    public void setTeam(TeamUP team) {
        mTeam = team;
    }

    /**
     * There is no null fallback here, so a null passed to setTeam or to the Builder comes back
     * unchanged.
     */
    public TeamUP getTeam() {
        return mTeam;
    }

    public int getInactivityTime() {
        return mInactivityPeriod;
    }

    public int getIntervalBetweenActions() {
        return mIntervalBetweenActions;
    }

    public int getAddLifes() {
        return mAddLifes;
    }

    public int getDamageRadiation() {
        return mDamageRadiation;
    }

    public int getAddDevHealth() {
        return mAddDevHealth;
    }

    public int getFlagAmount() {
        return mFlagAmount;
    }

    public int getFlagCooldown() {
        return mFlagCooldown;
    }

    public int getPlayerRespawnTime() {
        return playerRespawnTime;
    }

    public boolean isFlagToBaseAfterDrop() {
        return flagToBaseAfterDrop;
    }

    public boolean isFlagBearerCanShot() {
        return flagBearerCanShot;
    }

    /**
     * Writes sixteen values, and writeObject autoboxes each primitive to an Integer or a Boolean.
     * The order differs from the field declarations, with bullets, magazines and ammo mode last,
     * and readObject must consume exactly this order.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mMode);
        oos.writeObject(mTeam);
        oos.writeObject(mInactivityPeriod);
        oos.writeObject(mIntervalBetweenActions);
        oos.writeObject(mAddLifes);
        oos.writeObject(mDamageRadiation);
        oos.writeObject(mAddDevHealth);
        oos.writeObject(mIRstrength);
        oos.writeObject(mFlagAmount);
        oos.writeObject(mFlagCooldown);
        oos.writeObject(playerRespawnTime);
        oos.writeObject(flagToBaseAfterDrop);
        oos.writeObject(flagBearerCanShot);
        oos.writeObject(mBulletsAddNumber);
        oos.writeObject(mMagazineAddNumber);
        oos.writeObject(mAmmoMode);
    }

    /**
     * Reads the values back in writeObject order and unboxes each one with a cast. Any exception,
     * including the declared IOException and ClassNotFoundException or a ClassCastException from a
     * stream in another order, is logged and not rethrown. Fields read before the failure keep
     * their new values and the rest keep whatever they held before the call, so the object is
     * still produced.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            mMode = (Mode) ois.readObject();
            mTeam = (TeamUP) ois.readObject();
            mInactivityPeriod = (int) ois.readObject();
            mIntervalBetweenActions = (int) ois.readObject();
            mAddLifes = (int) ois.readObject();
            mDamageRadiation = (int) ois.readObject();
            mAddDevHealth = (int) ois.readObject();
            mIRstrength = (int) ois.readObject();
            mFlagAmount = (int) ois.readObject();
            mFlagCooldown = (int) ois.readObject();
            playerRespawnTime = (int) ois.readObject();
            flagToBaseAfterDrop = (boolean) ois.readObject();
            flagBearerCanShot = (boolean) ois.readObject();
            mBulletsAddNumber = (int) ois.readObject();
            mMagazineAddNumber = (int) ois.readObject();
            mAmmoMode = (ArsenalMode) ois.readObject();
        } catch (Exception ex) {
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Collects settings through chained setters that each return this. Unset ints are 0, booleans
     * are false, and mode, team and ammo mode default to RESURRECTION, ALL and ADD_MAGAZINES. The
     * setters accept any value, including null and negative numbers, without checks.
     */
    public static final class Builder {

        private Mode mMode = Mode.RESURRECTION;
        private TeamUP mTeam = TeamUP.ALL;
        private int mInactivityPeriod;
        private int mIntervalBetweenActions;

        private int mAddLifes;
        private int mDamageRadiation;
        private int mAddDevHealth;
        private int mBulletsAddNumber;
        private int mMagazineAddNumber;
        private int mIRstrength;
        private int mFlagAmount;
        private int mFlagCooldown;
        private int playerRespawnTime;
        private boolean flagToBaseAfterDrop;
        private boolean flagBearerCanShot;
        private ArsenalMode mAmmoMode = ArsenalMode.ADD_MAGAZINES;

        public Builder() {
        }

        public Builder setMode(Mode val) {
            mMode = val;
            return this;
        }

        public Builder setTargetTeam(TeamUP val) {
            mTeam = val;
            return this;
        }

        public Builder setInactivityTime(int val) {
            mInactivityPeriod = val;
            return this;
        }

        public Builder setIntervalBetweenActions(int val) {
            mIntervalBetweenActions = val;
            return this;
        }

        public Builder setAddLifes(int val) {
            mAddLifes = val;
            return this;
        }

        public Builder setDamageRadiation(int val) {
            mDamageRadiation = val;
            return this;
        }

        public Builder setAddDevHealth(int val) {
            mAddDevHealth = val;
            return this;
        }

        public Builder setIRstrength(int val) {
            mIRstrength = val;
            return this;
        }

        public Builder setBulletsAddNumber(int val) {
            mBulletsAddNumber = val;
            return this;
        }

        public Builder setMagazineAddNumber(int val) {
            mMagazineAddNumber = val;
            return this;
        }

        public Builder setAmmoMode(ArsenalMode val) {
            mAmmoMode = val;
            return this;
        }

        public Builder setFlagAmount(int val) {
            mFlagAmount = val;
            return this;
        }

        public Builder setFlagCooldown(int val) {
            mFlagCooldown = val;
            return this;
        }

        public Builder setPlayerRespawnTime(int playerRespawnTime) {
            this.playerRespawnTime = playerRespawnTime;
            return this;
        }

        public Builder setFlagToBaseAfterDrop(boolean flagToBaseAfterDrop) {
            this.flagToBaseAfterDrop = flagToBaseAfterDrop;
            return this;
        }

        public Builder setFlagBearerCanShot(boolean flagBearerCanShot) {
            this.flagBearerCanShot = flagBearerCanShot;
            return this;
        }

        /**
         * Each call makes a new MiniMSSettings from the current builder values, so one builder can
         * produce several instances. Later setter calls do not affect instances already built,
         * because only primitives and enum references are copied.
         */
        public MiniMSSettings build() {
            return new MiniMSSettings(this);
        }
    }
}
