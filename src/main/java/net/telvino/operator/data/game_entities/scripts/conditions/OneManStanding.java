/*
 * Ends a mission when a single player is left alive among several. checkCondition rebuilds the
 * alive list from the players passed in and, when exactly one remains, stores that player as the
 * winner. getWinnerTeam takes the team from that stored player. Every instance field is transient,
 * so no state is serialized.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

/**
 * OneManStanding()
 * Условие: в игре остался только один живой игрок.
 */

public class OneManStanding implements GameFinishCondition, Serializable {

    static final long serialVersionUID = -7588234148512010307L;

    private transient List<TaggerKit> allPlayersInGame, alivePlayers;
    private transient boolean isFulfilled;
    private transient TaggerKit winnerDevice;

    private static final FinishCondition TYPE = FinishCondition.ONE_MAN_STANDING;

    public OneManStanding() {
        allPlayersInGame = new ArrayList<>();
        alivePlayers = new ArrayList<>();
        isFulfilled = false;
        winnerDevice = null;
    }

    @Override
    public void resetCondition() {
        this.isFulfilled = false;
        this.winnerDevice = null;
    }

    @Override
    public void checkCondition(List<TaggerKit> allPlayersInGame, List<BaseAdditionalDevice> devices) {
        this.allPlayersInGame = allPlayersInGame;
        //собираем всех живых игроков в группу
        this.alivePlayers = new ArrayList<>();
        // A player counts as alive when the life balance is above 0 or the player is not marked
        // killed; either one is enough.
        for (TaggerKit device : this.allPlayersInGame) {
            //если игрок не убит
            if (device.getPlayerData().getLifeBalance() > 0 || !device.getPlayerData().isKilled())
                alivePlayers.add(device);
        }


        // More than one player must be in the game, so a one-player game never finishes here, and
        // with nobody left alive the condition stays unfulfilled. Once set, the flag is cleared
        // only by resetCondition.
        if (this.alivePlayers.size() == 1 && this.allPlayersInGame.size() > 1) {//если остался только 1 живой игрок
            this.isFulfilled = true;
            this.winnerDevice = alivePlayers.get(0);
        }
    }

    @Override
    public boolean isFulfilled() {
        return isFulfilled;
    }

    @Override
    public int getNameStringID() {
        return FinishCondition.ONE_MAN_STANDING.getNameId();
    }

    @Override
    public TaggerKit getWinner() {
        return this.winnerDevice;
    }

    @Override
    public FinishCondition getType() {
        return TYPE;
    }


    /**
     * Call this only after the condition is fulfilled, because it reads the team from the stored
     * winner.
     */
    @Override
    public TeamTagger getWinnerTeam() {
        return this.winnerDevice.getPlayerData().getTeamTaggerColor();
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {

    }
}
