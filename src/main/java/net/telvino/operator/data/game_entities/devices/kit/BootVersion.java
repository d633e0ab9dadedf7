/*
 * Holds a boot version with the same six-byte layout and major.minor text as the BIOS version, but
 * the four trailing bytes print in stored order.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public class BootVersion implements Serializable {

    private int major;
    private int minor;
    private byte [] version = new byte[4];

    public BootVersion (int major, int minor){
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads major from byte 0 and minor from byte 1 (both sign-extended) and the version from
     * bytes 2 to 5, so shorter input fails.
     */
    public BootVersion(ByteString v) {
        major = (int) v.byteAt(0);
        minor = (int) v.byteAt(1);
        for (int i = 0; i < 4; i++) {
            version[i] = v.byteAt(i + 2);
        }
    }

    private int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    private int getMinor() {
        return minor;
    }

    private void setMinor(int minor) {
        this.minor = minor;
    }

    @Override
    public String toString() {
        // Bytes 01 02 0A 0B 0C 0D print as "1.2 0A0B0C0D".
        return String.format("%d.%d %02X%02X%02X%02X",major, minor, version[0], version[1], version[2], version[3]);
    }
}
