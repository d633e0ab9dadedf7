/*
 * Lists the device modes, and each one pairs a numeric code from 1 to 8 with a string resource for
 * its label. fromInt turns a code back into a constant and getValue gives the code, so the two
 * round-trip for 1 through 8.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.util.LogManager;

public enum Mode implements Serializable {
    RESURRECTION(1, R.string.respawn)/*Воскрешение*/, RADIATION(2, R.string.radiation_mode)/*Радиация*/,
    MEDKIT(3, R.string.medkit)/*Аптечка*/, RANDOM(4, R.string.random)/*Случайно*/, BASE(5, R.string.base)/*База*/,
    AMMO(6, R.string.arsenal)/*Арсенал*/, BONUS(7, R.string.bonus_mode)/*Бонус*/, FLAG(8, R.string.flag)/*Флаг*/;
    static final long serialVersionUID = -7588234148512010399L;
    private int mValue;
    private int stringRes;

    Mode(int i, int resID) {
        mValue = i;
        stringRes = resID;
    }

    /**
     * Unknown codes such as 0, 9 or negatives fall to the default branch and return RESURRECTION,
     * the same as 1. For example, fromInt(6) is AMMO and fromInt(42) is RESURRECTION.
     */
    public static Mode fromInt(int i) {
        switch (i) {
            default:
                return RESURRECTION;
            case 1:
                return RESURRECTION;
            case 2:
                return RADIATION;
            case 3:
                return MEDKIT;
            case 4:
                return RANDOM;
            case 5:
                return BASE;
            case 6:
                return AMMO;
            case 7:
                return BONUS;
            case 8:
                return FLAG;
        }
    }

    /**
     * Returns the label looked up through the application context instead of the constant name, so
     * the text follows the app's language and needs that context. Use name() or getValue() where a
     * stable key is needed.
     */
    @Override
    public String toString() {
        String name = OperatorApplication.getAppContext().getString(stringRes);
        return name;
    }

    public int getValue() {
        return mValue;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mValue);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            mValue = (int) ois.readObject();
        } catch (Exception ex) {
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }
}
