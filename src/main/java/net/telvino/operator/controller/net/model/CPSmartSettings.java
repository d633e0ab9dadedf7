/*
 * Settings for a CP_SMART point: capture time and damage, IR power, volume, radiation damage and
 * interval, inactivity time, a once-per-game flag, and a mode. Instances come only from Builder.
 * Any value left unset in the builder arrives as zero, false, or CAPTURE_BY_TIME for the mode.
 * Mode converts to and from a number from 1 to 5 through getNumber and fromNumber.
 */
package net.telvino.operator.controller.net.model;

public class CPSmartSettings extends AdditionalDeviceSettings {
    private int mCaptureTime;

    private int mCaptureDamage;

    private int mIRPower;

    private int mVolume;

    private int mRadiationDamage;

    private int mRadiationInterval;

    private int mInactivityTime;

    private boolean mUseOncePerGame;

    /**
     * Package-private and not final, so code in this package can change the mode after build.
     */
    Mode mMode = Mode.CAPTURE_BY_TIME;

    /**
     * Each mode carries a number from 1 to 5. fromNumber maps any other value to CAPTURE_BY_TIME,
     * so an unknown value does not survive a round trip. Example: fromNumber(7).getNumber() gives
     * 1.
     */
    public enum Mode {
        CAPTURE_BY_TIME(1),

        CAPTURE_BY_SHOT(2),

        TUG_OF_WAR(3),

        TRIPLE_CAPTURE(4),

        CAPTURE_THE_FLAG(5);

        int number;

        Mode(int val) {
            number = val;
        }

        /**
         * The default branch catches zero, negative and out-of-range values alike.
         */
        public static Mode fromNumber(int val) {
            switch (val) {
                case 1:
                    return CAPTURE_BY_TIME;
                case 2:
                    return CAPTURE_BY_SHOT;
                case 3:
                    return TUG_OF_WAR;
                case 4:
                    return TRIPLE_CAPTURE;
                case 5:
                    return CAPTURE_THE_FLAG;
                default:
                    return CAPTURE_BY_TIME;
            }
        }

        public int getNumber() {
            return number;
        }
    }

    /**
     * Copies every builder field. The builder's mode starts as null, and a null mode keeps the
     * CAPTURE_BY_TIME default.
     */
    private CPSmartSettings(Builder builder) {
        mCaptureTime = builder.captureTime;
        mCaptureDamage = builder.captureDamage;
        mMode = builder.mode != null ? builder.mode : Mode.CAPTURE_BY_TIME;
        mIRPower = builder.mIRPower;
        mInactivityTime = builder.mInactivityTime;
        mRadiationDamage = builder.mRadiationDamage;
        mRadiationInterval = builder.mRadiationInterval;
        mUseOncePerGame = builder.mUseOncePerGame;
        mVolume = builder.mVolume;
    }

    public int getRadiationDamage() {
        return mRadiationDamage;
    }

    public int getRadiationInterval() {
        return mRadiationInterval;
    }

    public int getInactivityTime() {
        return mInactivityTime;
    }

    public boolean isUseOncePerGame() {
        return mUseOncePerGame;
    }

    public int getCaptureTime() {
        return mCaptureTime;
    }

    public int getCaptureDamage() {
        return mCaptureDamage;
    }

    public int getIRPower() {
        return mIRPower;
    }

    public Mode getMode() {
        return mMode;
    }

    public int getVolume() {
        return mVolume;
    }

    /**
     * Collects the values before construction. Each setter returns the builder so calls can be
     * chained. Each build call creates a new settings object from the current field values, so one
     * builder can produce several variants.
     */
    public static class Builder {
        private int captureTime;
        private int captureDamage;
        private int mIRPower;
        private Mode mode;
        private int mInactivityTime;
        private int mRadiationDamage;
        private int mRadiationInterval;
        private boolean mUseOncePerGame;
        private int mVolume;

        public Builder setCaptureTime(int captureTime) {
            this.captureTime = captureTime;
            return this;
        }

        public Builder setCaptureDamage(int captureDamage) {
            this.captureDamage = captureDamage;
            return this;
        }

        public Builder setIRPower(int IRPower) {
            this.mIRPower = IRPower;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setRadiationDamage(int radiationDamage) {
            mRadiationDamage = radiationDamage;
            return this;
        }

        public Builder setRadiationInterval(int interval) {
            mRadiationInterval = interval;
            return this;
        }

        /**
         * Feeds mInactivityTime, which the settings expose through getInactivityTime.
         */
        public Builder setInactivityPeriod(int inactivityPeriod) {
            mInactivityTime = inactivityPeriod;
            return this;
        }

        public Builder setUseOncePerGame(boolean isEnabled) {
            mUseOncePerGame = isEnabled;
            return this;
        }

        public Builder setVolume(int volume) {
            mVolume = volume;
            return this;
        }

        public CPSmartSettings build() {
            return new CPSmartSettings(this);
        }
    }
}
