/*
 * Holds one complete set of tagger game settings (team, volumes, health, weapons, per-zone damage,
 * explosion, shock band and super mode) and converts it into the Tagger protobuf messages sent to
 * devices. Instances are made only through the nested Builder, either directly or via the three
 * from factories, which each fill the same eleven fields from another TaggerSettings, a PlayerData
 * or a PlayerSettings. The preset and the modification ticks lie outside the builder and must be
 * set afterwards through their setters. toPresetSettings, toWeaponSettings, toSettingsArena25 and
 * toDiffDamageMsg each read the current fields and return a new builder or message, so they can
 * run in any order once the objects they dereference are present. Most accessors synchronize on
 * the instance, the same lock the conversions hold while reading.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;
import java.util.Map;

import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.constants.project.UtilConstants;

/**
 * Класс обертка для настроек тагера
 */

public class TaggerSettings implements Serializable {
    /**
     * The team; left null by a builder that never calls setTeam, as in mDefaultTaggerSettings.
     */
    private TeamTagger colorOfDevice = null;
    private int soundVolume;
    private int vestVolume;
    private Health health;
    private WeaponsSettings weaponsSettings;
    /**
     * Per-zone values keyed by DamageZone; the map is stored by reference, not copied, by the
     * builder, the constructor and the setter.
     */
    private Map<DamageZone, Integer> damageZoneSettings;

    /**
     * Not carried by Builder or by any from factory, so it is 0 on every new instance until
     * setSettingsModificationTicks runs; toSettingsArena25 sends it as the modification time.
     */
    private int settingsModificationTicks;
    /**
     * Also outside Builder and the from factories, so it starts null; toPresetSettings
     * dereferences it and throws NullPointerException unless setPreset has run.
     */
    private Preset preset;
    private int explosionWaveLength;
    private boolean explosion;
    private int explosionPowerIr;
    private ShockBand shockBand;
    private SuperMode superMode;
    /**
     * A shared, publicly reassignable instance built from an empty Builder: team, health, weapon
     * settings and damage map are null, the ints 0, explosion false, and only shockBand and
     * superMode are fresh objects. toWeaponSettings and toSettingsArena25 dereference
     * weaponsSettings, so they throw on it until those fields are set, and a setter call on it
     * changes it for every reader of this field.
     */
    public static TaggerSettings mDefaultTaggerSettings = new TaggerSettings.Builder().build();

    /**
     * Copies the eleven builder fields by reference; preset and settingsModificationTicks keep
     * their defaults of null and 0.
     */
    private TaggerSettings(Builder builder) {
        colorOfDevice = builder.colorOfDevice;
        soundVolume = builder.soundVolume;
        vestVolume = builder.vestVolume;
        health = builder.health;
        weaponsSettings = builder.weaponsSettings;
        damageZoneSettings = builder.damageZoneSettings;
        explosionWaveLength = builder.explosionWaveLength;
        explosion = builder.explosion;
        explosionPowerIr = builder.explosionPowerIr;
        shockBand = builder.shockBand;
        superMode = builder.superMode;
    }

    /**
     * Fields left unset keep Java defaults (null, 0, false), except shockBand and superMode, which
     * get new instances; each setter returns this so calls chain before build().
     */
    public static class Builder {
        private TeamTagger colorOfDevice = null;
        private int soundVolume;
        private int vestVolume;
        private Health health;
        private WeaponsSettings weaponsSettings;
        private Map<DamageZone, Integer> damageZoneSettings;
        private int explosionWaveLength;
        private boolean explosion;
        private int explosionPowerIr;
        private ShockBand shockBand = new ShockBand();
        private SuperMode superMode = new SuperMode();

        public Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public synchronized Builder setTeam(TeamTagger colorOfDevice) {
            this.colorOfDevice = colorOfDevice;
            return this;
        }

        public synchronized Builder setSoundVolume(int soundVolume) {
            this.soundVolume = soundVolume;
            return this;
        }

        public synchronized Builder setVestVolume(int vestVolume) {
            this.vestVolume = vestVolume;
            return this;
        }

        public synchronized Builder setHealth(Health health) {
            this.health = health;
            return this;
        }

        public synchronized Builder setWeaponSettings(WeaponsSettings weaponsSettings) {
            this.weaponsSettings = weaponsSettings;
            return this;
        }

        public synchronized Builder setDamageZoneSettings(Map<DamageZone, Integer> damageZoneSettings) {
            this.damageZoneSettings = damageZoneSettings;
            return this;
        }

