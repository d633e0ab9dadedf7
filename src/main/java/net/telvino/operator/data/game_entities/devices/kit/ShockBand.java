package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;

/**
 * Settings of the stress belt (shock band) worn with a kit; sent to the kit as
 * StressBelt.StressBeltSettings. Serializable as part of PlayerSettings and TaggerSettings.
 */
public class ShockBand implements Serializable {

    /**
     * Keep this value when adding fields, or PlayerSettings and TaggerSettings serialized earlier
     * no longer deserialize.
     */
    static final long serialVersionUID = 2870418806237519421L;

    /**
     * Strength mode of the belt, 1..10 (Protocol.SHOCK_BAND_MODE).
     */
    private int mode;
    /**
     * Vibration time in tenths of a second (Protocol.TIME_OF_VIBRO).
     */
    private int timeOfVibro;
    /**
     * Whether the player may change the mode on the belt.
     */
    private boolean modeChange;
    /**
     * When false, the belt gives a single shock at death.
     */
    private boolean multipleElectricShockAtDeath;
    /**
     * Whether the kit takes damage from the belt.
     */
    private boolean canTakeDamage;

    /**
     * New instances start from the setDefault values.
     */
    public ShockBand() {
        setDefault();
    }

    /**
     * Mode 1, half a second of vibration, mode change by the player allowed, one shock at death,
     * no damage from the belt.
     */
    public synchronized void setDefault() {
        mode = 1;
        // 5 tenths of a second is 0.5 s.
        timeOfVibro = 5;
        modeChange = true;
        multipleElectricShockAtDeath = false;
        canTakeDamage = false;
    }

    /**
     * Each accessor locks the instance on its own, so reading several fields is not one atomic
     * snapshot.
     */
    public synchronized int getMode() {
        return mode;
    }

    /**
     * No range check here: callers must keep the mode within 1..10.
     */
    public synchronized void setMode(int mode) {
        this.mode = mode;
    }

    public synchronized int getTimeOfVibro() {
        return timeOfVibro;
    }

    public synchronized void setTimeOfVibro(int timeOfVibro) {
        this.timeOfVibro = timeOfVibro;
    }

    public synchronized boolean isModeChange() {
        return modeChange;
    }

    public synchronized void setModeChange(boolean modeChange) {
        this.modeChange = modeChange;
    }

    public synchronized boolean isMultipleElectricShockAtDeath() {
        return multipleElectricShockAtDeath;
    }

    public synchronized void setMultipleElectricShockAtDeath(boolean multipleElectricShockAtDeath) {
        this.multipleElectricShockAtDeath = multipleElectricShockAtDeath;
    }

    public synchronized boolean isCanTakeDamage() {
        return canTakeDamage;
    }

    public synchronized void setCanTakeDamage(boolean canTakeDamage) {
        this.canTakeDamage = canTakeDamage;
    }
}
