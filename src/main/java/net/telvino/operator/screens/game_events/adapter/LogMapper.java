/*
 * Static lookups that turn team colours, log events, finish conditions and game scripts into the
 * resource IDs and text that log rows display. Most mappings switch on an enum and fall back to a
 * fixed value for constants they don't list. Switching on a null enum throws NullPointerException,
 * so callers must pass non-null values, except to setTextColor, which treats null as RED.
 */
package net.telvino.operator.screens.game_events.adapter;

import android.content.Context;
import android.widget.TextView;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.log_events.LogEvent;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;

public class LogMapper {

    public static int getStringResByTeam(TeamTagger team) {
        switch (team) {
            case RED:
                return R.string.by_red_team;
            case BLUE:
                return R.string.by_blue_team;
            case YELLOW:
                return R.string.by_yellow_team;
            case GREEN:
                return R.string.by_green_team;
        }
        // Reached for any team outside the four colours.
        return R.string.none_team;
    }

    public static void setTextColor(TextView tv, TeamTagger teamTagger) {
        // Null defaults to red; a team outside the four colours leaves the view's colour
        // unchanged. Colours come from the application context, not from the view's.
        if (teamTagger == null) teamTagger = TeamTagger.RED;
        switch (teamTagger) {
            case BLUE:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainBlueTeamColor));
                break;
            case RED:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainRedTeamColor));
                break;
            case YELLOW:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainYellowTeamColor));
                break;
            case GREEN:
                tv.setTextColor(OperatorApplication.getAppContext().getResources().getColor(R.color.mainGreenTeamColor));
                break;
        }
    }

    public static String setGameScriptName(GameScript currentScript, Context context) {
        String scriptNameStringID = currentScript.getNameResource();
        String nameScript;
        // Only a predefined script with a non-empty resource key is named from resources. The key
        // is looked up by name as a string resource in the app package, so it must match an
        // existing string.
        if (scriptNameStringID!=null && !scriptNameStringID.isEmpty() && currentScript.isPredefined()) {
            int resId = context.getResources().getIdentifier(
                    scriptNameStringID, "string",
                    context.getPackageName());
            nameScript = (context.getResources().getText(resId).toString());
        } else {
            // Predefined script names carry a three-character prefix.
            if (currentScript.isPredefined()) {
                // For example, a stored name of abcArena becomes Arena; names shorter than three
                // characters throw StringIndexOutOfBoundsException.
                nameScript = currentScript.getGameScriptName().substring(3);
            } else {
                nameScript = currentScript.getGameScriptName();
            }
        }

        // A non-empty second name overrides the result of both branches above.
        if (currentScript.getGameScriptSecondName() != null && currentScript.getGameScriptSecondName().length() != 0) {
            nameScript = currentScript.getGameScriptSecondName();

        }
        return nameScript;
    }

    public static int getTeamWonResByTeam(TeamTagger winnerColour) {
        switch (winnerColour) {
            case BLUE:
                return R.string.blue_team_full_name;
            case YELLOW:
                return R.string.yellow_team_full_name;
            case RED:
                return R.string.red_team_full_name;
            case GREEN:
                return R.string.green_team_full_name;
        }
        // Unlisted teams fall back to the red team's name.
        return R.string.red_team_full_name;
    }

    public static int getFlagColorResId(TeamTagger teamTagger) {
        switch (teamTagger) {
            case RED:
                return R.drawable.ic_flag_red;
            case BLUE:
                return R.drawable.ic_flag_blue;
            case YELLOW:
                return R.drawable.ic_flag_yellow;
            case GREEN:
                return R.drawable.ic_flag_green;
        }
        // 0 is returned for an unlisted colour; setImageResource(0) leaves the row without an
        // icon.
        return 0;
    }

    public static int getFlagActionResId(LogEvent event) {
        switch (event) {
            case FLAG_RECEIVED:
                return R.string.got_the_flag;
            case FLAG_DROPPED:
                return R.string.dropped_the_flag;
            case FLAG_DELIVERED:
                return R.string.delivered_the_flag;
        }
        // Only the three flag events map to strings; anything else gives 0.
        return 0;
    }

    public static int getBombActionResId(LogEvent event) {
        switch (event) {
            case BOMB_MINED:
                return R.string.bomb_mined;
            case BOMB_DEMINE:
                return R.string.bomb_demine;
            case BOMB_EXPLODED:
                return R.string.bomb_exploded;
            case BOMB_TAKES_SHOT:
                return R.string.bomb_hit;

        }
        // The four bomb events map to labels; any other event gives 0.
        return 0;
    }

    public static int getImageResourceForFulfilledCondition(FinishCondition condition){
        // Some conditions share an icon: team score limit with one command standing, and base
        // capture with flag capture limit. Unlisted conditions give 0.
        switch (condition){
            case TEAM_SCORE_LIMIT:
            case ONE_COMMAND_STANDING:
                return R.drawable.ic_team_score_limit;
            case MAX_POINTS:
                return R.drawable.ic_statistics_graph_max;
            case BATTLE_ROYAL:
                return R.drawable.ic_battle_royal_script;
            case CP_CAPTURE_LIMIT:
                return R.drawable.ic_cp_capture_limit;
            case BOMB:
                return R.drawable.ic_bomb;
            case BASE_CAPTURE_LIMIT:
            case FLAG_CAPTURE_LIMIT:
                return R.drawable.ic_base_capture;
            case ONE_MAN_STANDING:
                return R.drawable.ic_one_man_standing;
            case PLAYER_SCORE_LIMIT:
                return R.drawable.ic_player_score_limit;
            default:
                return 0;
        }
    }

}
