/*
 * An action that is executed against a single TaggerKit player.
 */
package net.telvino.operator.controller.net.model;

public interface ActionsThisPlayer extends Action {
    void execute(TaggerKit player);
}
