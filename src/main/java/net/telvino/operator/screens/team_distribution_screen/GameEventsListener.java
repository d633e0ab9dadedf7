/*
 * Callback for showing a list of game log events and for clearing the log.
 */
package net.telvino.operator.screens.team_distribution_screen;

import java.util.List;

import net.telvino.operator.data.game_entities.log_events.BaseLogItem;

public interface GameEventsListener {
    void showLogEvents(List<BaseLogItem> events);
    void clearLog();
}
