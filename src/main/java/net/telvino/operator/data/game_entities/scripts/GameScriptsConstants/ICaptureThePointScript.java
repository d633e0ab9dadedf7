package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Константы скрипта Capture The Point
 */

public interface ICaptureThePointScript {

    /**
     * Holds defaults for a point-capture script with one CP smart device and two resurrection
     * points. Only frags (1 point) and CP hits (3 points) score. The resurrection blocks are a
     * subset of those in ICTFGetAllFlags, covering only strength, health, interval and inactivity.
     * The CP smart block sets a time-based capture along with its damage, radiation and volume
     * values.
     */
    String GAME_SCRIPT_NAME = "114CaptureThePoint";
    int DESCRIPTION_ID = R.string.capture_the_point_script_description;
    int NAME_RESOURCE = R.string.script_title_outdoor_capture_the_point;
    int NAME_ID = R.string.capture_the_point;
    int ICON_ID = R.drawable.ic_capture_flag_script;

    int ID_CP_SMART = 1;
    int ID_BLUE_RESURRECTION = 2;
    int ID_RED_RESURRECTION = 1;

    boolean PREDEFINED = true;

    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CAPTURE_THE_POINT;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;

    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    //Очки
    int POINTS_FOR_CAPTURE_FLAG = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_VECTORY = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_MS_HIT = 0;
    /**
     * Example with these weights: three CP hits and two frags give 3 × 3 + 2 × 1 = 11 points.
     */
    int POINTS_FOR_CP_HIT = 3;
    int POINTS_FOR_BOMB_HIT = 0;

    /*
     Красная точка возрождения
     Режим работы Resurrection
    */
    Mode MODE_RED_RESURRECTION = Mode.RESURRECTION;
    TeamUP TEAM_UP_RED_RESURRECTION = TeamUP.RED;
    /**
     * These resurrection points declare no ammo, lives, radiation damage or respawn time keys,
     * unlike the resurrection points in ICTFGetAllFlags.
     */
    int IR_STRENGTH_RED_RESURRECTION = 25;
    boolean CHOSEN_IN_GAME_RED_RESURRECTION = true;
    int ADD_DEV_HEALTH_RED_RESURRECTION = 100;
    int INTERVAL_BETWEEN_ACTIONS_RED_RESURRECTION = 5;
    int INACTIVITY_TIME_RED_RESURRECTION = 30;

    /*
     Синяя точка возрождения
     Режим работы Resurrection
    */
    Mode MODE_BLUE_RESURRECTION = Mode.RESURRECTION;
    TeamUP TEAM_UP_BLUE_RESURRECTION = TeamUP.BLUE;
    int IR_STRENGTH_BLUE_RESURRECTION = 25;
    boolean CHOSEN_IN_GAME_BLUE_RESURRECTION = true;
    int ADD_DEV_HEALTH_BLUE_RESURRECTION = 100;
    int INTERVAL_BETWEEN_ACTIONS_BLUE_RESURRECTION = 5;
    int INACTIVITY_TIME_BLUE_RESURRECTION = 30;

    //Точка захвата
    boolean CHOSEN_IN_GAME = true;
    /**
     * An IR power of 50 is twice the strength of 25 given to the resurrection points.
     */
    int IR_POWER_CP_SMART = 50;
    boolean USR_ONCE_PER_GAME_CP_SMART = true;
    int INACTIVITY_PERIOD_CP_SMART = 1;
    /**
     * Capture by time is paired with CAPTURE_TIME_CP_SMART of 5 and a capture damage of 50.
     */
    CpSmartMode CP_SMART_MODE_CP_SMART = CpSmartMode.CAPTURE_BY_TIME;
    int CAPTURE_TIME_CP_SMART = 5;
    int CAPTURE_DAMAGE_CP_SMART = 50;
    int RADIATION_DAMAGE_CP_SMART = 0;
    int RADIATION_INTERVAL_CP_SMART = 5;
    int SET_VOLUME_CP_SMART = 5;
}
