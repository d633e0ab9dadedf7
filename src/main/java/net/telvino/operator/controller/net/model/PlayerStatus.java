package net.telvino.operator.controller.net.model;

/**
 * Current player state
 */
public enum PlayerStatus {
    /**
     * Connection state of a player's device.
     */
    ONLINE, OFFLINE, TEMP_LOST_CONNECTION, LOST_CONNECTION
}
