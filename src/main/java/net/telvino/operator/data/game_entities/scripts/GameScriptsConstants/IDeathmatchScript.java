/*
 * Holds the fixed settings of a predefined deathmatch game script as interface constants: identity
 * strings and resource ids, its classification, a points table, and the settings of two arsenal
 * accessories. Each accessory setting comes in four parallel copies: FIRST, SECOND, FIRST_MS and
 * SECOND_MS. Here all four copies hold equal values except the ids. The MS copies use the MSMode
 * and MSArsenalMode types instead of Mode and ArsenalMode, so the two families cannot share one
 * field.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Скрипт Deathmatch, когда каждый сам за себя.
 */
public interface IDeathmatchScript {

    String GAME_SCRIPT_NAME = "119Deathmatch";

    int NAME_ID = R.string.script_title_deathmatch;
    int DESCRIPTION_ID = R.string.deathmatch_script_description;
    int ICON_ID = R.drawable.ic_deathmatch_script;
    /**
     * Points at the same string resource as NAME_ID, so both fields resolve to one title.
     */
    int NAME_RESOURCE = R.string.script_title_deathmatch;

    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.DEATHMATCH;
    /**
     * Interface fields are implicitly static and final, so this call runs once when the interface
     * is initialized, and every reader gets that same PlayerSettings reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * Frag is the only event given a nonzero value in this table; shots, hits, deaths and the
     * strategic and auxiliary events all carry zero.
     */
    int POINTS_FOR_FRAG = 1;                //+1 очко за фраг
    int POINTS_FOR_SHOT = 0;                //+очков за каждый выстрел
    int POINTS_FOR_HIT_WEAPON = 0;          //+очков за поражение оружия
    int POINTS_FOR_DEATH = 0;               //+очков за каждую смерть
    int POINTS_FOR_HIT_BODY_FRONT = 0;      //+очков за каждое попадание в переднюю часть корпуса
    int POINTS_FOR_HIT_RIGHT_ARM = 0;       //+очков за каждое попадание в правую руку
    int POINTS_FOR_HIT_LEFT_ARM = 0;        //+очков за каждое попадание в левую руку
    int POINTS_FOR_HIT_BODY_BACK = 0;       //+очков за каждое попадание в заднюю часть корпуса
    int POINTS_FOR_HIT_HEAD = 0;            //+очков за каждое попадание в голову

    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    //Стратегические очки
    int POINTS_FOR_CAPTURE    = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    int POINTS_FOR_BOMB_HIT   = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;

    //Вспомогательные
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_VECTORY = 0;

    // Аксессуары
    int ADD_DEV_HEALTH_ARSENAL_FIRST = 100;
    int ADD_DEV_HEALTH_ARSENAL_SECOND = 100;
    int ADD_DEV_HEALTH_ARSENAL_FIRST_MS = 100;
    int ADD_DEV_HEALTH_ARSENAL_SECOND_MS = 100;

    int IR_STRENGTH_ARSENAL_FIRST = 25;
    int IR_STRENGTH_ARSENAL_SECOND = 25;
    int IR_STRENGTH_ARSENAL_FIRST_MS = 25;
    int IR_STRENGTH_ARSENAL_SECOND_MS = 25;

    boolean CHOSEN_IN_GAME_ARSENAL_FIRST = true;
    boolean CHOSEN_IN_GAME_ARSENAL_SECOND = true;
    boolean CHOSEN_IN_GAME_ARSENAL_FIRST_MS = true;
    boolean CHOSEN_IN_GAME_ARSENAL_SECOND_MS = true;

    /**
     * Each group repeats one value four times, and no field is derived from another, so changing
     * one copy leaves the other three untouched.
     */
    int INTERVAL_BETWEEN_ACTION_ARSENAL_FIRST = 5;
    int INTERVAL_BETWEEN_ACTION_ARSENAL_SECOND = 5;
    int INTERVAL_BETWEEN_ACTION_ARSENAL_FIRST_MS = 5;
    int INTERVAL_BETWEEN_ACTION_ARSENAL_SECOND_MS = 5;

    int INACTIVITY_TIME_ARSENAL_FIRST = 30;
    int INACTIVITY_TIME_ARSENAL_SECOND = 30;
    int INACTIVITY_TIME_ARSENAL_FIRST_MS = 30;
    int INACTIVITY_TIME_ARSENAL_SECOND_MS = 30;

    Mode MODE_ARSENAL_FIRST = Mode.AMMO;
    Mode MODE_ARSENAL_SECOND = Mode.AMMO;
    MSMode MODE_ARSENAL_FIRST_MS = MSMode.AMMO;
    MSMode MODE_ARSENAL_SECOND_MS = MSMode.AMMO;

    ArsenalMode ARSENAL_MODE_ARSENAL_FIRST = ArsenalMode.ADD_MAGAZINES;
    ArsenalMode ARSENAL_MODE_ARSENAL_SECOND = ArsenalMode.ADD_MAGAZINES;
    MSArsenalMode ARSENAL_MODE_ARSENAL_FIRST_MS = MSArsenalMode.ADD_MAGAZINES;
    MSArsenalMode ARSENAL_MODE_ARSENAL_SECOND_MS = MSArsenalMode.ADD_MAGAZINES;

    /**
     * The MS ids restart at 1 and 2, so an id value alone does not tell a regular arsenal from an
     * MS one; only the field family does.
     */
    int ID_ARSENAL_FIRST = 1;
    int ID_ARSENAL_SECOND = 2;
    int ID_ARSENAL_FIRST_MS = 1;
    int ID_ARSENAL_SECOND_MS = 2;

    TeamUP TEAM_UP_ARSENAL_FIRST = TeamUP.ALL;
    TeamUP TEAM_UP_ARSENAL_SECOND = TeamUP.ALL;
    TeamUP TEAM_UP_ARSENAL_FIRST_MS = TeamUP.ALL;
    TeamUP TEAM_UP_ARSENAL_SECOND_MS = TeamUP.ALL;

    /**
     * Read alongside the ADD_MAGAZINES arsenal modes above; every copy, regular and MS, is set to
     * 1.
     */
    int MAGAZINE_ADD_NUMBER_FIRST = 1;
    int MAGAZINE_ADD_NUMBER_SECOND = 1;
    int MAGAZINE_ADD_NUMBER_FIRST_MS = 1;
    int MAGAZINE_ADD_NUMBER_SECOND_MS = 1;
}
