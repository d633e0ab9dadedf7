/*
 * An action that is executed against a BaseDevice rather than a player.
 */
package net.telvino.operator.controller.net.model;

public interface ActionsWithAdditional extends Action {
   void execute(BaseDevice device);
}
