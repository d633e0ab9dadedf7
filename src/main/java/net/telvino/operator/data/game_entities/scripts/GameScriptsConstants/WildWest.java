/*
 * Holds the fixed settings of the built-in wild west scenario as interface constants. Like
 * RedCross it declares an Outdoor and an Indoor script name instead of an equipment type. It is
 * medium difficulty, scores 1 per frag and per hit zone, and is the only script in this package
 * with a nonzero victory value.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface WildWest {
    String GAME_SCRIPT_NAME = "OutdoorWildWest";
    /**
     * The two names differ only in their Outdoor or Indoor prefix.
     */
    String GAME_SCRIPT_NAME_INDOOR = "IndoorWildWest";

    int NAME_RESOURCE = R.string.scenario_wild_west_name;
    int NAME_ID = R.string.scenario_wild_west_name;
    int DESCRIPTION_ID = R.string.scenario_wild_west_description;
    int ICON_ID = R.drawable.ic_scenario_peretygivanie_kanata;


    int POINTS_FOR_FRAG = 1;
    /**
     * 100 for POINTS_FOR_VECTORY, one hundred times a frag's 1; every other script in this package
     * sets this to 0.
     */
    int POINTS_FOR_VECTORY = 100;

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
     * Every zone, head included, is 1, the same as a frag.
     */
    int POINTS_FOR_HIT_HEAD = 1;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    /**
     * Built once at interface initialization and shared by every reader of this field.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.WILD_WEST;
}
