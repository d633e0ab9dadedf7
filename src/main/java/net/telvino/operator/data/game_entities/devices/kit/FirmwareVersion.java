/*
 * Holds a firmware version as major and minor numbers plus four raw bytes, formats it as text and
 * answers fixed major/minor predicates.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.protobuf.ByteString;

import java.io.Serializable;
import java.util.Locale;

public class FirmwareVersion implements Serializable {

    private int major;

    private int minor;

    private byte [] version = new byte[4];

    /**
     * Byte.decode("0") yields 0, so the version bytes are zero, as in a fresh array.
     */
    public FirmwareVersion (int major, int minor){
        this.major = major;
        this.minor = minor;
        version[0] = Byte.decode("0");
        version[1] = Byte.decode("0");
        version[2] = Byte.decode("0");
        version[3] = Byte.decode("0");
    }

    public FirmwareVersion(ByteString v) {
        major = (int) v.byteAt(0);
        minor = (int) v.byteAt(1);
        for (int i = 0; i < 4; i++) {
            version[i] = v.byteAt(i + 2);
        }
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    /**
     * Compares major and minor separately: 19.2 and 20.3 pass, 19.1 does not.
     */
    public boolean isNewVersion() {
        return major >= 19 && minor >= 2;
    }

    public boolean isOldVersion() {
        return major <= 19 && minor <= 1;
    }

    public boolean is19_1() {
        return major == 19 && minor == 1;
    }

    public boolean is19_2() {
        return major == 19 && minor >= 2;
    }

    public boolean is19_3() {
        return major == 19 && minor >= 2;
    }

    /**
     * Any non-negative minor passes, so 3.0 and 3.7 both match.
     */
    public boolean isArena3_0() {
        return major == 3 && minor >= 0;
    }

    /**
     * Needs major 25 and minor at least 1: 25.0 fails, 25.1 passes.
     */
    public boolean isArena3_0_for_2_5() {
        return major == 25 && minor > 0;
    }

    @Override
    public String toString() {
        // Digits of %d follow the default locale; the version bytes print in stored order.
        return String.format(Locale.getDefault(),"%d.%d %02X%02X%02X%02X",major, minor, version[0], version[1], version[2], version[3]);
    }
}
