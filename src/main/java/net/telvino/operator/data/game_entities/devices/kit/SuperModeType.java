package net.telvino.operator.data.game_entities.devices.kit;

import net.telvino.operator.proto_communication.proto_messages.Tagger;

/**
 * Kinds of super mode a kit can have, with the timings each kind starts with. The super mode
 * spinners index values() by position, so the order here is the order shown. Times are in
 * milliseconds.
 */
public enum SuperModeType {
    /**
     * Super mode without a species: the plain one the kit switches on.
     */
    ENABLE_SUPER_MODE(Tagger.SpModSpecies.SP_MOD_NONE, 10000, 60000, 1000, 10),
    /**
     * Berserk: more damage while active.
     */
    ULT_DAMAGE(Tagger.SpModSpecies.SP_MOD_BERSERK, 10000, 60000, 1000, 10),
    /**
     * Invisible.
     */
    NINJA(Tagger.SpModSpecies.SP_MOD_INVISIBLE, 15000, 90000, 1500, 15),
    /**
     * Immortal.
     */
    IMMORTAL(Tagger.SpModSpecies.SP_MOD_IMMORTAL, 5000, 120000, 2000, 20);

    private final Tagger.SpModSpecies species;
    /**
     * These are starting values only: SuperMode copies them in setDefault, and edits made there
     * never change them.
     */
    private final int activityTime;
    private final int cooldown;
    private final int timeToActivate;
    private final int activationCost;

    /**
     * Arguments come in the order activity time, cooldown, time to activate, cost. For NINJA that
     * is 15 s active, 90 s cooldown, 1.5 s to activate and a cost of 15.
     */
    SuperModeType(Tagger.SpModSpecies species, int activityTime, int cooldown, int timeToActivate,
                  int activationCost) {
        this.species = species;
        this.activityTime = activityTime;
        this.cooldown = cooldown;
        this.timeToActivate = timeToActivate;
        this.activationCost = activationCost;
    }

    public Tagger.SpModSpecies toSpModSpecies() {
        return species;
    }

    public int getActivityTime() {
        return activityTime;
    }

    public int getCooldown() {
        return cooldown;
    }

    public int getTimeToActivate() {
        return timeToActivate;
    }

    public int getActivationCost() {
        return activationCost;
    }
}
