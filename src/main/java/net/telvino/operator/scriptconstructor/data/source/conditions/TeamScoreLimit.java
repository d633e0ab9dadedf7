/*
 * Ends a game once the summed game points of a team's players reach a limit, 500 by default.
 * checkCondition zeroes the four team totals and adds each participant's points to the total for
 * its team colour. It stops as soon as a running total reaches the limit and records that team.
 * getWinner then searches the participant list saved by that call for the first player of the
 * winning colour. resetCondition clears the result but not the saved list.
 */
package net.telvino.operator.scriptconstructor.data.source.conditions;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

public class TeamScoreLimit implements GameFinishCondition {
    private int mTeamScoreLimit;
    List<TaggerKit> mDeviceInTeams;

    /**
     * These are running totals for a single check. After an early return they hold partial sums,
     * not full team scores.
     */
    private int mRedTeamScore;
    private int mBlueTeamScore;
    private int mGreenTeamScore;
    private int mYellowTeamScore;

    private boolean mIsFulfilled;

    private TeamTagger mWinnerTeam;

    private static final FinishCondition TYPE = FinishCondition.TEAM_SCORE_LIMIT;

    @Override
    public int getNameStringID(){
        return R.string.team_score_limit;
    }

    @Override
    public void resetCondition() {
        mWinnerTeam = null;
        mIsFulfilled = false;
    }

    public TeamScoreLimit(int teamScore){
            mTeamScoreLimit = teamScore;
    }

    public TeamScoreLimit(){
        mTeamScoreLimit = 500;
    }

    public void setTeamScoreLimit(int limit){
        mTeamScoreLimit = limit;
    }

    public int getTeamScoreLimit(){
        return mTeamScoreLimit;
    }

    @Override
    public TaggerKit getWinner() {
        // Reads the list saved by a previous checkCondition call, so that call must run first.
        // Returns null if no participant has the winning colour.
        for (TaggerKit dev : mDeviceInTeams){
            if (dev.getPlayerData().getTeamTaggerColor() == mWinnerTeam){
                return dev;
            }
        }
        return null;
    }

    @Override
    public boolean isFulfilled() {
        return mIsFulfilled;
    }

    @Override
    public FinishCondition getType() {
        return TYPE;
    }

    @Override
    public void checkCondition(List<TaggerKit> participants, List<BaseAdditionalDevice> addDevs) {
        this.mDeviceInTeams = participants;
        // Totals restart at zero on each call, so no player's points are counted twice across
        // calls.
        mRedTeamScore = 0;
        mBlueTeamScore = 0;
        mGreenTeamScore = 0;
        mYellowTeamScore = 0;

        for (TaggerKit device : mDeviceInTeams){
            int deviceGamePoints = device.getPlayerData().getPlayerGamePoints();
            // Team membership here comes from getTeamTaggerColor. A colour outside the four cases
            // adds to no total.
            switch (device.getPlayerData().getTeamTaggerColor()){
                case RED:
                    mRedTeamScore = mRedTeamScore + deviceGamePoints;
                    // The check runs after every addition, so the winner is the first team to
                    // cross the limit in list order. Example with a limit of 500: players RED 300,
                    // BLUE 600, RED 250 stop at the BLUE player with BLUE as winner, although RED
                    // would have ended at 550.
                    if (mRedTeamScore >= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.RED;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case BLUE:
                    mBlueTeamScore = mBlueTeamScore + deviceGamePoints;
                    if (mBlueTeamScore >= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.BLUE;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case GREEN:
                    mGreenTeamScore = mGreenTeamScore +  deviceGamePoints;
                    if (mGreenTeamScore>= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.GREEN;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case YELLOW:
                    mYellowTeamScore = mYellowTeamScore + deviceGamePoints;
                    if (mYellowTeamScore>= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.YELLOW;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void setValue(int value) {
        mTeamScoreLimit = value;
    }

    @Override
    public int getValue() {
        return mTeamScoreLimit;
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }
}
