package net.telvino.operator.data.game_entities.devices.kit;

/**
 * Game role of a player, given by a preset. The ordinal goes on the wire (roleOfPlayer), so
 * reordering the constants changes what the kits get.
 */
public enum Role {
    /**
     * Ordinal 0, so it is also the role any out-of-range wire value falls back to.
     */
    DEFAULT,
    DOCTOR,
    VAMPIRE,
    ZOMBIE,
    HOSTAGE,
    SNIPER,
    STORMTROOPER,
    CUSTOM;

    /**
     * Role for a wire value; anything out of range reads as DEFAULT.
     */
    public static Role getByInt(int value) {
        if (value < 0 || value >= values().length) {
            return DEFAULT;
        }
        // The index is range-checked above, so this cannot throw.
        return values()[value];
    }
}
