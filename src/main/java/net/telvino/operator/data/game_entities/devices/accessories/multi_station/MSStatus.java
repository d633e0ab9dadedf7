/*
 * Game state of a multi-station with one integer code per state (0 not in game, 1 in game, 2
 * paused), converted both ways through fromInt and getValue.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.Serializable;

public enum MSStatus implements Serializable {
    NOT_IN_GAME(0),
    IN_GAME(1),
    PAUSED(2);

    static final long serialVersionUID = -192323002312399L;
    int val;

    MSStatus(int val) {
        this.val = val;
    }

    /**
     * Any code other than 1 or 2, e.g. -1 or 5, maps to NOT_IN_GAME. Case 2 leaves the switch and
     * reaches the final return of PAUSED.
     */
    public static MSStatus fromInt(int value) {
        switch (value) {
            default:
                return MSStatus.NOT_IN_GAME;
            case 1:
                return MSStatus.IN_GAME;
            case 2:
        }
        return MSStatus.PAUSED;
    }

    public int getValue() {
        return this.val;
    }
}
