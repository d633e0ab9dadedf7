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
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IEncounterScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsConstants.IVirusEliminationScript;

// Supplies predefined game scripts, such as virus elimination and encounter,
// setting up their player settings, points, additional devices and display resources.
public class GameScriptsRepository implements GameScriptsDataSource {

    private Resources resources;

            public GameScript getVirusEliminationScript(){
                GameScript gs = new GameScript();
        
                // This is a placeholder flag. It is replaced further down by the full
                // PlayerSettings object.
                gs.setGeneralSettings(true);
                // Setting the step to 0 means the healing run restores no health in this script.
                gs.getHealingRun().setHpPerStep(0);
        
                HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
                PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        
                //KIT SETTINGS, @playerSettings
                playerSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
                // Both weapons deal zero damage, so players cannot knock each other out. The score
                // comes only from hits on stations, worth 1 point each as set below.
                playerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(0);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(0);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100); //bullets in magasine
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
                // Friendly fire is on because all players share the GREEN team. Without it their
                // shots at each other would not register.
                playerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
                // Only the first weapon is usable. The second is still configured so that turning
                // it on gives the same behaviour.
                playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                // This repeats the capacity of 100 already set above and has no further effect. It
                // is kept in step with the general settings block, which does the same.
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                playerSettings.getWeaponsSettings().setSecondHandSensor(true);
                playerSettings.getWeaponsSettings().setKickBack(true);
                playerSettings.getWeaponsSettings().setChangeShootMode(true);
                playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                playerSettings.getHealth().setShockTime(5);
                playerSettings.getHealth().setAutoRespawn(5);
                playerSettings.getHealth().setInvulnerabilityTime(50);
        
                // Only GREEN gets team settings, so in this script every player runs one kit
                // configuration.
                teamSettings.put(TeamTagger.GREEN, playerSettings);
        
                //POINTS for hits in ZONES
                HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
                // Every zone is set to 0 instead of being left out, so the map always has an entry
                // for each zone listed.
                pointsForHit.put(DamageZone.HEAD, 0);
                pointsForHit.put(DamageZone.BODY_FRONT, 0);
                pointsForHit.put(DamageZone.BODY_BACK, 0);
                pointsForHit.put(DamageZone.LEFT_ARM, 0);
                pointsForHit.put(DamageZone.RIGHT_ARM, 0);
                pointsForHit.put(DamageZone.TAGGER, 0);
                gs.setPointsForHit(pointsForHit);
        
                gs.setPointsForVictory(0);
                gs.setPointsForFrag(0);
                gs.setPointsForCapture(0);
                gs.setPointsForDeath(0);
                gs.setPointsForCaptureFlag(0);
                gs.setPointsForDeliveredFlag(0);
                gs.setPointsForBombHit(0);
        
                gs.setPointsForShot(0);
                gs.setPointsForFriendHit(0);
                gs.setPointsForReceivedHit(0);
                gs.setPointsForCpHit(0);
                //points for interaction with other devices:
                gs.setPointsForSiriusHit(1);
                gs.setPointsForMsHit(1);
        
