/*
 * Constants for the detonator predefined scenario, laid out like AssaultPortal, with HARD
 * difficulty and the DETONATOR built-in scenario kind. Its point values match
 * CS_BombHasBeenPlanted field for field.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface Detonator {
    int NAME_RESOURCE = R.string.detonator_title;
    /**
     * Shares the BombHasBeenPlanted suffix with CS_BombHasBeenPlanted; only the leading digits
     * keep these names apart from that scenario's names.
     */
    String GAME_SCRIPT_NAME_INDOOR = "301BombHasBeenPlanted";                         // Название сценария на приставке
    String GAME_SCRIPT_NAME = "300BombHasBeenPlanted" ;
    int ICON_ID = R.drawable.ic_scenario_detonator;       // Иконка
    int NAME_ID = NAME_RESOURCE ;                       // Ключ имени
    int DESCRIPTION_ID = R.string.detonator_description;  // Ключ описания
    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_HIT_HEAD = 1;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    /**
     * As in the bomb scenario, a victory is worth 100 points against 1 for a frag or a zone hit.
     */
    int POINTS_FOR_VECTORY = 100;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    boolean PREDEFINED = true;
    DifficultType DIFFICULT_TYPE = DifficultType.HARD;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.DETONATOR;
    /**
     * One settings object is obtained when the interface is initialized and is shared by
     * everything that reads this field.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
