package net.telvino.operator.data.game_entities.log_events;

import org.joda.time.DateTime;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

/**
 * One entry of the game events log. The event decides the row type and the binder that fills it
 * (LogEvent); the time is stamped when GameManager adds the entry to the log.
 */
public class BaseLogItem {
    private LogEvent mEvent;
    /**
     * Defaults to the moment the object is built; setTime replaces it.
     */
    private DateTime mTime = DateTime.now();

    public LogEvent getEvent() {
        return mEvent;
    }

    public void setEvent(LogEvent event) {
        mEvent = event;
    }

    public DateTime getTime() {
        return mTime;
    }

    public void setTime(DateTime time) {
        mTime = time;
    }

    /**
     * Name of the player the entry is about; null when the entry has none.
     */
    public String getWho() {
        // Entries about a player override this and getTeamTaggerWho; the base class has no player.
        return null;
    }

    /**
     * Team of the player the entry is about; null when the entry has none.
     */
    public TeamTagger getTeamTaggerWho() {
        return null;
    }
}
