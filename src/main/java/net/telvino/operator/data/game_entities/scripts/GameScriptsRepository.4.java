package net.telvino.operator.data.game_entities.scripts;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IArenaKingScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IExplorationScript;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneManStanding;

/**
 * Repository that builds the predefined game scripts.
 */
public class GameScriptsRepository implements GameScriptsDataSource {

    private Resources resources;

    /**
     * The "Arena King" mode. All players are on the same team (blue) with friendly fire
     * enabled. Four Mini-MS stations in random mode are deployed. The game ends when one
     * player is left standing.
     *
     * @return "Arena King" mode.
     */
    public GameScript getArenaKingScript() {
        // Builds a fresh script on every call. Only the shared PLAYER_SETTINGS constant is reused
        // between calls.
        GameScript arenaKing = new GameScript();

        arenaKing.setGeneralSettings(true);
        // Healing run restores 1 HP per step here. Exploration sets it to 0.
        arenaKing.getHealingRun().setHpPerStep(1);

        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        // This copy goes into the per-team map. The general settings below use the
        // IArenaKingScript constant, so both are configured with the same values.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Weapons are addressed by index 0 and 1, so the default weapon list must hold at least
        // two entries.
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);
        // 20 magazines of 20 rounds each gives 400 rounds per weapon.
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(20);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(20);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(20);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(20);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(6);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(6);
        // Only weapon 0 stays enabled, so the weapon 1 values above apply only if it is
        // re-enabled.
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getWeaponsSettings().setChangeShootMode(true);
        // The gun overheats after 10 shots and then cools down for 3 (time units of
        // WeaponsSettings).
        playerSettings.getWeaponsSettings().setOverheatCooldownTime(3);
        playerSettings.getWeaponsSettings().setShotsTillOverheat(10);
        playerSettings.getWeaponsSettings().setChangeShootMode(true);

        // Only BLUE gets settings, which puts every player on one team. Friendly fire above is
        // what lets them hit each other.
        teamsSettings.put(TeamTagger.BLUE, playerSettings);
        // Every damage zone is given an explicit 0 rather than left out of the map.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);

        arenaKing.setPointsForHit(pointsForHit);
        // All point values are 0, so score never decides the game. The OneManStanding condition
        // below does.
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

        // This is an interface constant, so it is static and shared. The calls below change that
        // one object for every reader, and each call writes the same values again.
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

        // The general settings come from the shared constant. The team map holds the separate copy
        // built above.
        arenaKing.setGeneralSettings(arenaKingPlayerSettings);
        arenaKing.setTeamsSettingsMap(teamsSettings);

        ArrayList<BaseAdditionalDevice> addDevices = new ArrayList<>();

        // -1 is only the constructor value. Each station gets its real id through setId below.
        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);

        // Each station gets its own settings instance with identical values, so one station can be
        // changed without affecting the others.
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
        // Mini-MS ids run 1 to 4, and each station is marked as chosen for the game.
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

        // Marks the script as built in, not created by the user.
        arenaKing.setPredefined(true);

        // Predefined script type set to the ArenaKing type.
        arenaKing.setPredefinedScriptType(IArenaKingScript.PREDEFINED_SCRIPT_TYPE);

        // Setting the game end conditions.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // The game ends when a single player remains.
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
        // Builds a fresh script on every call. Only the shared IExplorationScript constant is
        // reused between calls.
        GameScript exploration = new GameScript();

        exploration.setGeneralSettings(true);
        // 0 HP per step means the healing run restores no health in this mode.
        exploration.getHealingRun().setHpPerStep(0);

        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();
        // This copy goes into the GREEN team map. The same values are applied to the shared
        // constant below for the general settings.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // 100 magazines of 100 rounds each gives 10,000 rounds per weapon.
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
        playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        // Only weapon 0 stays enabled.
        playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        playerSettings.getWeaponsSettings().setSecondHandSensor(true);
        playerSettings.getWeaponsSettings().setKickBack(true);
        playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        // With 999 lives and auto respawn of 5, players keep returning to play.
        playerSettings.getHealth().setAutoRespawn(5);
        playerSettings.getHealth().setLivesNumber(999);

        // Only GREEN gets settings, which puts all players on one team.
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
        // Score comes only from hitting devices: 1 point each for a CP, Sirius or MS hit. All
        // player-related points are 0.
        exploration.setPointsForCpHit(1);
        exploration.setPointsForSiriusHit(1);
        exploration.setPointsForMsHit(1);

        // This is an interface constant, so it is static and shared. The changes below reach every
        // reader of it.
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

        // -1 is only the constructor value. Real ids are assigned below.
        MiniMS miniMS1 = new MiniMS(-1);
        MiniMS miniMS2 = new MiniMS(-1);
        MiniMS miniMS3 = new MiniMS(-1);
        MiniMS miniMS4 = new MiniMS(-1);
        MiniMS miniMS5 = new MiniMS(-1);
        MiniMS miniMS6 = new MiniMS(-1);
        MiniMS miniMS7 = new MiniMS(-1);
        MiniMS miniMS8 = new MiniMS(-1);
        // The two MS units are configured separately from the eight Mini-MS.
        MS MS1 = new MS(-1);
        MS MS2 = new MS(-1);

        // Eight Mini-MS in BONUS mode with IR strength 0 and 1 device health. Each has its own
        // settings instance.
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
        // Two MS in BASE mode with radiation disabled, targeting the YELLOW team. Each has its own
        // settings instance.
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
        // Mini-MS ids run 1 to 8.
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
        // MS ids restart at 1, so ids are numbered per device type and an MS may share an id with
        // a Mini-MS.
        MS1.setId(1);
        MS1.setChosenInGame(true);
        MS1.setSettings(MSSettings1);
        MS2.setId(2);
        MS2.setChosenInGame(true);
        MS2.setSettings(MSSettings2);

        // The list holds the eight Mini-MS first, then the two MS.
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

        // Marks the script as built in, not created by the user.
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

}
