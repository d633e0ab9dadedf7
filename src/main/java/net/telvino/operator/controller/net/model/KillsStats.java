package net.telvino.operator.controller.net.model;

/**
 * This class is to gather info about all kills of tagger
 * (targets, quantity).
 */
final class KillsStats {
    /**
     * Id of the killed target, together with how many times it was killed.
     */
    int killedId = 0;

    int killsCount = 0;

    KillsStats(int killedId, int killsCount) {
        this.killedId = killedId;
        this.killsCount = killsCount;
    }
}
