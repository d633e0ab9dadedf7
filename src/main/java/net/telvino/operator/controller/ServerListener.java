package net.telvino.operator.controller;

import net.telvino.operator.controller.net.model.commands.BaseCommand;

// Listener for server events
public interface ServerListener {
    /**
     * Fires when a player's connection status changes
     * @param isConnected current connection status
     * @param playerId network id of the player
     */
    void onPlayerConnectionStatusChanged(boolean isConnected, int playerId);

    /**
     * Fires when a command fails
     * @param commandDto the failed command
     * @param playerId    network id of the player
     */
    void onCommandError(BaseCommand commandDto, int playerId);

}
