/*
 * Ends a team game once the flags delivered by one team's players reach a configured limit, 10 by
 * default. checkCondition takes the current kits, sums each player's delivered flags into red,
 * blue, green and yellow totals, and latches the first team to reach the limit. isFulfilled,
 * getWinnerTeam and getWinner read that result, and getWinner needs checkCondition to have run so
 * that the kit list is set. Only the limit is serialized, and setValue and getValue read and write
 * that same limit.
 */
package net.telvino.operator.data.game_entities.scripts.conditions.flags;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.util.LogManager;

public class FlagCaptureLimit implements GameFinishCondition {
    
    static final long serialVersionUID = -7588234148512010302L;
    
    @Override
    public int getNameStringID() {
        return TYPE.getNameId();
    }
    @Override
    public void resetCondition() {
        // The result fields are only ever set by checkCondition, so this is what lets a new game
        // start unfulfilled.
        mWinnerTeam = null;
        mIsFulfilled = false;
        mRedTeamFlags = 0;
        mBlueTeamFlags = 0;
        mYellowTeamFlags = 0;
        mGreenTeamFlags = 0;
    }

    public FlagCaptureLimit(int flagCaptureLimit) {
        mFlagCaptureLimit = flagCaptureLimit;
    }
    
    public FlagCaptureLimit() {
        mFlagCaptureLimit = 10;
    }
    
    public void setFlagCaptureLimit(int flagCaptureLimit) {
        mFlagCaptureLimit = flagCaptureLimit;
    }
    
    public int getFlagCaptureLimit() {
        return mFlagCaptureLimit;
    }

    
    public TaggerKit getWinner() {
        // Returns the first kit whose team colour matches the winning team, or null if none
        // matches.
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
    
    private static final FinishCondition TYPE = FinishCondition.FLAG_CAPTURE_LIMIT;
    private int mFlagCaptureLimit;
    /**
     * Per-game state is transient and skipped by writeObject, so after deserialization it stays at
     * its defaults until the next check.
     */
    private transient List<TaggerKit> mDeviceInTeams;
    private transient TeamTagger mWinnerTeam;
    private transient boolean mIsFulfilled;

    private transient int mRedTeamFlags;
    private transient int mBlueTeamFlags;
    private transient int mGreenTeamFlags;
    private transient int mYellowTeamFlags;
    
    @Override
    public void checkCondition(List<TaggerKit> deviceInTeams, List<BaseAdditionalDevice> mAdditionalDevice) {
        mDeviceInTeams = deviceInTeams;
        mRedTeamFlags = 0;
        mBlueTeamFlags = 0;
        mGreenTeamFlags = 0;
        mYellowTeamFlags = 0;
        int fragsDeliveredCount = 0;
        // Totals restart at zero on each call, and the limit is tested after each player is added,
        // walking the list in order. With limit 10 and red 4, blue 5, red 7, red reaches 11 on the
        // third kit and wins. A team can win before later players are counted, and kits of other
        // colours are ignored.
        for(TaggerKit taggerKit : deviceInTeams) {
            fragsDeliveredCount = taggerKit.getPlayerData().getFlagsDelivered();
            switch (taggerKit.getPlayerData().getTeamTaggerColor()) {
                case RED:
                    mRedTeamFlags += fragsDeliveredCount;
                    if (mRedTeamFlags >= mFlagCaptureLimit) {
                        mWinnerTeam = TeamTagger.RED;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case BLUE:
                    mBlueTeamFlags += fragsDeliveredCount;
                    if (mBlueTeamFlags >= mFlagCaptureLimit) {
                        mWinnerTeam = TeamTagger.BLUE;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case GREEN:
                    mGreenTeamFlags += fragsDeliveredCount;
                    if (mGreenTeamFlags >= mFlagCaptureLimit) {
                        mWinnerTeam = TeamTagger.GREEN;
                        mIsFulfilled = true;
                        return;
                    }
                    break;
                case YELLOW:
                    mYellowTeamFlags += fragsDeliveredCount;
                    if (mYellowTeamFlags >= mFlagCaptureLimit) {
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
        mFlagCaptureLimit = value;
    }
    
    @Override
    public int getValue() {
        return mFlagCaptureLimit;
    }
    
    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }
    
    /**
     * The limit is written as a boxed Integer object and must be read back with readObject.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mFlagCaptureLimit);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            mFlagCaptureLimit = (int)ois.readObject();
        }catch (Exception ex){
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }
}