        public Builder setExplosionWaveLength(int explosionWaveLength) {
            this.explosionWaveLength = explosionWaveLength;
            return this;
        }

        public Builder setExplosion(boolean explosion) {
            this.explosion = explosion;
            return this;
        }

        public Builder setExplosionPowerIr(int explosionPowerIr) {
            this.explosionPowerIr = explosionPowerIr;
            return this;
        }

        public Builder setShockBand(ShockBand shockBand) {
            this.shockBand = shockBand;
            return this;
        }

        public Builder setSuperMode(SuperMode superMode) {
            this.superMode = superMode;
            return this;
        }


        public TaggerSettings build() {
            return new TaggerSettings(this);
        }


    }

    /**
     * Fills a new PresetSettings builder from preset alone, so it needs setPreset first; the other
     * settings fields are not read.
     */
    public synchronized Tagger.PresetSettings.Builder toPresetSettings() {
        Tagger.PresetSettings.Builder presetSettings;
        presetSettings = Tagger.PresetSettings.newBuilder();
        BaseRole baseRole = preset.getBaseRoles();

        // A preset without base roles is sent as BaseRole.NONE rather than failing on the ordinal
        // call below.
        if (baseRole == null) {
            baseRole = BaseRole.NONE;
        }
        // The role goes out as its ordinal position, so reordering BaseRole constants changes the
        // number sent for the same role.
        presetSettings.
                setCustomPresetId(preset.getId()).
                setMedicationDamage(preset.getMedicationDamage()).
                setPercentVampires(preset.getPercentVampires()).
                setRadiationDamage(preset.getRadiationDamage()).
                setRolePlayer(baseRole.ordinal()).
                setZombiesDamageChangeTeam(preset.isZombieChangeTeam()).
                setZombieInfection(preset.isZombieInfection());

        return presetSettings;
    }

    /**
     * Maps the first two weapons and the shared weapon options onto one WeaponSettings builder;
     * getWeapons() must hold at least two entries, both Weapon instances, or the lookups throw
     * IndexOutOfBoundsException or ClassCastException.
     */
    public synchronized Tagger.WeaponSettings.Builder toWeaponSettings() {
        Weapon firstWeapon = (Weapon) weaponsSettings.getWeapons().get(0);
        Weapon secondWeapon = (Weapon) weaponsSettings.getWeapons().get(1);
        Tagger.WeaponSettings.Builder weaponSettingsBuilder = Tagger.WeaponSettings.newBuilder();
        // Reload times are multiplied by 100, e.g. an auto-reload time of 5 is sent as 500. The
        // auto power-off flag is true only for a positive autoturnOff, which is also sent unscaled
        // as the time: 15 gives true and 15, 0 gives false and 0. Barrel overheating is likewise
        // true only for a positive shotsTillOverheat, while the cooling time goes out unscaled.
        weaponSettingsBuilder.
                setIsActiveWeapon1(firstWeapon.isEnable()).
                setIsActiveWeapon2(secondWeapon.isEnable()).
                setDamageWeapon1(firstWeapon.getDamage()).
                setDamageWeapon2(secondWeapon.getDamage()).
                setTypeDamageWeapon1(firstWeapon.getDamageType().toTypeWeaponsDamage()).
                setTypeDamageWeapon2(secondWeapon.getDamageType().toTypeWeaponsDamage()).
                setRechargeTimeWeapon1(firstWeapon.getAutoReloadTime() * 100).
                setRechargeTimeWeapon2(secondWeapon.getAutoReloadTime() * 100).
                setFriendlyFireWeapon1(firstWeapon.isFriendlyFire()).
                setFriendlyFireWeapon2(secondWeapon.isFriendlyFire()).
                setInfiniteClipsWeapon1(firstWeapon.isInfiniteMagazine()).
                setInfiniteClipsWeapon2(secondWeapon.isInfiniteMagazine()).
                setClipsWeapon1(firstWeapon.getMagazineNumber()).
                setClipsWeapon2(secondWeapon.getMagazineNumber()).
                setAmmoWeapon1(firstWeapon.getMagazineCapacity()).
                setAmmoWeapon2(secondWeapon.getMagazineCapacity()).
                setShotsInAutoModeWeapon1(firstWeapon.getShotsInTheQueue()).
                setShotsInAutoModeWeapon2(secondWeapon.getShotsInTheQueue()).
                setRateOfFireWeapon1(firstWeapon.getFireRate()).
                setRateOfFireWeapon2(secondWeapon.getFireRate()).
                setIrPowerWeapon1(firstWeapon.getIrPower()).
                setIrPowerWeapon2(secondWeapon.getIrPower()).
                setAutoreloadWeapon1(firstWeapon.isAutoReload()).
                setAutoreloadWeapon2(secondWeapon.isAutoReload()).
                setTouchSensorEnable(weaponsSettings.isSecondHandSensor()).
                setKickback(weaponsSettings.isKickBack()).
                setAutoPowerOff(weaponsSettings.getAutoturnOff() > 0).
                setAutoPowerOffTime(weaponsSettings.getAutoturnOff()).
                setBarrelOverheating(weaponsSettings.getShotsTillOverheat() > 0).
                setCoolingTime(weaponsSettings.getOverheatCooldownTime()).
                setDefaultFiringModeWeapon1(firstWeapon.getShootingModes()).
                setDefaultFiringModeWeapon2(secondWeapon.getShootingModes());

        return weaponSettingsBuilder;
    }

