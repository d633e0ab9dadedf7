package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Скрипт TeamDeathmatch.
 */
public interface ITeamDeathmatchScript {

    /**
     * Like Deathmatch, only frags score, but each is worth 2, so 4 frags give 8 points; this does
     * not change the ranking, only the totals shown.
     */
    String GAME_SCRIPT_NAME = "124TeamDeathmatch";

    int NAME_ID = R.string.script_title_team_deathmatch;
    int DESCRIPTION_ID = R.string.team_deathmatch_script_description;
    int ICON_ID = R.drawable.ic_team_deathmatch_script;

    int NAME_RESOURCE = R.string.script_title_team_deathmatch;

    boolean PREDEFINED = true;
    EquipmentType EQUIPMENT_TYPE = EquipmentType.INDOOR;
    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;
    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.TEAM_DEATHMATCH;
    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    /**
     * Hits and shots score zero, so damage that does not end in a frag adds nothing to the score.
     */
    int POINTS_FOR_FRAG = 2;                //+2 очка за фраг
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
