package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IBattleRoyalScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICaptureThePointScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IKidsModeScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IOneManStandingScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.CapturePointsLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneManStanding;

/**
 * Builds the four predefined game scripts. Every method returns a new GameScript, but some of them
 * change shared PLAYER_SETTINGS constants in place, so those changes persist across calls.
 */
public class GameScriptsRepository implements GameScriptsDataSource {
    private Resources resources;

    public GameScript getCaptureThePointScript() {
        GameScript script = new GameScript();

        String name = "114";
        String name2 = "CaptureThePoint";
        int nameId = R.string.capture_the_point;
        // Stores the resource entry name, a String, rather than the numeric R id; the icon and
        // title are stored the same way.
        String ddescriptionId = resources.getResourceEntryName(R.string.capture_the_point_script_description);
        int nameResourceId = R.string.script_title_outdoor_capture_the_point;

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // With a limit of 1, the first captured point ends the game.
        CapturePointsLimit goalPoints = new CapturePointsLimit(1);
        gameFinishConditions.add(goalPoints);

        // Both variables point to the same ICaptureThePointScript.PLAYER_SETTINGS object. Every
        // change below applies to that shared constant, which is also passed as the general
        // settings further down, so all three views always hold identical values.
        PlayerSettings redTeamSettings = ICaptureThePointScript.PLAYER_SETTINGS;
        PlayerSettings blueTeamSettings = ICaptureThePointScript.PLAYER_SETTINGS;

        // These lines act on weapon 0 of that single shared object, so repeating them or
        // reordering them changes nothing. Weapon 1 keeps whatever value the constant already had.
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        blueTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);

        redTeamSettings.getWeaponsSettings().setKickBack(true);
        blueTeamSettings.getWeaponsSettings().setKickBack(true);

        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();
        settingsMap.put(TeamTagger.RED, redTeamSettings);
        settingsMap.put(TeamTagger.BLUE, blueTeamSettings);

        // Hits score nothing in any zone. In this script points come only from frags (1 each) and
        // control-point hits (3 each).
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
        script.setPointsForCpHit(3);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        ArrayList<BaseAdditionalDevice> additionalEquipment = new ArrayList<>();
        // The constructor takes -1 and the id is then set to 1. The two MiniMS devices get ids 1
        // and 2, so the ids are unique within each device type but not across types.
        CPSmart cpSmart = new CPSmart(new CPSmartData(), -1);
        // Capture takes 5 with 50 capture damage. Radiation damage is 0, so the radiation interval
        // has no damage to apply. useOncePerGame limits the point to a single capture.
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


        // One resurrection station per team. Each pairs its MODE_ constant with the matching
        // TEAM_UP_ target, so changing one side means changing both values.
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

        additionalEquipment.add(cpSmart);
        additionalEquipment.add(miniMSRed);
        additionalEquipment.add(miniMSBlue);

        script.setGeneralSettings(ICaptureThePointScript.PLAYER_SETTINGS);
        script.setAdditionalDevices(additionalEquipment);
        script.setTeamsSettingsMap(settingsMap);
        script.setGameFinishConditions(gameFinishConditions);
        // Prefix and suffix concatenate to "114CaptureThePoint". The same pattern gives
        // "115OneManStanding" and "117BattleRoyal".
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

