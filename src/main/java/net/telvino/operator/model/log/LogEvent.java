package net.telvino.operator.model.log;

/**
 * Enum of possible Log events
 */
public enum LogEvent {
    /**
     * These values tell the log-item types apart, e.g. CAPTURE_CP for CaptureCPLogItem.
     */
    HIT,
    KILL,
    CAPTURE_CP,
    CAPTURE_UP,
    PLAYER_WON,
    TEAM_WON
}
