/*
 * Constants for the arena king predefined scenario. It has a single device-side script name and
 * declares EQUIPMENT_TYPE as INDOOR. Every POINTS_FOR_ value is zero, so this table gives no
 * points for any of the listed events.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IArenaKingScript {

    int NAME_RESOURCE = R.string.script_title_arena_king;
    String GAME_SCRIPT_NAME = "120ArenaKing";
    int ICON_ID = R.drawable.ic_arenaking_script;
    int NAME_ID = NAME_RESOURCE;
    int DESCRIPTION_ID = R.string.arena_king_script_description;
    /**
     * All nineteen point entries from here down are zero, victory included.
     */
    int POINTS_FOR_FRAG = 0;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_VECTORY = 0;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    boolean PREDEFINED = true;
    /**
     * INDOOR equipment type, paired with the single script name above.
     */
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.ARENA_KING;
    /**
     * Initialized once with getDefaultPlayerSettings; all readers share the reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
