/*
 * Keeps game scripts in memory in front of a second GameScriptsDataSource and builds the scripts
 * that ship with the app. Every save and delete goes to the wrapped source and then updates a
 * LinkedHashMap cache keyed by script name. Reads are answered from that cache when it can serve
 * them; otherwise they go to the wrapped source, and the results are put into the cache. A static
 * prefs flag means the five predefined scripts are written only on the first launch. A static
 * current script is shared across the app and falls back to the default script when it has not
 * been set.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartData;
import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSSettings;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.model.OperatorApplication;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.ScriptsFromTheBox;
import net.telvino.operator.scriptconstructor.data.source.conditions.BaseCaptureLimit;
import net.telvino.operator.scriptconstructor.data.source.conditions.CapturePointsLimit;
import net.telvino.operator.scriptconstructor.data.source.conditions.OneManStanding;
import net.telvino.operator.scriptconstructor.data.source.conditions.TeamScoreLimit;
import net.telvino.operator.settings.data.PlayerSettings;

public class GameScriptsRepository implements GameScriptsDataSource {

    /**
     * Lazily created single instance; getInstance creates it and later calls return it unchanged.
     */
    private static GameScriptsRepository INSTANCE = null;
    private static final String KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH";
    /**
     * Read once, when the class is loaded, from the application context returned by
     * OperatorApplication.getAppContext().
     */
    private static SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(OperatorApplication.getAppContext());

    /**
     * Wrapped source that every write is passed to and that serves reads the cache cannot answer.
     */
    private final GameScriptsDataSource mGameScriptsDataSource;
    /**
     * Keyed by getGameScriptName, so two scripts with the same name share one entry and the later
     * one replaces the earlier. Stays null until the first save or load.
     */
    private Map<String, GameScript> mCachedGameScripts;
    /**
     * Set by refreshGameScripts, or when the cache is started from single scripts, so the next
     * getGameScripts skips the cache and reloads from the data source.
     */
    private boolean mCacheIsDirty = false;
    /**
     * Static, so it is shared by all callers and is separate from the cache and the wrapped
     * source.
     */
    private static GameScript mCurrentGameScript;

    /**
     * Runs the first-launch seeding through saveGameScript, which creates the cache and marks it
     * dirty. As a result, the first getGameScripts call still reloads the full list from the
     * wrapped source.
     */
    private GameScriptsRepository(@NonNull GameScriptsDataSource gameScriptsDataSource) {
        mGameScriptsDataSource = gameScriptsDataSource;
        // Predefined scripts are stored only once, on the first launch
        if (prefs.getBoolean(KEY_IS_FIRST_LAUNCH, true)) {
            List<GameScript> predefinedScripts = getAllPredefinedScripts();
            for (GameScript script : predefinedScripts) {
                saveGameScript(script);
            }
            // The flag is cleared only after all five scripts have been passed to the source, so
            // the scripts are seeded again on any launch that ends before this line.
            prefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH, false).apply();
        }
    }

    /**
     * The argument is used only on the first call. Later calls return the existing instance and
     * ignore the source they pass.
     */
    public static GameScriptsRepository getInstance(GameScriptsDataSource gameScriptsDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new GameScriptsRepository(gameScriptsDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void getGameScript(@NonNull String scriptName,
                              @NonNull final GetGameScriptCallback callback) {
        // A name that is not cached, or a cache that is empty or null, gives null here. The lookup
        // then falls through to the wrapped source.
        GameScript cachedGameScript = getGameScriptFromCached(scriptName);
        if (cachedGameScript != null) {
            callback.onGameScriptLoaded(cachedGameScript);
            return;
        }
        mGameScriptsDataSource.getGameScript(scriptName, new GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // A cache that starts from a single loaded script holds only part of the data.
                // Marking it dirty stops getGameScripts from returning this partial map as the
                // full list.
                if (mCachedGameScripts == null) {
                    mCachedGameScripts = new LinkedHashMap<>();
                    mCacheIsDirty = true;
                }
                mCachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
                callback.onGameScriptLoaded(gameScript);
            }
            // When the data source has nothing, the caller is told that no data is available.
            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * Never returns null: when nothing has been set, it builds a fresh default script and keeps it
     * for later calls.
     */
    public static GameScript getCurrentGameScript() {
        if (mCurrentGameScript == null) {
            mCurrentGameScript = getDefaultGameScript();
        }
        return mCurrentGameScript;
    }

    /**
     * Passing null resets the state, so the next getCurrentGameScript builds a new default script.
     */
    public static void setCurrentGameScript(GameScript gameScript) {
        mCurrentGameScript = gameScript;
    }

    @Override
    public void getGameScripts(@NonNull final LoadGameScriptsCallback callback) {
        // The cache is used only when it exists and has not been marked dirty. After
        // refreshGameScripts, or after a cache started by getGameScript or saveGameScript, the
        // list is loaded from the source again.
        if (!mCacheIsDirty && mCachedGameScripts != null) {
            // Returns a new list in map insertion order, so a caller that changes the list does
            // not change the cache.
            callback.onGameScriptsLoaded(new ArrayList<>(mCachedGameScripts.values()));
            return;
        }
        mGameScriptsDataSource.getGameScripts(new LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                // Replaces the whole cache with what the source returned and clears the dirty flag
                // before the caller sees the list.
                refreshCache(gameScripts);
                callback.onGameScriptsLoaded(new ArrayList<>(mCachedGameScripts.values()));
            }

            // As in getGameScript, the caller is notified when data is unavailable.
            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }


    /**
     * Clears the cache and fills it again rather than merging. Cached scripts that the source no
     * longer returns are dropped. When a name repeats, the entry keeps the position of its first
     * occurrence but takes the last script's value.
     */
    private void refreshCache(List<GameScript> gameScripts) {
        if (mCachedGameScripts == null) {
            mCachedGameScripts = new LinkedHashMap<>();
        }
        mCachedGameScripts.clear();
        for (GameScript script : gameScripts) {
            mCachedGameScripts.put(script.getGameScriptName(), script);
        }
        // Clearing the flag here is the only way the cache becomes valid for getGameScripts.
        mCacheIsDirty = false;
    }

    @Override
    public void saveGameScript(@NonNull GameScript gameScript) {
        // The source is written first and the cache second. Saving under an existing name replaces
        // the cached entry but keeps its place in the order.
        mGameScriptsDataSource.saveGameScript(gameScript);
        if (mCachedGameScripts == null) {
            mCachedGameScripts = new LinkedHashMap<>();
            // A cache started by a save holds only the saved script, so it is marked dirty just
            // like a cache started by a single load.
            mCacheIsDirty = true;
        }
        mCachedGameScripts.put(gameScript.getGameScriptName(), gameScript);
    }

    @Override
    public void refreshGameScripts() {
        // Only sets the flag. Nothing is reloaded until the next getGameScripts call.
        mCacheIsDirty = true;
    }

    @Override
    public void deleteGameScript(@NonNull String gameScriptName) {
        // Deletes by name from the source, then from the cache. A name that is not present leaves
        // the map unchanged.
        mGameScriptsDataSource.deleteGameScript(gameScriptName);
        // With no earlier save or load the cache is still null here, so there is nothing to remove.
        if (mCachedGameScripts != null) {
            mCachedGameScripts.remove(gameScriptName);
        }
    }

    @Nullable
    private GameScript getGameScriptFromCached(@NonNull String scriptName) {
        if (mCachedGameScripts == null || mCachedGameScripts.isEmpty()) {
            return null;
        }
        return mCachedGameScripts.get(scriptName);
    }

    /**
     * Builds a new object on every call, so changing the result never affects other callers. Red
     * and blue team settings are each given their own color.
     */
    public static GameScript getDefaultGameScript() {
        HashMap<TeamTagger, PlayerSettings> teamsSettingsMap = new HashMap<>();
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings blueTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        redTeamSettings.setColorOfDevice(TeamTagger.RED);
        blueTeamSettings.setColorOfDevice(TeamTagger.BLUE);
        teamsSettingsMap.put(TeamTagger.RED, redTeamSettings);
        teamsSettingsMap.put(TeamTagger.BLUE, blueTeamSettings);
        GameScript defaultGameScript = new GameScript();
        defaultGameScript.setTeamsSettingsMap(teamsSettingsMap);
        defaultGameScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        // Hit 1, capture 15, death 0, frag 4 and victory 50 are the point values used by all five
        // predefined scripts.
        defaultGameScript.setPointsForHit(1);
        defaultGameScript.setPointsForCapture(15);
        defaultGameScript.setPointsForDeath(0);
        defaultGameScript.setPointsForFrag(4);
        defaultGameScript.setPointsForVictory(50);
        // This name is the key the script is saved and cached under.
        defaultGameScript.setGameScriptName("111Default");
        defaultGameScript.setNameId(R.string.by_default);
        defaultGameScript.setPredefined(true);
        defaultGameScript.setPredefinedScriptType(ScriptsFromTheBox.DEFAULT);
        // Has no finish conditions, unlike the other four predefined scripts, which each have one.
        defaultGameScript.setGameFinishConditions(new ArrayList<GameFinishCondition>());
        return defaultGameScript;
    }

    /**
     * Two teams playing to a TeamScoreLimit of 500. Unlike the default script, the team settings
     * here do not have a color set.
     */
    public static GameScript getTeamPlayScript() {
        GameScript teamPlayScript = new GameScript();
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new TeamScoreLimit(500));
        HashMap<TeamTagger, PlayerSettings> teamsSettingsMap = new HashMap<>();
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings blueTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        teamsSettingsMap.put(TeamTagger.RED, redTeamSettings);
        teamsSettingsMap.put(TeamTagger.BLUE, blueTeamSettings);
        teamPlayScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        teamPlayScript.setPointsForHit(1);
        teamPlayScript.setPointsForCapture(15);
        teamPlayScript.setPointsForDeath(0);
        teamPlayScript.setPointsForFrag(4);
        teamPlayScript.setPointsForVictory(50);
        teamPlayScript.setGameFinishConditions(gameFinishConditions);
        // Replaced by the name set near the end of the method, so the script is saved under
        // "112TeamPlay".
        teamPlayScript.setGameScriptName(null);
        teamPlayScript.setTeamsSettingsMap(teamsSettingsMap);
        teamPlayScript.setNameId(R.string.team_vs_team);
        teamPlayScript.setPredefined(true);
        teamPlayScript.setPredefinedScriptType(ScriptsFromTheBox.TEAM_PLAY_SCRIPT);
        teamPlayScript.setGameScriptName("112TeamPlay");
        return teamPlayScript;
    }

    /**
     * Two MiniMS devices set to BASE mode, one targeting each team, with a BaseCaptureLimit of 1
     * as the finish condition.
     */
    public static GameScript getCaptureTheBaseScript() {
        GameScript captureTheBaseScript = new GameScript();
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new BaseCaptureLimit(1));
        HashMap<TeamTagger, PlayerSettings> teamsSettingsMap = new HashMap<>();
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings blueTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        teamsSettingsMap.put(TeamTagger.RED, redTeamSettings);
        teamsSettingsMap.put(TeamTagger.BLUE, blueTeamSettings);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();
        // Each base is created with -1 and then given its own id: 1 for red, 2 for blue.
        MiniMS redTeamBase = new MiniMS(-1);
        // Apart from the target team, both bases use the same settings built here. A change to one
        // base's values would need the same change in the blue block below.
        MiniMSSettings redBaseSettings =
                new MiniMSSettings.Builder().setMode(MiniMSSettings.Mode.BASE)
                        .setIRstrength(25)
                        .setAddDevHealth(100)
                        .setAddLifes(15)
                        .setBulletsAddNumber(15)
                        .setDamageRadiation(10)
                        .setIntervalBetweenActions(5)
                        .setMagazineAddNumber(1)
                        .setTargetTeam(TeamUP.RED)
                        .setInactivityTime(30).build();

        redTeamBase.setChosenInGame(true);
        redTeamBase.setId(1);
        redTeamBase.setSettings(redBaseSettings);

        MiniMS blueTeamBase = new MiniMS(-1);
        MiniMSSettings blueBaseSettings =
                new MiniMSSettings.Builder().setMode(MiniMSSettings.Mode.BASE)
                        .setIRstrength(25)
                        .setAddDevHealth(100)
                        .setAddLifes(15)
                        .setBulletsAddNumber(15)
                        .setDamageRadiation(10)
                        .setIntervalBetweenActions(5)
                        .setMagazineAddNumber(1)
                        .setTargetTeam(TeamUP.BLUE)
                        .setInactivityTime(30).build();
        blueTeamBase.setId(2);
        blueTeamBase.setSettings(blueBaseSettings);
        blueTeamBase.setChosenInGame(true);

        additionalDevices.add(redTeamBase);
        additionalDevices.add(blueTeamBase);
        captureTheBaseScript.setPointsForHit(1);
        captureTheBaseScript.setPointsForCapture(15);
        captureTheBaseScript.setPointsForDeath(0);
        captureTheBaseScript.setPointsForFrag(4);
        captureTheBaseScript.setPointsForVictory(50);
        captureTheBaseScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        captureTheBaseScript.setAdditionalDevices(additionalDevices);
        captureTheBaseScript.setGameFinishConditions(gameFinishConditions);
        // As in the team play script, the null name is overwritten a few lines later, and
        // "113CaptureTheBase" is the name that is kept.
        captureTheBaseScript.setGameScriptName(null);
        captureTheBaseScript.setTeamsSettingsMap(teamsSettingsMap);
        captureTheBaseScript.setNameId(R.string.base_capture);
        captureTheBaseScript.setPredefined(true);
        captureTheBaseScript.setPredefinedScriptType(ScriptsFromTheBox.CAPTURE_THE_BASE);
        captureTheBaseScript.setGameScriptName("113CaptureTheBase");
        return captureTheBaseScript;
    }

    /**
     * One CPSmart device in CAPTURE_BY_TIME mode, with a CapturePointsLimit of 1 as the finish
     * condition. Unlike the bases, the device is given no id after being created with -1.
     */
    public static GameScript getCaptureThePointScript() {
        GameScript captureThePointScript = new GameScript();

        HashMap<TeamTagger, PlayerSettings> teamsSettingsMap = new HashMap<>();
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings blueTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        teamsSettingsMap.put(TeamTagger.RED, redTeamSettings);
        teamsSettingsMap.put(TeamTagger.BLUE, blueTeamSettings);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new CapturePointsLimit(1));

        ArrayList<BaseAdditionalDevice> baseAdditionalDevices = new ArrayList<>();
        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);
        // The device can be captured only once per game, because setUseOncePerGame(true) is set.
        CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                .setCaptureDamage(50)
                .setCaptureTime(5)
                .setRadiationDamage(1)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setMode(CPSmartSettings.Mode.CAPTURE_BY_TIME)
                .build();
        cpSmart.setSettings(cpSmartSettings);
        cpSmart.setChosenInGame(true);
        baseAdditionalDevices.add(cpSmart);

        captureThePointScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        captureThePointScript.setPointsForHit(1);
        captureThePointScript.setPointsForCapture(15);
        captureThePointScript.setPointsForDeath(0);
        captureThePointScript.setPointsForFrag(4);
        captureThePointScript.setPointsForVictory(50);
        captureThePointScript.setAdditionalDevices(baseAdditionalDevices);
        captureThePointScript.setTeamsSettingsMap(teamsSettingsMap);
        captureThePointScript.setGameFinishConditions(gameFinishConditions);
        captureThePointScript.setGameScriptName("114CaptureThePoint");
        captureThePointScript.setNameId(R.string.capture_the_point);
        captureThePointScript.setPredefined(true);
        captureThePointScript.setPredefinedScriptType(ScriptsFromTheBox.CAPTURE_THE_POINT);

        return captureThePointScript;
    }

    /**
     * Only a red entry goes into the team map, and friendly fire is turned on for it.
     */
    public static GameScript getOneManStandingScript() {
        GameScript oneManStandingScript = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettingsMap = new HashMap<>();

        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        redTeamSettings.setFriendlyFire(true);
        teamSettingsMap.put(TeamTagger.RED, redTeamSettings);

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // OneManStanding is created without a parameter, unlike the limit conditions in the other
        // predefined scripts.
        gameFinishConditions.add(new OneManStanding());

        oneManStandingScript.setPointsForHit(1);
        oneManStandingScript.setPointsForCapture(15);
        oneManStandingScript.setPointsForDeath(0);
        oneManStandingScript.setPointsForFrag(4);
        oneManStandingScript.setPointsForVictory(50);
        oneManStandingScript.setGeneralSettings(PlayerSettings.getDefaultPlayerSettings());
        oneManStandingScript.setTeamsSettingsMap(teamSettingsMap);
        oneManStandingScript.setGameFinishConditions(gameFinishConditions);
        oneManStandingScript.setGameScriptName("115OneManStanding");
        oneManStandingScript.setNameId(R.string.one_man_standing);
        oneManStandingScript.setPredefined(true);
        oneManStandingScript.setPredefinedScriptType(ScriptsFromTheBox.ONE_MAN_STANDING_SCRIPT);

        return oneManStandingScript;
    }

    /**
     * Returns five new scripts in this order, and the constructor saves them in this order on
     * first launch. This list order puts one man standing before the two capture scripts, which
     * does not follow the order of the numbers in their names.
     */
    public static List<GameScript> getAllPredefinedScripts() {
        List<GameScript> predefinedScripts = new ArrayList<>();
        predefinedScripts.add(getDefaultGameScript());
        predefinedScripts.add(getTeamPlayScript());
        predefinedScripts.add(getOneManStandingScript());
        predefinedScripts.add(getCaptureTheBaseScript());
        predefinedScripts.add(getCaptureThePointScript());
        return predefinedScripts;
    }
}
