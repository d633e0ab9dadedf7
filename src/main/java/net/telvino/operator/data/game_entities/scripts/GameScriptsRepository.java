package net.telvino.operator.data.game_entities.scripts;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICaptureTheBaseScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ITeamPlayScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BaseCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;
import net.telvino.operator.util.AppExecutors;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.SettingsManager;

/**
 * Загружает сценарий игры либо из кеша в памяти, либо из источника данных.
 */
public class GameScriptsRepository implements GameScriptsDataSource {

    public final static String GAME_SCRIPT_TYPE = "ScriptGson";

    private final static String GAME_SCRIPT_TYPE_DEPRECATED = "script";

    public final static String KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH";

    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
    public final static String KEY_IS_SERIALIZATION_CHANGED = "IS_SERIALIZATION_CHANGED";
    public final static String KEY_IS_UPDATED_20_07_2020 = "script_update_116";

    private GameScript currentGameScript;
    private int i;
    private AppExecutors appExecutors;

    // Мапа с имя скрипта - скрипт
    private Map<String, GameScript> cachedGameScripts;

    /**
     * Marks the cache as invalid, to force an update the next time data is requested.
     */
    private boolean cacheIsDirty = false;

    // Слушатели на обновленные скрипты. Помогут обновить в адаптере данные после изменения.
    private List<OnUpdatedScripts> observers = new CopyOnWriteArrayList<>();

    public interface OnUpdatedScripts {
        void updateScript();
    }

    // Ссылка на сам объект источника данных.
    private final GameScriptsDataSource gameScriptsDataSource;

    private MutableLiveData<List<GameScript>> _gameScripts = new MutableLiveData<>();
    public LiveData<List<GameScript>> gameScripts = _gameScripts;

    // конструктор принимает на вход источник данных, потом проверяет надо ли загружать в бд скрипты
    // и там же их и загружает и ставит ограничитель в sharedPreferences
    public GameScriptsRepository(GameScriptsDataSource gameScriptsDataSource, Resources resources,
                                 FileManager fileManager, AppExecutors appExecutors, AppDatabase appDatabase) {
        this.gameScriptsDataSource = gameScriptsDataSource;
        this.resources = resources;
        this.appExecutors = appExecutors;

        // When this branch runs, every predefined script is written through saveGameScript, and
        // the flag is then stored as false.
        if (!prefs.getBoolean(KEY_IS_FIRST_LAUNCH, true)) { populateDatabaseWithScripts();
            prefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH, false).apply();
        }

        // This migration flag defaults to true, so it runs once on the first start of any install,
        // fresh or upgraded. Clearing it afterwards keeps it from running again.
        if (prefs.getBoolean(KEY_IS_UPDATED_20_07_2020, true)) {
            addNewGameScriptMigrate_32_33();
            prefs.edit().putBoolean(KEY_IS_UPDATED_20_07_2020, false).apply();
        }

