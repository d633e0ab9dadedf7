/*
 * Ends a mission once one team's completed captures, summed across every control point device,
 * reach a configured limit. checkCondition tallies captures per team from each CP_SMART device,
 * chooses the winning team, then picks the first player of that team as the winning device.
 * isFulfilled, getWinnerTeam and getWinner only read what the last check left. Only the limit is
 * serialized, so a restored object starts unfulfilled with no winner. A fulfilled state is never
 * cleared by later checks, so resetCondition must run before the object is reused for a new match.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

/**
 * CapturePointsLimit()
 * Лимит количества точек,захваченных командой.
 */

public class CapturePointsLimit implements GameFinishCondition, Serializable {

    static final long serialVersionUID = -7588234148512010306L;

    //кол-во захватов точек,чтобы команда считалась победителем
    private int mPointsToCaptureForWinning;

    /**
     * These result fields are transient and writeObject skips them, so after deserialization they
     * hold null and false until the next check.
     */
    private transient TaggerKit mWinnerDevice;
    private transient boolean mIsFullfilled;
    private transient TeamTagger mWinningTeam;

    public CapturePointsLimit(int mPointsToCaptureForWinning) {
        this.mPointsToCaptureForWinning = mPointsToCaptureForWinning;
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
    public void checkCondition(List<TaggerKit> playersInGame,List<BaseAdditionalDevice> equipmentList) {
        // The counts restart at zero on each call, so the totals reflect only the devices passed
        // now. Example: two points, one reporting red 2 and blue 1 and the other red 1, give red 3
        // and blue 1; with a limit of 3, red is chosen.
        int countOfRed = 0, countOfBlue = 0, countOfGreen = 0, countOfYellow = 0;

        for(BaseAdditionalDevice priborPlaczu : equipmentList){
            if(priborPlaczu.getKindOfEquipment() == KindOfEquipment.CP_SMART){//Если это точка
                CPSmart cpSmart = (CPSmart)priborPlaczu;

                //получение из точки данных о командах,которые её захватили
                countOfRed += cpSmart.getData().getCompletedCapturesBy(TeamTagger.RED);
                countOfBlue += cpSmart.getData().getCompletedCapturesBy(TeamTagger.BLUE);
                countOfGreen += cpSmart.getData().getCompletedCapturesBy(TeamTagger.GREEN);
                countOfYellow += cpSmart.getData().getCompletedCapturesBy(TeamTagger.YELLOW);
            }
        }

        // Teams are tested in the fixed order red, blue, green, yellow, so when several reach the
        // limit the earliest of them wins. With a limit of 0 or less, red is picked even with no
        // captures.
        if(countOfRed >= this.mPointsToCaptureForWinning){
                mIsFullfilled = true;
                mWinningTeam = TeamTagger.RED;
        }
        else if(countOfBlue >= this.mPointsToCaptureForWinning) {
                mIsFullfilled = true;
                mWinningTeam = TeamTagger.BLUE;
        }
        else if(countOfGreen >= this.mPointsToCaptureForWinning) {
                mIsFullfilled = true;
                mWinningTeam = TeamTagger.GREEN;
        }
        else if(countOfYellow >= this.mPointsToCaptureForWinning) {
                mIsFullfilled = true;
                mWinningTeam = TeamTagger.YELLOW;
        }

        // The winner is the first entry in playersInGame whose team matches. If none matches,
        // mWinnerDevice keeps its prior value, which is null after a reset.
        if(isFulfilled())
            for (TaggerKit playerDevice : playersInGame){
                if(playerDevice.getTeam() == this.mWinningTeam) {
                    this.mWinnerDevice = playerDevice;
                    break;
                }
            }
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
        return FinishCondition.CP_CAPTURE_LIMIT.getNameId();
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(this.mPointsToCaptureForWinning);
    }

    /**
     * A failed read is only logged, and the limit is left at 0.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        try{
                this.mPointsToCaptureForWinning = (int)inputStream.readObject();
        }
        catch (Exception e){
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinningTeam;
    }
}
