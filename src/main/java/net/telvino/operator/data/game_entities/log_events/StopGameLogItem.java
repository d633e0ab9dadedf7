package net.telvino.operator.data.game_entities.log_events;

/**
 * Log entry for STOP_GAME: a line of text with the time the round stopped.
 */
public class StopGameLogItem extends BaseLogItem {
    private final String mMessage;

    public StopGameLogItem(LogEvent event, String message) {
        // The event is not checked, so callers must pass STOP_GAME.
        super.setEvent(event);
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
