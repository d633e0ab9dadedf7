package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a player's kit as the operator edits them: for a team or the whole game (in a game
 * script), for a preset, or for one player (individual settings). TaggerSettings.from turns them
 * into what is sent to the kit. Serializable: stored by the Room converters and passed in
 * intents, so renaming or retyping fields breaks reading stored data.
 */
public class PlayerSettings implements Serializable {

    /**
     * Fixed, so objects written earlier can still be read after compatible class changes. Changing
     * it makes all stored and serialized settings unreadable.
     */
    static final long serialVersionUID = -4128861405773094563L;

    /**
     * Null when the settings belong to no one player (team, script or preset settings).
     */
    private Integer playerId;
    private String playerName;
    private Integer serialNumber;
    /**
     * Null stands for settings that belong to no team.
     */
    private TeamTagger colorOfDevice;
    private int soundVolume;
    private int vestVolume;
    private Health health;
    private WeaponsSettings weaponsSettings;
    /**
     * Damage in percent the kit takes per hit zone; TAGGER_DAMAGE_TIME holds the seconds the
     * tagger stays disabled after a hit to it.
     */
    private HashMap<DamageZone, Integer> damageZoneSettings;
    private boolean explosion;
    private int explosionPowerIr;
    private int explosionWaveLength;
    private ShockBand shockBand;
    private SuperMode superMode;

    /**
     * Every nested object starts from its own defaults, so getters never return null on a new
     * instance.
     */
    public PlayerSettings() {
        // Defaults: both volumes and the IR power are 100, the wave length is 1, explosion is off,
        // and damage is set as in getDefaultDamageZoneSettings.
        health = new Health();
        weaponsSettings = new WeaponsSettings();
        damageZoneSettings = getDefaultDamageZoneSettings();
        shockBand = new ShockBand();
        superMode = new SuperMode();
        soundVolume = 100;
        vestVolume = 100;
        explosionPowerIr = 100;
        explosionWaveLength = 1;
    }

    /**
     * 100 % damage to every zone, tagger disabled for 0 seconds.
     */
    public static HashMap<DamageZone, Integer> getDefaultDamageZoneSettings() {
        HashMap<DamageZone, Integer> result = new HashMap<>();
        result.put(DamageZone.HEAD, 100);
        result.put(DamageZone.BODY_FRONT, 100);
        result.put(DamageZone.BODY_BACK, 100);
        result.put(DamageZone.LEFT_ARM, 100);
        result.put(DamageZone.RIGHT_ARM, 100);
        result.put(DamageZone.TAGGER, 100);
        result.put(DamageZone.TAGGER_DAMAGE_TIME, 0);
        return result;
    }

