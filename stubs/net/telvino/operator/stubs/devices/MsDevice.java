// Stand-in for an MS multi-station (DevType MS) on the app's device server: keeps the mode
// settings the app sends (medkit/radiation, respawn, ammo, control point, base, bomb: codes 51..55,
// 71), reports its game status on start and stop (GameStatusDev), and when a test says so reports
// hits, captures, base health, destruction and bomb events (BombStatus, code 62).
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public class MsDevice extends AccessoryDevice {

    public static final int C2S_BOMB_STATUS = 62;
    /**
     * MSBombStatus values.
     */
    public static final int BOMB_EXPLODED = 1, BOMB_DEMINE = 2, BOMB_MINED = 3, BOMB_TAKE_SHOT = 4;

    public MsDevice(String host, int serialNumber, int deviceId) {
        super(host, ForpostServer.DevType.MS, serialNumber, deviceId);
    }

    /**
     * Bomb mode event (MSBombStatus value).
     */
    public boolean sendBombStatus(int status) {
        return send(C2S_BOMB_STATUS, AdditionalDevice.BombStatus.newBuilder().setBombStatus(status).build());
    }

    /**
     * The base is destroyed (status in game, crashed).
     */
    public boolean destroy() {
        return sendGameStatus(1, true);
    }

    @Override
    protected void answerKind(int command, Message message) {
        if (command == S2C_START_GAME) {
            sendGameStatus(1, false);
        } else if (command == S2C_STOP_GAME) {
            sendGameStatus(0, false);
        }
    }
}