    /**
     * Builds the SettingsArena2_5 message from health, weaponsSettings, shockBand and the
     * explosion fields; health, weaponsSettings and shockBand must be non-null or the calls throw
     * NullPointerException.
     */
    public synchronized Tagger.SettingsArena2_5.Builder toSettingsArena25() {
        // Only the first weapon is used here; a second weapon, if present, has no effect on this
        // message.
        Weapon firstWeapon = (Weapon) weaponsSettings.getWeapons().get(0);
        Tagger.SettingsArena2_5.Builder settingsArena25Builder = Tagger.SettingsArena2_5.newBuilder();

        // Time fields are rescaled with different factors: autoRespawn, regeneration interval and
        // delay, bleed period and overheat cooldown are multiplied by 1000, shockTime, reload and
        // invulnerability time by 100, and autoturnOff by 60000, so an autoturnOff of 10 is sent
        // as 600000; respawn invulnerability is sent unscaled. The single IR power fills the
        // strength, minimum and maximum alike, and Tsop3DMode, DrawPlace and DrawTimer are always
        // true.
        settingsArena25Builder.
                setAutorespawnTime(health.getAutoRespawn() * 1000).
                setSoundVolume(getSoundVolume()).
                setShotsInAutoMode(firstWeapon.getShotsInTheQueue()).
                setShockTime(health.getShockTime() * 100).
                setResolutionChangeShootMode(weaponsSettings.isChangeShootMode()).
                setReloadTime(firstWeapon.getAutoReloadTime() * 100).
                setIRStrength(firstWeapon.getIrPower()).
                setIRMinStrength(firstWeapon.getIrPower()).
                setIRMaxStrength(firstWeapon.getIrPower()).
                setInvulnerabilityTime(health.getInvulnerabilityTime() * 100).
                setInfiniteClips(firstWeapon.isInfiniteMagazine()).
                setFriendlyFire(firstWeapon.isFriendlyFire()).
                setFireRate(firstWeapon.getFireRate()).
                setDefaultHealth(health.getLivesNumber()).
                setDefaultClipsNumber(firstWeapon.getMagazineNumber()).
                setDefaultAmmoNumber(firstWeapon.getMagazineCapacity()).
                setDamage(firstWeapon.getDamage()).
                setTsop3DMode(true).
                setAutoreloadMode(firstWeapon.isAutoReload()).
                setInverseMode(weaponsSettings.isInverseModeOn()).
                setStateVobroOnHB(weaponsSettings.isHeadbandVibroEnabled()).
                setRegenerationPeriod(health.getRegenerationInterval() * 1000).
                setTimeTillRegeneration(health.getRegenerationDelay() * 1000).
                setBleedDamage(health.getBleedDamage()).
                setBleedPeriod(health.getBleedPeriod() * 1000).
                setTouchSensorEnable(weaponsSettings.isSecondHandSensor()).
                setRegeneratingHealth(health.getRegenerateHP()).
                setDrawPlace(true).
                setDrawTimer(true).
                setAutoTurnOffTimeout(weaponsSettings.getAutoturnOff() * 60000).
                setStateVibroOnTag(weaponsSettings.isKickBack()).
                setCooldownTimeOverheat(weaponsSettings.getOverheatCooldownTime() * 1000).
                setShotsTillOverheat(weaponsSettings.getShotsTillOverheat()).
                setInvulnerabilityOnRespawn(health.getRespawnInvulnerabilityTime()).
                setTsopMode(weaponsSettings.getTsopMode()).
                setAllowedHbOff(weaponsSettings.isAllowedHbOff()).
                setModificationTime(settingsModificationTicks).
                setLumbago(weaponsSettings.isLumbago()).
                setExplosion(explosion).
                setExplosionPowerIr(explosionPowerIr).
                setExplosionWaveLenght(explosionWaveLength).
                setTakeDamageFromStressBelt(shockBand.isCanTakeDamage()).
                setActivateSideShotLight(UtilConstants.Protocol.convertActivateSideShotLight(weaponsSettings.isActivateSideShotLight()));

        return settingsArena25Builder;
    }

