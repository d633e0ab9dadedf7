/*
 * Log entry for a bomb event: it holds the event kind, the player name and the team tagger, and
 * returns the last two through the overridden base-class accessors.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class BombLogItem extends BaseLogItem {
    private String mWho;
    private TeamTagger mTeamTaggerWho;

    public BombLogItem(LogEvent event, String who, TeamTagger teamTagger) {
        super.setEvent(event);
        mWho = who;
        mTeamTaggerWho = teamTagger;
    }

    @Override
    public String getWho() {
        return mWho;
    }

    @Override
    public TeamTagger getTeamTaggerWho() {
        return mTeamTaggerWho;
    }
}
