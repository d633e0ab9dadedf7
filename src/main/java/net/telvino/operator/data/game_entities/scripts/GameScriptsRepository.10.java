package net.telvino.operator.data.game_entities.scripts;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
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
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.CS_BombHasBeenPlanted;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.Detonator;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IDeathmatchScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.RedCross;
import net.telvino.operator.data.game_entities.scripts.conditions.BombDeactivated;
import net.telvino.operator.data.game_entities.scripts.conditions.BombExploded;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.OneCommandStanding;

public class GameScriptsRepository implements GameScriptsDataSource{

    private Resources resources;

    @Override
    public GameScript CS_BombHasBeenPlanted() {
        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();

        PlayerSettings generalSettings = PlayerSettings.getDefaultPlayerSettings();

        generalSettings.getWeaponsSettings().setKickBack(true);

        // BLUE and RED map to the same PlayerSettings instance, so any later change made through
        // one team's entry also applies to the other.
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

        // PLAYER_SETTINGS is a static field, so this edits that one shared object in place and the
        // changes stay visible to every other reader of IDeathmatchScript.PLAYER_SETTINGS after
        // this call.
        PlayerSettings finalGameSettings = IDeathmatchScript.PLAYER_SETTINGS;
        // Indexes 0 and 1 assume the weapons list holds at least two entries; a shorter list
        // throws IndexOutOfBoundsException.
        finalGameSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);

        //второе оружие отключено
        finalGameSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
        // These flags are applied to the general settings object only; the per-team settings in
        // gameTeamsSettings get kick-back from the default settings above.
        finalGameSettings.getWeaponsSettings().setSecondHandSensor(true);
        finalGameSettings.getWeaponsSettings().setKickBack(true);

        finalGameSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        result.setGeneralSettings(finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);
        // The script name is the key that tells this variant apart from the indoor one, which
        // shares the title, icon, description and script type.
        result.setGameScriptName("200BombHasBeenPlanted");
        result.setNameId(R.string.cs_bomb_script_title);
        result.setPredefined(true);
        result.setPredefinedScriptType(CS_BombHasBeenPlanted.PREDEFINED_SCRIPT_TYPE);

        ArrayList<BaseAdditionalDevice> bombs = new ArrayList<>();

        // The device is built with -1 and then given id 1 below; the id set afterwards is the one
        // stored on the device added to the script.
        BaseAdditionalDevice bomb = new BombPRO(-1);

        // Miners are RED and sappers BLUE, matching the team keys above. Times are 3 to activate,
        // 10 to deactivate and 60 until the explosion.
        BombPROSettings bombPROsettings = new BombPROSettings.Builder().setActivationTime(3).setDeactivationTime(10).setTimeToExplode(60).setColorOfMiners(TeamUP.RED).setColorOfSappers(TeamUP.BLUE).
                setOutputExplodePower(20).setDamage(100).build();

        ((BombPRO) bomb).setId(1);
        // Only devices marked as chosen are meant to take part in the game, so the bomb is flagged
        // before it goes into the list.
        bomb.setChosenInGame(true);
        ((BombPRO) bomb).setSettings(bombPROsettings);

        bombs.add(bomb);

        result.setAdditionalDevices(bombs);

        // The game ends on the first met condition of three: bomb deactivated, bomb exploded, or
        // one team left standing.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        BombDeactivated x1 = new BombDeactivated();
        x1.setValue(1);

        BombExploded x2 = new BombExploded();
        x1.setValue(1);

        gameFinishConditions.add(x1);

        gameFinishConditions.add(x2);

        gameFinishConditions.add(new OneCommandStanding());

        result.setGameFinishConditions(gameFinishConditions);

        result.setEquipmentType(GameScriptsConstants.CS_BombHasBeenPlanted.EQUIPMENT_TYPE);

        result.setDifficultType(GameScriptsConstants.CS_BombHasBeenPlanted.DIFFICULT_TYPE);

        // Icon, description and name are stored as resource entry names rather than numeric ids,
        // so they depend on the resource names staying the same.
        result.setIconId(resources.getResourceEntryName(R.drawable.ic_cs_bomb_has_been_planted));

