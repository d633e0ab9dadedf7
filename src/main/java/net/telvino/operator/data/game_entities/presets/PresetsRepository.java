/*
 * Keeps presets in a name-keyed in-memory cache in front of a PresetsDataSource, and builds the
 * seven predefined presets with their role-specific player settings. On first launch the
 * constructor seeds the store and writes preset files. It then loads the cache and the last id
 * from the data source. Reads use the cache when they can and otherwise fall back to the data
 * source, which refills the cache; saves and deletes go to the data source first, then update the
 * cache and notify registered OnUpdatedPresets observers. Export, import and file setup run on the
 * AppExecutors thread pool, and preset creation and restoreDefaultSettings share the same role
 * init methods.
 */
package net.telvino.operator.data.game_entities.presets;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.database.dao.PresetsDao;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.api.OnExportComplete;
import net.telvino.operator.data.game_entities.api.OnImportComplete;
import net.telvino.operator.data.game_entities.devices.kit.BaseRole;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.AppExecutors;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.SettingsManager;

public class PresetsRepository implements PresetsDataSource {

    /**
     * Preference flag that reads as true when absent, so the first construction seeds the
     * predefined presets; it is then stored as false.
     */
    public static final String KEY_IS_FIRST_LAUNCH_PRESETS = "KEY_IS_FIRST_LAUNCH_PRESETS_v31";
    /**
     * Extension of the older preset files, which initPresets deletes before writing files with the
     * current extension.
     */
    private static final String PRESET_DEPRECATED_TYPE = "preset";
    /**
     * Appended after a dot to a preset's name to form its file name, e.g. "222Doctor.jsonPreset".
     */
    public static final String PRESET_TYPE = "jsonPreset";

    private final PresetsDao presetDao;
    private final PresetsDataSource presetsDataSource;
    /**
     * Presets keyed by name, in insertion order. It stays null until first filled, so methods that
     * add to it create it lazily, while updatePresetName and deletePreset expect it to exist
     * already.
     */
    private Map<String, Preset> cachedPresets;
    private AppExecutors appExecutors;
    private Resources resources;

    /**
     * When true, getPresets bypasses the cache and reloads from the data source; refreshCache sets
     * it back to false.
     */
    private boolean cacheIsDirty = false;
    /**
     * Copy-on-write list, so observers may register or unregister while updatePresets is iterating
     * without a ConcurrentModificationException.
     */
    private List<OnUpdatedPresets> observers = new CopyOnWriteArrayList<>();
    /**
     * Last id handed out; savePreset increments it for presets whose id is 0, and it is reloaded
     * from the data source at construction and on delete.
     */
    private int lastId;

    /**
     * Called with no arguments after each save or delete, so observers must query the repository
     * again to see the current presets.
     */
    public interface OnUpdatedPresets {
        void updatePreset();
    }

    /**
     * An observer already present (by equals) is not added again, so each one is notified once per
     * change.
     */
    public void registerOnUpdatedPreset(OnUpdatedPresets onUpdatedPresets) {
        if (!observers.contains(onUpdatedPresets)) observers.add(onUpdatedPresets);
    }

    public void unregisterOnUpdatedPreset(OnUpdatedPresets onUpdatedPresets) {
        observers.remove(onUpdatedPresets);
    }

    /**
     * Notifies every registered observer on the calling thread, skipping null entries.
     */
    public void updatePresets() {
        for (OnUpdatedPresets ob : observers) {
            if (ob != null) {
                ob.updatePreset();
            }
        }
    }

    /**
     * The first-launch branch saves the predefined presets before the last id has been loaded.
     * This works because those presets carry fixed ids 1 to 7, so savePreset never increments
     * lastId for them. The later getPresets call replaces whatever savePreset put into the cache
     * with the data source's contents.
     */
    public PresetsRepository(final PresetsDao presetDao, final PresetsDataSource tasksRemoteDataSource, final Resources resources, final FileManager fileManager, final AppExecutors appExecutors) {
        this.presetDao = presetDao;
        this.presetsDataSource = tasksRemoteDataSource;
        this.appExecutors = appExecutors;
        this.resources = resources;

        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.getEquipmentType();

        // The flag is written as false right after seeding and before initPresets starts its
        // background work, so a later construction does not seed again.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
        if (preferences.getBoolean(KEY_IS_FIRST_LAUNCH_PRESETS, true)) {
            populateDatabaseWithPresets();
            preferences.edit().putBoolean(KEY_IS_FIRST_LAUNCH_PRESETS, false).apply();
            initPresets(fileManager);
        }

        // Fills the cache from the data source; when no data is available the cache is left as it
        // was, possibly null.
        presetsDataSource.getPresets(new LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                refreshCache(presets);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });

