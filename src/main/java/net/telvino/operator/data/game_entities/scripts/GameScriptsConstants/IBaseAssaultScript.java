/*
 * Constants for the base assault predefined scenario, for INDOOR equipment with one device-side
 * script name. Points favour objectives over combat: CP, MS and mini MS hits score 10 each, a frag
 * scores 2, and a victory scores nothing.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IBaseAssaultScript {

    int NAME_RESOURCE = R.string.script_title_base_assault;
    String GAME_SCRIPT_NAME = "126BaseAssault";
    int ICON_ID = R.drawable.ic_base_assault_script;
    int NAME_ID = NAME_RESOURCE;
    int DESCRIPTION_ID = R.string.base_assault_script_description;
    /**
     * A frag is worth 2, twice any single body or weapon hit.
     */
    int POINTS_FOR_FRAG = 2;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_DEATH = 0;
    /**
     * Head hits score 0, while the other four body zones and the weapon score 1 each.
     */
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_VECTORY = 0;
    /**
     * Ten points, five times a frag; MS and mini MS hits below carry the same value.
     */
    int POINTS_FOR_CP_HIT = 10;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 10;
    int POINTS_FOR_MINI_MS_HIT = 10;
    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.BASE_ASSAULT;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
