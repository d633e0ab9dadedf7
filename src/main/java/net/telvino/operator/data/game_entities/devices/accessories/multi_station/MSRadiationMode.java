/*
 * A three-state radiation switch for a multi-station, numbered 0 to 2, with getValue giving the
 * number.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.Serializable;

public enum  MSRadiationMode implements Serializable {
    UNDEFINED(0),
    ENABLED(1),
    DISABLED(2);

    static final long serialVersionUID = -398731434219L;

    int val;

    MSRadiationMode(int val) {
        this.val = val;
    }

    /**
     * Numbers other than 1 and 2, 0 included, map to UNDEFINED, never to null.
     */
    public static MSRadiationMode fromInt(int val) {
        switch (val) {
            case 1:
                return ENABLED;
            case 2:
                return DISABLED;
            default:
                return UNDEFINED;
        }
    }

    public int getValue() {
        return val;
    }
}
