/*
 * Decides a red-against-blue flag race by comparing delivered flags while the Pretimer from
 * getInstance reports it is running. Each checkCondition during a running timer stores the kit
 * list, totals delivered flags for red and blue, and latches RED, BLUE or NEUTRAL as the winner.
 * When the timer is not running the call changes nothing and earlier results stay. There is no
 * adjustable value, and resetCondition clears the result for a new game.
 */
package net.telvino.operator.data.game_entities.scripts.conditions.flags;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.management.timer.Pretimer;

public class RaceAgainstTime implements GameFinishCondition {
    
    static final long serialVersionUID = -7588234148512010303L;
    
    @Override
    public TaggerKit getWinner() {
        // On a tie the winning team is NEUTRAL, so this returns a NEUTRAL kit if one is listed and
        // otherwise null.
        for (TaggerKit taggerKit : allPlayersInGame) {
            if (taggerKit.getPlayerData().getTeamTaggerColor() == mWinnerTeam) {
                return taggerKit;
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
        return FinishCondition.RACE_AGAINST_TIME;
    }
    
    @Override
    public void resetCondition() {
        allPlayersInGame = new ArrayList<>();
        mWinnerTeam = null;
        mWinnerDevice = null;
        mIsFulfilled = false;
        
    }

    private transient List<TaggerKit> allPlayersInGame = new ArrayList<>();
    private transient TeamTagger mWinnerTeam;
    private transient boolean mIsFulfilled = false;
    private transient TaggerKit mWinnerDevice = null;
    /**
     * These totals are not transient, so they are part of the serialized state.
     */
    private int flagsDeliveredRedTeam;
    private int flagsDeliveredBlueTeam;
    
    
    @Override
    public void checkCondition(List<TaggerKit> deviceInTeams, List<BaseAdditionalDevice> mAdditionalDevice) {
        Pretimer pretimer = Pretimer.getInstance();
        // Checks made before the timer runs leave the condition untouched, including the stored
        // kit list used by getWinner.
        if(pretimer.isTimerRunning()){
            allPlayersInGame = deviceInTeams;
            flagsDeliveredRedTeam = 0;
            flagsDeliveredBlueTeam = 0;
            for (TaggerKit taggerKit : allPlayersInGame) {
                int flagsDelivered = taggerKit.getPlayerData().getFlagsDelivered();
                // Only red and blue are counted; players of any other colour add nothing.
                switch (taggerKit.getPlayerData().getTeamTaggerColor()) {
                    case RED:
                        flagsDeliveredRedTeam += flagsDelivered;
                        break;
                    case BLUE:
                        flagsDeliveredBlueTeam += flagsDelivered;
                        break;
                }
            }
            
            // Every branch marks the condition fulfilled, so any check while the timer runs ends
            // it. Red 3 against blue 2 gives RED, and 2 against 2 gives NEUTRAL.
            if(flagsDeliveredRedTeam>flagsDeliveredBlueTeam){
                mWinnerTeam = TeamTagger.RED;
                mIsFulfilled = true;
                return;
            }else if(flagsDeliveredRedTeam<flagsDeliveredBlueTeam){
                mWinnerTeam = TeamTagger.BLUE;
                mIsFulfilled = true;
                return;
            }else{
                mWinnerTeam = TeamTagger.NEUTRAL;
                mIsFulfilled = true;
                return;
            }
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
        return mWinnerTeam;
    }    
    
    @Override
    public int getNameStringID() {
        return FinishCondition.RACE_AGAINST_TIME.getNameId();
    }
}
