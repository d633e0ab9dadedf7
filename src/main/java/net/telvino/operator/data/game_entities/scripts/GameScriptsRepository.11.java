package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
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
import net.telvino.operator.data.game_entities.devices.kit.Health;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.AssaultPortal;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.RedCross;
import net.telvino.operator.data.game_entities.scripts.conditions.CapturePointsLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;

public class GameScriptsRepository implements GameScriptsDataSource {

    private Resources resources;

    /**
     * Builds the indoor Red Cross script. Requires resources to be set, since the final steps read
     * resource entry names. Every call modifies and returns the shared RedCross.PLAYER_SETTINGS
     * object rather than a fresh copy.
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

        // This is the shared constant object, not a copy. Every setter below writes into it, so
        // the values are also visible to anything else holding RedCross.PLAYER_SETTINGS, including
        // the general settings of both Assault Portal scripts.
        PlayerSettings redTeamSettings = RedCross.PLAYER_SETTINGS;
        Health health = redTeamSettings.getHealth();
        health.setBleedPeriod(5);
        health.setBleedDamage(3);
        health.setAutoRespawn(15);
        health.setRespawnInvulnerabilityTime(5);
        health.setShockTime(15);
        health.setInvulnerabilityTime(15);

        // Assumes the settings hold at least two weapons. A shorter list makes get(1) throw
        // IndexOutOfBoundsException.
        List<Weapon> weapons = redTeamSettings.getWeaponsSettings().getWeapons();
        weapons.get(0).setDamage(5);
        weapons.get(0).setAutoReload(false);
        weapons.get(0).setAutoReloadTime(5);
        weapons.get(0).setFriendlyFire(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(0).setMagazineNumber(100);
        weapons.get(0).setIrPower(20);

        // Only the second weapon is switched off. It is still given the same values as the first,
        // so turning it back on yields a matching weapon.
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

        // Two overloads are called in turn: the boolean one first, then the one that stores the
        // settings object.
        script.setGeneralSettings(true);
        script.setGeneralSettings(redTeamSettings);

        script.setGameScriptName("IndoorRedCross");
        script.setNameId(R.string.scenario_red_cross_name);
        script.setPredefined(true);
        script.setPredefinedScriptType(RedCross.PREDEFINED_SCRIPT_TYPE);

        // The same PlayerSettings instance is stored for both teams, so RED and BLUE share one
        // object. Changing one team's settings later also changes the other's.
        teamsSettings.put(TeamTagger.RED, redTeamSettings);
        teamsSettings.put(TeamTagger.BLUE, redTeamSettings);
        script.setTeamsSettingsMap(teamsSettings);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();
        // The two MiniMS units differ only in target team, so each team gets its own medkit. Ids 1
        // and 2 set below tell them apart in the device list.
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

        // The list is left empty on purpose, so this script is given no finish condition.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        script.setGameFinishConditions(gameFinishConditions);

        script.setEquipmentType(EquipmentType.INDOOR);
        script.setDifficultType(RedCross.DIFFICULT_TYPE);
        // Entry names are stored instead of the raw int ids, because generated R ids can change
        // between builds while names stay the same. An id missing from resources throws
        // Resources.NotFoundException.
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_krasniy_krest));
        script.setDescriptionId(resources.getResourceEntryName(R.string.scenario_red_cross_description));
        script.setNameResource(resources.getResourceEntryName(R.string.scenario_red_cross_name));

        return script;
    }

    /**
     * Builds the outdoor Assault Portal script: GREEN against BLUE, with a capture point and four
     * MiniMS units. Requires resources to be set.
     */
    public GameScript assaultPortalOutdoor() {
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Each team gets its own default settings object, unlike Red Cross, so the edits below
        // apply to one team only.
        PlayerSettings greenPlayerSettings = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings bluePlayerSettings = PlayerSettings.getDefaultPlayerSettings();

        // GREEN gets 200 lives and a vampire-type first weapon, which sets it apart from BLUE's
        // default loadout.
        greenPlayerSettings.getHealth().setLivesNumber(200);
        List<Weapon> weaponsGreen = greenPlayerSettings.getWeaponsSettings().getWeapons();
        Weapon vampireWeapon = weaponsGreen.get(0);
        // This replaces the first weapon's settings with the VAMPIRE_TYPE preset. Any change made
        // to this weapon before this call would be overwritten.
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

        // A victory is worth 100 points and a frag 1. In a typical game the victory bonus
        // outweighs frags; for example, 100 frags would be needed to match one win.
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

        // This is the same shared object used by redCrossIndoor, not AssaultPortal settings. The
        // health and weapon flags written here overwrite whatever an earlier call left in it.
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
        // The CPSmart is given id 1, the same number as miniMS1. Ids here repeat across device
        // kinds.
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

        // A single settings object is passed to miniMS1, miniMS2 and miniMS3. They therefore start
        // from identical radiation settings aimed at GREEN.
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

        // addLifes is not set here, so the fourth unit, the BLUE resurrection point, keeps
        // whatever default the builder supplies.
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

        // These two conditions are combined here: the game can end when only one team is left, or
        // when the capture points limit of 1 is reached.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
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
     * Builds the indoor version of Assault Portal. It matches assaultPortalOutdoor except for the
     * script name and EquipmentType.INDOOR, so changes to one method usually need to be repeated
     * in the other. Requires resources to be set.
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

        // This writes into the shared RedCross.PLAYER_SETTINGS object, which the other two
        // builders also mutate.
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

        // This name is the only identifier that separates this script from the outdoor one. Both
        // share the same nameId, icon and description resources.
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

        // One settings object is shared by miniMS1 to miniMS3, in the same way as the outdoor
        // variant.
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

        // The game ends when one team remains or when one capture is reached.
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
}
