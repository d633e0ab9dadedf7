/*
 * A three-state switch for whether a multi-station gives commands by colour, numbered 0 to 2.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.Serializable;

public enum  MSGiveCommandsOnColorMode implements Serializable {
    UNDEFINED(0),
    ENABLED(1),
    DISABLED(2);

    static final long serialVersionUID = -239873123219L;

    int val;

    MSGiveCommandsOnColorMode(int val) {
        this.val = val;
    }

    /**
     * Any number other than 1 or 2, 0 included, maps to UNDEFINED, never to null.
     */
    public static MSGiveCommandsOnColorMode fromInt(int val) {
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
