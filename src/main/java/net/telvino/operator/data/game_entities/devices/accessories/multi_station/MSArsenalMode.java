/*
 * Lists the ways a multi-station can resupply ammunition, each tied to a number from 0 to 2 that
 * getValue returns and fromInt maps back.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.Serializable;

public enum MSArsenalMode implements Serializable {

    NONE(0),
    ADD_BULLETS(1),
    ADD_MAGAZINES(2);

    static final long serialVersionUID = -192321287312399L;

    private final int mValue;

    /**
     * Numbers outside 0 to 2 return null, so callers must handle a null mode.
     */
    public static MSArsenalMode fromInt(int number) {
        switch (number) {
            case 0:
                return NONE;
            case 1:
                return ADD_BULLETS;
            case 2:
                return ADD_MAGAZINES;
            default:
                return null;
        }
    }

    MSArsenalMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
