/*
 * Holds the fixed settings of the built-in team play game script as interface constants: a script
 * name string, Android resource ids for its title, description and icon, one point value per
 * scoring event, and its equipment, difficulty and built-in script type. Java makes every field
 * here public, static and final, so callers read them as ITeamPlayScript.X and none can be
 * reassigned.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface ITeamPlayScript {
    String GAME_SCRIPT_NAME = "112TeamPlay";

    /**
     * NAME_RESOURCE and NAME_ID point at different strings here, while every other script in this
     * package gives both the same id.
     */
    int NAME_RESOURCE = R.string.script_title_outdoor_team_play;
    int DESCRIPTION_ID = R.string.team_play_script_description;
    int ICON_ID = R.drawable.ic_team_play_script;
    int NAME_ID = R.string.team_vs_team;

    int POINTS_FOR_FRAG = 1;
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
     * All six hit-zone values, head included, are 1, the same as POINTS_FOR_FRAG.
     */
    int POINTS_FOR_HIT_HEAD = 1;
    int POINTS_FOR_HIT_BODY_FRONT = 1;
    int POINTS_FOR_HIT_RIGHT_ARM = 1;
    int POINTS_FOR_HIT_LEFT_ARM = 1;
    int POINTS_FOR_HIT_WEAPON = 1;
    int POINTS_FOR_HIT_BODY_BACK = 1;

    boolean PREDEFINED = true;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    /**
     * Set once, when the interface is first initialized; every reader of this field gets that one
     * PlayerSettings reference.
     */
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.TEAM_PLAY_SCRIPT;
}
