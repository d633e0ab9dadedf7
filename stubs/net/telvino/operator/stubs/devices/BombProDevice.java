// Stand-in for a Bomb PRO (DevType BOMB_PRO) on the app's device server: answers the app's game
// status request (DevGameStatResponse), takes its settings (bobmProSettings, code 156) and reports
// them back with its serial number and game mode, keeps the players table (code 158) and a break
// of the current action (code 157), and when a test says so reports being put on a platform,
// taken off, an action by a player (activation, defusal ...), the explosion and a cheat (151..155).
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public class BombProDevice extends TaggerPortDevice {

    public static final int C2S_ACTIONS = 151;
    public static final int C2S_EXPLODED = 152;
    public static final int C2S_INSTALLED = 153;
    public static final int C2S_DEINSTALLED = 154;
    public static final int C2S_CHEAT = 155;
    public static final int SETTINGS = 156;

    private volatile BombPro.bobmProSettings settings;
    private volatile List<Integer> players = new ArrayList<>();
    private volatile int platform = -1;

    public BombProDevice(String host, int serialNumber, int deviceId) {
        super(host, ForpostServer.DevType.BOMB_PRO, serialNumber, deviceId);
        settings = BombPro.bobmProSettings.newBuilder()
                .setDeviceUniquId(serialNumber)
                .setActivationTime(3)
                .setDeactivationTime(10)
                .setTimeToExplode(60)
                .setGameModeValue(1) // the laser-tag mode
                .build();
    }

    public BombPro.bobmProSettings getSettings() {
        return settings;
    }

    /**
     * Player ids of the last players table the app sent.
     */
    public List<Integer> getPlayers() {
        return new ArrayList<>(players);
    }

    public int getPlatform() {
        return platform;
    }

    @Override
    protected void onConnected() {
        sendBattery(batteryLevel);
    }

    public boolean install(int platformNumber) {
        platform = platformNumber;
        return send(C2S_INSTALLED, BombPro.bombProHasBeenInstalled.newBuilder()
                .setDeviceUniquId(serialNumber).setPlatformNomber(platformNumber).build());
    }

    public boolean deinstall() {
        platform = -1;
        return send(C2S_DEINSTALLED, BombPro.bombProHasBeenDeinstalled.newBuilder().setDeviceUniquId(serialNumber).build());
    }

    /**
     * Player playerId does action (ACTIVATION, ACTIVATED, DEACTIVATION, DEACTIVATED, ...).
     */
    public boolean action(BombPro.ActionsTypeEnum action, int playerId) {
        return send(C2S_ACTIONS, BombPro.bobmProActions.newBuilder()
                .setDeviceUniquId(serialNumber).setActionsType(action).setPlayerId(playerId).build());
    }

    public boolean explode() {
        platform = -1;
        return send(C2S_EXPLODED, BombPro.bombProHasBeenExploded.newBuilder().setDeviceUniquId(serialNumber).build());
    }

    public boolean cheat() {
        inGame = false;
        return send(C2S_CHEAT, BombPro.bombProCheatHasBeenDetected.newBuilder().setDeviceUniquId(serialNumber).build());
    }

    @Override
    protected void answerOwn(int command, Message message) {
        if (command == SETTINGS && message != null) {
            BombPro.bobmProSettings.Builder b = ((BombPro.bobmProSettings) message).toBuilder().setDeviceUniquId(serialNumber);
            if (b.getGameModeValue() == 0) {
                b.setGameModeValue(1); // the laser-tag mode
            }
            settings = b.build();
            send(SETTINGS, settings);
        } else if (command == 158 && message != null) {
            players = new ArrayList<>(((BombPro.bombPlayersTable) message).getBombPlayersList());
        }
    }
}
