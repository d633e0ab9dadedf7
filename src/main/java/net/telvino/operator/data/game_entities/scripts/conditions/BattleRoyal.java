/*
 * Ends a last-player-standing game. Each checkCondition call rebuilds the list of living players
 * from the given kits, and when exactly one remains out of two or more, it records that kit as the
 * winner. The condition also carries a list of BattleRoyalZone objects managed through the zone
 * methods. Only that list is persisted by the custom serialization; player and result state is
 * transient, and resetCondition clears the result.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

public class BattleRoyal implements GameFinishCondition, Serializable {
    static final long serialVersionUID = -7588234148512010305L;
    private static final FinishCondition TYPE = FinishCondition.BATTLE_ROYAL;
    private transient List<TaggerKit> allPlayersInGame = new ArrayList<>();
    private transient List<TaggerKit> alivePlayers = new ArrayList<>();
    private List<BattleRoyalZone> zones = new ArrayList<>();
    private transient boolean isFulfilled = false;
    private transient TaggerKit winnerDevice = null;

    @Override
    public void resetCondition() {
        isFulfilled = false;
        winnerDevice = null;
    }

    @Override
    public void checkCondition(List<TaggerKit> playerTag, List<BaseAdditionalDevice> additionDevices) {
        allPlayersInGame = playerTag;
        alivePlayers = new ArrayList<>();

        for (TaggerKit taggerKit : allPlayersInGame) {
            // A kit counts as alive if it still has life left or is not flagged killed. Only a kit
            // whose life balance is zero or less and that is also marked killed is dropped.
            if (taggerKit.getPlayerData().getLifeBalance() > 0 || !taggerKit.getPlayerData().isKilled()) {
                alivePlayers.add(taggerKit);
            }
        }
        // Requiring more than one player keeps a solo game from ending at once. For example, three
        // kits with two dead leave one survivor, who wins. isFulfilled is not cleared if the count
        // changes later; only resetCondition clears it.
        if (alivePlayers.size() == 1 && allPlayersInGame.size() > 1) {
            isFulfilled = true;
            winnerDevice = alivePlayers.get(0);
        }
    }

    @Override
    public boolean isFulfilled() {
        return isFulfilled;
    }

    @Override
    public int getNameStringID() {
        return FinishCondition.BATTLE_ROYAL.getNameId();
    }

    @Override
    public TaggerKit getWinner() {
        return winnerDevice;
    }

    @Override
    public FinishCondition getType() {
        return TYPE;
    }

    @Override
    public TeamTagger getWinnerTeam() {
        // This dereferences winnerDevice, so call it only after the condition is fulfilled.
        return winnerDevice.getPlayerData().getTeamTaggerColor();
    }

    public List<BattleRoyalZone> getZones() {
        return zones;
    }

    public void setZones(List<BattleRoyalZone> zones) {
        this.zones = zones;
    }

    public void addZone(BattleRoyalZone zone){
        // The duplicate check uses the zone's equals, so an equal zone is not added twice.
        if(!this.zones.contains(zone)){
            this.zones.add(zone);
        }
    }

    public void removeZone(BattleRoyalZone zone){
        this.zones.remove(zone);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(zones);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {

            // Only zones is restored. The transient player lists come back null, and
            // checkCondition reassigns both before reading them.
            zones = (List<BattleRoyalZone>) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
    }
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {

    }
}
