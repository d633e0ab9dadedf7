/*
 * Log entry for a hit or kill that records two sides. The acting player and team are returned
 * through the overridden base accessors, and the affected player and team through getWhom and
 * getTeamTaggerWhom.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class HitsKillsLogItem extends BaseLogItem {
    private String who;
    private TeamTagger mTeamTaggerWho;
    private String whom;
    private TeamTagger mTeamTaggerWhom;

    public HitsKillsLogItem(LogEvent event, String who, TeamTagger teamTaggerWho, String whom, TeamTagger teamTaggerWhom) {
        super.setEvent(event);
        this.who = who;
        this.whom = whom;
        this.mTeamTaggerWho = teamTaggerWho;
        this.mTeamTaggerWhom = teamTaggerWhom;
    }

    @Override
    public String getWho() {
        return who;
    }

    /**
     * Only the acting name can be replaced after construction; the other three values stay as the
     * constructor set them.
     */
    public void setWho(String who) {
        this.who = who;
    }

    public String getWhom() {
        return whom;
    }

    @Override
    public TeamTagger getTeamTaggerWho() {
        return mTeamTaggerWho;
    }

    public TeamTagger getTeamTaggerWhom() {
        return mTeamTaggerWhom;
    }
}
