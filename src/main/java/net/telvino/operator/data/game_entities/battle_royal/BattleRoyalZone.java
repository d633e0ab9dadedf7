/*
 * Holds the settings of one battle royal zone: how long it lasts, the RSSI range counted as
 * inside, whether staying outside turns bleeding on, and after how many seconds; its fields are
 * serialized by hand.
 */
package net.telvino.operator.data.game_entities.battle_royal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public class BattleRoyalZone implements Serializable {
    /**
     * Defaults: the executor multiplies 5 by 60, giving a 300-tick zone with an inside range from
     * -20 to 0.
     */
    private int duration = 5;
    private int minRssi = -20;
    private int maxRssi = 0;
    private boolean bleeding = true;
    /**
     * delay in seconds
     */
    private int bleedingDelay = 10;

    //region Getters and setters
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMinRssi() {
        return minRssi;
    }

    public void setMinRssi(int minRssi) {
        this.minRssi = minRssi;
    }

    public int getMaxRssi() {
        return maxRssi;
    }

    public void setMaxRssi(int maxRssi) {
        this.maxRssi = maxRssi;

    }

    public boolean isBleeding() {
        return bleeding;
    }

    public void setBleeding(boolean bleeding) {
        this.bleeding = bleeding;

    }

    public int getBleedingDelay() {
        return bleedingDelay;
    }

    public void setBleedingDelay(int bleedingDelay) {
        this.bleedingDelay = bleedingDelay;

    }
    //endregion

    //region Serialization
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Each field is written as a boxed object in this fixed order, and readObject must read
        // them back in the same order.
        out.writeObject(duration);
        out.writeObject(minRssi);
        out.writeObject(maxRssi);
        out.writeObject(bleeding);
        out.writeObject(bleedingDelay);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A failure is logged and not rethrown; fields read before it keep their values and the
        // rest stay at Java defaults of 0 or false, because field initializers do not run during
        // deserialization.
        try {
            duration = (int) in.readObject();
            minRssi = (int) in.readObject();
            maxRssi = (int) in.readObject();
            bleeding = (boolean) in.readObject();
            bleedingDelay = (int) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
    //endregion

    static final long serialVersionUID = -7588234898512010305L;
}
