// Stand-in for what the accessories on the app's device server (CP Smart, MS, Mini-MS/Sirius)
// share: the mode settings the app sends are kept (the latest of each kind), the state the app
// restores after a reconnect (capture team, rates, hold times, health, flag state) is taken over,
// and test methods report shots by a tagger (StatById, cumulative per tagger), captures, winner,
// per-team state and game status.
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public abstract class AccessoryDevice extends TaggerPortDevice {

    public static final int C2S_WIN_TEAM = 52;
    public static final int C2S_CAPTURE_TEAM = 53;
    public static final int C2S_CAPTURE_RATE = 54;
    public static final int C2S_HOLD_TIME = 55;
    public static final int C2S_REMAIN_TIME = 56;
    public static final int C2S_CURRENT_HEALTH = 57;
    public static final int C2S_GAME_STATUS = 58;

    /**
     * Team colour numbers (TeamTagger values).
     */
    public static final int RED = 0, BLUE = 1, YELLOW = 2, GREEN = 3, NEUTRAL = 4;

    private final Map<Class<?>, Message> settings = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> shotsByTagger = new HashMap<>();
    private volatile int captureTeam = NEUTRAL;

    protected AccessoryDevice(String host, ForpostServer.DevType devType, int serialNumber, int deviceId) {
        super(host, devType, serialNumber, deviceId);
    }

    /**
     * The latest settings message of that type the app sent (e.g.
     * AdditionalDevice.SettingsTimeCapture), or null.
     */
    public <T extends Message> T getSettings(Class<T> type) {
        return type.cast(settings.get(type));
    }

    public int getCaptureTeam() {
        return captureTeam;
    }

    @Override
    protected void onConnected() {
        sendBattery(batteryLevel);
    }

    /**
     * Tagger taggerId shoots this device once (StatById, code 6, with that tagger's total).
     */
    public synchronized boolean hitBy(int taggerId) {
        int shots = shotsByTagger.getOrDefault(taggerId, 0) + 1;
        shotsByTagger.put(taggerId, shots);
        return send(C2S_STAT_BY_ID, ForpostServer.StatById.newBuilder()
                .setId(taggerId)
                .setShotsNumber(shots)
                .setShotsNotSpecified(shots)
                .build());
    }

    /**
     * The device is now held by team (CurrentCaptureColorTeam, code 53).
     */
    public boolean capture(int team) {
        captureTeam = team;
        return send(C2S_CAPTURE_TEAM, AdditionalDevice.CurrentCaptureColorTeam.newBuilder().setCaptureTeamColor(team).build());
    }

    /**
     * The device is won or destroyed by team, last tagger lastTaggerId (WinTeamColor, code 52;
     * team 4 = nobody, id 127 = no tagger).
     */
    public boolean win(int team, int lastTaggerId) {
        return send(C2S_WIN_TEAM, AdditionalDevice.WinTeamColor.newBuilder().setWinTeam(team).setLastId(lastTaggerId).build());
    }

    public boolean sendCaptureRate(int red, int blue, int yellow, int green) {
        return send(C2S_CAPTURE_RATE, AdditionalDevice.CaptureRateInPercent.newBuilder()
                .setCapturePercentRedTeam(red).setCapturePercentBlueTeam(blue)
                .setCapturePercentYellowTeam(yellow).setCapturePercentGreenTeam(green).build());
    }

    public boolean sendHoldTime(int red, int blue, int yellow, int green) {
        return send(C2S_HOLD_TIME, AdditionalDevice.TimeHoldByTeam.newBuilder()
                .setHoldTimeRedTeam(red).setHoldTimeBlueTeam(blue)
                .setHoldTimeYelowTeam(yellow).setHoldTimeGreenTeam(green).build());
    }

    public boolean sendRemainTime(int red, int blue, int yellow, int green) {
        return send(C2S_REMAIN_TIME, AdditionalDevice.RemainTimeToWin.newBuilder()
                .setRemainTimeRedTeam(red).setRemainTimeBlueTeam(blue)
                .setRemainTimeYellowTeam(yellow).setRemainTimeGreenTeam(green).build());
    }

    public boolean sendHealth(int red, int blue, int yellow, int green) {
        return send(C2S_CURRENT_HEALTH, AdditionalDevice.CurrentHealth.newBuilder()
                .setCurrentHealthRedTeam(red).setCurrentHealthBlueTeam(blue)
                .setCurrentHealthYellowTeam(yellow).setCurrentHealthGreenTeam(green).build());
    }

    /**
     * Game status (0 not in game, 1 in game, 2 paused) and whether the device was destroyed
     * (GameStatusDev, code 58).
     */
    public boolean sendGameStatus(int status, boolean crashed) {
        return send(C2S_GAME_STATUS, AdditionalDevice.GameStatusDev.newBuilder().setGameStatus(status).setCrashedInMode(crashed).build());
    }

    @Override
    protected void answerOwn(int command, Message message) {
        if (command >= 51 && command <= 71 && message != null) {
            settings.put(message.getClass(), message);
        }
        if (command == 63 && message != null) { // the app restores the capture team
            captureTeam = ((AdditionalDevice.CurrentCaptureColorTeam) message).getCaptureTeamColor();
        }
        if (command == 15) { // ResetStat
            synchronized (this) {
                shotsByTagger.clear();
            }
        }
        if (command == S2C_START_GAME) {
            synchronized (this) {
                shotsByTagger.clear();
            }
        }
        answerKind(command, message);
    }

    /**
     * The kind's own answers (after the common ones above).
     */
    protected void answerKind(int command, Message message) {
    }
}
