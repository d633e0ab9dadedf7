/*
 * Collects the fixed defaults for a predefined outdoor capture-the-flag script that uses two team
 * flags and two resurrection points: identifiers, string and icon resources, scoring weights and
 * per-device settings. Every field is implicitly public, static and final because it sits in an
 * interface, so callers read values as ICTFGetAllFlags.NAME without any instance. Only capturing a
 * flag, delivering a flag and fragging score points; every other event is weighted zero. Each
 * device block repeats a similar key set, and the suffix in each key names the device it belongs
 * to.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Константы скрипта Ctf Сapture all flags
 */

public interface ICTFGetAllFlags {

    /**
     * String key of this script; the two-Sirius variant uses a different key but declares the same
     * CTF_CAPTURE_ALL_FLAGS type.
     */
    String GAME_SCRIPT_NAME = "130CtfCaptureAllFlag";
    int DESCRIPTION_ID = R.string.ctf_capture_all_flags_description;
    int NAME_RESOURCE = R.string.ctf_capture_all_flags_name;
    int NAME_ID = R.string.script_title_vampire_feud;
    int ICON_ID = R.drawable.ic_default_script;

    /**
     * The flags take ids 1 and 2, and the resurrection points below take 3 and 4, so the four
     * devices here have distinct ids.
     */
    int ID_RED_FLAG = 1;
    int ID_BLUE_FLAG = 2;

    boolean PREDEFINED = true;

    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CTF_CAPTURE_ALL_FLAGS;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;

    /**
     * Filled by a method call rather than a compile-time constant, so it is evaluated when the
     * interface is first initialized, and every access returns that same reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    //Очки
    int POINTS_FOR_CAPTURE_FLAG = 10;
    /**
     * Example with these weights: two deliveries and five frags give 2 × 10 + 5 × 1 = 25 points,
     * and hits to any body part add nothing.
     */
    int POINTS_FOR_DELIVERED_FLAG = 10;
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
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;

    /* Красный флаг
        Режим работы Flag
    */
    TeamUP TEAM_UP_RED_FLAG= TeamUP.RED;
    Mode MODE_RED_FLAG= Mode.FLAG;
    /**
     * Red and blue flags use identical numbers (strength 25, cooldown 30, amount 5, no added
     * lives), so the two flag blocks differ only in team.
     */
    int IR_STRENGTH_RED_FLAG = 25;
    int FLAG_COOLDOWN_RED_FLAG = 30;
    int FLAG_AMOUNT_RED_FLAG = 5;
    boolean CHOSEN_IN_GAME_RED_FLAG = true;
    int ADD_LIVES_RED_FLAG = 0;

    /* Синий флаг
        Режим работы Flag
     */
    TeamUP TEAM_UP_BLUE_FLAG= TeamUP.BLUE;
    Mode MODE_BLUE_FLAG= Mode.FLAG;
    int IR_STRENGTH_BLUE_FLAG = 25;
    int FLAG_COOLDOWN_BLUE_FLAG = 30;
    int FLAG_AMOUNT_BLUE_FLAG = 5;
    boolean CHOSEN_IN_GAME_BLUE_FLAG = true;
    int ADD_LIVES_BLUE_FLAG = 0;

    /* Красная точка возрождения
        Режим работы Resurrection
    */
    Mode MODE_RED_RESURRECTION = Mode.RESURRECTION;
    TeamUP TEAM_UP_RED_RESURRECTION = TeamUP.RED;
    int ID_RED_RESURRECTION = 3;
    int IR_STRENGTH_RED_RESURRECTION = 25;
    /**
     * Each resurrection point restores 15 bullets, 1 magazine, 100 device health and 15 lives, and
     * both points share interval 5, radiation damage 10, respawn time 15 and inactivity time 30.
     */
    int BULLETS_ADD_NUMBER_RED_RESURRECTION = 15;
    int MAGAZINE_ADD_NUMBER_RED_RESURRECTION = 1;
    boolean CHOSEN_IN_GAME_RED_RESURRECTION = true;
    int ADD_DEV_HEALTH_RED_RESURRECTION = 100;
    int ADD_LIVES_RED_RESURRECTION = 15;
    int INTERVAL_BETWEEN_ACTIONS_RED_RESURRECTION = 5;
    int DAMAGE_RADIATION_RED_RESURRECTION = 10;
    int PLAYER_RESPAWN_TIME_RED_RESURRECTION = 15;
    int INACTIVITY_TIME_RED_RESURRECTION = 30;

    /* Вторая точка возрождения
        Режим работы Resurrection, команда Red
    */
    Mode MODE_BLUE_RESURRECTION = Mode.RESURRECTION;
    TeamUP TEAM_UP_BLUE_RESURRECTION = TeamUP.RED;
    int ID_BLUE_RESURRECTION = 4;
    int IR_STRENGTH_BLUE_RESURRECTION = 25;
    int BULLETS_ADD_NUMBER_BLUE_RESURRECTION = 15;
    int MAGAZINE_ADD_NUMBER_BLUE_RESURRECTION = 1;
    boolean CHOSEN_IN_GAME_BLUE_RESURRECTION = true;
    int ADD_DEV_HEALTH_BLUE_RESURRECTION = 100;
    int ADD_LIVES_BLUE_RESURRECTION = 15;
    int INTERVAL_BETWEEN_ACTIONS_BLUE_RESURRECTION = 5;
    int DAMAGE_RADIATION_BLUE_RESURRECTION = 10;
    int PLAYER_RESPAWN_TIME_BLUE_RESURRECTION = 15;
    int INACTIVITY_TIME_BLUE_RESURRECTION = 30;
}
