/*
 * Package-private pair of a killedId and its kill count, accessed directly as fields.
 */
package net.telvino.operator.data.game_entities.devices.kit;

final class KillsStats {
    int killedId = 0;
    int killsCount = 0;

    KillsStats(int killedId, int killsCount) {
        this.killedId = killedId;
        this.killsCount = killsCount;
    }
}
