package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IOneManStandingScript {

    /**
     * NAME_ID and NAME_RESOURCE point to different strings, so the two are kept apart on purpose
     * and must be updated separately.
     */
    String GAME_SCRIPT_NAME = "115OneManStanding";

    int NAME_ID = R.string.one_man_standing;
    int DESCRIPTION_ID = R.string.one_man_standing_script_description;
    int ICON_ID = R.drawable.ic_one_man_standing_script;

    int NAME_RESOURCE = R.string.script_title_outdoor_one_man_standing;

    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.EASY;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.ONE_MAN_STANDING_SCRIPT;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * Frags are the only thing that scores, so a player's points equal their frag count.
     */
    int POINTS_FOR_FRAG = 1;                //+1 очко за фраг
    int POINTS_FOR_SHOT = 0;                //+очков за каждый выстрел
    int POINTS_FOR_HIT_WEAPON = 0;          //+очков за поражение оружия
    int POINTS_FOR_DEATH = 0;               //+очков за каждую смерть
    int POINTS_FOR_HIT_BODY_FRONT = 0;      //+очков за каждое попадание в переднюю часть корпуса
    int POINTS_FOR_HIT_RIGHT_ARM = 0;       //+очков за каждое попадание в правую руку
    int POINTS_FOR_HIT_LEFT_ARM = 0;        //+очков за каждое попадание в левую руку
    int POINTS_FOR_HIT_BODY_BACK = 0;       //+очков за каждое попадание в заднюю часть корпуса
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
