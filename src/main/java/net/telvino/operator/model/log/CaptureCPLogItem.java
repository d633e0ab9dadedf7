package net.telvino.operator.model.log;

import net.telvino.operator.controller.net.model.TeamTagger;

/**
 * an element of Log that contains info about Capture Point event
 */
public class CaptureCPLogItem implements LogItem {

    /**
     * Records which team took the capture point, together with the event type.
     */
    private TeamTagger mTeamTagger;
    private LogEvent mLogEvent;

    /**
     * the CaptureCPLogItem constructor
     *
     * @param teamTagger - the team who has captured device
     * @param event      - event
     */
    public CaptureCPLogItem(TeamTagger teamTagger, LogEvent event) {
        mTeamTagger = teamTagger;
        mLogEvent = event;
    }

    /**
     * returns info about event of this Log item
     *
     * @return - log event
     */
    public LogEvent getEvent() {
        return mLogEvent;
    }

    public TeamTagger getTeamTagger() {
        return mTeamTagger;
    }

}
