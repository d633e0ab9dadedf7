package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Константы скрипта Ctf Сapture all flags с двумя Sirius
 */

public @interface ICTFGetAllFlagsForTwoMiniMS {
    /**
     * Keeps defaults for a capture-all-flags variant with two flag-mode devices and no
     * resurrection points. Fields declared in an annotation type are implicitly public, static and
     * final, just like interface fields, so they are read by name the same way as in
     * ICTFGetAllFlags. The scoring weights match that script. Here the flags use a cooldown of 10
     * instead of 30, and each flag carries its own player respawn time of 50.
     */
    String GAME_SCRIPT_NAME = "130CtfAllFlagsTwoSirius";
    int DESCRIPTION_ID = R.string.ctf_capture_all_flags_2sirius_description;
    int NAME_RESOURCE = R.string.ctf_capture_all_flags_2sirius_name;
    int NAME_ID = R.string.script_title_vampire_feud;
    int ICON_ID = R.drawable.ic_default_script;

    /**
     * Only ids 1 and 2 are declared, one per flag.
     */
    int ID_RED_FLAG = 1;
    int ID_BLUE_FLAG = 2;

    boolean PREDEFINED = true;

    /**
     * The script type is the same as in ICTFGetAllFlags; GAME_SCRIPT_NAME and the two string
     * resources are what differ.
     */
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CTF_CAPTURE_ALL_FLAGS;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;

    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    //Очки
    int POINTS_FOR_CAPTURE_FLAG = 10;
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

    TeamUP TEAM_UP_RED_FLAG= TeamUP.RED;
    Mode MODE_RED_FLAG= Mode.FLAG;
    int IR_STRENGTH_RED_FLAG = 25;
    /**
     * A cooldown of 10 is a third of the 30 used in ICTFGetAllFlags, while strength 25 and amount
     * 5 stay the same.
     */
    int FLAG_COOLDOWN_RED_FLAG = 10;
    int FLAG_AMOUNT_RED_FLAG = 5;
    boolean CHOSEN_IN_GAME_RED_FLAG = true;
    /**
     * This type declares no ADD_LIVES_*_FLAG keys, so code that reads both flag-script types
     * cannot expect that key here.
     */
    int PLAYER_RESPAWN_TIME_RED_FLAG = 50;

    TeamUP TEAM_UP_BLUE_FLAG= TeamUP.BLUE;
    Mode MODE_BLUE_FLAG= Mode.FLAG;
    int IR_STRENGTH_BLUE_FLAG = 25;
    int FLAG_COOLDOWN_BLUE_FLAG = 10;
    int FLAG_AMOUNT_BLUE_FLAG = 5;
    boolean CHOSEN_IN_GAME_BLUE_FLAG = true;
    int PLAYER_RESPAWN_TIME_BLUE_FLAG = 50;
}
