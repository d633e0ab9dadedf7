// Stand-in for a CP Smart control point (DevType KTS) on the app's device server: keeps the
// capture mode settings the app sends (codes 54, 58..62), starts neutral with each game, and
// reports shots by taggers, captures, capture rates, hold times and the winner when a test says
// so (methods of AccessoryDevice).
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public class CpSmartDevice extends AccessoryDevice {

    public CpSmartDevice(String host, int serialNumber, int deviceId) {
        super(host, ForpostServer.DevType.KTS, serialNumber, deviceId);
    }

    @Override
    protected void answerKind(int command, Message message) {
        if (command == S2C_START_GAME) {
            capture(NEUTRAL);
        }
    }
}
