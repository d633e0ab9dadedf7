/*
 * Lists the game modes of a smart control point, each paired with a number from 1 to 5; fromNumber
 * turns a received number back into a constant and getNumber gives the number to send.
 */
package net.telvino.operator.data.game_entities.devices.accessories.cp_smart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public enum CpSmartMode implements Serializable {

    CAPTURE_BY_TIME(1),
    CAPTURE_BY_SHOT (2),
    TUG_OF_WAR (3),
    TRIPLE_CAPTURE (4),
    CAPTURE_THE_FLAG (5);

    static final long serialVersionUID = -234148512010399L;

    CpSmartMode(int number) {
        this.number = number;
    }

    int number;

    /**
     * Any number outside 1 to 5, including 0 and negatives, falls back to CAPTURE_BY_TIME rather
     * than null, so callers always get a mode; for example fromNumber(9) returns CAPTURE_BY_TIME.
     */
    public static CpSmartMode fromNumber(int number) {
        switch (number) {
            case 1:
                return CAPTURE_BY_TIME;
            case 2:
                return CAPTURE_BY_SHOT;
            case 3:
                return TUG_OF_WAR;
            case 4:
                return TRIPLE_CAPTURE;
            case 5:
                return CAPTURE_THE_FLAG;
            default:
                return CAPTURE_BY_TIME;
        }
    }

    public int getNumber() {
        return number;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(number);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            number = (int) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
