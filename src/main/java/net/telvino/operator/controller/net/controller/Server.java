/*
 * Declares the contract of a game server: starting and stopping it and its timer, reaching its
 * game and players managers, running commands of two command families, and preparing a game by
 * type and time.
 */
package net.telvino.operator.controller.net.controller;

import net.telvino.operator.controller.GameManager;
import net.telvino.operator.controller.ServerListener;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.addiditional.BaseCommandForAdditional;

public interface Server {
    void  startServer();
    void  stopServer();
    void setServerListener(ServerListener serverListener);
    void startTimer();
    void stopTimer();
    GameManager getGameManager();
    PlayersManager getPlayerManager();
    boolean   isGameIsRuning();
    void    startCommand(final BaseCommand command);
    /**
     * A separate entry point, because these commands have their own base type rather than
     * BaseCommand.
     */
    void    startCommandForAdditional(final BaseCommandForAdditional command);
    boolean prepareGame(int type_game, int timeGame);
    boolean is_8_3();
}
