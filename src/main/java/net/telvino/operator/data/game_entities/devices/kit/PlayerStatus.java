/*
 * Connection states of a player; wounded totals in the storage count only ONLINE players.
 */
package net.telvino.operator.data.game_entities.devices.kit;

/**
 * Current player state
 */
public enum PlayerStatus {
    ONLINE, OFFLINE, TEMP_LOST_CONNECTION, LOST_CONNECTION
}