    /**
     * Returns null when there is no map or when any of the six body or tagger zones, or the
     * tagger damage time, is missing.
     * Callers must treat null as no per-zone damage.
     */
    public synchronized Tagger.DiffDamage toDiffDamageMsg() {
        if (damageZoneSettings == null) {
            return null;
        } else {
            // Only these seven keys are read; any other entries in the map are ignored.
            Integer damageZoneRA = damageZoneSettings.get(DamageZone.RIGHT_ARM);
            Integer damageZoneLA = damageZoneSettings.get(DamageZone.LEFT_ARM);
            Integer damageZoneBF = damageZoneSettings.get(DamageZone.BODY_FRONT);
            Integer damageZoneBB = damageZoneSettings.get(DamageZone.BODY_BACK);
            Integer damageZoneH = damageZoneSettings.get(DamageZone.HEAD);
            Integer damageZoneTag = damageZoneSettings.get(DamageZone.TAGGER);
            // TAGGER_DAMAGE_TIME is part of the null check below, since setTimeDestroyTagger
            // unboxes it.
            Integer damageZoneTaggerDamageTime = damageZoneSettings.get(DamageZone.TAGGER_DAMAGE_TIME);
            if (!(damageZoneRA == null ||
                    damageZoneTaggerDamageTime == null ||
                    damageZoneLA == null ||
                    damageZoneBF == null ||
                    damageZoneBB == null ||
                    damageZoneH == null ||
                    damageZoneTag == null)) {

                // Each value is unboxed into the matching field; for example RIGHT_ARM 50 becomes
                // damagePercentRightArm 50, and the TAGGER_DAMAGE_TIME value becomes
                // timeDestroyTagger rather than a percent field.
                return Tagger.DiffDamage.newBuilder().
                        setDamagePercentBodyBack(damageZoneBB).
                        setDamagePercentBodyFfront(damageZoneBF).
                        setDamagePercentLeftArm(damageZoneLA).
                        setDamagePercentRightArm(damageZoneRA).
                        setDamagePercentHead(damageZoneH).
                        setTimeDestroyTagger(damageZoneTaggerDamageTime).
                        setDamagePercentTagger(damageZoneTag).
                        build();
            } else {
                return null;
            }
        }
    }

    public synchronized Preset getPreset() {
        return preset;
    }

    public synchronized void setPreset(Preset preset) {
        this.preset = preset;
    }

    public synchronized TeamTagger getColorOfDevice() {
        return colorOfDevice;
    }

    public synchronized void setColorOfDevice(TeamTagger colorOfDevice) {
        this.colorOfDevice = colorOfDevice;
    }

    /**
     * toSettingsArena25 calls this while already holding the instance lock; Java monitors are
     * reentrant, so the nested call does not block.
     */
    public synchronized int getSoundVolume() {
        return soundVolume;
    }

    public synchronized void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public synchronized Health getHealth() {
        return health;
    }

    public synchronized void setHealth(Health health) {
        this.health = health;
    }

    public synchronized WeaponsSettings getWeaponsSettings() {
        return weaponsSettings;
    }

    public synchronized void setWeaponsSettings(WeaponsSettings weaponsSettings) {
        this.weaponsSettings = weaponsSettings;
    }

    public synchronized Map<DamageZone, Integer> getDamageZoneSettings() {
        return damageZoneSettings;
    }

    public synchronized void setDamageZoneSettings(Map<DamageZone, Integer> damageZoneSettings) {
        this.damageZoneSettings = damageZoneSettings;
    }

    public synchronized int getSettingsModificationTicks() {
        return settingsModificationTicks;
    }

