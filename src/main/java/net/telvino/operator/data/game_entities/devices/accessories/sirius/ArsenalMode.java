/*
 * Two ammo refill choices, bullets or magazines. Each pairs a numeric code, used by fromInt and
 * getValue, with a string resource that toString shows as its label.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.util.LogManager;

public enum ArsenalMode implements Serializable {
    ADD_BULLETS(1, R.string.add_bullets),
    ADD_MAGAZINES(2, R.string.add_magazines);

    static final long serialVersionUID = -14534148512010399L;
    private final int stringRes;
    private int mValue;

    ArsenalMode(int value, int res) {
        this.mValue = value;
        this.stringRes = res;
    }

    /**
     * Only code 1 gives ADD_BULLETS. Every other value, including 2, 0 or -5, gives ADD_MAGAZINES,
     * so an unknown code never yields null.
     */
    public static ArsenalMode fromInt(int value) {
        return ((value == ArsenalMode.ADD_BULLETS.mValue) ? ArsenalMode.ADD_BULLETS : ArsenalMode.ADD_MAGAZINES);
    }

    /**
     * Returns the localized label looked up through the application context, so that context must
     * be available when this is called. Code that needs the stable constant name should use name()
     * rather than toString.
     */
    @Override
    public String toString() {
        return OperatorApplication.getAppContext().getString(stringRes);
    }

    public int getValue() {
        return mValue;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(mValue);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            mValue = (int) in.readObject();
        } catch (Exception e) {
            LogManager.e( "readObject", e.getLocalizedMessage(), e );
        }
    }
}
