/*
 * Copies one battle-royal zone's duration, RSSI bounds and bleeding settings into a mutable,
 * serializable holder. The constructor reads each value from the zone once, and since every field
 * is a primitive, later setter calls change only this copy and never the zone.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.dto;

import java.io.Serializable;

import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;

/**
 * Values of one battle-royal zone that ZoneConfigDialog edits, plus the zone's list position (id).
 * It travels to the dialog as the "data" argument.
 */
public class ZoneConfigDto implements Serializable {
    /**
     * The constructor leaves this at 0, so a caller that needs the zone's position must call setId
     * after construction.
     */
    private int id;
    private int duration;
    /**
     * No check keeps minRssi at or below maxRssi; both setters store any int.
     */
    private int minRssi;
    private int maxRssi;
    private boolean bleeding;
    private int bleedingDelay;

    /**
     * A null zone throws NullPointerException at the first getter call.
     */
    public ZoneConfigDto(BattleRoyalZone zone) {
        this.duration = zone.getDuration();
        this.minRssi = zone.getMinRssi();
        this.maxRssi = zone.getMaxRssi();
        this.bleeding = zone.isBleeding();
        this.bleedingDelay = zone.getBleedingDelay();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMinRssi() {
        return minRssi;
    }

    public void setMinRssi(int minRssi) {
        this.minRssi = minRssi;
    }

    public int getMaxRssi() {
        return maxRssi;
    }

    public void setMaxRssi(int maxRssi) {
        this.maxRssi = maxRssi;
    }

    public boolean isBleeding() {
        return bleeding;
    }

    public void setBleeding(boolean bleeding) {
        this.bleeding = bleeding;
    }

    public int getBleedingDelay() {
        return bleedingDelay;
    }

    public void setBleedingDelay(int bleedingDelay) {
        this.bleedingDelay = bleedingDelay;
    }
}
