/*
 * An action that runs against the player's tagger kit passed to execute.
 */
package net.telvino.operator.data.game_entities.actions;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;

public interface ActionsThisPlayer extends Action {
    void execute(TaggerKit playerKit);
}
