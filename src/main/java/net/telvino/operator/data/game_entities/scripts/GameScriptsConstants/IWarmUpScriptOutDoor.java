/*
 * Holds the fixed settings of the outdoor built-in warm-up script as interface constants. Its
 * point values, description, icon, difficulty and script type all match IWarmUpScript; only the
 * name string, the title resource and EQUIPMENT_TYPE differ.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IWarmUpScriptOutDoor {
    /**
     * Differs from IWarmUpScript's "118Warm-up" only in its leading digits, which are the sole
     * textual difference between the two names.
     */
    String GAME_SCRIPT_NAME = "301Warm-up";

    int NAME_RESOURCE = R.string.script_title_warm_up_out_door;
    /**
     * Reuses the indoor warm-up's description and icon ids instead of having its own.
     */
    int DESCRIPTION_ID = R.string.warm_up_script_description;
    int ICON_ID = R.drawable.ic_warmup_script;
    int NAME_ID = R.string.script_title_warm_up_out_door;

    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_VECTORY = 0;

    /**
     * Both flag values are 10, matching the indoor warm-up.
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

    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    /**
     * OUTDOOR here is the field that sets this script apart from IWarmUpScript's INDOOR.
     */
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.EASY;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.WARM_UP;
}
