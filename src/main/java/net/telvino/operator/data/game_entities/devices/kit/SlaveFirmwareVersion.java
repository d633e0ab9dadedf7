package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

/**
 * A slave device of a kit (headband, vest, stress belt) as the kit reports it: its id, kind,
 * versions and battery level. Two records are equal when their ids are, so a kit's list keeps
 * one record per slave.
 */
public class SlaveFirmwareVersion implements Serializable {

    /**
     * Kinds of slave device, derived from the reported device type.
     */
    public enum SlaveType {
        HEADBAND(R.drawable.ic_slave_headband),
        VEST(R.drawable.ic_slave_vest),
        STRESS_BELT(R.drawable.ic_slave_stress_belt),
        UNKNOWN(R.drawable.ic_slave_unknown);

        private final int drawable;

        SlaveType(int drawable) {
            this.drawable = drawable;
        }

        /**
         * The icon the kit's slave list shows for this kind.
         */
        public int getDrawable() {
            return drawable;
        }

        /**
         * Both vest types map to VEST. Null and any unlisted type give UNKNOWN, so a new device
         * type shows the unknown icon until it is added here.
         */
        public static SlaveType fromDevType(ForpostServer.DevType devType) {
            if (devType == null) {
                return UNKNOWN;
            }
            switch (devType) {
                case OUTDOOR_HEADBAND_5_0:
                    return HEADBAND;
                case OUTDOOR_VEST:
                case INDOOR_VEST_3_0:
                    return VEST;
                case STRESS_BELT:
                    return STRESS_BELT;
                default:
                    return UNKNOWN;
            }
        }
    }

    private final int id;
    private final SlaveType type;
    private final FirmwareVersion firmwareVersion;
    private final BiosVersion biosVersion;
    private final BootVersion bootVersion;
    /**
     * Battery level in percent; 0 until the kit reports it.
     */
    private int batteryLevel;

    /**
     * Versions shorter than six bytes (not reported) read as 0.0.
     */
    public SlaveFirmwareVersion(ForpostServer.SlaveInfo info) {
        // info is read without a null check, so callers must pass a reported SlaveInfo.
        id = info.getId();
        type = SlaveType.fromDevType(info.getDevType());
        firmwareVersion = info.getFirmwareVer().size() >= 6
                ? new FirmwareVersion(info.getFirmwareVer()) : new FirmwareVersion(0, 0);
        biosVersion = info.getBiosVer().size() >= 6
                ? new BiosVersion(info.getBiosVer()) : new BiosVersion(0, 0);
        bootVersion = info.getBootVer().size() >= 6
                ? new BootVersion(info.getBootVer()) : new BootVersion(0, 0);
    }

    public int getId() {
        return id;
    }

    public SlaveType getType() {
        return type;
    }

    public FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }

    public BiosVersion getBiosVersion() {
        return biosVersion;
    }

    public BootVersion getBootVersion() {
        return bootVersion;
    }

    /**
     * The battery level is the only mutable field, so only its accessors lock; the rest are final
     * and set once.
     */
    public synchronized int getBatteryLevel() {
        return batteryLevel;
    }

    public synchronized void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Type, versions and battery are ignored, so a newer report for the same id equals the
        // record already in the list.
        return id == ((SlaveFirmwareVersion) o).id;
    }

    @Override
    public int hashCode() {
        // Matches equals: the id alone decides.
        return id;
    }

    /**
     * The firmware version as the kit lists show it, e.g. "19.3 00000000".
     */
    @Override
    public String toString() {
        // The BIOS and boot versions are left out of this text.
        return firmwareVersion.toString();
    }
}
