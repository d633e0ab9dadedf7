/*
 * Constants for the big boss predefined scenario, with the same fields as AssaultPortal. It
 * differs from AssaultPortal in its script names, resources and MEDIUM difficulty, and in a
 * negative point value for friend hits.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface BigBoss {
    int NAME_RESOURCE = R.string.scenario_big_boss_name;
    String GAME_SCRIPT_NAME_INDOOR = "IndoorBigBoss" ;                         // Название сценария на приставке
    String GAME_SCRIPT_NAME = "OutdoorBigBoss" ;
    int ICON_ID = R.drawable.ic_scenario_bolshoy_boss;    // Иконка
    int NAME_ID = NAME_RESOURCE ;                       // Ключ имени
    int DESCRIPTION_ID = R.string.scenario_big_boss_description;  // Ключ описания
    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_CP_HIT = 0;
    /**
     * The only negative point value in any of these scenario interfaces; every other POINTS_FOR_
     * entry is zero or positive.
     */
    int POINTS_FOR_FRIEND_HIT = -1;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_HIT_HEAD = 1;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_VECTORY = 100;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    boolean PREDEFINED = true;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.BIG_BOSS;
    /**
     * Reading this field, unlike reading the literal constants, initializes the interface;
     * getDefaultPlayerSettings runs once and all readers share its result.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