    /**
     * Returns a new object on each call, so callers may change it freely. Player id, name, serial
     * number and colour stay null.
     */
    public static PlayerSettings getDefaultPlayerSettings() {
        return new PlayerSettings();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder holding a copy of every value of the given settings. Nested objects are shared,
     * not copied.
     */
    public static Builder from(PlayerSettings settings) {
        // A null settings argument throws NullPointerException here.
        return newBuilder()
                .setPlayerId(settings.getPlayerId())
                .setPlayerName(settings.getPlayerName())
                .setSerialNumber(settings.getSerialNumber())
                .setColorOfDevice(settings.getColorOfDevice())
                .setSoundVolume(settings.getSoundVolume())
                .setVestVolume(settings.getVestVolume())
                .setHealth(settings.getHealth())
                .setWeaponsSettings(settings.getWeaponsSettings())
                .setDamageZoneSettings(settings.getDamageZoneSettings())
                .setExplosion(settings.isExplosion())
                .setExplosionPowerIr(settings.getExplosionPowerIr())
                .setExplosionWaveLength(settings.getExplosionWaveLength())
                .setShockBand(settings.getShockBand())
                .setSuperMode(settings.getSuperMode());
    }

    /**
     * Zero when the zone has no entry.
     */
    public synchronized int getDamagePercentTo(DamageZone zone) {
        // Goes through the getter, so a missing map is replaced by the defaults before the lookup.
        Integer value = getDamageZoneSettings().get(zone);
        return value == null ? 0 : value;
    }

    public synchronized void setDamagePercentTo(DamageZone zone, int percent) {
        // Writes into this object's own map; a zone with no entry is added.
        getDamageZoneSettings().put(zone, percent);
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public TeamTagger getColorOfDevice() {
        return colorOfDevice;
    }

    public void setColorOfDevice(TeamTagger colorOfDevice) {
        this.colorOfDevice = colorOfDevice;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getVestVolume() {
        return vestVolume;
    }

    public void setVestVolume(int vestVolume) {
        this.vestVolume = vestVolume;
    }

    /**
     * A null field, whether set through the setter or read from stored data, is replaced by a new
     * default object. Getters never return null.
     */
    public synchronized Health getHealth() {
        if (health == null) {
            health = new Health();
        }
        return health;
    }

    public synchronized void setHealth(Health health) {
        this.health = health;
    }

    public synchronized WeaponsSettings getWeaponsSettings() {
        if (weaponsSettings == null) {
            weaponsSettings = new WeaponsSettings();
        }
        return weaponsSettings;
    }

    public synchronized void setWeaponsSettings(WeaponsSettings weaponsSettings) {
        this.weaponsSettings = weaponsSettings;
    }

    /**
     * A missing map (old stored data) is replaced by the defaults.
     */
    public synchronized Map<DamageZone, Integer> getDamageZoneSettings() {
        // The returned map is this object's own map, so changes made through it change these
        // settings.
        if (damageZoneSettings == null) {
            damageZoneSettings = getDefaultDamageZoneSettings();
        }
        return damageZoneSettings;
    }

    /**
     * The values are copied into a map of this object; null restores the defaults.
     */
    public synchronized void setDamageZoneSettings(Map<DamageZone, Integer> damageZoneSettings) {
        // Copying means later changes to the caller's map do not reach this object.
        this.damageZoneSettings = damageZoneSettings == null
                ? getDefaultDamageZoneSettings() : new HashMap<>(damageZoneSettings);
    }

    public boolean isExplosion() {
        return explosion;
    }

    public void setExplosion(boolean explosion) {
        this.explosion = explosion;
    }

    public int getExplosionPowerIr() {
        return explosionPowerIr;
    }

    public void setExplosionPowerIr(int explosionPowerIr) {
        this.explosionPowerIr = explosionPowerIr;
    }

    public int getExplosionWaveLength() {
        return explosionWaveLength;
    }

    public void setExplosionWaveLength(int explosionWaveLength) {
        this.explosionWaveLength = explosionWaveLength;
    }

    public synchronized ShockBand getShockBand() {
        if (shockBand == null) {
            shockBand = new ShockBand();
        }
        return shockBand;
    }

    public synchronized void setShockBand(ShockBand shockBand) {
        this.shockBand = shockBand;
    }

    public synchronized SuperMode getSuperMode() {
        if (superMode == null) {
            superMode = new SuperMode();
        }
        return superMode;
    }

    public synchronized void setSuperMode(SuperMode superMode) {
        this.superMode = superMode;
    }

    @Override
    public String toString() {
        return "PlayerSettings{" +
                "playerId=" + playerId +
                ", playerName='" + playerName + '\'' +
                ", serialNumber=" + serialNumber +
                ", colorOfDevice=" + colorOfDevice +
                ", soundVolume=" + soundVolume +
                ", vestVolume=" + vestVolume +
                ", damageZoneSettings=" + damageZoneSettings +
                ", explosion=" + explosion +
                '}';
    }

    /**
     * Collects values and builds a new PlayerSettings; values not set keep the defaults of a new
     * PlayerSettings.
     */
    public static class Builder {
        /**
         * All setters write to this one instance. build returns that same instance, so calling a
         * setter after build changes the object already built.
         */
        private final PlayerSettings settings = new PlayerSettings();

        public Builder setPlayerId(Integer playerId) {
            settings.playerId = playerId;
            return this;
        }

        public Builder setPlayerName(String playerName) {
            settings.playerName = playerName;
            return this;
        }

        public Builder setSerialNumber(Integer serialNumber) {
            settings.serialNumber = serialNumber;
            return this;
        }

        public Builder setColorOfDevice(TeamTagger colorOfDevice) {
            settings.colorOfDevice = colorOfDevice;
            return this;
        }

        public Builder setSoundVolume(int soundVolume) {
            settings.soundVolume = soundVolume;
            return this;
        }

        public Builder setVestVolume(int vestVolume) {
            settings.vestVolume = vestVolume;
            return this;
        }

        public Builder setHealth(Health health) {
            // Written directly: a null value stays null until the getter replaces it with a
            // default.
            settings.health = health;
            return this;
        }

        public Builder setWeaponsSettings(WeaponsSettings weaponsSettings) {
            settings.weaponsSettings = weaponsSettings;
            return this;
        }

        public Builder setDamageZoneSettings(Map<DamageZone, Integer> damageZoneSettings) {
            // Unlike the other nested objects, the map is copied, and null gives the defaults.
            settings.setDamageZoneSettings(damageZoneSettings);
            return this;
        }

        public Builder setExplosion(boolean explosion) {
            settings.explosion = explosion;
            return this;
        }

        public Builder setExplosionPowerIr(int explosionPowerIr) {
            settings.explosionPowerIr = explosionPowerIr;
            return this;
        }

        public Builder setExplosionWaveLength(int explosionWaveLength) {
            settings.explosionWaveLength = explosionWaveLength;
            return this;
        }

        public Builder setShockBand(ShockBand shockBand) {
            settings.shockBand = shockBand;
            return this;
        }

        public Builder setSuperMode(SuperMode superMode) {
            settings.superMode = superMode;
            return this;
        }

        public PlayerSettings build() {
            return settings;
        }
    }
}
