/*
 * Stores and serves the game's scenarios. It puts an in-memory cache, keyed by scenario name, in
 * front of a GameScriptsDataSource, fills the store with built-in scenarios on first run, and
 * copies stored scenarios into JSON files. The constructor runs one-time steps, each guarded by a
 * SharedPreferences flag, and then binds the public LiveData to a DAO query for the current
 * equipment type. Reads try the cache first and fall back to the data source, whose callbacks fill
 * the cache. Saves and deletes go to the source and the cache and then notify registered
 * OnUpdatedScripts listeners. Most of the class is factory methods that each build one predefined
 * GameScript; getAllPredefinedScripts gathers them, and file export, import and folder rewrite run
 * as Runnables on the AppExecutors thread pool.
 */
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
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IBattleRoyalScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICaptureThePointScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IKidsModeScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IOneManStandingScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.CapturePointsLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.OneManStanding;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IDeathmatchScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IWarmUpScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IWarmUpScriptOutDoor;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IArenaKingScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IExplorationScript;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IEncounterScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IVirusEliminationScript;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IDominationScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ITeamDeathmatchScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IBaseAssaultScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IUltimateWeaponScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IMindControlScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IVampireFeudScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFFlagCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFGetAllFlags;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFGetAllFlagsForTwoMiniMS;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFRaceAgainstTime;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.CaptureAllFlags;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.FlagCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.RaceAgainstTime;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
import net.telvino.operator.data.game_entities.devices.kit.Health;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.CS_BombHasBeenPlanted;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.Detonator;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.RedCross;
import net.telvino.operator.data.game_entities.scripts.conditions.BombDeactivated;
import net.telvino.operator.data.game_entities.scripts.conditions.BombExploded;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.AssaultPortal;
import net.telvino.operator.data.game_entities.api.OnExportComplete;
import net.telvino.operator.data.game_entities.api.OnImportComplete;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.BigBoss;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.WildWest;
import net.telvino.operator.util.LogManager;

/**
 * Загружает сценарий игры либо из кеша в памяти, либо из источника данных.
 */
public class GameScriptsRepository implements GameScriptsDataSource {

    /**
     * Extension for scenario files, without the leading dot. exportGameScript and initGameScripts
     * build file names by appending the literal ".ScriptGson" to the scenario name rather than
     * reading this constant, so the two must stay equal. For example, scenario 111Default is
     * written as 111Default.ScriptGson. If this value changes, those literals must change with it,
     * or files written and files looked up by extension will disagree.
     */
    public final static String GAME_SCRIPT_TYPE = "ScriptGson";

    /**
     * Holds the text "script", which is the same literal that initGameScripts passes to
     * fileManager.getAllExistedFile when it lists the files to delete before rewriting the folder.
     */
    private final static String GAME_SCRIPT_TYPE_DEPRECATED = "script";

    /**
     * Preference key for the first-launch seeding. The constructor reads it with a default of
     * true, so a missing key, as on a fresh install or after app data is cleared, makes
     * populateDatabaseWithScripts run. The key is then set to false, so later constructions skip
     * the seeding.
     */
    public final static String KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH";

    /**
     * Static and created when the class loads, from the application context.
     * OperatorApplication.getAppContext must therefore already return a usable context the first
     * time this class is touched, or class initialisation fails. All instances share this one
     * preferences object, so the three flags below are global to the app and not to one
     * repository.
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());
    /**
     * Preference key that triggers a full rewrite of the script folder through initGameScripts.
     * Like the other flags it defaults to true when missing, so it fires on a fresh install too.
     * It is set to false straight after the rewrite has been queued.
     */
    public final static String KEY_IS_SERIALIZATION_CHANGED = "IS_SERIALIZATION_CHANGED";
    /**
     * Preference key for the second seeding pass, addNewGameScriptMigrate_32_33. The text stored
     * in SharedPreferences is the string value, not the constant's name, so renaming the constant
     * is harmless but changing the string makes every device run the pass again once.
     */
    public final static String KEY_IS_UPDATED_20_07_2020 = "script_update_116";

    /**
     * The scenario chosen for play. It stays null until one of the setters runs or until
     * getCurrentGameScript fills it lazily from the equipment type held by SettingsManager.
     */
    private GameScript currentGameScript;
    private int i;
    /**
     * Supplies the thread pool on which exportGameScript, initGameScripts and importGameScript run
     * their Runnables, so their callbacks arrive on a worker thread and not on the caller's
     * thread.
     */
    private AppExecutors appExecutors;

    // Мапа с имя скрипта - скрипт
    private Map<String, GameScript> cachedGameScripts;

    /**
     * Marks the cache as invalid, to force an update the next time data is requested.
     */
    private boolean cacheIsDirty = false;

    // Слушатели на обновленные скрипты. Помогут обновить в адаптере данные после изменения.
    private List<OnUpdatedScripts> observers = new CopyOnWriteArrayList<>();

    /**
     * Listener with a single argument-free callback, called after each saveGameScript and
     * deleteGameScript. Because nothing is passed, a listener must read the changed data itself,
     * for example from the cache or the data source. The call happens on whatever thread did the
     * save, which is a pool thread during import.
     */
    public interface OnUpdatedScripts {
        void updateScript();
    }

    // Ссылка на сам объект источника данных.
    private final GameScriptsDataSource gameScriptsDataSource;

    /**
     * Private holder created with the object. Once the constructor reassigns the public
     * gameScripts field to the DAO query, observers of gameScripts no longer see this holder, and
     * no code here posts values to it.
     */
    private MutableLiveData<List<GameScript>> _gameScripts = new MutableLiveData<>();
    /**
     * Public stream of scenarios. It starts as an alias of the private holder above, but the
     * constructor replaces it with the DAO LiveData for the current equipment type. Observers
     * should therefore subscribe only after construction, which is the only time they can reach
     * it.
     */
    public LiveData<List<GameScript>> gameScripts = _gameScripts;

    // конструктор принимает на вход источник данных, потом проверяет надо ли загружать в бд скрипты
    // и там же их и загружает и ставит ограничитель в sharedPreferences
    public GameScriptsRepository(GameScriptsDataSource gameScriptsDataSource, Resources resources,
                                 FileManager fileManager, AppExecutors appExecutors, AppDatabase appDatabase) {
        // The data source is stored first because the seeding steps below call saveGameScript,
        // which forwards every scenario straight to this source. If it were stored later, the
        // first-launch save would fail with a NullPointerException.
        this.gameScriptsDataSource = gameScriptsDataSource;
        // Resources must be set before seeding as well. Every factory method turns R ids into
        // resource entry names through this field, and populateDatabaseWithScripts calls every
        // factory. The field initialisers, such as the observers list, already ran before this
        // constructor body, so updateScripts also works during seeding.
        this.resources = resources;
        this.appExecutors = appExecutors;

        // A missing key reads as true, so on a fresh install all predefined scenarios are saved.
        // The flag is written as false only after the seeding loop has returned, so the seeding
        // runs once per install unless the preferences are wiped.
        if (prefs.getBoolean(KEY_IS_FIRST_LAUNCH, true)) {
            populateDatabaseWithScripts();
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background. Later reads of this key in the same process therefore already see false.
            prefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH, false).apply();
        }

        // Second seeding pass under its own flag. On a fresh install both this block and the
        // first-launch block run, so every predefined scenario reaches saveGameScript twice. The
        // cache keeps one entry per name, because the second put replaces the first object under
        // the same key.
        if (prefs.getBoolean(KEY_IS_UPDATED_20_07_2020, true)) {
            addNewGameScriptMigrate_32_33();
            prefs.edit().putBoolean(KEY_IS_UPDATED_20_07_2020, false).apply();
        }

        // initGameScripts only queues work on the thread pool and returns at once. The flag is
        // therefore cleared before the folder has actually been rewritten, whether or not that
        // background work later succeeds.
        if (prefs.getBoolean(KEY_IS_SERIALIZATION_CHANGED, true)) {
            initGameScripts(fileManager);
            prefs.edit().putBoolean(KEY_IS_SERIALIZATION_CHANGED, false).apply();
        }

