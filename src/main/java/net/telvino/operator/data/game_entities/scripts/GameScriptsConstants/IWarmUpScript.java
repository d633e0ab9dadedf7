/*
 * Holds the fixed settings of the indoor built-in warm-up script as interface constants, in the
 * same layout as the other scripts in this package. It is the easy-difficulty counterpart of
 * IWarmUpScriptOutDoor, sharing its point values, description, icon and script type.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IWarmUpScript {
    String GAME_SCRIPT_NAME = "118Warm-up";

    int NAME_RESOURCE = R.string.script_title_warm_up;
    int DESCRIPTION_ID = R.string.warm_up_script_description;
    int ICON_ID = R.drawable.ic_warmup_script;
    int NAME_ID = R.string.script_title_warm_up;

    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_VECTORY = 0;

    /**
     * Both flag values are 10, ten times a frag's 1.
     */
    int POINTS_FOR_DELIVERED_FLAG = 10;
    int POINTS_FOR_CAPTURE_FLAG = 10;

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
     * The head is 0 and the other five zones are 1, the same zone pattern as IVampireFeudScript.
     */
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * EASY, where the scripts in this package outside the two warm-up ones use MEDIUM.
     */
    DifficultType DIFFICULT_TYPE = DifficultType.EASY;
    /**
     * IWarmUpScriptOutDoor uses this same WARM_UP value, so it alone cannot tell the indoor and
     * outdoor warm-ups apart; EQUIPMENT_TYPE or GAME_SCRIPT_NAME does.
     */
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.WARM_UP;
}
