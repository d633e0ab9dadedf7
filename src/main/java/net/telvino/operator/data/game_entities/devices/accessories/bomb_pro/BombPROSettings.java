/*
 * Carries the configuration values of a BOMB_PRO device: activation and deactivation times, time
 * to explode, the miners' and sappers' team colours, explode output power, damage and battery
 * level. Values are gathered in the nested Builder, and build() copies them into a new instance.
 * After that, each value can still be changed through its setter, so an instance is mutable and
 * shared by everyone holding a reference to it. Any builder value that was never set arrives as 0
 * for the ints and null for the two TeamUP colours.
 */
package net.telvino.operator.data.game_entities.devices.accessories.bomb_pro;

import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;

public class BombPROSettings extends AdditionalDeviceSettings {

    private Builder builder;
    private int activationTime;
    private int deactivationTime;
    private int timeToExplode;
    private TeamUP colorOfMiners;
    private TeamUP colorOfSappers;
    private int outputExplodePower;
    private int damage;
    private int batteryLevel;

    /**
     * Copies each builder value once, so later calls on the same Builder do not change this
     * instance, and one Builder can produce several independent instances.
     */
    public BombPROSettings(Builder builder) {
        this.activationTime = builder.activationTime;
        this.deactivationTime = builder.deactivationTime;
        this.timeToExplode = builder.timeToExplode;
        this.colorOfMiners = builder.colorOfMiners;
        this.colorOfSappers = builder.colorOfSappers;
        this.outputExplodePower = builder.outputExplodePower;
        this.damage = builder.damage;
        this.batteryLevel = builder.batteryLevel;
    }

    public int getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(int activationTime) {
        this.activationTime = activationTime;
    }

    public int getDeactivationTime() {
        return deactivationTime;
    }

    public void setDeactivationTime(int deactivationTime) {
        this.deactivationTime = deactivationTime;
    }

    public int getTimeToExplode() {
        return timeToExplode;
    }

    public void setTimeToExplode(int timeToExplode) {
        this.timeToExplode = timeToExplode;
    }

    public TeamUP getColorOfMiners() {
        return colorOfMiners;
    }

    public void setColorOfMiners(TeamUP colorOfMiners) {
        this.colorOfMiners = colorOfMiners;
    }

    public int getOutputExplodePower() {
        return outputExplodePower;
    }

    public void setOutputExplodePower(int outputExplodePower) {
        this.outputExplodePower = outputExplodePower;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public TeamUP getColorOfSappers() {
        return colorOfSappers;
    }

    public void setColorOfSappers(TeamUP colorOfSappers) {
        this.colorOfSappers = colorOfSappers;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Fluent builder: each setter stores one value and returns the same Builder so calls chain.
     * For example, new Builder().setActivationTime(5).setDamage(10).build() yields activation time
     * 5, damage 10, every other int 0 and both colours null.
     */
    public static class Builder {

        int activationTime;
        int deactivationTime;
        int timeToExplode;
        TeamUP colorOfMiners;
        TeamUP colorOfSappers;
        int outputExplodePower;
        /**
         * damage and batteryLevel are private, unlike the other builder fields, but the enclosing
         * class's constructor can still read them because Java lets an outer class reach a nested
         * class's private members.
         */
        private int damage;
        private int batteryLevel;

        public Builder setActivationTime(int activationTime) {
            this.activationTime = activationTime;
            return this;
        }

        public Builder setDeactivationTime(int deactivationTime) {
            this.deactivationTime = deactivationTime;
            return this;
        }

        public Builder setTimeToExplode(int timeToExplode) {
            this.timeToExplode = timeToExplode;
            return this;
        }

        public Builder setColorOfMiners(TeamUP colorOfMiners) {
            this.colorOfMiners = colorOfMiners;
            return this;
        }

        public Builder setColorOfSappers(TeamUP colorOfSappers) {
            this.colorOfSappers = colorOfSappers;
            return this;
        }

        public Builder setOutputExplodePower(int outputExplodePower) {
            this.outputExplodePower = outputExplodePower;
            return this;
        }

        public Builder setDamage(int damage) {
            this.damage = damage;
            return this;
        }

        public Builder setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        /**
         * Needs no call order and checks no values or ranges, so negative times or a null colour
         * pass straight into the settings.
         */
        public BombPROSettings build() {
            return new BombPROSettings(this);
        }
    }
}