    public synchronized void setSettingsModificationTicks(int settingsModificationTicks) {
        this.settingsModificationTicks = settingsModificationTicks;
    }

    public synchronized int getExplosionWaveLength() {
        return explosionWaveLength;
    }

    public synchronized void setExplosionWaveLength(int explosionWaveLength) {
        this.explosionWaveLength = explosionWaveLength;
    }

    public synchronized boolean isExplosion() {
        return explosion;
    }

    public synchronized void setExplosion(boolean explosion) {
        this.explosion = explosion;
    }

    public synchronized int getExplosionPowerIr() {
        return explosionPowerIr;
    }

    public synchronized void setExplosionPowerIr(int explosionPowerIr) {
        this.explosionPowerIr = explosionPowerIr;
    }

    public synchronized ShockBand getShockBand() {
        return shockBand;
    }

    public synchronized void setShockBand(ShockBand shockBand) {
        this.shockBand = shockBand;
    }

    /**
     * superMode, like vestVolume below, is read and written without the instance lock, unlike the
     * synchronized accessors around it.
     */
    public  SuperMode getSuperMode() {
        return superMode;
    }

    public  void setSuperMode(SuperMode superMode) {
        this.superMode = superMode;
    }

    public int getVestVolume() {
        return vestVolume;
    }

    public void setVestVolume(int vestVolume) {
        this.vestVolume = vestVolume;
    }

    /**
     * Copies the eleven builder fields from another instance by reference, so the new settings
     * share Health, WeaponsSettings, the damage map, ShockBand and SuperMode with the source, and
     * a change made through one is seen in both. The preset and modification ticks are not copied
     * and come out as null and 0. Fields are read directly, without taking the source's lock.
     */
    public static TaggerSettings from(TaggerSettings taggerSettings) {
        return new TaggerSettings.Builder().
                setSoundVolume(taggerSettings.soundVolume).
                setVestVolume(taggerSettings.vestVolume).
                setDamageZoneSettings(taggerSettings.damageZoneSettings).
                setHealth(taggerSettings.health).
                setTeam(taggerSettings.colorOfDevice).
                setWeaponSettings(taggerSettings.weaponsSettings).
                setExplosionWaveLength(taggerSettings.explosionWaveLength).
                setExplosion(taggerSettings.explosion).
                setExplosionPowerIr(taggerSettings.explosionPowerIr).
                setShockBand(taggerSettings.shockBand).
                setSuperMode(taggerSettings.superMode).
                build();
    }

    /**
     * Takes the same eleven fields from PlayerData's getters; preset and modification ticks stay
     * null and 0, so toPresetSettings needs setPreset before use.
     */
    public static TaggerSettings from(PlayerData playerData) {
        return new TaggerSettings.Builder().
                setSoundVolume(playerData.getVolume()).
                setVestVolume(playerData.getVestVolume()).
                setTeam(playerData.getTeamTaggerColor()).
                setDamageZoneSettings(playerData.getDamageZoneSettings()).
                setHealth(playerData.getHealth()).
                setWeaponSettings(playerData.getWeaponsSettings()).
                setExplosionWaveLength(playerData.getExplosionWaveLength()).
                setExplosion(playerData.isExplosion()).
                setExplosionPowerIr(playerData.getExplosionPowerIr()).
                setShockBand(playerData.getShockBand()).
                setSuperMode(playerData.getSuperMode()).
                build();
    }

    /**
     * Same field set as the PlayerData variant, read from PlayerSettings, where the team comes
     * from getColorOfDevice; preset and modification ticks again stay unset.
     */
    public static TaggerSettings from(PlayerSettings playerSettings) {
        return new TaggerSettings.Builder().
                setTeam(playerSettings.getColorOfDevice()).
                setWeaponSettings(playerSettings.getWeaponsSettings()).
                setHealth(playerSettings.getHealth()).
                setSoundVolume(playerSettings.getSoundVolume()).
                setVestVolume(playerSettings.getVestVolume()).
                setDamageZoneSettings(playerSettings.getDamageZoneSettings()).

                setExplosionWaveLength(playerSettings.getExplosionWaveLength()).
                setExplosion(playerSettings.isExplosion()).
                setExplosionPowerIr(playerSettings.getExplosionPowerIr()).
                setShockBand(playerSettings.getShockBand()).
                setSuperMode(playerSettings.getSuperMode()).
                build();
    }
}
