package net.telvino.operator.data.game_entities.log_events;

/**
 * Log entry for START_GAME: a line of text with the time the round started.
 */
public class StartGameLogItem extends BaseLogItem {
    private final String mMessage;

    public StartGameLogItem(LogEvent event, String message) {
        // The event is not checked, so callers must pass START_GAME.
        super.setEvent(event);
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
