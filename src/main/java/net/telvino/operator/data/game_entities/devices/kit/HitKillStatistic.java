/*
 * Tracks hits and damage between one shooter and one target. Per-zone counts sit in two maps that
 * treat missing zones as zero. A second path works on cumulative totals: getZonesAndDamages
 * subtracts the stored HitsByZone and DamagesByZone from newer ones, keeps the newer ones and
 * returns only zones whose hit count changed.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.util.HashMap;
import java.util.Map;

public class HitKillStatistic {

    private int shooterId;
    private int targetId;

    /**
     * Null until setKilledByShooter is called.
     */
    private Integer killedByShooter;

    private Map<DamageZone, Integer> hitsTakenToZone;

    private Map<DamageZone, Integer> damageTakenToZone;

    /**
     * Last stored snapshots; they start all zero, so the first getZonesAndDamages call reports the
     * full new totals.
     */
    private HitsByZone hitsByZone;

    private DamagesByZone damagesByZone;


    public HitKillStatistic(int shooterId, int targetId) {
        this.shooterId = shooterId;
        this.targetId = targetId;
        hitsTakenToZone = new HashMap<>();
        damageTakenToZone = new HashMap<>();
        hitsByZone = new HitsByZone();
        damagesByZone = new DamagesByZone();
    }


    public int getDamageTakenTo(DamageZone zone) {
        Integer value = damageTakenToZone.get(zone);
        return value == null ? 0 : value;
    }

    /**
     * Sums only zones that were set, which matches treating missing zones as zero.
     */
    public int getTotalDamageTaken() {
        int sum = 0;
        for (Map.Entry<DamageZone, Integer> entry: damageTakenToZone.entrySet())
            sum += entry.getValue();
        return sum;
    }

    public void setDamageTakenTo(DamageZone zone, int damage) {
        damageTakenToZone.put(zone, damage);
    }

    public void setHitsTakenByZone(DamageZone zone, int hits) {
        hitsTakenToZone.put(zone, hits);
    }

    public int getHitsTakenByZone(DamageZone zone) {
        Integer value = hitsTakenToZone.get(zone);
        return value == null ? 0 : value;
    }

    public int getShooterId() {
        return shooterId;
    }

    public int getTargetId() {
        return targetId;
    }

    public Integer getKilledByShooter() {
        return killedByShooter;
    }

    public void setKilledByShooter(Integer killedByShooter) {
        this.killedByShooter = killedByShooter;
    }

    /**
     * Walks every DamageZone, using 0 for zones never set; the boxed sum is never null.
     */
    public Integer getTotalHitsTaken() {
        Integer sum = 0;
        for (DamageZone zone: DamageZone.values())
            sum += getHitsTakenByZone(zone);
        return sum;
    }

    public HitsByZone getHitsByZone() {
        return hitsByZone;
    }

    private void setHitsByZone(HitsByZone hitsByZone) {
        this.hitsByZone = hitsByZone;
    }

    public DamagesByZone getDamagesByZone() {
        return damagesByZone;
    }

    private void setDamagesByZone(DamagesByZone damagesByZone) {
        this.damagesByZone = damagesByZone;
    }

    /**
     * Both arguments must be non-null. They are kept by reference, so changing them later also
     * changes the baseline for the next call.
     */
    public Map<DamageZone, HitsAndDamages> getZonesAndDamages(HitsByZone hitsByZoneNew, DamagesByZone damagesByZoneNew) {


        Map<DamageZone, HitsAndDamages> zonesAndDamages = new HashMap<>();

        // All differences are taken before the snapshots are replaced; swapping these steps would
        // compare the new totals with themselves and yield zeros. Example: stored head 2 hits and
        // 30 damage, new head 3 hits and 45 damage, gives HEAD with 1 hit and 15 damage.
        int pointForTaggerHitDif = hitsByZoneNew.getPointForTaggerHit() - hitsByZone.getPointForTaggerHit();
        int hitsOnBodyBackDif = hitsByZoneNew.getBodyBack() - hitsByZone.getBodyBack();
        int hitsOnBodyFrontDif = hitsByZoneNew.getBodyFront() - hitsByZone.getBodyFront();
        int hitsOnHeadDif = hitsByZoneNew.getHead() - hitsByZone.getHead();
        int hitsOnLefttArmDif = hitsByZoneNew.getLeftArm() - hitsByZone.getLeftArm();
        int hitsOnRightArmDif = hitsByZoneNew.getRightArm() - hitsByZone.getRightArm();

        int damageOnTaggerDif = damagesByZoneNew.getTagger() - damagesByZone.getTagger();
        int damageOnBodyBackDif = damagesByZoneNew.getBodyBack() - damagesByZone.getBodyBack();
        int damageOnBodyFrontDif = damagesByZoneNew.getBodyFront() - damagesByZone.getBodyFront();
        int damageOnHeadDif = damagesByZoneNew.getHead() - damagesByZone.getHead();
        int damageOnLefttArmDif = damagesByZoneNew.getLeftArm() - damagesByZone.getLeftArm();
        int damageOnRightArmDif = damagesByZoneNew.getRightArm() - damagesByZone.getRightArm();

        setHitsByZone(hitsByZoneNew);
        setDamagesByZone(damagesByZoneNew);

        // A zone enters the map only when its hit count changed, so a damage change with no new
        // hit is dropped; NOT_SPECIFIED is never reported.
        if (hitsOnBodyBackDif != 0)
            zonesAndDamages.put(DamageZone.BODY_BACK, new HitsAndDamages(damageOnBodyBackDif, hitsOnBodyBackDif));

        if (hitsOnBodyFrontDif != 0)
            zonesAndDamages.put(DamageZone.BODY_FRONT, new HitsAndDamages(damageOnBodyFrontDif, hitsOnBodyFrontDif));

        if (hitsOnHeadDif != 0)
            zonesAndDamages.put(DamageZone.HEAD, new HitsAndDamages(damageOnHeadDif, hitsOnHeadDif));

        if (hitsOnLefttArmDif != 0)
            zonesAndDamages.put(DamageZone.LEFT_ARM, new HitsAndDamages(damageOnLefttArmDif, hitsOnLefttArmDif));

        if (hitsOnRightArmDif != 0)
            zonesAndDamages.put(DamageZone.RIGHT_ARM, new HitsAndDamages(damageOnRightArmDif, hitsOnRightArmDif));

        // The tagger entry uses the tagger hit points from HitsByZone as its hit count.
        if (pointForTaggerHitDif != 0)
            zonesAndDamages.put(DamageZone.TAGGER, new HitsAndDamages(damageOnTaggerDif, pointForTaggerHitDif));

        return zonesAndDamages;
    }

    /**
     * Inner non-static class, so each instance keeps a reference to its HitKillStatistic; the
     * constructor takes damages first, then hits.
     */
    public class HitsAndDamages {
        private int damages;
        private int hits;

        public HitsAndDamages(int damages, int hits) {
            this.damages = damages;
            this.hits = hits;
        }

        public int getDamages() {
            return damages;
        }

        public int getHits() {
            return hits;
        }
    }
}
