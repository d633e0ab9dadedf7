/*
 * Lists the states NOT_IN_GAME, IN_GAME and PAUSED with integer codes 0, 1 and 2, and fromInt and
 * getValue convert between a code and its constant.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public enum Status implements Serializable {
    NOT_IN_GAME(0),
    IN_GAME(1),
    PAUSED(2);

    static final long serialVersionUID = -123234148512010399L;
    int val;

    Status(int i) {
        val = i;
    }

    /**
     * Codes outside 0 to 2 fall to the default branch and give NOT_IN_GAME, so fromInt(2) is
     * PAUSED but fromInt(3) or fromInt(-1) is NOT_IN_GAME.
     */
    public static Status fromInt(int i) {
        switch (i) {
            default:
                return NOT_IN_GAME;
            case 0:
                return NOT_IN_GAME;
            case 1:
                return IN_GAME;
            case 2:
                return PAUSED;
        }
    }

    public int getValue() {
        return val;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(val);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            val = (int) ois.readObject();
        } catch (Exception ex) {
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }
}
