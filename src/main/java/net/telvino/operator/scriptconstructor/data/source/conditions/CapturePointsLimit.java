/*
 * Ends a game once one team's completed captures, summed over every CP_SMART device, reach a set
 * number. Each checkCondition call rebuilds the four team totals from scratch out of the extra
 * devices and tests them in RED, BLUE, GREEN, YELLOW order. On success it records the team and the
 * first participant kit on it. The outcome stays in the fields until resetCondition clears it.
 */
package net.telvino.operator.scriptconstructor.data.source.conditions;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartData;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

public class CapturePointsLimit implements GameFinishCondition {
    /**
     * Completed captures a team needs in total; 1 unless set through the constructor or setValue.
     */
    private int mPointsToCaptureForWinning;
    private boolean mIsFullfilled;
    private TaggerKit mWinnerDevice;
    private TeamTagger mWinningTeam;

    public CapturePointsLimit(int val){
        mPointsToCaptureForWinning = val;
    }
    public CapturePointsLimit(){
        mPointsToCaptureForWinning = 1;
    }

    @Override
    public TaggerKit getWinner() {
        return mWinnerDevice;
    }

    @Override
    public boolean isFulfilled() {
        return mIsFullfilled;
    }

    @Override
    public FinishCondition getType() {
        return FinishCondition.CP_CAPTURE_LIMIT;
    }

    @Override
    public void resetCondition() {
        mIsFullfilled = false;
        mWinningTeam = null;
        mWinnerDevice = null;
    }

    @Override
    public void checkCondition(List<TaggerKit> scriptParticipants, List<BaseAdditionalDevice> addDevs) {
        // The totals are locals, so each call counts from zero rather than adding to an earlier
        // call's numbers.
        int pointsCapturedByRed = 0;
        int pointsCapturedByBlue = 0;
        int pointsCapturedByGreen = 0;
        int pointsCapturedByYellow = 0;

        for (BaseAdditionalDevice baseDev : addDevs){
            if (baseDev.getKindOfEquipment() == KindOfEquipment.CP_SMART){
                CPSmart cpSmart = ((CPSmart) baseDev);
                CPSmartData data = cpSmart.getData();

                // Example with a limit of 3: one CP reporting 2 RED captures and another reporting
                // 1 give pointsCapturedByRed 3, which fulfils the condition.
                pointsCapturedByRed = pointsCapturedByRed + data.getCompletedCapturesBy(TeamTagger.RED);
                pointsCapturedByBlue = pointsCapturedByBlue + data.getCompletedCapturesBy(TeamTagger.BLUE);
                pointsCapturedByGreen = pointsCapturedByGreen + data.getCompletedCapturesBy(TeamTagger.GREEN);
                pointsCapturedByYellow = pointsCapturedByYellow + data.getCompletedCapturesBy(TeamTagger.YELLOW);

            }
        }

        // Only the first team in this order to reach the limit is recorded, so a tie between RED
        // and YELLOW goes to RED. If no team reaches it, the earlier state is kept.
        if (pointsCapturedByRed >= mPointsToCaptureForWinning){
            mIsFullfilled = true;
            mWinningTeam = TeamTagger.RED;
        } else if (pointsCapturedByBlue >= mPointsToCaptureForWinning){
            mIsFullfilled = true;
            mWinningTeam = TeamTagger.BLUE;
        } else if (pointsCapturedByGreen >= mPointsToCaptureForWinning){
            mIsFullfilled = true;
            mWinningTeam = TeamTagger.GREEN;
        } else if (pointsCapturedByYellow >= mPointsToCaptureForWinning){
            mIsFullfilled = true;
            mWinningTeam = TeamTagger.YELLOW;
        }

        // Takes the first participant whose getTeam matches. If none does, mWinnerDevice keeps its
        // earlier value, which is null after a reset.
        if (isFulfilled()) {
            for (TaggerKit kit : scriptParticipants){
                if (kit.getTeam() == mWinningTeam){
                    mWinnerDevice = kit;
                    break;
                }
            }
        }
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinningTeam;
    }

    @Override
    public void setValue(int value) {
        mPointsToCaptureForWinning = value;
    }

    @Override
    public int getValue() {
        return mPointsToCaptureForWinning;
    }

    @Override
    public int getNameStringID() {
        return R.string.cp_capture_limit;
    }
}
