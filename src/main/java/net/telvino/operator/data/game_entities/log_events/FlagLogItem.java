/*
 * Log entry for a flag event. The player name and team go through the base-class accessors, and a
 * separate flag colour is kept, so the flag's team and the holder's team are stored independently.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class FlagLogItem extends BaseLogItem {
    private String mWho;
    private TeamTagger mTeamTaggerWho;      // Команда игрока, державшего флаг
    private TeamTagger mFlagColor;          // Цвет флага

    public FlagLogItem(LogEvent event, String who, TeamTagger teamTagger, TeamTagger flagColor) {
        super.setEvent(event);
        mWho = who;
        mTeamTaggerWho = teamTagger;
        mFlagColor = flagColor;
    }

    @Override
    public String getWho() {
        return mWho;
    }

    @Override
    public TeamTagger getTeamTaggerWho() {
        return mTeamTaggerWho;
    }

    public TeamTagger getFlagColor() {
        return mFlagColor;
    }
}
