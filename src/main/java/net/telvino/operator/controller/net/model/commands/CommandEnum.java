/*
 * Names every command kind; the factory maps names to command objects and returns null for names
 * it has no case for.
 */
package net.telvino.operator.controller.net.model.commands;

public enum CommandEnum {
    RUN_PLAY_WITH_SETTINGS,
    CHECK_CONNECTION,
    CHANGE_COLOR,
    CHANGE_ID,
    DECREASE_NUMBER_OF_LIFES,
    DISABLE_FRENDLY_FIRE,
    ENABLE_FRENDLY_FIRE,
    INCREASE_NUMBER_OF_LIFES,
    SET_DEMAGE_BY_ZONE,
    SET_SETTINGS_IN_THE_GAME,
    SET_SHOOT_POWER,
    SET_SOUND_VOLUME,
    SETTINGS,
    STOP,
    PAUSE,
    UNPAUSE,
    RADIATION,
    DOUBLE_lIFE,
    REBRITH,
    ANOMALY,
    QUICK_START,
    QUIET_START,
    UP,
    CP,
    TRANSFER_DATA,
    RESET_STATISTICS
}
