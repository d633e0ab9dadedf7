/*
 * Ends a mission when only one team still has living players, or, when no team has any, gives the
 * win to the team with the most points. checkCondition rebuilds per-team alive counts and score
 * totals from the players marked as chosen in game, then sets the winning team and the fulfilled
 * flag. getWinner later scans the list from the last check for the first player of that team. All
 * instance state is transient, and readObject restores the player list so that getWinner works
 * before the first check.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import android.os.Build;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class OneCommandStanding implements GameFinishCondition, Serializable {

    private static final FinishCondition TYPE = FinishCondition.ONE_COMMAND_STANDING;


    private transient TeamTagger mWinnerTeam;
    private transient Map<TeamTagger, Integer> alivePlayers;//живые игроки
    private transient Map<TeamTagger, Integer> teamScores;
    private transient boolean mIsFulfilled;

    private transient List<TaggerKit> mDeviceInTeams = new ArrayList<>();

    /**
     * Java deserialization runs neither this class's constructor nor its field initializers.
     * Without this line, mDeviceInTeams would be null and getWinner would fail on it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mDeviceInTeams = new ArrayList<>();
    }

    @Override
    public int getNameStringID() {
        return TYPE.getNameId();
    }

    public OneCommandStanding(){
        mIsFulfilled = false;
        mWinnerTeam = null;
    }

    @Override
    public void resetCondition() {
        this.mWinnerTeam = null;
        mIsFulfilled = false;
    }

    @Override
    public TaggerKit getWinner() {
        for(TaggerKit player : mDeviceInTeams){
            if(player.getPlayerData().getTeamTaggerColor() == mWinnerTeam){
                return player;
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
        return TYPE;
    }

    @Override
    public void checkCondition(List<TaggerKit> playersInGame,List<BaseAdditionalDevice> equipmentList){
        // The caller's list is kept by reference for getWinner.
        mDeviceInTeams = playersInGame;
        alivePlayers = new HashMap<>();
        alivePlayers.put(TeamTagger.BLUE, 0);
        alivePlayers.put(TeamTagger.GREEN, 0);
        alivePlayers.put(TeamTagger.RED, 0);
        alivePlayers.put(TeamTagger.YELLOW, 0);

        teamScores = new HashMap<>();
        teamScores.put(TeamTagger.BLUE, 0);
        teamScores.put(TeamTagger.GREEN, 0);
        teamScores.put(TeamTagger.RED, 0);
        teamScores.put(TeamTagger.YELLOW, 0);

        // Only players chosen in game count. A chosen player adds to their team's score whether
        // alive or killed, but adds to the alive count only when not killed.
        for(TaggerKit kit : playersInGame){
            if(kit.isChosenInGame() && !kit.getPlayerData().isKilled()){
                int alives = alivePlayers.get(kit.getTeam());
                alivePlayers.put(kit.getTeam(), ++alives);
            }
            if(kit.isChosenInGame()){
                int score = teamScores.get(kit.getTeam());
                teamScores.put(kit.getTeam(), score += kit.getPlayerData().getPlayerGamePoints());
            }


        }

        Integer blueAlives = alivePlayers.get(TeamTagger.BLUE);
        Integer redAlives = alivePlayers.get(TeamTagger.RED);
        Integer greenAlives = alivePlayers.get(TeamTagger.GREEN);
        Integer yellowAlives = alivePlayers.get(TeamTagger.YELLOW);




        // These four tests exclude one another: a team wins when it is the only one with living
        // players. With two or more teams alive nothing changes, so an earlier result stays until
        // resetCondition.
        if(blueAlives != 0 && redAlives == 0 && greenAlives == 0 && yellowAlives == 0){
            mWinnerTeam = TeamTagger.BLUE;
            mIsFulfilled = true;
        }

        if(blueAlives == 0 && redAlives != 0 && greenAlives == 0 && yellowAlives == 0){
            mWinnerTeam = TeamTagger.RED;
            mIsFulfilled = true;
        }

        if(blueAlives == 0 && redAlives == 0 && greenAlives != 0 && yellowAlives == 0){
            mWinnerTeam = TeamTagger.GREEN;
            mIsFulfilled = true;
        }

        if(blueAlives == 0 && redAlives == 0 && greenAlives == 0 && yellowAlives != 0){
            mWinnerTeam = TeamTagger.YELLOW;
            mIsFulfilled = true;
        }



        // When every team is wiped out, the highest score wins. Example: with all players dead,
        // blue 40 and red 55 give red. Among equal top scores, the pick follows HashMap iteration
        // order.
        if(blueAlives == 0 && redAlives == 0 && greenAlives == 0 && yellowAlives == 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                teamScores.entrySet().stream() // преобразовываем записи в поток объектов
                        .sorted(Map.Entry.comparingByValue((v1, v2) -> (v2 - v1))) // сортируем по убыванию очков
                        .findFirst() // находим первый объект
                        .ifPresent(highestValueEntry -> {
                            mWinnerTeam = highestValueEntry.getKey();
                            mIsFulfilled = true;
                        });
            } else {
                // This is the path for API levels below 24. Only a score strictly above 0 and
                // above all earlier scores sets the team. If every score is 0 or less, the team
                // stays as it was (null after a reset), yet the condition is still marked
                // fulfilled.
                int maxScore = 0;
                for(Map.Entry<TeamTagger, Integer> entry : teamScores.entrySet()){
                    if(maxScore < entry.getValue()){
                        maxScore = entry.getValue();
                        mWinnerTeam = entry.getKey();
                    }
                }
                mIsFulfilled = true;
            }

        }




    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {

    }
}
