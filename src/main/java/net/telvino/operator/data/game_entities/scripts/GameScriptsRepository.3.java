package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IDeathmatchScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IWarmUpScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IWarmUpScriptOutDoor;

/**
 * Repository that builds the predefined game scripts, such as the warm-up,
 * outdoor warm-up and deathmatch scripts, filling in the settings, points
 * and device lists.
 */
public class GameScriptsRepository implements GameScriptsDataSource {

    /**
     * Only read, by the three builders, to turn resource ids into entry names. Nothing shown here
     * assigns it, so it must be set before any builder runs.
     */
    private Resources resources;

    /**
     * Builds the indoor warm-up script: a single RED team, 100-round magazines with auto reload, a
     * 5 auto-respawn and no finish conditions. Each call returns a new GameScript.
     */
    public GameScript getWarmUpScript() {
        GameScript gameScript = new GameScript();

        // Set general game settings
        gameScript.setGeneralSettings(true);
        // A heal of 0 HP per step means the healing run restores nothing in this script.
        gameScript.getHealingRun().setHpPerStep(0);
        gameScript.setNotAggressionControl(true);
        gameScript.setPercentageSensitivity(20);

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
        map = new HashMap<>();
        PlayerSettings playerSettings;
        // This object becomes the RED team entry. The general settings further down come from a
        // second getDefaultPlayerSettings() call, so edits here are not applied to them. Keep both
        // blocks in step by hand.
        playerSettings = PlayerSettings.getDefaultPlayerSettings();
        // Set magazine capacity
        playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
        // Index 1 requires the default weapon list to hold at least two weapons, or get(1) throws
        // IndexOutOfBoundsException. The same holds for every get(1) below.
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
        // Head hits score 0 while every other zone scores 1, so a head hit adds nothing to a
        // player's points.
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
        // Flag capture and flag delivery give 10 points each, while a frag gives 1.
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
        // The display name comes from this resource. The literal name above is the internal script
        // name.
        gameScript.setNameId(R.string.script_title_warm_up);
        gameScript.setPredefined(true);
        gameScript.setPredefinedScriptType(IWarmUpScript.PREDEFINED_SCRIPT_TYPE);
        // An empty list means this script sets no finish condition of its own.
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
     * Builds the outdoor warm-up script: BLUE and RED teams, 100-round magazines, auto reload and
     * a 5 auto-respawn. Unlike the indoor version, it does not call setGeneralSettings(true), zero
     * the healing run, or set aggression control or sensitivity.
     */
    public GameScript getWarmUpScriptOutDoor() {

        GameScript gameScript = new GameScript();

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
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
        // BLUE and RED share one PlayerSettings object, so a later change through either key
        // affects both teams.
        map.put(TeamTagger.RED, playerSettings);

        // Set points for hits in the zone of the target
        HashMap<DamageZone, Integer> mapPoints = new HashMap<>();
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
     * Builds the deathmatch script: two teams with 30-round magazines and 7 finite magazines,
     * frags as the only scoring event, and four arsenal devices.
     */
    public GameScript getDeathmatchScript() {

        GameScript gameScript = new GameScript();

        // Set general game settings
        gameScript.setGeneralSettings(true);
        // As in the indoor warm-up, the healing run restores 0 HP per step.
        gameScript.getHealingRun().setHpPerStep(0);
        gameScript.setNotAggressionControl(true);

        // Create team settings
        HashMap<TeamTagger, PlayerSettings> map;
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
        // With infinite magazines off, a player has 7 × 30 = 210 rounds per weapon; after that,
        // ammo comes only from the arsenals below.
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
        // Both teams reference the same settings object, so changing one team's entry changes the
        // other's.
        map.put(TeamTagger.RED, playerSettings);

        // Set points for hits in the zone of the target
        HashMap<DamageZone, Integer> mapPoints = new HashMap<>();
        // Every hit zone scores 0, so points come only from frags (1 each).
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
        // The display name comes from this resource. The literal name above is the internal script
        // name.
        gameScript.setNameId(R.string.script_title_deathmatch);
        gameScript.setPredefined(true);
        // Devices are built next: two MiniMS and two MS. They use different target team, mode and
        // ammo mode constants, but the same IR strength 25, health 100, inactivity 30, interval 5
        // and 1 added magazine.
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
        arsenal1 = new MiniMS(-1);
        // Ids are numbered per device type. MiniMS 1 and 2 coexist with MS 1 and 2, so an id alone
        // does not identify a device across types.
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
        ms = new MS(-1);
        // This id 1 repeats arsenal1's id, but on a different device type.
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
        ms1 = new MS(-1);
        ms1.setId(2);

        // Immediately activate the arsenal
        ms1.setChosenInGame(true);

        ms1.setSettings(msSettings);

        // Add all additional devices to the game script
        List<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The list order is MiniMS 1, MiniMS 2, MS 1, MS 2.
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

}
