package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Scoring here skips all player combat: frags and body hits give zero, and points come only from
 * CP, MS and mini-MS hits.
 */
public interface IExplorationScript {

    String GAME_SCRIPT_NAME = "121Exploration";

    int NAME_ID = R.string.script_title_exploration;
    int DESCRIPTION_ID = R.string.exploration_script_description;
    int ICON_ID = R.drawable.ic_exploration_script;

    int NAME_RESOURCE = R.string.script_title_exploration;

    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.EASY;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.EXPLORATION;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    int POINTS_FOR_FRAG = 0;                //+очков за фраг
    int POINTS_FOR_SHOT = 0;                //+очков за каждый выстрел
    int POINTS_FOR_HIT_WEAPON = 0;          //+очков за поражение оружия
    int POINTS_FOR_DEATH = 0;               //+очков за каждую смерть
    int POINTS_FOR_HIT_BODY_FRONT = 0;      //+очков за каждое попадание в переднюю часть корпуса
    int POINTS_FOR_HIT_RIGHT_ARM = 0;       //+очков за каждое попадание в правую руку
    int POINTS_FOR_HIT_LEFT_ARM = 0;        //+очков за каждое попадание в левую руку
    int POINTS_FOR_HIT_BODY_BACK = 0;       //+очков за каждое попадание в заднюю часть корпуса
    int POINTS_FOR_HIT_HEAD = 0;            //+очков за каждое попадание в голову

    /**
     * This and the two MS awards below are the only non-zero ones, so one CP hit plus one MS hit
     * makes 2 points.
     */
    int POINTS_FOR_CP_HIT = 1;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    //Стратегические очки
    int POINTS_FOR_CAPTURE    = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    int POINTS_FOR_BOMB_HIT   = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;

    int POINTS_FOR_MS_HIT = 1;
    int POINTS_FOR_MINI_MS_HIT = 1;
    int POINTS_FOR_VECTORY = 0;
}
