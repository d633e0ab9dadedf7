package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IDominationScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ITeamDeathmatchScript;

/**
 * Builds the predefined team deathmatch and domination scripts field by field. Each call returns a
 * new GameScript, but the general player settings come from shared constants that are edited in
 * place.
 */
public class GameScriptsRepository implements GameScriptsDataSource {
    /**
     * Only read here, by the getResourceEntryName calls in both script builders; no shown code
     * assigns it.
     */
    private Resources resources;

    /**
     * Team deathmatch builds two teams sharing one settings object. Only frags score, at 2 points
     * each, and the field holds eight ammo mini stations and two ammo multi stations.
     */
    public GameScript getTeamDeathmatchScript() {
        GameScript result = new GameScript();
        result.setGeneralSettings(true);
        result.getHealingRun().setHpPerStep(0);
        HashMap<TeamTagger, PlayerSettings> teamPlayerSettingsHashMap = new HashMap<>();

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

        // The type is set again here with the same value as the line above; cooldown, activity
        // time and time to activate are copied from the ULT_DAMAGE enum constant so they match the
        // chosen type.
        blueTeamPlayerSettings.getSuperMode().setType(SuperModeType.ULT_DAMAGE);
        blueTeamPlayerSettings.getSuperMode().setCooldown(SuperModeType.ULT_DAMAGE.getCooldown());
        blueTeamPlayerSettings.getSuperMode().setActivityTime(SuperModeType.ULT_DAMAGE.getActivityTime());
        blueTeamPlayerSettings.getSuperMode().setTimeToActivate(SuperModeType.ULT_DAMAGE.getTimeToActivate());

        teamPlayerSettingsHashMap.put(TeamTagger.BLUE, blueTeamPlayerSettings);

        // Not a copy: RED maps to the same PlayerSettings object as BLUE, so any later change to
        // one team's settings also changes the other's.
        PlayerSettings redTeamPlayerSettings = blueTeamPlayerSettings;
        teamPlayerSettingsHashMap.put(TeamTagger.RED, redTeamPlayerSettings);



        // Every damage zone is listed explicitly with 0, so a hit in any zone scores nothing and
        // the score depends only on the frag points below.
        HashMap<DamageZone, Integer> damageZoneHitsPoints = new HashMap<>();
        damageZoneHitsPoints.put(DamageZone.HEAD, 0);
        damageZoneHitsPoints.put(DamageZone.BODY_FRONT, 0);
        damageZoneHitsPoints.put(DamageZone.BODY_BACK, 0);
        damageZoneHitsPoints.put(DamageZone.LEFT_ARM, 0);
        damageZoneHitsPoints.put(DamageZone.RIGHT_ARM, 0);
        damageZoneHitsPoints.put(DamageZone.TAGGER, 0);
        result.setPointsForHit(damageZoneHitsPoints);

        result.setPointsForVictory(0);
        // With every other points value set to 0, frags are the only way to score: for example, 5
        // frags give 5 × 2 = 10 points.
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


        // This takes the shared ITeamDeathmatchScript.PLAYER_SETTINGS constant and mutates it in
        // place, so every call writes these values into the same object, and anything else holding
        // that constant sees them too.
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

        // The timings are copied from SuperModeType.ULT_DAMAGE so they stay consistent with the
        // type set on this line.
        generalPlayerSettings.getSuperMode().setType(SuperModeType.ULT_DAMAGE);
        generalPlayerSettings.getSuperMode().setCooldown(SuperModeType.ULT_DAMAGE.getCooldown());
        generalPlayerSettings.getSuperMode().setActivityTime(SuperModeType.ULT_DAMAGE.getActivityTime());
        generalPlayerSettings.getSuperMode().setTimeToActivate(SuperModeType.ULT_DAMAGE.getTimeToActivate());

        result.setGeneralSettings(generalPlayerSettings);

        // Mini station ids run 1 to 8 and multi station ids 1 to 2, so ids repeat across the two
        // device types. The list order below fixes the order in which the devices are added.
        ArrayList<BaseAdditionalDevice> arrayListAdditionalDevices = new ArrayList<>();
        // Each device is constructed with -1, then its id is set explicitly right after its
        // settings are built.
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

        // Unlike the other mini stations, this builder does not call setAmmoMode, so the ammo mode
        // is left at whatever the builder uses by default.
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

        // The multi stations use the same ammo values as the mini stations and add a volume of 50.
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


        // The stored name is this literal string; the localized title is set separately through
        // the name id and name resource below.
        result.setGameScriptName("124TeamDeathmatch");
        result.setNameId(R.string.script_title_team_deathmatch);
        result.setPredefined(true);
        result.setPredefinedScriptType(ITeamDeathmatchScript.PREDEFINED_SCRIPT_TYPE);
        // An empty list of finish conditions is passed, not null.
        result.setGameFinishConditions(new ArrayList<>());
        result.setEquipmentType(ITeamDeathmatchScript.EQUIPMENT_TYPE);
        result.setDifficultType(ITeamDeathmatchScript.DIFFICULT_TYPE);
        // The icon, description and name are stored as resource entry names, not numeric ids, so
        // resources must be set before this method runs or these calls throw a
        // NullPointerException.
        result.setIconId(resources.getResourceEntryName(R.drawable.ic_team_deathmatch_script));
        result.setDescriptionId(resources.getResourceEntryName(R.string.team_deathmatch_script_description));
        result.setNameResource(resources.getResourceEntryName(R.string.script_title_team_deathmatch));
        return result;
    }