                // IVirusEliminationScript.PLAYER_SETTINGS is a shared constant and is changed in
                // place here, so every call rewrites the same object, and any other holder of that
                // constant sees these values. This block is not a copy of playerSettings: it sets
                // shock time to 50 where the team settings use 5.
                PlayerSettings generalSettings = IVirusEliminationScript.PLAYER_SETTINGS;
                generalSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(WeaponDamageType.TOMMY_GUN_TYPE);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setDamage(0);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setDamage(0);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(false);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(false);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(true);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(true);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(100);
                generalSettings.getWeaponsSettings().setSecondHandSensor(true);
                generalSettings.getWeaponsSettings().setKickBack(true);
                generalSettings.getWeaponsSettings().setChangeShootMode(true);
                generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                generalSettings.getHealth().setShockTime(50);
                generalSettings.getHealth().setAutoRespawn(5);
                generalSettings.getHealth().setInvulnerabilityTime(50);
                // This overrides the boolean setGeneralSettings(true) made at the start. The
                // argument is the same object as generalSettings, so the edits above are what the
                // script carries.
                gs.setGeneralSettings(IVirusEliminationScript.PLAYER_SETTINGS);
        
                ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();
                // All eight mini stations are built alike with ids 1 to 8. Each is created with -1
                // and then given its id through setId, so the id passed to the constructor is not
                // the one the script keeps. Each gets its own settings object, so a change to one
                // station does not reach the others.
                MiniMS mm1 = new MiniMS(-1); MiniMSSettings mmSett1 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm1.setId(1); mm1.setChosenInGame(true); mm1.setSettings(mmSett1);
                MiniMS mm2 = new MiniMS(-1); MiniMSSettings mmSett2 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm2.setId(2); mm2.setChosenInGame(true); mm2.setSettings(mmSett2);
                MiniMS mm3 = new MiniMS(-1); MiniMSSettings mmSett3 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm3.setId(3); mm3.setChosenInGame(true); mm3.setSettings(mmSett3);
                MiniMS mm4 = new MiniMS(-1); MiniMSSettings mmSett4 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm4.setId(4); mm4.setChosenInGame(true); mm4.setSettings(mmSett4);
                MiniMS mm5 = new MiniMS(-1); MiniMSSettings mmSett5 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm5.setId(5); mm5.setChosenInGame(true); mm5.setSettings(mmSett5);
                MiniMS mm6 = new MiniMS(-1); MiniMSSettings mmSett6 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm6.setId(6); mm6.setChosenInGame(true); mm6.setSettings(mmSett6);
                MiniMS mm7 = new MiniMS(-1); MiniMSSettings mmSett7 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm7.setId(7); mm7.setChosenInGame(true); mm7.setSettings(mmSett7);
                MiniMS mm8 = new MiniMS(-1); MiniMSSettings mmSett8 = new MiniMSSettings.Builder().setTargetTeam(TeamUP.ALL)
                                                                                                       .setMode(Mode.BONUS).setIRstrength(0)
                                                                                                       .setAddDevHealth(1).setInactivityTime(30).build();
                mm8.setId(8); mm8.setChosenInGame(true); mm8.setSettings(mmSett8);
                // Both multi stations share one configuration (BASE mode, YELLOW target team, IR
                // strength 25) and take ids 1 and 2. These ids overlap the mini station ids, so a
                // lookup keyed by id alone, without the device type, would confuse them.
                MS ms1 = new MS(-1); MSSettings msSettings1 = new MSSettings.Builder().setMode(MSMode.BASE)
                                                                                               .setIRstrength(25).setTargetTeam(TeamUP.YELLOW)
                                                                                               .setAddDevHealth(10).setIntervalBetweenActions(5)
                                                                                               .setDamageRadiation(9).setInactivityTime(60)
                                                                                               .build();
                ms1.setId(1); ms1.setChosenInGame(true); ms1.setSettings(msSettings1);
                MS ms2 = new MS(-1); MSSettings msSettings2 = new MSSettings.Builder().setMode(MSMode.BASE)
                                                                                               .setIRstrength(25).setTargetTeam(TeamUP.YELLOW)
                                                                                               .setAddDevHealth(10).setIntervalBetweenActions(5)
                                                                                               .setDamageRadiation(9).setInactivityTime(60)
                                                                                               .build();
                ms2.setId(2); ms2.setChosenInGame(true); ms2.setSettings(msSettings2);
                // The list order is eight mini stations, then two multi stations. Code that reads
                // devices by index depends on this order.
                additionalDevices.add(mm1); additionalDevices.add(mm2); additionalDevices.add(mm3); additionalDevices.add(mm4);
                additionalDevices.add(mm5); additionalDevices.add(mm6); additionalDevices.add(mm7); additionalDevices.add(mm8);
                additionalDevices.add(ms1); additionalDevices.add(ms2);
                gs.setAdditionalDevices(additionalDevices);
        
                gs.setTeamsSettingsMap(teamSettings);
        
                // The script name is a fixed internal key. The title shown to the user comes from
                // the string resource set through setNameId.
                gs.setGameScriptName("122VirusElimination");
                gs.setNameId(R.string.script_title_virus_elimination);
                gs.setPredefined(true);
                gs.setPredefinedScriptType(IVirusEliminationScript.PREDEFINED_SCRIPT_TYPE);
                //script #virusElimination hasn't conditions of ending game
                gs.setGameFinishConditions(new ArrayList<>());
        
                gs.setEquipmentType(IVirusEliminationScript.EQUIPMENT_TYPE);
                gs.setDifficultType(IVirusEliminationScript.DIFFICULT_TYPE);
                // This stores the resource entry name instead of the numeric id. Resource ids can
                // change between builds, while entry names stay stable when saved. The resources
                // field must be set before this method is called, or this line fails.
                gs.setIconId(resources.getResourceEntryName(R.drawable.ic_virus_elimination_script));
                gs.setDescriptionId(resources.getResourceEntryName(R.string.virus_elimination_script_description));
                gs.setNameResource(resources.getResourceEntryName(R.string.script_title_virus_elimination));
        
