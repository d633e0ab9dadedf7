package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;

/**
 * Super mode settings of a kit, sent as Tagger.SuperModeSettings. Times are in milliseconds.
 * Serializable as part of PlayerSettings and TaggerSettings.
 */
public class SuperMode implements Serializable {

    /**
     * Keep this value when adding fields so that settings serialized earlier still deserialize.
     */
    static final long serialVersionUID = -3406625927170413402L;

    /**
     * Read this through getType, since the field itself may be null.
     */
    private SuperModeType type;
    private boolean active;
    private int activityTime;
    private int cooldown;
    private int timeToActivate;
    private int activationCost;

    /**
     * New instances start from the setDefault values.
     */
    public SuperMode() {
        setDefault();
    }

    /**
     * Plain super mode, switched off, with that type's timings.
     */
    public synchronized void setDefault() {
        type = SuperModeType.ENABLE_SUPER_MODE;
        active = false;
        // Timings are copied from the type only here; setType does not change them, so whoever
        // changes the type must set the timings too.
        activityTime = type.getActivityTime();
        cooldown = type.getCooldown();
        timeToActivate = type.getTimeToActivate();
        // For ENABLE_SUPER_MODE this gives 10000 ms active, 60000 ms cooldown, 1000 ms to activate
        // and a cost of 10.
        activationCost = type.getActivationCost();
    }

    /**
     * Never null: a missing type (old stored data) reads as ENABLE_SUPER_MODE.
     */
    public synchronized SuperModeType getType() {
        return type == null ? SuperModeType.ENABLE_SUPER_MODE : type;
    }

    /**
     * Null is accepted, and getType then still returns ENABLE_SUPER_MODE.
     */
    public synchronized void setType(SuperModeType type) {
        this.type = type;
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    public synchronized int getActivityTime() {
        return activityTime;
    }

    public synchronized void setActivityTime(int activityTime) {
        this.activityTime = activityTime;
    }

    public synchronized int getCooldown() {
        return cooldown;
    }

    public synchronized void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public synchronized int getTimeToActivate() {
        return timeToActivate;
    }

    public synchronized void setTimeToActivate(int timeToActivate) {
        this.timeToActivate = timeToActivate;
    }

    public synchronized int getActivationCost() {
        return activationCost;
    }

    public synchronized void setActivationCost(int activationCost) {
        this.activationCost = activationCost;
    }
}