        // The equipment type is read once, here. The LiveData assigned below stays bound to this
        // value, so a later change of equipment type in SettingsManager does not re-query through
        // this field. Getting the other type's scenarios needs a new query or a new repository.
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        this.gameScripts = appDatabase.gameScriptDao().getGameScripts(equipmentType);

    }

    private AppDatabase appDatabase;

    /**
     * Registration ignores a listener that is already present, comparing with equals. Registering
     * the same listener twice therefore still gives exactly one updateScript call per change.
     */
    public void registerOnUpdatedScripts(OnUpdatedScripts onUpdatedScripts) {
        if (!observers.contains(onUpdatedScripts)) {
            observers.add(onUpdatedScripts);
        }
    }

    /**
     * Removing a listener that was never registered does nothing and raises no error.
     */
    public void unregisterOnUpdatedScripts(OnUpdatedScripts listener) {
        observers.remove(listener);
    }

    /**
     * Calls every registered listener in registration order. The list is a CopyOnWriteArrayList,
     * so the loop walks a snapshot: a listener that unregisters itself, or registers another,
     * inside updateScript does not disturb this pass, and the change only shows on the next
     * notification. Null entries are skipped.
     */
    public void updateScripts() {
        for (OnUpdatedScripts observer : observers) {
            if (observer != null) {
                observer.updateScript();
            }
        }
    }

    /**
     * Returns the name that the matching factory gives its scenario: 111Default, as set in
     * getDefaultGameScript, for OUTDOOR, and 118Warm-up, as set in getWarmUpScript, for INDOOR.
     * Any other enum value leaves the result null. A null argument throws NullPointerException at
     * the switch, as any Java switch on a null enum does. If a factory renames its scenario, this
     * method must change with it.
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
     * Builds a new scenario object on every call instead of reading the cache or the store:
     * OUTDOOR gives getDefaultGameScript, INDOOR gives getWarmUpScript, and any other value gives
     * null. Edits made to a stored default scenario are therefore not reflected in what this
     * returns.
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


    /**
     * Saves every scenario from getAllPredefinedScripts in list order. Each saveGameScript call
     * also adds the scenario to the cache and notifies listeners, so a listener registered at that
     * moment receives one updateScript call per scenario, thirty-five in all.
     */
    public void populateDatabaseWithScripts() {
        for (GameScript gameScript : getAllPredefinedScripts()) {
            saveGameScript(gameScript);
        }
    }

    /**
     * Runs the same save loop as populateDatabaseWithScripts. Scenarios already stored are handed
     * to the data source again under the same names, and the cache entry for each name is replaced
     * by the new object while keeping its original position in iteration order.
     */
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
        // A cache hit answers synchronously on the caller's thread and never touches the data
        // source. Only a miss leads to the asynchronous-style callback path below.
        if (gameScriptFromCached != null) {
            callback.onGameScriptLoaded(gameScriptFromCached);
            return;
        }

        // теперь пытаемся извлечь этот скрипт из источника данных
        gameScriptsDataSource.getGameScript(gameScriptName, new GetGameScriptCallback() {
            // On success the loaded scenario is added to the cache before the caller is told, so a
            // getGameScriptFromCached call made inside the caller's callback already finds it.
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // The cache is created lazily because nothing may have been loaded or saved yet.
                // LinkedHashMap keeps insertion order, which getGameScripts later relies on when
                // it returns the cached values as a list.
                if (cachedGameScripts == null) {
                    cachedGameScripts = new LinkedHashMap<>();
                }
                // сразу добавляем в кэш
                cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
                // The caller receives the same object that now sits in the cache, so changes the
                // caller makes to it are also seen by later cache reads.
                callback.onGameScriptLoaded(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
                // Nothing is cached on a miss, so the next request for the same name goes to the
                // data source again.
                callback.onDataNotAvailable();
            }
        });

    }

    /**
     * Resets the current scenario to a freshly built default for the current equipment type: the
     * outdoor default or the warm-up. Unlike the overload that takes a scenario, it does not store
     * the choice through SettingsManager. For any other equipment type the previous current
     * scenario is left in place.
     */
    public void setCurrentGameScript() {
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        if (equipmentType == EquipmentType.OUTDOOR) {
            this.currentGameScript = getDefaultGameScript();
        } else if (equipmentType == EquipmentType.INDOOR) {
            this.currentGameScript = getWarmUpScript();
        }
    }

    /**
     * Fills the current scenario lazily on first access from the equipment type. If that type is
     * neither OUTDOOR nor INDOOR the field stays null, null is returned, and the next call tries
     * again. Once a value exists it is returned unchanged, even if the equipment type has since
     * changed.
     */
    public GameScript getCurrentGameScript() {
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

    /**
     * Stores the given scenario and persists it through SettingsManager. Passing null clears the
     * field but does not touch what SettingsManager saved earlier. The next getCurrentGameScript
     * then builds a default instead of returning null.
     */
    public void setCurrentGameScript(GameScript gameScript) {
        this.currentGameScript = gameScript;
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
            // When the cache exists and is not marked dirty, the equipmentType argument is not
            // consulted: every cached scenario is returned in insertion order. The result is a new
            // ArrayList, so adding to or removing from it leaves the cache untouched, though the
            // GameScript objects inside are the cached ones.
            callback.onGameScriptsLoaded(new ArrayList<>(cachedGameScripts.values()));
            return;
        }

        // иначе извлекаем все из источника данных
        this.gameScriptsDataSource.getGameScripts(equipmentType, new LoadGameScriptsCallback() {
            // The whole cache is replaced by what the source returned for this equipment type, and
            // the dirty flag is cleared. Afterwards the cache holds only those scenarios, and the
            // caller gets them as a new list taken from the rebuilt cache.
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                // обновляем наш кеш в соответствии с полученными скриптами
                refreshCache(gameScripts);

                // возвращаем из кеша
                callback.onGameScriptsLoaded(new ArrayList<>(cachedGameScripts.values()));
            }

            @Override
            public void onDataNotAvailable() {
                // On failure the cache and its dirty flag keep their previous state, so a dirty
                // cache stays dirty and the next call asks the source again.
                callback.onDataNotAvailable();
            }
        });

    }

    /**
     * Rebuilds the cache from the list, in list order. Duplicate names keep the later object but
     * the position of the first: for scenarios named A, B, A the values come out as the second A
     * and then B. A null list throws NullPointerException in the loop, after the existing entries
     * have already been cleared.
     */
    public void refreshCache(List<GameScript> gameScripts) {
        // если кеш не был создан, мы его создадим
        if (cachedGameScripts == null) {
            cachedGameScripts = new LinkedHashMap<>();
        }
        // Clearing before refilling drops every scenario the new list no longer contains,
        // including ones added earlier through saveGameScript.
        cachedGameScripts.clear();
        for (GameScript gameScript : gameScripts) {
            cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
        }
        // The flag is cleared only after the refill, so getGameScripts serves from the cache again
        // from here on.
        cacheIsDirty = false;
    }

    /**
     * Сохраняет сценарий в источнике данных и в кеше и оповещает слушателей.
     * @param gameScript который нам надо сохранить.
     */
    @Override
    public void saveGameScript(GameScript gameScript) {
        // The data source receives the scenario first. The cache and the listeners are then
        // updated in the same call whatever the source does with it, because the source call
        // returns nothing and nothing here waits for or checks a result.
        gameScriptsDataSource.saveGameScript(gameScript);

        if (cachedGameScripts == null) {
            cachedGameScripts = new LinkedHashMap<>();
        }
        // Keyed by getGameScriptName, so saving a scenario whose name already exists replaces the
        // cached object and keeps its position. A null name is accepted, because LinkedHashMap
        // allows one null key.
        cachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
        // Listeners are notified after both stores have been updated, so reading the cache from
        // inside updateScript already shows the new scenario. During import this call runs on the
        // pool thread.
        updateScripts();
    }

    @Override
    public void getAllGameScripts(LoadGameScriptsCallback callback) {
        // Passes the request straight to the source. It neither reads nor fills the cache, and it
        // does not clear the dirty flag.
        this.gameScriptsDataSource.getAllGameScripts(callback);
    }

    @Override
    public void refreshGameScripts() {
        // Only marks the cache as stale. The next getGameScripts reloads from the source and
        // rebuilds the cache, while getGameScript by name and getGameScriptFromCached keep serving
        // the existing entries until then.
        cacheIsDirty = true;
    }

    /**
     * Удаление скрипта в источнике данных и в кеше
     * @param gameScriptName имя скрипта который надо удалить
     */
    @Override
    public void deleteGameScript(String gameScriptName) {
        // Deletes from the source first, then from the cache if one exists. Listeners are notified
        // even when the name was unknown to both.
        gameScriptsDataSource.deleteGameScript(gameScriptName);
        if (cachedGameScripts != null) {
            cachedGameScripts.remove(gameScriptName);
        }
        updateScripts();
    }


    /**
     * Returns null both when no cache exists yet and when the name is missing from it. The data
     * source is never consulted, so callers that need a guaranteed answer should use getGameScript
     * with a callback.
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
        // Red and blue each get the result of their own getDefaultPlayerSettings call; each team
        // is then given its device colour and kickback. General settings also come from a separate
        // default call, so this scenario uses three settings objects.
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

        // All six hit zones score 1, including HEAD. Most other scenarios give HEAD 0 or set every
        // zone to 0.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        gameScript.setPointsForHit(pointsForHit);
        // Events that score here: a frag gives 1, and capturing or delivering a flag gives 10
        // each. Every other event, including victory, gives 0.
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

        // This name must match what getDefaultScriptName returns for OUTDOOR, because both refer
        // to this scenario. Its numeric prefix 111 opens the 111 to 132 series used by most
        // factories below.
        gameScript.setGameScriptName("111Default");
        // Bomb points: 0 for activating a bomb, 100 for defusing one and 100 for an explosion.
        gameScript.setActivatedBombPoint(0);
        gameScript.setDemineBombPoint(100);
        gameScript.setExplodedBombPoint(100);
        gameScript.setNameId(R.string.by_default);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(ScriptsFromTheBox.DEFAULT);
        // An empty list, so this scenario has no finish condition attached.
        gameScript.setGameFinishConditions(new ArrayList<>());

        gameScript.setEquipmentType(EquipmentType.OUTDOOR);
        gameScript.setDifficultType(DifficultType.MEDIUM);
        // Icon, description and title are stored as resource entry names, not numeric ids:
        // getResourceEntryName turns R.drawable.ic_default_script into the string
        // ic_default_script. An entry name does not change between builds, while generated R ids
        // can. The same three calls close every factory below.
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
        // Builds scenario 112TeamPlay: red against blue with the ITeamPlayScript settings, scoring
        // only frags, ending when one team remains.
        GameScript gameScript = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Uses the object held by the interface constant ITeamPlayScript.PLAYER_SETTINGS, not a
        // fresh default. The setters on the next lines are applied to that object.
        PlayerSettings playerSettings = ITeamPlayScript.PLAYER_SETTINGS;

        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        // Kickback is switched on for the shared object before it is put into the team map.
        playerSettings.getWeaponsSettings().setKickBack(true);

        // одинаковые настройки плеера для всех команд
        teamsSettings.put(TeamTagger.RED, playerSettings);
        // Red and blue point to the same PlayerSettings object, and the same constant is also
        // passed as general settings below. All three roles therefore see the same values.
        teamsSettings.put(TeamTagger.BLUE, playerSettings);

        // установка общих настроек плеера
        gameScript.setGeneralSettings(ITeamPlayScript.PLAYER_SETTINGS);

        // Each zone scores 1, as in the outdoor default.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        gameScript.setPointsForHit(pointsForHit);
        // Frag gives 1; flags, device hits and every other event give 0.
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

        ArrayList<GameFinishCondition> conditions = new ArrayList<>();
        // OneCommandStanding is the only finish condition.
        conditions.add(new OneCommandStanding());
        gameScript.setGameFinishConditions(conditions);
        gameScript.setGameScriptName(null);
        gameScript.setTeamsSettingsMap(teamsSettings);
        gameScript.setNameId(R.string.team_vs_team);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(ITeamPlayScript.PREDEFINED_SCRIPT_TYPE);
        // The final name is 112TeamPlay, the value kept on the scenario. It replaces the null
        // assigned a few lines above.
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
        // Builds scenario 113CaptureTheBase: two teams, a MiniMS base and an MS base per team,
        // ending with BaseCaptureLimit(1).
        GameScript gameScript = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // одинаковые настройки плеера для всех команд
        PlayerSettings playerSettings = ICaptureTheBaseScript.PLAYER_SETTINGS;
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().setKickBack(true);

        // Both team keys get the single object taken from ICaptureTheBaseScript.PLAYER_SETTINGS.
        teamsSettings.put(TeamTagger.RED, playerSettings);
        teamsSettings.put(TeamTagger.BLUE, playerSettings);

        // Every hit zone scores 0. Points come from a frag, worth 1, and from hits on Sirius and
        // MS devices, worth 10 each, as set below.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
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
        gameScript.setPointsForSiriusHit(10);
        gameScript.setPointsForMsHit(10);


        // This list collects four devices: two MiniMS bases, then two MS bases, one of each per
        // team, all marked as chosen for the game.
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();


        // прописываем настройки для базы красной команды
        MiniMS redBase = new MiniMS(-1);
        // Red MiniMS base. Mode and target team come from the ICaptureTheBaseScript red constants.
        // It adds 15 lives, 15 bullets and 1 magazine, with IR strength 25, device health 100,
        // interval 5, inactivity 30 and radiation damage 10.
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

        // Red MiniMS gets id 1 and blue gets id 2. The MS pair below reuses ids 1 and 2, so ids
        // are numbered separately for each device type.
        redBase.setChosenInGame(true);
        redBase.setId(1);
        redBase.setSettings(redSiriusSettings);

        // прописываем настройки для базы синей команды
        MiniMS blueBase = new MiniMS(-1);
        // Blue MiniMS base with the same numbers as the red one. Only the mode and target team
        // constants differ.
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
        // The MS bases set only mode, team, IR strength 25, health 100, interval 5, radiation 10
        // and inactivity 30. They add no lives, bullets or magazines, unlike the MiniMS bases.
        MSSettings redBaseMsSettings = new MSSettings.Builder()
                .setMode(ICaptureTheBaseScript.MODE_RED_BASE_MS)
                .setIRstrength(25)
                .setTargetTeam(ICaptureTheBaseScript.TEAM_UP_RED_BASE_MS)
                .setAddDevHealth(100)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(10)
                .setInactivityTime(30)
                .build();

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
        // The general settings are a plain default from PlayerSettings, not the
        // ICaptureTheBaseScript constant used for the teams.
        gameScript.setAdditionalDevices(additionalDevices);

        ArrayList<GameFinishCondition> conditions = new ArrayList<>();
        // BaseCaptureLimit with argument 1 is the only finish condition.
        conditions.add(new BaseCaptureLimit(1));
        gameScript.setGameFinishConditions(conditions);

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

    /**
     * Declared here but assigned in the constructor before any seeding runs. Every factory below
     * reads it to turn ids into entry names, so it must be set before a factory is first called.
     */
    private Resources resources;


    /**
     * Builds scenario 114CaptureThePoint: one CPSmart point and a resurrection MiniMS for each
     * team, ending at CapturePointsLimit(1).
     */
    public GameScript getCaptureThePointScript() {
        GameScript script = new GameScript();

        // The two parts are joined when the name is set at the end: "114" + "CaptureThePoint"
        // gives 114CaptureThePoint.
        String name = "114";
        String name2 = "CaptureThePoint";
        int nameId = R.string.capture_the_point;
        // The description entry name is resolved here, up front. The title id stays an int and is
        // resolved only when setNameResource runs.
        String ddescriptionId = resources.getResourceEntryName(R.string.capture_the_point_script_description);
        int nameResourceId = R.string.script_title_outdoor_capture_the_point;

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // CapturePointsLimit with argument 1 is the only finish condition.
        CapturePointsLimit goalPoints = new CapturePointsLimit(1);
        gameFinishConditions.add(goalPoints);

        // Both variables refer to the one object held by ICaptureThePointScript.PLAYER_SETTINGS.
        // The red and blue calls below act on that single object, which is also the general
        // settings.
        PlayerSettings redTeamSettings = ICaptureThePointScript.PLAYER_SETTINGS;
        PlayerSettings blueTeamSettings = ICaptureThePointScript.PLAYER_SETTINGS;

        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);

        // Kickback is switched on for the shared object used by both teams.
        redTeamSettings.getWeaponsSettings().setKickBack(true);
        blueTeamSettings.getWeaponsSettings().setKickBack(true);

        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();
        settingsMap.put(TeamTagger.RED, redTeamSettings);
        settingsMap.put(TeamTagger.BLUE, blueTeamSettings);

        // One boxed Integer 0 is used for all six zones. Integer is immutable, so sharing the
        // boxed value has no effect.
        Integer pointsPerHit = 0;
        HashMap<DamageZone, Integer> pointsPerZone = new HashMap<>();
        pointsPerZone.put(DamageZone.HEAD, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_FRONT, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_BACK, pointsPerHit);
        pointsPerZone.put(DamageZone.LEFT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.RIGHT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.TAGGER, pointsPerHit);
        script.setPointsForHit(pointsPerZone);

        script.setPointsForVictory(0);
        script.setPointsForFrag(1);

        script.setPointsForCapture(0);
        script.setPointsForDeath(0);

        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        // Only a frag (1) and a hit on the capture point (3) score. Every other event gives 0.
        script.setPointsForCpHit(3);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        ArrayList<BaseAdditionalDevice> additionalEquipment = new ArrayList<>();
        // One CPSmart with id 1: capture time 5, capture damage 50, radiation damage 0 with
        // interval 5, usable once per game, inactivity 1, IR power 50, volume 5. Its mode comes
        // from ICaptureThePointScript.
        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);
        CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                .setCaptureDamage(50)
                .setCaptureTime(5)
                .setRadiationDamage(0)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setInactivityPeriod(1)
                .setIRPower(50)
                .setVolume(5)
                .setCpSmartMode(ICaptureThePointScript.CP_SMART_MODE_CP_SMART)
                .build();
        cpSmart.setSettings(cpSmartSettings);
        cpSmart.setId(1);
        cpSmart.setChosenInGame(true);


        // Red resurrection MiniMS, id 1: health 100, IR strength 25, interval 5, inactivity 30.
        // Mode and team come from the ICaptureThePointScript red constants.
        MiniMS miniMSRed = new MiniMS(-1);
        MiniMSSettings msRedSettings = new MiniMSSettings.Builder()
                .setMode(ICaptureThePointScript.MODE_RED_RESURRECTION)
                .setAddDevHealth(100)
                .setIRstrength(25)
                .setIntervalBetweenActions(5)
                .setTargetTeam(ICaptureThePointScript.TEAM_UP_RED_RESURRECTION)
                .setInactivityTime(30)
                .build();
        miniMSRed.setChosenInGame(true);
        miniMSRed.setId(1);
        miniMSRed.setSettings(msRedSettings);

        // Blue resurrection MiniMS, id 2, with the same numbers and the blue constants.
        MiniMS miniMSBlue = new MiniMS(-1);
        MiniMSSettings msBlueSettings = new MiniMSSettings.Builder()
                .setMode(ICaptureThePointScript.MODE_BLUE_RESURRECTION)
                .setAddDevHealth(100)
                .setIRstrength(25)
                .setIntervalBetweenActions(5)
                .setTargetTeam(ICaptureThePointScript.TEAM_UP_BLUE_RESURRECTION)
                .setInactivityTime(30)
                .build();
        miniMSBlue.setId(2);
        miniMSBlue.setChosenInGame(true);
        miniMSBlue.setSettings(msBlueSettings);

        // The devices are added in this order: the capture point, the red station, the blue
        // station.
        additionalEquipment.add(cpSmart);
        additionalEquipment.add(miniMSRed);
        additionalEquipment.add(miniMSBlue);

        script.setGeneralSettings(ICaptureThePointScript.PLAYER_SETTINGS);
        script.setAdditionalDevices(additionalEquipment);
        script.setTeamsSettingsMap(settingsMap);
        script.setGameFinishConditions(gameFinishConditions);
        script.setGameScriptName(name + name2);
        script.setNameId(nameId);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICaptureThePointScript.PREDEFINED_SCRIPT_TYPE);
        script.setEquipmentType(ICaptureThePointScript.EQUIPMENT_TYPE);
        script.setDifficultType(ICaptureThePointScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_capture_flag_script));
        script.setDescriptionId(ddescriptionId);
        script.setNameResource(resources.getResourceEntryName(nameResourceId));

        return script;
    }

    /**
     * Builds scenario 115OneManStanding: a single-team map with friendly fire, ending by
     * OneManStanding.
     */
    public GameScript getOneManStandingScript() {
        GameScript script = new GameScript();

        String name = "115";
        String name2 = "OneManStanding";
        int nameId = R.string.one_man_standing;
        String ddescriptionId = resources.getResourceEntryName(R.string.one_man_standing_script_description);
        int nameResourceId = R.string.script_title_outdoor_one_man_standing;

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        OneManStanding goalPoints = new OneManStanding();
        gameFinishConditions.add(goalPoints);

        // The team object starts from a default, gets 200 lives, finite magazines on both weapons,
        // friendly fire on both weapons so teammates can hit each other, and kickback.
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        redTeamSettings.getHealth().setLivesNumber(200);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        // get(1) requires the default settings to list at least two weapons. With fewer, this line
        // throws IndexOutOfBoundsException, and so does every later factory that indexes weapon 1.
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        redTeamSettings.getWeaponsSettings().setKickBack(true);

        // Only a RED entry goes into the team map. The general settings come from a different
        // object, IOneManStandingScript.PLAYER_SETTINGS.
        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();
        settingsMap.put(TeamTagger.RED, redTeamSettings);

        Integer pointsPerHit = 0;
        HashMap<DamageZone, Integer> pointsPerZone = new HashMap<>();
        pointsPerZone.put(DamageZone.HEAD, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_FRONT, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_BACK, pointsPerHit);
        pointsPerZone.put(DamageZone.LEFT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.RIGHT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.TAGGER, pointsPerHit);
        script.setPointsForHit(pointsPerZone);

        // Only a frag scores, 1 point.
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);

        script.setPointsForCapture(0);
        script.setPointsForDeath(0);

        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        script.setGeneralSettings(IOneManStandingScript.PLAYER_SETTINGS);
        script.setTeamsSettingsMap(settingsMap);
        script.setGameFinishConditions(gameFinishConditions);
        // "115" + "OneManStanding" gives 115OneManStanding.
        script.setGameScriptName(name + name2);
        script.setNameId(nameId);
        script.setPredefined(true);
        script.setPredefinedScriptType(IOneManStandingScript.PREDEFINED_SCRIPT_TYPE);
        script.setEquipmentType(IOneManStandingScript.EQUIPMENT_TYPE);
        script.setDifficultType(IOneManStandingScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_one_man_standing_script));
        script.setDescriptionId(ddescriptionId);
        script.setNameResource(resources.getResourceEntryName(nameResourceId));

        return script;
    }

    /**
     * Builds scenario 116KidsMode: two teams with auto-respawn, auto-reload and no second-hand
     * sensor. There are no devices and no finish condition.
     */
    public GameScript getKidsModeScript() {
        GameScript script = new GameScript();
        String name = "116";
        String name2 = "KidsMode";
        String ddescriptionId = resources.getResourceEntryName(R.string.kids_mode_script_description);
        int nameResourceId = R.string.script_title_outdoor_kids_mode;


        // Red and blue each get their own default settings call with the same changes:
        // auto-respawn 5, auto-reload on both weapons, second-hand sensor off.
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        redTeamSettings.getHealth().setAutoRespawn(5);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        redTeamSettings.getWeaponsSettings().setSecondHandSensor(false);

        PlayerSettings blueTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        blueTeamSettings.getHealth().setAutoRespawn(5);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        blueTeamSettings.getWeaponsSettings().setSecondHandSensor(false);

        redTeamSettings.getWeaponsSettings().setKickBack(true);
        blueTeamSettings.getWeaponsSettings().setKickBack(true);

        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();
        settingsMap.put(TeamTagger.RED, redTeamSettings);
        settingsMap.put(TeamTagger.BLUE, blueTeamSettings);

        // General settings are the IKidsModeScript constant; nothing here changes that object.
        script.setGeneralSettings(IKidsModeScript.PLAYER_SETTINGS);

        // Every zone scores 1, HEAD included, and a frag gives 1.
        Integer pointsPerHit = 1;
        HashMap<DamageZone, Integer> pointsPerZone = new HashMap<>();
        pointsPerZone.put(DamageZone.HEAD, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_FRONT, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_BACK, pointsPerHit);
        pointsPerZone.put(DamageZone.LEFT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.RIGHT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.TAGGER, pointsPerHit);
        script.setPointsForHit(pointsPerZone);

        script.setPointsForVictory(0);
        script.setPointsForFrag(1);

        script.setPointsForCapture(0);
        script.setPointsForDeath(0);

        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        script.setGameScriptName(null);
        script.setTeamsSettingsMap(settingsMap);
        script.setNameId(R.string.team_vs_team);
        script.setPredefined(true);
        script.setPredefinedScriptType(IKidsModeScript.PREDEFINED_SCRIPT_TYPE);
        // An empty finish-condition list: the game has no built-in end.
        script.setGameFinishConditions(new ArrayList<GameFinishCondition>());
        // "116" + "KidsMode" gives 116KidsMode, the name kept on the scenario.
        script.setGameScriptName(name + name2);
        script.setEquipmentType(IKidsModeScript.EQUIPMENT_TYPE);
        script.setDifficultType(IKidsModeScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_child_mode_script));
        script.setDescriptionId(ddescriptionId);
        script.setNameResource(resources.getResourceEntryName(nameResourceId));

        return script;
    }

    /**
     * Builds scenario 117BattleRoyal: one shared settings object, with the game ended by a
     * BattleRoyal condition holding two RSSI zones.
     */
    public GameScript getBattleRoyalScript() {
        GameScript script = new GameScript();
        String name = "117";
        String name2 = "BattleRoyal";
        String ddescriptionId = resources.getResourceEntryName(R.string.battle_royal_script_description);
        int nameId = R.string.battle_royal;
        int nameResourceId = R.string.script_title_outdoor_battle_royal;

        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();

        // Works directly on IBattleRoyalScript.PLAYER_SETTINGS: finite magazines and 10 magazines
        // on both weapons, bleed period 1 and kickback.
        PlayerSettings redTeamSettings = IBattleRoyalScript.PLAYER_SETTINGS;
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);
        redTeamSettings.getHealth().setBleedPeriod(1);
        redTeamSettings.getWeaponsSettings().setKickBack(true);
        // blueTeamSettings is only an alias of redTeamSettings. The side-shot light set on the
        // next line applies to both map entries, and the crossed keys below still point to the
        // same object.
        PlayerSettings blueTeamSettings = redTeamSettings;
        redTeamSettings.getWeaponsSettings().setActivateSideShotLight(true);
        settingsMap.put(TeamTagger.BLUE, redTeamSettings);
        settingsMap.put(TeamTagger.RED, blueTeamSettings);

        // Every zone scores 0; only a frag gives 1.
        Integer pointsPerHit = 0;
        HashMap<DamageZone, Integer> pointsPerZone = new HashMap<>();
        pointsPerZone.put(DamageZone.HEAD, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_FRONT, pointsPerHit);
        pointsPerZone.put(DamageZone.BODY_BACK, pointsPerHit);
        pointsPerZone.put(DamageZone.LEFT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.RIGHT_ARM, pointsPerHit);
        pointsPerZone.put(DamageZone.TAGGER, pointsPerHit);
        script.setPointsForHit(pointsPerZone);

        script.setPointsForVictory(0);
        script.setPointsForFrag(1);

        script.setPointsForCapture(0);
        script.setPointsForDeath(0);

        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        // The same constant object is the general settings and both teams' settings.
        script.setGeneralSettings(IBattleRoyalScript.PLAYER_SETTINGS);
        script.setTeamsSettingsMap(settingsMap);
        // "117" + "BattleRoyal" gives 117BattleRoyal.
        script.setGameScriptName(name + name2);
        script.setNameId(nameId);
        script.setPredefined(true);
        script.setPredefinedScriptType(IBattleRoyalScript.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        // The BattleRoyal condition gets two zones, the big one first. A minimum RSSI of -40 is a
        // stricter threshold than -60, because RSSI rises towards zero as signal strength grows.
        // The small zone therefore demands a stronger signal than the big one.
        BattleRoyal battleRoyal = new BattleRoyal();
        BattleRoyalZone bigZone = new BattleRoyalZone();
        BattleRoyalZone smallZone = new BattleRoyalZone();
        smallZone.setMinRssi(-40);
        bigZone.setMinRssi(-60);
        battleRoyal.addZone(bigZone);
        battleRoyal.addZone(smallZone);
        gameFinishConditions.add(battleRoyal);

        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(IBattleRoyalScript.EQUIPMENT_TYPE);
        script.setDifficultType(IBattleRoyalScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_battle_royal_script));
        script.setDescriptionId(ddescriptionId);
        script.setNameResource(resources.getResourceEntryName(nameResourceId));

        return script;
    }




    /**
     * Builds scenario 118Warm-up, the indoor default returned by getDefaultScript for INDOOR. It
     * has a single RED team entry, friendly fire and super mode, and no finish condition.
     */
    public GameScript getWarmUpScript() {
        GameScript gameScript = new GameScript();

        // Set general game settings
        gameScript.setGeneralSettings(true);
        // Healing run gives 0 HP per step and non-aggression control is on. Percentage sensitivity
        // 20 is set only in this factory.
        gameScript.getHealingRun().setHpPerStep(0);
        gameScript.setNotAggressionControl(true);
        gameScript.setPercentageSensitivity(20);

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
        // The team map gets a single RED entry, configured in the commented steps below.
        map = new HashMap<>();
        PlayerSettings playerSettings;
        playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Set magazine capacity
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        // Set auto reload
        playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        // Set up the strength of infrared
        playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        // Set the auto-respawn
        playerSettings.getHealth().setAutoRespawn(5);
        // Set friendly fire
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        // Disable the second weapon
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        // Enable the second hand sensor
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        // Set up recoil
        playerSettings.getWeaponsSettings().setKickBack(true);
        // Enable the super mode
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Add settings by team
        map.put(TeamTagger.RED, playerSettings);

        // Set points for hits in the zone of the target
        HashMap<DamageZone, Integer> mapPoints = new HashMap<>();
        // HEAD scores 0 and the other five zones score 1.
        mapPoints.put(DamageZone.HEAD, 0);
        mapPoints.put(DamageZone.BODY_FRONT, 1);
        mapPoints.put(DamageZone.BODY_BACK, 1);
        mapPoints.put(DamageZone.LEFT_ARM, 1);
        mapPoints.put(DamageZone.RIGHT_ARM, 1);
        mapPoints.put(DamageZone.TAGGER, 1);
        gameScript.setPointsForHit(mapPoints);

        // Installing points for events in the game
        gameScript.setPointsForVictory(0);
        // Frag gives 1, and flag capture and delivery give 10 each.
        gameScript.setPointsForFrag(1);
        gameScript.setPointsForCapture(0);
        gameScript.setPointsForDeath(0);
        gameScript.setPointsForCaptureFlag(10);
        gameScript.setPointsForDeliveredFlag(10);
        gameScript.setPointsForBombHit(0);
        gameScript.setPointsForShot(0);
        gameScript.setPointsForFriendHit(0);
        gameScript.setPointsForReceivedHit(0);
        gameScript.setPointsForCpHit(0);
        gameScript.setPointsForSiriusHit(0);
        gameScript.setPointsForMsHit(0);

        // General player settings
        playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Set magazine capacity
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        // playerSettings was reassigned to a new default result above, so the RED map entry keeps
        // the earlier object. This second object gets the same weapon, health and super-mode
        // values and becomes the general settings.
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        // Set auto reload
        playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        // Set up the strength of infrared
        playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        // Set the auto-respawn
        playerSettings.getHealth().setAutoRespawn(5);
        // Set friendly fire
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        // Disable the second weapon
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        // Enable the second hand sensor
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        // Set up recoil
        playerSettings.getWeaponsSettings().setKickBack(true);
        // Enable the super mode
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Add game properties
        gameScript.setGeneralSettings(playerSettings);

        // Add the game settings for teams
        gameScript.setTeamsSettingsMap(map);

        // Description
        gameScript.setGameScriptName("118Warm-up");
        // 118Warm-up is also the name getDefaultScriptName returns for INDOOR, so the two must
        // stay equal.
        gameScript.setNameId(R.string.script_title_warm_up);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(IWarmUpScript.PREDEFINED_SCRIPT_TYPE);
        gameScript.setGameFinishConditions(new ArrayList<>());

        // Tips
        gameScript.setEquipmentType(IWarmUpScript.EQUIPMENT_TYPE);
        gameScript.setDifficultType(IWarmUpScript.DIFFICULT_TYPE);

        // Icon
        gameScript.setIconId(resources.getResourceEntryName(R.drawable.ic_warmup_script));

        // Description resource
        gameScript.setDescriptionId(resources.getResourceEntryName(R.string.warm_up_script_description));

        // Name resource
        gameScript.setNameResource(resources.getResourceEntryName(R.string.script_title_warm_up));

        return gameScript;
    }

    /**
     * Builds scenario 301Warm-up, the outdoor warm-up. It has a lighter setup than the indoor one
     * and does not set IR, friendly fire or super mode.
     */
    public GameScript getWarmUpScriptOutDoor() {

        GameScript gameScript = new GameScript();

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
        // Red and blue share one object with magazine capacity 100, auto-reload on both weapons
        // and auto-respawn 5.
        map = new HashMap<>();
        PlayerSettings playerSettings;
        playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Set magazine capacity
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        // Set auto reload
        playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        // Set the auto-respawn
        playerSettings.getHealth().setAutoRespawn(5);

        // Add two settings, by team
        map.put(TeamTagger.BLUE, playerSettings);
        map.put(TeamTagger.RED, playerSettings);

        // Set points for hits in the zone of the target
        HashMap<DamageZone, Integer> mapPoints = new HashMap<>();
        // HEAD 0 and the other zones 1. Frag 1, flag capture 10 and flag delivery 10.
        mapPoints.put(DamageZone.HEAD, 0);
        mapPoints.put(DamageZone.BODY_FRONT, 1);
        mapPoints.put(DamageZone.BODY_BACK, 1);
        mapPoints.put(DamageZone.LEFT_ARM, 1);
        mapPoints.put(DamageZone.RIGHT_ARM, 1);
        mapPoints.put(DamageZone.TAGGER, 1);
        gameScript.setPointsForHit(mapPoints);

        // Installing points for events in the game
        gameScript.setPointsForVictory(0);
        gameScript.setPointsForFrag(1);
        gameScript.setPointsForCapture(0);
        gameScript.setPointsForDeath(0);
        gameScript.setPointsForCaptureFlag(10);
        gameScript.setPointsForDeliveredFlag(10);
        gameScript.setPointsForBombHit(0);
        gameScript.setPointsForShot(0);
        gameScript.setPointsForFriendHit(0);
        gameScript.setPointsForReceivedHit(0);
        gameScript.setPointsForCpHit(0);
        gameScript.setPointsForSiriusHit(0);
        gameScript.setPointsForMsHit(0);

        // Add game properties
        gameScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());

        // Add the game settings for teams
        gameScript.setTeamsSettingsMap(map);

        // Description
        gameScript.setGameScriptName("301Warm-up");
        // The name carries the prefix 301, outside the 1xx series of the other warm-up.
        gameScript.setNameId(R.string.script_title_warm_up_out_door);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(IWarmUpScriptOutDoor.PREDEFINED_SCRIPT_TYPE);
        gameScript.setGameFinishConditions(new ArrayList<>());

        // Tips
        gameScript.setEquipmentType(IWarmUpScriptOutDoor.EQUIPMENT_TYPE);
        gameScript.setDifficultType(IWarmUpScriptOutDoor.DIFFICULT_TYPE);

        // Icon
        gameScript.setIconId(resources.getResourceEntryName(R.drawable.ic_warmup_script));

        // Description resource
        gameScript.setDescriptionId(resources.getResourceEntryName(R.string.warm_up_script_description));

        // Name resource
        gameScript.setNameResource(resources.getResourceEntryName(R.string.script_title_warm_up_out_door));

        return gameScript;
    }

    /**
     * Builds scenario 119Deathmatch: finite magazines, frag-only scoring, two MiniMS and two MS
     * arsenals, and no finish condition.
     */
    public GameScript getDeathmatchScript() {

        GameScript gameScript = new GameScript();

        // Set general game settings
        gameScript.setGeneralSettings(true);
        // Healing run 0 HP per step and non-aggression control on, as in the indoor warm-up;
        // percentage sensitivity is not set here.
        gameScript.getHealingRun().setHpPerStep(0);
        gameScript.setNotAggressionControl(true);

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
        // The team object gets magazine capacity 30, 7 magazines and finite magazines on both
        // weapons, plus friendly fire, IR 70 and super mode. Red and blue share it.
        map = new HashMap<>();
        PlayerSettings playerSettings;
        playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Set magazine capacity
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);
        // Set the number of magazines
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(7);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(7);
        // Disable infinite magazines
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        // Set friendly fire
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        // Set up the strength of infrared
        playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        // Disable the second weapon
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        // Enable the second hand sensor
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        // Set up recoil
        playerSettings.getWeaponsSettings().setKickBack(true);
        // Enable the super mode
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Add two settings, by team
        map.put(TeamTagger.BLUE, playerSettings);
        map.put(TeamTagger.RED, playerSettings);

        // Set points for hits in the zone of the target
        HashMap<DamageZone, Integer> mapPoints = new HashMap<>();
        // Every zone scores 0; a frag gives 1.
        mapPoints.put(DamageZone.HEAD, 0);
        mapPoints.put(DamageZone.BODY_FRONT, 0);
        mapPoints.put(DamageZone.BODY_BACK, 0);
        mapPoints.put(DamageZone.LEFT_ARM, 0);
        mapPoints.put(DamageZone.RIGHT_ARM, 0);
        mapPoints.put(DamageZone.TAGGER, 0);
        gameScript.setPointsForHit(mapPoints);

        // Installing points for events in the game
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

        // General player settings
        playerSettings = IDeathmatchScript.PLAYER_SETTINGS;
        // Set friendly fire
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        // Only friendly fire, the disabled second weapon, the sensor, kickback and super mode are
        // set on the IDeathmatchScript constant. Its magazine values are left as they are.
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        // Disable the second weapon
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        // Enable the second hand sensor
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        // Set up recoil
        playerSettings.getWeaponsSettings().setKickBack(true);
        // Enable the super mode
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Set the player settings
        gameScript.setGeneralSettings(playerSettings);

        // Add the game settings for teams
        gameScript.setTeamsSettingsMap(map);

        // Description
        gameScript.setGameScriptName("119Deathmatch");
        // The scenario name is 119Deathmatch.
        gameScript.setNameId(R.string.script_title_deathmatch);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(IDeathmatchScript.PREDEFINED_SCRIPT_TYPE);

        // Set the settings of the mini Multi Station
        MiniMSSettings settings = new MiniMSSettings.Builder()
                .setTargetTeam(IDeathmatchScript.TEAM_UP_ARSENAL_FIRST)
                .setMode(IDeathmatchScript.MODE_ARSENAL_FIRST)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(IDeathmatchScript.ARSENAL_MODE_ARSENAL_FIRST)
                .setMagazineAddNumber(1)
                .build();

        // Initialize the mini MS arsenal No. 1

        MiniMS arsenal1;
        // Arsenal 1, id 1, uses the FIRST team, mode and ammo-mode constants of IDeathmatchScript.
        // It has IR 25, health 100, inactivity 30, interval 5 and adds one magazine.
        arsenal1 = new MiniMS(-1);
        arsenal1.setId(1);

        // Immediately activate the arsenal
        arsenal1.setChosenInGame(true);

        arsenal1.setSettings(settings);

        // Set the settings of the mini Multi Station
        settings = new MiniMSSettings.Builder()
                .setTargetTeam(IDeathmatchScript.TEAM_UP_ARSENAL_SECOND)
                .setMode(IDeathmatchScript.MODE_ARSENAL_SECOND)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(IDeathmatchScript.ARSENAL_MODE_ARSENAL_SECOND)
                .setMagazineAddNumber(1)
                .build();

        // Initialize the mini MS arsenal No. 2

        MiniMS arsenal2;
        // Arsenal 2, id 2, has the same numbers with the SECOND constants.
        arsenal2 = new MiniMS(-1);
        arsenal2.setId(2);

        // Immediately activate the arsenal
        arsenal2.setChosenInGame(true);

        arsenal2.setSettings(settings);

        // Set the settings of the Multi Station
        MSSettings msSettings = new MSSettings.Builder()
                .setTargetTeam(IDeathmatchScript.TEAM_UP_ARSENAL_FIRST_MS)
                .setMode(IDeathmatchScript.MODE_ARSENAL_FIRST_MS)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(IDeathmatchScript.ARSENAL_MODE_ARSENAL_FIRST_MS)
                .setMagazineAddNumber(1)
                .build();

        // Initialize the MS arsenal

        MS ms;
        // First MS arsenal, id 1, uses the *_FIRST_MS constants and the same numbers as the MiniMS
        // arsenals.
        ms = new MS(-1);
        ms.setId(1);

        // Immediately activate the arsenal
        ms.setChosenInGame(true);

        ms.setSettings(msSettings);

        // Set the settings of the Multi Station
        msSettings = new MSSettings.Builder()
                .setTargetTeam(IDeathmatchScript.TEAM_UP_ARSENAL_SECOND_MS)
                .setMode(IDeathmatchScript.MODE_ARSENAL_SECOND_MS)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(IDeathmatchScript.ARSENAL_MODE_ARSENAL_SECOND_MS)
                .setMagazineAddNumber(1)
                .build();

        // Initialize the MS arsenal

        MS ms1;
        // Second MS arsenal, id 2, uses the *_SECOND_MS constants.
        ms1 = new MS(-1);
        ms1.setId(2);

        // Immediately activate the arsenal
        ms1.setChosenInGame(true);

        ms1.setSettings(msSettings);

        // Add all additional devices to the game script
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // Order of the devices: two MiniMS, then two MS. Ids restart at 1 for the MS devices.
        additionalDevices.add(arsenal1);
        additionalDevices.add(arsenal2);
        additionalDevices.add(ms);
        additionalDevices.add(ms1);

        // Set the list of additional devices
        gameScript.setAdditionalDevices(additionalDevices);

        // Conditions for finishing the game
        gameScript.setGameFinishConditions(new ArrayList<>());

        // Tips
        gameScript.setEquipmentType(IDeathmatchScript.EQUIPMENT_TYPE);
        gameScript.setDifficultType(IDeathmatchScript.DIFFICULT_TYPE);

        // Icon
        gameScript.setIconId(resources.getResourceEntryName(R.drawable.ic_deathmatch_script));

        // Description resource
        gameScript.setDescriptionId(resources.getResourceEntryName(R.string.deathmatch_script_description));

        // Name resource
        gameScript.setNameResource(resources.getResourceEntryName(R.string.script_title_deathmatch));

        return gameScript;
    }




    /**
     * The "Arena King" mode. All players are on the same team (blue) with friendly fire
     * enabled. Four Mini-MS stations in random mode are deployed. The game ends when one
     * player is left standing.
     *
     * @return "Arena King" mode.
     */
    public GameScript getArenaKingScript() {
        GameScript arenaKing = new GameScript();

        // General-settings flag on. Healing run 1 HP per step; every other factory here that sets
        // it uses 0.
        arenaKing.setGeneralSettings(true);
        arenaKing.getHealingRun().setHpPerStep(1);

        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        // Final weapon state after this sequence: infinite magazines, because the later true
        // replaces the earlier false, capacity 20, 20 magazines, no auto-reload, damage 6 and
        // friendly fire. Weapon 1 is disabled, and overheating comes after 10 shots with cooldown
        // 3.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(20);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(20);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(20);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(20);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(6);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(6);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getWeaponsSettings().setChangeShootMode(true);
        playerSettings.getWeaponsSettings().setOverheatCooldownTime(3);
        playerSettings.getWeaponsSettings().setShotsTillOverheat(10);
        playerSettings.getWeaponsSettings().setChangeShootMode(true);

        // The team map holds only BLUE.
        teamsSettings.put(TeamTagger.BLUE, playerSettings);
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // Every zone and every event scores 0, so the game is decided only by the OneManStanding
        // condition.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);

        arenaKing.setPointsForHit(pointsForHit);
        arenaKing.setPointsForVictory(0);
        arenaKing.setPointsForFrag(0);
        arenaKing.setPointsForCapture(0);
        arenaKing.setPointsForDeath(0);
        arenaKing.setPointsForCaptureFlag(0);
        arenaKing.setPointsForDeliveredFlag(0);
        arenaKing.setPointsForBombHit(0);
        arenaKing.setPointsForShot(0);
        arenaKing.setPointsForFriendHit(0);
        arenaKing.setPointsForReceivedHit(0);
        arenaKing.setPointsForCpHit(0);
        arenaKing.setPointsForSiriusHit(0);
        arenaKing.setPointsForMsHit(0);

        // IArenaKingScript.PLAYER_SETTINGS receives, line for line, the same values as the team
        // object above and becomes the general settings.
        PlayerSettings arenaKingPlayerSettings = IArenaKingScript.PLAYER_SETTINGS;
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(20);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(20);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(20);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(20);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(6);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(6);
        arenaKingPlayerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        arenaKingPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        arenaKingPlayerSettings.getWeaponsSettings().setKickBack(true);
        arenaKingPlayerSettings.getWeaponsSettings().setChangeShootMode(true);
        arenaKingPlayerSettings.getWeaponsSettings().setOverheatCooldownTime(3);
        arenaKingPlayerSettings.getWeaponsSettings().setShotsTillOverheat(10);
        arenaKingPlayerSettings.getWeaponsSettings().setChangeShootMode(true);

        arenaKing.setGeneralSettings(arenaKingPlayerSettings);
        arenaKing.setTeamsSettingsMap(teamsSettings);

        ArrayList<BaseAdditionalDevice> addDevices = new ArrayList<>();

        // Four MiniMS stations get four separately built but identical settings objects: RANDOM
        // mode, all teams, IR 25, health 100, 9 lives, inactivity 30, interval 5, radiation 9, and
        // one magazine added per action.
        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);

        MiniMSSettings miniMSSettings1 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.RANDOM)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(9)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        MiniMSSettings miniMSSettings2 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.RANDOM)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(9)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        MiniMSSettings miniMSSettings3 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.RANDOM)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(9)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        MiniMSSettings miniMSSettings4 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.RANDOM)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(9)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        // Ids 1 to 4 follow the order of construction.
        miniMS1.setId(1);
        miniMS1.setChosenInGame(true);
        miniMS1.setSettings(miniMSSettings1);
        miniMS2.setId(2);
        miniMS2.setChosenInGame(true);
        miniMS2.setSettings(miniMSSettings2);
        miniMS3.setId(3);
        miniMS3.setChosenInGame(true);
        miniMS3.setSettings(miniMSSettings3);
        miniMS4.setId(4);
        miniMS4.setChosenInGame(true);
        miniMS4.setSettings(miniMSSettings4);

        addDevices.add(miniMS1);
        addDevices.add(miniMS2);
        addDevices.add(miniMS3);
        addDevices.add(miniMS4);
        arenaKing.setAdditionalDevices(addDevices);

        // Game name set to the internal name.
        arenaKing.setGameScriptName("120ArenaKing");
        // Name resource identifier set.
        arenaKing.setNameId(R.string.script_title_arena_king);

        arenaKing.setPredefined(true);

        // Predefined script type set to the ArenaKing type.
        arenaKing.setPredefinedScriptType(IArenaKingScript.PREDEFINED_SCRIPT_TYPE);

        // Setting the game end conditions.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // OneManStanding is the only finish condition.
        gameFinishConditions.add(new OneManStanding());

        arenaKing.setGameFinishConditions(gameFinishConditions);

        // Setting the equipment type.
        arenaKing.setEquipmentType(IArenaKingScript.EQUIPMENT_TYPE);

        // Game difficulty type set.
        arenaKing.setDifficultType(IArenaKingScript.DIFFICULT_TYPE);

        // Game icon identifier set.
        arenaKing.setIconId(resources.getResourceEntryName(R.drawable.ic_arenaking_script));

        // Description resource identifier set.
        arenaKing.setDescriptionId(resources.getResourceEntryName(
                R.string.arena_king_script_description));

        // Name resource identifier set.
        arenaKing.setNameResource(resources.getResourceEntryName(R.string.script_title_arena_king));

        return arenaKing;
    }

    /**
     * The "Exploration" mode. All players are on one team (green) with large magazines,
     * 999 lives, auto respawn and super mode enabled. Each hit on a CP, Sirius or MS
     * scores one point. Eight Mini-MS in bonus mode and two MS in base mode are deployed.
     * The game has no finish conditions.
     *
     * @return "Exploration" mode.
     */
    public GameScript getExplorationScript() {
        GameScript exploration = new GameScript();

        exploration.setGeneralSettings(true);
        // Healing run 0 HP per step.
        exploration.getHealingRun().setHpPerStep(0);

        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        playerSettings.getHealth().setAutoRespawn(5);
        playerSettings.getHealth().setLivesNumber(999);

        // Only GREEN is in the team map.
        teamsSettings.put(TeamTagger.GREEN, playerSettings);
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);

        exploration.setPointsForHit(pointsForHit);
        exploration.setPointsForVictory(0);
        exploration.setPointsForFrag(0);
        exploration.setPointsForCapture(0);
        exploration.setPointsForDeath(0);
        exploration.setPointsForCaptureFlag(0);
        exploration.setPointsForDeliveredFlag(0);
        exploration.setPointsForBombHit(0);
        exploration.setPointsForShot(0);
        exploration.setPointsForFriendHit(0);
        exploration.setPointsForReceivedHit(0);
        exploration.setPointsForCpHit(1);
        exploration.setPointsForSiriusHit(1);
        exploration.setPointsForMsHit(1);

        // IExplorationScript.PLAYER_SETTINGS gets the same values as the green team object and
        // becomes the general settings.
        PlayerSettings explorationPlayerSettings = IExplorationScript.PLAYER_SETTINGS;
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        explorationPlayerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        explorationPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        explorationPlayerSettings.getWeaponsSettings().setKickBack(true);
        explorationPlayerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        explorationPlayerSettings.getHealth().setAutoRespawn(5);
        explorationPlayerSettings.getHealth().setLivesNumber(999);

        exploration.setGeneralSettings(explorationPlayerSettings);

        ArrayList<BaseAdditionalDevice> addDevices = new ArrayList<>();

        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);
        MiniMS miniMS5 = new MiniMS(-1);
        MiniMS miniMS6 = new MiniMS(-1);
        MiniMS miniMS7 = new MiniMS(-1);
        MiniMS miniMS8 = new MiniMS(-1);
        MS MS1 = new MS(-1);
        MS MS2 = new MS(-1);

        // Each bonus MiniMS sets only all teams, BONUS mode, IR strength 0, device health 1 and
        // inactivity 30. No lives, ammo or interval values are set.
        MiniMSSettings miniMSSettings1 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings2 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings3 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings4 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings5 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings6 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings7 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        MiniMSSettings miniMSSettings8 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.BONUS)
                .setIRstrength(0)
                .setAddDevHealth(1)
                .setInactivityTime(30)
                .build();
        // The two MS bases target YELLOW with IR 0, health 3, interval 0, radiation 1, inactivity
        // 60 and radiation mode DISABLED.
        MSSettings MSSettings1 = new MSSettings.Builder()
                .setMode(MSMode.BASE)
                .setIRstrength(0)
                .setTargetTeam(TeamUP.YELLOW)
                .setAddDevHealth(3)
                .setIntervalBetweenActions(0)
                .setDamageRadiation(1)
                .setInactivityTime(60)
                .setRadiationMode(MSRadiationMode.DISABLED)
                .build();
        MSSettings MSSettings2 = new MSSettings.Builder()
                .setMode(MSMode.BASE)
                .setIRstrength(0)
                .setTargetTeam(TeamUP.YELLOW)
                .setAddDevHealth(3)
                .setIntervalBetweenActions(0)
                .setDamageRadiation(1)
                .setInactivityTime(60)
                .setRadiationMode(MSRadiationMode.DISABLED)
                .build();
        // MiniMS ids run from 1 to 8 in construction order.
        miniMS1.setId(1);
        miniMS1.setChosenInGame(true);
        miniMS1.setSettings(miniMSSettings1);
        miniMS2.setId(2);
        miniMS2.setChosenInGame(true);
        miniMS2.setSettings(miniMSSettings2);
        miniMS3.setId(3);
        miniMS3.setChosenInGame(true);
        miniMS3.setSettings(miniMSSettings3);
        miniMS4.setId(4);
        miniMS4.setChosenInGame(true);
        miniMS4.setSettings(miniMSSettings4);
        miniMS5.setId(5);
        miniMS5.setChosenInGame(true);
        miniMS5.setSettings(miniMSSettings5);
        miniMS6.setId(6);
        miniMS6.setChosenInGame(true);
        miniMS6.setSettings(miniMSSettings6);
        miniMS7.setId(7);
        miniMS7.setChosenInGame(true);
        miniMS7.setSettings(miniMSSettings7);
        miniMS8.setId(8);
        miniMS8.setChosenInGame(true);
        miniMS8.setSettings(miniMSSettings8);
        // The MS ids restart at 1 and 2 after the MiniMS ids 1 to 8.
        MS1.setId(1);
        MS1.setChosenInGame(true);
        MS1.setSettings(MSSettings1);
        MS2.setId(2);
        MS2.setChosenInGame(true);
        MS2.setSettings(MSSettings2);

        addDevices.add(miniMS1);
        addDevices.add(miniMS2);
        addDevices.add(miniMS3);
        addDevices.add(miniMS4);
        addDevices.add(miniMS5);
        addDevices.add(miniMS6);
        addDevices.add(miniMS7);
        addDevices.add(miniMS8);
        addDevices.add(MS1);
        addDevices.add(MS2);
        exploration.setAdditionalDevices(addDevices);
        exploration.setTeamsSettingsMap(teamsSettings);

        // Game name set to the internal name.
        exploration.setGameScriptName("121Exploration");
        // Name resource identifier set.
        exploration.setNameId(R.string.script_title_exploration);

        exploration.setPredefined(true);

        // Predefined script type set to the Exploration type.
        exploration.setPredefinedScriptType(IExplorationScript.PREDEFINED_SCRIPT_TYPE);

        // Setting the game end conditions.
        exploration.setGameFinishConditions(new ArrayList<>());

        // Setting the equipment type.
        exploration.setEquipmentType(IExplorationScript.EQUIPMENT_TYPE);

        // Game difficulty type set.
        exploration.setDifficultType(IExplorationScript.DIFFICULT_TYPE);

        // Game icon identifier set.
        exploration.setIconId(resources.getResourceEntryName(R.drawable.ic_exploration_script));

        // Description resource identifier set.
        exploration.setDescriptionId(resources.getResourceEntryName(
                R.string.exploration_script_description));

        // Name resource identifier set.
        exploration.setNameResource(resources.getResourceEntryName(
                R.string.script_title_exploration));

        return exploration;
    }




            /**
             * Builds scenario 122VirusElimination: one GREEN team with a TOMMY_GUN_TYPE primary
             * weapon dealing 0 damage, points only for Sirius and MS hits, eight bonus MiniMS, two
             * base MS, and no finish condition.
             */
            public GameScript getVirusEliminationScript(){
                GameScript gs = new GameScript();
        
                gs.setGeneralSettings(true);
                gs.getHealingRun().setHpPerStep(0);
        
                HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
                PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        
                //KIT SETTINGS, @playerSettings
                playerSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
                // Both weapons deal 0 damage. Magazine capacity 100 is set, then set again to the
                // same value further down.
                playerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(0);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(0);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100); //bullets in magasine
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().setSecondHandSensor(true);
                playerSettings.getWeaponsSettings().setKickBack(true);
                playerSettings.getWeaponsSettings().setChangeShootMode(true);
                playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                // The team object gets shock 5, auto-respawn 5 and invulnerability 50. The general
                // object below sets shock 50 instead.
                playerSettings.getHealth().setShockTime(5);
                playerSettings.getHealth().setAutoRespawn(5);
                playerSettings.getHealth().setInvulnerabilityTime(50);
        
                // Only GREEN is in the team map.
                teamSettings.put(TeamTagger.GREEN, playerSettings);
        
                //POINTS for hits in ZONES
                HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
                pointsForHit.put(DamageZone.HEAD, 0);
                pointsForHit.put(DamageZone.BODY_FRONT, 0);
                pointsForHit.put(DamageZone.BODY_BACK, 0);
                pointsForHit.put(DamageZone.LEFT_ARM, 0);
                pointsForHit.put(DamageZone.RIGHT_ARM, 0);
                pointsForHit.put(DamageZone.TAGGER, 0);
                gs.setPointsForHit(pointsForHit);
        
                gs.setPointsForVictory(0);
                gs.setPointsForFrag(0);
                gs.setPointsForCapture(0);
                gs.setPointsForDeath(0);
                gs.setPointsForCaptureFlag(0);
                gs.setPointsForDeliveredFlag(0);
                gs.setPointsForBombHit(0);
        
                gs.setPointsForShot(0);
                gs.setPointsForFriendHit(0);
                gs.setPointsForReceivedHit(0);
                gs.setPointsForCpHit(0);
                //points for interaction with other devices:
                gs.setPointsForSiriusHit(1);
                gs.setPointsForMsHit(1);
        
                // generalSettings and IVirusEliminationScript.PLAYER_SETTINGS are the same object,
                // so passing the constant to setGeneralSettings passes the object edited here.
                PlayerSettings generalSettings = IVirusEliminationScript.PLAYER_SETTINGS;
                generalSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setDamage(0);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setDamage(0);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().setSecondHandSensor(true);
                generalSettings.getWeaponsSettings().setKickBack(true);
                generalSettings.getWeaponsSettings().setChangeShootMode(true);
                generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                generalSettings.getHealth().setShockTime(50);
                generalSettings.getHealth().setAutoRespawn(5);
                generalSettings.getHealth().setInvulnerabilityTime(50);
                gs.setGeneralSettings(IVirusEliminationScript.PLAYER_SETTINGS);
        
                ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();
                // Each MiniMS is built, numbered and configured on these paired lines: ids 1 to 8,
                // BONUS mode, all teams, IR 0, health 1, inactivity 30.
                MiniMS mm1 = new MiniMS(-1); MiniMSSettings mmSett1 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm1.setId(1); mm1.setChosenInGame(true); mm1.setSettings(mmSett1);
                MiniMS mm2 = new MiniMS(-1); MiniMSSettings mmSett2 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm2.setId(2); mm2.setChosenInGame(true); mm2.setSettings(mmSett2);
                MiniMS mm3 = new MiniMS(-1); MiniMSSettings mmSett3 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm3.setId(3); mm3.setChosenInGame(true); mm3.setSettings(mmSett3);
                MiniMS mm4 = new MiniMS(-1); MiniMSSettings mmSett4 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm4.setId(4); mm4.setChosenInGame(true); mm4.setSettings(mmSett4);
                MiniMS mm5 = new MiniMS(-1); MiniMSSettings mmSett5 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm5.setId(5); mm5.setChosenInGame(true); mm5.setSettings(mmSett5);
                MiniMS mm6 = new MiniMS(-1); MiniMSSettings mmSett6 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm6.setId(6); mm6.setChosenInGame(true); mm6.setSettings(mmSett6);
                MiniMS mm7 = new MiniMS(-1); MiniMSSettings mmSett7 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm7.setId(7); mm7.setChosenInGame(true); mm7.setSettings(mmSett7);
                MiniMS mm8 = new MiniMS(-1); MiniMSSettings mmSett8 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm8.setId(8); mm8.setChosenInGame(true); mm8.setSettings(mmSett8);
                // The two MS bases here use IR 25, health 10, interval 5, radiation 9 and
                // inactivity 60, and set no radiation mode.
                MS ms1 = new MS(-1); MSSettings msSettings1 = new MSSettings.Builder().setMode(MSMode.BASE)
                                                                                               .setIRstrength(25).setTargetTeam(TeamUP.YELLOW)
                                                                                               .setAddDevHealth(10).setIntervalBetweenActions(5)
                                                                                               .setDamageRadiation(9).setInactivityTime(60)
                                                                                               .build();
                ms1.setId(1); ms1.setChosenInGame(true); ms1.setSettings(msSettings1);
                MS ms2 = new MS(-1); MSSettings msSettings2 = new MSSettings.Builder().setMode(MSMode.BASE)
                                                                                               .setIRstrength(25).setTargetTeam(TeamUP.YELLOW)
                                                                                               .setAddDevHealth(10).setIntervalBetweenActions(5)
                                                                                               .setDamageRadiation(9).setInactivityTime(60)
                                                                                               .build();
                ms2.setId(2); ms2.setChosenInGame(true); ms2.setSettings(msSettings2);
                additionalDevices.add(mm1); additionalDevices.add(mm2); additionalDevices.add(mm3); additionalDevices.add(mm4);
                additionalDevices.add(mm5); additionalDevices.add(mm6); additionalDevices.add(mm7); additionalDevices.add(mm8);
                additionalDevices.add(ms1); additionalDevices.add(ms2);
                gs.setAdditionalDevices(additionalDevices);
        
                gs.setTeamsSettingsMap(teamSettings);
        
                // The scenario name is 122VirusElimination.
                gs.setGameScriptName("122VirusElimination");
                gs.setNameId(R.string.script_title_virus_elimination);
                gs.setPredefined(true);
                gs.setPredefinedScriptType(IVirusEliminationScript.PREDEFINED_SCRIPT_TYPE);
                //script #virusElimination hasn't conditions of ending game
                gs.setGameFinishConditions(new ArrayList<>());
        
                gs.setEquipmentType(IVirusEliminationScript.EQUIPMENT_TYPE);
                gs.setDifficultType(IVirusEliminationScript.DIFFICULT_TYPE);
                gs.setIconId(resources.getResourceEntryName(R.drawable.ic_virus_elimination_script));
                gs.setDescriptionId(resources.getResourceEntryName(R.string.virus_elimination_script_description));
                gs.setNameResource(resources.getResourceEntryName(R.string.script_title_virus_elimination));
        
                return gs;
            }
        
            /**
             * Builds scenario 123Encounter: red and blue share one object, frags score 2 and body
             * hits 1. There are no devices and no finish condition.
             */
            public GameScript getEncounterScript() {
                GameScript gs = new GameScript();
        
                gs.setGeneralSettings(true);
                gs.getHealingRun().setHpPerStep(0);
        
                HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
                // Shared team object: magazine capacity 30, 100 magazines, IR 70, weapon 1 off,
                // auto-respawn 5, kickback, sensor and super mode.
                PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        
                //KIT SETTINGS:
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30); //bullets in magazine
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                playerSettings.getHealth().setAutoRespawn(5);
                playerSettings.getWeaponsSettings().setKickBack(true);
                playerSettings.getWeaponsSettings().setSecondHandSensor(true);
                playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        
                teamSettings.put(TeamTagger.BLUE, playerSettings);
                teamSettings.put(TeamTagger.RED, playerSettings);
        
                //POINTS for hits in ZONES
                HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
                // HEAD scores 0 and the other zones 1; a frag gives 2.
                pointsForHit.put(DamageZone.HEAD, 0);
                pointsForHit.put(DamageZone.BODY_FRONT, 1);
                pointsForHit.put(DamageZone.BODY_BACK, 1);
                pointsForHit.put(DamageZone.LEFT_ARM, 1);
                pointsForHit.put(DamageZone.RIGHT_ARM, 1);
                pointsForHit.put(DamageZone.TAGGER, 1);
                gs.setPointsForHit(pointsForHit);
        
                gs.setPointsForVictory(0);
                gs.setPointsForFrag(2);
                gs.setPointsForCapture(0);
                gs.setPointsForDeath(0);
                gs.setPointsForCaptureFlag(0);
                gs.setPointsForDeliveredFlag(0);
                gs.setPointsForBombHit(0);
        
                gs.setPointsForShot(0);
                gs.setPointsForFriendHit(0);
                gs.setPointsForReceivedHit(0);
                gs.setPointsForCpHit(0);
                //points for interaction with other devices:
                gs.setPointsForSiriusHit(0);
                gs.setPointsForMsHit(0);
        
                // IEncounterScript.PLAYER_SETTINGS gets the same values and becomes the general
                // settings.
                PlayerSettings generalSettings = IEncounterScript.PLAYER_SETTINGS;
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30); //bullets in magazine
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                generalSettings.getHealth().setAutoRespawn(5);
                generalSettings.getWeaponsSettings().setKickBack(true);
                generalSettings.getWeaponsSettings().setSecondHandSensor(true);
                generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                gs.setGeneralSettings(generalSettings);
        
                gs.setTeamsSettingsMap(teamSettings);
                gs.setGameScriptName("123Encounter");
        
                gs.setNameId(R.string.script_title_encounter);
        
                gs.setPredefined(true);
                gs.setPredefinedScriptType(IEncounterScript.PREDEFINED_SCRIPT_TYPE);
        
                // The finish-condition list is empty.
                gs.setGameFinishConditions(new ArrayList<>());
        
                gs.setEquipmentType(IEncounterScript.EQUIPMENT_TYPE);
                gs.setDifficultType(IEncounterScript.DIFFICULT_TYPE);
                gs.setIconId(resources.getResourceEntryName(R.drawable.ic_encounter_script));
                gs.setDescriptionId(resources.getResourceEntryName(R.string.encounter_script_description));
                gs.setNameResource(resources.getResourceEntryName(R.string.script_title_encounter));
        
                return gs;
            }



    /**
     * Builds scenario 124TeamDeathmatch: red and blue share an object with ULT_DAMAGE super mode,
     * and ten ammo stations (eight MiniMS, two MS) are added.
     */
    public GameScript getTeamDeathmatchScript() {
        GameScript result = new GameScript();
        result.setGeneralSettings(true);
        result.getHealingRun().setHpPerStep(0);
        HashMap<TeamTagger, PlayerSettings> teamPlayerSettingsHashMap = new HashMap<>();

        // Team object: finite magazines, capacity 30, only 3 magazines, auto-respawn 5, IR 70 and
        // weapon 1 off.
        PlayerSettings blueTeamPlayerSettings = PlayerSettings.getDefaultPlayerSettings();
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(30);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(30);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(3);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(3);
        blueTeamPlayerSettings.getHealth().setAutoRespawn(5);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(70);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(70);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        blueTeamPlayerSettings.getWeaponsSettings().setKickBack(true);
        blueTeamPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        blueTeamPlayerSettings.getWeaponsSettings().setChangeShootMode(true);
        blueTeamPlayerSettings.getSuperMode().setType(SuperModeType.ULT_DAMAGE);

        blueTeamPlayerSettings.getSuperMode().setType(SuperModeType.ULT_DAMAGE);
        // Cooldown, activity time and time-to-activate are copied from the ULT_DAMAGE enum's own
        // getters. Changing those values in the enum therefore changes this scenario.
        blueTeamPlayerSettings.getSuperMode().setCooldown(SuperModeType.ULT_DAMAGE.getCooldown());
        blueTeamPlayerSettings.getSuperMode().setActivityTime(SuperModeType.ULT_DAMAGE.getActivityTime());
        blueTeamPlayerSettings.getSuperMode().setTimeToActivate(SuperModeType.ULT_DAMAGE.getTimeToActivate());

        teamPlayerSettingsHashMap.put(TeamTagger.BLUE, blueTeamPlayerSettings);

        // redTeamPlayerSettings is an alias, so both map keys hold the blue object.
        PlayerSettings redTeamPlayerSettings = blueTeamPlayerSettings;
        teamPlayerSettingsHashMap.put(TeamTagger.RED, redTeamPlayerSettings);



        HashMap<DamageZone, Integer> damageZoneHitsPoints = new HashMap<>();
        // Every zone scores 0; a frag gives 2.
        damageZoneHitsPoints.put(DamageZone.HEAD, 0);
        damageZoneHitsPoints.put(DamageZone.BODY_FRONT, 0);
        damageZoneHitsPoints.put(DamageZone.BODY_BACK, 0);
        damageZoneHitsPoints.put(DamageZone.LEFT_ARM, 0);
        damageZoneHitsPoints.put(DamageZone.RIGHT_ARM, 0);
        damageZoneHitsPoints.put(DamageZone.TAGGER, 0);
        result.setPointsForHit(damageZoneHitsPoints);

        result.setPointsForVictory(0);
        result.setPointsForFrag(2);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);

        result.setPointsForShot(0);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);


        // ITeamDeathmatchScript.PLAYER_SETTINGS gets the same weapon, health and super-mode values
        // and becomes the general settings.
        PlayerSettings generalPlayerSettings = ITeamDeathmatchScript.PLAYER_SETTINGS;

        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(30);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(30);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(3);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(3);
        generalPlayerSettings.getHealth().setAutoRespawn(5);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(70);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(70);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        generalPlayerSettings.getWeaponsSettings().setKickBack(true);
        generalPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalPlayerSettings.getWeaponsSettings().setChangeShootMode(true);

        generalPlayerSettings.getSuperMode().setType(SuperModeType.ULT_DAMAGE);
        generalPlayerSettings.getSuperMode().setCooldown(SuperModeType.ULT_DAMAGE.getCooldown());
        generalPlayerSettings.getSuperMode().setActivityTime(SuperModeType.ULT_DAMAGE.getActivityTime());
        generalPlayerSettings.getSuperMode().setTimeToActivate(SuperModeType.ULT_DAMAGE.getTimeToActivate());

        result.setGeneralSettings(generalPlayerSettings);

        ArrayList<BaseAdditionalDevice> arrayListAdditionalDevices = new ArrayList<>();
        // Eight MiniMS ammo stations get ids 1 to 8, while their variable suffixes run from 2 to
        // 9. Each serves all teams in AMMO mode with IR 25, health 100, inactivity 30, interval 10
        // and one magazine per action.
        MiniMS miniMSSpawnSiriusStation2 = new MiniMS(-1);
        MiniMSSettings siriusSettings2 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation2.setId(1);
        miniMSSpawnSiriusStation2.setChosenInGame(true);
        miniMSSpawnSiriusStation2.setSettings(siriusSettings2);

        MiniMS miniMSSpawnSiriusStation3 = new MiniMS(-1);
        MiniMSSettings siriusSettings3 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation3.setId(2);
        miniMSSpawnSiriusStation3.setChosenInGame(true);
        miniMSSpawnSiriusStation3.setSettings(siriusSettings3);

        // The station with id 3 sets no ammo mode, unlike the other seven, so it keeps the
        // builder's value.
        MiniMS miniMSSpawnSiriusStation4 = new MiniMS(-1);
        MiniMSSettings siriusSettings4 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation4.setId(3);
        miniMSSpawnSiriusStation4.setChosenInGame(true);
        miniMSSpawnSiriusStation4.setSettings(siriusSettings4);
        MiniMS miniMSSpawnSiriusStation5 = new MiniMS(-1);
        MiniMSSettings siriusSettings5 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation5.setId(4);
        miniMSSpawnSiriusStation5.setChosenInGame(true);
        miniMSSpawnSiriusStation5.setSettings(siriusSettings5);

        MiniMS miniMSSpawnSiriusStation6 = new MiniMS(-1);
        MiniMSSettings siriusSettings6 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation6.setId(5);
        miniMSSpawnSiriusStation6.setChosenInGame(true);
        miniMSSpawnSiriusStation6.setSettings(siriusSettings6);

        MiniMS miniMSSpawnSiriusStation7 = new MiniMS(-1);
        MiniMSSettings siriusSettings7 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation7.setId(6);
        miniMSSpawnSiriusStation7.setChosenInGame(true);
        miniMSSpawnSiriusStation7.setSettings(siriusSettings7);

        MiniMS miniMSSpawnSiriusStation8 = new MiniMS(-1);
        MiniMSSettings siriusSettings8 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation8.setId(7);
        miniMSSpawnSiriusStation8.setChosenInGame(true);
        miniMSSpawnSiriusStation8.setSettings(siriusSettings8);

        MiniMS miniMSSpawnSiriusStation9 = new MiniMS(-1);
        MiniMSSettings siriusSettings9 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(10)
                .setMagazineAddNumber(1)
                .build();
        miniMSSpawnSiriusStation9.setId(8);
        miniMSSpawnSiriusStation9.setChosenInGame(true);
        miniMSSpawnSiriusStation9.setSettings(siriusSettings9);

        // Two MS ammo stations, ids 1 and 2, add one magazine per action with interval 10 and
        // volume 50.
        MS msSpawnMultiStantion1 = new MS(-1);
        MSSettings msSpawnSettings1 = new MSSettings.Builder()
                .setMode(MSMode.AMMO)
                .setIRstrength(25)
                .setTargetTeam(TeamUP.ALL)
                .setAddDevHealth(100)
                .setIntervalBetweenActions(10)
                .setInactivityTime(30)
                .setAmmoMode(MSArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .setVolume(50)
                .build();
        msSpawnMultiStantion1.setId(1);
        msSpawnMultiStantion1.setChosenInGame(true);
        msSpawnMultiStantion1.setSettings(msSpawnSettings1);
        MS msSpawnMultiStantion2 = new MS(-1);
        MSSettings msSpawnSettings2 = new MSSettings.Builder()
                .setMode(MSMode.AMMO)
                .setIRstrength(25)
                .setTargetTeam(TeamUP.ALL)
                .setAddDevHealth(100)
                .setIntervalBetweenActions(10)
                .setInactivityTime(30)
                .setAmmoMode(MSArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .setVolume(50)
                .build();
        msSpawnMultiStantion2.setId(2);
        msSpawnMultiStantion2.setChosenInGame(true);
        msSpawnMultiStantion2.setSettings(msSpawnSettings2);

        // All eight MiniMS are added first, then the two MS.
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation2);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation3);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation4);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation5);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation6);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation7);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation8);
        arrayListAdditionalDevices.add(miniMSSpawnSiriusStation9);
        arrayListAdditionalDevices.add(msSpawnMultiStantion1);
        arrayListAdditionalDevices.add(msSpawnMultiStantion2);
        result.setAdditionalDevices(arrayListAdditionalDevices);



        result.setTeamsSettingsMap(teamPlayerSettingsHashMap);


        // The scenario name is 124TeamDeathmatch; it has no finish condition.
        result.setGameScriptName("124TeamDeathmatch");
        result.setNameId(R.string.script_title_team_deathmatch);
        result.setPredefined(true);
        result.setPredefinedScriptType(ITeamDeathmatchScript.PREDEFINED_SCRIPT_TYPE);
        result.setGameFinishConditions(new ArrayList<>());
        result.setEquipmentType(ITeamDeathmatchScript.EQUIPMENT_TYPE);
        result.setDifficultType(ITeamDeathmatchScript.DIFFICULT_TYPE);
        result.setIconId(resources.getResourceEntryName(R.drawable.ic_team_deathmatch_script));
        result.setDescriptionId(resources.getResourceEntryName(R.string.team_deathmatch_script_description));
        result.setNameResource(resources.getResourceEntryName(R.string.script_title_team_deathmatch));
        return result;
    }

    /**
     * Builds scenario 125Domination: red and blue share one object, scoring counts shots and body
     * hits, and each team has one MiniMS and one MS resurrection station.
     */
    public GameScript getDominationScript() {
        GameScript result = new GameScript();
        result.setGeneralSettings(true);
        result.getHealingRun().setHpPerStep(0);
        HashMap<TeamTagger, PlayerSettings> teamPlayerSettingsHashMap = new HashMap<>();

        // Team object: finite magazines, capacity 30, 7 magazines, IR 70, weapon 1 off and super
        // mode on. Auto-reload is left as it is.
        PlayerSettings blueTeamPlayerSettings = PlayerSettings.getDefaultPlayerSettings();
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(30);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(30);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(7);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(7);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(70);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(70);
        ((Weapon) blueTeamPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        blueTeamPlayerSettings.getWeaponsSettings().setKickBack(true);
        blueTeamPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        blueTeamPlayerSettings.getWeaponsSettings().setChangeShootMode(true);

        blueTeamPlayerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        teamPlayerSettingsHashMap.put(TeamTagger.BLUE, blueTeamPlayerSettings);

        PlayerSettings redTeamPlayerSettings = blueTeamPlayerSettings;
        teamPlayerSettingsHashMap.put(TeamTagger.RED, redTeamPlayerSettings);



        HashMap<DamageZone, Integer> damageZoneHitsPoints = new HashMap<>();
        damageZoneHitsPoints.put(DamageZone.HEAD, 0);
        // HEAD scores 0 and the other zones 1. A frag gives 2 and a shot gives 1; no other factory
        // here awards points per shot.
        damageZoneHitsPoints.put(DamageZone.BODY_FRONT, 1);
        damageZoneHitsPoints.put(DamageZone.BODY_BACK, 1);
        damageZoneHitsPoints.put(DamageZone.LEFT_ARM, 1);
        damageZoneHitsPoints.put(DamageZone.RIGHT_ARM, 1);
        damageZoneHitsPoints.put(DamageZone.TAGGER, 1);
        result.setPointsForHit(damageZoneHitsPoints);

        result.setPointsForVictory(0);
        result.setPointsForFrag(2);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);

        result.setPointsForShot(1);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);


        // The IDominationScript constant gets the team values and also turns auto-reload off on
        // both weapons, which the team object does not.
        PlayerSettings generalPlayerSettings = IDominationScript.PLAYER_SETTINGS;

        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setAutoReload(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setAutoReload(false);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(30);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(30);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(7);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(7);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(70);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(70);
        ((Weapon) generalPlayerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        generalPlayerSettings.getWeaponsSettings().setKickBack(true);
        generalPlayerSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalPlayerSettings.getWeaponsSettings().setChangeShootMode(true);

        generalPlayerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        result.setGeneralSettings(generalPlayerSettings);

        ArrayList<BaseAdditionalDevice> arrayListAdditionalDevices = new ArrayList<>();
        // Resurrection stations: MiniMS id 1 for RED, MiniMS id 2 for BLUE, then MS id 1 for RED
        // and MS id 2 for BLUE. The MS add radiation 9 and enable give-commands-on-colour.
        final MiniMSSettings miniMSMemorial = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .build();
        MiniMS miniMSMemorialObject = new MiniMS(-1);
        miniMSMemorialObject.setId(1);
        miniMSMemorialObject.setChosenInGame(true);
        miniMSMemorialObject.setSettings(miniMSMemorial);
        MiniMS miniMSMemorialSubject = new MiniMS(-1);
        final MiniMSSettings miniMSMemorialBlue = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .build();
        miniMSMemorialSubject.setId(2);
        miniMSMemorialSubject.setChosenInGame(true);
        miniMSMemorialSubject.setSettings(miniMSMemorialBlue);

        MS msMemorialObject = new MS(-1);
        final MSSettings msMemorial = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        msMemorialObject.setId(1);
        msMemorialObject.setChosenInGame(true);
        msMemorialObject.setSettings(msMemorial);

        MS msMemorialSubject = new MS(-1);
        final MSSettings msMemorialBlue = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        msMemorialSubject.setId(2);
        msMemorialSubject.setChosenInGame(true);
        msMemorialSubject.setSettings(msMemorialBlue);

        // Both MiniMS are added before both MS.
        arrayListAdditionalDevices.add(miniMSMemorialObject);
        arrayListAdditionalDevices.add(miniMSMemorialSubject);
        arrayListAdditionalDevices.add(msMemorialObject);
        arrayListAdditionalDevices.add(msMemorialSubject);
        result.setAdditionalDevices(arrayListAdditionalDevices);



        result.setTeamsSettingsMap(teamPlayerSettingsHashMap);


        // The scenario name is 125Domination; it has no finish condition.
        result.setGameScriptName("125Domination");
        result.setNameId(R.string.script_title_domination);
        result.setPredefined(true);
        result.setPredefinedScriptType(IDominationScript.PREDEFINED_SCRIPT_TYPE);
        result.setGameFinishConditions(new ArrayList<>());
        result.setEquipmentType(IDominationScript.EQUIPMENT_TYPE);
        result.setDifficultType(IDominationScript.DIFFICULT_TYPE);
        result.setIconId(resources.getResourceEntryName(R.drawable.ic_domination_script));
        result.setDescriptionId(resources.getResourceEntryName(R.string.domination_script_description));
        result.setNameResource(resources.getResourceEntryName(R.string.script_title_domination));
        return result;
    }



    /**
     * Builds scenario 126BaseAssault: red and blue share NINJA settings, and each team has a
     * MiniMS base and an MS base.
     */
    public GameScript getBaseAssaultScript() {
        GameScript script = new GameScript();

        // Сценарий использует общие настройки.
        script.setGeneralSettings(true);

        // Настройки пребывания в ране.
        script.getHealingRun().setHpPerStep(0);

        // Настройки каждой команды.
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Настройки для Красных и Синих одинаковые.
        PlayerSettings baseAssaultSettings = PlayerSettings.getDefaultPlayerSettings();

        // Shared weapons: finite magazines, no auto-reload, capacity 30, 7 magazines, IR 70 and
        // weapon 1 off.
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(7);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(7);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        baseAssaultSettings.getWeaponsSettings().setKickBack(true);
        baseAssaultSettings.getWeaponsSettings().setSecondHandSensor(true);

        baseAssaultSettings.getWeaponsSettings().setChangeShootMode(true);

        // Super mode type NINJA, not the ENABLE_SUPER_MODE used by most scenarios.
        baseAssaultSettings.getSuperMode().setType(SuperModeType.NINJA);

        // Сохраним для обоих.
        teamsSettings.put(TeamTagger.BLUE, baseAssaultSettings);
        teamsSettings.put(TeamTagger.RED, baseAssaultSettings);

        // Настраиваем баллы.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // HEAD 0 and the other zones 1. A frag gives 2, and a CP, Sirius or MS hit gives 10 each.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        script.setPointsForHit(pointsForHit);
        script.setPointsForVictory(0);
        script.setPointsForFrag(2);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(10);
        script.setPointsForSiriusHit(10);
        script.setPointsForMsHit(10);

        // Генеральные настройки.
        PlayerSettings generalSettings = IBaseAssaultScript.PLAYER_SETTINGS;

        // IBaseAssaultScript.PLAYER_SETTINGS gets the same values line for line and becomes the
        // general settings.
        generalSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(7);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(7);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);

        generalSettings.getWeaponsSettings().setChangeShootMode(true);

        generalSettings.getSuperMode().setType(SuperModeType.NINJA);

        script.setGeneralSettings(generalSettings);

        // Добавляем устройства на старте.
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // ID задаются с 1.
        // По одному Сириусу на каждую команду.
        MiniMS red1 = new MiniMS(-1);
        // The red MiniMS base sets no IR strength, while the blue one below sets 25. Both have
        // health 4, inactivity 20, radiation 10 and interval 5.
        MiniMSSettings red1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.BASE)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        red1.setId(1);
        red1.setChosenInGame(true);
        red1.setSettings(red1Settings);

        MiniMS blue1 = new MiniMS(-1);
        MiniMSSettings blue1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.BASE)
                .setIRstrength(25)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        blue1.setId(2);
        blue1.setChosenInGame(true);
        blue1.setSettings(blue1Settings);

        // Добавляем по одной колонке на каждую команду.
        MS redMS = new MS(-1);
        // The MS bases follow the same pattern: red without IR strength, blue with 25, and
        // otherwise the same numbers as the MiniMS bases.
        MSSettings redMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.BASE)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        redMS.setId(1);
        redMS.setChosenInGame(true);
        redMS.setSettings(redMSSettings);

        MS blueMS = new MS(-1);
        MSSettings blueMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.BASE)
                .setIRstrength(25)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        blueMS.setId(2);
        blueMS.setChosenInGame(true);
        blueMS.setSettings(blueMSSettings);

        // Order of the devices: red MiniMS, blue MiniMS, red MS, blue MS.
        additionalDevices.add(red1);
        additionalDevices.add(blue1);
        additionalDevices.add(redMS);
        additionalDevices.add(blueMS);

        script.setAdditionalDevices(additionalDevices);

        script.setTeamsSettingsMap(teamsSettings);

        // Добавляем метаданные.
        script.setGameScriptName("126BaseAssault");
        script.setNameId(R.string.script_title_base_assault);
        script.setPredefined(true);
        script.setPredefinedScriptType(IBaseAssaultScript.PREDEFINED_SCRIPT_TYPE);
        // The finish-condition list is empty.
        script.setGameFinishConditions(new ArrayList<>());

        script.setEquipmentType(IBaseAssaultScript.EQUIPMENT_TYPE);
        script.setDifficultType(IBaseAssaultScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_base_assault_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.base_assault_script_description));
        script.setNameResource(resources.getResourceEntryName(R.string.script_title_base_assault));

        return script;
    }

    /**
     * Builds scenario 127UltimateWeapon: single-shot SHOT_GUN_TYPE weapons, friendly hits cost a
     * point, plus ammo and resurrection stations.
     */
    public GameScript getUltimateWeaponScript() {
        GameScript script = new GameScript();

        // Сценарий использует общие настройки.
        script.setGeneralSettings(true);

        // Настройки пребывания в ране.
        script.getHealingRun().setHpPerStep(0);

        // Настройки каждой команды.
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Настройки для Красных и Синих одинаковые.
        PlayerSettings ultimateWeaponSettings = PlayerSettings.getDefaultPlayerSettings();

        // Friendly fire is on for both weapons, and weapon 0 switches to the SHOT_GUN_TYPE damage
        // type.
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.SHOT_GUN_TYPE);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        // Magazine capacity 1 with 10 magazines gives 1 × 10 = 10 rounds per weapon; each round
        // deals 15 damage.
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(1);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(1);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setDamage(15);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setDamage(15);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        ultimateWeaponSettings.getWeaponsSettings().setKickBack(true);
        ultimateWeaponSettings.getWeaponsSettings().setSecondHandSensor(true);
        // TSOP mode 2 is set as given, and a TAGGER_DAMAGE_TIME entry with value 10 is put into
        // the damage-zone settings map.
        ultimateWeaponSettings.getWeaponsSettings().setTsopMode(2);

        ultimateWeaponSettings.getDamageZoneSettings().put(DamageZone.TAGGER_DAMAGE_TIME, 10);

        ultimateWeaponSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Сохраним для обоих.
        teamsSettings.put(TeamTagger.BLUE, ultimateWeaponSettings);
        teamsSettings.put(TeamTagger.RED, ultimateWeaponSettings);

        // Настраиваем баллы.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);
        script.setPointsForHit(pointsForHit);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        // A friend hit scores -1. The BigBoss scenarios are the only others with a negative value.
        script.setPointsForFriendHit(-1);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        // Генеральные настройки.
        PlayerSettings generalSettings = IUltimateWeaponScript.PLAYER_SETTINGS;

        // IUltimateWeaponScript.PLAYER_SETTINGS gets the same values line for line and becomes the
        // general settings.
        generalSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        generalSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.SHOT_GUN_TYPE);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(1);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(1);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setDamage(15);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setDamage(15);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setTsopMode(2);

        generalSettings.getDamageZoneSettings().put(DamageZone.TAGGER_DAMAGE_TIME, 10);

        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        script.setGeneralSettings(generalSettings);

        // Добавляем устройства на старте.
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // ID задаются с 1.
        // Добавление Сириусов.

        // Оба Сириуса для всех команд, пополняют боекомплект магазинами.
        MiniMS ammo1 = new MiniMS(-1);
        // Two ammo MiniMS, ids 1 and 2, serve all teams and add one magazine per action.
        MiniMSSettings ammo1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        ammo1.setId(1);
        ammo1.setChosenInGame(true);
        ammo1.setSettings(ammo1Settings);

        MiniMS ammo2 = new MiniMS(-1);
        MiniMSSettings ammo2Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        ammo2.setId(2);
        ammo2.setChosenInGame(true);
        ammo2.setSettings(ammo2Settings);

        // Воскрешающие Сириусы: первый для красных, второй для синих.
        MiniMS rez1 = new MiniMS(-1);
        // Resurrection MiniMS with ids 3 and 4, one for RED and one for BLUE; they also carry
        // ammo-mode and magazine values.
        MiniMSSettings rez1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        rez1.setId(3);
        rez1.setChosenInGame(true);
        rez1.setSettings(rez1Settings);

        MiniMS rez2 = new MiniMS(-1);
        MiniMSSettings rez2Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        rez2.setId(4);
        rez2.setChosenInGame(true);
        rez2.setSettings(rez2Settings);

        // Добавляем по одной колонке на каждую команду.
        // Красная колонка - для красных.
        MS redMS = new MS(-1);
        // The resurrection MS pair, ids 1 and 2, uses radiation 9 and give-commands-on-colour
        // enabled.
        MSSettings redMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        redMS.setId(1);
        redMS.setChosenInGame(true);
        redMS.setSettings(redMSSettings);

        // Синяя колонка - для синих.
        MS blueMS = new MS(-1);
        MSSettings blueMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        blueMS.setId(2);
        blueMS.setChosenInGame(true);
        blueMS.setSettings(blueMSSettings);

        // Order of the devices: two ammo MiniMS, two resurrection MiniMS, two MS.
        additionalDevices.add(ammo1);
        additionalDevices.add(ammo2);
        additionalDevices.add(rez1);
        additionalDevices.add(rez2);
        additionalDevices.add(redMS);
        additionalDevices.add(blueMS);

        script.setAdditionalDevices(additionalDevices);

        // Добавляем настройки команд.
        script.setTeamsSettingsMap(teamsSettings);

        // Добавляем метаданные.
        script.setGameScriptName("127UltimateWeapon");
        script.setNameId(R.string.script_title_ultimate_weapon);
        script.setPredefined(true);
        script.setPredefinedScriptType(IUltimateWeaponScript.PREDEFINED_SCRIPT_TYPE);
        // The finish-condition list is empty.
        script.setGameFinishConditions(new ArrayList<>());

        script.setEquipmentType(IUltimateWeaponScript.EQUIPMENT_TYPE);
        script.setDifficultType(IUltimateWeaponScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_ultimate_weapon_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ultimate_weapon_script_description));
        script.setNameResource(resources.getResourceEntryName(R.string.script_title_ultimate_weapon));

        return script;
    }



    /**
     * Builds scenario 128MindControl: ZOMBY_TYPE weapons on both teams, ending by
     * OneCommandStanding.
     */
    public GameScript getMindControlScript() {
        GameScript script = new GameScript();

        // The healing run is not changed here, unlike most scenarios that set 0 HP per step.
        script.setGeneralSettings(true);

        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();

        // Team object: ZOMBY_TYPE on weapon 0, finite magazines, capacity 10, 10 magazines, damage
        // 13, weapon 1 off, invulnerability 5 and respawn invulnerability 5.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setDamageType(WeaponDamageType.ZOMBY_TYPE);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(10);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(10);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(10);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(10);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setDamage(13);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setDamage(13);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);

        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getHealth().setInvulnerabilityTime(5);
        playerSettings.getHealth().setRespawnInvulnerabilityTime(5);
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        // Both teams share the same settings instance
        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);


        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // HEAD 0 and the other zones 1; a frag gives 2.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        script.setPointsForHit(pointsForHit);

        script.setPointsForVictory(0);
        script.setPointsForFrag(2);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        // The general settings are a new default result rather than a constant. They add IR 40 on
        // both weapons and set invulnerability 50, where the team object uses 5.
        PlayerSettings gsSettings = PlayerSettings.getDefaultPlayerSettings();
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setDamageType(WeaponDamageType.ZOMBY_TYPE);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(40);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(40);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setDamage(13);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setDamage(13);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        gsSettings.getWeaponsSettings().setSecondHandSensor(true);

        gsSettings.getWeaponsSettings().setKickBack(true);
        gsSettings.getHealth().setInvulnerabilityTime(50);
        gsSettings.getHealth().setRespawnInvulnerabilityTime(5);
        gsSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        script.setGeneralSettings(gsSettings);
        script.setTeamsSettingsMap(teamSettings);

        // The scenario name is 128MindControl.
        script.setGameScriptName("128MindControl");

        script.setNameId(R.string.script_title_mind_control);

        script.setPredefined(true);
        script.setPredefinedScriptType(IMindControlScript.PREDEFINED_SCRIPT_TYPE);

        ArrayList<GameFinishCondition> conditions = new ArrayList<>();
        // OneCommandStanding is the only finish condition.
        conditions.add(new OneCommandStanding());
        script.setGameFinishConditions(conditions);

        script.setEquipmentType(IMindControlScript.EQUIPMENT_TYPE);

        script.setDifficultType(IMindControlScript.DIFFICULT_TYPE);

        script.setIconId(resources.getResourceEntryName(R.drawable.ic_mind_control_script));

        script.setDescriptionId(resources.getResourceEntryName(R.string.mind_control_script_description));

        script.setNameResource(resources.getResourceEntryName(R.string.script_title_mind_control));

        return script;
    }

    /**
     * Builds scenario 129VampireFeud: VAMPIRE_TYPE weapons, NINJA super mode and 200 lives, with
     * per-team resurrection stations.
     */
    public GameScript getVampireFeudScript() {
        GameScript script = new GameScript();

        script.setGeneralSettings(true);

        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();

        // Team object: VAMPIRE_TYPE on weapon 0, finite magazines, IR 40, no auto-reload, capacity
        // 10, 20 magazines and weapon 1 off.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setDamageType(WeaponDamageType.VAMPIRE_TYPE);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(40);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(40);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setAutoReload(false);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setAutoReload(false);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(10);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(10);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(20);
        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(20);

        ((Weapon) playerSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);

        // NINJA with activity time 10000 and 200 lives. Red and blue share this object.
        playerSettings.getSuperMode().setType(SuperModeType.NINJA);
        playerSettings.getSuperMode().setActivityTime(10000);
        playerSettings.getHealth().setLivesNumber(200);
        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);


        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // HEAD 0 and the other zones 1; a frag gives 5.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        script.setPointsForHit(pointsForHit);

        script.setPointsForVictory(0);
        script.setPointsForFrag(5);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        // The IVampireFeudScript constant gets the team values and also kickback and the
        // second-hand sensor, which the team object leaves unset.
        PlayerSettings gsSettings = IVampireFeudScript.PLAYER_SETTINGS;

        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setDamageType(WeaponDamageType.VAMPIRE_TYPE);

        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setInfiniteMagazine(false);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setInfiniteMagazine(false);

        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setIrPower(40);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setIrPower(40);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setAutoReload(false);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setAutoReload(false);

        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineCapacity(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineCapacity(10);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(0)).setMagazineNumber(20);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setMagazineNumber(20);
        ((Weapon) gsSettings.getWeaponsSettings().getWeapons().get(1)).setEnable(false);
        gsSettings.getWeaponsSettings().setKickBack(true);
        gsSettings.getWeaponsSettings().setSecondHandSensor(true);

        gsSettings.getSuperMode().setType(SuperModeType.NINJA);
        gsSettings.getSuperMode().setActivityTime(10000);
        gsSettings.getHealth().setLivesNumber(200);
        script.setGeneralSettings(gsSettings);
        script.setTeamsSettingsMap(teamSettings);

        script.setGameScriptName("129VampireFeud");

        script.setNameId(R.string.script_title_vampire_feud);

        script.setPredefined(true);
        script.setPredefinedScriptType(IVampireFeudScript.PREDEFINED_SCRIPT_TYPE);
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The same id variable is passed to all four device constructors; setId then assigns 1 or
        // 2 to each.
        int id = -1;

        // Resurrection stations: MiniMS id 1 for RED, id 2 for BLUE, then MS id 1 for RED and id 2
        // for BLUE with radiation 9 and give-commands-on-colour.
        MiniMS miniMsR = new MiniMS(id);
        MiniMSSettings miniMsSettingsR = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .build();

        miniMsR.setId(1);
        miniMsR.setChosenInGame(true);
        miniMsR.setSettings(miniMsSettingsR);

        MiniMS miniMsB = new MiniMS(id);
        MiniMSSettings miniMsSettingsB = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .build();
        miniMsB.setId(2);
        miniMsB.setChosenInGame(true);
        miniMsB.setSettings(miniMsSettingsB);

        MS msR = new MS(id);
        MSSettings msSettingsR = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        msR.setId(1);
        msR.setChosenInGame(true);
        msR.setSettings(msSettingsR);

        MS msB = new MS(id);
        MSSettings msSettingsB = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        msB.setId(2);
        msB.setChosenInGame(true);
        msB.setSettings(msSettingsB);

        additionalDevices.add(miniMsR);
        additionalDevices.add(miniMsB);
        additionalDevices.add(msR);
        additionalDevices.add(msB);

        script.setAdditionalDevices(additionalDevices);
        // An empty list, so there is no finish condition.
        ArrayList<GameFinishCondition> conditions = new ArrayList<>();

        script.setGameFinishConditions(conditions);

        script.setEquipmentType(IVampireFeudScript.EQUIPMENT_TYPE);

        script.setDifficultType(IVampireFeudScript.DIFFICULT_TYPE);

        script.setIconId(resources.getResourceEntryName(R.drawable.ic_vampire_feud_script));

        script.setDescriptionId(resources.getResourceEntryName(R.string.vampire_feud_script_description));

        script.setNameResource(resources.getResourceEntryName(R.string.script_title_vampire_feud));

        return script;
    }



    /**
     * Builds scenario 130CtfCaptureAllFlag: red and blue flag stations plus resurrection stations,
     * ending by CaptureAllFlags.
     */
    public GameScript getCtfGetAllFlags(){
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // The weapons are taken from this default object's settings list and changed in place;
        // that object then becomes both team entries.
        List<Weapon> weapons = playerSettings.getWeaponsSettings().getWeapons();
        // zero fills all six hit zones.
        int zero = 0;

        // Auto-reload on and finite magazines on both weapons.
        weapons.get(0).setAutoReload(true);
        weapons.get(1).setAutoReload(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(1).setInfiniteMagazine(false);

        //kickback on
        playerSettings.getWeaponsSettings().setKickBack(true);

        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);

        HashMap<DamageZone, Integer> damagePoints = new HashMap<>();
        damagePoints.put(DamageZone.HEAD, zero);
        damagePoints.put(DamageZone.BODY_FRONT, zero);
        damagePoints.put(DamageZone.BODY_BACK, zero);
        damagePoints.put(DamageZone.LEFT_ARM, zero);
        damagePoints.put(DamageZone.RIGHT_ARM, zero);
        damagePoints.put(DamageZone.TAGGER, zero);

        script.setPointsForHit(damagePoints);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        // A flag capture gives 10 and a flag delivery 10; a frag gives 1.
        script.setPointsForCaptureFlag(10);
        script.setPointsForDeliveredFlag(10);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);


        // The general settings are the ICTFGetAllFlags constant, unchanged here.
        script.setGeneralSettings(ICTFGetAllFlags.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The red and blue flag stations, ids 1 and 2, hold 5 flags each with flag cooldown 30 and
        // add no lives.
        MiniMS siriusFirstFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsFirstFlag = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlags.MODE_RED_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFGetAllFlags.TEAM_UP_RED_FLAG)
                .setFlagAmount(5)
                .setFlagCooldown(30)
                .setAddLifes(0)
                .build();
        siriusFirstFlag.setChosenInGame(true);
        siriusFirstFlag.setId(1);
        siriusFirstFlag.setSettings(miniMSSettingsFirstFlag);

        MiniMS siriusSecondFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsSecondFlag = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlags.MODE_BLUE_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFGetAllFlags.TEAM_UP_BLUE_FLAG)
                .setFlagAmount(5)
                .setFlagCooldown(30)
                .setAddLifes(0)
                .build();
        siriusSecondFlag.setChosenInGame(true);
        siriusSecondFlag.setId(2);
        siriusSecondFlag.setSettings(miniMSSettingsSecondFlag);

        // Resurrection stations, ids 3 and 4, one for each team: 15 lives, 15 bullets, one
        // magazine, health 100, radiation 10, interval 5, inactivity 30 and player respawn time
        // 15.
        MiniMS siriusFirstLifes = new MiniMS(-1);
        MiniMSSettings miniMSSettingsFirstLife = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlags.MODE_RED_RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(15)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setTargetTeam(ICTFGetAllFlags.TEAM_UP_RED_RESURRECTION)
                .setInactivityTime(30)
                .setPlayerRespawnTime(15)
                .build();
        siriusFirstLifes.setChosenInGame(true);
        siriusFirstLifes.setId(3);
        siriusFirstLifes.setSettings(miniMSSettingsFirstLife);

        MiniMS siriusSecondLifes = new MiniMS(-1);
        MiniMSSettings miniMSSettingsSecondLife = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlags.MODE_BLUE_RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(15)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setTargetTeam(ICTFGetAllFlags.TEAM_UP_BLUE_RESURRECTION)
                .setInactivityTime(30)
                .setPlayerRespawnTime(15)
                .build();
        siriusSecondLifes.setChosenInGame(true);
        siriusSecondLifes.setId(4);
        siriusSecondLifes.setSettings(miniMSSettingsSecondLife);

        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);
        additionalDevices.add(siriusFirstLifes);
        additionalDevices.add(siriusSecondLifes);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        script.setGameScriptName("130CtfCaptureAllFlag");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICTFGetAllFlags.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // CaptureAllFlags is the only finish condition.
        gameFinishConditions.add(new CaptureAllFlags());
        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(ICTFGetAllFlags.EQUIPMENT_TYPE);
        script.setDifficultType(ICTFGetAllFlags.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_default_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_capture_all_flags_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_capture_all_flags_name));
        return script;
    }

    /**
     * Builds scenario 131CtfFlagCaptureLimit: the team setup of the 130 scenario with three flag
     * stations and no resurrection stations, ending by FlagCaptureLimit.
     */
    public GameScript getCtfFlagCaptureLimit(){
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        List<Weapon> weapons = playerSettings.getWeaponsSettings().getWeapons();
        int zero = 0;

        weapons.get(0).setAutoReload(true);
        weapons.get(1).setAutoReload(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(1).setInfiniteMagazine(false);

        //kickback on
        playerSettings.getWeaponsSettings().setKickBack(true);

        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);

        HashMap<DamageZone, Integer> damagePoints = new HashMap<>();
        damagePoints.put(DamageZone.HEAD, zero);
        damagePoints.put(DamageZone.BODY_FRONT, zero);
        damagePoints.put(DamageZone.BODY_BACK, zero);
        damagePoints.put(DamageZone.LEFT_ARM, zero);
        damagePoints.put(DamageZone.RIGHT_ARM, zero);
        damagePoints.put(DamageZone.TAGGER, zero);

        script.setPointsForHit(damagePoints);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(10);
        script.setPointsForDeliveredFlag(10);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);


        // The general settings reuse the ICTFGetAllFlags constant, while the device modes and
        // teams come from ICTFFlagCaptureLimit.
        script.setGeneralSettings(ICTFGetAllFlags.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // Each flag station holds 255 flags with cooldown 30. The red and blue ones add player
        // respawn time 15 and no lives; the yellow one, id 3, sets neither.
        MiniMS siriusFirstFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsFirstFlag = new MiniMSSettings.Builder()
                .setMode(ICTFFlagCaptureLimit.MODE_RED_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFFlagCaptureLimit.TEAM_UP_RED_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .setPlayerRespawnTime(15)
                .setAddLifes(0)
                .build();
        siriusFirstFlag.setChosenInGame(true);
        siriusFirstFlag.setId(1);
        siriusFirstFlag.setSettings(miniMSSettingsFirstFlag);

        MiniMS siriusSecondFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsSecondFlag = new MiniMSSettings.Builder()
                .setMode(ICTFFlagCaptureLimit.MODE_BLUE_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFFlagCaptureLimit.TEAM_UP_BLUE_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .setPlayerRespawnTime(15)
                .setAddLifes(0)
                .build();
        siriusSecondFlag.setChosenInGame(true);
        siriusSecondFlag.setId(2);
        siriusSecondFlag.setSettings(miniMSSettingsSecondFlag);

        MiniMS siriusThirdFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsThirdFlag = new MiniMSSettings.Builder()
                .setMode(ICTFFlagCaptureLimit.MODE_YELLOW_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFFlagCaptureLimit.TEAM_UP_YELLOW_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .build();
        siriusThirdFlag.setChosenInGame(true);
        siriusThirdFlag.setId(3);
        siriusThirdFlag.setSettings(miniMSSettingsThirdFlag);

        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);
        additionalDevices.add(siriusThirdFlag);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        // The scenario name is 131CtfFlagCaptureLimit.
        script.setGameScriptName("131CtfFlagCaptureLimit");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICTFFlagCaptureLimit.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // FlagCaptureLimit is the only finish condition.
        gameFinishConditions.add(new FlagCaptureLimit());
        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(ICTFFlagCaptureLimit.EQUIPMENT_TYPE);
        script.setDifficultType(ICTFFlagCaptureLimit.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_default_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_flag_capture_limit_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_flag_capture_limit_name));
        return script;
    }

    /**
     * Builds scenario 132CtfRaceAgainstTime: three flag stations, points only for delivery, ending
     * by RaceAgainstTime.
     */
    public GameScript getCtfRaceAgainstTime(){
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        List<Weapon> weapons = playerSettings.getWeaponsSettings().getWeapons();
        int zero = 0;

        weapons.get(0).setAutoReload(true);
        weapons.get(1).setAutoReload(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(1).setInfiniteMagazine(false);

        //kickback on
        playerSettings.getWeaponsSettings().setKickBack(true);

        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);

        HashMap<DamageZone, Integer> damagePoints = new HashMap<>();
        damagePoints.put(DamageZone.HEAD, zero);
        damagePoints.put(DamageZone.BODY_FRONT, zero);
        damagePoints.put(DamageZone.BODY_BACK, zero);
        damagePoints.put(DamageZone.LEFT_ARM, zero);
        damagePoints.put(DamageZone.RIGHT_ARM, zero);
        damagePoints.put(DamageZone.TAGGER, zero);

        script.setPointsForHit(damagePoints);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        // Flag capture gives 0 and delivery 10, unlike the other flag scenarios that score both.
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(10);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);


        // The general settings are the ICTFRaceAgainstTime constant.
        script.setGeneralSettings(ICTFRaceAgainstTime.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The flag stations use the same numbers as in the flag-capture-limit scenario: 255 flags,
        // cooldown 30, and respawn 15 on red and blue only.
        MiniMS siriusFirstFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsFirstFlag = new MiniMSSettings.Builder()
                .setMode(ICTFRaceAgainstTime.MODE_RED_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFRaceAgainstTime.TEAM_UP_RED_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .setPlayerRespawnTime(15)
                .setAddLifes(0)
                .build();
        siriusFirstFlag.setChosenInGame(true);
        siriusFirstFlag.setId(1);
        siriusFirstFlag.setSettings(miniMSSettingsFirstFlag);

        MiniMS siriusSecondFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsSecondFlag = new MiniMSSettings.Builder()
                .setMode(ICTFRaceAgainstTime.MODE_BLUE_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFRaceAgainstTime.TEAM_UP_BLUE_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .setPlayerRespawnTime(15)
                .setAddLifes(0)
                .build();
        siriusSecondFlag.setChosenInGame(true);
        siriusSecondFlag.setId(2);
        siriusSecondFlag.setSettings(miniMSSettingsSecondFlag);

        MiniMS siriusThirdFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsThirdFlag = new MiniMSSettings.Builder()
                .setMode(ICTFRaceAgainstTime.MODE_YELLOW_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFRaceAgainstTime.TEAM_UP_YELLOW_FLAG)
                .setFlagAmount(255)
                .setFlagCooldown(30)
                .build();
        siriusThirdFlag.setChosenInGame(true);
        siriusThirdFlag.setId(3);
        siriusThirdFlag.setSettings(miniMSSettingsThirdFlag);

        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);
        additionalDevices.add(siriusThirdFlag);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        script.setGameScriptName("132CtfRaceAgainstTime");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICTFRaceAgainstTime.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // RaceAgainstTime is the only finish condition.
        gameFinishConditions.add(new RaceAgainstTime());
        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(ICTFRaceAgainstTime.EQUIPMENT_TYPE);
        script.setDifficultType(ICTFRaceAgainstTime.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_default_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_race_against_time_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_race_against_time_name));
        return script;
    }

    /**
     * Builds the two-station capture-all-flags scenario: only red and blue flag stations, ending
     * by CaptureAllFlags.
     */
    public GameScript getCtfGetAllFlagsForTwoMiniMs(){
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        List<Weapon> weapons = playerSettings.getWeaponsSettings().getWeapons();
        int zero = 0;

        weapons.get(0).setAutoReload(true);
        weapons.get(1).setAutoReload(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(1).setInfiniteMagazine(false);

        //kickback on
        playerSettings.getWeaponsSettings().setKickBack(true);

        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);

        HashMap<DamageZone, Integer> damagePoints = new HashMap<>();
        damagePoints.put(DamageZone.HEAD, zero);
        damagePoints.put(DamageZone.BODY_FRONT, zero);
        damagePoints.put(DamageZone.BODY_BACK, zero);
        damagePoints.put(DamageZone.LEFT_ARM, zero);
        damagePoints.put(DamageZone.RIGHT_ARM, zero);
        damagePoints.put(DamageZone.TAGGER, zero);

        script.setPointsForHit(damagePoints);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(10);
        script.setPointsForDeliveredFlag(10);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);


        // The general settings come from the ICTFGetAllFlagsForTwoMiniMS constant.
        script.setGeneralSettings(ICTFGetAllFlagsForTwoMiniMS.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // Two flag stations, ids 1 and 2: 5 flags, cooldown 10, player respawn time 50, and no
        // resurrection stations.
        MiniMS siriusFirstFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsFirstFlag = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlagsForTwoMiniMS.MODE_RED_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFGetAllFlagsForTwoMiniMS.TEAM_UP_RED_FLAG)
                .setFlagAmount(5)
                .setFlagCooldown(10)
                .setPlayerRespawnTime(50)
                .build();
        siriusFirstFlag.setChosenInGame(true);
        siriusFirstFlag.setId(1);
        siriusFirstFlag.setSettings(miniMSSettingsFirstFlag);

        MiniMS siriusSecondFlag = new MiniMS(-1);
        MiniMSSettings miniMSSettingsSecondFlag = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlagsForTwoMiniMS.MODE_BLUE_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFGetAllFlagsForTwoMiniMS.TEAM_UP_BLUE_FLAG)
                .setFlagAmount(5)
                .setFlagCooldown(10)
                .setPlayerRespawnTime(50)
                .build();
        siriusSecondFlag.setChosenInGame(true);
        siriusSecondFlag.setId(2);
        siriusSecondFlag.setSettings(miniMSSettingsSecondFlag);

        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        // 130CtfAllFlagsTwoSirius shares the 130 prefix with 130CtfCaptureAllFlag, but the full
        // names differ, so the cache keeps separate entries for both.
        script.setGameScriptName("130CtfAllFlagsTwoSirius");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICTFGetAllFlagsForTwoMiniMS.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new CaptureAllFlags());
        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(ICTFGetAllFlagsForTwoMiniMS.EQUIPMENT_TYPE);
        script.setDifficultType(ICTFGetAllFlagsForTwoMiniMS.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_default_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_capture_all_flags_2sirius_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_capture_all_flags_2sirius_name));
        return script;
    }




    /**
     * Builds scenario 200BombHasBeenPlanted: one BombPRO that RED plants and BLUE defuses. The
     * game ends on defusal, explosion or one team standing.
     */
    public GameScript CS_BombHasBeenPlanted() {
        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();

        // generalSettings is the team object for both teams, a default with kickback only. The
        // scenario's general settings come from finalGameSettings below.
        PlayerSettings generalSettings = PlayerSettings.getDefaultPlayerSettings();

        generalSettings.getWeaponsSettings().setKickBack(true);

        gameTeamsSettings.put(TeamTagger.BLUE, generalSettings);
        gameTeamsSettings.put(TeamTagger.RED, generalSettings);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();

        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        result.setPointsForHit(pointsForHit);
        // Victory gives 100, a frag 1 and every zone 1. Bomb points: activation 0, defusal 100,
        // explosion 100.
        result.setPointsForVictory(100);
        result.setPointsForFrag(1);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);
        result.setPointsForShot(0);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);
        result.setActivatedBombPoint(0);
        result.setDemineBombPoint(100);
        result.setExplodedBombPoint(100);

        // Uses IDeathmatchScript.PLAYER_SETTINGS, the constant that getDeathmatchScript also
        // edits, and applies the same changes to it: friendly fire, weapon 1 off, sensor, kickback
        // and super mode.
        PlayerSettings finalGameSettings = IDeathmatchScript.PLAYER_SETTINGS;
        finalGameSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);

        //второе оружие отключено
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        finalGameSettings.getWeaponsSettings().setSecondHandSensor(true);
        finalGameSettings.getWeaponsSettings().setKickBack(true);

        finalGameSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        result.setGeneralSettings(finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);
        // The scenario name is 200BombHasBeenPlanted.
        result.setGameScriptName("200BombHasBeenPlanted");
        result.setNameId(R.string.cs_bomb_script_title);
        result.setPredefined(true);
        result.setPredefinedScriptType(CS_BombHasBeenPlanted.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> bombs = new ArrayList<>();

        // One BombPRO, id 1: activation 3, deactivation 10, explosion after 60, miners RED,
        // sappers BLUE, explode power 20 and damage 100.
        BaseAdditionalDevice bomb = new BombPRO(-1);

        BombPROSettings bombPROsettings = new BombPROSettings.Builder().setActivationTime(3).setDeactivationTime(10).setTimeToExplode(60).setColorOfMiners(TeamUP.RED).setColorOfSappers(TeamUP.BLUE).
                setOutputExplodePower(20).setDamage(100).build();

        ((BombPRO) bomb).setId(1);
        bomb.setChosenInGame(true);
        ((BombPRO) bomb).setSettings(bombPROsettings);

        bombs.add(bomb);

        result.setAdditionalDevices(bombs);

        // Three finish conditions, in this order: BombDeactivated, BombExploded,
        // OneCommandStanding.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        BombDeactivated x1 = new BombDeactivated();
        x1.setValue(1);

        BombExploded x2 = new BombExploded();
        x1.setValue(1);

        gameFinishConditions.add(x1);

        gameFinishConditions.add(x2);

        gameFinishConditions.add(new OneCommandStanding());

        result.setGameFinishConditions(gameFinishConditions);

        result.setEquipmentType(CS_BombHasBeenPlanted.EQUIPMENT_TYPE);

        result.setDifficultType(CS_BombHasBeenPlanted.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_cs_bomb_has_been_planted));

        result.setDescriptionId(resources.getResourceEntryName(R.string.cs_bomb_script_description));

        result.setNameResource(resources.getResourceEntryName(R.string.cs_bomb_script_title));

        return result;
    }

    /**
     * Builds scenario 201BombHasBeenPlanted. Its content matches CS_BombHasBeenPlanted, except
     * that the equipment type is set directly to INDOOR.
     */
    public GameScript CS_BombHasBeenPlantedIndoor() {
        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();

        PlayerSettings generalSettings = PlayerSettings.getDefaultPlayerSettings();

        generalSettings.getWeaponsSettings().setKickBack(true);

        gameTeamsSettings.put(TeamTagger.BLUE, generalSettings);
        gameTeamsSettings.put(TeamTagger.RED, generalSettings);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();

        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        result.setPointsForHit(pointsForHit);
        result.setPointsForVictory(100);
        result.setPointsForFrag(1);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);
        result.setPointsForShot(0);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);
        result.setActivatedBombPoint(0);
        result.setDemineBombPoint(100);
        result.setExplodedBombPoint(100);

        PlayerSettings finalGameSettings = IDeathmatchScript.PLAYER_SETTINGS;
        finalGameSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);

        //второе оружие отключено
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        finalGameSettings.getWeaponsSettings().setSecondHandSensor(true);
        finalGameSettings.getWeaponsSettings().setKickBack(true);

        finalGameSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        result.setGeneralSettings(finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);
        result.setGameScriptName("201BombHasBeenPlanted");
        result.setNameId(R.string.cs_bomb_script_title);
        result.setPredefined(true);
        result.setPredefinedScriptType(CS_BombHasBeenPlanted.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> bombs = new ArrayList<>();

        BaseAdditionalDevice bomb = new BombPRO(-1);

        BombPROSettings bombPROsettings = new BombPROSettings.Builder().setActivationTime(3).setDeactivationTime(10).setTimeToExplode(60).setColorOfMiners(TeamUP.RED).setColorOfSappers(TeamUP.BLUE).
                setOutputExplodePower(20).setDamage(100).build();

        ((BombPRO) bomb).setId(1);
        bomb.setChosenInGame(true);
        ((BombPRO) bomb).setSettings(bombPROsettings);

        bombs.add(bomb);

        result.setAdditionalDevices(bombs);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        BombDeactivated x1 = new BombDeactivated();
        x1.setValue(1);

        BombExploded x2 = new BombExploded();
        x1.setValue(1);

        gameFinishConditions.add(x1);

        gameFinishConditions.add(x2);

        gameFinishConditions.add(new OneCommandStanding());

        result.setGameFinishConditions(gameFinishConditions);

        // INDOOR is set directly instead of taking CS_BombHasBeenPlanted.EQUIPMENT_TYPE as the
        // outdoor version does.
        result.setEquipmentType(EquipmentType.INDOOR);

        result.setDifficultType(CS_BombHasBeenPlanted.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_cs_bomb_has_been_planted));

        result.setDescriptionId(resources.getResourceEntryName(R.string.cs_bomb_script_description));

        result.setNameResource(resources.getResourceEntryName(R.string.cs_bomb_script_title));

        return result;
    }

    /**
     * Builds scenario 301BombHasBeenPlanted: red and blue with different weapon kits, one BombPRO
     * with a 180 timer and a resurrection station for each team.
     */
    public GameScript DetonatorOutdoor() {
        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();
        // Red and blue each get their own default settings call and are filled differently below.
        PlayerSettings generalSettings1 = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings generalSettings2 = PlayerSettings.getDefaultPlayerSettings();

        //красные
        generalSettings1.getHealth().setLivesNumber(75);
        // The damage type is set, then copyWeaponSettingsByType copies settings for that same
        // type. Values set after the copy, such as magazines and reload, are applied on top of
        // whatever it copied, so this order must be kept.
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).copyWeaponSettingsByType(WeaponDamageType.TOMMY_GUN_TYPE);

        // Red: 75 lives; the tommy gun gets 10 magazines, no auto-reload and an infinite magazine;
        // the pistol gets damage 9 and an infinite magazine.
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);

        generalSettings1.getWeaponsSettings().getWeapons().get(1).setDamageType(WeaponDamageType.PISTOL_GUN_TYPE);
        generalSettings1.getWeaponsSettings().getWeapons().get(1).copyWeaponSettingsByType(WeaponDamageType.PISTOL_GUN_TYPE);

        generalSettings1.getWeaponsSettings().getWeapons().get(1).setDamage(9);
        generalSettings1.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);

        generalSettings1.getWeaponsSettings().setKickBack(true);


        //синие
        generalSettings2.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
        generalSettings2.getWeaponsSettings().getWeapons().get(0).copyWeaponSettingsByType(WeaponDamageType.TOMMY_GUN_TYPE);

        // Blue differs from red: magazine capacity 10 instead of a magazine count, default lives,
        // and the pistol's auto-reload turned off.
        generalSettings2.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(10);
        generalSettings2.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings2.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);

        generalSettings2.getWeaponsSettings().getWeapons().get(1).setDamageType(WeaponDamageType.PISTOL_GUN_TYPE);
        generalSettings2.getWeaponsSettings().getWeapons().get(1).copyWeaponSettingsByType(WeaponDamageType.PISTOL_GUN_TYPE);
        generalSettings2.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        generalSettings2.getWeaponsSettings().getWeapons().get(1).setDamage(9);
        generalSettings2.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);

        generalSettings2.getWeaponsSettings().setKickBack(true);


        gameTeamsSettings.put(TeamTagger.RED, generalSettings1);
        gameTeamsSettings.put(TeamTagger.BLUE, generalSettings2);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();

        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);


        result.setPointsForHit(pointsForHit);
        // Victory gives 100, a frag 1 and every zone 1; bomb defusal and explosion give 100 each.
        result.setPointsForVictory(100);
        result.setPointsForFrag(1);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);
        result.setPointsForShot(0);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);
        result.setActivatedBombPoint(0);
        result.setDemineBombPoint(100);
        result.setExplodedBombPoint(100);

        // The general settings are Detonator.PLAYER_SETTINGS with the sensor, kickback and super
        // mode switched on.
        PlayerSettings finalGameSettings = Detonator.PLAYER_SETTINGS;

        finalGameSettings.getWeaponsSettings().setSecondHandSensor(true);
        finalGameSettings.getWeaponsSettings().setKickBack(true);

        finalGameSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        result.setGeneralSettings(finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);
        result.setGameScriptName("301BombHasBeenPlanted");
        result.setNameId(R.string.detonator_title);
        result.setPredefined(true);
        result.setPredefinedScriptType(Detonator.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> mySirius = new ArrayList<>();

        BaseAdditionalDevice bomb = new BombPRO(-1);

        // The bomb settings match the CS scenarios, except that the bomb explodes after 180
        // instead of 60.
        BombPROSettings bombPROsettings = new BombPROSettings.Builder().setActivationTime(3).setDeactivationTime(10).setTimeToExplode(180).setColorOfMiners(TeamUP.RED).setColorOfSappers(TeamUP.BLUE).
                setOutputExplodePower(20).setDamage(100).build();

        ((BombPRO) bomb).setId(1);
        bomb.setChosenInGame(true);
        ((BombPRO) bomb).setSettings(bombPROsettings);

        BaseAdditionalDevice sirius1 = new MiniMS(-1);

        // Red resurrection MiniMS, id 1: health 50, IR 25, inactivity 60, interval 5. The blue
        // one, id 2, uses interval 15.
        MiniMSSettings soonSiriusSettings1 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.RED).setMode(Mode.RESURRECTION).setAddDevHealth(50).setIRstrength(25).setAddDevHealth(50).setInactivityTime(60).setIntervalBetweenActions(5).build();

        ((MiniMS) sirius1).setId(1);
        sirius1.setChosenInGame(true);
        ((MiniMS) sirius1).setSettings(soonSiriusSettings1);

        BaseAdditionalDevice sirius2 = new MiniMS(-1);

        MiniMSSettings soonSiriusSettings2 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.BLUE).setMode(Mode.RESURRECTION).setAddDevHealth(50).setIRstrength(25).setAddDevHealth(50).setInactivityTime(60).setIntervalBetweenActions(15).build();

        ((MiniMS) sirius2).setId(2);
        sirius2.setChosenInGame(true);
        ((MiniMS) sirius2).setSettings(soonSiriusSettings2);

        // Order of the devices: bomb, red station, blue station.
        mySirius.add(bomb);
        mySirius.add(sirius1);
        mySirius.add(sirius2);

        result.setAdditionalDevices(mySirius);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        BombDeactivated x1 = new BombDeactivated();
        x1.setValue(1);

        BombExploded x2 = new BombExploded();
        x1.setValue(1);

        gameFinishConditions.add(x1);

        gameFinishConditions.add(x2);

        // As in the CS scenarios, the three finish conditions are bomb defused, bomb exploded and
        // one team standing.
        gameFinishConditions.add(new OneCommandStanding());

        result.setGameFinishConditions(gameFinishConditions);

        result.setEquipmentType(EquipmentType.OUTDOOR);

        result.setDifficultType(Detonator.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_detonator));

        result.setDescriptionId(resources.getResourceEntryName(R.string.detonator_description));

        result.setNameResource(resources.getResourceEntryName(R.string.detonator_title));

        return result;
    }


    /**
     * Builds scenario OutdoorRedCross: both teams share the RedCross settings with bleeding and
     * medkit stations, and there is no finish condition.
     */
    public GameScript redCrossOutdoor() {

        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        result.setPointsForHit(pointsForHit);
        result.setPointsForVictory(0);
        result.setPointsForFrag(5);
        result.setPointsForCapture(0);
        result.setPointsForDeath(0);
        result.setPointsForCaptureFlag(0);
        result.setPointsForDeliveredFlag(0);
        result.setPointsForBombHit(0);
        result.setPointsForShot(0);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);
        result.setActivatedBombPoint(0);
        result.setDemineBombPoint(0);
        result.setExplodedBombPoint(0);

        // Works on RedCross.PLAYER_SETTINGS, an object that redCrossIndoor and both assault-portal
        // factories also edit.
        PlayerSettings finalGameSettings = RedCross.PLAYER_SETTINGS;

        // health controller
        Health healthSettings = finalGameSettings.getHealth();
        // Bleeding deals 3 every 5. Auto-respawn 15, respawn invulnerability 5, shock 15 and
        // invulnerability 15.
        healthSettings.setBleedPeriod(5);
        healthSettings.setBleedDamage(3);
        healthSettings.setAutoRespawn(15);
        healthSettings.setRespawnInvulnerabilityTime(5);
        healthSettings.setShockTime(15);
        healthSettings.setInvulnerabilityTime(15);

        // weapon settings
        List<Weapon> weapons = finalGameSettings.getWeaponsSettings().getWeapons();

        // Weapon 0: damage 5, auto-reload time 5, friendly fire, finite magazines, 100 magazines
        // and IR 20. Weapon 1 gets the same values but is disabled.
        weapons.get(0).setDamage(5);
        weapons.get(0).setAutoReload(false); // Off
        weapons.get(0).setAutoReloadTime(5);
        weapons.get(0).setFriendlyFire(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(0).setMagazineNumber(100);
        weapons.get(0).setIrPower(20);

        weapons.get(1).setEnable(false);
        weapons.get(1).setDamage(5);
        weapons.get(1).setAutoReload(false);
        weapons.get(1).setAutoReloadTime(5);
        weapons.get(1).setFriendlyFire(true);
        weapons.get(1).setInfiniteMagazine(false);
        weapons.get(1).setMagazineNumber(100);
        weapons.get(1).setIrPower(20);

        finalGameSettings.getWeaponsSettings().setSecondHandSensor(true);
        finalGameSettings.getWeaponsSettings().setKickBack(true);

        finalGameSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // The boolean general-settings flag is set first, then the settings object.
        result.setGeneralSettings(true);
        result.setGeneralSettings(finalGameSettings);
        // This name has no numeric prefix, unlike the 1xx scenarios.
        result.setGameScriptName("OutdoorRedCross");
        result.setNameId(R.string.scenario_red_cross_name);
        result.setPredefined(true);
        result.setPredefinedScriptType(RedCross.PREDEFINED_SCRIPT_TYPE);

        // The general object also fills both team entries.
        gameTeamsSettings.put(TeamTagger.RED, finalGameSettings);
        gameTeamsSettings.put(TeamTagger.BLUE, finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);

        ArrayList<BaseAdditionalDevice> mySirius = new ArrayList<>();

        BaseAdditionalDevice sirius1 = new MiniMS(-1);

        // Medkit MiniMS, id 1 for RED and id 2 for BLUE: 10 lives, health 30, IR 25, inactivity 60
        // and interval 5.
        MiniMSSettings soonSiriusSettings1 = new MiniMSSettings.Builder().
                setTargetTeam(TeamUP.RED).
                setMode(Mode.MEDKIT).
                setIRstrength(25).
                setAddLifes(10).
                setAddDevHealth(30).
                setInactivityTime(60).
                setIntervalBetweenActions(5).
                build();

        ((MiniMS) sirius1).setId(1);
        sirius1.setChosenInGame(true);
        ((MiniMS) sirius1).setSettings(soonSiriusSettings1);

        BaseAdditionalDevice sirius2 = new MiniMS(-1);

        MiniMSSettings soonSiriusSettings2 = new MiniMSSettings.Builder().
                setTargetTeam(TeamUP.BLUE).
                setMode(Mode.MEDKIT).
                setIRstrength(25).
                setAddLifes(10).
                setAddDevHealth(30).
                setInactivityTime(60).
                setIntervalBetweenActions(5).
                build();

        ((MiniMS) sirius2).setId(2);
        sirius2.setChosenInGame(true);
        ((MiniMS) sirius2).setSettings(soonSiriusSettings2);

        mySirius.add(sirius1);

        mySirius.add(sirius2);

        result.setAdditionalDevices(mySirius);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        // An empty list, so there is no finish condition.
        result.setGameFinishConditions(gameFinishConditions);

        result.setEquipmentType(EquipmentType.OUTDOOR);

        result.setDifficultType(RedCross.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_krasniy_krest));

        result.setDescriptionId(resources.getResourceEntryName(R.string.scenario_red_cross_description));

        result.setNameResource(resources.getResourceEntryName(R.string.scenario_red_cross_name));

        return result;
    }



    /**
     * Builds scenario IndoorRedCross. Its content matches redCrossOutdoor with INDOOR equipment,
     * and it edits the same RedCross constant object.
     */
    public GameScript redCrossIndoor() {
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        script.setPointsForHit(pointsForHit);

        script.setPointsForVictory(0);
        script.setPointsForFrag(5);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);
        script.setActivatedBombPoint(0);
        script.setDemineBombPoint(0);
        script.setExplodedBombPoint(0);

        PlayerSettings redTeamSettings = RedCross.PLAYER_SETTINGS;
        Health health = redTeamSettings.getHealth();
        health.setBleedPeriod(5);
        health.setBleedDamage(3);
        health.setAutoRespawn(15);
        health.setRespawnInvulnerabilityTime(5);
        health.setShockTime(15);
        health.setInvulnerabilityTime(15);

        List<Weapon> weapons = redTeamSettings.getWeaponsSettings().getWeapons();
        weapons.get(0).setDamage(5);
        weapons.get(0).setAutoReload(false);
        weapons.get(0).setAutoReloadTime(5);
        weapons.get(0).setFriendlyFire(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(0).setMagazineNumber(100);
        weapons.get(0).setIrPower(20);

        weapons.get(1).setEnable(false);
        weapons.get(1).setDamage(5);
        weapons.get(1).setAutoReload(false);
        weapons.get(1).setAutoReloadTime(5);
        weapons.get(1).setFriendlyFire(true);
        weapons.get(1).setInfiniteMagazine(false);
        weapons.get(1).setMagazineNumber(100);
        weapons.get(1).setIrPower(20);

        redTeamSettings.getWeaponsSettings().setSecondHandSensor(true);
        redTeamSettings.getWeaponsSettings().setKickBack(true);

        redTeamSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        script.setGeneralSettings(true);
        script.setGeneralSettings(redTeamSettings);

        // The scenario name is IndoorRedCross.
        script.setGameScriptName("IndoorRedCross");
        script.setNameId(R.string.scenario_red_cross_name);
        script.setPredefined(true);
        script.setPredefinedScriptType(RedCross.PREDEFINED_SCRIPT_TYPE);

        teamsSettings.put(TeamTagger.RED, redTeamSettings);
        teamsSettings.put(TeamTagger.BLUE, redTeamSettings);
        script.setTeamsSettingsMap(teamsSettings);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();
        MiniMS ms1 = new MiniMS(-1);
        MiniMSSettings settings1 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.MEDKIT)
                .setIRstrength(25)
                .setAddLifes(10)
                .setAddDevHealth(30)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .build();
        ms1.setId(1);
        ms1.setChosenInGame(true);
        ms1.setSettings(settings1);

        MiniMS ms2 = new MiniMS(-1);
        MiniMSSettings settings2 = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.MEDKIT)
                .setIRstrength(25)
                .setAddLifes(10)
                .setAddDevHealth(30)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .build();
        ms2.setId(2);
        ms2.setChosenInGame(true);
        ms2.setSettings(settings2);

        additionalDevices.add(ms1);
        additionalDevices.add(ms2);
        script.setAdditionalDevices(additionalDevices);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        script.setGameFinishConditions(gameFinishConditions);

        script.setEquipmentType(EquipmentType.INDOOR);
        script.setDifficultType(RedCross.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_krasniy_krest));
        script.setDescriptionId(resources.getResourceEntryName(R.string.scenario_red_cross_description));
        script.setNameResource(resources.getResourceEntryName(R.string.scenario_red_cross_name));

        return script;
    }

    /**
     * Builds scenario OutdoorAssaultPortal: green with a vampire weapon against blue, radiation
     * and resurrection stations plus a capture point. The game ends on one team standing or a
     * capture.
     */
    public GameScript assaultPortalOutdoor() {
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Green and blue each get their own default settings call. Green gets 200 lives and weapon
        // 0 copied from VAMPIRE_TYPE; both disable weapon 1.
        PlayerSettings greenPlayerSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings bluePlayerSettings = PlayerSettings.getDefaultPlayerSettings();

        greenPlayerSettings.getHealth().setLivesNumber(200);
        List<Weapon> weaponsGreen = greenPlayerSettings.getWeaponsSettings().getWeapons();
        Weapon vampireWeapon = weaponsGreen.get(0);
        vampireWeapon.copyWeaponSettingsByType(WeaponDamageType.VAMPIRE_TYPE);
        weaponsGreen.get(1).setEnable(false);

        List<Weapon> weaponsBlue = bluePlayerSettings.getWeaponsSettings().getWeapons();
        weaponsBlue.get(1).setEnable(false);

        teamsSettings.put(TeamTagger.GREEN, greenPlayerSettings);
        teamsSettings.put(TeamTagger.BLUE, bluePlayerSettings);

        script.setTeamsSettingsMap(teamsSettings);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        script.setPointsForHit(pointsForHit);

        // Victory gives 100, a frag 1 and every zone 1.
        script.setPointsForVictory(100);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);
        script.setActivatedBombPoint(0);
        script.setDemineBombPoint(0);
        script.setExplodedBombPoint(0);

        // The general settings are RedCross.PLAYER_SETTINGS with the same health values as the
        // RedCross scenarios.
        PlayerSettings generalSettings = RedCross.PLAYER_SETTINGS;
        Health health = generalSettings.getHealth();
        health.setBleedPeriod(5);
        health.setBleedDamage(3);
        health.setAutoRespawn(15);
        health.setRespawnInvulnerabilityTime(5);
        health.setShockTime(15);
        health.setInvulnerabilityTime(15);

        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        script.setGeneralSettings(generalSettings);

        script.setGameScriptName("OutdoorAssaultPortal");
        script.setNameId(R.string.scenario_assault_portal_name);
        script.setPredefined(true);
        script.setPredefinedScriptType(AssaultPortal.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);
        // CPSmart id 1 in CAPTURE_BY_SHOT mode: capture damage 200, radiation 9 every 5, once per
        // game, IR 25 and volume 25.
        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);

        CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                .setCaptureDamage(200)
                .setRadiationDamage(9)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setIRPower(25)
                .setVolume(25)
                .setCpSmartMode(CpSmartMode.CAPTURE_BY_SHOT)
                .build();

        // One MiniMSSettings object is shared by stations 1 to 3: radiation against GREEN with
        // damage 9, 9 lives, health 30, inactivity 60 and interval 5.
        MiniMSSettings damageRadiationSettings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.GREEN)
                .setMode(Mode.RADIATION)
                .setIRstrength(25)
                .setAddDevHealth(30)
                .setAddLifes(9)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .build();

        // Station 4 resurrects BLUE with health 50.
        MiniMSSettings msSettings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(50)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .build();

        miniMS1.setId(1);
        miniMS1.setChosenInGame(true);
        // Stations 1, 2 and 3 receive the same settings object.
        miniMS1.setSettings(damageRadiationSettings);

        miniMS2.setId(2);
        miniMS2.setChosenInGame(true);
        miniMS2.setSettings(damageRadiationSettings);

        miniMS3.setId(3);
        miniMS3.setChosenInGame(true);
        miniMS3.setSettings(damageRadiationSettings);

        miniMS4.setId(4);
        miniMS4.setChosenInGame(true);
        miniMS4.setSettings(msSettings);

        cpSmart.setSettings(cpSmartSettings);
        cpSmart.setChosenInGame(true);
        cpSmart.setId(1);

        additionalDevices.add(miniMS1);
        additionalDevices.add(miniMS2);
        additionalDevices.add(miniMS3);
        additionalDevices.add(miniMS4);
        additionalDevices.add(cpSmart);

        script.setAdditionalDevices(additionalDevices);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // Two finish conditions: OneCommandStanding, then CapturePointsLimit(1).
        gameFinishConditions.add(new OneCommandStanding());
        gameFinishConditions.add(new CapturePointsLimit(1));
        script.setGameFinishConditions(gameFinishConditions);

        script.setEquipmentType(EquipmentType.OUTDOOR);
        script.setDifficultType(AssaultPortal.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_shtyrm_portala));
        script.setDescriptionId(resources.getResourceEntryName(R.string.scenario_assault_portal_description));
        script.setNameResource(resources.getResourceEntryName(R.string.scenario_assault_portal_name));

        return script;
    }

    /**
     * Builds scenario IndoorAssaultPortal. Its content matches assaultPortalOutdoor with INDOOR
     * equipment, and it also edits RedCross.PLAYER_SETTINGS.
     */
    public GameScript assaultPortalIndoor() {
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        PlayerSettings greenPlayerSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings bluePlayerSettings = PlayerSettings.getDefaultPlayerSettings();

        greenPlayerSettings.getHealth().setLivesNumber(200);
        List<Weapon> weaponsGreen = greenPlayerSettings.getWeaponsSettings().getWeapons();
        Weapon vampireWeapon = weaponsGreen.get(0);
        vampireWeapon.copyWeaponSettingsByType(WeaponDamageType.VAMPIRE_TYPE);
        weaponsGreen.get(1).setEnable(false);

        List<Weapon> weaponsBlue = bluePlayerSettings.getWeaponsSettings().getWeapons();
        weaponsBlue.get(1).setEnable(false);

        teamsSettings.put(TeamTagger.GREEN, greenPlayerSettings);
        teamsSettings.put(TeamTagger.BLUE, bluePlayerSettings);

        script.setTeamsSettingsMap(teamsSettings);

        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        script.setPointsForHit(pointsForHit);

        script.setPointsForVictory(100);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);
        script.setActivatedBombPoint(0);
        script.setDemineBombPoint(0);
        script.setExplodedBombPoint(0);

        PlayerSettings generalSettings = RedCross.PLAYER_SETTINGS;
        Health health = generalSettings.getHealth();
        health.setBleedPeriod(5);
        health.setBleedDamage(3);
        health.setAutoRespawn(15);
        health.setRespawnInvulnerabilityTime(5);
        health.setShockTime(15);
        health.setInvulnerabilityTime(15);

        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        script.setGeneralSettings(generalSettings);

        // The scenario name is IndoorAssaultPortal.
        script.setGameScriptName("IndoorAssaultPortal");
        script.setNameId(R.string.scenario_assault_portal_name);
        script.setPredefined(true);
        script.setPredefinedScriptType(AssaultPortal.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);
        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);

        CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                .setCaptureDamage(200)
                .setRadiationDamage(9)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setIRPower(25)
                .setVolume(25)
                .setCpSmartMode(CpSmartMode.CAPTURE_BY_SHOT)
                .build();

        MiniMSSettings damageRadiationSettings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.GREEN)
                .setMode(Mode.RADIATION)
                .setIRstrength(25)
                .setAddDevHealth(30)
                .setAddLifes(9)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .build();

        MiniMSSettings msSettings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(50)
                .setInactivityTime(60)
                .setIntervalBetweenActions(5)
                .build();

        miniMS1.setId(1);
        miniMS1.setChosenInGame(true);
        miniMS1.setSettings(damageRadiationSettings);

        miniMS2.setId(2);
        miniMS2.setChosenInGame(true);
        miniMS2.setSettings(damageRadiationSettings);

        miniMS3.setId(3);
        miniMS3.setChosenInGame(true);
        miniMS3.setSettings(damageRadiationSettings);

        miniMS4.setId(4);
        miniMS4.setChosenInGame(true);
        miniMS4.setSettings(msSettings);

        cpSmart.setSettings(cpSmartSettings);
        cpSmart.setChosenInGame(true);
        cpSmart.setId(1);

        additionalDevices.add(miniMS1);
        additionalDevices.add(miniMS2);
        additionalDevices.add(miniMS3);
        additionalDevices.add(miniMS4);
        additionalDevices.add(cpSmart);

        script.setAdditionalDevices(additionalDevices);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new OneCommandStanding());
        gameFinishConditions.add(new CapturePointsLimit(1));
        script.setGameFinishConditions(gameFinishConditions);

        script.setEquipmentType(EquipmentType.INDOOR);
        script.setDifficultType(AssaultPortal.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_shtyrm_portala));
        script.setDescriptionId(resources.getResourceEntryName(R.string.scenario_assault_portal_description));
        script.setNameResource(resources.getResourceEntryName(R.string.scenario_assault_portal_name));

        return script;
    }


    /**
     * Builds scenario OutdoorWildWest: both teams share WildWest settings around one tug-of-war
     * capture point, ending at CapturePointsLimit(1).
     */
    public GameScript wildWest() {
        GameScript btRoyal = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        btRoyal.setPointsForHit(pointsForHit);
        btRoyal.setPointsForVictory(100);
        btRoyal.setPointsForFrag(1);
        btRoyal.setPointsForCapture(0);
        btRoyal.setPointsForDeath(0);
        btRoyal.setPointsForCaptureFlag(0);
        btRoyal.setPointsForDeliveredFlag(0);
        btRoyal.setPointsForBombHit(0);
        btRoyal.setPointsForShot(0);
        btRoyal.setPointsForFriendHit(0);
        btRoyal.setPointsForReceivedHit(0);
        btRoyal.setPointsForCpHit(0);
        btRoyal.setPointsForSiriusHit(0);
        btRoyal.setPointsForMsHit(0);
        btRoyal.setActivatedBombPoint(0);
        btRoyal.setDemineBombPoint(0);
        btRoyal.setExplodedBombPoint(0);

        // WildWest.PLAYER_SETTINGS serves as the general settings and as both team entries.
        PlayerSettings generalSettings = WildWest.PLAYER_SETTINGS;

        btRoyal.getHealingRun().setHpPerStep(0);

        List<Weapon> weaponList = generalSettings.getWeaponsSettings().getWeapons();
        // Weapon 0: finite magazines, no auto-reload and 100 magazines. Weapon 1 is disabled.
        weaponList.get(0).setInfiniteMagazine(false);
        weaponList.get(0).setAutoReload(false);
        weaponList.get(0).setMagazineNumber(100);
        weaponList.get(1).setEnable(false);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        btRoyal.setGeneralSettings(generalSettings);
        // Sets the super-mode type again on the object that getGeneralSettings returns, after
        // setGeneralSettings.
        btRoyal.getGeneralSettings().getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        teamsSettings.put(TeamTagger.RED, generalSettings);
        teamsSettings.put(TeamTagger.BLUE, generalSettings);

        btRoyal.setTeamsSettingsMap(teamsSettings);

        btRoyal.setGameScriptName("OutdoorWildWest");
        btRoyal.setNameId(R.string.scenario_wild_west_name);
        btRoyal.setPredefined(true);
        btRoyal.setPredefinedScriptType(WildWest.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> aDev = new ArrayList<>();

        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);

        // CPSmart id 1 in TUG_OF_WAR mode: capture time 3, inactivity 10, once per game, IR 25,
        // volume 25 and radiation interval 5.
        CPSmartSettings settings = new CPSmartSettings.Builder()
                .setRadiationDamage(9)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setRadiationDamage(5)
                .setIRPower(25)
                .setVolume(25)
                .setInactivityPeriod(10)
                .setCaptureTime(3)
                .setCpSmartMode(CpSmartMode.TUG_OF_WAR)
                .build();
        cpSmart.setSettings(settings);
        cpSmart.setChosenInGame(true);
        cpSmart.setId(1);
        aDev.add(cpSmart);

        btRoyal.setAdditionalDevices(aDev);

        ArrayList<GameFinishCondition> voForGame = new ArrayList<>();
        // CapturePointsLimit(1) is the only finish condition.
        voForGame.add(new CapturePointsLimit(1));

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.OUTDOOR);
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_peretygivanie_kanata));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_wild_west_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_wild_west_name));


        return btRoyal;
    }
    /**
     * Builds scenario IndoorWildWest. Its content matches wildWest with INDOOR equipment, and it
     * edits the same WildWest constant object.
     */
    public GameScript wildWestIndoor() {
        GameScript btRoyal = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        btRoyal.setPointsForHit(pointsForHit);
        btRoyal.setPointsForVictory(100);
        btRoyal.setPointsForFrag(1);
        btRoyal.setPointsForCapture(0);
        btRoyal.setPointsForDeath(0);
        btRoyal.setPointsForCaptureFlag(0);
        btRoyal.setPointsForDeliveredFlag(0);
        btRoyal.setPointsForBombHit(0);
        btRoyal.setPointsForShot(0);
        btRoyal.setPointsForFriendHit(0);
        btRoyal.setPointsForReceivedHit(0);
        btRoyal.setPointsForCpHit(0);
        btRoyal.setPointsForSiriusHit(0);
        btRoyal.setPointsForMsHit(0);
        btRoyal.setActivatedBombPoint(0);
        btRoyal.setDemineBombPoint(0);
        btRoyal.setExplodedBombPoint(0);

        PlayerSettings generalSettings = WildWest.PLAYER_SETTINGS;

        btRoyal.getHealingRun().setHpPerStep(0);

        List<Weapon> weaponList = generalSettings.getWeaponsSettings().getWeapons();
        weaponList.get(0).setInfiniteMagazine(false);
        weaponList.get(0).setAutoReload(false);
        weaponList.get(0).setMagazineNumber(100);
        weaponList.get(1).setEnable(false);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        btRoyal.setGeneralSettings(generalSettings);
        btRoyal.getGeneralSettings().getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        teamsSettings.put(TeamTagger.RED, generalSettings);
        teamsSettings.put(TeamTagger.BLUE, generalSettings);

        btRoyal.setTeamsSettingsMap(teamsSettings);

        // The scenario name is IndoorWildWest.
        btRoyal.setGameScriptName("IndoorWildWest");
        btRoyal.setNameId(R.string.scenario_wild_west_name);
        btRoyal.setPredefined(true);
        btRoyal.setPredefinedScriptType(WildWest.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> aDev = new ArrayList<>();

        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);

        CPSmartSettings settings = new CPSmartSettings.Builder()
                .setRadiationDamage(9)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setRadiationDamage(5)
                .setIRPower(25)
                .setVolume(25)
                .setInactivityPeriod(10)
                .setCaptureTime(3)
                .setCpSmartMode(CpSmartMode.TUG_OF_WAR)
                .build();
        cpSmart.setSettings(settings);
        cpSmart.setChosenInGame(true);
        cpSmart.setId(1);
        aDev.add(cpSmart);

        btRoyal.setAdditionalDevices(aDev);

        ArrayList<GameFinishCondition> voForGame = new ArrayList<>();
        voForGame.add(new CapturePointsLimit(1));

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.INDOOR);
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_peretygivanie_kanata));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_wild_west_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_wild_west_name));


        return btRoyal;
    }

    /**
     * Builds scenario IndoorBigBoss: a red team against a green team with an RPK weapon and 999
     * lives, with a green resurrection station, ending by OneCommandStanding.
     */
    public GameScript bigBossIndoor() {
        GameScript btRoyal = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        btRoyal.setPointsForHit(pointsForHit);
        btRoyal.setPointsForVictory(100);
        btRoyal.setPointsForFrag(1);
        btRoyal.setPointsForCapture(0);
        btRoyal.setPointsForDeath(0);
        btRoyal.setPointsForCaptureFlag(0);
        btRoyal.setPointsForDeliveredFlag(0);
        btRoyal.setPointsForBombHit(0);
        btRoyal.setPointsForShot(0);
        // A friend hit scores -1; victory gives 100 and every zone 1.
        btRoyal.setPointsForFriendHit(-1);
        btRoyal.setPointsForReceivedHit(0);
        btRoyal.setPointsForCpHit(0);
        btRoyal.setPointsForSiriusHit(0);
        btRoyal.setPointsForMsHit(0);
        btRoyal.setActivatedBombPoint(0);
        btRoyal.setDemineBombPoint(0);
        btRoyal.setExplodedBombPoint(0);
        // The general settings are BigBoss.PLAYER_SETTINGS, passed on unchanged.
        btRoyal.setGeneralSettings(BigBoss.PLAYER_SETTINGS);

        // Red: super mode on; weapon 0 gets damage 5, friendly fire and an infinite magazine;
        // weapon 1 is off.
        PlayerSettings redSettings = PlayerSettings.getDefaultPlayerSettings();
        redSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weaponList = redSettings.getWeaponsSettings().getWeapons();
        weaponList.get(0).setDamage(5);
        weaponList.get(0).setFriendlyFire(true);
        weaponList.get(0).setInfiniteMagazine(true);
        weaponList.get(1).setEnable(false);

        // Green: super mode on, weapon 0 copied from RPK_GUN_TYPE settings, 999 lives and respawn
        // invulnerability 3.
        PlayerSettings greenSettings = PlayerSettings.getDefaultPlayerSettings();
        greenSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weaponListGreen = greenSettings.getWeaponsSettings().getWeapons();
        weaponListGreen.get(0).copyWeaponSettingsByType(WeaponDamageType.RPK_GUN_TYPE);
        weaponListGreen.get(1).setEnable(false);
        greenSettings.getHealth().setLivesNumber(999);
        greenSettings.getHealth().setRespawnInvulnerabilityTime(3);

        teamsSettings.put(TeamTagger.RED, redSettings);
        teamsSettings.put(TeamTagger.GREEN, greenSettings);

        btRoyal.setTeamsSettingsMap(teamsSettings);
        btRoyal.setGameScriptName("IndoorBigBoss");
        btRoyal.setNameId(R.string.scenario_big_boss_name);
        btRoyal.setPredefined(true);
        btRoyal.setPredefinedScriptType(BigBoss.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> aDev = new ArrayList<>();
        // One resurrection MiniMS, id 1, for GREEN: health 100, IR 25, inactivity 10, interval 5
        // and radiation 9.
        BaseAdditionalDevice mini = new MiniMS(-1);
        mini.setId(1);
        mini.setChosenInGame(true);

        MiniMSSettings settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.GREEN)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(10)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .build();
        mini.setSettings(settings);

        aDev.add(mini);

        btRoyal.setAdditionalDevices(aDev);

        ArrayList<GameFinishCondition> voForGame = new ArrayList<>();
        voForGame.add(new OneCommandStanding());

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.INDOOR);
        // The difficulty comes from WildWest.DIFFICULT_TYPE.
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_bolshoy_boss));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_big_boss_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_big_boss_name));


        return btRoyal;
    }
    /**
     * Builds scenario OutdoorBigBoss. Its content matches bigBossIndoor with OUTDOOR equipment.
     */
    public GameScript bigBossOutdoor() {
        GameScript btRoyal = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 1);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);
        btRoyal.setPointsForHit(pointsForHit);
        btRoyal.setPointsForVictory(100);
        btRoyal.setPointsForFrag(1);
        btRoyal.setPointsForCapture(0);
        btRoyal.setPointsForDeath(0);
        btRoyal.setPointsForCaptureFlag(0);
        btRoyal.setPointsForDeliveredFlag(0);
        btRoyal.setPointsForBombHit(0);
        btRoyal.setPointsForShot(0);
        btRoyal.setPointsForFriendHit(-1);
        btRoyal.setPointsForReceivedHit(0);
        btRoyal.setPointsForCpHit(0);
        btRoyal.setPointsForSiriusHit(0);
        btRoyal.setPointsForMsHit(0);
        btRoyal.setActivatedBombPoint(0);
        btRoyal.setDemineBombPoint(0);
        btRoyal.setExplodedBombPoint(0);
        btRoyal.setGeneralSettings(BigBoss.PLAYER_SETTINGS);

        PlayerSettings redSettings = PlayerSettings.getDefaultPlayerSettings();
        redSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weaponList = redSettings.getWeaponsSettings().getWeapons();
        weaponList.get(0).setDamage(5);
        weaponList.get(0).setFriendlyFire(true);
        weaponList.get(0).setInfiniteMagazine(true);
        weaponList.get(1).setEnable(false);

        PlayerSettings greenSettings = PlayerSettings.getDefaultPlayerSettings();
        greenSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        List<Weapon> weaponListGreen = greenSettings.getWeaponsSettings().getWeapons();
        weaponListGreen.get(0).copyWeaponSettingsByType(WeaponDamageType.RPK_GUN_TYPE);
        weaponListGreen.get(1).setEnable(false);
        greenSettings.getHealth().setLivesNumber(999);
        greenSettings.getHealth().setRespawnInvulnerabilityTime(3);

        teamsSettings.put(TeamTagger.RED, redSettings);
        teamsSettings.put(TeamTagger.GREEN, greenSettings);

        btRoyal.setTeamsSettingsMap(teamsSettings);
        // The scenario name is OutdoorBigBoss.
        btRoyal.setGameScriptName("OutdoorBigBoss");
        btRoyal.setNameId(R.string.scenario_big_boss_name);
        btRoyal.setPredefined(true);
        btRoyal.setPredefinedScriptType(BigBoss.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> aDev = new ArrayList<>();
        BaseAdditionalDevice mini = new MiniMS(-1);
        mini.setId(1);
        mini.setChosenInGame(true);

        MiniMSSettings settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.GREEN)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(10)
                .setIntervalBetweenActions(5)
                .setDamageRadiation(9)
                .build();
        mini.setSettings(settings);

        aDev.add(mini);

        btRoyal.setAdditionalDevices(aDev);

        ArrayList<GameFinishCondition> voForGame = new ArrayList<>();
        voForGame.add(new OneCommandStanding());

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.OUTDOOR);
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_bolshoy_boss));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_big_boss_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_big_boss_name));


        return btRoyal;
    }



    /**
     * Builds all thirty-five predefined scenarios anew on every call, each by its own factory.
     * This order is the order of saves during seeding and therefore the insertion order of the
     * cache. Factories that edit the interface constant objects run those edits again on each
     * call.
     */
    public List<GameScript> getAllPredefinedScripts() {

        List<GameScript> scriptList = new ArrayList<>();

        scriptList.add(getDefaultGameScript());
        scriptList.add(getTeamPlayScript());
        scriptList.add(getOneManStandingScript());
        scriptList.add(getCaptureTheBaseScript());
        scriptList.add(getCaptureThePointScript());
        scriptList.add(getKidsModeScript());
        scriptList.add(getBattleRoyalScript());
        scriptList.add(getWarmUpScript());
        scriptList.add(getWarmUpScriptOutDoor());
        scriptList.add(getDeathmatchScript());
        scriptList.add(getArenaKingScript());
        scriptList.add(getExplorationScript());
        scriptList.add(getVirusEliminationScript());
        scriptList.add(getEncounterScript());
        scriptList.add(getTeamDeathmatchScript());
        scriptList.add(getDominationScript());
        scriptList.add(getBaseAssaultScript());
        scriptList.add(getUltimateWeaponScript());
        scriptList.add(getMindControlScript());
        scriptList.add(getVampireFeudScript());
        scriptList.add(getCtfGetAllFlags());
        scriptList.add(getCtfFlagCaptureLimit());
        scriptList.add(getCtfRaceAgainstTime());
        scriptList.add(getCtfGetAllFlagsForTwoMiniMs());
        scriptList.add(CS_BombHasBeenPlanted());
        scriptList.add(CS_BombHasBeenPlantedIndoor());
        scriptList.add(DetonatorOutdoor());
        scriptList.add(redCrossOutdoor());
        scriptList.add(redCrossIndoor());
        scriptList.add(assaultPortalOutdoor());
        scriptList.add(assaultPortalIndoor());
        scriptList.add(wildWest());
        scriptList.add(wildWestIndoor());
        scriptList.add(bigBossIndoor());
        scriptList.add(bigBossOutdoor());
        return scriptList;
    }

    /**
     * Batch lookup by names. It goes straight to the source and neither reads nor fills the cache.
     * When the source reports onDataNotAvailable the caller's callback is never called, so callers
     * must not wait on it to learn of a failure.
     */
    @Override
    public void getGameScript(List<String> id, GetGameScriptsCallback callback) {
        gameScriptsDataSource.getGameScript(id, new GetGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> scripts) {
                callback.onGameScriptsLoaded(scripts);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Writes each scenario as name + ".ScriptGson" on a pool thread; for example, 111Default
     * becomes 111Default.ScriptGson. The first exception stops the loop, so later scenarios are
     * not written, and error is reported. success is reported only after every write. Both
     * callbacks run on the worker thread, not the caller's.
     */
    public void exportGameScript(List<GameScript> gameScripts,
                                 FileManager fileManager,
                                 OnExportComplete onExportComplete) {

        Runnable saveRunnable = () -> {
            try {
                for (GameScript gameScript : gameScripts) {
                    fileManager.writeJsonToFile(gameScript.getGameScriptName()
                                    .concat(".ScriptGson"),
                            gameScript);
                }
                onExportComplete.success();
            } catch (Exception e) {
                LogManager.e("importGameScript",e.getLocalizedMessage(),e);
                onExportComplete.error();
            }
        };
        // The call returns at once; the writes happen later on the pool.
        appExecutors.getThreadPool().execute(saveRunnable);
    }

    // Clears the script folder and writes every stored script back into it.
    public void initGameScripts(FileManager fileManager) {
        // Runs on the thread pool. It deletes every file listed for "script", then asks the source
        // for all scenarios and writes each one under its name plus ".ScriptGson".
        Runnable saveRunnable = () -> {
            try {
                // If listing or deleting throws, the outer catch logs it and the source is not
                // queried, so nothing is written.
                for (String s : fileManager.getAllExistedFile("script")) {
                    fileManager.deleteFromScriptFolder(s);
                }

                gameScriptsDataSource.getAllGameScripts(new LoadGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> scripts) {
                        for (GameScript gameScript : scripts) {
                            // A failure writing one scenario is logged and the loop continues, so
                            // one scenario that cannot be written does not block the others.
                            try {
                                fileManager.writeJsonToFile(gameScript.getGameScriptName()
                                                .concat(".ScriptGson"),
                                        gameScript);
                            } catch (Exception e){
                                LogManager.e("initGameScripts",e.getLocalizedMessage(),e);
                            }
                        }
                    }
                    // When the source has no data, the folder stays empty after the deletions
                    // above.
                    @Override
                    public void onDataNotAvailable() {
                    }
                });
            } catch (Exception e) {
                LogManager.e("initGameScripts",e.getLocalizedMessage(),e);
            }
        };
        appExecutors.getThreadPool().execute(saveRunnable);
    }

    /**
     * Reads each named file on a pool thread and saves it through saveGameScript, which updates
     * the source, the cache and the listeners once per file. Listeners are therefore called on the
     * worker thread.
     */
    public void importGameScript(List<String> fileName,
                                 FileManager fileManager,
                                 OnImportComplete onImportComplete) {
        Runnable saveRunnable = () -> {
            GameScript gameScript;
            for (String s : fileName) {
                try {
                    // The cast expects readGameScriptFromFile to return a GameScript. Any other
                    // type throws ClassCastException, which is caught below like any other read
                    // failure.
                    gameScript = (GameScript) fileManager.readGameScriptFromFile(s);
                    saveGameScript(gameScript);
                } catch (Exception e) {
                    // Each failing file is logged and reported through error, and the loop goes on
                    // to the next file. success is called once after the loop ends, so a caller
                    // can receive several error calls followed by one success.
                    LogManager.e("importGameScript",e.getLocalizedMessage(),e);
                    onImportComplete.error();
                }
            }
            onImportComplete.success();
        };
        // The call returns at once; reading and saving happen later on the pool.
        appExecutors.getThreadPool().execute(saveRunnable);
    }

}
