/*
 * Lists the kinds of game-log entries and gives each a numeric value and a binder that pushes a
 * log item into a LogAdapter.LogItemViewHolder. Every binder except the three capture ones casts
 * the item to the concrete log class it expects, so an item built with one of those constants must
 * be of that class or binding throws ClassCastException.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.screens.game_events.adapter.LogAdapter;
import net.telvino.operator.screens.game_events.adapter.LogEventBinder;

public enum LogEvent {
    /**
     * Values are not unique: HIT and KILL share 1 and the three capture constants share 2, so
     * getValue alone cannot tell them apart.
     */
    HIT(1, (holder, l) -> holder.setDataOnKillDeathHolder((HitsKillsLogItem) l)),
    KILL(1, (holder, l) -> holder.setDataOnKillDeathHolder((HitsKillsLogItem) l)),
    /**
     * The capture constants hand the item to setDataOnCpHolder by method reference, with no cast
     * here.
     */
    CAPTURE_CP(2, LogAdapter.LogItemViewHolder::setDataOnCpHolder),
    CAPTURE_UP(2, LogAdapter.LogItemViewHolder::setDataOnCpHolder),
    CAPTURE_BASE(2, LogAdapter.LogItemViewHolder::setDataOnCpHolder),
    PLAYER_WON(4, (holder, l) -> holder.setDataOnVictoryHolder((VictoryLogItem) l)),
    TEAM_WON(3, (holder, l) -> holder.setDataOnVictoryHolder((VictoryLogItem) l)),
    FLAG_RECEIVED(5, (holder, l) -> holder.setDataOnFlagEventHolder((FlagLogItem) l)),
    FLAG_DROPPED(6, (holder, l) -> holder.setDataOnFlagEventHolder((FlagLogItem) l)),
    FLAG_DELIVERED(7, (holder, l) -> holder.setDataOnFlagEventHolder((FlagLogItem) l)),
    BOMB_EXPLODED(8, (holder, l) -> holder.setDataOnBombEventHolder((BombLogItem) l)),
    BOMB_DEMINE(9, (holder, l) -> holder.setDataOnBombEventHolder((BombLogItem) l)),
    BOMB_MINED(10, (holder, l) -> holder.setDataOnBombEventHolder((BombLogItem) l)),
    BOMB_TAKES_SHOT(11, (holder, l) -> holder.setDataOnBombEventHolder((BombLogItem) l)),
    SUPERMODE_ACTIVATE(12, (holder, l) -> holder.setDataOnSupermodeActiveEventHolder((SuperModeActivateLogItem) l)),
    START_GAME(13, (holder, l) -> holder.setStartGameEventHolder((StartGameLogItem)l )),
    STOP_GAME(14, (holder, l) -> holder.setStopGameEventHolder((StopGameLogItem)l));
    private final int value;
    private final LogEventBinder binder;

    LogEvent(int value, LogEventBinder binder) {
        this.value = value;
        this.binder = binder;
    }

    public int getValue() {
        return value;
    }

    public LogEventBinder getBinder() {
        return binder;
    }
}
