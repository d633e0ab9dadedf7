/*
 * Gathers the constants of the bomb scenario: display resources, separate device-side script names
 * for indoor and outdoor, point values per event, difficulty, the built-in scenario kind and
 * player settings. Unlike AssaultPortal and BigBoss, it also declares EQUIPMENT_TYPE, set to
 * OUTDOOR alongside both script names.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface CS_BombHasBeenPlanted {

    int NAME_RESOURCE = R.string.cs_bomb_script_title;
    String GAME_SCRIPT_NAME_INDOOR = "201BombHasBeenPlanted"; // Название сценария на приставке для индора
    /**
     * Detonator uses the same BombHasBeenPlanted suffix with other leading digits, so only the
     * full string tells the two scenarios apart.
     */
    String GAME_SCRIPT_NAME = "200BombHasBeenPlanted" ;        // Имя сценария на приставке для аутдора
    int ICON_ID = R.drawable.ic_cs_bomb_has_been_planted;                  // Иконка
    int NAME_ID = NAME_RESOURCE;                        // Ключ имени
    int DESCRIPTION_ID = R.string.cs_bomb_script_description;            // Ключ описания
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
     * Victory scores 100, a hundred times a frag or a hit on any single zone here.
     */
    int POINTS_FOR_VECTORY = 100;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CS_BOMB_HAS_BEEN_PLANTED;
    /**
     * getDefaultPlayerSettings is called once at interface initialization; the stored reference is
     * shared by every reader.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