    public GameScript getOneManStandingScript() {
        GameScript script = new GameScript();

        String name = "115";
        String name2 = "OneManStanding";
        int nameId = R.string.one_man_standing;
        String ddescriptionId = resources.getResourceEntryName(R.string.one_man_standing_script_description);
        int nameResourceId = R.string.script_title_outdoor_one_man_standing;

        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // The game ends under the OneManStanding condition; no points limit is added.
        OneManStanding goalPoints = new OneManStanding();
        gameFinishConditions.add(goalPoints);

        // Only the RED entry is mapped, so every player shares one team. Friendly fire on both
        // weapons is what lets teammates score frags on each other here.
        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        // Each player gets 200 lives.
        redTeamSettings.getHealth().setLivesNumber(200);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        redTeamSettings.getWeaponsSettings().setKickBack(true);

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

    public GameScript getKidsModeScript() {
        GameScript script = new GameScript();
        String name = "116";
        String name2 = "KidsMode";
        String ddescriptionId = resources.getResourceEntryName(R.string.kids_mode_script_description);
        int nameResourceId = R.string.script_title_outdoor_kids_mode;


        PlayerSettings redTeamSettings = PlayerSettings.getDefaultPlayerSettings();
        // Players respawn automatically with a value of 5, and both weapons reload on their own.
        redTeamSettings.getHealth().setAutoRespawn(5);
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(true);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(true);
        // The second-hand sensor is turned off for both teams.
        redTeamSettings.getWeaponsSettings().setSecondHandSensor(false);

        // Blue gets its own object from getDefaultPlayerSettings, configured with the same values
        // as red.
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

        script.setGeneralSettings(IKidsModeScript.PLAYER_SETTINGS);

        // Every zone is worth 1 point, so a hit scores the same wherever it lands, and a frag adds
        // 1 more.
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

        // This null is overwritten a few lines below, so the stored name ends up as "116KidsMode".
        script.setGameScriptName(null);
        script.setTeamsSettingsMap(settingsMap);
        // The name id reuses the team_vs_team string; the kids-mode title comes from the name
        // resource set at the end.
        script.setNameId(R.string.team_vs_team);
        script.setPredefined(true);
        script.setPredefinedScriptType(IKidsModeScript.PREDEFINED_SCRIPT_TYPE);
        // The list is empty, so this script has no finish condition of its own.
        script.setGameFinishConditions(new ArrayList<GameFinishCondition>());
        script.setGameScriptName(name + name2);
        script.setEquipmentType(IKidsModeScript.EQUIPMENT_TYPE);
        script.setDifficultType(IKidsModeScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_child_mode_script));
        script.setDescriptionId(ddescriptionId);
        script.setNameResource(resources.getResourceEntryName(nameResourceId));

        return script;
    }

    public GameScript getBattleRoyalScript() {
        GameScript script = new GameScript();
        String name = "117";
        String name2 = "BattleRoyal";
        String ddescriptionId = resources.getResourceEntryName(R.string.battle_royal_script_description);
        int nameId = R.string.battle_royal;
        int nameResourceId = R.string.script_title_outdoor_battle_royal;

        HashMap<TeamTagger, PlayerSettings> settingsMap = new HashMap<>();

        // As in capture the point, this changes IBattleRoyalScript.PLAYER_SETTINGS itself. The
        // same object is later passed as the general settings, so both carry these weapon,
        // magazine and bleed values.
        PlayerSettings redTeamSettings = IBattleRoyalScript.PLAYER_SETTINGS;
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);
        // Each weapon gets 10 magazines and no infinite magazine.
        redTeamSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        redTeamSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);
        // The bleed period is 1.
        redTeamSettings.getHealth().setBleedPeriod(1);
        redTeamSettings.getWeaponsSettings().setKickBack(true);
        // This is an alias, not a copy. The side-shot light set on the next line therefore reaches
        // the BLUE entry as well.
        PlayerSettings blueTeamSettings = redTeamSettings;
        redTeamSettings.getWeaponsSettings().setActivateSideShotLight(true);
        // Both keys map to the same instance, so it makes no difference which variable goes under
        // which team.
        settingsMap.put(TeamTagger.BLUE, redTeamSettings);
        settingsMap.put(TeamTagger.RED, blueTeamSettings);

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

        script.setGeneralSettings(IBattleRoyalScript.PLAYER_SETTINGS);
        script.setTeamsSettingsMap(settingsMap);
        script.setGameScriptName(name + name2);
        script.setNameId(nameId);
        script.setPredefined(true);
        script.setPredefinedScriptType(IBattleRoyalScript.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        // Both zones belong to one BattleRoyal condition, which is the only finish condition for
        // this script.
        BattleRoyal battleRoyal = new BattleRoyal();
        BattleRoyalZone bigZone = new BattleRoyalZone();
        BattleRoyalZone smallZone = new BattleRoyalZone();
        // RSSI values are negative, and values closer to zero mean a stronger signal. The small
        // zone (-40) therefore needs a player to be nearer than the big zone (-60) does. Zones are
        // added big first, then small.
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

}