                return gs;
            }
        
            public GameScript getEncounterScript() {
                GameScript gs = new GameScript();
        
                gs.setGeneralSettings(true);
                // Setting the step to 0 means the healing run restores no health.
                gs.getHealingRun().setHpPerStep(0);
        
                HashMap<TeamTagger, PlayerSettings> teamSettings = new HashMap<>();
                PlayerSettings playerSettings = PlayerSettings.getDefaultPlayerSettings();
        
                //KIT SETTINGS:
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30); //bullets in magazine
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);
                // 100 magazines of 30 rounds each give 3000 shots per weapon.
                playerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
                playerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
                playerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
                // The second weapon is configured to match the first but stays disabled.
                playerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                playerSettings.getHealth().setAutoRespawn(5);
                playerSettings.getWeaponsSettings().setKickBack(true);
                playerSettings.getWeaponsSettings().setSecondHandSensor(true);
                playerSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
        
                // BLUE and RED map to the same PlayerSettings instance, so a later change to one
                // team's settings also changes the other's.
                teamSettings.put(TeamTagger.BLUE, playerSettings);
                teamSettings.put(TeamTagger.RED, playerSettings);
        
                //POINTS for hits in ZONES
                HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();
                pointsForHit.put(DamageZone.HEAD, 0);
                // A head hit scores 0 and every other zone scores 1. A kill adds 2 for the frag,
                // so a body hit that finishes a player earns 1 + 2 = 3 points.
                pointsForHit.put(DamageZone.BODY_FRONT, 1);
                pointsForHit.put(DamageZone.BODY_BACK, 1);
                pointsForHit.put(DamageZone.LEFT_ARM, 1);
                pointsForHit.put(DamageZone.RIGHT_ARM, 1);
                pointsForHit.put(DamageZone.TAGGER, 1);
                gs.setPointsForHit(pointsForHit);
        
                gs.setPointsForVictory(0);
                gs.setPointsForFrag(2);
                gs.setPointsForCapture(0);
                gs.setPointsForDeath(0);
                gs.setPointsForCaptureFlag(0);
                gs.setPointsForDeliveredFlag(0);
                gs.setPointsForBombHit(0);
        
                gs.setPointsForShot(0);
                gs.setPointsForFriendHit(0);
                gs.setPointsForReceivedHit(0);
                gs.setPointsForCpHit(0);
                //points for interaction with other devices:
                gs.setPointsForSiriusHit(0);
                gs.setPointsForMsHit(0);
        
                // IEncounterScript.PLAYER_SETTINGS is a shared constant changed in place, so
                // repeated calls rewrite one object and its other users see these values. The
                // values match the team settings above, but they are set on a separate object, so
                // a change to one list must be repeated in the other.
                PlayerSettings generalSettings = IEncounterScript.PLAYER_SETTINGS;
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(30); //bullets in magazine
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(30);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(100);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(100);
                generalSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(70);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(70);
                generalSettings.getWeaponsSettings().getWeapons().get(1).setEnable(false);
                generalSettings.getHealth().setAutoRespawn(5);
                generalSettings.getWeaponsSettings().setKickBack(true);
                generalSettings.getWeaponsSettings().setSecondHandSensor(true);
                generalSettings.getSuperMode().setType(SuperModeType.ENABLE_SUPER_MODE);
                // This replaces the boolean general-settings flag set at the start of the method.
                gs.setGeneralSettings(generalSettings);
        
                gs.setTeamsSettingsMap(teamSettings);
                gs.setGameScriptName("123Encounter");
        
                gs.setNameId(R.string.script_title_encounter);
        
                gs.setPredefined(true);
                gs.setPredefinedScriptType(IEncounterScript.PREDEFINED_SCRIPT_TYPE);
        
                // The empty list means no built-in condition ends the game.
                gs.setGameFinishConditions(new ArrayList<>());
        
                gs.setEquipmentType(IEncounterScript.EQUIPMENT_TYPE);
                gs.setDifficultType(IEncounterScript.DIFFICULT_TYPE);
                // Entry names are stored instead of numeric ids. This needs the resources field to
                // be set before the call.
                gs.setIconId(resources.getResourceEntryName(R.drawable.ic_encounter_script));
                gs.setDescriptionId(resources.getResourceEntryName(R.string.encounter_script_description));
                gs.setNameResource(resources.getResourceEntryName(R.string.script_title_encounter));
        
                return gs;
            }

}
