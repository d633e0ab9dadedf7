/*
 * Log entry for a base capture that pairs the event passed to the base class with the single team
 * tagger given at construction.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class CaptureBaseLogItem extends BaseLogItem {
    private TeamTagger mTeamTagger;

    public CaptureBaseLogItem(TeamTagger tt, LogEvent event) {
        mTeamTagger = tt;
        super.setEvent(event);
    }

    public TeamTagger getTeamTagger() { return mTeamTagger; }
}
