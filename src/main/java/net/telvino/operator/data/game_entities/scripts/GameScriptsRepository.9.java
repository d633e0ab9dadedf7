package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFFlagCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFGetAllFlags;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFGetAllFlagsForTwoMiniMS;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.ICTFRaceAgainstTime;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.CaptureAllFlags;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.FlagCaptureLimit;
import net.telvino.operator.data.game_entities.scripts.conditions.flags.RaceAgainstTime;

/**
 * Builds the predefined capture-the-flag game scripts. Every getter creates fresh objects on each
 * call, so callers may change a returned script without affecting later calls. The resources field
 * must be set before any getter runs, because each getter ends by calling getResourceEntryName on
 * it.
 */
public class GameScriptsRepository implements GameScriptsDataSource {

    /**
     * Used only to turn resource ids into entry names. A null value here makes every getter throw
     * at the end, after the whole script has been built.
     */
    private Resources resources;

    /**
     * Two teams, each with one flag station and one resurrection station. The game ends when
     * CaptureAllFlags is met. Each flag station holds 5 flags.
     */
    public GameScript getCtfGetAllFlags(){
        GameScript script = new GameScript();
        HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
        // BLUE and RED both receive this single instance, so any later change to one team's
        // settings also changes the other's.
        PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        List<Weapon> weapons = playerSettings.getWeaponsSettings().getWeapons();
        int zero = 0;

        // Indexes 0 and 1 require the default settings to hold at least two weapons. With fewer,
        // this throws IndexOutOfBoundsException. Any weapon past index 1 keeps its default reload
        // and magazine behaviour.
        weapons.get(0).setAutoReload(true);
        weapons.get(1).setAutoReload(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(1).setInfiniteMagazine(false);

        //kickback on
        playerSettings.getWeaponsSettings().setKickBack(true);

        // Both keys map to the same object, not to copies. Give each team its own instance before
        // making team-specific tweaks.
        teamSettings.put(TeamTagger.BLUE, playerSettings);
        teamSettings.put(TeamTagger.RED, playerSettings);

        // Every zone is given an explicit zero, so hits score nothing in any zone and a missing
        // key is never met.
        HashMap<DamageZone, Integer> damagePoints = new HashMap<>();
        damagePoints.put(DamageZone.HEAD, zero);
        damagePoints.put(DamageZone.BODY_FRONT, zero);
        damagePoints.put(DamageZone.BODY_BACK, zero);
        damagePoints.put(DamageZone.LEFT_ARM, zero);
        damagePoints.put(DamageZone.RIGHT_ARM, zero);
        damagePoints.put(DamageZone.TAGGER, zero);

        script.setPointsForHit(damagePoints);
        script.setPointsForVictory(0);
        // Only frags and flags score here. For example, 2 frags plus 1 flag capture and 1 delivery
        // gives 2 + 10 + 10 = 22 points.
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


        script.setGeneralSettings(ICTFGetAllFlags.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The constructor argument is replaced by setId below. Ids 1 to 4 are unique within this
        // script, and each device's mode and team come from ICTFGetAllFlags.
        MiniMS siriusFirstFlag = new MiniMS(-1);
        // The flag count of 5 is what CaptureAllFlags can exhaust. The 30 from setFlagCooldown
        // applies between flag pickups.
        MiniMSSettings miniMSSettingsFirstFlag = new MiniMSSettings.Builder()
                .setMode(ICTFGetAllFlags.MODE_RED_FLAG)
                .setIRstrength(25)
                .setTargetTeam(ICTFGetAllFlags.TEAM_UP_RED_FLAG)
                .setFlagAmount(5)
                .setFlagCooldown(30)
                .setAddLifes(0)
                .build();
        // Without this flag the device is created but not marked as taking part in the game.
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

        // The resurrection stations differ from each other only in mode and target team. Keep
        // their numeric settings in step so neither team gets an advantage.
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

        // List order follows the id order 1 to 4.
        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);
        additionalDevices.add(siriusFirstLifes);
        additionalDevices.add(siriusSecondLifes);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        // This internal name differs from the one used by getCtfGetAllFlagsForTwoMiniMs, even
        // though both share the 130 prefix. Keep the two names distinct.
        script.setGameScriptName("130CtfCaptureAllFlag");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        // The type constant, equipment type and difficulty all come from the same constants
        // interface as the modes. Mixing interfaces would pair modes with the wrong script type.
        script.setPredefinedScriptType(ICTFGetAllFlags.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        gameFinishConditions.add(new CaptureAllFlags());
        script.setGameFinishConditions(gameFinishConditions);
        script.setEquipmentType(ICTFGetAllFlags.EQUIPMENT_TYPE);
        script.setDifficultType(ICTFGetAllFlags.DIFFICULT_TYPE);
        // The stored value is the resource entry name, not the numeric id. An id missing from the
        // resources throws Resources.NotFoundException.
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_default_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_capture_all_flags_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_capture_all_flags_name));
        return script;
    }

