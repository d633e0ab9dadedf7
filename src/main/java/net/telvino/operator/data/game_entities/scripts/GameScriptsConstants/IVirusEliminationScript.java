/*
 * Holds the fixed settings of the built-in virus elimination script as interface constants, in the
 * same layout as the other scripts in this package. It is indoor and medium difficulty, and unlike
 * every other script here it gives frags and all hit zones 0, so MS and mini MS hits are its only
 * scoring events.
 */
package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IVirusEliminationScript {
    String GAME_SCRIPT_NAME = "122VirusElimination";

    int NAME_RESOURCE = R.string.script_title_virus_elimination;
    int DESCRIPTION_ID = R.string.virus_elimination_script_description;
    int ICON_ID = R.drawable.ic_virus_elimination_script;
    int NAME_ID = R.string.script_title_virus_elimination;

    /**
     * 0 here, while every other script in this package gives a frag at least 1.
     */
    int POINTS_FOR_FRAG = 0;
    int POINTS_FOR_VECTORY = 0;

    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;

    int POINTS_FOR_DEATH = 0;
    /**
     * An MS hit is worth 10 and a mini MS hit 1, so one MS hit equals ten mini MS hits.
     */
    int POINTS_FOR_MS_HIT = 10;
    int POINTS_FOR_MINI_MS_HIT = 1;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;

    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_CAPTURE = 0;

    int POINTS_FOR_BOMB_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;

    boolean PREDEFINED = true;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    /**
     * Ties these constants to the VIRUS_ELLIMINATION entry of ScriptsFromTheBox.
     */
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.VIRUS_ELLIMINATION;
}
