/*
 * Decides whether a team has reached a set total of game points, and which team that is. The limit
 * is the only configured and serialized value. checkCondition takes the current player kits, adds
 * each player's game points into red, blue, green or yellow sums, and latches the first team to
 * reach the limit. isFulfilled, getWinnerTeam and getWinner then read that result. getWinner needs
 * checkCondition to have run so that the kit list is set, and resetCondition clears the result for
 * a new game.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

public class TeamScoreLimit implements GameFinishCondition, Serializable {
    
   static final long serialVersionUID = -7588234148512010309L;

    @Override
    public int getNameStringID() {
        return TYPE.getNameId();
    }
    @Override
    public void resetCondition() {
        // checkCondition only ever sets the winner and the fulfilled flag, so without this a
        // finished result would carry into the next game.
        mWinnerTeam = null;
        mIsFulfilled = false;
    }
    
    public TeamScoreLimit(int teamScoreLimit) {
        mTeamScoreLimit = teamScoreLimit;
    }
    
    public TeamScoreLimit() {
        mTeamScoreLimit = 500;
    }
    
    public void setTeamScoreLimit(int teamScoreLimit) {
        mTeamScoreLimit = teamScoreLimit;
    }
    
    public int getTeamScoreLimit() {
        return mTeamScoreLimit;
    }

    public TaggerKit getWinner() {
        // Returns the first kit in list order whose team colour equals the winning team, or null
        // when no kit matches.
        for (TaggerKit taggerKit : mDeviceInTeams) {
            if (taggerKit.getPlayerData().getTeamTaggerColor() == mWinnerTeam) {
                return taggerKit;
            }
        }
        return null;
    }
    public boolean isFulfilled() {
        return mIsFulfilled;
    }
    
    @Override
    public FinishCondition getType() {
        return TYPE;
    }
    
    private static final FinishCondition TYPE = FinishCondition.TEAM_SCORE_LIMIT;
    private int mTeamScoreLimit;
    private transient List<TaggerKit> mDeviceInTeams;
    private transient TeamTagger        mWinnerTeam;
    private transient boolean           mIsFulfilled = false;

    private transient int mRedTeamScore;
    private transient int mBlueTeamScore;
    private transient int mGreenTeamScore;
    private transient int mYellowTeamScore;
    
    @Override
    public void checkCondition(List<TaggerKit> deviceInTeams, List<BaseAdditionalDevice> mAdditionalDevice) {
        // The sums restart at zero on every call, so each check recomputes totals from the
        // players' current points rather than adding to earlier results.
        mDeviceInTeams = deviceInTeams;
        mRedTeamScore = 0;
        mBlueTeamScore = 0;
        mGreenTeamScore = 0;
        mYellowTeamScore = 0;
        int taggerGamePoints;
        
        // Players are walked in list order and the limit is tested after each addition, so the
        // first team whose running sum reaches it wins, even if another team would end higher.
        // With limit 500 and points red 300, blue 600, red 250, blue is latched at the second kit
        // and red's later 550 is never counted. Kits of other colours fall through the switch
        // unscored.
        for(TaggerKit taggerKit : deviceInTeams) {
            taggerGamePoints = taggerKit.getPlayerData().getPlayerGamePoints();
            switch (taggerKit.getPlayerData().getTeamTaggerColor()) {
                case RED:
                    mRedTeamScore += taggerGamePoints;
                    if (mRedTeamScore >= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.RED;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case BLUE:
                    mBlueTeamScore += taggerGamePoints;
                    if (mBlueTeamScore >= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.BLUE;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case GREEN:
                    mGreenTeamScore += taggerGamePoints;
                    if (mGreenTeamScore >= mTeamScoreLimit) {
                        mWinnerTeam = TeamTagger.GREEN;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case YELLOW:
                    mYellowTeamScore += taggerGamePoints;
                    if (mYellowTeamScore >= mTeamScoreLimit) {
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

    /**
     * Only the limit is written, boxed as an Integer object, so readObject must read it back with
     * readObject and unbox it.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mTeamScoreLimit);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            mTeamScoreLimit = (int)ois.readObject();
        }catch (Exception ex){
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }
}
