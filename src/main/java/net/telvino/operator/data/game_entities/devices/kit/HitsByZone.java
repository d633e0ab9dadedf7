/*
 * Mutable snapshot of hit counts per body zone, all zero after construction; HitKillStatistic
 * keeps the previous snapshot and subtracts it from a newer one to find which zones were hit
 * since.
 */
package net.telvino.operator.data.game_entities.devices.kit;

public class HitsByZone {

    /**
     * Values are stored unchecked; a later snapshot with a lower count yields a negative
     * difference, which still counts as a change.
     */
    private int notSpecified;
    private int bodyFront;
    private int bodyBack;
    /**
     * Counts tagger hits and is the value HitKillStatistic reports under DamageZone.TAGGER.
     */
    private int mPointForTaggerHit;
    private int leftArm;
    private int rightArm;
    private int head;

    public HitsByZone() {
    }

    public int getPointForTaggerHit() {
        return mPointForTaggerHit;
    }

    public void setPointForTaggerHit(int mPointForTaggerHit) {
        this.mPointForTaggerHit = mPointForTaggerHit;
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
