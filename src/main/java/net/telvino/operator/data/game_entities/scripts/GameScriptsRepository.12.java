package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.api.OnExportComplete;
import net.telvino.operator.data.game_entities.api.OnImportComplete;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.BigBoss;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.WildWest;
import net.telvino.operator.data.game_entities.scripts.conditions.CapturePointsLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;
import net.telvino.operator.util.AppExecutors;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.LogManager;

public class GameScriptsRepository implements GameScriptsDataSource {
    private final GameScriptsDataSource gameScriptsDataSource;
    private Resources resources;
    private AppExecutors appExecutors;

    public GameScript wildWest() {
        // Every call builds a new GameScript, so the returned scripts are separate objects except
        // for the shared player settings.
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

        // This is the shared WildWest.PLAYER_SETTINGS object itself, not a new instance, so the
        // weapon, sensor and super-mode changes below are written into that constant and are seen
        // by every later user of it, including wildWestIndoor().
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

        // RED and BLUE map to the same PlayerSettings instance, so a later change to one team's
        // settings also changes the other's and the general settings.
        teamsSettings.put(TeamTagger.RED, generalSettings);
        teamsSettings.put(TeamTagger.BLUE, generalSettings);

        btRoyal.setTeamsSettingsMap(teamsSettings);

        btRoyal.setGameScriptName("OutdoorWildWest");
        btRoyal.setNameId(R.string.scenario_wild_west_name);
        btRoyal.setPredefined(true);
        btRoyal.setPredefinedScriptType(WildWest.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> aDev = new ArrayList<>();

        // The -1 given to the constructor is a different value from the id 1 set below.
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
        // A limit of 1 on captured points means a single capture of the one CPSmart device can end
        // the game.
        voForGame.add(new CapturePointsLimit(1));

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.OUTDOOR);
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        // Icon, description and name are stored as resource entry names rather than numeric ids,
        // so they still resolve after the script is written to a file and read back. The setNameId
        // call above stores the numeric id separately.
        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_peretygivanie_kanata));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_wild_west_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_wild_west_name));


        return btRoyal;
    }
    public GameScript wildWestIndoor() {
        // Differs from wildWest() only in the script name "IndoorWildWest" and the INDOOR
        // equipment type.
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

        // Same shared WildWest.PLAYER_SETTINGS instance as in wildWest(); calling either method
        // applies the same edits to the one object.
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
        // Hitting a teammate costs one point here, while both Wild West scripts leave friend hits
        // at 0.
        btRoyal.setPointsForFriendHit(-1);
        btRoyal.setPointsForReceivedHit(0);
        btRoyal.setPointsForCpHit(0);
        btRoyal.setPointsForSiriusHit(0);
        btRoyal.setPointsForMsHit(0);
        btRoyal.setActivatedBombPoint(0);
        btRoyal.setDemineBombPoint(0);
        btRoyal.setExplodedBombPoint(0);
        btRoyal.setGeneralSettings(BigBoss.PLAYER_SETTINGS);

        // Unlike the Wild West scripts, each team here gets its own object from
        // getDefaultPlayerSettings(), so the red and green edits stay separate from each other and
        // from BigBoss.PLAYER_SETTINGS.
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
        // Green's first weapon takes the RPK preset, while red's keeps the default weapon with
        // damage raised to 5 and an infinite magazine.
        weaponListGreen.get(0).copyWeaponSettingsByType(WeaponDamageType.RPK_GUN_TYPE);
        weaponListGreen.get(1).setEnable(false);
        // With 999 lives and 3 units of respawn invulnerability, green is the side that keeps
        // coming back, while red plays on default health.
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
        // The -1 given to the constructor is a different value from the id 1 set just below; both
        // are kept as they stand.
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
        // The game ends only through OneCommandStanding; there is no capture or score limit in
        // this script.
        voForGame.add(new OneCommandStanding());

        btRoyal.setGameFinishConditions(voForGame);
        btRoyal.setEquipmentType(EquipmentType.INDOOR);
        // The Big Boss scripts take their difficulty from WildWest.DIFFICULT_TYPE, not from
        // BigBoss, although they use BigBoss for the settings and script type.
        btRoyal.setDifficultType(WildWest.DIFFICULT_TYPE);

        btRoyal.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_bolshoy_boss));
        btRoyal.setDescriptionId(
                resources.getResourceEntryName(R.string.scenario_big_boss_description));
        btRoyal.setNameResource(resources.getResourceEntryName(R.string.scenario_big_boss_name));


        return btRoyal;
    }
    public GameScript bigBossOutdoor() {
        // Differs from bigBossIndoor() only in the script name "OutdoorBigBoss" and the OUTDOOR
        // equipment type.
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
     * Builds a new list on every call. The order of the adds sets the order callers see. Each
     * builder runs again, so the Wild West methods reapply their edits to the shared settings
     * constant each time.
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

    @Override
    public void getGameScript(List<String> id, GetGameScriptsCallback callback) {
        // Only the success path is forwarded. If the data source reports no data, the caller's
        // callback is never invoked, so a caller waiting on it gets no answer in that case.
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
     * Runs on the thread pool and returns at once; the result arrives only through
     * onExportComplete. Each script is written to a file named after its game script name plus
     * ".ScriptGson", so two scripts with the same name end up in one file and the later one
     * overwrites the earlier.
     */
    public void exportGameScript(List<GameScript> gameScripts,
                                 FileManager fileManager,
                                 OnExportComplete onExportComplete) {

        Runnable saveRunnable = () -> {
            try {
                // The first write that throws stops the loop. Scripts written before it stay on
                // disk, and error() is reported instead of success().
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
        appExecutors.getThreadPool().execute(saveRunnable);
    }

    // Clears the script folder and writes every stored script back into it.
    public void initGameScripts(FileManager fileManager) {
        Runnable saveRunnable = () -> {
            try {
                // Old files are deleted before the stored scripts are loaded. If loading then
                // yields no data, the folder is left empty.
                for (String s : fileManager.getAllExistedFile("script")) {
                    fileManager.deleteFromScriptFolder(s);
                }

                gameScriptsDataSource.getAllGameScripts(new GetGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> scripts) {
                        for (GameScript gameScript : scripts) {
                            // Each write has its own try/catch, so one script that fails to write
                            // is logged and the rest are still written.
                            try {
                                fileManager.writeJsonToFile(gameScript.getGameScriptName()
                                                .concat(".ScriptGson"),
                                        gameScript);
                            } catch (Exception e){
                                LogManager.e("initGameScripts",e.getLocalizedMessage(),e);
                            }
                        }
                    }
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
     * Each file is read and saved on its own, on the thread pool. A file that fails calls error()
     * and the loop moves on to the next file. success() is called once after the loop whatever
     * happened, so after any failure both error() and success() can fire.
     */
    public void importGameScript(List<String> fileName,
                                 FileManager fileManager,
                                 OnImportComplete onImportComplete) {
        Runnable saveRunnable = () -> {
            GameScript gameScript;
            for (String s : fileName) {
                try {
                    // The cast assumes readGameScriptFromFile returns a GameScript. Anything else
                    // throws ClassCastException, which the catch below handles like any other read
                    // failure.
                    gameScript = (GameScript) fileManager.readGameScriptFromFile(s);
                    saveGameScript(gameScript);
                } catch (Exception e) {
                    LogManager.e("importGameScript",e.getLocalizedMessage(),e);
                    onImportComplete.error();
                }
            }
            onImportComplete.success();
        };
        appExecutors.getThreadPool().execute(saveRunnable);
    }

    /**
     * Lets a listener be told to refresh after scripts change.
     */
    public interface OnUpdatedScripts {
        void updateScript();
    }
}
