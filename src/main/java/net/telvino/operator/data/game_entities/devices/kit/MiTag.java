/*
 * Mutable holder for four int readings: hit, run and step counters and a step rate, all zero after
 * construction. Setters store any value as given, with no range check or synchronization.
 */
package net.telvino.operator.data.game_entities.devices.kit;

public class MiTag {

    private int hitCounter;

    private int runCounter;

    private int stepCounter;

    private int stepRate;

    public MiTag() {
    }

    public int getHitCounter() {
        return hitCounter;
    }

    public void setHitCounter(int hitCounter) {
        this.hitCounter = hitCounter;
    }

    public int getRunCounter() {
        return runCounter;
    }

    public void setRunCounter(int runCounter) {
        this.runCounter = runCounter;
    }

    public int getStepCounter() {
        return stepCounter;
    }

    public void setStepCounter(int stepCounter) {
        this.stepCounter = stepCounter;
    }

    public int getStepRate() {
        return stepRate;
    }

    public void setStepRate(int stepRate) {
        this.stepRate = stepRate;
    }
}
