/*
 * Lists the states a bomb station reports, each tied to a number from 0 to 4 that getValue
 * returns.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import android.util.Log;

public enum MSBombStatus  {

    NONE(0),
    BOMB_EXPLODED(1),
    BOMB_DEMINE(2),
    BOMB_MINED(3),
    BOMB_TAKE_SHOT(4);

    static final long serialVersionUID = -19232398012399L;

    private final int mValue;

    /**
     * An unknown number is logged under the tag "mode_number" and null is returned, so callers
     * must check for null.
     */
    public static MSBombStatus fromInt(int number) {
        switch (number) {
            case 0:
                return NONE;
            case 1:
                return BOMB_EXPLODED;
            case 2:
                return BOMB_DEMINE;
            case 3:
                return BOMB_MINED;
            case 4:
                return BOMB_TAKE_SHOT;
            default:
                Log.d("mode_number", String.valueOf(number));
                return null;
        }
    }

    MSBombStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
