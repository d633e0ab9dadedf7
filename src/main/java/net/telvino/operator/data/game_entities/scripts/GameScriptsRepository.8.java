package net.telvino.operator.data.game_entities.scripts;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IMindControlScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IVampireFeudScript;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;

// Builds the predefined game scripts, filling in their team settings, points, devices
// and finish conditions, and reads resource entry names from the resources field.
public class GameScriptsRepository implements GameScriptsDataSource {
    private Resources resources;

    public GameScript getMindControlScript() {
        GameScript script = new GameScript();

        script.setGeneralSettings(true);

        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();

        // Fresh default settings are built on each call, so the changes below do not leak between
        // scripts. Index 1 below requires the defaults to hold at least two weapons, or get(1)
        // throws IndexOutOfBoundsException. The casts require both entries to be Weapon instances.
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


        // Head hits score 0 and every other zone scores 1. A frag adds 2, so one tagger hit that
        // also frags scores 1 + 2 = 3.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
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

        // The general settings repeat the team weapon setup but use their own instance, so they
        // can differ. Here IR power is 40 and invulnerability time is 50, against the team value
        // of 5.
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
        // This is ten times the per-team invulnerability time of 5. The respawn value stays equal
        // to the team value.
        gsSettings.getHealth().setInvulnerabilityTime(50);
        gsSettings.getHealth().setRespawnInvulnerabilityTime(5);
        gsSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        script.setGeneralSettings(gsSettings);
        script.setTeamsSettingsMap(teamSettings);

        // The numeric prefix forms part of the stored script name and is kept as written.
        script.setGameScriptName("128MindControl");

        // The numeric id set here and the entry name set by setNameResource come from the same
        // string resource.
        script.setNameId(R.string.script_title_mind_control);

        script.setPredefined(true);
        script.setPredefinedScriptType(IMindControlScript.PREDEFINED_SCRIPT_TYPE);

        ArrayList<GameFinishCondition> conditions = new ArrayList<>();
        conditions.add(new OneCommandStanding());
        script.setGameFinishConditions(conditions);

        script.setEquipmentType(IMindControlScript.EQUIPMENT_TYPE);

        script.setDifficultType(IMindControlScript.DIFFICULT_TYPE);

        // The resources field must be set before this method runs, or this line throws
        // NullPointerException. The entry name is stored, not the int id, for example
        // "ic_mind_control_script". An unknown id makes getResourceEntryName throw
        // Resources.NotFoundException.
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_mind_control_script));

        script.setDescriptionId(resources.getResourceEntryName(R.string.mind_control_script_description));

        script.setNameResource(resources.getResourceEntryName(R.string.script_title_mind_control));

        return script;
    }

    public GameScript getVampireFeudScript() {
        GameScript script = new GameScript();

        // This boolean overload is set first, and the PlayerSettings overload is applied further
        // down. Both calls stay in place and neither replaces the other.
        script.setGeneralSettings(true);

        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();

        // The team weapons start from fresh defaults, while the general settings further down
        // reuse the shared constant.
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

        // Super mode uses NINJA with activity time 10000, and each player gets 200 lives. The same
        // three values are set again on the general settings below.
        playerSettings.getSuperMode().setType(SuperModeType.NINJA);
        playerSettings.getSuperMode().setActivityTime(10000);
        playerSettings.getHealth().setLivesNumber(200);
        // Both teams get one PlayerSettings instance, so a later change to one team's settings
        // also changes the other team's.
        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);


        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 1);
        pointsForHit.put(DamageZone.BODY_BACK, 1);
        pointsForHit.put(DamageZone.LEFT_ARM, 1);
        pointsForHit.put(DamageZone.RIGHT_ARM, 1);
        pointsForHit.put(DamageZone.TAGGER, 1);

        script.setPointsForHit(pointsForHit);

        script.setPointsForVictory(0);
        // A frag here scores 5 against 2 in mind control. With hit points of 1, one fragging body
        // hit gives 1 + 5 = 6.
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

        // PLAYER_SETTINGS is a shared constant object, and the setters below change that object
        // itself, not a copy. Anything else holding it sees these values, and each call to this
        // method writes the same values into it again.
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

        // The id passed to each constructor is replaced by setId right after. Mini MS and MS units
        // each use ids 1 (red) and 2 (blue), so the ids repeat across the two device types.
        int id = -1;

        // The red and blue mini MS differ only in target team and id. Both resurrect with IR
        // strength 25, add 100 health, and use an inactivity time of 30 and an action interval of
        // 5.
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

        // The full MS units copy the mini MS values and add damage radiation 9 and giving commands
        // on color.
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

        // Devices are listed red mini MS, blue mini MS, red MS, blue MS. Each is already marked
        // chosen in game.
        additionalDevices.add(miniMsR);
        additionalDevices.add(miniMsB);
        additionalDevices.add(msR);
        additionalDevices.add(msB);

        script.setAdditionalDevices(additionalDevices);
        ArrayList<GameFinishCondition> conditions = new ArrayList<>();

        // The finish condition list is left empty, unlike the mind control script, which ends on
        // OneCommandStanding.
        script.setGameFinishConditions(conditions);

        script.setEquipmentType(IVampireFeudScript.EQUIPMENT_TYPE);

        script.setDifficultType(IVampireFeudScript.DIFFICULT_TYPE);

        // Like the mind control script, this needs resources to be set and the drawable and string
        // entries to exist.
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_vampire_feud_script));

        script.setDescriptionId(resources.getResourceEntryName(R.string.vampire_feud_script_description));

        script.setNameResource(resources.getResourceEntryName(R.string.script_title_vampire_feud));

        return script;
    }
}
