package net.telvino.operator.scriptconstructor.data;

import java.io.Serializable;
import java.util.List;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;

/**
 * A condition which can end a game.
 */
public interface GameFinishCondition extends Serializable {

    /**
     * Checks if a condition was fulfilled.
     */
    void checkCondition(List<TaggerKit> taggers, List<BaseAdditionalDevice> addDevices);

    /**
     * Return a value related to this parameter.
     * @return - the value for this parameter.
     */
    int getValue();

    /**
     * Sets the value for this special parameter.
     * @param value - an integer value for this special parameter.
     */
    void setValue(int value);

    /**
     * Tells whether this condition has been fulfilled.
     * @return - true if the condition is a fulfilled one, false if the condition was not fulfilled.
     */
    boolean isFulfilled();

    /**
     * Returns the winner of all the game according to the winning condition.
     * @return a TaggerKit of the winner.
     */
    TaggerKit getWinner();

    /**
     * Returns the winning team for this condition.
     * @return - a TeamTagger describing the winning team.
     */
    TeamTagger getWinnerTeam();

    /**
     * Resets the condition to the default settings.
     */
    void resetCondition();

    /**
     * Returns the string resource ID of the condition's name.
     * @return the string resource ID.
     */
    int getNameStringID();

    /**
     * Returns a FinishCondition enum describing the type of this condition.
     * @return - a type of the condition.
     */
    FinishCondition getType();
}
