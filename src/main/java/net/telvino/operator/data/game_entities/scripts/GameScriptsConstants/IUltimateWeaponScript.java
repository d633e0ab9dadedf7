/*
 * Holds the fixed settings of the built-in ultimate weapon script as interface constants, in the
 * same layout as the other scripts in this package. It is an indoor, medium-difficulty script
 * whose only nonzero point values are a frag at 1 and a friend hit at -1.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IUltimateWeaponScript {
    String GAME_SCRIPT_NAME = "127UltimateWeapon";

    int NAME_RESOURCE = R.string.script_title_ultimate_weapon;
    int DESCRIPTION_ID = R.string.ultimate_weapon_script_description;
    int ICON_ID = R.drawable.ic_ultimate_weapon_script;
    int NAME_ID = R.string.script_title_ultimate_weapon;

    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_VECTORY = 0;

    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;

    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_CP_HIT = 0;
    /**
     * The only negative point value among the scripts in this package, equal and opposite to
     * POINTS_FOR_FRAG.
     */
    int POINTS_FOR_FRIEND_HIT = -1;

    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_CAPTURE = 0;

    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    /**
     * Every hit-zone value is 0, so frags and friend hits are the only events with nonzero values.
     */
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;

    boolean PREDEFINED = true;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    /**
     * Built once at interface initialization, so all readers share the same PlayerSettings
     * reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.ULTIMATE_WEAPON;
}
