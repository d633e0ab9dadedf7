/*
 * Keeps one shared ServerStore that runs the app's two device servers: a SinglePortServer from
 * SinglePortServer.create and a ProtoServer on port 4000 that TaggerServerApi wraps. Protocol
 * messages reach the listeners registered in initializeServers. Each listener finds the sender by
 * client id in protoPlayerStorage (tagger kits) or additionDevicesProtoStorage (CPSmart and MiniMS
 * devices) and copies the message into that object's data; hit and kill reports also update game
 * logs, points and the score sent back to kits. A main-looper Handler runs a ping task every
 * PING_DELAY milliseconds. Most send methods log the outgoing message and then pass it to
 * TaggerServerApi.
 */
package net.telvino.operator.controller.net.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.ServerListener;
import net.telvino.operator.controller.net.Timer.MainGameTimer;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartData;
import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSData;
import net.telvino.operator.controller.net.model.MiniMSSettings;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.PlayerStatus;
import net.telvino.operator.controller.net.model.Preset;
import net.telvino.operator.controller.net.model.ProtoPlayerStorage;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.model.OperatorApplication;
import net.telvino.operator.model.log.CaptureCPLogItem;
import net.telvino.operator.model.log.HitsKillsLogItem;
import net.telvino.operator.model.log.LogEvent;

import org.jetbrains.annotations.Contract;

/**
 * Only one instance exists, and it is built eagerly in the static field below. Its constructor
 * calls initializeServers, so the first use of the class opens both servers.
 */
public class ServerStore {

    private static final String TAG = "ServerStore";
    /**
     * This is an instance field, not a static one, so callers read it through getInstance().
     */
    public final int OFFLINE_THRESHOLD = 20000;
    /**
     * Period of the ping task in milliseconds. initializeServers uses it for the first post and
     * the task uses it each time it reposts itself, so kits are checked and pinged about every two
     * seconds.
     */
    private static final int PING_DELAY = 2000;

    /**
     * Created in initializeServers and left set by stopServers. isAlreadyInitialized needs both
     * this and server, and every send wrapper calls through it.
     */
    private TaggerServerApi taggerServerApi;
    /**
     * Built when the class initialises, so the constructor and initializeServers run on whichever
     * thread first touches ServerStore.
     */
    private static ServerStore singleton = new ServerStore();

    /**
     * stopServers reads this and stops the server only when it is a different object from server.
     */
    Server getAdditionalServer() {
        return additionalServer;
    }

    private void setAdditionalServer(Server additionalServer) {
        this.additionalServer = additionalServer;
    }

    /**
     * volatile so a reference written by one thread, for example cleared in stopServers, is seen
     * by other threads that read these fields.
     */
    private volatile Server additionalServer;
    private volatile Server server;
    private volatile ProtoServer protoServer;
    /**
     * Set in initializeServers before the ProtoServer is built. writeToLog returns early while it
     * is still null.
     */
    private ProtoServer.ServerLogWriter mLogger;
    /**
     * Kept in a field because the Runnable reposts itself through this reference rather than
     * through this.
     */
    private Runnable pingTask;
    /**
     * Bound to the main looper, so the ping task and the disconnects it triggers run on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Cleared when the servers start and set by stopServers. Both connection listeners check it,
     * so no 15-second waitConnection thread is started after a stop.
     */
    private volatile boolean isStoped;
    /**
     * Kits known to the ProtoServer, looked up by client id, serial number or device id. It is
     * created once in the constructor and not replaced by restartServer, so player data carries
     * over a restart.
     */
    public ProtoPlayerStorage protoPlayerStorage;
    /**
     * Additional devices (CPSmart and MiniMS), looked up by client id or serial number. Like
     * protoPlayerStorage it is built once and keeps its contents across restartServer.
     */
    public AdditionDevicesProtoStorage additionDevicesProtoStorage;

    @Contract(pure = true)
    public static ServerStore getInstance() {
        return singleton;
    }

    public Server getServer() {
        return server;
    }

    void setServer(Server server) {
        this.server = server;
    }

    /**
     * Returns false instead of throwing when stopServers has cleared server.
     */
    public boolean isRunning() {
        boolean res = false;
        if (server != null) {
            res = server.isGameIsRuning();
        }
        return res;
    }

    /**
     * Guard for initializeServers. stopServers nulls server but not taggerServerApi, so after a
     * stop this returns false and a new initialization can run.
     */
    public boolean isAlreadyInitialized() {
        return server != null && taggerServerApi != null;
    }

    /**
     * The storages are created before initializeServers because the listeners and reconnect
     * callbacks registered there read these fields and attach callbacks to them.
     */
    private ServerStore() {
        protoPlayerStorage = new ProtoPlayerStorage();
        additionDevicesProtoStorage = new AdditionDevicesProtoStorage();

        initializeServers();
    }

