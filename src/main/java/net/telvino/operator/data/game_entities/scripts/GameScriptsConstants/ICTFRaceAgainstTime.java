package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Константы скрипта Ctf Race against time
 */

public interface ICTFRaceAgainstTime {

    /**
     * Holds defaults for a three-flag outdoor script with red, blue and yellow flags and no other
     * devices. Delivering a flag is the only scoring event. Every flag is given an amount of 255
     * rather than the 5 used by the capture-all-flags scripts. The yellow flag's block is shorter
     * than the other two and omits the lives and respawn keys.
     */
    String GAME_SCRIPT_NAME = "132CtfRaceAgainstTime";
    int DESCRIPTION_ID = R.string.ctf_race_against_time_description;
    int NAME_RESOURCE = R.string.ctf_race_against_time_name;
    int NAME_ID = R.string.script_title_vampire_feud;
    int ICON_ID = R.drawable.ic_default_script;

    /**
     * Ids 1 to 3 are assigned one per flag, in the order red, blue, yellow.
     */
    int ID_RED_FLAG = 1;
    int ID_BLUE_FLAG = 2;
    int ID_YELLOW_FLAG = 3;

    boolean PREDEFINED = true;

    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CTF_RACE_AGAINST_TIME;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;

    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    //Очки
    int POINTS_FOR_CAPTURE_FLAG = 0;
    /**
     * Delivery is the only nonzero weight, so four deliveries give 4 × 10 = 40 points, and frags,
     * captures and hits each give 0.
     */
    int POINTS_FOR_DELIVERED_FLAG = 10;
    int POINTS_FOR_VECTORY = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_FRAG = 0;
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

    TeamUP TEAM_UP_RED_FLAG= TeamUP.RED;
    Mode MODE_RED_FLAG= Mode.FLAG;
    int IR_STRENGTH_RED_FLAG = 25;
    int FLAG_COOLDOWN_RED_FLAG = 30;
    /**
     * The amount is 255 for all three flags, compared with 5 in ICTFGetAllFlags; the cooldown
     * stays at 30.
     */
    int FLAG_AMOUNT_RED_FLAG = 255;
    boolean CHOSEN_IN_GAME_RED_FLAG = true;
    int ADD_LIVES_RED_FLAG = 0;
    int PLAYER_RESPAWN_TIME_RED_FLAG = 15;

    TeamUP TEAM_UP_BLUE_FLAG= TeamUP.BLUE;
    Mode MODE_BLUE_FLAG= Mode.FLAG;
    int IR_STRENGTH_BLUE_FLAG = 25;
    int FLAG_COOLDOWN_BLUE_FLAG = 30;
    int FLAG_AMOUNT_BLUE_FLAG = 255;
    boolean CHOSEN_IN_GAME_BLUE_FLAG = true;
    int ADD_LIVES_BLUE_FLAG = 0;
    int PLAYER_RESPAWN_TIME_BLUE_FLAG = 15;

    /**
     * The yellow block has six keys against eight for red and blue: it has no
     * ADD_LIVES_YELLOW_FLAG and no PLAYER_RESPAWN_TIME_YELLOW_FLAG.
     */
    TeamUP TEAM_UP_YELLOW_FLAG= TeamUP.YELLOW;
    Mode MODE_YELLOW_FLAG= Mode.FLAG;
    int IR_STRENGTH_YELLOW_FLAG = 25;
    int FLAG_COOLDOWN_YELLOW_FLAG = 30;
    int FLAG_AMOUNT_YELLOW_FLAG = 255;
    boolean CHOSEN_IN_GAME_YELLOW_FLAG = true;
}
