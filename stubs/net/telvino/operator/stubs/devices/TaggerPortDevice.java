// Stand-in for the network side of any device on the app's tagger/accessory server (TCP 4000):
// tagger kits, CP Smart, MS, Mini-MS/Sirius and Bomb PRO. Adds to DeviceStandIn what all of them
// share: the hello (ForpostServer.HelloFromDev, code 1), parsing of every app -> device command of
// TaggerServerApi's send methods, and the common answers (ping, battery, game status, start/stop,
// set game id, change id, version, runtime errors), the file system of a firmware upload (WriteFile
// chunks stored per file, FileInfo, the real MD5 of what was stored), firmware tasks and reboot.
package net.telvino.operator.stubs.devices;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.Base;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.EspSrv;
import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.proto_communication.proto_messages.Firmware;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.RuntimeDbg;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;

/**
 * Subclasses supply answerOwn. The final answer method fully handles pings, battery, game status,
 * version, runtime errors, file-system chunks, firmware tasks and reboot, then returns. Change-id,
 * set-game-id, start and stop first update the shared volatile state and then still reach
 * answerOwn, as does any code not listed. Upload state (the stored files, their page order and the
 * file being written) is guarded by the object's monitor, so writeChunk, md5OfPage and the
 * FileInfo reply see one consistent set. A FileInfo for an unknown name answers page 0 (indexOf -1
 * plus 1). parse gives null for any code it does not list.
 */
public abstract class TaggerPortDevice extends DeviceStandIn {

    // device -> app codes (TaggerServerApi.parseMessage)
    public static final int C2S_HELLO = 1;
    public static final int C2S_STAT_FROM_KIT = 2;
    public static final int C2S_SETTINGS_ARENA = 3;
    public static final int C2S_CHANGE_ID = 5;
    public static final int C2S_STAT_BY_ID = 6;
    public static final int C2S_PING = 7;
    public static final int C2S_DEV_GAME_STAT = 9;
    public static final int C2S_BATTERY = 22;
    public static final int C2S_RUNTIME_SNAPSHOT = 1207;
    public static final int C2S_VERSION_REPLY = 1101;

    // app -> device codes (TaggerServerApi.ForpostConnection.sendXxx)
    public static final int S2C_START_GAME = 3;
    public static final int S2C_STOP_GAME = 4;
    public static final int S2C_CHANGE_ID = 12;
    public static final int S2C_PING = 17;
    public static final int S2C_GET_BATTERY = 23;
    public static final int S2C_DEV_GAME_STAT_REQUEST = 33;
    public static final int S2C_TURN_OFF = 36;
    public static final int S2C_SET_GAME_ID = 38;
    public static final int S2C_VERSION_REQUEST = 1102;
    public static final int S2C_RUNTIME_GET_ERRORS = 1205;
    public static final int S2C_RUNTIME_CLEAR_ERRORS = 1206;
    // file system and firmware (a reply comes under the code of its request, FirmwareTask 1103 -> 1104)
    public static final int FS_FILE_INFO = 304;
    public static final int FS_WRITE_FILE = 307;
    public static final int FS_CALC_MD5 = 308;
    public static final int S2C_REBOOT = 1101;
    public static final int S2C_FIRMWARE_TASK = 1103;
    public static final int C2S_FIRMWARE_TASK_REPLY = 1104;

    /**
     * Firmware, BIOS and boot versions as the app reads them: major, minor, four build bytes.
     */
    protected static ByteString version(int major, int minor) {
        return ByteString.copyFrom(new byte[]{(byte) major, (byte) minor, 0, 0, 0, 1});
    }

    protected final ForpostServer.DevType devType;
    protected final int serialNumber;
    protected volatile int deviceId;
    protected volatile int batteryLevel = 90;
    protected volatile boolean inGame;
    protected volatile int gameId;
    protected volatile ByteString firmwareVersion = version(19, 3);
    private volatile RuntimeDbg.RuntimeSystemSnapshot pendingCrash;
    private final long bootTime = System.currentTimeMillis();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> filePages = new ArrayList<>();
    private String writingFile;
    private volatile int reboots;

