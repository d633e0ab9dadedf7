/*
 * Picks the team with the highest summed player points at the moment of each check. checkCondition
 * ignores both of its arguments. It reads every player from the ServerStore singleton's player
 * storage and adds each player's game points to one of four per-team totals. Only getWinnerTeam
 * reports a result: isFulfilled returns false, getWinner returns null, and the value, name id and
 * reset methods return 0 or do nothing.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;

public class MaxPointsFinishCondition implements GameFinishCondition, Serializable {


    @Override
    public FinishCondition getType() {
        return FinishCondition.MAX_POINTS;
    }

    /**
     * These package-visible totals are rebuilt from zero on each check, so nothing accumulates
     * between calls. They are not transient, so they are serialized with the object.
     */
    int mRedTeamPoints = 0;
    int mBlueTeamPoints = 0;
    int mGreenTeamPoints = 0;
    int mYellowTeamPoints = 0;

    private TeamTagger mWinnerTeam;

    @Override
    public void checkCondition(List<TaggerKit> playersInGame, List<BaseAdditionalDevice> equipmentList) {
        mRedTeamPoints = 0;
        mBlueTeamPoints = 0;
        mGreenTeamPoints = 0;
        mYellowTeamPoints = 0;

        for(TaggerKit kit : ServerStore.getInstance().getProtoPlayerStorage().getAll()){
            switch (kit.getPlayerData().getTeamTaggerColor()){
                case RED:
                    mRedTeamPoints += kit.getPlayerData().getPlayerGamePoints();
                    break;
                case BLUE:
                    mBlueTeamPoints += kit.getPlayerData().getPlayerGamePoints();
                    break;
                case GREEN:
                    mGreenTeamPoints += kit.getPlayerData().getPlayerGamePoints();
                    break;
                case YELLOW:
                    mYellowTeamPoints += kit.getPlayerData().getPlayerGamePoints();
                    break;
            }
        }

        // Ties go to the first team in the order red, blue, yellow, green, and when every total is
        // 0 red is chosen. Example: red 10, blue 25 and yellow 25 give blue.
        int max  = Collections.max(Arrays.asList(mRedTeamPoints, mBlueTeamPoints, mGreenTeamPoints, mYellowTeamPoints));

        if (max == mRedTeamPoints) {
            mWinnerTeam = TeamTagger.RED;
        } else if (max == mBlueTeamPoints) {
            mWinnerTeam = TeamTagger.BLUE;

        } else if (max == mYellowTeamPoints) {
            mWinnerTeam = TeamTagger.YELLOW;

        } else if (max == mGreenTeamPoints) {
            mWinnerTeam = TeamTagger.GREEN;
        }

    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }

    @Override
    public int getNameStringID() {
        return 0;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {

    }

    @Override
    public TaggerKit getWinner() {
        return null;
    }

    @Override
    public boolean isFulfilled() {
        return false;
    }

    @Override
    public void resetCondition() {

    }
}
