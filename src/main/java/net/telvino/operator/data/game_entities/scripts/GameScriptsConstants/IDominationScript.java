package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Скрипт Domination.
 */
public interface IDominationScript {

    /**
     * Only the script name, resources, scoring and type fields are declared here; this interface
     * has no arsenal constants.
     */
    String GAME_SCRIPT_NAME = "125Domination";

    int NAME_ID = R.string.script_title_domination;
    int DESCRIPTION_ID = R.string.domination_script_description;
    int ICON_ID = R.drawable.ic_domination_script;

    int NAME_RESOURCE = R.string.script_title_domination;

    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.DOMINATION;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * Points add up per event, so shots also score: one shot that hits the front body gives 1 + 1
     * = 2, while head hits give nothing.
     */
    int POINTS_FOR_FRAG = 2;                //+2 очка за фраг
    int POINTS_FOR_SHOT = 1;                //+1 очко за каждый выстрел
    int POINTS_FOR_HIT_WEAPON = 1;          //+1 очко за поражение оружия
    int POINTS_FOR_DEATH = 0;               //+очков за каждую смерть
    int POINTS_FOR_HIT_BODY_FRONT = 1;      //+1 очек за каждое попадание в переднюю часть корпуса
    int POINTS_FOR_HIT_RIGHT_ARM = 1;       //+1 очек за каждое попадание в правую руку
    int POINTS_FOR_HIT_LEFT_ARM = 1;        //+1 очек за каждое попадание в левую руку
    int POINTS_FOR_HIT_BODY_BACK = 1;       //+1 очек за каждое попадание в заднюю часть корпуса
    int POINTS_FOR_HIT_HEAD = 0;            //+очков за каждое попадание в голову

    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;

    //Стратегические очки
    int POINTS_FOR_CAPTURE    = 0;
    int POINTS_FOR_CAPTURE_FLAG = 0;
    int POINTS_FOR_BOMB_HIT   = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;

    int POINTS_FOR_MS_HIT = 0;
    int POINTS_FOR_MINI_MS_HIT = 0;
    int POINTS_FOR_VECTORY = 0;
}