    protected TaggerPortDevice(String host, ForpostServer.DevType devType, int serialNumber, int deviceId) {
        super(host, DEVICE_PORT, devType.name() + " #" + deviceId);
        this.devType = devType;
        this.serialNumber = serialNumber;
        this.deviceId = deviceId;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public boolean isInGame() {
        return inGame;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * Firmware version given in the next hello (default 19.3).
     */
    public void setFirmwareVersion(int major, int minor) {
        firmwareVersion = version(major, minor);
    }

    /**
     * Milliseconds since this device "booted" (the kitTick of the hello).
     */
    protected int uptime() {
        return (int) (System.currentTimeMillis() - bootTime);
    }

    @Override
    protected void sendHello(boolean wasConnectedEarlier) {
        send(C2S_HELLO, ForpostServer.HelloFromDev.newBuilder()
                .setDevtype(devType)
                .setSerialNumber(serialNumber)
                .setDeviceId(deviceId)
                .setFirmwareVer(firmwareVersion)
                .setBiosVer(version(1, 0))
                .setBootVer(version(1, 0))
                .setWasEarlyConnected(wasConnectedEarlier)
                .setKitTick(uptime())
                .build());
    }

    /**
     * Sends the battery level (ResponseBatteryLevel, code 22), as the device does when asked.
     */
    public boolean sendBattery(int level) {
        batteryLevel = level;
        return send(C2S_BATTERY, ForpostServer.ResponseBatteryLevel.newBuilder()
                .setBatteryLevel(level)
                .addMassBatLevl(ForpostServer.KitBatteryLevel.newBuilder().setId(serialNumber).setBatteryLevel(level))
                .build());
    }

    /**
     * Sends a ping (code 7, no body).
     */
    public boolean sendPing() {
        return send(C2S_PING, null);
    }

    /**
     * Keeps a firmware crash record: the app asks for it after the hello (code 1205) and gets it
     * as a RuntimeSystemSnapshot (code 1207); it is dropped when the app clears it (code 1206).
     */
    public void setPendingCrash(RuntimeDbg.RuntimeSystemSnapshot snapshot) {
        pendingCrash = snapshot;
    }

    public RuntimeDbg.RuntimeSystemSnapshot getPendingCrash() {
        return pendingCrash;
    }

    /**
     * Reports a change of id made on the device (ChangeId, code 5).
     */
    public boolean changeIdOnDevice(int newId) {
        deviceId = newId;
        return send(C2S_CHANGE_ID, ForpostServer.ChangeId.newBuilder().setNextId(newId).build());
    }

    /**
     * A file as written by WriteFile chunks (a copy), or null.
     */
    public synchronized byte[] getFile(String name) {
        byte[] data = files.get(name);
        return data != null ? data.clone() : null;
    }

    /**
     * How many times the app rebooted this device (code 1101).
     */
    public int getRebootCount() {
        return reboots;
    }

    /**
     * Keeps one WriteFile chunk: flags 2 (with name and size) starts a file, later chunks go on
     * at their offset. A chunk out of the file's bounds gets status -1.
     */
    private synchronized int writeChunk(Filesystem.WriteFile chunk) {
        if ((chunk.getFlags() & 2) != 0) {
            writingFile = chunk.getFilename();
            files.put(writingFile, new byte[chunk.getFileSize()]);
            if (!filePages.contains(writingFile)) {
                filePages.add(writingFile);
            }
        }
        byte[] file = writingFile != null ? files.get(writingFile) : null;
        byte[] data = chunk.getData().toByteArray();
        if (file == null || chunk.getOffset() + data.length > file.length) {
            return -1;
        }
        System.arraycopy(data, 0, file, chunk.getOffset(), data.length);
        return 0;
    }

    /**
     * The MD5 of the file starting at flash page pageIx (pages are numbered from 1 per file).
     */
    private synchronized byte[] md5OfPage(int pageIx) {
        if (pageIx < 1 || pageIx > filePages.size()) {
            return new byte[0];
        }
        try {
            return MessageDigest.getInstance("MD5").digest(files.get(filePages.get(pageIx - 1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A reboot: the connection drops and the device comes back with a new hello.
     */
    private void reboot() {
        reboots++;
        disconnect();
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(200);
                connect();
            } catch (IOException | InterruptedException ignored) {
            }
        }, "reboot " + getName());
        t.setDaemon(true);
        t.start();
    }

    /**
     * Answers the commands all these devices share, then hands the command to answerOwn.
     */
    @Override
    protected final void answer(int command, Message message) {
        switch (command) {
            case S2C_PING:
                sendPing();
                return;
            case S2C_GET_BATTERY:
                sendBattery(batteryLevel);
                return;
            case S2C_DEV_GAME_STAT_REQUEST:
                send(C2S_DEV_GAME_STAT, Base.DevGameStatResponse.newBuilder()
                        .setGameStatus(inGame ? Base.gameStatus_t.IN_GAME : Base.gameStatus_t.NO_GAME).build());
                return;
            case S2C_VERSION_REQUEST:
                send(C2S_VERSION_REPLY, Firmware.VersionReply.getDefaultInstance());
                return;
            case S2C_RUNTIME_GET_ERRORS:
                RuntimeDbg.RuntimeSystemSnapshot crash = pendingCrash;
                if (crash != null) {
                    send(C2S_RUNTIME_SNAPSHOT, crash);
                }
                return;
            case S2C_RUNTIME_CLEAR_ERRORS:
                pendingCrash = null;
                return;
            case S2C_CHANGE_ID:
                if (message instanceof ForpostServer.ChangeId) {
                    deviceId = ((ForpostServer.ChangeId) message).getNextId();
                }
                break;
            case S2C_SET_GAME_ID:
                if (message instanceof ForpostServer.SetGameId) {
                    gameId = ((ForpostServer.SetGameId) message).getGameId();
                }
                break;
            case S2C_START_GAME:
                inGame = true;
                if (message instanceof ForpostServer.StartGame && ((ForpostServer.StartGame) message).getGameId() != 0) {
                    gameId = ((ForpostServer.StartGame) message).getGameId();
                }
                break;
            case S2C_STOP_GAME:
                inGame = false;
                break;
            case FS_WRITE_FILE:
                send(FS_WRITE_FILE, Filesystem.WriteFileReply.newBuilder()
                        .setStatus(message instanceof Filesystem.WriteFile ? writeChunk((Filesystem.WriteFile) message) : -1).build());
                return;
            case FS_FILE_INFO:
                synchronized (this) {
                    String name = message instanceof Filesystem.FileInfo ? ((Filesystem.FileInfo) message).getFilename() : "";
                    send(FS_FILE_INFO, Filesystem.FileInfoReply.newBuilder().setPageIx(filePages.indexOf(name) + 1).build());
                }
                return;
            case FS_CALC_MD5:
                int page = message instanceof Filesystem.CalcMD5 ? ((Filesystem.CalcMD5) message).getPageIx() : 0;
                send(FS_CALC_MD5, Filesystem.CalcMD5Reply.newBuilder().setChecksum(ByteString.copyFrom(md5OfPage(page))).build());
                return;
            case S2C_FIRMWARE_TASK:
                send(C2S_FIRMWARE_TASK_REPLY, Firmware.FirmwareTaskReply.getDefaultInstance());
                return;
            case S2C_REBOOT:
                reboot();
                return;
            case S2C_TURN_OFF:
                answerOwn(command, message);
                disconnect();
                return;
            default:
                break;
        }
        answerOwn(command, message);
    }

    /**
     * The kind's own answers (settings acknowledged, state after start/stop, ...).
     */
    protected abstract void answerOwn(int command, Message message);

    /**
     * Every app -> device command of TaggerServerApi (send methods), by code.
     */
    @Override
    protected Message parse(int command, byte[] bytes) throws IOException {
        CodedInputStream body = CodedInputStream.newInstance(bytes);
        switch (command) {
            case 1:
                return Tagger.StatFromKit.parser().parsePartialFrom(body);
            case 2:
                return Tagger.SettingsArena2_5.parser().parsePartialFrom(body);
            case 3:
                return ForpostServer.StartGame.parser().parsePartialFrom(body);
            case 7:
                return Tagger.Radiation.parser().parsePartialFrom(body);
            case 9:
                return Tagger.AddHealth.parser().parsePartialFrom(body);
            case 12:
                return ForpostServer.ChangeId.parser().parsePartialFrom(body);
            case 13:
                return Tagger.ChangeColor.parser().parsePartialFrom(body);
            case 14:
                return ForpostServer.SetVolume.parser().parsePartialFrom(body);
            case 16:
                return ForpostServer.MilesCommand.parser().parsePartialFrom(body);
            case 18:
                return Tagger.StatFromServerToKit.parser().parsePartialFrom(body);
            case 19:
                return ForpostServer.StatById.parser().parsePartialFrom(body);
            case 22:
                return ForpostServer.SetIRstrength.parser().parsePartialFrom(body);
            case 24:
                return ForpostServer.SetBrightnes.parser().parsePartialFrom(body);
            case 26:
                return ForpostServer.setLanguage.parser().parsePartialFrom(body);
            case 27:
                return Tagger.ScoreAndPlace.parser().parsePartialFrom(body);
            case 28:
                return Tagger.SetPlayTime.parser().parsePartialFrom(body);
            case 29:
                return Tagger.SetFlagState.parser().parsePartialFrom(body);
            case 30:
                return ForpostServer.PlaySound.parser().parsePartialFrom(body);
            case 31:
                return ForpostServer.StopSound.parser().parsePartialFrom(body);
            case 34:
                return ForpostServer.SendDevType.parser().parsePartialFrom(body);
            case 35:
                return Tagger.DiffDamage.parser().parsePartialFrom(body);
            case 38:
                return ForpostServer.SetGameId.parser().parsePartialFrom(body);
            case 39:
                return Tagger.AdditionalFunctionality.parser().parsePartialFrom(body);
            case 40:
                return Tagger.PresetSettings.parser().parsePartialFrom(body);
            case 41:
                return Tagger.WeaponSettings.parser().parsePartialFrom(body);
            case 42:
                return Tagger.BleedingSet.parser().parsePartialFrom(body);
            case 43:
                return Tagger.PlayersTable.parser().parsePartialFrom(body);
            case 44:
                return Tagger.SetHealth.parser().parsePartialFrom(body);
            case 45:
                return Tagger.SetDefHealth.parser().parsePartialFrom(body);
            case 46:
                return StressBelt.StressBeltSettings.parser().parsePartialFrom(body);
            case 47:
                return Tagger.SuperModeSettings.parser().parsePartialFrom(body);
            case 49:
                return Tagger.SettingsHealingRun.parser().parsePartialFrom(body);
            case 50:
                return Tagger.SettingsNotAgr.parser().parsePartialFrom(body);
            case 51:
                return AdditionalDevice.SettingsRadiationOrMedicineMode.parser().parsePartialFrom(body);
            case 52:
                return AdditionalDevice.SettingsRespawnMode.parser().parsePartialFrom(body);
            case 53:
                return AdditionalDevice.SettingsAmmoMode.parser().parsePartialFrom(body);
            case 54:
                return AdditionalDevice.SettingsControlPoint.parser().parsePartialFrom(body);
            case 55:
                return AdditionalDevice.SettingsBazeMode.parser().parsePartialFrom(body);
            case 56:
                return AdditionalDevice.SettingsRandomMode.parser().parsePartialFrom(body);
            case 57:
                return AdditionalDevice.SettingsBonusMode.parser().parsePartialFrom(body);
            case 58:
                return AdditionalDevice.SettingsTimeCapture.parser().parsePartialFrom(body);
            case 59:
                return AdditionalDevice.SettingsCaptureByShot.parser().parsePartialFrom(body);
            case 60:
                return AdditionalDevice.SettingsTugOfWar.parser().parsePartialFrom(body);
            case 61:
                return AdditionalDevice.SettingsThreePerson.parser().parsePartialFrom(body);
            case 62:
                return AdditionalDevice.SettingsCaptureFlag.parser().parsePartialFrom(body);
            case 63:
                return AdditionalDevice.CurrentCaptureColorTeam.parser().parsePartialFrom(body);
            case 64:
                return AdditionalDevice.CaptureRateInPercent.parser().parsePartialFrom(body);
            case 65:
                return AdditionalDevice.TimeHoldByTeam.parser().parsePartialFrom(body);
            case 66:
                return AdditionalDevice.RemainTimeToWin.parser().parsePartialFrom(body);
            case 67:
                return AdditionalDevice.CurrentHealth.parser().parsePartialFrom(body);
            case 68:
                return AdditionalDevice.SettingsCTFMode.parser().parsePartialFrom(body);
            case 69:
                return AdditionalDevice.GenerateFlag.parser().parsePartialFrom(body);
            case 70:
                return AdditionalDevice.FlagStat.parser().parsePartialFrom(body);
            case 71:
                return AdditionalDevice.SettingsBombMode.parser().parsePartialFrom(body);
            case 72:
                return ForpostServer.LowLevelDeviceConfig.parser().parsePartialFrom(body);
            case 150:
                return Tagger.CustomTestMode.parser().parsePartialFrom(body);
            case 307:
                return Filesystem.WriteFile.parser().parsePartialFrom(body);
            case 308:
                return Filesystem.CalcMD5.parser().parsePartialFrom(body);
            case 304:
                return Filesystem.FileInfo.parser().parsePartialFrom(body);
            case 156:
                return BombPro.bobmProSettings.parser().parsePartialFrom(body);
            case 158:
                return BombPro.bombPlayersTable.parser().parsePartialFrom(body);
            case 1103:
                return Firmware.FirmwareTask.parser().parsePartialFrom(body);
            case 1203:
                return RuntimeDbg.SomeData.parser().parsePartialFrom(body);
            case 1204:
                return RuntimeDbg.RuntimeError.parser().parsePartialFrom(body);
            case 2003:
                return EspSrv.ESP_FirmwareTask.parser().parsePartialFrom(body);
            case 2005:
                return EspSrv.ESP_SomeData.parser().parsePartialFrom(body);
            case 2006:
                return EspSrv.ESP_RuntimeError.parser().parsePartialFrom(body);
            default:
                return null;
        }
    }
}
