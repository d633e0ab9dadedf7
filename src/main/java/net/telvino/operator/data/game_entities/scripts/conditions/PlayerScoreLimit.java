/*
 * Ends a mission when any single player's game points reach a configured limit, which defaults to
 * 100. checkCondition scans the players in list order and records the first one at or above the
 * limit, together with that player's team. The limit is the only state passed through
 * serialization, by the custom writeObject and readObject, so a restored object starts
 * unfulfilled.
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

/**
 * PlayerScoreLimit()
 * Лимит кол-ва очков,которое должен набрать игрок.
 */

public class PlayerScoreLimit implements GameFinishCondition, Serializable {

    static final long serialVersionUID = -7588234148512010308L;

    //кол-во очков,которое должно быть набрано игроком,чтобы он считался победителем
    private int mPlayerScoreLimit;

    private transient TaggerKit mWinnerDevice;
    private transient TeamTagger mWinnerTeam;
    private transient boolean mIsFulfilled;

    private transient List<TaggerKit> mDeviceInTeams;

    private static final FinishCondition TYPE = FinishCondition.PLAYER_SCORE_LIMIT;

    @Override
    public int getNameStringID() {
        return FinishCondition.PLAYER_SCORE_LIMIT.getNameId();
    }


    public PlayerScoreLimit(int mPlayerScoreLimit) {
        this.mPlayerScoreLimit = mPlayerScoreLimit;
    }

    public PlayerScoreLimit() {
        this.mPlayerScoreLimit = 100;
    }

    /**
     * Writes the same field as setValue.
     */
    public void setPlayerScoreLimit(int mPlayerScoreLimit) {
        this.mPlayerScoreLimit = mPlayerScoreLimit;
    }

    public int getPlayerScoreLimit() {
        return this.mPlayerScoreLimit;
    }

    @Override
    public TaggerKit getWinner() {
        return this.mWinnerDevice;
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
    public void checkCondition(List<TaggerKit> playersInGame,List<BaseAdditionalDevice> equipmentList) {
        mDeviceInTeams = playersInGame;
        // The scan stops at the first match. With a limit of 50 and players holding 60 and then 80
        // points, the player with 60 wins. If nobody qualifies, the previous result stays until
        // resetCondition.
        for (TaggerKit device : mDeviceInTeams) {
            //если был набран лимит победных очков
            if(device.getPlayerData().getPlayerGamePoints() >= mPlayerScoreLimit){
                mWinnerTeam = device.getTeam();
                mIsFulfilled = true;
                mWinnerDevice = device;
                break;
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

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(this.mPlayerScoreLimit);
    }

    /**
     * Errors are only logged, and the limit is then 0 rather than the default 100, because
     * deserialization does not run this class's constructors.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        try{
            mPlayerScoreLimit = (int)inputStream.readObject();
        }
        catch (Exception e){
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
