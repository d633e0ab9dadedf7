package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

public interface IKidsModeScript {

    /**
     * NAME_ID and NAME_RESOURCE point to different strings here, unlike most of the other scripts,
     * so changing one does not change the other.
     */
    String GAME_SCRIPT_NAME = "116KidsMode";

    int NAME_ID = R.string.team_vs_team;
    int DESCRIPTION_ID = R.string.kids_mode_script_description;
    int ICON_ID = R.drawable.ic_child_mode_script;

    int NAME_RESOURCE = R.string.script_title_outdoor_kids_mode;

    boolean PREDEFINED = true;
    /**
     * OUTDOOR equipment type, as in One Man Standing; the other scripts are INDOOR.
     */
    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.EASY;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.KIDS_MODE;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * This is the only script that pays for head hits, so all five hit zones give 1 point each on
     * top of 1 per frag.
     */
    int POINTS_FOR_FRAG = 1;                //+1 очко за фраг
    int POINTS_FOR_SHOT = 0;                //+очков за каждый выстрел
    int POINTS_FOR_HIT_WEAPON = 1;          //+очков за поражение оружия
    int POINTS_FOR_DEATH = 0;               //+очков за каждую смерть
    int POINTS_FOR_HIT_BODY_FRONT = 1;      //+очков за каждое попадание в переднюю часть корпуса
    int POINTS_FOR_HIT_RIGHT_ARM = 1;       //+очков за каждое попадание в правую руку
    int POINTS_FOR_HIT_LEFT_ARM = 1;        //+очков за каждое попадание в левую руку
    int POINTS_FOR_HIT_BODY_BACK = 1;       //+очков за каждое попадание в заднюю часть корпуса
    int POINTS_FOR_HIT_HEAD = 1;            //+очков за каждое попадание в голову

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
