/*
 * Carries point values for a set of scored events plus a map of values per DamageZone, filled
 * through the inner Builder. newBuilder creates an empty PointsDto and a Builder bound to it; each
 * builder setter writes straight into that enclosing instance and returns the builder for
 * chaining. build returns that same instance, so the builder and the built object share state, and
 * a setter called after build changes the object already returned. Int fields that are never set
 * stay 0, and hitByZone stays null until set.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

import java.util.HashMap;

import net.telvino.operator.data.game_entities.devices.kit.DamageZone;

public class PointsDto {

    private int capture;
    private int death;
    private int kill;
    private int victory;
    private int captureFlag;
    private int deliveredFlag;
    /**
     * Kept by reference: setHitByZone stores the caller's map and getHitByZone returns that same
     * map, so later changes to it show through both.
     */
    private HashMap<DamageZone, Integer> hitByZone;
    private int bombHit;
    private int shot;
    private int friendHit;
    private int receivedHit;
    private int cpHit;
    private int siriusHit;
    private int msHit;
    private int activatedBombPoint;
    private int explodedBombPoint;
    private int demineBombPoint;
    private int notActivetedBombPoint;

    /**
     * The qualified new PointsDto().new Builder() ties a builder to a fresh outer instance; since
     * the Builder constructor is private, this is the only way to obtain one outside PointsDto.
     */
    public static Builder newBuilder() {
        return new PointsDto().new Builder();
    }

    public int getCapture() {
        return capture;
    }

    public int getDeath() {
        return death;
    }

    public int getKill() {
        return kill;
    }

    public int getVictory() {
        return victory;
    }

    public int getCaptureFlag() {
        return captureFlag;
    }

    public int getDeliveredFlag() {
        return deliveredFlag;
    }

    public HashMap<DamageZone, Integer> getHitByZone() {
        return hitByZone;
    }

    public int getShot() {return shot;}

    public int getFriendHit() {
        return friendHit;
    }

    public int getReceivedHit() {
        return receivedHit;
    }

    public int getCpHit() {return cpHit;}

    public int getSiriusHit() {return siriusHit;}

    public int getMsHit() {return msHit;}

    public int getBombHit() {return bombHit;}

    public int getActivatedBombPoint() {return activatedBombPoint;}

    public int getExplodedBombPoint() {return explodedBombPoint;}

    public int getDemineBombPoint() {return demineBombPoint;}

    public int getNotActivetedBombPoint() {return notActivetedBombPoint;}

    /**
     * Non-static inner class, so PointsDto.this is the instance created in newBuilder and every
     * setter mutates it directly.
     */
    public class Builder {

        private Builder() {}

        public Builder setCapture(int capture) {
            PointsDto.this.capture = capture;
            return Builder.this;
        }

        public Builder setDeath(int death) {
            PointsDto.this.death = death;
            return Builder.this;
        }

        public Builder setKill(int kill) {
            PointsDto.this.kill = kill;
            return Builder.this;
        }

        public Builder setVictory(int victory) {
            PointsDto.this.victory = victory;
            return Builder.this;
        }

        public Builder setCaptureFlag(int captureFlag) {
            PointsDto.this.captureFlag = captureFlag;
            return Builder.this;
        }

        public Builder setDeliveredFlag(int deliveredFlag) {
            PointsDto.this.deliveredFlag = deliveredFlag;
            return Builder.this;
        }

        public Builder setHitByZone(HashMap<DamageZone, Integer> hitByZone) {
            PointsDto.this.hitByZone = hitByZone;
            return Builder.this;
        }

        public Builder setShot(int shot) {
            PointsDto.this.shot = shot;
            return Builder.this;
        }

        public Builder setFriendHit(int friendHit) {
            PointsDto.this.friendHit = friendHit;
            return Builder.this;
        }

        public Builder setReceivedHit(int receivedHit) {
            PointsDto.this.receivedHit = receivedHit;
            return Builder.this;
        }

        public Builder setCpHit(int cpHit) {
            PointsDto.this.cpHit = cpHit;
            return Builder.this;
        }

        public Builder setSiriusHit(int siriusHit) {
            PointsDto.this.siriusHit = siriusHit;
            return Builder.this;
        }

        public Builder setBombHit(int bombHit) {
            PointsDto.this.bombHit = bombHit;
            return Builder.this;
        }

        public Builder setMsHit(int msHit) {
            PointsDto.this.msHit = msHit;
            return Builder.this;
        }

        /**
         * These last four setters drop the "set" prefix but write to the outer instance and chain
         * in the same way.
         */
        public Builder activatedBombPoint(int activatedBombPoint) {
            PointsDto.this.activatedBombPoint = activatedBombPoint;
            return Builder.this;
        }

        public Builder explodedBombPoint(int explodedBombPoint) {
            PointsDto.this.explodedBombPoint = explodedBombPoint;
            return Builder.this;
        }

        public Builder demineBombPoint(int demineBombPoint) {
            PointsDto.this.demineBombPoint = demineBombPoint;
            return Builder.this;
        }
        public Builder notActivetedBombPoint(int notActivetedBombPoint)
        {
            PointsDto.this.notActivetedBombPoint = notActivetedBombPoint;
            return Builder.this;
        }
        /**
         * Returns the instance the builder has been mutating, not a copy, so using the builder
         * after build keeps changing this object.
         */
        public PointsDto build() {
            return PointsDto.this;
        }
    }
}