    /**
     * Returns at once if already initialized. Otherwise the steps run in this order: create and
     * start the single-port server with the game length from AppSettings; start DataDispatcher if
     * it is not alive; build the logged ProtoServer; schedule the first ping; register every
     * TaggerServerApi listener and both reconnect callbacks; start the ProtoServer last, after all
     * handlers are set.
     */
    public void initializeServers() {

        if (isAlreadyInitialized()) {
            return;
        }
        isStoped = false;
        /*Initialazing UDP Server*/
        Server server = SinglePortServer.create();
        // Stored before the game is prepared, so getServer() already returns this server to
        // anything called later in this method.
        setServer(server);

        server.prepareGame(AppSettings.getGameMinutes(), AppSettings.getGameSeconds());
        server.setServerListener(mSinglePortListener);
        server.startServer();
        // The dispatcher is started only when isAlive reports false, so calling this method again
        // does not call start a second time on a running dispatcher.
        if (!DataDispatcher.getInstance().isAlive()) {
            DataDispatcher.getInstance().start();
        }
        /*Initialazing new API Server*/
        SocketAddress addr = new InetSocketAddress(4000);
        mLogger = new ServerLogger();
        mLogger.setLoggingEnabled(true);
        protoServer = new ProtoServer(addr);
        protoServer.setServerLogWriter(mLogger);

        // The ping task is created before mHandler is assigned. That works because the Runnable
        // reads mHandler only when it runs.
        pingTask = createPingTask();
        mHandler = new Handler(Looper.getMainLooper());

        // The first ping runs PING_DELAY ms from now. After that the task reschedules itself.
        mHandler.postDelayed(pingTask, PING_DELAY);
        taggerServerApi = new TaggerServerApi(protoServer, true);
        // Handles the first message a device sends after it connects. Its device type picks which
        // storage receives the object, and append ties that object to this clientId.
        taggerServerApi.setOnHelloFromDevListener(new TaggerServerApi.OnHelloFromDevListener() {
            @Override
            public void onHelloFromDevReceived(int clientId, ForpostServer.HelloFromDev message) {
                Log.e(TAG, "onHelloFromKitReceived: \n" + message.toString() + ", client_id: " + clientId);
                writeToLog(clientId, "onHelloFromKitReceived: \n" + message.toString(),
                            message.getDeviceId(), message.getDevtype().toString());
                switch (message.getDevtype()) {

                    case miniMS: {
                        // A MiniMS already stored under this serial number is appended again
                        // unchanged, keeping its settings and data. Only an unknown serial number
                        // gets a new object.
                        MiniMS miniMS = (MiniMS) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());
                        if (miniMS == null) {
                            MiniMSSettings settings = null;
                            boolean isOnTheScript = false;
                            // Fallback settings, kept only if the current script lists no MINI_MS
                            // with this device id.
                            settings = new MiniMSSettings.Builder()
                                    .setMode(MiniMSSettings.Mode.RESURRECTION)
                                    .setIRstrength(25)
                                    .setAddDevHealth(100)
                                    .setAddLifes(15)
                                    .setBulletsAddNumber(15)
                                    .setDamageRadiation(10)
                                    .setIntervalBetweenActions(5)
                                    .setMagazineAddNumber(1)
                                    .setTargetTeam(TeamUP.RED)
                                    .setInactivityTime(30).build();

                            // The server, game manager, current script or device list may be null
                            // when no script is loaded. The NullPointerException from that chain
                            // is caught and the defaults stay.
                            try {
                                ArrayList<BaseAdditionalDevice> devices = getServer().getGameManager().getCurrentScript().getAdditionalDevices();
                                for (BaseAdditionalDevice dev : devices) {
                                    // The match needs both the device id and the kind, so a
                                    // CP_SMART with the same id is not taken as this mini-station.
                                    if (dev.getId() == message.getDeviceId() && dev.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                                        settings = ((MiniMS) dev).getMiniMSSettings();
                                        isOnTheScript = true;
                                        break;
                                    }
                                }

                            } catch (NullPointerException ne) {
                                //Нет скрипта
                            }
                            // A new mini-station starts with empty MiniMSData. It is marked chosen
                            // in the game only when the script lists it.
                            miniMS = new MiniMS(message.getSerialNumber());
                            miniMS.setSettings(settings);
                            miniMS.setData(new MiniMSData());
                            miniMS.setId(message.getDeviceId());
                            miniMS.setWasConnectedEarlier(message.getWasEarlyConnected());
                            if (isOnTheScript) {
                                miniMS.setChosenInGame(true);
                            }

                        }

                        additionDevicesProtoStorage.append(clientId, miniMS);
                        break;
                    }
                    // A new CPSmart with fresh CPSmartData is built on every hello, whether or not
                    // a device with this serial number is already stored. Its settings come from
                    // the script when the script lists it, otherwise from the defaults below.
                    case KTS: {
                        CPSmartSettings settings = new CPSmartSettings.Builder()
                                .setCaptureDamage(50)
                                .setCaptureTime(5)
                                .setRadiationDamage(1)
                                .setUseOncePerGame(true)
                                .setRadiationInterval(5)
                                .setMode(CPSmartSettings.Mode.CAPTURE_BY_TIME).build();

                        CPSmart kts = (CPSmart) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());
                        boolean isOnTheScript = false;
                        try {
                            // Same lookup as the MiniMS branch, but it matches CP_SMART entries. A
                            // NullPointerException anywhere in the chain keeps the defaults.
                            ArrayList<BaseAdditionalDevice> devices = getServer().getGameManager().getCurrentScript().getAdditionalDevices();
                            for (BaseAdditionalDevice dev : devices) {
                                if (dev.getId() == message.getDeviceId() && dev.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                                    settings = ((CPSmart) dev).getCPSmartSettings();
                                    isOnTheScript = true;
                                    break;
                                }
                            }

                        } catch (NullPointerException ne) {
                            //Нет скрипта
                        }
                        kts = new CPSmart(message.getSerialNumber());
                        kts.setSettings(settings);
                        kts.setId(message.getDeviceId());
                        kts.setData(new CPSmartData());
                        kts.setWasConnectedEarlier(message.getWasEarlyConnected());
                        // Only a point found in the current script is marked chosen in the game.
                        // The reconnect callback can later copy this flag over from the old
                        // object.
                        if (isOnTheScript) {
                            kts.setChosenInGame(true);
                        }

                        additionDevicesProtoStorage.append(clientId, kts);
                        break;
                    }

                    // Device types not listed here are handled as tagger kits. A known serial
                    // number keeps its TaggerKit and PlayerData and takes the new device id.
                    // disconnectDevice resolves the old client id from the serial number, so it
                    // must run before append maps that serial number to clientId.
                    case TAGER:
                    case UNKNOWN: {
                        TaggerKit taggerKit = protoPlayerStorage.getBySerialNumber(message.getSerialNumber());
                        if (taggerKit == null) {
                            taggerKit = new TaggerKit(message.getDeviceId(), false, message.getSerialNumber());
                        } else {
                            taggerKit.setId(message.getDeviceId());
                            disconnectDevice(taggerKit);
                        }
                        taggerKit.setWasEarlyConnected(message.getWasEarlyConnected());
                        protoPlayerStorage.append(clientId, taggerKit);
                        // Sends the stored hit and kill totals back, so a returning kit shows its
                        // previous counts. A new kit gets the counts from its fresh PlayerData.
                        sendStatFromServerToKit(clientId, Tagger.StatFromServerToKit.newBuilder()
                                .setHitsNumber(taggerKit.getPlayerData().getHitsCount())
                                .setMurdersNumber(taggerKit.getPlayerData().getKilledCount())
                                .build());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Stores the battery levels of the kit and its bandage. Clients not found in
        // protoPlayerStorage, such as additional devices, are ignored.
        taggerServerApi.setOnResponseBatteryLevelListener(new TaggerServerApi.OnResponseBatteryLevelListener() {
            @Override
            public void onResponseBatteryLevelReceived(int clientId, ForpostServer.ResponseBatteryLevel message) {
                writeToLog(clientId, "Message Received = " + message.toString(), null, null);
                TaggerKit taggerKit = protoPlayerStorage.getByClientId(clientId);
                if (taggerKit == null) {
                    return;
                }

                taggerKit.getPlayerData().setBatteryCharge(message.getBatteryLevel());
                taggerKit.getPlayerData().setBatteryChargeBandage(message.getBatteryLevelBandage());
            }
        });
        // Copies the settings a kit reports into its PlayerData and marks it ONLINE. Clients that
        // are not kits are ignored.
        taggerServerApi.setOnSettingsArena25Listener(new TaggerServerApi.OnSettingsArena25Listener() {
            @Override
            public void onSettingsArena25Received(int clientId, Tagger.SettingsArena2_5 message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);

                TaggerKit taggerKit = protoPlayerStorage.getByClientId(clientId);
                if (taggerKit == null) {
                    return;
                }
                // The time fields use integer division: shock, immunity and reload times by 100,
                // autorespawn time by 1000. For example, a reload time of 250 becomes 2 and a
                // respawn time of 4500 becomes 4; the remainder is dropped.
                taggerKit.getPlayerData()
                .setShotPower(message.getIRStrength())
                        .setMinShotPower(message.getIRMinStrength())
                        .setMaxShotPower(message.getIRMaxStrength())
                        .setShotsQueueSize(message.getShotsInAutoMode())
                        .setVolume(message.getSoundVolume())
                        .setTagerDamage(message.getDamage())
                        .setFriendlyFireAllowed(message.getFriendlyFire())
                        .setFireModeEnabled(message.getResolutionChangeShootMode())
                        .setMagazineUnlimited(message.getInfiniteClips())
                        .setDefaultLifeBalance(message.getDefaultHealth())
                        .setFireRate(message.getFireRate())
                        .setMagazineCountByDef(message.getDefaultClipsNumber())
                        .setMagazineSizeByDef(message.getDefaultAmmoNumber())
                        .setShockTime(message.getShockTime() / 100)
                        .setImmuneTime(message.getInvulnerabilityTime() / 100)
                        .setReloadTime(message.getReloadTime() / 100)
                        .setAutoResurrectionDelay(message.getAutorespawnTime() / 1000)
                        .setAutoreloadEnabled(message.getAutoreloadMode())
                        .setTSOPModeOn(message.getTsop3DMode())
                        .setInverseModeOn(message.getInverseMode())
                        .setRole(Preset.getByInt(message.getRoleOfPlayer()))
                .setHeadbandVibroEnabled(message.getStateVobroOnHB())
                .setSecondHandSensorEnabled(message.getTouchSensorEnable());

                taggerKit.setPlayerStatus(PlayerStatus.ONLINE);
            }
        });
        // Writes the per-team hold times into the point's existing capture register. The result is
        // cast to CPSmart before the kind is checked, so this handler expects the client to be a
        // CP_SMART stored in additionDevicesProtoStorage.
        taggerServerApi.setOnTimeHoldByTeamListener(new TaggerServerApi.OnTimeHoldByTeamListener() {
            @Override
            public void onTimeHoldByTeamReceived(int clientId, AdditionalDevice.TimeHoldByTeam message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                CPSmart kts;
                kts = (CPSmart) ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                // This is the map object that CPSmartData already holds, so each put changes the
                // device's data in place. The other CP handlers replace the map instead.
                Map<TeamTagger, Integer> teams = kts.getData().getCaptTeamRegister();
                switch (kts.getKindOfEquipment()) {
                    case CP_SMART:
                        teams.put(TeamTagger.RED, message.getHoldTimeRedTeam());
                        teams.put(TeamTagger.BLUE, message.getHoldTimeBlueTeam());
                        teams.put(TeamTagger.GREEN, message.getHoldTimeGreenTeam());
                        teams.put(TeamTagger.YELLOW, message.getHoldTimeYelowTeam());
                        break;
                }
            }
        });
        // Updates the owner colour of a control point. Devices of other kinds are left alone.
        taggerServerApi.setOnCurrentCaptureColorTeamListener(new TaggerServerApi.OnCurrentCaptureColorTeamListener() {
            @Override
            public void onCurrentCaptureColorTeamReceived(int clientId, AdditionalDevice.CurrentCaptureColorTeam message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                BaseAdditionalDevice device = ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                switch (device.getKindOfEquipment()) {
                    case CP_SMART:
                        CPSmart kts = (CPSmart) device;
                        TeamTagger newValue = TeamTagger.fromInt(message.getCaptureTeamColor());
                        TeamTagger oldValue = kts.getData().getOwnerTeamTagger();

                        // A capture is logged only when the owner changes to a team other than
                        // NEUTRAL. For example, NEUTRAL to BLUE logs a BLUE capture; RED to RED or
                        // RED to NEUTRAL logs nothing. The new value is stored in every case.
                        if (newValue != oldValue && newValue != TeamTagger.NEUTRAL) {
                            getServer().getGameManager().addItemToLog(new CaptureCPLogItem(newValue, LogEvent.CAPTURE_CP));
                        }
                        kts.getData().setOwnerTeamTagger(newValue);
                        break;
                }
            }
        });
        // Per-team capture percentages replace the whole capture register of a CPSmart. Other
        // kinds are ignored.
        taggerServerApi.setOnCaptureRateInPercentListener(new TaggerServerApi.OnCaptureRateInPercentListener() {
            @Override
            public void onCaptureRateInPercentReceived(int clientId, AdditionalDevice.CaptureRateInPercent message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);

                BaseAdditionalDevice device = ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                switch (device.getKindOfEquipment()) {
                    case CP_SMART:
                        CPSmart kts = (CPSmart) device;
                        HashMap<TeamTagger, Integer> captueProgress = new HashMap<>();
                        captueProgress.put(TeamTagger.RED, message.getCapturePercentRedTeam());
                        captueProgress.put(TeamTagger.BLUE, message.getCapturePercentBlueTeam());
                        captueProgress.put(TeamTagger.GREEN, message.getCapturePercentGreenTeam());
                        captueProgress.put(TeamTagger.YELLOW, message.getCapturePercentYellowTeam());
                        // The capture register holds whatever per-team numbers the last message
                        // carried: percentages here, health, remaining time or hold time
                        // elsewhere. restoreAddDeviceState later sends the register back in the
                        // message type that matches the point's mode.
                        kts.getData().setCaptTeamRegister(captueProgress);
                        break;
                }
            }
        });
        // For a CPSmart the four team health values replace the capture register. A MiniMS has a
        // single health value, which arrives in the red-team field.
        taggerServerApi.setOnCurrentHealthListener(new TaggerServerApi.OnCurrentHealthListener() {
            @Override
            public void onCurrentHealthReceived(int clientId, AdditionalDevice.CurrentHealth message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                BaseAdditionalDevice device = ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                switch (device.getKindOfEquipment()) {
                    case CP_SMART:
                        CPSmart kts = (CPSmart) device;
                        HashMap<TeamTagger, Integer> captueProgress = new HashMap<>();
                        captueProgress.put(TeamTagger.RED, message.getCurrentHealthRedTeam());
                        captueProgress.put(TeamTagger.BLUE, message.getCurrentHealthBlueTeam());
                        captueProgress.put(TeamTagger.GREEN, message.getCurrentHealthGreenTeam());
                        captueProgress.put(TeamTagger.YELLOW, message.getCurrentHealthYellowTeam());
                        kts.getData().setCaptTeamRegister(captueProgress);
                        break;
                    case MINI_MS:
                        MiniMS miniMS = (MiniMS) device;
                        // Only the red-team field is read for a mini-station.
                        // restoreAddDeviceState sends the health back in that same field.
                        miniMS.getData().setCurrentHealth(message.getCurrentHealthRedTeam());
                        break;
                }
            }
        });
        // For a MiniMS the reported game status is converted with MiniMSData.Status.fromInt and
        // stored. The CP_SMART branch only reads the data and changes nothing.
        taggerServerApi.setOnGameStatusDevListener(new TaggerServerApi.OnGameStatusDevListener() {
            @Override
            public void onGameStatusDevReceived(int clientId, AdditionalDevice.GameStatusDev message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                BaseAdditionalDevice device = ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                switch (device.getKindOfEquipment()) {
                    case CP_SMART:
                        CPSmart kts = (CPSmart) device;
                        kts.getData();
                        break;
                    case MINI_MS:
                        MiniMS miniMS = (MiniMS) device;
                        miniMS.getData().setCurrentStatus(MiniMSData.Status.fromInt(message.getGameStatus()));
                }
            }
        });
        // The four remaining times are collected before the kind is checked. For a CPSmart they
        // become its capture register, which restoreAddDeviceState sends back as RemainTimeToWin
        // in CAPTURE_BY_TIME mode.
        taggerServerApi.setOnRemainTimeToWinListener(new TaggerServerApi.OnRemainTimeToWinListener() {
            @Override
            public void onRemainTimeToWinReceived(int clientId, AdditionalDevice.RemainTimeToWin message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                HashMap<TeamTagger, Integer> remainTimes = new HashMap<>();
                remainTimes.put(TeamTagger.RED, message.getRemainTimeRedTeam());
                remainTimes.put(TeamTagger.BLUE, message.getRemainTimeBlueTeam());
                remainTimes.put(TeamTagger.GREEN, message.getRemainTimeGreenTeam());
                remainTimes.put(TeamTagger.YELLOW, message.getRemainTimeYellowTeam());

                CPSmart kts;
                switch (ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId).getKindOfEquipment()) {
                    case CP_SMART:
                        kts = (CPSmart) ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                        kts.getData().setCaptTeamRegister(remainTimes);
                        break;
                }
            }
        });
        // Applies a kit's own status report to its PlayerData, then updates the game script checks
        // and the kit's points.
        taggerServerApi.setOnStatFromKitListener(new TaggerServerApi.OnStatFromKitListener() {
            @Override
            public void onStatFromKitReceived(int clientId, Tagger.StatFromKit message) {
                writeToLog(clientId, "Message received = " + message.toString(), null, null);
                TeamTagger teamTaggerColor = null;
                // The raw colour is compared with each team's value. Any value other than those of
                // RED, BLUE or GREEN, including values out of range, becomes YELLOW.
                if (message.getTeamColor() == TeamTagger.RED.getValue()) {
                    teamTaggerColor = TeamTagger.RED;
                }
                else if (message.getTeamColor() == TeamTagger.BLUE.getValue()){
                    teamTaggerColor = TeamTagger.BLUE;
                }
                else if (message.getTeamColor() == TeamTagger.GREEN.getValue()){
                    teamTaggerColor = TeamTagger.GREEN;
                }
                else {
                    teamTaggerColor = TeamTagger.YELLOW;
                }


                // The colour is computed first but applied only when the client is a known kit.
                // For other clients the handler returns here.
                TaggerKit taggerKit = ServerStore.this.protoPlayerStorage.getByClientId(clientId);
                if (taggerKit == null) {
                    return;
                }
                // An in-game status of 1 means in game; any other number sets it to not in game.
                taggerKit.getPlayerData()
                        .setDeathCount(message.getKills())
                        .setResurrectionCount(message.getRespawns())
                        .setHealthRecoveryCount(message.getAidKitNumber())
                        .setAmmunitionRecoveryCount(message.getAddClipsNumber())
                        .setAmmunitionRecoveryCount(message.getAddAmmoNumber())
                        .setLifeBalance(message.getCurrentHealth())
                        .setInGame(message.getGameStatus()==1, false)
                        .setTeamTaggerColor(teamTaggerColor)
                        .setDeviceDesc(message.getSerialNumber())
                        .setCurrentMagazineBalance(message.getCurrClipsNumber())
                        .setCurrentMagazineSize(message.getCurrAmmoNumber())
                        .setLastKillerId(message.getLastKillTagerId())
                        .setRadiationInfected(message.getRadiationActive())
                        .setTotalShotsCount(message.getShotsNumber());

                // The script conditions are checked only while a game is running.
                if (getServer().isGameIsRuning()) {
                    getServer().getGameManager().checkGameScriptConditions();
                }

                // updateGamePoints takes a serial number, so the client id is converted first.
                protoPlayerStorage.updateGamePoints(protoPlayerStorage.clientIdToSerialNumber(clientId));
            }
        });
        // Each message carries cumulative counters that the receiving client keeps for one
        // shooter, given by device id. The devices do not reset these counters, so the handler
        // keeps the last value for each shooter and works with the difference. An
        // additional-device client counts captures or last hitters; a kit client counts hits,
        // damage and kills.
        taggerServerApi.setOnStatByIdListener(new TaggerServerApi.OnStatByIdListener() {
            @Override
            public void onStatByIdReceived(int clientId, ForpostServer.StatById message) {
                Log.e("ProtoServer", "OnStatByIdListener: \n" + message.toString() + ", client_id = " + clientId);
                writeToLog(clientId, "Message received = " + message.toString(), null, null);

                // Is this a KTS or TaggerKit?
                BaseAdditionalDevice additionalDevice = ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                // Msg received by an additional device
                if (additionalDevice != null) {
                    additionalDevice = ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                    TaggerKit shooter;
                    // message.getId() is the shooter's device id, not a client id.
                    shooter = ServerStore.this.protoPlayerStorage.getByDeviceId(message.getId());
                    if (shooter == null || additionalDevice == null) {
                        return;
                    }
                    if (additionalDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                        CPSmart kts = (CPSmart) additionalDevice;
                        Integer oldProgress = kts.getData().getCaptPlayerRegister().get(shooter.getId());
                        if (oldProgress == null) {
                            oldProgress = 0;
                        }
                        kts.getData().getCaptPlayerRegister().put(shooter.getSerialNumber(), message.getShotsNumber());
                        // hits is how much the shooter's counter has risen since the stored value.
                        // Only whether it is positive matters below.
                        Integer hits = message.getShotsNumber() - oldProgress; // кадрируем hits и капы т.к. счетчики не сбрасываем

                        // In the time, tug-of-war and triple modes any positive rise adds exactly
                        // one capture, however many hits it covers. In flag and shot modes, a
                        // shooter whose team already owns the point makes the handler return at
                        // once, which also skips the script check and score sending at the end.
                        switch (kts.getCPSmartSettings().getMode()) {
                            case CAPTURE_BY_TIME:
                            case TUG_OF_WAR:
                            case TRIPLE_CAPTURE:
                                if (hits > 0) {
                                    int oldCaps = shooter.getPlayerData().getCapturesCpCount();
                                    shooter.getPlayerData().setCapturesCpCount(++oldCaps);
                                }
                                break;
                            case CAPTURE_THE_FLAG:
                            case CAPTURE_BY_SHOT:
                                if (kts.getData().getOwnerTeamTagger() == shooter.getTeam()) {
                                    return;
                                }
                                if (hits > 0) {
                                    int oldCaps = shooter.getPlayerData().getCapturesCpCount();
                                    shooter.getPlayerData().setCapturesCpCount(++oldCaps);
                                }
                                break;
                        }
                    }
                    else if (additionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                        // The last hitting team is stored so the later GameStatusDev handler can
                        // name the team that destroyed the mini-station.
                        MiniMS miniMS = (MiniMS) additionalDevice;
                        miniMS.getData().setLastHitterTeam(shooter.getTeam());
                    }

                }
                else {
                    // The client is a kit here, so it is the receiver of the shots and the
                    // message's id names the shooter.
                    TaggerKit receiver = ServerStore.this.protoPlayerStorage.getByClientId(clientId);

                    TaggerKit shooter;
                    shooter = ServerStore.this.protoPlayerStorage.getByDeviceId(message.getId());
                    if (shooter == null || receiver == null) {
                        return;
                    }
                    // Hits a kit reports from its own device id are ignored.
                    if (shooter.getId() == receiver.getId()) {
                        return;
                    }
                    //  Hits counts
                    Integer oldHitsByThisShooter = receiver.getPlayerData().getOtherPlayersHitCount().get(shooter.getId());
                    if (oldHitsByThisShooter == null) {
                        oldHitsByThisShooter = 0;
                    }
                    Integer newHits = message.getShotsNumber() - oldHitsByThisShooter; // кадрируем hits т.к. счетчики не сбрасываем
                    if (newHits > 0 && getServer().isGameIsRuning()) {
                        for (int i = 0; i < newHits; ++i) {
                            getServer().getGameManager().
                                    addItemToLog(new HitsKillsLogItem(LogEvent.HIT, shooter.getName(), shooter.getTeam(),
                                            receiver.getName(), receiver.getTeam()));
                        }
                        receiver.getPlayerData().getOtherPlayersHitCount().put(shooter.getId(), message.getShotsNumber());
                    }
                    int oldHits = shooter.getPlayerData().getHitsCount();
                    shooter.getPlayerData().setHitsCount(oldHits + newHits);

                    // Damage count
                    receiver.getPlayerData().getOtherPlayersDamage().put(shooter.getId(), message.getDamage());
                    Integer totalIncomeDamage = 0; // Total incoming damage
                    for (Integer s : receiver.getPlayerData().getOtherPlayersDamage().values()) {
                        if (s != null) {
                            totalIncomeDamage += s;
                        }
                    }
                    receiver.getPlayerData().setTotalIncomeDamage(totalIncomeDamage);

                    Integer totalOutgoingDamage = 0;
                    TaggerKit temp;
                    // Outgoing damage for the shooter adds up, across every stored kit, the damage
                    // that kit has recorded from this shooter. Kits with no entry for the shooter
                    // add nothing.
                    for (int i = 0; i < ServerStore.getInstance().protoPlayerStorage.getAll().size(); ++i) {
                        temp = ServerStore.getInstance().protoPlayerStorage.getAll().get(i);
                        if (temp.getPlayerData().getOtherPlayersDamage().get(shooter.getId()) != null) {
                            totalOutgoingDamage += temp.getPlayerData().getOtherPlayersDamage().get(shooter.getId());
                        }
                    }
                    shooter.getPlayerData().setOutgoingTotalDamage(totalOutgoingDamage);

                    //  Kills count
                    Integer oldKillsByThisShooter = receiver.getPlayerData().getOtherPlayersKills().get(shooter.getId());
                    if (oldKillsByThisShooter == null) {
                        oldKillsByThisShooter = 0;
                    }
                    // Works like the hits step. For example, stored 1 and a message with 3 logs
                    // two KILL events, stores 3 and raises the shooter's killed count by 2, but
                    // only while a game is running.
                    Integer newKills = message.getKills() - oldKillsByThisShooter; // кадрируем kills т.к. счетчики не сбрасываем
                    if (newKills > 0 && getServer().isGameIsRuning()) {
                        HitsKillsLogItem logItem;
                        for (int i = 0; i < newKills; ++i) {
                            logItem = new HitsKillsLogItem(LogEvent.KILL, shooter.getName(), shooter.getTeam(),
                                    receiver.getName(), receiver.getTeam());
                            getServer().getGameManager().addItemToLog(logItem);
                        }
                        receiver.getPlayerData().getOtherPlayersKills().put(shooter.getId(), message.getKills());
                        //Увеличиваем счетчик общего количества убийств стрелка.
                        int oldCommonKills = shooter.getPlayerData().getKilledCount();
                        shooter.getPlayerData().setKilledCount(oldCommonKills + newKills);
                    }

                    // The client ids come from device ids and the serial numbers from those client
                    // ids, because updateGamePoints is keyed by serial number.
                    int shooterClientId = ServerStore.this.protoPlayerStorage.deviceIdToClientId(shooter.getId());
                    int shooterSerialNumber = ServerStore.this.protoPlayerStorage.clientIdToSerialNumber(shooterClientId);

                    int receiverClientId = ServerStore.this.protoPlayerStorage.deviceIdToClientId(receiver.getId());
                    int receiverSerialNumber = ServerStore.this.protoPlayerStorage.clientIdToSerialNumber(receiverClientId);

                    protoPlayerStorage.updateGamePoints(shooterSerialNumber);
                    protoPlayerStorage.updateGamePoints(receiverSerialNumber);

                    // Only the shooter is sent its new hit and kill totals. The receiver's kit is
                    // not sent anything here.
                    sendStatFromServerToKit(shooterClientId, Tagger.StatFromServerToKit.newBuilder()
                            .setHitsNumber(shooter.getPlayerData().getHitsCount())
                            .setMurdersNumber(shooter.getPlayerData().getKilledCount())
                            .build());
                }
                // Runs after both branches unless an early return happened.
                // getChangedScoreOrPlaceKits maps a device id to a (score, place) pair, and each
                // such kit is sent a ScoreAndPlace message at its client id.
                ServerStore.this.getServer().getGameManager().checkGameScriptConditions();
                Map<Integer, Pair<Integer, Integer>> changeScoreOrPlaceKits = protoPlayerStorage.getChangedScoreOrPlaceKits();
                for (Map.Entry<Integer, Pair<Integer,Integer>> kit : changeScoreOrPlaceKits.entrySet()) {
                    Integer clientid = protoPlayerStorage.deviceIdToClientId(kit.getKey());
                    // A null pair ends the whole handler, so entries after it in the iteration
                    // order are not sent.
                    if (kit.getValue() == null) {
                        return;
                    }
                    Tagger.ScoreAndPlace sp = Tagger.ScoreAndPlace.newBuilder().setScore(kit.getValue().first).setPlace(kit.getValue().second).build();
                    sendScoreAndPlace(clientid, sp);
                    Log.d("Kek", "Sent to id:" + kit.getKey() + sp.toString());
                }
            }
        });
        // A ping from a kit marks it ONLINE. Otherwise the additional device handles it through
        // onPingReceived. Clients in neither storage are ignored.
        taggerServerApi.setOnPingListener(new TaggerServerApi.OnPingListener() {
            @Override
            public void onPingReceived(int clientId) {
                writeToLog(clientId, "Ping message received", null, null);
                TaggerKit player = protoPlayerStorage.getByClientId(clientId);
                if (player != null) {
                    player.setPlayerStatus(PlayerStatus.ONLINE);
                }
                else {
                    BaseAdditionalDevice device = additionDevicesProtoStorage.getByClientId(clientId);
                    if (device != null) {
                        device.onPingReceived();
                    }
                }
            }
        });
        // Updates the complete-capture state of a CPSmart, then re-checks the script conditions
        // whatever the device's kind.
        taggerServerApi.setOnWinTeamColorListener(new TaggerServerApi.OnWinTeamColorListener() {
            @Override
            public void onWinTeamColorReceived(int clientId, AdditionalDevice.WinTeamColor message) {
                writeToLog(clientId, "Message received = "+message.toString(), null, null);
                BaseAdditionalDevice baseDevice = ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                if (baseDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                    CPSmart device = (CPSmart)baseDevice;
                    // Any win-team value other than 4 marks the point as completely captured and
                    // records a complete capture for TeamTagger.getTeamByValue of that value. A
                    // value of 4 clears the flag and records nothing.
                    if (message.getWinTeam() != 4) {
                        device.getData().setCompletelyCaptured(true);
                        device.getData().addCompleteCaptureTo(TeamTagger.getTeamByValue(message.getWinTeam()));
                    }
                    else {
                        device.getData().setCompletelyCaptured(false);
                    }
                }
                ServerStore.this.getServer().getGameManager().checkGameScriptConditions();
            }
        });


        // Callbacks that handle restore of kits' states in game

        this.additionDevicesProtoStorage.setOnAddDeviceReconnectedCallback(
                new AdditionDevicesProtoStorage.OnAddDeviceReconnectedCallback() {
                    @Override
                    public void onAddDeviceReconnected(final BaseAdditionalDevice oldAddDev, int newClientId) {
                        // A null old device means there is no earlier state to carry over.
                        if (oldAddDev == null) {
                            return;
                        }
                        // The object that the hello handler just appended under newClientId. It
                        // inherits whether the old one was chosen in the game.
                        BaseAdditionalDevice newDevice = ServerStore.this.additionDevicesProtoStorage.getByClientId(newClientId);
                        newDevice.setChosenInGame(oldAddDev.isChosenInGame());

                        // While a game runs, the device gets its previous settings again. Its
                        // capture or health state is replayed only if it reports it was not
                        // connected earlier, and it gets a silent StartGame if it was chosen. When
                        // no game runs it is sent StopGame.
                        if (ServerStore.getInstance().getServer().isGameIsRuning()) {
                            switch (oldAddDev.getKindOfEquipment()) {
                                case CP_SMART: {
                                    ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(oldAddDev.getSerialNumber(), (CPSmartSettings) oldAddDev.getSettings());
                                    if (!newDevice.wasConnectedEarlier()) {
                                        restoreAddDeviceState(newClientId, oldAddDev);
                                    }
                                    break;
                                }
                                case MINI_MS: {
                                    ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(oldAddDev.getSerialNumber(), (MiniMSSettings) oldAddDev.getSettings());
                                    if (!newDevice.wasConnectedEarlier()) {
                                        restoreAddDeviceState(newClientId, oldAddDev);
                                    }
                                    break;
                                }
                            }
                            if (newDevice.isChosenInGame()) {
                                ServerStore.this.sendStartGame(newClientId, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                            }
                        }
                        else {
                            ServerStore.this.sendStopGame(newClientId);
                        }
                    }
                }
        );

        // Restores a kit that has come back under a new client id, using the PlayerData of its
        // previous object.
        this.protoPlayerStorage.setOnPlayerReconnectedCallback(
                new ProtoPlayerStorage.OnPlayerReconnectedCallback() {
                    @Override
                    public void onPlayerReconnected(final TaggerKit oldPlayer, int newClientId) {
                        if (oldPlayer == null) {
                            return;
                        }
                        // The team colour is sent again whenever it is known, whether or not a
                        // game is running.
                        TeamTagger color = oldPlayer.getPlayerData().getTeamTaggerColor();
                        if (color != null) {
                            ServerStore.this.sendChangeColor(newClientId, Tagger.ChangeColor.newBuilder().setColor(color.getValue()).build());
                        }

                        // During a running game, a kit that reports it was not connected earlier
                        // gets settings with the current round timer, its saved stats and then
                        // StopGame. With no game running it gets only the settings and StopGame. A
                        // kit that says it was connected earlier during a running game gets
                        // nothing beyond the colour.
                        if (ServerStore.this.getServer().isGameIsRuning() && ! oldPlayer.wasEarlyConnected()) {
                            {
                                PlayerData playerData = oldPlayer.getPlayerData();
                                ServerStore.this.sendSettingsArena25(newClientId, playerData.toSettingsArena25().setShouldDrawRaundTimer(true)
                                        .setTimerTimeSec(MainGameTimer.getInstance().getCurrentSeconds())
                                        .setTimerTimeMin(MainGameTimer.getInstance().getCurrentMinutes())
                                        .build());
                            }
                            {
                                PlayerData playerData = oldPlayer.getPlayerData();
                                // Sends the kit's saved counters, health, team and magazine state
                                // back as a StatFromKit message so it can resume from them.
                                ServerStore.this.sendStatFromKit(newClientId, (Tagger.StatFromKit) Tagger.StatFromKit.newBuilder()
                                        .setKills(playerData.getKilledCount())
                                        .setRespawns(playerData.getResurrectionCount())
                                        .setAidKitNumber(playerData.getHealthRecoveryCount())
                                        .setAddClipsNumber(playerData.getAmmunitionRecoveryCount())
                                        .setAddAmmoNumber(playerData.getAmmunitionRecoveryCount())
                                        .setCurrentHealth(playerData.getLifeBalance())
                                        .setGameStatus(playerData.isInGame() ? 1 : 0)
                                        .setTeamColor(playerData.getTeamTaggerColor().getValue())
                                        .setSerialNumber(playerData.getDeviceDesc())

                                        .setCurrAmmoNumber(playerData.getCurrentMagazineSize())
                                        .setCurrClipsNumber(playerData.getCurrentMagazineBalance())
                                        .setLastKillTagerId(playerData.getLastKillerId())
                                        .setRadiationActive(playerData.isRadiationInfected())
                                        .setShotsNumber(playerData.getTotalShotsCount())
                                        .build());


                            }
                            ServerStore.this.sendStopGame(newClientId);
                        }
                        else if (!ServerStore.this.getServer().isGameIsRuning()) {
                            {
                                PlayerData playerData = oldPlayer.getPlayerData();
                                // Even between games the settings carry the timer flag and the
                                // current MainGameTimer minutes and seconds.
                                ServerStore.this.sendSettingsArena25(newClientId, playerData.toSettingsArena25().setShouldDrawRaundTimer(true)
                                        .setTimerTimeSec(MainGameTimer.getInstance().getCurrentSeconds())
                                        .setTimerTimeMin(MainGameTimer.getInstance().getCurrentMinutes())
                                        .build());
                            }
                            ServerStore.this.sendStopGame(newClientId);
                        }


                    }
                }
        );
        taggerServerApi.setOnDisconnectedListener(new TaggerServerApi.OnDisconnectedListener() {
            @Override
            public void onDisconnected(int clientId) {
                // When TaggerServerApi reports a disconnect, the ProtoServer closes that client's
                // connection. disconnectDevice triggers this path through notifyOnDisconnected.
                protoServer.disconnectClient(clientId);
            }
        });

        // When a MiniMS reports it crashed in its mode, the team that last hit it is recorded as
        // the team that destroyed it. This depends on the StatById handler having set
        // lastHitterTeam first.
        taggerServerApi.setOnGameStatusDevListener(new TaggerServerApi.OnGameStatusDevListener() {
            @Override
            public void onGameStatusDevReceived(int clientId, AdditionalDevice.GameStatusDev message) {
                ServerStore.this.writeToLog(clientId, "Message received = "+message.toString(), null, null);
                BaseAdditionalDevice baseDevice = ServerStore.this.additionDevicesProtoStorage.getByClientId(clientId);
                if(baseDevice != null && baseDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                    MiniMS device = (MiniMS)baseDevice;
                    if (message.getCrashedInMode()) device.getData().setDestroyedByTeam(device.getData().getLastHitterTeam());
                }
            }
        });

        // Started only after every listener and reconnect callback has been set.
        protoServer.startServer();

    }


    /**
     * Each run first queues the next run, then disconnects every kit that is not online, then
     * broadcasts a ping.
     */
    private Runnable createPingTask() {
        return new Runnable() {
            @Override
            public void run() {
                // The next run is posted before any work is done, so it is already queued when the
                // checks below run.
                mHandler.postDelayed(pingTask, PING_DELAY);

                List<TaggerKit> playersFromNet = protoPlayerStorage.getAll();

                List<TaggerKit> playersToRemove = null;

                // Offline kits are collected first and disconnected in a separate loop, so
                // disconnecting does not change the list while it is being iterated.
                for (TaggerKit player : playersFromNet) {
                    if (! player.isOnline()) {
                        if (playersToRemove == null) {
                            playersToRemove = new ArrayList<>();
                        }
                        playersToRemove.add(player);
                    }
                }

                if (playersToRemove != null) {
                    for (TaggerKit player : playersToRemove) {
                        disconnectDevice(player);
                    }
                }

                // Pings are broadcast only once the API object exists.
                if (taggerServerApi != null) {
                    broadcastPing();
                }
            }
        };
    }


    @Contract(pure = true)
    private boolean isStopped() {
        return isStoped;
    }

    /**
     * Sets the stopped flag, stops the single-port server and, if it is a different object, the
     * additional server, clears both references, stops and swaps the DataDispatcher, then stops
     * the ProtoServer. Clearing server makes isAlreadyInitialized false, so a later
     * initializeServers builds everything again.
     */
    public void stopServers() {
        isStoped  = true;
        if (getServer() != null) {
            getServer().stopServer();
        }
        // server is tested directly here. When it and additionalServer are the same object, that
        // server was already stopped above and is not stopped twice.
        if (server == null || !server.equals(additionalServer)) {
            if (getAdditionalServer() != null) {
                getAdditionalServer().stopServer();
            }
        }

        setServer(null);
        setAdditionalServer(null);
        DataDispatcher.getInstance().setStopped(true);
        DataDispatcher.getInstance().swapInstance();

        Log.e("stop_server", "stop_server");



        if (protoServer != null) {
            protoServer.stopServer();
        }
    }

    /**
     * The client id is looked up from the serial number at call time. Calling this before
     * protoPlayerStorage.append therefore targets the kit's previous connection.
     */
    private void disconnectDevice(TaggerKit device) {
        taggerServerApi.notifyOnDisconnected(protoPlayerStorage.serialNumberToClientId(device.getSerialNumber()));
    }


    /**
     * Sends a returning device's stored state back to it at clientid. A CPSmart gets its capture
     * register in the message type its mode uses, plus its owner colour. A MiniMS in BASE, BONUS
     * or RANDOM mode gets its health. Other modes get nothing.
     */
    void restoreAddDeviceState(int clientid, BaseAdditionalDevice device) {
        if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART) {

            CPSmart kts = (CPSmart) device;
            Map<TeamTagger, Integer> captueProgress = kts.getData().getCaptTeamRegister();

            // The values are unboxed into int, so the register must hold all four teams. A missing
            // team throws NullPointerException, and so does a null owner when its value is read
            // below.
            int countRed = captueProgress.get(TeamTagger.RED);
            int countBlue = captueProgress.get(TeamTagger.BLUE);
            int countGreen = captueProgress.get(TeamTagger.GREEN);
            int countYellow = captueProgress.get(TeamTagger.YELLOW);

            TeamTagger capturer = kts.getData().getOwnerTeamTagger();

            // TUG_OF_WAR sends the register as percentages, CAPTURE_BY_TIME as remaining times,
            // CAPTURE_THE_FLAG and CAPTURE_BY_SHOT as per-team health, and TRIPLE_CAPTURE as hold
            // times. These match the incoming handlers that fill the register, and each case then
            // sends the owner colour.
            switch (kts.getCPSmartSettings().getMode()) {
                case TUG_OF_WAR: {

                    sendCaptureRateInPercent(clientid, AdditionalDevice.CaptureRateInPercent.newBuilder()
                            .setCapturePercentRedTeam(countRed)
                            .setCapturePercentBlueTeam(countBlue)
                            .setCapturePercentYellowTeam(countYellow)
                            .setCapturePercentGreenTeam(countGreen)
                            .build()
                    );
                    sendCurrentCaptureColorTeam(clientid, AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(capturer.getValue()).build());

                    break;
                }
                case CAPTURE_BY_TIME: {
                    sendRemainTimeToWin(clientid, AdditionalDevice.RemainTimeToWin.newBuilder()
                            .setRemainTimeRedTeam(countRed)
                            .setRemainTimeBlueTeam(countBlue)
                            .setRemainTimeGreenTeam(countGreen)
                            .setRemainTimeYellowTeam(countYellow).build());

                    sendCurrentCaptureColorTeam(clientid, AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(capturer.getValue()).build());

                    break;
                }
                case CAPTURE_THE_FLAG: {
                    sendCurrentHealth(clientid, AdditionalDevice.CurrentHealth.newBuilder()
                            .setCurrentHealthRedTeam(countRed)
                            .setCurrentHealthBlueTeam(countBlue)
                            .setCurrentHealthYellowTeam(countYellow)
                            .setCurrentHealthGreenTeam(countGreen).build());

                    sendCurrentCaptureColorTeam(clientid, AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(capturer.getValue()).build());

                    break;
                }
                case TRIPLE_CAPTURE: {
                    sendTimeHoldByTeam(clientid, AdditionalDevice.TimeHoldByTeam.newBuilder()
                            .setHoldTimeRedTeam(countRed)
                            .setHoldTimeBlueTeam(countBlue)
                            .setHoldTimeYelowTeam(countYellow)
                            .setHoldTimeGreenTeam(countGreen).build());

                    sendCurrentCaptureColorTeam(clientid, AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(capturer.getValue()).build());
                    break;
                }
                case CAPTURE_BY_SHOT: {
                    sendCurrentHealth(clientid, AdditionalDevice.CurrentHealth.newBuilder()
                            .setCurrentHealthRedTeam(countRed)
                            .setCurrentHealthBlueTeam(countBlue)
                            .setCurrentHealthYellowTeam(countYellow)
                            .setCurrentHealthGreenTeam(countGreen).build());

                    sendCurrentCaptureColorTeam(clientid, AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(capturer.getValue()).build());

                    break;
                }
            }
        }
        else if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
            MiniMS miniMS = (MiniMS)device;
            int currentHealth = ((MiniMS) device).getData().getCurrentHealth();
            // Only BASE, BONUS and RANDOM modes have their health sent back. It goes in the
            // red-team field, the same field the CurrentHealth handler reads for a mini-station.
            switch (miniMS.getMiniMSSettings().getMode()) {
                case BASE:
                case BONUS:
                case RANDOM: {
                    sendCurrentHealth(clientid, AdditionalDevice.CurrentHealth.newBuilder()
                            .setCurrentHealthRedTeam(currentHealth)
                            .build()
                    );
                    break;
                }
            }
        }

    }

    /**
     * Handles connection changes reported by the single-port server, keyed by player id. Ids below
     * 1 are ignored, and command errors are not acted on.
     */
    private ServerListener mSinglePortListener = new ServerListener() {
        @Override
        public void onCommandError(BaseCommand command, int deviceid) {

        }

        @Override
        public void onPlayerConnectionStatusChanged(boolean isOnline, int id) {
            if ( id < 1) return;
            SinglePortServer mServer = (SinglePortServer) getServer();
            TaggerKit player = mServer.getPlayerManager().getPlayerById(id);

            if (isOnline) {
                // An id the player manager has never seen becomes a new ONLINE TaggerKit.
                if (player == null ) {
                    player = new TaggerKit(id, PlayerStatus.ONLINE, true);
                    mServer.getPlayerManager().putNewDevice(player);
                }else {
                    PlayerStatus status = player.getPlayerStatus();
                    // A kit coming back after a lost connection is set ONLINE and, if it is chosen
                    // in a running game, restarted quietly. A second connection for an id that is
                    // neither lost nor temporarily lost shows an id-conflict warning instead.
                    if (status == PlayerStatus.LOST_CONNECTION || status == PlayerStatus.TEMP_LOST_CONNECTION) {
                        player.setPlayerStatus(PlayerStatus.ONLINE);
                        setTaggerState(player);
                    }
                    else {
                        Context context = OperatorApplication.getAppContext();
                        String message = context.getString(R.string.id_conflict)
                                + " " + id;
                        EventLogger.getInstance().showWarningMessage(context, message, null);
                    }
                }
            } else {
                // On disconnect, chosenInThisSession is cleared. A kit chosen in the game gets
                // TEMP_LOST_CONNECTION and a 15-second watcher unless the servers are stopped. Any
                // other kit is set OFFLINE and removed from the player manager.
                if (player == null) return;
                player.setChosenInThisSession(false);
                if (player.isChosenInGame()) {
                    player.setPlayerStatus(PlayerStatus.TEMP_LOST_CONNECTION);
                    if (! isStopped()) {
                        waitConnection(player);
                    }
                }
                else {
                    player.setPlayerStatus(PlayerStatus.OFFLINE);
                    getServer().getPlayerManager().removeDevice(id);
                }

            }
        }
    };

    /**
     * Connection handler for a multi-port setup. Unknown ids are ignored, a returning chosen kit
     * is started again with startDeviceInGame, and a kit not in the game is set OFFLINE but not
     * removed.
     */
    private ServerListener mMultiPortListener = new ServerListener() {
        @Override
        public void onPlayerConnectionStatusChanged(final boolean isOnline, int id) {
            TaggerKit player  = getServer().getPlayerManager().getPlayerById(id);
            if (player == null) {
                return;
            }
            if (isOnline) {
                player.setPlayerStatus(PlayerStatus.ONLINE);

                if (player.isChosenInGame()) {
                    if (getServer().isGameIsRuning()) {
                        getServer().getGameManager().startDeviceInGame(player, null, null);
                    }
                }
            }
            else {
                player.setChosenInThisSession(false);
                if (player.isChosenInGame()){
                    player.setPlayerStatus(PlayerStatus.TEMP_LOST_CONNECTION);
                    if (! isStopped()) {
                        Log.d("isStopped", "" + isStoped);
                        waitConnection(player);
                    }
                }
                else {
                    player.setPlayerStatus(PlayerStatus.OFFLINE);
                }
            }
        }

        // Turns a failed command into a warning. PAUSE and UNPAUSE share the pause error text,
        // CHANGE_COLOR leaves out the device id, and other commands add no text before the warning
        // is shown.
        @Override
        public void onCommandError(BaseCommand command, int deviceid) {
            StringBuilder sb = new StringBuilder();
            switch (command.getCommandEnumName()) {
                case STOP:
                    sb.append(OperatorApplication.getAppContext().getString(R.string.stopError));
                    sb.append(" : ");
                    sb.append(Integer.toString(deviceid));
                    break;
                case CHANGE_COLOR:
                    sb.append(OperatorApplication.getAppContext().getString(R.string.colorChangeError));
                    break;
                case PAUSE:
                    sb.append(OperatorApplication.getAppContext().getString(R.string.pauseError));
                    sb.append(" : ");
                    sb.append(Integer.toString(deviceid));
                    break;
                case UNPAUSE:
                    sb.append(OperatorApplication.getAppContext().getString(R.string.pauseError));
                    sb.append(" : ");
                    sb.append(Integer.toString(deviceid));
                    break;
                case RUN_PLAY_WITH_SETTINGS:
                    sb.append(OperatorApplication.getAppContext().getString(R.string.startError));
                    sb.append(" : ");
                    sb.append(Integer.toString(deviceid));
                    break;
                default:
                    break;
            }
            EventLogger.getInstance().showWarningMessage(OperatorApplication.getAppContext(),
                    sb.toString(), null);
        }
    };

    /**
     * Does nothing until mLogger is set or while logging is off. Only the hello handler passes a
     * device id and type; other callers pass null for both.
     */
    private void writeToLog(int clientId, String message, @Nullable Integer deviceId,
                            @Nullable String devType) {
        if (mLogger == null) {
            return;
        }

        if (mLogger.isLoggingEnabled()) {
            mLogger.writeToLog(clientId, message, deviceId, devType);
        }
    }

    /**
     * Only a kit chosen in the game is restarted, and only while a game is running, through the
     * quiet start.
     */
    private void setTaggerState(TaggerKit player) {
        if (player.isChosenInGame()) {
            if (getServer().isGameIsRuning()) {
                getServer().getGameManager().quietStartDeviceInGame(player);
            }
        }
    }

    /**
     * Starts a separate thread that sleeps 15 seconds. If the kit has not become ONLINE by then,
     * it is set to LOST_CONNECTION and a warning is shown from that thread. An interrupt only ends
     * the sleep early; the check still runs.
     */
    private void waitConnection(final TaggerKit player) {
        Thread delay = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (player.getPlayerStatus() != PlayerStatus.ONLINE) {
                    player.setPlayerStatus(PlayerStatus.LOST_CONNECTION);
                    String message = OperatorApplication.getAppContext().getString(R.string.lost_connection)
                            + " : " + Integer.toString(player.getId());
                    EventLogger.getInstance().showWarningMessage(OperatorApplication.getAppContext(), message, null);
                }
            }
        });
        delay.start();
    }


    /**wrapper*/
    public boolean sendKillPlayer (int clientId) {
        writeToLog(clientId, "Message sent: KillPlayer", null, null);
        return taggerServerApi.sendKillPlayer(clientId);
    }


    /**
     * Used by the reconnect callback to send a kit's saved counters. Like most wrappers it logs
     * the message first and returns the result of TaggerServerApi.
     */
    public boolean sendStatFromKit(int clientId, Tagger.StatFromKit message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendStatFromKit(clientId, message);
    }

    public boolean sendSettingsArena25(int clientId, Tagger.SettingsArena2_5 message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsArena25(clientId, message);
    }

    /**
     * The reconnect callback sends this with silent set for devices chosen in a running game.
     */
    public boolean sendStartGame(int clientId, ForpostServer.StartGame message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendStartGame(clientId, message);
    }

    /**
     * This wrapper, sendRespawn, sendDoubleHealth, sendPauseGame and the two broadcasts send
     * without writing to the log.
     */
    public boolean sendStopGame(int clientId) {

        return taggerServerApi.sendStopGame(clientId);
    }

    public boolean sendRespawn(int clientId) {

        return taggerServerApi.sendRespawn(clientId);
    }

    public boolean sendRadiation(int clientId, Tagger.Radiation message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendRadiation(clientId, message);
    }

    public boolean sendDoubleHealth(int clientId) {

        return taggerServerApi.sendDoubleHealth(clientId);
    }

    public boolean sendAddHealth(int clientId, Tagger.AddHealth message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendAddHealth(clientId, message);
    }

    public boolean sendPauseGame(int clientId) {

        return taggerServerApi.sendPauseGame(clientId);
    }

    public boolean sendChangeId(int clientId, ForpostServer.ChangeId message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendChangeId(clientId, message);
    }

    public boolean sendChangeColor(int clientId, Tagger.ChangeColor message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendChangeColor(clientId, message);
    }

    public boolean sendSetVolume(int clientId, ForpostServer.SetVolume message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSetVolume(clientId, message);
    }

    public boolean broadcastResetStat() {
        return taggerServerApi.broadcastResetStat();
    }

    public boolean broadcastPing() {
        return taggerServerApi.broadcastPing();
    }

    /**
     * Sends hit and kill totals: to a kit when it says hello, and to the shooter after each
     * StatById report.
     */
    public boolean sendStatFromServerToKit(int clientId, Tagger.StatFromServerToKit message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendStatFromServerToKit(clientId, message);
    }

    public boolean sendSetIRstrength(int clientId, ForpostServer.SetIRstrength message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSetIRstrength(clientId, message);
    }

    /**
     * Sent for each kit whose score or place changed after a StatById report.
     */
    public boolean sendScoreAndPlace(int clientId, Tagger.ScoreAndPlace message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendScoreAndPlace(clientId, message);
    }

    public boolean sendSettingsRadiationOrMedicineMode(int clientId, AdditionalDevice.SettingsRadiationOrMedicineMode message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsRadiationOrMedicineMode(clientId, message);
    }

    public boolean sendSettingsRespawnMode(int clientId, AdditionalDevice.SettingsRespawnMode message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsRespawnMode(clientId, message);
    }

    public boolean sendSettingsAmmoMode(int clientId, AdditionalDevice.SettingsAmmoMode message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsAmmoMode(clientId, message);
    }

    public boolean sendSettingsBazeMode(int clientId, AdditionalDevice.SettingsBazeMode message) {
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsBazeMode(clientId, message);
    }

    public boolean sendSettingsRandomMode(int clientId, AdditionalDevice.SettingsRandomMode message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsRandomMode(clientId, message);
    }

    public boolean sendSettingsBonusMode(int clientId, AdditionalDevice.SettingsBonusMode message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsBonusMode(clientId, message);
    }

    public boolean sendSettingsTimeCapture(int clientId, AdditionalDevice.SettingsTimeCapture message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsTimeCapture(clientId, message);
    }

    public boolean sendSettingsCaptureByShot(int clientId, AdditionalDevice.SettingsCaptureByShot message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsCaptureByShot(clientId, message);
    }

    public boolean sendSettingsTugOfWar(int clientId, AdditionalDevice.SettingsTugOfWar message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsTugOfWar(clientId, message);
    }

    public boolean sendSettingsThreePerson(int clientId, AdditionalDevice.SettingsThreePerson message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsThreePerson(clientId, message);
    }

    public boolean sendSettingsCaptureFlag(int clientId, AdditionalDevice.SettingsCaptureFlag message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendSettingsCaptureFlag(clientId, message);
    }
    /**
     * This wrapper and the four after it are what restoreAddDeviceState uses to replay a control
     * point's or mini-station's stored state.
     */
    public boolean sendCurrentCaptureColorTeam(int clientId, AdditionalDevice.CurrentCaptureColorTeam message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendCurrentCaptureColorTeam(clientId, message);
    }

    public boolean sendCaptureRateInPercent( int clientId, AdditionalDevice.CaptureRateInPercent message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendCaptureRateInPercent(clientId, message);
    }

    public boolean sendTimeHoldByTeam(int clientId, AdditionalDevice.TimeHoldByTeam message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendTimeHoldByTeam(clientId, message);
    }

    public boolean sendRemainTimeToWin(int clientId, AdditionalDevice.RemainTimeToWin message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendRemainTimeToWin(clientId, message);
    }

    public boolean sendCurrentHealth(int clientId, AdditionalDevice.CurrentHealth message){
        writeToLog(clientId, "Message send = " + message.toString(), null, null);
        return taggerServerApi.sendCurrentHealth(clientId, message);
    }

    /**
     * The order matters. stopServers clears server, so isAlreadyInitialized turns false and
     * initializeServers builds new servers. Both storages keep their contents across the restart.
     */
    public void restartServer() {

        stopServers();
        initializeServers();
    }
}
