package net.telvino.operator.scriptconstructor.data.source.conditions;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

/**
 * Ends the game when exactly one participant is still alive out of more than one.
 */
public class OneManStanding implements GameFinishCondition {
    private static final FinishCondition TYPE = FinishCondition.ONE_MAN_STANDING;
    private List<TaggerKit> allPlayersInGame = new ArrayList<>();
    private List<TaggerKit> alivePlayers = new ArrayList<>();

    private boolean isFulfilled = false;
    private TaggerKit winnerDevice = null;

    private int confirmationTimes = 0;

    @Override
    public void resetCondition() {

        this.isFulfilled = false;
        this.winnerDevice = null;
        this.confirmationTimes = 0;
    }

    @Override
    public void checkCondition(List<TaggerKit> participants, List<BaseAdditionalDevice> addDevices) {
        //
        // ------------------- All players in game - those who were added to the game in the GameSetup
        //
        this.allPlayersInGame = participants;

        //
        // ------------------- Collect all players that are still alive
        //
        this.alivePlayers = new ArrayList<>();

        for (TaggerKit device : this.allPlayersInGame){
            // A player is treated as out only when both the life balance is 0 or below and the
            // killed flag is set; either one alone still counts as alive.
            if (device.getPlayerData().getLifeBalance() <= 0 && device.getPlayerData().isKilled()){
                // No life left and already killed
                continue;
            }
            this.alivePlayers.add(device);
        }

        //
        // ------------------- Return result if there is only one player left
        //
        // If only one alive player and that player was not just the only one who've connected to the game
        if (this.alivePlayers.size() == 1 && this.allPlayersInGame.size() > 1){
            this.isFulfilled = true;
            this.winnerDevice = this.alivePlayers.get(0);
        }
    }

    @Override
    public boolean isFulfilled() {
        return this.isFulfilled;
    }

    @Override
    public int getNameStringID() {
        return R.string.one_man_standing;
    }

    @Override
    public TaggerKit getWinner() {
        return this.winnerDevice;
    }

    @Override
    public FinishCondition getType() {
        return TYPE;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {}

    /**
     * Throws NullPointerException when called before a winner has been set.
     */
    @Override
    public TeamTagger getWinnerTeam() {
        return this.winnerDevice.getPlayerData().getTeamTaggerColor();
    }
}
