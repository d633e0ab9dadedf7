/*
 * Ends a game once any single player's game points reach a limit, 100 by default. checkCondition
 * walks the participants in list order and records the first one at or above the limit as the
 * winner device, with that kit's team as the winner team. resetCondition clears the result.
 */
package net.telvino.operator.scriptconstructor.data.source.conditions;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

public class PlayerScoreLimit implements GameFinishCondition {
    private int mPlayerScoreLimit;
    /**
     * Holds the list passed to the most recent checkCondition call.
     */
    List<TaggerKit> mDeviceInTeams;

    private boolean mIsFulfilled;

    private TaggerKit mWinnerDevice;
    private TeamTagger mWinnerTeam;

    private static final FinishCondition TYPE = FinishCondition.PLAYER_SCORE_LIMIT;

    @Override
    public int getNameStringID(){
        return R.string.player_score_limit;
    }

    public PlayerScoreLimit(int score){
        mPlayerScoreLimit = score;
    }

    public PlayerScoreLimit(){
        mPlayerScoreLimit = 100;
    }

    /**
     * Writes the same field as setValue, so either one changes the limit used by later checks.
     */
    public void setPlayerScoreLimit(int limit){
        mPlayerScoreLimit = limit;
    }

    public int getPlayerScoreLimit(){
        return mPlayerScoreLimit;
    }

    @Override
    public TaggerKit getWinner() {
        return mWinnerDevice;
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

        // If no one reaches the limit, nothing is changed, so an earlier win stays recorded until
        // resetCondition.
        for (TaggerKit device : mDeviceInTeams){
            int deviceGamePoints = device.getPlayerData().getPlayerGamePoints();
            // The comparison is inclusive: with a limit of 100, a player on exactly 100 points
            // wins. Returning at once means a later player with more points is not considered.
            if (deviceGamePoints >= mPlayerScoreLimit) {
                mWinnerTeam = device.getTeam();
                mIsFulfilled = true;
                mWinnerDevice = device;
                return;
            }
        }
    }

    @Override
    public void resetCondition() {
        mWinnerDevice = null;
        mWinnerTeam = null;
        mIsFulfilled = false;
    }

    @Override
    public void setValue(int value) {
        mPlayerScoreLimit = value;
    }

    @Override
    public int getValue() {
        return mPlayerScoreLimit;
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }
}
