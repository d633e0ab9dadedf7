/*
 * Common base for game actions: each action reports its name through getActionName.
 */
package net.telvino.operator.data.game_entities.actions;

public interface Action {
    String getActionName();
}
