/*
 * Ends a game once some team has destroyed a single mini MS device a set number of times.
 * checkCondition scans each MINI_MS among the extra devices and picks the first team, in RED,
 * BLUE, GREEN, YELLOW order, whose destroy count on that device reaches the limit. It then takes
 * the first participant kit of that team as the winner device. The result stays in the fields
 * until resetCondition clears it, and setValue changes the limit.
 */
package net.telvino.operator.scriptconstructor.data.source.conditions;

import java.util.HashMap;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSData;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

public class BaseCaptureLimit implements GameFinishCondition {
    private HashMap<TeamTagger, Integer> mTeamBaseCaptureScore = new HashMap<>();
    /**
     * Destroy count a team needs on one device, 1 by default. No lower bound is applied, so with 0
     * the RED check passes for any MINI_MS present.
     */
    private int mBaseCaptureLimit;
    private boolean mIsFulfilled;
    private TaggerKit mWinnerDevice;
    TeamTagger mWinnerTeam;

    public BaseCaptureLimit(){
        mTeamBaseCaptureScore.put(TeamTagger.RED,0);
        mTeamBaseCaptureScore.put(TeamTagger.BLUE,0);
        mTeamBaseCaptureScore.put(TeamTagger.GREEN,0);
        mTeamBaseCaptureScore.put(TeamTagger.YELLOW,0);
        mBaseCaptureLimit = 1;
    }
    public BaseCaptureLimit(int numberOfCapturesNeeded){
        mTeamBaseCaptureScore.put(TeamTagger.RED,0);
        mTeamBaseCaptureScore.put(TeamTagger.BLUE,0);
        mTeamBaseCaptureScore.put(TeamTagger.GREEN,0);
        mTeamBaseCaptureScore.put(TeamTagger.YELLOW,0);
        mBaseCaptureLimit = numberOfCapturesNeeded;}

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
        return FinishCondition.BASE_CAPTURE_LIMIT;
    }

    @Override
    public void resetCondition() {
        mWinnerDevice = null;
        mIsFulfilled = false;
        mWinnerTeam = null;
    }
    @Override
    public void checkCondition(List<TaggerKit> scriptParticipants, List<BaseAdditionalDevice> addDevs) {
        // Counts are compared per device, not summed. With a limit of 2, RED destroying one base
        // twice wins, but RED destroying two bases once each does not.
        for (BaseAdditionalDevice baseDevice : addDevs){
            if (baseDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS){
                MiniMS miniMS = (MiniMS) baseDevice;
                MiniMSData data = miniMS.getData();
                // Team order acts as a priority: if RED and BLUE both reach the limit on the same
                // device, RED is recorded.
                if (data.getTimesDestroyedByTeam(TeamTagger.RED) >= mBaseCaptureLimit){
                    mWinnerTeam = TeamTagger.RED;
                    mIsFulfilled = true;
                } else if (data.getTimesDestroyedByTeam(TeamTagger.BLUE) >= mBaseCaptureLimit){
                    mWinnerTeam = TeamTagger.BLUE;
                    mIsFulfilled = true;
                } else if (data.getTimesDestroyedByTeam(TeamTagger.GREEN) >= mBaseCaptureLimit){
                    mWinnerTeam = TeamTagger.GREEN;
                    mIsFulfilled = true;
                } else if (data.getTimesDestroyedByTeam(TeamTagger.YELLOW) >= mBaseCaptureLimit){
                    mWinnerTeam = TeamTagger.YELLOW;
                    mIsFulfilled = true;
                }
                // This can already be true from an earlier call, because only resetCondition sets
                // the flag back to false.
                if (isFulfilled()){
                    for (TaggerKit kit : scriptParticipants){
                        // The first participant in list order whose getTeam matches becomes the
                        // winner device, and the return ends the whole scan. If no kit matches,
                        // the scan moves on to the next device.
                        if (kit.getTeam() == mWinnerTeam){
                            mWinnerDevice = kit;
                            return;
                        }
                    }
                }
            }
        }

    }


    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }

    @Override
    public void setValue(int value) {
        mBaseCaptureLimit = value;
    }

    @Override
    public int getValue() {
        return mBaseCaptureLimit;
    }

    @Override
    public int getNameStringID() {
        return R.string.base_captured_times;
    }
}
