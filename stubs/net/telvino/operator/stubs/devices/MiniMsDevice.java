// Stand-in for a Mini-MS / Sirius station (DevType miniMS) on the app's device server: keeps the
// mode settings the app sends (codes 51..57, capture-the-flag 68), counts the flags the app has
// put back (GenerateFlag, code 69), reports its game status on start and stop, and when a test
// says so reports hits, flags taken and delivered (codes 59, 60) and its flag state (code 61).
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public class MiniMsDevice extends AccessoryDevice {

    public static final int C2S_FLAG_TAKEN = 59;
    public static final int C2S_FLAG_RECEIVED = 60;
    public static final int C2S_FLAG_STAT = 61;

    private volatile int flags = 1;

    public MiniMsDevice(String host, int serialNumber, int deviceId) {
        super(host, ForpostServer.DevType.miniMS, serialNumber, deviceId);
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Tagger taggerId takes flag flagId from this base.
     */
    public boolean flagTaken(int taggerId, int flagId) {
        flags = Math.max(0, flags - 1);
        boolean sent = send(C2S_FLAG_TAKEN, AdditionalDevice.FlagTaken.newBuilder().setIDTag(taggerId).setIDFlag(flagId).build());
        return sendFlagStat() && sent;
    }

    /**
     * Tagger taggerId delivers flag flagId to this base.
     */
    public boolean flagReceived(int taggerId, int flagId) {
        return send(C2S_FLAG_RECEIVED, AdditionalDevice.FlagReceived.newBuilder().setIDTag(taggerId).setIDFlag(flagId).build());
    }

    public boolean sendFlagStat() {
        return send(C2S_FLAG_STAT, AdditionalDevice.FlagStat.newBuilder()
                .setCurrentFlagNumber(flags).setFlagAvailable(flags > 0).build());
    }

    @Override
    protected void answerKind(int command, Message message) {
        if (command == S2C_START_GAME) {
            sendGameStatus(1, false);
        } else if (command == S2C_STOP_GAME) {
            sendGameStatus(0, false);
        } else if (command == 68 && message != null) { // SettingsCTFMode
            flags = ((AdditionalDevice.SettingsCTFMode) message).getFlagsCount();
        } else if (command == 69) { // GenerateFlag
            flags++;
            sendFlagStat();
        } else if (command == 70 && message != null) { // FlagStat restored by the app
            flags = ((AdditionalDevice.FlagStat) message).getCurrentFlagNumber();
        }
    }
}
