/*
 * Tracks which players are still alive in a flag game and reports a single winning kit. On every
 * call, checkCondition replaces the stored player list with the one given and rebuilds the alive
 * list from it. resetCondition empties both lists and clears the winner and the fulfilled flag. It
 * reports the CAPTURE_ALL_FLAGS type and name and has no adjustable value.
 */
package net.telvino.operator.data.game_entities.scripts.conditions.flags;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;

public class CaptureAllFlags2MiniMS implements GameFinishCondition {
    
    static final long serialVersionUID = -7588234148512010304L;
    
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
        return FinishCondition.CAPTURE_ALL_FLAGS;
    }
    
    @Override
    public void resetCondition() {
        allPlayersInGame = new ArrayList<>();
        alivePlayers = new ArrayList<>();
        mWinnerDevice = null;
        mIsFulfilled = false;
    }

    private transient List<TaggerKit> allPlayersInGame = new ArrayList<>();
    private transient List<TaggerKit> alivePlayers = new ArrayList<>();
    private transient boolean mIsFulfilled = false;
    private transient TaggerKit mWinnerDevice = null;
    
    
    @Override
    public void checkCondition(List<TaggerKit> deviceInTeams, List<BaseAdditionalDevice> mAdditionalDevice) {
        allPlayersInGame = deviceInTeams;
        alivePlayers = new ArrayList<>();
        for(TaggerKit taggerKit : allPlayersInGame) {
            int currentLifeBalance = taggerKit.getPlayerData().getLifeBalance();
            // A player counts as alive if the life balance is above zero or the player is not
            // marked killed. So life 0 but not killed still counts, and only a life balance of 0
            // or less together with killed excludes a player.
            if(currentLifeBalance > 0 || !taggerKit.getPlayerData().isKilled())alivePlayers.add(taggerKit);
        }
    }
    @Override
    public void setValue(int value) {
    }
    
    @Override
    public int getValue() {
        return 0;
    }
    @Override
    public TeamTagger getWinnerTeam() {
        // The team is read from the winner kit, so this needs a non-null winner device.
        return mWinnerDevice.getPlayerData().getTeamTaggerColor();
    }    
    @Override
    public int getNameStringID() {
        return FinishCondition.CAPTURE_ALL_FLAGS.getNameId();
    }
}
