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
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IBaseAssaultScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IUltimateWeaponScript;

public class GameScriptsRepository implements GameScriptsDataSource {
    private Resources resources;

    public GameScript getBaseAssaultScript() {
        GameScript script = new GameScript();

        // Сценарий использует общие настройки.
        script.setGeneralSettings(true);

        // Настройки пребывания в ране.
        script.getHealingRun().setHpPerStep(0);

        // Настройки каждой команды.
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Настройки для Красных и Синих одинаковые.
        PlayerSettings baseAssaultSettings = PlayerSettings.getDefaultPlayerSettings();

        // Weapons are addressed by list position: index 0 is the primary weapon that stays
        // enabled, index 1 is switched off further down; the default settings must contain at
        // least two weapons or get(1) throws.
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        // With 30 rounds per magazine and 7 magazines, each player starts with 210 rounds and no
        // automatic or infinite refill.
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(7);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(7);

        baseAssaultSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        // The second weapon still receives all the magazine settings above, so turning it back on
        // gives it the same ammunition.
        baseAssaultSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        baseAssaultSettings.getWeaponsSettings().setKickBack(true);
        baseAssaultSettings.getWeaponsSettings().setSecondHandSensor(true);

        baseAssaultSettings.getWeaponsSettings().setChangeShootMode(true);

        baseAssaultSettings.getSuperMode().setType(SuperModeType.NINJA);

        // Сохраним для обоих.
        teamsSettings.put(TeamTagger.BLUE, baseAssaultSettings);
        teamsSettings.put(TeamTagger.RED, baseAssaultSettings);

        // Настраиваем баллы.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // A head hit scores nothing while every other zone scores 1, so a kill from three body
        // hits earns 3 for the hits plus 2 for the frag.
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
        // Hits on the stations (CP, Sirius, MS) are worth 10 points each, ten times a player hit,
        // which makes attacking the bases the main source of score.
        script.setPointsForCpHit(10);
        script.setPointsForSiriusHit(10);
        script.setPointsForMsHit(10);

        // Генеральные настройки.
        PlayerSettings generalSettings = IBaseAssaultScript.PLAYER_SETTINGS;

        // These values repeat the team settings above line for line; a change to one block has to
        // be made in the other too, or general and per-team settings will disagree.
        generalSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(7);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(7);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);

        generalSettings.getWeaponsSettings().setChangeShootMode(true);

        generalSettings.getSuperMode().setType(SuperModeType.NINJA);

        script.setGeneralSettings(generalSettings);

