/*
 * Constants for the capture-the-flag scenario with a capture limit, followed by settings for three
 * flag items. Scoring comes from frags, at 1 point, and from delivering or capturing a flag, at 10
 * each. The flag blocks repeat one pattern per colour: an id, amount, cooldown, IR strength,
 * in-game selection flag, Mode.FLAG and a TeamUP colour. Red and blue add lives and respawn time
 * fields that yellow lacks.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface ICTFFlagCaptureLimit {

    int NAME_RESOURCE = R.string.ctf_flag_capture_limit_name;
    String GAME_SCRIPT_NAME = "131CtfFlagCaptureLimit";
    /**
     * Uses the generic default script icon, not a scenario-specific drawable.
     */
    int ICON_ID = R.drawable.ic_default_script;
    /**
     * NAME_ID names a different string resource than NAME_RESOURCE, so the two keys are not
     * interchangeable here.
     */
    int NAME_ID = R.string.script_title_vampire_feud;
    int DESCRIPTION_ID = R.string.ctf_flag_capture_limit_description;
    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_VECTORY = 0;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;
    /**
     * Delivering or capturing a flag is worth 10, ten times a frag; all hit zones score 0.
     */
    int POINTS_FOR_DELIVERED_FLAG = 10;
    int POINTS_FOR_CAPTURE_FLAG = 10;
    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CTF_FLAG_CAPTURE_LIMIT;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
    ////:::::::::::::::::::::::::::::::::::::::::::::::ИГРОВЫЕ ПРЕДМЕТЫ:::::::::::::::::::::::::::::::::::::::::\\\\\\
    // КРАСНЫЙ ФЛАГ
    int ID_RED_FLAG = 1;
    /**
     * Red and blue share every numeric value: 0 added lives, 255 amount, 15 respawn time, 30
     * cooldown and IR strength 25.
     */
    int ADD_LIVES_RED_FLAG = 0;
    int FLAG_AMOUNT_RED_FLAG = 255;
    int PLAYER_RESPAWN_TIME_RED_FLAG = 15;
    int FLAG_COOLDOWN_RED_FLAG = 30;
    int IR_STRENGTH_RED_FLAG = 25;
    boolean CHOSEN_IN_GAME_RED_FLAG = true;
    /**
     * All three flags use Mode.FLAG and are marked chosen in game.
     */
    Mode MODE_RED_FLAG = Mode.FLAG;
    TeamUP TEAM_UP_RED_FLAG = TeamUP.RED;
    // СИНИЙ ФЛАГ
    int ID_BLUE_FLAG = 2;
    /**
     * Same values as the red flag; only the id, 2 against 1, and the TeamUP colour differ.
     */
    int ADD_LIVES_BLUE_FLAG = 0;
    int FLAG_AMOUNT_BLUE_FLAG = 255;
    int PLAYER_RESPAWN_TIME_BLUE_FLAG = 15;
    int FLAG_COOLDOWN_BLUE_FLAG = 30;
    int IR_STRENGTH_BLUE_FLAG = 25;
    boolean CHOSEN_IN_GAME_BLUE_FLAG = true;
    Mode MODE_BLUE_FLAG = Mode.FLAG;
    TeamUP TEAM_UP_BLUE_FLAG = TeamUP.BLUE;
    // ЖЕЛТЫЙ ФЛАГ
    int ID_YELLOW_FLAG = 3;
    /**
     * The yellow block declares no ADD_LIVES or PLAYER_RESPAWN_TIME entry; its remaining values
     * match red and blue, with id 3.
     */
    int FLAG_AMOUNT_YELLOW_FLAG = 255;
    int FLAG_COOLDOWN_YELLOW_FLAG = 30;
    int IR_STRENGTH_YELLOW_FLAG = 25;
    boolean CHOSEN_IN_GAME_YELLOW_FLAG = true;
    Mode MODE_YELLOW_FLAG = Mode.FLAG;
    /**
     * Each flag is bound to the TeamUP colour that matches its block, so ids 1, 2 and 3 map to
     * RED, BLUE and YELLOW.
     */
    TeamUP TEAM_UP_YELLOW_FLAG = TeamUP.YELLOW;
}
