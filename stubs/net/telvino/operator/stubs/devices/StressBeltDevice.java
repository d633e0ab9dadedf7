// Stand-in for a stress belt (DevType STRESS_BELT), a slave device of a tagger kit: it has no
// connection of its own, the kit reports it (SlaveInfo, code 35; SlavesInfoResponce on request)
// and passes its messages both ways: the app's StressBeltSettings (code 46) reach the belt, the
// belt reports its settings (code 36) and a damage mode changed on the belt (code 37).
package net.telvino.operator.stubs.devices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;

public class StressBeltDevice {

    public static final int C2S_SETTINGS = 36;
    public static final int C2S_CHANGE_DAMAGE_MODE = 37;

    private final TaggerKitDevice kit;
    private final int serialNumber;
    private final List<StressBelt.StressBeltSettings> received = new CopyOnWriteArrayList<>();
    private volatile StressBelt.StressBeltSettings settings = StressBelt.StressBeltSettings.newBuilder()
            .setManualModeChange(true)
            .setMode(StressBelt.StressBeltDamageMode.VIBRO)
            .setVibroTimeMs(500)
            .build();

    /**
     * A belt worn with the kit; call attach() to put it on.
     */
    public StressBeltDevice(TaggerKitDevice kit, int serialNumber) {
        this.kit = kit;
        this.serialNumber = serialNumber;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public StressBelt.StressBeltSettings getSettings() {
        return settings;
    }

    /**
     * The settings the app sent to this belt, oldest first.
     */
    public List<StressBelt.StressBeltSettings> getReceived() {
        return new ArrayList<>(received);
    }

    /**
     * The belt joins the kit: the kit reports it and its settings (again after each reconnect).
     */
    public void attach() {
        if (!kit.belts.contains(this)) {
            kit.belts.add(this);
        }
        report();
    }

    /**
     * The belt leaves the kit (SlaveDisconnected, code 34).
     */
    public boolean detach() {
        kit.belts.remove(this);
        return kit.send(TaggerKitDevice.C2S_SLAVE_DISCONNECTED,
                ForpostServer.SlaveDisconnected.newBuilder().setDevId(serialNumber).build());
    }

    /**
     * The wearer switches the damage mode on the belt (code 37).
     */
    public boolean changeDamageMode(StressBelt.StressBeltDamageMode mode) {
        settings = settings.toBuilder().setMode(mode).build();
        return kit.send(C2S_CHANGE_DAMAGE_MODE, StressBelt.StressBeltCheangeDamageMode.newBuilder().setMode(mode).build());
    }

    ForpostServer.SlaveInfo slaveInfo() {
        return ForpostServer.SlaveInfo.newBuilder()
                .setId(serialNumber)
                .setDevType(ForpostServer.DevType.STRESS_BELT)
                .setFirmwareVer(TaggerPortDevice.version(1, 2))
                .setBiosVer(TaggerPortDevice.version(1, 0))
                .setBootVer(TaggerPortDevice.version(1, 0))
                .build();
    }

    void report() {
        kit.send(TaggerKitDevice.C2S_SLAVE_INFO, slaveInfo());
        kit.send(C2S_SETTINGS, settings);
    }

    /**
     * Settings from the app: kept, and acknowledged by reporting them back.
     */
    void take(StressBelt.StressBeltSettings newSettings) {
        received.add(newSettings);
        settings = newSettings;
        kit.send(C2S_SETTINGS, newSettings);
    }
}
