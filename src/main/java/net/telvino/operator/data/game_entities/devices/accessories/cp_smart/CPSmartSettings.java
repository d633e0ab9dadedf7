/*
 * Holds the stored configuration of a CP_SMART accessory: radiation damage and interval,
 * inactivity time, the once-per-game flag, IR power, capture time and damage, volume and the
 * capture mode. Instances are made only through the nested Builder, which passes itself to a
 * private constructor that copies its values. There are no setters, so after build() only
 * mCpSmartMode, being package-private, can be reassigned, and only from within this package.
 * Getters are synchronized on the instance. Persistence uses a custom writeObject/readObject pair
 * that writes the nine values as boxed objects in a fixed order.
 */
package net.telvino.operator.data.game_entities.devices.accessories.cp_smart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.util.LogManager;

/**
 * в классе хранятся данные КП для сохранения конфигурации
 */
public class CPSmartSettings extends AdditionalDeviceSettings {

    /**
     * Identifies the serialized form; changing it makes previously saved settings fail to load
     * before readObject runs.
     */
    static final long serialVersionUID = -758232341399L;

    private int radiationDamage;
    private int radiationInterval;
    private int inactivityTime;
    private boolean useOncePerGame;
    private int irPower;
    private int captureTime;
    private int captureDamage;

    private int volume;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or assign it
     * without going through the synchronized getMode.
     */
    CpSmartMode mCpSmartMode;

    /**
     * Private, so the Builder is the only way to create an instance; the instance keeps no link to
     * the builder afterwards.
     */
    private CPSmartSettings(Builder builder) {
        this.captureTime = builder.captureTime;
        this.captureDamage = builder.captureDamage;
        this.mCpSmartMode = builder.cpSmartMode;

        this.irPower = builder.mIRPower;
        this.inactivityTime = builder.mInactivityTime;
        this.radiationDamage = builder.mRadiationDamage;
        this.radiationInterval = builder.mRadiationInterval;
        this.useOncePerGame = builder.mUseOncePerGame;
        this.volume = builder.mVolume;
    }

    /**
     * построитель настроек КП. Принимает параметры, которые характеризуют настройки КП
     */
    public static class Builder {

        /**
         * Defaults to 1 rather than 0, so a build() without setCaptureTime gives capture time 1.
         */
        private int captureTime = 1;
        private int captureDamage;

        private int mIRPower;
        private int mRadiationDamage;
        private int mRadiationInterval;
        private int mInactivityTime;
        private boolean mUseOncePerGame;
        private int mVolume;

        /**
         * Defaults to CAPTURE_BY_TIME when setCpSmartMode is never called; passing null stores
         * null.
         */
        private CpSmartMode cpSmartMode = CpSmartMode.CAPTURE_BY_TIME;

        public Builder setCaptureTime(int captureTime) {
            this.captureTime = captureTime;
            return this;
        }

        public Builder setCaptureDamage(int captureDamage) {
            this.captureDamage = captureDamage;

            return this;
        }

        public Builder setIRPower(int irPower) {
            this.mIRPower = irPower;

            return this;
        }

        public Builder setCpSmartMode(CpSmartMode mode) {
            cpSmartMode = mode;

            return this;
        }

        public Builder setRadiationDamage(int radiationDamage) {
            this.mRadiationDamage = radiationDamage;

            return this;
        }

        public Builder setRadiationInterval(int radiationInterval) {
            this.mRadiationInterval = radiationInterval;

            return this;
        }

        /**
         * Fills the value later returned by getInactivityTime, despite the different setter name.
         */
        public Builder setInactivityPeriod(int inactivityPeriod) {
            this.mInactivityTime = inactivityPeriod;

            return this;
        }

        public Builder setUseOncePerGame(boolean useOncePerGame) {
            this.mUseOncePerGame = useOncePerGame;

            return this;
        }

        public Builder setVolume(int volume) {
            this.mVolume = volume;

            return this;
        }

        /**
         * создать настройки КП
         */
        public CPSmartSettings build() {
            // Checks no values or ranges. For example, new Builder().setCaptureDamage(20).build()
            // yields capture time 1, capture damage 20, mode CAPTURE_BY_TIME and every other value
            // 0 or false.
            return new CPSmartSettings(this);
        }
    }

    public synchronized int getRadiationDamage() {
        return radiationDamage;
    }

    public synchronized int getRadiationInterval() {
        return radiationInterval;
    }

    public synchronized int getInactivityTime() {
        return inactivityTime;
    }

    public synchronized boolean isUseOncePerGame() {
        return useOncePerGame;
    }

    /**
     * метод возвращения значения времени захвата
     */
    public synchronized int getCaptureTime() {
        return captureTime;
    }

    /*
     * метод возвращения значения урона
     * */
    public synchronized int getCaptureDamage() {
        return captureDamage;
    }

    /*
     * метод возвращения значения ИК мощности диода
     * */
    public synchronized int getIRPower() {
        return irPower;
    }

    public synchronized CpSmartMode getMode() {
        return mCpSmartMode;
    }

    public synchronized int getVolume() {
        return volume;
    }

    /**
     * Writes the nine values in the order readObject reads them, each int and the boolean boxed.
     * Swapping two int writes would silently exchange their values on reading, while moving the
     * boolean or the mode would break a cast.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {

        // write the object's state information
        out.writeObject(radiationDamage);
        out.writeObject(radiationInterval);
        out.writeObject(inactivityTime);
        out.writeObject(useOncePerGame);
        out.writeObject(irPower);
        out.writeObject(captureTime);
        out.writeObject(captureDamage);
        out.writeObject(volume);
        out.writeObject(mCpSmartMode);

    }

    /**
     * A cast or stream failure is logged and swallowed. Values read before the failure keep what
     * was read, and the rest stay 0, false or null, so the mode can come back null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // read the object's state information
            radiationDamage = (int) in.readObject();
            radiationInterval = (int) in.readObject();
            inactivityTime = (int) in.readObject();
            useOncePerGame = (boolean) in.readObject();
            irPower = (int) in.readObject();
            captureTime = (int) in.readObject();
            captureDamage = (int) in.readObject();
            volume = (int) in.readObject();
            mCpSmartMode = (CpSmartMode) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

}
