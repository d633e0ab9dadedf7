/*
 * Lists the roles a multi-station can play, from control point and bomb to supply, revival,
 * radiation and base, each tied to a number from 0 to 7 that getValue returns and fromInt maps
 * back.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import android.util.Log;

import java.io.Serializable;

public enum MSMode implements Serializable {
    NONE(0),
    CONTROL_POINT(1),
    BOMB(2),
    MEDKIT(3),
    AMMO(4),
    RESURRECTION(5),
    RADIATION(6),
    BASE(7);

    static final long serialVersionUID = -1923239212399L;

    private final int mValue;

    /**
     * An unknown number is logged under "mode_number" and gives null, so a switch on the result
     * needs a null check first.
     */
    public static MSMode fromInt(int number) {
        switch (number) {
            case 0:
                return NONE;
            case 1:
                return CONTROL_POINT;
            case 2:
                return BOMB;
            case 3:
                return MEDKIT;
            case 4:
                return AMMO;
            case 5:
                return RESURRECTION;
            case 6:
                return RADIATION;
            case 7:
                return BASE;
            default:
                Log.d("mode_number", String.valueOf(number));
                return null;
        }
    }

    MSMode(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