        // This is a one-shot flag like the one above: the scripts are re-initialised once and the
        // flag is stored as false.
        if (prefs.getBoolean(KEY_IS_SERIALIZATION_CHANGED, true)) {
            initGameScripts(fileManager);
            prefs.edit().putBoolean(KEY_IS_SERIALIZATION_CHANGED, false).apply();
        }

        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        // This replaces the public LiveData with the database query filtered by the current
        // equipment type, so from here on observers follow the DAO and not _gameScripts.
        this.gameScripts = appDatabase.gameScriptDao().getGameScripts(equipmentType);

    }

    private AppDatabase appDatabase;

    public void registerOnUpdatedScripts(OnUpdatedScripts onUpdatedScripts) {
        // A listener that is already registered is ignored, so it is not called twice. The
        // copy-on-write list lets a listener unregister itself while updateScripts is iterating.
        if (!observers.contains(onUpdatedScripts)) {
            observers.add(onUpdatedScripts);
        }
    }

    public void unregisterOnUpdatedScripts(OnUpdatedScripts listener) {
        observers.remove(listener);
    }

    public void updateScripts() {
        // Listeners are called synchronously on the caller's thread, in registration order.
        for (OnUpdatedScripts observer : observers) {
            if (observer != null) {
                observer.updateScript();
            }
        }
    }

    /**
     * These names must match the ones set in getDefaultGameScript and getWarmUpScript. Any other
     * equipment type returns null.
     */
    public String getDefaultScriptName(EquipmentType equipmentType) {
        String res = null;
        switch (equipmentType) {
            case OUTDOOR:
                res = "111Default";
                break;
            case INDOOR:
                res = "118Warm-up";
                break;
        }
        return res;
    }

    /**
     * Any other equipment type returns null. Each call builds a new script object.
     */
    public GameScript getDefaultScript(EquipmentType equipmentType) {
        GameScript gameScript = null;
        switch (equipmentType) {
            case OUTDOOR:
                gameScript = getDefaultGameScript();
                break;
            case INDOOR:
                gameScript = getWarmUpScript();
                break;
        }
        return gameScript;
    }


    public void populateDatabaseWithScripts() {
        for (GameScript gameScript : getAllPredefinedScripts()) {
            saveGameScript(gameScript);
        }
    }

    public void addNewGameScriptMigrate_32_33() {
        for (GameScript gameScript : getAllPredefinedScripts()) {
            saveGameScript(gameScript);
        }
    }


    /**
     * Пытается получить сценарий игры из кеша, в противном случае из источника.
     *
     * @param gameScriptName имя получаемого сценария.
     * @param callback       для оповещения внешнего мира о текущем положении дел.
     */
    @Override
    public void getGameScript(String gameScriptName, GetGameScriptCallback callback) {
        // проверяем наличие скрипта в кеше и если он есть, возвращаем его
        GameScript gameScriptFromCached = getGameScriptFromCached(gameScriptName);
        // A cache hit is returned even when cacheIsDirty is set, because only getGameScripts
        // checks that flag.
        if (gameScriptFromCached != null) {
            callback.onGameScriptLoaded(gameScriptFromCached);
            return;
        }

        // теперь пытаемся извлечь этот скрипт из источника данных
        gameScriptsDataSource.getGameScript(gameScriptName, new GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // The cache stays null until the first load or save, so every writer creates it on
                // demand.
                if (cachedGameScripts == null) {
                    cachedGameScripts = new LinkedHashMap<>();
                }
                // сразу добавляем в кэш
                cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
                callback.onGameScriptLoaded(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });

    }

    public void setCurrentGameScript() {
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        if (equipmentType == EquipmentType.OUTDOOR) {
            this.currentGameScript = getDefaultGameScript();
        } else if (equipmentType == EquipmentType.INDOOR) {
            this.currentGameScript = getWarmUpScript();
        }
    }

    public GameScript getCurrentGameScript() {
        // The script is chosen lazily from the current equipment type. For a type other than
        // OUTDOOR or INDOOR it stays null and null is returned.
        if (this.currentGameScript == null) {
            EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
            if (equipmentType == EquipmentType.OUTDOOR) {
                this.currentGameScript = getDefaultGameScript();
            } else if (equipmentType == EquipmentType.INDOOR) {
                this.currentGameScript = getWarmUpScript();
            }
        }
        return currentGameScript;
    }

    public void setCurrentGameScript(GameScript gameScript) {
        this.currentGameScript = gameScript;
        // Passing null clears the in-memory script, but the previously saved current script in
        // SettingsManager is left as it was.
        if (currentGameScript != null)
            SettingsManager.getInstance().saveCurrentScript(gameScript);
    }

    /**
     * Для начала проверяет не устарел ли кеш, если нет, то отдает из него, если устарел,
     * то из источника данных.
     * @param equipmentType для какого типа вооружения мы ищем сценарии.
     * @param callback внешний интерфейс на который сделаем вызов, когда скрипты загрузятся.
     */
    @Override
    public void getGameScripts(EquipmentType equipmentType, LoadGameScriptsCallback callback) {
        // для начала проверяем не устарел ли кеш в repository
        if (!cacheIsDirty && cachedGameScripts != null) {
            // Callers get a copy of the values in insertion order, so changing the returned list
            // does not touch the cache.
            callback.onGameScriptsLoaded(new ArrayList<>(cachedGameScripts.values()));
            return;
        }

        // иначе извлекаем все из источника данных
        this.gameScriptsDataSource.getGameScripts(equipmentType, new LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                // обновляем наш кеш в соответствии с полученными скриптами
                refreshCache(gameScripts);

                // возвращаем из кеша
                callback.onGameScriptsLoaded(new ArrayList<>(cachedGameScripts.values()));
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });

    }

    public void refreshCache(List<GameScript> gameScripts) {
        // если кеш не был создан, мы его создадим
        if (cachedGameScripts == null) {
            cachedGameScripts = new LinkedHashMap<>();
        }
        // Clearing before refilling drops any cached script that is absent from the fresh list. A
        // duplicate name in the list keeps only the last script with that name.
        cachedGameScripts.clear();
        for (GameScript gameScript : gameScripts) {
            cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
        }
        // The cache is marked clean only after a full reload. refreshGameScripts is the only place
        // that sets it dirty again.
        cacheIsDirty = false;
    }

    /**
     * Сохраняет сценарий в источнике данных и в кеше и оповещает слушателей.
     * @param gameScript который нам надо сохранить.
     */
    @Override
    public void saveGameScript(GameScript gameScript) {
        // The script is persisted before the cache is updated. An entry with the same name is
        // replaced, so re-saving the predefined scripts overwrites them by name.
        gameScriptsDataSource.saveGameScript(gameScript);

        if (cachedGameScripts == null) {
            cachedGameScripts = new LinkedHashMap<>();
        }
        cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
        // Observers are notified only after the cache already holds the new script, so a listener
        // that reads the cache sees it.
        updateScripts();
    }

    @Override
    public void getAllGameScripts(LoadGameScriptsCallback callback) {
        this.gameScriptsDataSource.getAllGameScripts(callback);
    }

    @Override
    public void refreshGameScripts() {
        // This only marks the cache as stale; the actual reload happens on the next getGameScripts
        // call.
        cacheIsDirty = true;
    }

    /**
     * Удаление скрипта в источнике данных и в кеше
     * @param gameScriptName имя скрипта который надо удалить
     */
    @Override
    public void deleteGameScript(String gameScriptName) {
        gameScriptsDataSource.deleteGameScript(gameScriptName);
        cachedGameScripts.remove(gameScriptName);
        updateScripts();
    }


    /**
     * Returns null both when the cache has never been created and when the name is not in it.
     */
    public GameScript getGameScriptFromCached(String gameScriptName) {
        GameScript gameScript;
        if (cachedGameScripts != null) {
            gameScript = cachedGameScripts.get(gameScriptName);
            return gameScript;
        }
        return null;
    }

    /**
     * Начальный сценарий для старта, будет в бд под именем указанным ниже
     */
    public GameScript getDefaultGameScript() {
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        PlayerSettings playerSettingsRed = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings playerSettingsBlue = PlayerSettings.getDefaultPlayerSettings();

        playerSettingsRed.setColorOfDevice(TeamTagger.RED);
        playerSettingsBlue.setColorOfDevice(TeamTagger.BLUE);

        playerSettingsRed.getWeaponsSettings().setKickBack(true);
        playerSettingsBlue.getWeaponsSettings().setKickBack(true);

        teamsSettings.put(TeamTagger.RED, playerSettingsRed);
        teamsSettings.put(TeamTagger.BLUE, playerSettingsBlue);

        GameScript gameScript = new GameScript();
        gameScript.setTeamsSettingsMap(teamsSettings);

        // установка общих настроек плеера
        gameScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());

        // Every damage zone scores 1 point, so a hit counts the same wherever it lands.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        gameScript.setPointsForHit(pointsForHit);
        gameScript.setPointsForCapture(0);
        gameScript.setPointsForDeath(0);
        gameScript.setPointsForFrag(1);
        gameScript.setPointsForVictory(0);
        gameScript.setPointsForCaptureFlag(10);
        gameScript.setPointsForDeliveredFlag(10);
        gameScript.setPointsForBombHit(0);
        gameScript.setPointsForShot(0);
        gameScript.setPointsForFriendHit(0);
        gameScript.setPointsForReceivedHit(0);
        gameScript.setPointsForCpHit(0);
        gameScript.setPointsForSiriusHit(0);
        gameScript.setPointsForMsHit(0);

        // This must equal the name returned by getDefaultScriptName for OUTDOOR, because saving
        // and caching key scripts by name.
        gameScript.setGameScriptName("111Default");
        gameScript.setActivatedBombPoint(0);
        gameScript.setDemineBombPoint(100);
        gameScript.setExplodedBombPoint(100);
        gameScript.setNameId(R.string.by_default);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(ScriptsFromTheBox.DEFAULT);
        // An empty list means no finish condition is set for this script.
        gameScript.setGameFinishConditions(new ArrayList<>());

        gameScript.setEquipmentType(EquipmentType.OUTDOOR);
        gameScript.setDifficultType(DifficultType.MEDIUM);
        // The script stores resource entry names as strings rather than the int ids.
        gameScript.setIconId(this.resources.getResourceEntryName(R.drawable.ic_default_script));
        gameScript.setDescriptionId(this.resources.getResourceEntryName(R.string.default_game_script_description));
        gameScript.setNameResource(this.resources.getResourceEntryName(R.string.script_title_outdoor_default));
        return gameScript;
    }

    /**
     * Начальный сценарий для сценариев команда против команды
     *
     * @return default script for team play
     */
    public GameScript getTeamPlayScript() {
        GameScript gameScript = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        PlayerSettings playerSettings = ITeamPlayScript.PLAYER_SETTINGS;

        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().setKickBack(true);

        // одинаковые настройки плеера для всех команд
        teamsSettings.put(TeamTagger.RED, playerSettings);
        // Both teams hold the same PlayerSettings instance, so changing one team's settings in
        // this script also changes the other team's.
        teamsSettings.put(TeamTagger.BLUE, playerSettings);

        // установка общих настроек плеера
        gameScript.setGeneralSettings(ITeamPlayScript.PLAYER_SETTINGS);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        gameScript.setPointsForHit(pointsForHit);
        gameScript.setPointsForVictory(0);
        gameScript.setPointsForFrag(1);
        gameScript.setPointsForCapture(0);
        gameScript.setPointsForDeath(0);
        gameScript.setPointsForCaptureFlag(0);
        gameScript.setPointsForDeliveredFlag(0);
        gameScript.setPointsForBombHit(0);
        gameScript.setPointsForShot(0);
        gameScript.setPointsForFriendHit(0);
        gameScript.setPointsForReceivedHit(0);
        gameScript.setPointsForCpHit(0);
        gameScript.setPointsForSiriusHit(0);
        gameScript.setPointsForMsHit(0);

        List<GameFinishCondition> conditions = new ArrayList<>();
        conditions.add(new OneCommandStanding());
        gameScript.setGameFinishConditions(conditions);
        gameScript.setGameScriptName(null);
        gameScript.setTeamsSettingsMap(teamsSettings);
        gameScript.setNameId(R.string.team_vs_team);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(ITeamPlayScript.PREDEFINED_SCRIPT_TYPE);
        // This is the name the script is saved and cached under.
        gameScript.setGameScriptName("112TeamPlay");
        gameScript.setEquipmentType(ITeamPlayScript.EQUIPMENT_TYPE);
        gameScript.setDifficultType(ITeamPlayScript.DIFFICULT_TYPE);
        gameScript.setIconId(this.resources.getResourceEntryName(R.drawable.ic_team_play_script));
        gameScript.setDescriptionId(this.resources.getResourceEntryName(R.string.team_play_script_description));
        gameScript.setNameResource(this.resources.getResourceEntryName(R.string.script_title_outdoor_team_play));

        return gameScript;
    }

    /**
     * Начальный сценарий для сценариев захвати базу
     *
     * @return default script for capture the base scripts
     */
    public GameScript getCaptureTheBaseScript() {
        GameScript gameScript = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // одинаковые настройки плеера для всех команд
        PlayerSettings playerSettings = ICaptureTheBaseScript.PLAYER_SETTINGS;
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        // Both teams hold the same PlayerSettings instance here as well.
        playerSettings.getWeaponsSettings().setKickBack(true);

        teamsSettings.put(TeamTagger.RED, playerSettings);
        teamsSettings.put(TeamTagger.BLUE, playerSettings);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // Hits on players score nothing in this mode; points come from frags and from hits on the
        // stations below.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);

        gameScript.setPointsForHit(pointsForHit);
        gameScript.setPointsForVictory(0);
        gameScript.setPointsForFrag(1);
        gameScript.setPointsForCapture(0);
        gameScript.setPointsForDeath(0);
        gameScript.setPointsForCaptureFlag(0);
        gameScript.setPointsForDeliveredFlag(0);
        gameScript.setPointsForBombHit(0);
        gameScript.setPointsForShot(0);
        gameScript.setPointsForFriendHit(0);
        gameScript.setPointsForReceivedHit(0);
        gameScript.setPointsForCpHit(0);
        // Each hit on a MiniMS or MS station scores 10 points.
        gameScript.setPointsForSiriusHit(10);
        gameScript.setPointsForMsHit(10);


        List<BaseAdditionalDevice> additionalDevices = new ArrayList<>();


        // прописываем настройки для базы красной команды
        MiniMS redBase = new MiniMS(-1);
        MiniMSSettings redSiriusSettings = new MiniMSSettings.Builder()
                .setMode(ICaptureTheBaseScript.MODE_RED_BASE)
                .setTargetTeam(ICaptureTheBaseScript.TEAM_UP_RED_BASE)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(15)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setInactivityTime(30)
                .setDamageRadiation(10)
                .build();

        redBase.setChosenInGame(true);
        // The red station gets id 1 and the blue station id 2; the MS stations below use the same
        // pair.
        redBase.setId(1);
        redBase.setSettings(redSiriusSettings);

        // прописываем настройки для базы синей команды
        MiniMS blueBase = new MiniMS(-1);
        MiniMSSettings blueSiriusSettings = new MiniMSSettings.Builder()
                .setMode(ICaptureTheBaseScript.MODE_BLUE_BASE)
                .setTargetTeam(ICaptureTheBaseScript.TEAM_UP_BLUE_BASE)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(15)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setInactivityTime(30)
                .setDamageRadiation(10)
                .build();

        blueBase.setChosenInGame(true);
        blueBase.setId(2);
        blueBase.setSettings(blueSiriusSettings);

        // добавляем базы в доп устройства
        additionalDevices.add(redBase);
        additionalDevices.add(blueBase);

        // прописываем настройки для базы красной команды
        MS redBaseMs = new MS(-1);
        MSSettings redBaseMsSettings = new MSSettings.Builder()
                .setMode(ICaptureTheBaseScript.MODE_RED_BASE_MS)
                .setIRstrength(25)
                .setTargetTeam(ICaptureTheBaseScript.TEAM_UP_RED_BASE_MS)
                .setAddDevHealth(100)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(10)
                .setInactivityTime(30)
                .build();

        // This id pairing matches the MiniMS bases: 1 is red and 2 is blue.
        redBaseMs.setId(1);
        redBaseMs.setChosenInGame(true);
        redBaseMs.setSettings(redBaseMsSettings);

        // прописываем настройки для базы синей команды
        MS blueBaseMs = new MS(-1);
        MSSettings blueBaseMsSettings = new MSSettings.Builder()
                .setMode(ICaptureTheBaseScript.MODE_BLUE_BASE_MS)
                .setTargetTeam(ICaptureTheBaseScript.TEAM_UP_BLUE_BASE_MS)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(10)
                .setInactivityTime(30)
                .build();

        blueBaseMs.setId(2);
        blueBaseMs.setChosenInGame(true);
        blueBaseMs.setSettings(blueBaseMsSettings);

        additionalDevices.add(redBaseMs);
        additionalDevices.add(blueBaseMs);
        // установили общие настройки плеера
        gameScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        // The list holds four devices in this order: red MiniMS, blue MiniMS, red MS, blue MS.
        gameScript.setAdditionalDevices(additionalDevices);

        List<GameFinishCondition> conditions = new ArrayList<>();
        // With a limit of 1, the game ends after the first base capture.
        conditions.add(new BaseCaptureLimit(1));
        gameScript.setGameFinishConditions(conditions);

        // This is the name the script is saved and cached under.
        gameScript.setGameScriptName("113CaptureTheBase");
        gameScript.setTeamsSettingsMap(teamsSettings);
        gameScript.setNameId(R.string.base_capture);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(ICaptureTheBaseScript.PREDEFINED_SCRIPT_TYPE);
        gameScript.setEquipmentType(ICaptureTheBaseScript.EQUIPMENT_TYPE);
        gameScript.setDifficultType(ICaptureTheBaseScript.DIFFICULT_TYPE);
        gameScript.setIconId(this.resources.getResourceEntryName(R.drawable.ic_capture_base_script));
        gameScript.setDescriptionId(this.resources.getResourceEntryName(R.string.capture_the_base_script_description));
        gameScript.setNameResource(this.resources.getResourceEntryName(R.string.script_title_outdoor_capture_the_base));
        return gameScript;
    }

    private Resources resources;
}