        result.setDescriptionId(resources.getResourceEntryName(R.string.cs_bomb_script_description));

        result.setNameResource(resources.getResourceEntryName(R.string.cs_bomb_script_title));

        return result;
    }

    /**
     * Builds the same bomb scenario as CS_BombHasBeenPlanted, differing only in script name and
     * the INDOOR equipment type.
     */
    @Override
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

        // The same shared constant is edited here as in CS_BombHasBeenPlanted, so calling either
        // method leaves it in the same state.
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

        // INDOOR is the only setting here that differs from CS_BombHasBeenPlanted besides the
        // script name.
        result.setEquipmentType(EquipmentType.INDOOR);

        result.setDifficultType(GameScriptsConstants.CS_BombHasBeenPlanted.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_cs_bomb_has_been_planted));

        result.setDescriptionId(resources.getResourceEntryName(R.string.cs_bomb_script_description));

        result.setNameResource(resources.getResourceEntryName(R.string.cs_bomb_script_title));

        return result;
    }

    /**
     * Builds the outdoor detonator scenario: each team gets its own weapon setup, with one bomb
     * and one resurrection device per team.
     */
    @Override
    public GameScript DetonatorOutdoor() {
        GameScript result = new GameScript();

        HashMap<TeamTagger, PlayerSettings> gameTeamsSettings = new HashMap<>();
        // Two separate default objects are created so RED and BLUE can be configured
        // independently, unlike the bomb scenarios that share one object.
        PlayerSettings generalSettings1 = PlayerSettings.getDefaultPlayerSettings();
        PlayerSettings generalSettings2 = PlayerSettings.getDefaultPlayerSettings();

        //красные
        generalSettings1.getHealth().setLivesNumber(75);
        // The damage type is set before the type's settings are copied so the weapon takes that
        // type's parameters. Values set after the copy override the copied ones.
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).copyWeaponSettingsByType(WeaponDamageType.TOMMY_GUN_TYPE);

        generalSettings1.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings1.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(true);

        generalSettings1.getWeaponsSettings().getWeapons().get(1).setDamageType(WeaponDamageType.PISTOL_GUN_TYPE);
        generalSettings1.getWeaponsSettings().getWeapons().get(1).copyWeaponSettingsByType(WeaponDamageType.PISTOL_GUN_TYPE);

        // Pistol damage is set after the copy, so the 9 replaces whatever the pistol type
        // supplies.
        generalSettings1.getWeaponsSettings().getWeapons().get(1).setDamage(9);
        generalSettings1.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(true);

        generalSettings1.getWeaponsSettings().setKickBack(true);


        //синие
        generalSettings2.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
        generalSettings2.getWeaponsSettings().getWeapons().get(0).copyWeaponSettingsByType(WeaponDamageType.TOMMY_GUN_TYPE);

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

        // Detonator.PLAYER_SETTINGS is a static field edited in place, so the flags set here
        // persist for later readers of it.
        PlayerSettings finalGameSettings = GameScriptsConstants.Detonator.PLAYER_SETTINGS;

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

        // Same bomb as in the CS scenarios but with 180 seconds until the explosion instead of 60.
        BombPROSettings bombPROsettings = new BombPROSettings.Builder().setActivationTime(3).setDeactivationTime(10).setTimeToExplode(180).setColorOfMiners(TeamUP.RED).setColorOfSappers(TeamUP.BLUE).
                setOutputExplodePower(20).setDamage(100).build();

        ((BombPRO) bomb).setId(1);
        bomb.setChosenInGame(true);
        ((BombPRO) bomb).setSettings(bombPROsettings);

        // Each team has its own resurrection device, with ids 1 and 2 so the two can be told
        // apart. RED acts every 5 seconds and BLUE every 15.
        BaseAdditionalDevice sirius1 = new MiniMS(-1);

        MiniMSSettings soonSiriusSettings1 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.RED).setMode(Mode.RESURRECTION).setAddDevHealth(50).setIRstrength(25).setAddDevHealth(50).setInactivityTime(60).setIntervalBetweenActions(5).build();

        ((MiniMS) sirius1).setId(1);
        sirius1.setChosenInGame(true);
        ((MiniMS) sirius1).setSettings(soonSiriusSettings1);

        BaseAdditionalDevice sirius2 = new MiniMS(-1);

        MiniMSSettings soonSiriusSettings2 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.BLUE).setMode(Mode.RESURRECTION).setAddDevHealth(50).setIRstrength(25).setAddDevHealth(50).setInactivityTime(60).setIntervalBetweenActions(15).build();

        ((MiniMS) sirius2).setId(2);
        sirius2.setChosenInGame(true);
        ((MiniMS) sirius2).setSettings(soonSiriusSettings2);

        // The bomb and both devices go into one list, so the list order is bomb first, then the
        // RED device, then the BLUE device.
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
     * Builds the Red Cross scenario: scoring is by frags only, with a medkit device per team and
     * no finish conditions.
     */
    @Override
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
        // Victory and bomb points are 0, so the score comes from hits at 1 each and frags at 5
        // each. For example, 3 hits and 2 frags give 3 + 10 = 13.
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

        // RedCross.PLAYER_SETTINGS is a static field; the health and weapon values below are
        // written into that shared object.
        PlayerSettings finalGameSettings = GameScriptsConstants.RedCross.PLAYER_SETTINGS;

        // health controller
        Health healthSettings = finalGameSettings.getHealth();
        // A bleeding player loses 3 every 5 seconds. Respawn is automatic after 15 seconds,
        // followed by 5 seconds of invulnerability.
        healthSettings.setBleedPeriod(5);
        healthSettings.setBleedDamage(3);
        healthSettings.setAutoRespawn(15);
        healthSettings.setRespawnInvulnerabilityTime(5);
        healthSettings.setShockTime(15);
        healthSettings.setInvulnerabilityTime(15);

        // weapon settings
        List<Weapon> weapons = finalGameSettings.getWeaponsSettings().getWeapons();

        // Weapon 0 has auto-reload off, so the 5-second reload time only applies if auto-reload is
        // turned on later.
        weapons.get(0).setDamage(5);
        weapons.get(0).setAutoReload(false); // Off
        weapons.get(0).setAutoReloadTime(5);
        weapons.get(0).setFriendlyFire(true);
        weapons.get(0).setInfiniteMagazine(false);
        weapons.get(0).setMagazineNumber(100);
        weapons.get(0).setIrPower(20);

        // The second weapon is disabled but still fully configured, so enabling it gives the same
        // values as weapon 0.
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

        // The boolean overload is called first and the PlayerSettings overload right after; what
        // each one stores is decided in GameScript.
        result.setGeneralSettings(true);
        result.setGeneralSettings(finalGameSettings);
        result.setGameScriptName("OutdoorRedCross");
        result.setNameId(R.string.scenario_red_cross_name);
        result.setPredefined(true);
        result.setPredefinedScriptType(RedCross.PREDEFINED_SCRIPT_TYPE);

        // Both teams share the same general settings object, so every team edit also changes the
        // general settings and the other team.
        gameTeamsSettings.put(TeamTagger.RED, finalGameSettings);
        gameTeamsSettings.put(TeamTagger.BLUE, finalGameSettings);

        result.setTeamsSettingsMap(gameTeamsSettings);

        ArrayList<BaseAdditionalDevice> mySirius = new ArrayList<>();

        BaseAdditionalDevice sirius1 = new MiniMS(-1);

        // MEDKIT devices give 10 lives and 30 device health to their own team, acting at most
        // every 5 seconds.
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

        // The finish condition list is left empty, so none of the bomb or last-team conditions end
        // this scenario.
        ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

        result.setGameFinishConditions(gameFinishConditions);

        result.setEquipmentType(EquipmentType.OUTDOOR);

        result.setDifficultType(RedCross.DIFFICULT_TYPE);

        result.setIconId(resources.getResourceEntryName(R.drawable.ic_scenario_krasniy_krest));

        result.setDescriptionId(resources.getResourceEntryName(R.string.scenario_red_cross_description));

        result.setNameResource(resources.getResourceEntryName(R.string.scenario_red_cross_name));

        return result;
    }
}
