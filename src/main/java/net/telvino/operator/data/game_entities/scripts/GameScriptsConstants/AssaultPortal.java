/*
 * Holds the fixed settings of one predefined scenario as interface constants: display resources,
 * an indoor and an outdoor device-side script name, one point value per scoring event, a
 * difficulty, a built-in scenario kind and a player settings object. Every field is implicitly
 * public, static and final. The int and String literals are compile-time constants, so classes
 * that read them keep copied values until they are recompiled.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface AssaultPortal {
    int NAME_RESOURCE = R.string.scenario_assault_portal_name;
    String GAME_SCRIPT_NAME_INDOOR = "IndoorAssaultPortal" ;                         // Название сценария на приставке
    /**
     * Outdoor counterpart of the indoor name above; the two strings differ only by their prefix.
     */
    String GAME_SCRIPT_NAME = "OutdoorAssaultPortal" ;
    int ICON_ID = R.drawable.ic_scenario_shtyrm_portala;       // Иконка
    int NAME_ID = NAME_RESOURCE ;                       // Ключ имени
    int DESCRIPTION_ID = R.string.scenario_assault_portal_description;  // Ключ описания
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
     * A victory is worth 100 points, a hundred times a frag or any single hit zone in this
     * scenario.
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
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.ASSAULT_PORTAL;
    /**
     * This initializer runs getDefaultPlayerSettings once, when the interface is initialized, and
     * every reader then shares that one reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
