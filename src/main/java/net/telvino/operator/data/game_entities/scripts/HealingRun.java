/*
 * Holds a game script's healing-run option: an on/off flag and a per-step HP amount. Custom Java
 * serialization writes both as boxed objects.
 */
package net.telvino.operator.data.game_entities.scripts;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public class HealingRun implements Serializable {

    static final long serialVersionUID = -123041400010306L;

    private boolean enable;
    /**
     * Applies to new instances only; deserialization does not run this initializer.
     */
    private int hpPerStep = 5;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHpPerStep() {
        return hpPerStep;
    }

    public void setHpPerStep(int hpPerStep) {
        this.hpPerStep = hpPerStep;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(enable);
        out.writeObject(hpPerStep);
    }

    /**
     * Reads in the order written. Any failure, IOException included, is logged and swallowed,
     * leaving unread fields at false and 0.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            try {
                this.enable = (boolean) in.readObject();
                this.hpPerStep = (int) in.readObject();
            } catch (Exception e) {
                LogManager.e("readObject", e.getLocalizedMessage(), e);
            }
    }
}