    /**
     * Three flag stations and no resurrection stations. The game ends on FlagCaptureLimit.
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


        // This reads ICTFGetAllFlags.PLAYER_SETTINGS, while the device modes and script type below
        // read ICTFFlagCaptureLimit.
        script.setGeneralSettings(ICTFGetAllFlags.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        MiniMS siriusFirstFlag = new MiniMS(-1);
        // A flag amount of 255 gives each station a supply large enough that it effectively never
        // runs out, so the capture limit ends the game before the supply does.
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

        // The third station does not set player respawn time or add-lives. For those two values it
        // relies on whatever the builder defaults are.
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

        // Device ids 1 to 3 follow this list order.
        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);
        additionalDevices.add(siriusThirdFlag);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        script.setGameScriptName("131CtfFlagCaptureLimit");
        script.setNameId(R.string.script_title_vampire_feud);
        script.setPredefined(true);
        script.setPredefinedScriptType(ICTFFlagCaptureLimit.PREDEFINED_SCRIPT_TYPE);
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();
        // This is the only finish condition, so the game has no time- or frag-based end here.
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
     * The same device layout as the capture-limit script, but scored differently and ended by
     * RaceAgainstTime.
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
        // Capturing a flag scores 0 here, so only delivery scores. For example, 3 deliveries and 4
        // frags give 3 × 10 + 4 = 34 points.
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(10);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        script.setPointsForFriendHit(0);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);


        script.setGeneralSettings(ICTFRaceAgainstTime.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // The modes and target teams come from ICTFRaceAgainstTime. The numeric settings match the
        // capture-limit script.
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

        // As in the capture-limit script, respawn time and add-lives are left at the builder
        // defaults for this station.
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
     * Only two flag stations and no resurrection stations. It uses the CaptureAllFlags finish
     * condition like getCtfGetAllFlags.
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


        // General settings and all device modes here come from ICTFGetAllFlagsForTwoMiniMS.
        script.setGeneralSettings(ICTFGetAllFlagsForTwoMiniMS.PLAYER_SETTINGS);

        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        MiniMS siriusFirstFlag = new MiniMS(-1);
        // Compared with the four-device script, the flag cooldown is shorter (10 against 30) and
        // the player respawn time is longer (50 against 15). Add-lives is left unset, so the
        // builder default applies.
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

        // Ids 1 and 2 follow this list order.
        additionalDevices.add(siriusFirstFlag);
        additionalDevices.add(siriusSecondFlag);

        script.setAdditionalDevices(additionalDevices);
        script.setTeamsSettingsMap(teamSettings);
        // This shares the 130 prefix with getCtfGetAllFlags but is a separate name, so both
        // scripts can exist together.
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
        // These description and name resources are specific to the two-station variant. They are
        // resolved to entry names in the same way as in the other scripts.
        script.setDescriptionId(resources.getResourceEntryName(R.string.ctf_capture_all_flags_2sirius_description));
        script.setNameResource(resources.getResourceEntryName(R.string.ctf_capture_all_flags_2sirius_name));
        return script;
    }

}
