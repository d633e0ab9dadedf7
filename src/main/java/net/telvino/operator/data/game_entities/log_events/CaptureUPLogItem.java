/*
 * Log entry for an UP capture that records an integer id instead of a team.
 */
package net.telvino.operator.data.game_entities.log_events;

public class CaptureUPLogItem extends BaseLogItem {
    private int id;

    public CaptureUPLogItem(int id, LogEvent event) {
        this.id = id;
        super.setEvent(event);
    }

    public int getID() { return id; }
}
