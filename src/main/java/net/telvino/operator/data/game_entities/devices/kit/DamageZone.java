/*
 * Zones a hit can land on, each with a numeric value equal to its ordinal.
 */
package net.telvino.operator.data.game_entities.devices.kit;

public enum DamageZone {
    NOT_SPECIFIED(0),
    BODY_FRONT(1),
    BODY_BACK(2),
    LEFT_ARM(3),
    RIGHT_ARM(4),
    HEAD(5),
    TAGGER(6),
    TAGGER_DAMAGE_TIME(7);

    private int val;

    DamageZone(int value) {
        this.val = value;
    }

    public int getVal() {
        return val;
    }

    /**
     * Indexes values() by ordinal: 5 gives HEAD, while -1 or 8 give NOT_SPECIFIED.
     */
    public static DamageZone fromInt(int zone) {
        if(zone < 0)
            return NOT_SPECIFIED;

        if (zone < values().length)
            return values()[zone];
        else return NOT_SPECIFIED;
    }
}
