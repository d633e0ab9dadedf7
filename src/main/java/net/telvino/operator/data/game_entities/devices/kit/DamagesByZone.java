/*
 * Mutable snapshot of damage totals per body zone, one int per zone, all zero after construction.
 * HitKillStatistic keeps the last snapshot and subtracts it from a newer one to get per-zone
 * damage changes, reading the tagger, body, arm and head fields.
 */
package net.telvino.operator.data.game_entities.devices.kit;

public class DamagesByZone {

    private int notSpecified;
    private int bodyFront;
    private int bodyBack;
    /**
     * Values are stored as given with no range check, so a later snapshot with a lower total gives
     * a negative difference downstream.
     */
    private int tagger;
    private int leftArm;
    private int rightArm;
    private int head;

    public DamagesByZone() {
    }

    public int getTagger() {
        return tagger;
    }

    public void setTagger(int tagger) {
        this.tagger = tagger;
    }

    public int getBodyBack() {
        return bodyBack;
    }

    public void setBodyBack(int bodyBack) {
        this.bodyBack = bodyBack;
    }

    public int getBodyFront() {
        return bodyFront;
    }

    public void setBodyFront(int bodyFront) {
        this.bodyFront = bodyFront;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public int getLeftArm() {
        return leftArm;
    }

    public void setLeftArm(int leftArm) {
        this.leftArm = leftArm;
    }

    public int getRightArm() {
        return rightArm;
    }

    public void setRightArm(int rightArm) {
        this.rightArm = rightArm;
    }

    public int getNotSpecified() {
        return notSpecified;
    }

    public void setNotSpecified(int notSpecified) {
        this.notSpecified = notSpecified;
    }
}
