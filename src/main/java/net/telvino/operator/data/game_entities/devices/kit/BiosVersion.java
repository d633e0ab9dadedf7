/*
 * Holds a BIOS version as major and minor numbers plus four raw bytes, and formats it as text;
 * bytes 01 02 0A 0B 0C 0D give "1.2 0D0C0B0A".
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public class BiosVersion implements Serializable{

    private int major;
    private int minor;
    private byte [] version = new byte[4];

    /**
     * Version bytes stay zero here, giving a 00000000 suffix.
     */
    public BiosVersion (int major, int minor){
        this.major = major;
        this.minor = minor;
    }

    /**
     * Needs at least six bytes; the casts sign-extend, so a byte 0xFF yields major -1.
     */
    public BiosVersion(ByteString v) {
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
        // version bytes are printed in reverse order
        return String.format("%d.%d %02X%02X%02X%02X",major, minor, version[3], version[2], version[1], version[0]);
    }
}