        // Добавляем устройства на старте.
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // ID задаются с 1.
        // По одному Сириусу на каждую команду.
        MiniMS red1 = new MiniMS(-1);
        // The red Sirius leaves IR strength at the builder default, while the blue one sets 25
        // explicitly; the two bases are not symmetric in that value.
        MiniMSSettings red1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.BASE)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        red1.setId(1);
        red1.setChosenInGame(true);
        red1.setSettings(red1Settings);

        MiniMS blue1 = new MiniMS(-1);
        MiniMSSettings blue1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.BASE)
                .setIRstrength(25)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        blue1.setId(2);
        blue1.setChosenInGame(true);
        blue1.setSettings(blue1Settings);

        // Добавляем по одной колонке на каждую команду.
        MS redMS = new MS(-1);
        MSSettings redMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.BASE)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        redMS.setId(1);
        redMS.setChosenInGame(true);
        redMS.setSettings(redMSSettings);

        MS blueMS = new MS(-1);
        MSSettings blueMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.BASE)
                .setIRstrength(25)
                .setAddDevHealth(4)
                .setInactivityTime(20)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .build();
        blueMS.setId(2);
        blueMS.setChosenInGame(true);
        blueMS.setSettings(blueMSSettings);

        additionalDevices.add(red1);
        additionalDevices.add(blue1);
        additionalDevices.add(redMS);
        additionalDevices.add(blueMS);

        script.setAdditionalDevices(additionalDevices);

        script.setTeamsSettingsMap(teamsSettings);

        // Добавляем метаданные.
        script.setGameScriptName("126BaseAssault");
        // The numeric name id and the entry name below refer to the same string resource and must
        // be changed together.
        script.setNameId(R.string.script_title_base_assault);
        script.setPredefined(true);
        script.setPredefinedScriptType(IBaseAssaultScript.PREDEFINED_SCRIPT_TYPE);
        // An empty list of finish conditions is set rather than null, so code reading the
        // conditions gets an empty collection.
        script.setGameFinishConditions(new ArrayList<>());

        script.setEquipmentType(IBaseAssaultScript.EQUIPMENT_TYPE);
        script.setDifficultType(IBaseAssaultScript.DIFFICULT_TYPE);
        // Icon, description and name are stored by resource entry name rather than by numeric id,
        // which requires the resources field to be set before this method runs.
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_base_assault_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.base_assault_script_description));
        script.setNameResource(resources.getResourceEntryName(R.string.script_title_base_assault));

        return script;
    }

    public GameScript getUltimateWeaponScript() {
        GameScript script = new GameScript();

        // Сценарий использует общие настройки.
        script.setGeneralSettings(true);

        // Настройки пребывания в ране.
        script.getHealingRun().setHpPerStep(0);

        // Настройки каждой команды.
        HashMap<TeamTagger, PlayerSettings> teamsSettings = new HashMap<>();

        // Настройки для Красных и Синих одинаковые.
        PlayerSettings ultimateWeaponSettings = PlayerSettings.getDefaultPlayerSettings();

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        // Only the primary weapon gets the shotgun damage type; the disabled second weapon keeps
        // the default type.
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.SHOT_GUN_TYPE);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        // One round per magazine and 10 magazines gives each player 10 shots per life, and the
        // ammo stations add one magazine at a time.
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(1);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(1);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);

        // Damage is set to 15 on both weapons.
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setDamage(15);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setDamage(15);

        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        ultimateWeaponSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        ultimateWeaponSettings.getWeaponsSettings().setKickBack(true);
        ultimateWeaponSettings.getWeaponsSettings().setSecondHandSensor(true);
        // The TSOP mode value 2 is copied as is in the general settings block below.
        ultimateWeaponSettings.getWeaponsSettings().setTsopMode(2);

        // The TAGGER_DAMAGE_TIME entry is written directly into the damage zone map of the shared
        // settings object.
        ultimateWeaponSettings.getDamageZoneSettings().put(DamageZone.TAGGER_DAMAGE_TIME, 10);

        ultimateWeaponSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        // Сохраним для обоих.
        teamsSettings.put(TeamTagger.BLUE, ultimateWeaponSettings);
        teamsSettings.put(TeamTagger.RED, ultimateWeaponSettings);

        // Настраиваем баллы.
        HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
        // All zone hits are worth 0; in this scenario only frags and friend hits change the score.
        pointsForHit.put(DamageZone.HEAD, 0);
        pointsForHit.put(DamageZone.BODY_FRONT, 0);
        pointsForHit.put(DamageZone.BODY_BACK, 0);
        pointsForHit.put(DamageZone.LEFT_ARM, 0);
        pointsForHit.put(DamageZone.RIGHT_ARM, 0);
        pointsForHit.put(DamageZone.TAGGER, 0);
        script.setPointsForHit(pointsForHit);
        script.setPointsForVictory(0);
        script.setPointsForFrag(1);
        script.setPointsForCapture(0);
        script.setPointsForDeath(0);
        script.setPointsForCaptureFlag(0);
        script.setPointsForDeliveredFlag(0);
        script.setPointsForBombHit(0);
        script.setPointsForShot(0);
        // With friendly fire on, each friend hit costs one point and a frag gains one, so a
        // friendly hit cancels a kill.
        script.setPointsForFriendHit(-1);
        script.setPointsForReceivedHit(0);
        script.setPointsForCpHit(0);
        script.setPointsForSiriusHit(0);
        script.setPointsForMsHit(0);

        // Генеральные настройки.
        PlayerSettings generalSettings = IUltimateWeaponScript.PLAYER_SETTINGS;

        generalSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
        generalSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.SHOT_GUN_TYPE);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(1);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(1);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(10);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(10);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setDamage(15);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setDamage(15);

        generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
        generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);

        generalSettings.getWeaponsSettings().setKickBack(true);
        generalSettings.getWeaponsSettings().setSecondHandSensor(true);
        generalSettings.getWeaponsSettings().setTsopMode(2);

        generalSettings.getDamageZoneSettings().put(DamageZone.TAGGER_DAMAGE_TIME, 10);

        generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);

        script.setGeneralSettings(generalSettings);

        // Добавляем устройства на старте.
        ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

        // ID задаются с 1.
        // Добавление Сириусов.

        // Оба Сириуса для всех команд, пополняют боекомплект магазинами.
        MiniMS ammo1 = new MiniMS(-1);
        // Both ammo stations serve every team, and a player gets one magazine per use at most
        // every 5 time units.
        MiniMSSettings ammo1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        ammo1.setId(1);
        ammo1.setChosenInGame(true);
        ammo1.setSettings(ammo1Settings);

        MiniMS ammo2 = new MiniMS(-1);
        MiniMSSettings ammo2Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.ALL)
                .setMode(Mode.AMMO)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        ammo2.setId(2);
        ammo2.setChosenInGame(true);
        ammo2.setSettings(ammo2Settings);

        // Воскрешающие Сириусы: первый для красных, второй для синих.
        MiniMS rez1 = new MiniMS(-1);
        // The resurrection Sirius devices still carry ammo settings; with the RESURRECTION mode
        // they are set but are not the device's main action.
        MiniMSSettings rez1Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        // Sirius ids continue from 3 after the two ammo stations, while the MS columns start again
        // from 1 because they are a different device type.
        rez1.setId(3);
        rez1.setChosenInGame(true);
        rez1.setSettings(rez1Settings);

        MiniMS rez2 = new MiniMS(-1);
        MiniMSSettings rez2Settings = new MiniMSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setIntervalBetweenActions(5)
                .setAmmoMode(ArsenalMode.ADD_MAGAZINES)
                .setMagazineAddNumber(1)
                .build();
        rez2.setId(4);
        rez2.setChosenInGame(true);
        rez2.setSettings(rez2Settings);

        // Добавляем по одной колонке на каждую команду.
        // Красная колонка - для красных.
        MS redMS = new MS(-1);
        // Unlike the base assault columns, these columns resurrect their own team, use damage
        // radiation 9 and accept commands by color.
        MSSettings redMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.RED)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        redMS.setId(1);
        redMS.setChosenInGame(true);
        redMS.setSettings(redMSSettings);

        // Синяя колонка - для синих.
        MS blueMS = new MS(-1);
        MSSettings blueMSSettings = new MSSettings.Builder()
                .setTargetTeam(TeamUP.BLUE)
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setInactivityTime(30)
                .setDamageRadiation(9)
                .setIntervalBetweenActions(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.ENABLED)
                .build();
        blueMS.setId(2);
        blueMS.setChosenInGame(true);
        blueMS.setSettings(blueMSSettings);

        // The list order puts Sirius devices first and MS columns last, matching the ids assigned
        // above.
        additionalDevices.add(ammo1);
        additionalDevices.add(ammo2);
        additionalDevices.add(rez1);
        additionalDevices.add(rez2);
        additionalDevices.add(redMS);
        additionalDevices.add(blueMS);

        script.setAdditionalDevices(additionalDevices);

        // Добавляем настройки команд.
        script.setTeamsSettingsMap(teamsSettings);

        // Добавляем метаданные.
        script.setGameScriptName("127UltimateWeapon");
        script.setNameId(R.string.script_title_ultimate_weapon);
        script.setPredefined(true);
        script.setPredefinedScriptType(IUltimateWeaponScript.PREDEFINED_SCRIPT_TYPE);
        script.setGameFinishConditions(new ArrayList<>());

        script.setEquipmentType(IUltimateWeaponScript.EQUIPMENT_TYPE);
        script.setDifficultType(IUltimateWeaponScript.DIFFICULT_TYPE);
        script.setIconId(resources.getResourceEntryName(R.drawable.ic_ultimate_weapon_script));
        script.setDescriptionId(resources.getResourceEntryName(R.string.ultimate_weapon_script_description));
        script.setNameResource(resources.getResourceEntryName(R.string.script_title_ultimate_weapon));

        return script;
    }

}