    /**
     * Domination uses the same shared-team pattern as team deathmatch but with 7 magazines per
     * weapon. Points come from body and tagger hits, shots and frags, and each team gets one mini
     * and one multi resurrection station.
     */
    public GameScript getDominationScript() {
        GameScript result = new GameScript();
        result.setGeneralSettings(true);
        result.getHealingRun().setHpPerStep(0);
        HashMap<TeamTagger, PlayerSettings> teamPlayerSettingsHashMap = new HashMap<>();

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

        // Only the super mode type is set here; unlike team deathmatch, no cooldown, activity time
        // or time to activate is copied from the enum.
        blueTeamPlayerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        teamPlayerSettingsHashMap.put(TeamTagger.BLUE, blueTeamPlayerSettings);

        // Not a copy: RED maps to the same PlayerSettings object as BLUE, so the two teams cannot
        // be given different settings through this map without first creating a separate instance.
        PlayerSettings redTeamPlayerSettings = blueTeamPlayerSettings;
        teamPlayerSettingsHashMap.put(TeamTagger.RED, redTeamPlayerSettings);



        // A head hit scores 0 and every other zone scores 1.
        HashMap<DamageZone, Integer> damageZoneHitsPoints = new HashMap<>();
        damageZoneHitsPoints.put(DamageZone.HEAD, 0);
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

        // A shot is worth 1 point on top of any hit-zone points. For example, 3 shots, 2 body hits
        // and 1 frag give 3 + 2 + 2 = 7 points.
        result.setPointsForShot(1);
        result.setPointsForFriendHit(0);
        result.setPointsForReceivedHit(0);
        result.setPointsForCpHit(0);
        result.setPointsForSiriusHit(0);
        result.setPointsForMsHit(0);


        // This takes the shared IDominationScript.PLAYER_SETTINGS constant and mutates it in
        // place; each call to this method rewrites the same object rather than building a fresh
        // one.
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
        // The resurrection stations come in RED/BLUE pairs with otherwise identical settings. They
        // act every 5 seconds, compared with every 10 for the ammo stations in team deathmatch.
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
        // The multi stations add a damage radiation of 9 and give commands on color, which the
        // mini stations do not have.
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
        // Ids are 1 and 2 for both the mini and the multi stations, so the same number appears
        // once per device type.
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

        arrayListAdditionalDevices.add(miniMSMemorialObject);
        arrayListAdditionalDevices.add(miniMSMemorialSubject);
        arrayListAdditionalDevices.add(msMemorialObject);
        arrayListAdditionalDevices.add(msMemorialSubject);
        result.setAdditionalDevices(arrayListAdditionalDevices);



        result.setTeamsSettingsMap(teamPlayerSettingsHashMap);


        result.setGameScriptName("125Domination");
        result.setNameId(R.string.script_title_domination);
        result.setPredefined(true);
        result.setPredefinedScriptType(IDominationScript.PREDEFINED_SCRIPT_TYPE);
        result.setGameFinishConditions(new ArrayList<>());
        result.setEquipmentType(IDominationScript.EQUIPMENT_TYPE);
        result.setDifficultType(IDominationScript.DIFFICULT_TYPE);
        // The icon, description and name are stored as resource entry names, not numeric ids, so
        // resources must be set before this method runs or these calls throw a
        // NullPointerException.
        result.setIconId(resources.getResourceEntryName(R.drawable.ic_domination_script));
        result.setDescriptionId(resources.getResourceEntryName(R.string.domination_script_description));
        result.setNameResource(resources.getResourceEntryName(R.string.script_title_domination));
        return result;
    }

}
