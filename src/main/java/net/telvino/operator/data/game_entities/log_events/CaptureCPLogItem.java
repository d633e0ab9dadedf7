/*
 * Log entry for a CP capture that pairs the event passed to the base class with one team tagger,
 * read back through getTeamTagger.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class CaptureCPLogItem extends BaseLogItem {
    private TeamTagger mTeamTagger;

    public CaptureCPLogItem(TeamTagger tt,LogEvent event) {
        mTeamTagger = tt;
        super.setEvent(event);
    }

    public TeamTagger getTeamTagger() { return mTeamTagger; }
}