        // lastId stays 0 until this callback runs, so a preset saved with id 0 before then would
        // get id 1.
        presetsDataSource.getLastId(new GetLastIdCallback() {
            @Override
            public void onLoaded(int lastId) {
                setLastId(lastId);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Saves each predefined preset with its fixed id, updating the cache and notifying observers
     * once per preset.
     */
    public void populateDatabaseWithPresets() {
        for (Preset preset : getAllPredefinedPresets()) {
            savePreset(preset);
        }
    }

    /**
     * Answers from the cache first. On a miss it asks the data source, and when the preset is
     * found it is cached under its name before being passed on. A preset that is not found reaches
     * the caller as onDataNotAvailable.
     */
    @Override
    public void getPreset(String presetName, final GetPresetCallback callback) {
        Preset cachedPreset = getPresetFromCached(presetName);

        if (cachedPreset != null) {
            callback.onPresetLoaded(cachedPreset);
            return;
        }

        presetsDataSource.getPreset(presetName, new GetPresetCallback() {
            @Override
            public void onPresetLoaded(Preset preset) {
                // Do in memory cache update to keep the app UI up to date
                if (cachedPresets == null) {
                    cachedPresets = new LinkedHashMap<>();
                }
                cachedPresets.put(preset.getName(), preset);
                callback.onPresetLoaded(preset);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * The caller always gets a new ArrayList of the cache values, so changing that list does not
     * change the cache.
     */
    @Override
    public void getPresets(final LoadPresetsCallback callback) {
        // Respond immediately with cache if available and not dirty
        if (!cacheIsDirty && cachedPresets != null) {
            callback.onPresetsLoaded(new ArrayList<>(cachedPresets.values()));
            return;
        }
        presetsDataSource.getPresets(new LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                refreshCache(presets);
                callback.onPresetsLoaded(new ArrayList<Preset>(cachedPresets.values()));
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * Replaces the whole cache with the given list, keeping its order; with duplicate names the
     * later preset wins. An empty list leaves an empty, non-null cache, for which
     * getPresetFromCached returns null for every name.
     */
    public void refreshCache(List<Preset> presets) {
        if (cachedPresets == null) {
            cachedPresets = new LinkedHashMap<>();
        }
        cachedPresets.clear();
        for (Preset preset : presets) {
            cachedPresets.put(preset.getName(), preset);
        }
        cacheIsDirty = false;
    }

    /**
     * Re-keys a renamed preset in the cache only: it neither saves the change nor notifies
     * observers, and it needs the cache to exist.
     */
    public void updatePresetName(Preset preset, String oldName) {
        cachedPresets.remove(oldName);
        cachedPresets.put(preset.getName(), preset);
    }

    /**
     * An id of 0 marks a new preset: with lastId 7 it gets id 8 and lastId becomes 8. Saving a
     * preset whose name is already cached replaces that cache entry.
     */
    @Override
    public void savePreset(Preset preset) {
        if (preset.getId() == 0) {
            preset.setId(++lastId);
        }
        presetsDataSource.savePreset(preset);
        // Do in memory cache update to keep the app UI up to date
        if (cachedPresets == null) {
            cachedPresets = new LinkedHashMap<>();
        }
        cachedPresets.put(preset.getName(), preset);
        updatePresets();
    }

    @Override
    public void getLastId(GetLastIdCallback callback) {
        presetsDataSource.getLastId(callback);
    }

    /**
     * Reloads lastId, deletes the preset from the data source, then removes it from the cache by
     * name and notifies observers; the cache must already exist.
     */
    @Override
    public void deletePreset(String presetName) {
        updateLastId();
        presetsDataSource.deletePreset(presetName);

        cachedPresets.remove(presetName);
        updatePresets();
    }

    @Override
    public void getAllNotPredefinedPresets(LoadPresetsCallback loadPresetsCallback) {
        presetsDataSource.getAllNotPredefinedPresets(loadPresetsCallback);
    }

    /**
     * Sets lastId from the stored value; if the data source has none, lastId keeps its current
     * value.
     */
    public void updateLastId() {
        presetsDataSource.getLastId(new GetLastIdCallback() {
            @Override
            public void onLoaded(int lastId) {
                setLastId(lastId);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    /**
     * Builds new preset objects on each call, in this order, each with a fixed id from 1 to 7, so
     * callers may change them without affecting later calls.
     */
    public List<Preset> getAllPredefinedPresets() {
        List<Preset> presets = new ArrayList<>();
        presets.add(getDoctorPreset());
        presets.add(getVampirePreset());
        presets.add(getZombiePreset());
        presets.add(getDefaultPreset());
        presets.add(getHostagePreset());
        presets.add(getSniperPreset());
        presets.add(getStormtrooperPreset());

        return presets;
    }

    /**
     * Passes the data source's list straight to the caller without touching the cache; when the
     * data source reports no data, the caller is not notified.
     */
    @Override
    public void getPreset(List<String> sequenceNames, GetPresetsCallback getPresetsCallback) {
        presetsDataSource.getPreset(sequenceNames, new GetPresetsCallback() {
            @Override
            public void onPresetLoaded(List<Preset> presetList) {
                getPresetsCallback.onPresetLoaded(presetList);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Returns null when the cache is null or empty, and also when the name is not a key.
     */
    private Preset getPresetFromCached(String presetName) {
        if (cachedPresets != null && !cachedPresets.isEmpty()) {
            return cachedPresets.get(presetName);
        } else
            return null;
    }

    /**
     * Writes each selected preset to its own file on the thread pool. The first failing write ends
     * the loop and is logged, and the callback gets error instead of success; files written before
     * it stay on disk.
     */
    public void exportPreset(List<Preset> selectedPresets, final FileManager fileManager, OnExportComplete onExportComplete) {
        final Runnable runnable = () -> {
            try {
                for (Preset p : selectedPresets) fileManager.writeJsonToFile(p.getName() + "." + PRESET_TYPE, p);
                onExportComplete.success();
            } catch (Exception e) {
                LogManager.e("exportPreset", e.getLocalizedMessage(), e);
                onExportComplete.error();
            }

        };
        appExecutors.getThreadPool().execute(runnable);
    }

    /**
     * On the thread pool, deletes every file with the older extension, then has PresetFileWriter
     * write each non-predefined preset from the data source to a JSON file. Any exception ends the
     * work and is only printed.
     */
    public void initPresets(final FileManager fileManager) {
        Runnable runnable = () -> {
            try {
                List<String> allFiles = fileManager.getAllExistedFile(PRESET_DEPRECATED_TYPE);
                for (String s : allFiles) {
                    fileManager.deleteFromScriptFolder(s);
                }

                getAllNotPredefinedPresets(new PresetFileWriter(this, fileManager));
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        appExecutors.getThreadPool().execute(runnable);
    }

    /**
     * Reads and saves each named file on the thread pool, so ids, cache and observers update once
     * per preset. A file that fails is logged and triggers error, and the loop moves on to the
     * next file; success is reported once after the loop ends.
     */
    public void importPreset(final List<String> selectedPresets, final FileManager fileManager, OnImportComplete onImportComplete) {
        Runnable runnable = () -> {
            for (String presetName : selectedPresets) {
                try {
                    Preset preset = (Preset) fileManager.readPresetFromFile(presetName);
                    savePreset(preset);
                } catch (Exception e) {
                    LogManager.e("importPreset", e.getLocalizedMessage(), e);
                    onImportComplete.error();
                }
            }
            onImportComplete.success();
        };
        appExecutors.getThreadPool().execute(runnable);
    }

    /**
     * Common starting point for each predefined preset: default player settings, with the first
     * two weapons set to automatic fire, so the default weapon list must hold at least two
     * entries. Callers overwrite name, id and role afterwards. Medication damage 1 and radiation
     * damage 2 are preset fields outside PlayerSettings.
     */
    public Preset getBasePreset() {
        Preset preset = new Preset();
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_default));
        preset.setName("Base preset");
        preset.setPredefined(true);
        preset.setSettings(PlayerSettings.getDefaultPlayerSettings());
        preset.setUseThisSettings(true);
        preset.setMedicationDamage(1);
        preset.setRadiationDamage(2);

        preset.getSettings().getWeaponsSettings().setKickBack(true);
        preset.getSettings().getWeaponsSettings().setSecondHandSensor(true);
        preset.getSettings().getWeaponsSettings().setAllowedHbOff(true);
        preset.getSettings().getWeaponsSettings().setOverheatCooldownTime(0);

        preset.getSettings().getWeaponsSettings().getWeapons().get(0).setShootingModes(Tagger.ShootingModes.AUTOMATIC_FIRING_MODE);
        preset.getSettings().getWeaponsSettings().getWeapons().get(1).setShootingModes(Tagger.ShootingModes.AUTOMATIC_FIRING_MODE);

        return preset;
    }

    /**
     * The DEFAULT branch of setRoleSettings applies the same settings changes, so the two must be
     * kept in step.
     */
    private Preset getDefaultPreset() {
        Preset preset = getBasePreset();
        preset.setName("111Default");
        preset.setBaseRoles(BaseRole.SHOOTER);
        preset.setRole(Role.DEFAULT);
        preset.setId(1);
        preset.getSettings().getWeaponsSettings().setKickBack(true);
        preset.getSettings().getWeaponsSettings().getWeapons().get(1).setEnable(false);
        preset.getSettings().getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        preset.getSettings().getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_default));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_default));
        return preset;
    }

    /**
     * The settings come from initDoctorSettings, which restoreDefaultSettings also uses for the
     * DOCTOR role.
     */
    private Preset getDoctorPreset() {
        Preset preset = getBasePreset();
        preset.setName("222Doctor");
        preset.setBaseRoles(BaseRole.SHOOTER);
        preset.setRole(Role.DOCTOR);
        preset.setId(2);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_doctor));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_doctor));

        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_doctor));

        initDoctorSettings(preset.getSettings());
        return preset;
    }

    /**
     * The damage values below are preset fields, not part of PlayerSettings, so
     * restoreDefaultSettings does not reset them. Vampire swaps the base values to medication 2
     * and radiation 1.
     */
    private Preset getVampirePreset() {
        Preset preset = getBasePreset();
        preset.setName("333Vampire");
        preset.setBaseRoles(BaseRole.VAMPIRE);
        preset.setRole(Role.VAMPIRE);
        preset.setId(3);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_vampire));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_vampire));
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_vampire));

        initVampireSettings(preset.getSettings());

        preset.setPercentVampires(100);
        preset.setMedicationDamage(2);
        preset.setRadiationDamage(1);
        return preset;
    }

    /**
     * As with the vampire, infection, team change and damage values live on the preset, outside
     * the settings that restoreDefaultSettings rebuilds.
     */
    private Preset getZombiePreset() {
        Preset preset = getBasePreset();
        preset.setName("444Zombie");
        preset.setBaseRoles(BaseRole.ZOMBIE);
        preset.setRole(Role.ZOMBIE);
        preset.setId(4);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_zombie));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_zombie));
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_zombie));

        initZombieSettings(preset.getSettings());

        preset.setRadiationDamage(1);
        preset.setMedicationDamage(2);
        preset.setZombieChangeTeam(true);
        preset.setZombieInfection(true);
        return preset;

    }

    private Preset getHostagePreset() {

        Preset preset = getBasePreset();
        preset.setName("555Hostage");
        preset.setBaseRoles(BaseRole.HOSTAGE);
        preset.setRole(Role.HOSTAGE);
        preset.setId(5);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_hostage));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_hostage));
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_hostage));
        initHostageSettings(preset.getSettings());

        return preset;

    }

    private Preset getSniperPreset() {
        Preset preset = getBasePreset();
        preset.setName("555Sniper");
        preset.setBaseRoles(BaseRole.SHOOTER);
        preset.setRole(Role.SNIPER);
        preset.setId(6);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_sniper));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_sniper));
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_sniper));
        initSniperSettings(preset.getSettings());

        return preset;

    }

    private Preset getStormtrooperPreset() {
        Preset preset = getBasePreset();
        preset.setName("555Stormtrooper");
        preset.setBaseRoles(BaseRole.SHOOTER);
        preset.setRole(Role.STORMTROOPER);
        preset.setId(7);
        preset.setIconId(resources.getResourceEntryName(R.drawable.preset_icon_stormtrooper));
        preset.setDescriptionId(resources.getResourceEntryName(R.string.preset_description_stormtrooper));
        preset.setNameResource(resources.getResourceEntryName(R.string.preset_title_stormtrooper));
        initStormtrooperSettings(preset.getSettings());

        return preset;

    }

    /**
     * Overwrites each listed weapon field with the damage type's values, IR power included, so any
     * earlier change to those fields on the same weapon is lost. The shooting mode set in
     * getBasePreset is not among them and stays as it was.
     */
    private void initWeaponSettingsByType(WeaponDamageType type, Weapon weapon) {

        weapon.setDamageType(type);
        weapon.setDamage(type.getDamage());
        weapon.setShotsInTheQueue(type.getShotsInTheQueue());
        weapon.setAutoReloadTime(type.getAutoReloadTime());
        weapon.setAutoReload(type.isAutoReload());
        weapon.setFriendlyFire(type.isFriendlyFire());
        weapon.setFireRate(type.getFireRate());
        weapon.setInfiniteMagazine(type.isInfiniteMagazine());
        weapon.setMagazineCapacity(type.getMagazineCapacity());
        weapon.setMagazineNumber(type.getMagazineNumber());
        weapon.setIrPower(type.getIrPower());
    }

    /**
     * Rebuilds settings from scratch with the same base changes as getBasePreset, then applies the
     * role's overlay; the preset is read only for its role. Changes to getBasePreset's settings
     * must be repeated here.
     */
    @Override
    public PlayerSettings restoreDefaultSettings(Preset preset) {
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        playerSettings.getWeaponsSettings().setAllowedHbOff(true);
        playerSettings.getWeaponsSettings().setOverheatCooldownTime(0);

        playerSettings.getWeaponsSettings().getWeapons().get(0).setShootingModes(Tagger.ShootingModes.AUTOMATIC_FIRING_MODE);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setShootingModes(Tagger.ShootingModes.AUTOMATIC_FIRING_MODE);

        setRoleSettings(playerSettings, preset.getRole());
        return playerSettings;
    }

    /**
     * A null role throws NullPointerException at the switch.
     */
    private void setRoleSettings(PlayerSettings playerSettings, Role role) {
        switch (role) {
            case VAMPIRE:
                initVampireSettings(playerSettings);
                break;
            case ZOMBIE:
                initZombieSettings(playerSettings);
                break;
            case DOCTOR:
                initDoctorSettings(playerSettings);
                break;
            case HOSTAGE:
                initHostageSettings(playerSettings);
                break;
            case SNIPER:
                initSniperSettings(playerSettings);
                break;
            case STORMTROOPER:
                initStormtrooperSettings(playerSettings);
                break;
            // For DEFAULT the same settings as the predefined default preset are applied; CUSTOM
            // keeps the base settings.
            case DEFAULT:
                playerSettings.getWeaponsSettings().setKickBack(true);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
                break;
        }
    }

    /**
     * Both weapons are fully retyped by initWeaponSettingsByType: the first becomes the medicine
     * type and the second the pistol type.
     */
    private void initDoctorSettings(PlayerSettings settings) {
        settings.getWeaponsSettings().setKickBack(true);
        settings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.MEDICINE_TYPE, weapons.get(0));
        initWeaponSettingsByType(WeaponDamageType.PISTOL_GUN_TYPE, weapons.get(1));
    }

    /**
     * Only the first weapon gets a damage type; the second stays disabled with its base values.
     * Lives are 250, against 200 for the zombie and 300 for the hostage.
     */
    private void initVampireSettings(PlayerSettings settings) {
        settings.getHealth().setLivesNumber(250);
        settings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        settings.getWeaponsSettings().setKickBack(true);
        settings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.VAMPIRE_TYPE, weapons.get(0));
    }

    private void initZombieSettings(PlayerSettings settings) {
        settings.getHealth().setLivesNumber(200);
        settings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        settings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.ZOMBY_TYPE, weapons.get(0));
    }

    /**
     * Besides lives and invulnerability time, turns off the second-hand sensor that the base
     * settings enable, and disables the second weapon after the first is retyped.
     */
    private void initHostageSettings(PlayerSettings settings) {

        settings.getHealth().setLivesNumber(300);
        settings.getHealth().setInvulnerabilityTime(30);

        settings.getWeaponsSettings().setTsopMode(0x01);
        settings.getWeaponsSettings().setSecondHandSensor(false);
        settings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.HOSTAGE, weapons.get(0));
        settings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
    }

    /**
     * Unlike the other role setups, this one leaves super mode and kick back at their base values
     * and only retypes both weapons.
     */
    private void initSniperSettings(PlayerSettings settings) {
        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.SHOT_GUN_TYPE, weapons.get(0));
        initWeaponSettingsByType(WeaponDamageType.PISTOL_GUN_TYPE, weapons.get(1));
    }

    /**
     * Enables super mode and retypes the first weapon with the default damage type and the second
     * with the grenade type.
     */
    private void initStormtrooperSettings(PlayerSettings settings) {
        settings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weapons = settings.getWeaponsSettings().getWeapons();
        initWeaponSettingsByType(WeaponDamageType.DEFAULT_TYPE, weapons.get(0));
        initWeaponSettingsByType(WeaponDamageType.GRENADE_GUN_TYPE, weapons.get(1));
    }


}
