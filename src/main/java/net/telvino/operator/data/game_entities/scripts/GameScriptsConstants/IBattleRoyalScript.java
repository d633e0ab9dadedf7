/*
 * Constants for the battle royal predefined scenario, for OUTDOOR equipment at HARD difficulty.
 * Only a frag scores, at 1 point; every other event, victory included, is worth zero.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IBattleRoyalScript {

    int NAME_RESOURCE = R.string.script_title_outdoor_battle_royal;
    String GAME_SCRIPT_NAME = "117BattleRoyal";
    int ICON_ID = R.drawable.ic_battle_royal_script;
    /**
     * NAME_ID names a different string resource than NAME_RESOURCE, so the two keys are not
     * interchangeable for this scenario.
     */
    int NAME_ID = R.string.battle_royal;
    int DESCRIPTION_ID = R.string.battle_royal_script_description;
    int POINTS_FOR_FRAG = 1;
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
     * OUTDOOR equipment, unlike the INDOOR arena king and base assault scenarios.
     */
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.HARD;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.BATTLE_ROYAL;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();
}
