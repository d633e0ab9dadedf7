/*
 * Game-management contract: startGame, quickStartGame, and rigisterObserver paired with
 * unrigisterObserver.
 */
package net.telvino.operator.controller;

public interface GameManagerI {
    void startGame();
    void quickStartGame();
    void rigisterObserver();
    void unrigisterObserver();
}
