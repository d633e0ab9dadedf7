/*
 * Holds one mini mission device configuration, assembled through the nested Builder. Each Builder
 * setter stores one value and returns the builder for chaining, and build hands the builder to the
 * private constructor, which copies every value into this object. No method other than that
 * constructor writes the fields, and each getter returns one field. Numeric values that were never
 * set stay 0, and the enum and team values stay null. The Mode and ArsenalMode enums keep the
 * integer that each constant stands for and turn such integers back into constants.
 */
package net.telvino.operator.controller.net.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import org.jetbrains.annotations.Contract;

/**
 * The class containing all mini mission settings.
 */
public class MiniMSSettings extends AdditionalDeviceSettings {

    public int getIRStrength() {
        return mIRstrength;
    }
    private int mIRstrength;

    public int getBulletsAddNumber() {
        return mBulletsAddNumber;
    }
    private int mBulletsAddNumber;

    public int getMagazineAddNumber() {
        return mMagazineAddNumber;
    }
    private int mMagazineAddNumber;

    public ArsenalMode getAmmoMode() {
        return mAmmoMode;
    }
    /**
     * Set through Builder.setAmmoMode, and null when the builder never set it.
     */
    private ArsenalMode mAmmoMode;

    public Mode getMode() {
        return mMode;
    }
    private Mode mMode;

    public TeamUP getTeam() {
        return mTeam;
    }
    /**
     * Filled from Builder.setTargetTeam.
     */
    private TeamUP mTeam;

    public int getInactivityTime() {
        return mInactivityPeriod;
    }
    /**
     * Filled from Builder.setInactivityTime and read through getInactivityTime, not through a
     * getter named after the field.
     */
    private int mInactivityPeriod;

    public int getIntervalBetweenActions() {
        return mIntervalBetweenActions;
    }
    private int mIntervalBetweenActions;

    public int getAddLifes() {
        return mAddLifes;
    }
    private int mAddLifes;

    public int getDamageRadiation() {
        return mDamageRadiation;
    }
    private int mDamageRadiation;

    public int getAddDevHealth() {
        return mAddDevHealth;
    }
    private int mAddDevHealth;

    /**
     * Each constant's number equals its position in the declaration, so fromInt(getValue()) gives
     * back the same constant; for example, fromInt(6) gives AMMO.
     */
    public enum Mode {
        NONE(0), RESURRECTION(1), RADIATION(2), MEDKIT(3), RANDOM(4),
        BASE(5), AMMO(6), BONUS(7), ANOMALY(8);

        @Nullable
        public static Mode fromInt(int modeNumber) {
            // Numbers 0 to 8 map to constants. Any other number, such as 9 or -1, is logged under
            // the tag mode_number and yields null, so callers must handle null.
            switch (modeNumber) {
                case 0: return NONE;
                case 1: return RESURRECTION;
                case 2: return RADIATION;
                case 3: return MEDKIT;
                case 4: return RANDOM;
                case 5: return BASE;
                case 6: return AMMO;
                case 7: return BONUS;
                case 8: return ANOMALY;
            }
            Log.d("mode_number", String.valueOf(modeNumber));
            return null;
        }

        private final int mValue;

        Mode(int outModeNumber) {
            mValue = outModeNumber;
        }

        @Contract(pure = true)
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Numbers 0 to 2 convert to constants. fromInt returns null for any other number and, unlike
     * Mode.fromInt, logs nothing.
     */
    public enum ArsenalMode {
        NONE(0), ADD_BULLETS(1), ADD_MAGAZINES(2);

        private final int mValue;

        @Contract(pure = true)
        public int getValue() {
            return mValue;
        }

        @Nullable
        public static ArsenalMode fromInt(int val) {
            switch (val) {
                case 0: return NONE;
                case 1: return ADD_BULLETS;
                case 2: return ADD_MAGAZINES;
            }
            return null;
        }

        ArsenalMode(int outMode) {
            mValue = outMode;
        }
    }

    /**
     * Copies each builder value at build time, so later setter calls on the same builder only
     * affect objects built afterwards.
     */
    private MiniMSSettings(Builder builder) {
        mMode = builder.mMode;
        mTeam = builder.mTeam;
        mInactivityPeriod = builder.mInactivityPeriod;
        mIntervalBetweenActions = builder.mIntervalBetweenActions;
        mAddLifes = builder.mAddLifes;
        mDamageRadiation = builder.mDamageRadiation;
        mAddDevHealth = builder.mAddDevHealth;
        mAmmoMode = builder.mAmmoMode;
        mBulletsAddNumber = builder.mBulletsAddNumber;
        mMagazineAddNumber = builder.mMagazineAddNumber;
        mIRstrength = builder.mIRstrength;
    }

    /**
     * Every setter overwrites its field and returns this, so calls can be chained in any order or
     * repeated, and the last value wins. build can be called more than once, and each call creates
     * a new settings object from the current values.
     */
    public static final class Builder {
        /**
         * Starts null, as do mTeam and mAmmoMode, until their setters run; the int fields start at
         * 0.
         */
        private Mode mMode;
        private TeamUP mTeam;
        private int mInactivityPeriod;
        private int mIntervalBetweenActions;
        private int mAddLifes;
        private int mDamageRadiation;
        private int mAddDevHealth;
        private ArsenalMode mAmmoMode;
        private int mBulletsAddNumber;
        private int mMagazineAddNumber;
        private int mIRstrength;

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

        /**
         * Never returns null and performs no validation, so a builder with no setters called
         * yields a settings object of zeros and nulls.
         */
        @NonNull
        public MiniMSSettings build() {
            return new MiniMSSettings(this);
        }
    }
}
