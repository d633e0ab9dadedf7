/*
 * A no-op finish condition: it never becomes fulfilled, returns null for its type, winner and
 * team, ignores setValue and reports 0 as its value.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class BaseConditional implements GameFinishCondition {
    @Override
    public void resetCondition() {

    }

    @Override
    public void checkCondition(List<TaggerKit> playerTag, List<BaseAdditionalDevice> additionDevices) {

    }

    /**
     * Always false, so this condition alone never ends a game.
     */
    @Override
    public boolean isFulfilled() {
        return false;
    }

    @Override
    public int getNameStringID() {
        return 0;
    }

    @Override
    public FinishCondition getType() {
        return null;
    }

    @Override
    public TaggerKit getWinner() {
        return null;
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return null;
    }

    @Override
    public void setValue(int value) {

    }

    @Override
    public int getValue() {
        return 0;
    }
}
