/*
 * Holds the fixed settings of the built-in red cross scenario as interface constants. Rather than
 * an equipment type field it declares two script name strings, one prefixed Outdoor and one
 * Indoor; the rest follows the layout of the other scripts in this package, with medium
 * difficulty.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface RedCross {
    /**
     * The two names differ only in their Outdoor or Indoor prefix.
     */
    String GAME_SCRIPT_NAME = "OutdoorRedCross";
    String GAME_SCRIPT_NAME_INDOOR = "IndoorRedCross";

    int NAME_RESOURCE = R.string.scenario_red_cross_name;
    int NAME_ID = R.string.scenario_red_cross_name;
    int DESCRIPTION_ID = R.string.scenario_red_cross_description;
    int ICON_ID = R.drawable.ic_scenario_krasniy_krest;


    /**
     * A frag is worth 5, so five single-zone hits at 1 each add up to one frag.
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
     * All six zones, head included, are 1, unlike the warm-up and vampire feud scripts, which give
     * the head 0.
     */
    int POINTS_FOR_HIT_HEAD = 1;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    /**
     * Built once at interface initialization; every reader shares this one reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.RED_CROSS;
}
