/*
 * Holds the settings for a multi-station accessory: mode, target team, timing, health, life,
 * radiation, ammo, IR strength and volume values. Instances are made through the nested Builder,
 * which hands its collected values to the private constructor. Bomb mode is not collected there
 * and can only be set afterwards through its setter. Values leave the object through getters,
 * through Gson using the @Expose/@SerializedName fields, and through Java serialization via the
 * custom writeObject/readObject pair, which must keep the same field order.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.util.LogManager;

public class MSSettings extends AdditionalDeviceSettings {

    /**
     * Must stay fixed so that streams already written still match this class on reading.
     */
    static final long serialVersionUID = -192323987312399L;
    @Expose
    @SerializedName("mMSMode")
    private MSMode mMSMode;
    @Expose
    @SerializedName("mTeam")
    private TeamUP mTeam;
    private MSRadiationMode radiationMode;
    private MSGiveCommandsOnColorMode commandsOnColorMode;
    private MSBombMode bombMode;
    @Expose
    @SerializedName("radiationTime")
    private int radiationTime;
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
    @SerializedName("mAmmoMode")
    private MSArsenalMode mAmmoMode;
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
    @SerializedName("volume")
    private int volume;

    public int getIRStrength() {
        return mIRstrength;
    }

    public int getBulletsAddNumber() {
        return mBulletsAddNumber;
    }

    public int getMagazineAddNumber() {
        return mMagazineAddNumber;
    }

    public MSArsenalMode getAmmoMode() {
        return mAmmoMode;
    }

    public MSMode getMode() {
        return mMSMode;
    }

    public TeamUP getTeam() {
        return mTeam;
    }

    /**
     * Backed by mInactivityPeriod, which Builder.setInactivityTime fills; the JSON key is also
     * mInactivityPeriod.
     */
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

    public MSRadiationMode getRadiationMode() {
        return radiationMode;
    }

    /**
     * Can be changed after construction. Most other fields have no setter and are filled only by
     * the Builder.
     */
    public void setRadiationMode(MSRadiationMode radiationMode) {
        this.radiationMode = radiationMode;
    }

    public int getRadiationTime() {
        return radiationTime;
    }

    public void setRadiationTime(int radiationTime) {
        this.radiationTime = radiationTime;
    }

    public MSBombMode getBombMode() {
        return bombMode;
    }

    /**
     * The only way to give bombMode a value; a freshly built instance has it null until this is
     * called.
     */
    public void setBombMode(MSBombMode bombMode) {
        this.bombMode = bombMode;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public MSGiveCommandsOnColorMode getCommandsOnColorMode() {
        return commandsOnColorMode;
    }

    public void setCommandsOnColorMode(MSGiveCommandsOnColorMode commandsOnColorMode) {
        this.commandsOnColorMode = commandsOnColorMode;
    }

    /**
     * Collects values with chained setters, each returning this. Unset ints stay 0 and unset
     * references stay null, except the mode, which defaults to RESURRECTION. build can be called
     * repeatedly, and each call makes a separate MSSettings from the builder's current values.
     */
    public static final class Builder {
        private MSMode mMSMode;
        private TeamUP mTeam;
        private MSGiveCommandsOnColorMode commandsOnColorMode;
        private MSRadiationMode radiationMode;
        private int radiationTime;
        private int mInactivityPeriod;
        private int mIntervalBetweenActions;
        private int mAddLifes;
        private int mDamageRadiation;
        private int mAddDevHealth;
        private int mIRstrength;
        private int mBulletsAddNumber;
        private int mMagazineAddNumber;
        private MSArsenalMode mAmmoMode;
        private int volume;

        public Builder() {
            mMSMode = MSMode.RESURRECTION;
        }

        public Builder setMode(MSMode val) {
            mMSMode = val;
            return this;
        }

        public Builder setGiveCommandsOnColor( MSGiveCommandsOnColorMode val) {
            commandsOnColorMode = val;
            return this;
        }

        public Builder setRadiationMode(MSRadiationMode val) {
            radiationMode = val;
            return this;
        }

        public Builder setRadiationTime(int val) {
            radiationTime = val;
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

        public Builder setAmmoMode(MSArsenalMode val) {
            mAmmoMode = val;
            return this;
        }

        public Builder setVolume(int val) {
            volume = val;
            return this;
        }

        public MSSettings build() {
            return new MSSettings(this);
        }
    }

    /**
     * Copies the builder field by field. bombMode is not copied because Builder has no such field,
     * so it starts null.
     */
    private MSSettings(Builder builder) {
        mMSMode = builder.mMSMode;
        mTeam = builder.mTeam;
        commandsOnColorMode = builder.commandsOnColorMode;
        radiationMode = builder.radiationMode;
        radiationTime = builder.radiationTime;
        mInactivityPeriod = builder.mInactivityPeriod;
        mIntervalBetweenActions = builder.mIntervalBetweenActions;
        mAddLifes = builder.mAddLifes;
        mDamageRadiation = builder.mDamageRadiation;
        mAddDevHealth = builder.mAddDevHealth;
        mAmmoMode = builder.mAmmoMode;
        mBulletsAddNumber = builder.mBulletsAddNumber;
        mMagazineAddNumber = builder.mMagazineAddNumber;
        mIRstrength = builder.mIRstrength;
        volume = builder.volume;
    }

    /**
     * Writes sixteen values in a fixed order with writeObject, so each int is boxed to Integer. No
     * default field data is written, so readObject must read the same sixteen values in the same
     * order and with the same types.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(mMSMode);
        out.writeObject(mTeam);
        out.writeObject(radiationMode);
        out.writeObject(commandsOnColorMode);
        out.writeObject(bombMode);
        out.writeObject(radiationTime);
        out.writeObject(mInactivityPeriod);
        out.writeObject(mIntervalBetweenActions);
        out.writeObject(mAddLifes);
        out.writeObject(mDamageRadiation);
        out.writeObject(mAddDevHealth);
        out.writeObject(mIRstrength);
        out.writeObject(mBulletsAddNumber);
        out.writeObject(mMagazineAddNumber);
        out.writeObject(mAmmoMode);
        out.writeObject(volume);
    }

    /**
     * Reads back in the order writeObject used, unboxing each Integer with an (int) cast. Any
     * exception, such as a class mismatch or a stream that ends early, is logged and swallowed.
     * Fields read before the failure keep their values, the rest stay null or 0, and the object is
     * returned partly filled.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            mMSMode = (MSMode) in.readObject();
            mTeam = (TeamUP) in.readObject();
            radiationMode = (MSRadiationMode) in.readObject();
            commandsOnColorMode = (MSGiveCommandsOnColorMode) in.readObject();
            bombMode = (MSBombMode) in.readObject();
            radiationTime = (int) in.readObject();
            mInactivityPeriod = (int) in.readObject();
            mIntervalBetweenActions = (int) in.readObject();
            mAddLifes = (int) in.readObject();
            mDamageRadiation = (int) in.readObject();
            mAddDevHealth = (int) in.readObject();
            mIRstrength = (int) in.readObject();
            mBulletsAddNumber = (int) in.readObject();
            mMagazineAddNumber = (int) in.readObject();
            mAmmoMode = (MSArsenalMode) in.readObject();
            volume = (int) in.readObject();
        } catch( Exception e){
            LogManager.e( "readObject", e.getLocalizedMessage(), e );
        }
    }
}
