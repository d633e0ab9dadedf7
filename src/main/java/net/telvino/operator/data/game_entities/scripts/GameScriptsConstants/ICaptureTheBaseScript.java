package net.telvino.operator.data.game_entities.scripts.GameScriptsConstants;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.ScriptsFromTheBox;

/**
 * Константы скрипта Capture the Base
 */

public interface ICaptureTheBaseScript {

    /**
     * Holds defaults for a base-capture script with four bases. Two bases use Mode.BASE from the
     * sirius package, and the other two are multistation bases that use MSMode.BASE. Scoring
     * counts a frag as 1 and a hit on either a mini multistation or a multistation as 10. The
     * multistation blocks declare only health, interval, radiation damage and inactivity, with no
     * IR strength, ammo, lives or chosen-in-game keys.
     */
    String GAME_SCRIPT_NAME = "113CaptureTheBase";
    int DESCRIPTION_ID = R.string.capture_the_base_script_description;
    int NAME_RESOURCE = R.string.script_title_outdoor_capture_the_base;
    int NAME_ID = R.string.base_capture;
    int ICON_ID = R.drawable.ic_capture_base_script;

    /**
     * Ids 1 and 2 are the Mode-based bases, and 3 and 4 are the multistation bases, so all four
     * ids are distinct.
     */
    int ID_RED_BASE = 1;
    int ID_BLUE_BASE = 2;
    int ID_RED_BASE_MS = 3;
    int ID_BLUE_BASE_MS = 4;

    boolean PREDEFINED = true;

    ScriptsFromTheBox PREDEFINED_SCRIPT_TYPE = ScriptsFromTheBox.CAPTURE_THE_BASE;

    EquipmentType EQUIPMENT_TYPE = EquipmentType.OUTDOOR;

    DifficultType DIFFICULT_TYPE = DifficultType.MEDIUM;

    PlayerSettings PLAYER_SETTINGS = PlayerSettings.getDefaultPlayerSettings();

    //Очки
    int POINTS_FOR_CAPTURE_FLAG = 0;
    int POINTS_FOR_DELIVERED_FLAG = 0;
    int POINTS_FOR_VECTORY = 0;
    int POINTS_FOR_CAPTURE = 0;
    int POINTS_FOR_FRAG = 1;
    int POINTS_FOR_DEATH = 0;
    int POINTS_FOR_SHOT = 0;
    int POINTS_FOR_HIT_HEAD = 0;
    int POINTS_FOR_HIT_BODY_FRONT = 0;
    int POINTS_FOR_HIT_BODY_BACK = 0;
    int POINTS_FOR_HIT_LEFT_ARM = 0;
    int POINTS_FOR_HIT_RIGHT_ARM = 0;
    int POINTS_FOR_HIT_WEAPON = 0;
    int POINTS_FOR_FRIEND_HIT = 0;
    int POINTS_FOR_RECEIVED_HIT = 0;
    /**
     * Example with these weights: two mini-multistation hits, one multistation hit and four frags
     * give 2 × 10 + 10 + 4 × 1 = 34 points.
     */
    int POINTS_FOR_MINI_MS_HIT = 10;
    int POINTS_FOR_MS_HIT = 10;
    int POINTS_FOR_CP_HIT = 0;
    int POINTS_FOR_BOMB_HIT = 0;

    /*
     Красная база
     Режим работы Base
    */
    TeamUP TEAM_UP_RED_BASE = TeamUP.RED;
    /**
     * Mode.BASE and MSMode.BASE belong to different enum types, so a value from one cannot be
     * assigned where the other is declared.
     */
    Mode MODE_RED_BASE = Mode.BASE;
    int IR_STRENGTH_RED_BASE = 25;
    /**
     * These restore values (15 bullets, 1 magazine, 100 health, 15 lives) match the resurrection
     * points of ICTFGetAllFlags, but no respawn time key is declared here.
     */
    int BULLETS_ADD_NUMBER_RED_BASE = 15;
    int MAGAZINE_ADD_NUMBER_RED_BASE = 1;
    boolean CHOSEN_IN_GAME_RED_BASE = true;
    int ADD_DEV_HEALTH_RED_BASE = 100;
    int ADD_LIVES_RED_BASE = 15;
    int INTERVAL_BETWEEN_ACTIONS_RED_BASE = 5;
    int DAMAGE_RADIATION_RED_BASE = 10;
    int INACTIVITY_TIME_RED_BASE = 30;

    /*
     Синяя база
     Режим работы Base
    */
    TeamUP TEAM_UP_BLUE_BASE = TeamUP.BLUE;
    Mode MODE_BLUE_BASE = Mode.BASE;
    int IR_STRENGTH_BLUE_BASE = 25;
    int BULLETS_ADD_NUMBER_BLUE_BASE = 15;
    int MAGAZINE_ADD_NUMBER_BLUE_BASE = 1;
    boolean CHOSEN_IN_GAME_BLUE_BASE = true;
    int ADD_DEV_HEALTH_BLUE_BASE = 100;
    int ADD_LIVES_BLUE_BASE = 15;
    int INTERVAL_BETWEEN_ACTIONS_BLUE_BASE = 5;
    int DAMAGE_RADIATION_BLUE_BASE = 10;
    int INACTIVITY_TIME_BLUE_BASE = 30;

    /*
     Красная база (мультистанция)
     Режим работы Base
    */
    TeamUP TEAM_UP_RED_BASE_MS = TeamUP.RED;
    /**
     * The multistation base keeps the same health, interval, radiation and inactivity numbers as
     * the Mode-based base of the same team.
     */
    MSMode MODE_RED_BASE_MS = MSMode.BASE;
    int ADD_DEV_HEALTH_RED_BASE_MS = 100;
    int INTERVAL_BETWEEN_ACTIONS_RED_BASE_MS = 5;
    int DAMAGE_RADIATION_RED_BASE_MS = 10;
    int INACTIVITY_TIME_RED_BASE_MS = 30;

    /*
     Синяя база (мультистанция)
     Режим работы Base
    */
    TeamUP TEAM_UP_BLUE_BASE_MS = TeamUP.BLUE;
    MSMode MODE_BLUE_BASE_MS = MSMode.BASE;
    int ADD_DEV_HEALTH_BLUE_BASE_MS = 100;
    int INTERVAL_BETWEEN_ACTIONS_BLUE_BASE_MS = 5;
    int DAMAGE_RADIATION_BLUE_BASE_MS = 10;
    int INACTIVITY_TIME_BLUE_BASE_MS = 30;
}
