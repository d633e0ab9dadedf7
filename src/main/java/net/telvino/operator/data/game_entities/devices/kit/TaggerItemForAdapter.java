/*
 * Holds one row of display text for a player: twelve String fields and one boolean, written
 * through setters and read back through getters. No setter checks, trims or converts its argument,
 * so any formatting such as units, padding or placeholders must be done by whoever fills the row.
 * Whatever is stored, null or empty text included, is exactly what the getter returns. The row has
 * no synchronization and no equality beyond identity.
 */
package net.telvino.operator.data.game_entities.devices.kit;

/**
 * One row of the per-team player table: every value already formatted as text for display.
 * Unset values are null.
 */
public class TaggerItemForAdapter {

    /**
     * The id is kept as text, so a numeric id must be converted before it is stored and parsed
     * back if a number is needed.
     */
    private String taggerID;
    private String taggerName;
    private String taggerKillNumber;
    private String taggerHitsNumber;
    private String taggerDeathNumber;
    private String taggerScores;
    /**
     * taggerBandBatteryLvl and taggerBatteryLvl are separate values; setting one leaves the other
     * unchanged.
     */
    private String taggerBandBatteryLvl;
    private String taggerBatteryLvl;
    /**
     * taggerFirmware and taggerHeadBandFirmware are likewise independent strings.
     */
    private String taggerFirmware;
    private String taggerHeadBandFirmware;
    private String taggerRssi;
    private String taggerLifes;
    /**
     * The only non-text value; it stays false until setTaggerStopAggression(true) is called.
     */
    private boolean taggerStopAggression;

    /**
     * Leaves every text field null and the flag false, so each getter returns null until its
     * setter runs.
     */
    public TaggerItemForAdapter() {
    }

    public String getTaggerID() {
        return taggerID;
    }

    public void setTaggerID(String taggerID) {
        this.taggerID = taggerID;
    }

    public String getTaggerName() {
        return taggerName;
    }

    public void setTaggerName(String taggerName) {
        this.taggerName = taggerName;
    }

    public String getTaggerKillNumber() {
        return taggerKillNumber;
    }

    public void setTaggerKillNumber(String taggerKillNumber) {
        this.taggerKillNumber = taggerKillNumber;
    }

    public String getTaggerHitsNumber() {
        return taggerHitsNumber;
    }

    public void setTaggerHitsNumber(String taggerHitsNumber) {
        this.taggerHitsNumber = taggerHitsNumber;
    }

    public String getTaggerDeathNumber() {
        return taggerDeathNumber;
    }

    public void setTaggerDeathNumber(String taggerDeathNumber) {
        this.taggerDeathNumber = taggerDeathNumber;
    }

    public String getTaggerScores() {
        return taggerScores;
    }

    public void setTaggerScores(String taggerScores) {
        this.taggerScores = taggerScores;
    }

    public String getTaggerBandBatteryLvl() {
        return taggerBandBatteryLvl;
    }

    public void setTaggerBandBatteryLvl(String taggerBandBatteryLvl) {
        this.taggerBandBatteryLvl = taggerBandBatteryLvl;
    }

    public String getTaggerBatteryLvl() {
        return taggerBatteryLvl;
    }

    public void setTaggerBatteryLvl(String taggerBatteryLvl) {
        this.taggerBatteryLvl = taggerBatteryLvl;
    }

    public String getTaggerFirmware() {
        return taggerFirmware;
    }

    public void setTaggerFirmware(String taggerFirmware) {
        this.taggerFirmware = taggerFirmware;
    }

    public String getTaggerHeadBandFirmware() {
        return taggerHeadBandFirmware;
    }

    public void setTaggerHeadBandFirmware(String taggerHeadBandFirmware) {
        this.taggerHeadBandFirmware = taggerHeadBandFirmware;
    }

    public String getTaggerRssi() {
        return taggerRssi;
    }

    public void setTaggerRssi(String taggerRssi) {
        this.taggerRssi = taggerRssi;
    }

    public String getTaggerLifes() {
        return taggerLifes;
    }

    public void setTaggerLifes(String taggerLifes) {
        this.taggerLifes = taggerLifes;
    }

    public boolean isTaggerStopAggression() {
        return taggerStopAggression;
    }

    public void setTaggerStopAggression(boolean taggerStopAggression) {
        this.taggerStopAggression = taggerStopAggression;
    }
}
