/*
 * Holds the fixed settings of the built-in vampire feud script as interface constants, in the same
 * layout as the other scripts in this package. It is indoor and medium difficulty, and weights a
 * frag far above any single hit zone.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IVampireFeudScript {
    String GAME_SCRIPT_NAME = "129VampireFeud";

    int NAME_RESOURCE = R.string.script_title_vampire_feud;
    int DESCRIPTION_ID = R.string.vampire_feud_script_description;
    int ICON_ID = R.drawable.ic_vampire_feud_script;
    int NAME_ID = R.string.script_title_vampire_feud;

    /**
     * A frag is worth 5, against at most 1 for any hit zone.
     */
    int POINTS_FOR_FRAG = 5;
    int POINTS_FOR_VECTORY = 0;

    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;

    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;

    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_CAPTURE = 0;

    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    /**
     * The head is 0 while the other five zones are 1; three zone values together make 3, still
     * below one frag's 5.
     */
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    /**
     * Built once at interface initialization; every reader gets this same reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.VAMPIRE_FEUD;
}
