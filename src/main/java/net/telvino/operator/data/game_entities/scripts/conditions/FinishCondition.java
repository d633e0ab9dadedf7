/*
 * Enumerates every kind of mission finish condition and pairs each one with an Android drawable
 * resource id for its icon and a string resource id for its name. Condition classes return their
 * constant from getType and read getNameId for their display name.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;

public enum FinishCondition implements Serializable {
    /**
     * Several constants reuse one icon: base capture, flag capture limit and capture all flags all
     * use ic_base_capture.
     */
    CP_CAPTURE_LIMIT(R.drawable.ic_cp_capture_limit,R.string.cp_capture_limit),
    TEAM_SCORE_LIMIT(R.drawable.ic_team_score_limit,R.string.team_score_limit),
    PLAYER_SCORE_LIMIT(R.drawable.ic_player_score_limit,R.string.player_score_limit),
    BASE_CAPTURE_LIMIT(R.drawable.ic_base_capture,R.string.base_captured_times),
    ONE_MAN_STANDING(R.drawable.ic_one_man_standing,R.string.one_man_standing),
    FLAG_CAPTURE_LIMIT(R.drawable.ic_base_capture,R.string.flag_capture_limit),
    CAPTURE_ALL_FLAGS(R.drawable.ic_base_capture,R.string.capture_all_flags),
    RACE_AGAINST_TIME(R.drawable.ic_race_against_time,R.string.race_against_time),
    BATTLE_ROYAL(R.drawable.ic_battle_royal_script,R.string.battle_royal),
    BOMB(R.drawable.ic_bomb, R.string.bomb),
    ONE_COMMAND_STANDING(R.drawable.ic_one_comand_standing_24, R.string.one_command_standing),
    BOMB_HAS_BEEN_EXPLODED(R.drawable.ic_count_of_exploded, R.string.exploded_bombs),
    BOMB_HAS_BEEN_DEACTIVATED(R.drawable.ic_count_of_demine, R.string.deactivated_bombs),
    MAX_POINTS(R.drawable.ic_team, R.string.max_points);



    /**
     * Java serializes enum constants by name, so these ids always come from the current resources,
     * not from the stream.
     */
    private int picId;
    private int nameId;

    FinishCondition(int picId, int nameId){
        this.picId = picId;
        this.nameId = nameId;
    }

    public int getPicId() {
        return picId;
    }

    public int getNameId() {
        return nameId;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. It holds 13 constants in a
     * fixed order, starting with the two bomb counts, and leaves out MAX_POINTS.
     */
    public static List<FinishCondition> getFinishConditionList(){
        List<FinishCondition> finishConditionList = new ArrayList<>();

        finishConditionList.add(BOMB_HAS_BEEN_EXPLODED);
        finishConditionList.add(BOMB_HAS_BEEN_DEACTIVATED);
        finishConditionList.add(CP_CAPTURE_LIMIT);
        finishConditionList.add(TEAM_SCORE_LIMIT);
        finishConditionList.add(PLAYER_SCORE_LIMIT);
        finishConditionList.add(BASE_CAPTURE_LIMIT);
        finishConditionList.add(ONE_MAN_STANDING);
        finishConditionList.add(FLAG_CAPTURE_LIMIT);
        finishConditionList.add(CAPTURE_ALL_FLAGS);
        finishConditionList.add(RACE_AGAINST_TIME);
        finishConditionList.add(BATTLE_ROYAL);
        finishConditionList.add(BOMB);
        finishConditionList.add(ONE_COMMAND_STANDING);

        return finishConditionList;
    }
}
