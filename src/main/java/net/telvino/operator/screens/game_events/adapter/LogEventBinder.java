/*
 * Fills one LogAdapter row holder from one log item; LogAdapter calls it on each bind.
 */
package net.telvino.operator.screens.game_events.adapter;

import net.telvino.operator.data.game_entities.log_events.BaseLogItem;

public interface LogEventBinder {
    void bind(LogAdapter.LogItemViewHolder holder, BaseLogItem item);
}
