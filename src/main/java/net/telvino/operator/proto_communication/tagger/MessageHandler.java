/*
 * Receives each decoded device message that TaggerServerApi delivers and applies it to the shared
 * game state held in ServerStore and the two proto storages. The constructor registers this one
 * instance for every message type, so tagger kits, MS and mini-MS stations, CP Smart points, Bomb
 * PRO units and unrecognised devices all pass through here. A hello binds a device model to its
 * connection as the attachment, and most other handlers return early until that has happened.
 * Handlers update the device or player model, often reply through MessageSender, mirror changes to
 * the TV output through SenderTvout, play announcer sounds, write log items and re-run script
 * conditions and achievements. Instance fields carry state between messages: previous capture
 * percentages, per-team sound cooldowns, the announced leader and the leading team colour.
 */
package net.telvino.operator.proto_communication.tagger;

import android.os.Build;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.RxJava2Bus;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.UnknownDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombProAddPointAction;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombProMode;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSBombMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSBombStatus;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSStatus;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Status;
import net.telvino.operator.data.game_entities.devices.kit.BiosVersion;
import net.telvino.operator.data.game_entities.devices.kit.BootVersion;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.DamagesByZone;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.Health;
import net.telvino.operator.data.game_entities.devices.kit.HitKillStatistic;
import net.telvino.operator.data.game_entities.devices.kit.HitsByZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Types;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.devices.kit.WeaponsSettings;
import net.telvino.operator.data.game_entities.log_events.BombLogItem;
import net.telvino.operator.data.game_entities.log_events.CaptureBaseLogItem;
import net.telvino.operator.data.game_entities.log_events.CaptureCPLogItem;
import net.telvino.operator.data.game_entities.log_events.FlagLogItem;
import net.telvino.operator.data.game_entities.log_events.HitsKillsLogItem;
import net.telvino.operator.data.game_entities.log_events.LogEvent;
import net.telvino.operator.data.game_entities.log_events.SuperModeActivateLogItem;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.storages.AdditionDevicesProtoStorage;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.enums.TypeSounds;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.UpdateType;
import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.Base;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.EspSrv;
import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.RuntimeDbg;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.tvout.SenderTvout;
import net.telvino.operator.proto_communication.tvout.TvoutManager;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateManager;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;
import net.telvino.operator.screens.logs_screen.manager.LogMessageManager;
import net.telvino.operator.util.AppSettings;

import org.joda.time.DateTime;

/**
 * One listener interface per incoming message type; every on...Received method below is a callback
 * from TaggerServerApi. The API calls them with the connection the message came on, whose
 * attachment is the device model set in onHelloFromDevReceived (or null before that).
 */
public class MessageHandler implements TaggerServerApi.OnHelloFromDevListener, TaggerServerApi.OnResponseBatteryLevelListener,
        TaggerServerApi.OnSettingsArena25Listener, TaggerServerApi.OnCurrentCaptureColorTeamListener,
        TaggerServerApi.OnDisconnectedListener, TaggerServerApi.OnGameStatusDevListener, TaggerServerApi.OnWinTeamColorListener,
        TaggerServerApi.OnStatByIdListener, TaggerServerApi.OnRemainTimeToWinListener, TaggerServerApi.OnTimeHoldByTeamListener,
        TaggerServerApi.OnCaptureRateInPercentListener, TaggerServerApi.OnCurrentHealthListener, TaggerServerApi.OnPingListener,
        TaggerServerApi.OnStatFromKitListener, TaggerServerApi.OnChangeIdListener, TaggerServerApi.OnSlavesInfoResponceListener,
        TaggerServerApi.OnFlagReceivedListener, TaggerServerApi.OnFlagTakenListener, TaggerServerApi.OnAdditionalFunctionalityListener,
        TaggerServerApi.OnEspWiFiRssiListener, TaggerServerApi.OnPresetSettingsListener, TaggerServerApi.OnWeaponSettingsListener,
        TaggerServerApi.OnSlaveInfoListener, TaggerServerApi.OnSlaveDisconnectedListener, TaggerServerApi.OnBombStatusListener,
        TaggerServerApi.OnStressBeltCheangeDamageModeListener, TaggerServerApi.OnStressBeltSettingsListener,
        TaggerServerApi.OnStatusSuperModeListener, TaggerServerApi.OnMiTagStatusListener,
        TaggerServerApi.OnNotAgrStatusListener, TaggerServerApi.OnLowLevelDeviceConfigListener,
        TaggerServerApi.OnRuntimeSystemSnapshotListener, TaggerServerApi.OnBobmProSettingsListener,
        TaggerServerApi.OnBobmProActionsListener, TaggerServerApi.OnBombProHasBeenExplodedListener,
        TaggerServerApi.OnBombProHasBeenInstalledListener, TaggerServerApi.OnBombProHasBeenDeinstalledListener,
        TaggerServerApi.OnBombProCheatHasBeenDetectedListener, TaggerServerApi.OnWriteFileReplyListener,
        TaggerServerApi.OnFileInfoReplyListener, TaggerServerApi.OnCalcMd5ReplyListener,
        TaggerServerApi.OnDevGameStatResponseListener {

    // UI refresh hook; null until setOnUpdatedUICallback is called. Every handler that refreshes
    // the UI checks it for null first, so messages that arrive before a hook is set change state
    // but skip the refresh.
    private ServerStore.OnUpdatedUI onUpdatedUICallback;
    private final MessageSender messageSender;
    private final ProtoPlayerStorage protoPlayerStorage;
    private final AdditionDevicesProtoStorage additionDevicesProtoStorage;
    private final SenderTvout dataSenderTvout;
    // True until the first capture-rate message is processed. That message zeroes the four
    // previous percentages before comparing, and the flag is then cleared; nothing in this class
    // sets it true again, so the reset happens once per handler instance.
    private boolean isFirstMessageFromMS;
    // Team shown as leading by the last team-results check in onStatByIdReceived. It starts null,
    // so the first non-empty results always count as a change of leader.
    private TeamTagger firstPlaceColor; // переменная только для проигрывания звука.
    // Notified to change the script's equipment type when the first tagger kit connects to an
    // empty player storage; may be null, in which case no type change is requested.
    private final ServerStore.OnRequestToChangeEquipmentType callback;

    // Device id of the player last told YOU_LEAD; 0 means no leader has been announced yet. The
    // ranking loops compare place-1 kits against it and resetPrevLeader sets it back to 0.
    private long prevLeader;
    public static long start;

    // The four previous-percentage fields hold the values from the last MS capture-rate message.
    // They are shared by all MS stations, so a message from one station is compared against the
    // last message from any MS, not from the same one.
    private int capPreRedTeamPrevious; //Процент захвата красной команды предыдущее сообщение
    private int capPreBlueTeamPrevious; //Процент захвата синей команды предыдущее сообщение
    private int capPreGreenTeamPrevious; //Процент захвата зелёной команды предыдущее сообщение
    private int capPreYellowTeamPrevious; //Процент захвата жёлтой команды предыдущее сообщение
    // Wall-clock times (System.currentTimeMillis) of the last start-of-capture announcement per
    // team. A new announcement for that team waits more than 10 seconds; starting at 0 lets the
    // first one play at once.
    private long timeCaptionRedTeam; //Для повторрной озвучки начала захвата узла по радио красной команды
    private long timeCaptionYellowTeam; //Для повторрной озвучки начала захвата узла по радио жёлтой команды
    private long timeCaptionBlueTeam; //Для повторрной озвучки начала захвата узла по радио синей команды
    private long timeCaptionGreenTeam; //Для повторрной озвучки начала захвата узла по радио зёлёной команды

    // Wall-clock times of the last base-under-attack announcement per base team colour, with the
    // same 10-second gap as the capture announcements. They are keyed by the base's team, so two
    // MS bases of one colour share one cooldown.
    private long timeAttackedRedTeam; //Для повторрной озвучки начала атаки МС по радио красной команды
    private long timeAttackedYellowTeam; //Для повторрной озвучки начала атаки МС по радио жёлтой команды
    private long timeAttackedBlueTeam; //Для повторрной озвучки начала атаки МС по радио синей команды
    private long timeAttackedGreenTeam; //Для повторрной озвучки начала атаки МС по радио зёлёной команды

    // Source of the per-device log text attached to crash reports built in
    // onRuntimeSystemSnapshotReceived.
    private final LogMessageManager logMessageManager;

    // Starts with all percentages and cooldown times at zero and the first-MS-message flag set,
    // stores the collaborators, then wires this instance to every message listener of the API
    // owned by messageSender. Because registration happens here, messages can reach the handlers
    // before setOnUpdatedUICallback is called.
    public MessageHandler(
            AdditionDevicesProtoStorage additionDevicesProtoStorage,
            ProtoPlayerStorage protoPlayerStorage,
            MessageSender messageSender,
            SenderTvout dataSenderTvout,
            ServerStore.OnRequestToChangeEquipmentType callback
    ) {
        onUpdatedUICallback = null;
        isFirstMessageFromMS = true;

        this.capPreRedTeamPrevious = 0;
        this.capPreBlueTeamPrevious = 0;
        this.capPreGreenTeamPrevious = 0;
        this.capPreYellowTeamPrevious = 0;

        this.timeCaptionRedTeam = 0;
        this.timeCaptionYellowTeam = 0;
        this.timeCaptionBlueTeam = 0;
        this.timeCaptionGreenTeam = 0;

        this.timeAttackedRedTeam = 0;
        this.timeAttackedYellowTeam = 0;
        this.timeAttackedBlueTeam = 0;
        this.timeAttackedGreenTeam = 0;

        this.additionDevicesProtoStorage = additionDevicesProtoStorage;
        this.protoPlayerStorage = protoPlayerStorage;
        this.messageSender = messageSender;
        this.dataSenderTvout = dataSenderTvout;
        this.callback = callback;

        this.logMessageManager = LogMessageManager.getInstance();

        // The listener setters below are plain registrations; each one connects a message type to
        // the matching on...Received method of this class, and a type not registered here would
        // never reach its handler.
        TaggerServerApi api = messageSender.getApi();
        api.setOnHelloFromDevListener(this);
        api.setOnResponseBatteryLevelListener(this);
        api.setOnSettingsArena25Listener(this);
        api.setOnCurrentCaptureColorTeamListener(this);
        api.setOnDisconnectedListener(this);
        api.setOnGameStatusDevListener(this);
        api.setOnWinTeamColorListener(this);
        api.setOnStatByIdListener(this);
        api.setOnRemainTimeToWinListener(this);
        api.setOnTimeHoldByTeamListener(this);
        api.setOnCaptureRateInPercentListener(this);
        api.setOnCurrentHealthListener(this);
        api.setOnPingListener(this);
        api.setOnStatFromKitListener(this);
        api.setOnChangeIdListener(this);
        api.setOnAdditionalFunctionalityListener(this);
        api.setOnEspWiFiRssiListener(this);
        api.setOnFlagReceivedListener(this);
        api.setOnFlagTakenListener(this);
        api.setOnWeaponSettingsListener(this);
        api.setOnPresetSettingsListener(this);
        api.setOnSlavesInfoResponceListener(this);
        api.setOnSlaveInfoListener(this);
        api.setOnSlaveDisconnectedListener(this);
        api.setOnBombStatusListener(this);
        api.setOnStressBeltCheangeDamageModeListener(this); //стресс пояс
        api.setOnStressBeltSettingsListener(this); //стресс пояс

        api.setOnStatusSuperModeListener(this);
        api.setOnLowLevelDeviceConfigListener(this);
        api.setOnMiTagStatusListener(this);
        api.setOnNotAgrStatusListener(this);
        api.setOnRuntimeSystemSnapshotListener(this);

        api.setOnWriteFileReplyListener(this);
        api.setOnFileInfoReplyListener(this);
        api.setOnCalcMd5ReplyListener(this);

        api.setOnBobmProSettingsListener(this);
        api.setOnBobmProActionsListener(this);
        api.setOnBombProCheatHasBeenDetectedListener(this);
        api.setOnBombProHasBeenDeinstalledListener(this);
        api.setOnBombProHasBeenExplodedListener(this);
        api.setOnBombProHasBeenInstalledListener(this);
        api.setOnDevGameStatResponseListener(this);
    }

    // Sets or clears the UI refresh hook; passing null stops the UI updates without affecting any
    // state changes the handlers make.
    public void setOnUpdatedUICallback(ServerStore.OnUpdatedUI onUpdatedUICallback) {
        this.onUpdatedUICallback = onUpdatedUICallback;
    }

    // Applies a new device id announced over this connection. A tagger kit is also pushed to
    // ServerStore.updateTagger so views showing it pick up the new id; an additional device only
    // has its id changed; any other attachment is left alone.
    @Override
    public void onChangeIdReceived(TaggerServerApi.Connection connection, ForpostServer.ChangeId message) {
        if (connection.getAttachment() == null) {
            return;
        }

        Object obj = connection.getAttachment();
        if (obj instanceof TaggerKit) {
            TaggerKit tagger = (TaggerKit) obj;
            tagger.setId(message.getNextId());
            ServerStore.getInstance().updateTagger(tagger);
        } else if (obj instanceof BaseAdditionalDevice) {
            BaseAdditionalDevice addDevice = (BaseAdditionalDevice) obj;
            addDevice.setId(message.getNextId());
        }
    }

    // Handles the first message of a connection: looks the device up by serial number or creates a
    // model with default or script settings, closes any older connection the model still holds,
    // binds model and connection to each other and stores the model. Every accepted device type
    // then has its runtime errors requested, and the UI and achievements are refreshed.
    @Override
    public void onHelloFromDevReceived(TaggerServerApi.Connection connection, ForpostServer.HelloFromDev message) {
        // UNRECOGNIZED is the protobuf value for a device type number this build does not know;
        // such a hello changes nothing and, unlike the default branch, is rejected before the
        // switch.
        if (message.getDevtype() == ForpostServer.DevType.UNRECOGNIZED) return;

        switch (message.getDevtype()) {
            // An MS already stored under this serial keeps its settings, data and id; only a
            // serial seen for the first time reaches the creation block.
            case MS:
                MS ms = (MS) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());
                if (ms == null) {
                    // Defaults for a new MS: resurrection mode with the listed amounts. They are
                    // used only when the current script holds no MS with the id reported in this
                    // hello.
                    MSSettings msSettings = new MSSettings.Builder()
                            .setMode(MSMode.RESURRECTION)
                            .setIRstrength(25)
                            .setAddDevHealth(100)
                            .setAddLifes(15)
                            .setBulletsAddNumber(30)
                            .setDamageRadiation(10)
                            .setIntervalBetweenActions(5)
                            .setMagazineAddNumber(1)
                            .setTargetTeam(TeamUP.RED)
                            .setInactivityTime(30)
                            .setVolume(10)
                            .setRadiationTime(5)
                            .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.DISABLED)
                            .setRadiationMode(MSRadiationMode.DISABLED)
                            .setAmmoMode(MSArsenalMode.ADD_BULLETS)
                            .build();
                    // Bomb defaults for a new MS: red arms and blue disarms, both with health 100,
                    // capture time 30 and delayed timer 100.
                    MSBombMode bombMode = new MSBombMode();
                    bombMode.setActivateTeam(TeamUP.RED);
                    bombMode.setDeactivateTeam(TeamUP.BLUE);
                    bombMode.setActivateTeamHealth(100);
                    bombMode.setCaptureTime(30);
                    bombMode.setDeactivateTeamHeath(100);
                    bombMode.setDelayedTimer(100);
                    msSettings.setBombMode(bombMode);
                    // Set when the script already lists an MS with this device id, so the new
                    // model starts selected for the game and carries the script's settings object.
                    boolean chosenInGame = false;

                    // No game manager, no current script or no device list throws
                    // NullPointerException; it is caught and printed, and the new station keeps
                    // the defaults built above.
                    try {
                        List<BaseAdditionalDevice> additionalDevices = ServerStore.getInstance().getGameManager().getCurrentScript().getAdditionalDevices();
                        for (BaseAdditionalDevice device : additionalDevices) {
                            // A match needs both the same device id and the MS kind, so a script
                            // device of another kind with the same id does not lend its settings.
                            if (device.getId() == message.getDeviceId()) {
                                if (device.getKindOfEquipment() == KindOfEquipment.MS) {
                                    msSettings = ((MS) device).getMSSettings();
                                    chosenInGame = true;
                                    break;
                                }
                            }
                        }
                    }catch(NullPointerException e){
                        e.printStackTrace();
                    }

                    // An empty firmware field gives version 0.0 instead of parsing no bytes; the
                    // same rule is applied to every device type below.
                    FirmwareVersion versionMS = message.getFirmwareVer().size() > 0
                            ? new FirmwareVersion(message.getFirmwareVer())
                            : new FirmwareVersion(0, 0);

                    ms = new MS(message.getSerialNumber());
                    ms.setSettings(msSettings);
                    ms.setData(new MSData());
                    ms.setId(message.getDeviceId());
                    ms.setVersionMS(versionMS);
                    ms.setWasConnectedEarlier(message.getWasEarlyConnected());
                    if (chosenInGame) {
                        ms.setChosenInGame(true);
                    }
                }
                // A returning station may still hold the connection from its previous session; it
                // is closed first so only the new connection stays bound to the model.
                if (ms.getConnection() != null) {
                    ms.getConnection().disconnect();
                }
                ms.setOnline(true);
                ms.setConnection(connection);
                connection.setAttachment(ms);
                // The storage is given the model on every hello, new or returning, after the
                // connection is bound.
                additionDevicesProtoStorage.add(ms);

                // Outside a running game the station is sent a stop and its capture-time map is
                // cleared, so hold times from an earlier game are not carried into the idle state.
                if (!ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    messageSender.sendStopGame(ms);
                    ms.getData().clearMapTimeOfCapture();
                }
                break;

            // Same find-or-create flow as MS with mini-MS defaults, but no stop is sent and no
            // capture data is cleared when no game runs.
            case miniMS:
                MiniMS miniMS = (MiniMS) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());
                if (miniMS == null) {
                    MiniMSSettings miniMSSettings = new MiniMSSettings.Builder()
                            .setMode(Mode.RESURRECTION)
                            .setIRstrength(25)
                            .setAddDevHealth(100)
                            .setAddLifes(15)
                            .setBulletsAddNumber(15)
                            .setDamageRadiation(10)
                            .setIntervalBetweenActions(5)
                            .setMagazineAddNumber(1)
                            .setTargetTeam(TeamUP.RED)
                            .setInactivityTime(30)
                            .build();
                    boolean chosenInGame = false;
                    try {
                        List<BaseAdditionalDevice> additionalDevices = ServerStore.getInstance().getGameManager().getCurrentScript().getAdditionalDevices();

                        for (BaseAdditionalDevice device : additionalDevices) {
                            if (device.getId() == message.getDeviceId()) {
                                if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                                    miniMSSettings = ((MiniMS) device).getMiniMSSettings();
                                    chosenInGame = true;
                                    break;
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    FirmwareVersion versionMiniMS = message.getFirmwareVer().size() > 0
                            ? new FirmwareVersion(message.getFirmwareVer())
                            : new FirmwareVersion(0, 0);

                    miniMS = new MiniMS(message.getSerialNumber());
                    miniMS.setSettings(miniMSSettings);
                    miniMS.setData(new MiniMSData());
                    miniMS.setId(message.getDeviceId());
                    miniMS.setVersionMiniMS(versionMiniMS);
                    miniMS.setWasConnectedEarlier(message.getWasEarlyConnected());
                    if (chosenInGame) {
                        miniMS.setChosenInGame(true);
                    }
                }

                if (miniMS.getConnection() != null) {
                    miniMS.getConnection().disconnect();
                }
                miniMS.setOnline(true);
                miniMS.setConnection(connection);
                connection.setAttachment(miniMS);
                additionDevicesProtoStorage.add(miniMS);
                break;
            // CP Smart point, which arrives under the KTS device type. New points default to
            // capture by time with capture time 5, capture damage 50, one capture per game, IR
            // power 50 and volume 5.
            case KTS:
                CPSmart cpSmart = (CPSmart) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());

                if (cpSmart == null) {
                    CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                            .setCaptureDamage(50)
                            .setCaptureTime(5)
                            .setRadiationDamage(1)
                            .setUseOncePerGame(true)
                            .setRadiationInterval(5)
                            .setInactivityPeriod(5)
                            .setIRPower(50)                     //Сила ИК излучения
                            .setVolume(5)                       //Громкость звука
                            .setCpSmartMode(CpSmartMode.CAPTURE_BY_TIME)
                            .build();
                    boolean chosenInGame = false;

                    try {
                        List<BaseAdditionalDevice> additionalDevices = ServerStore.getInstance().getGameManager().getCurrentScript().getAdditionalDevices();

                        for (BaseAdditionalDevice device : additionalDevices) {
                            if (device.getId() == message.getDeviceId()) {
                                if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                                    cpSmartSettings = ((CPSmart) device).getCPSmartSettings();
                                    chosenInGame = true;
                                    break;
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    FirmwareVersion versionCPSmart =  message.getFirmwareVer().size() > 0
                            ? new FirmwareVersion(message.getFirmwareVer())
                            : new FirmwareVersion(0, 0);

                    cpSmart = new CPSmart(message.getSerialNumber());
                    cpSmart.setVersion(versionCPSmart);
                    cpSmart.setSettings(cpSmartSettings);
                    cpSmart.setId(message.getDeviceId());
                    cpSmart.setData(new CPSmartData());
                    cpSmart.setWasConnectedEarlier(message.getWasEarlyConnected());
                    if (chosenInGame) {
                        cpSmart.setChosenInGame(true);
                    }
                }

                if (cpSmart.getConnection() != null) {
                    cpSmart.getConnection().disconnect();
                }
                cpSmart.setOnline(true);
                cpSmart.setConnection(connection);
                connection.setAttachment(cpSmart);
                additionDevicesProtoStorage.add(cpSmart);
                break;

            // Bomb PRO differs from the other stations: it is not marked online here, no data
            // object is created, and a new one takes no wasConnectedEarlier flag. Instead the
            // sequence flag is set so the next game-status reply is reconciled in
            // onDevGameStatResponseReceived.
            case BOMB_PRO:
                BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getSerialNumber());
                // Default Bomb PRO roles: red plants (miners) and blue defuses (sappers);
                // activation 3, deactivation 10, explosion after 60, output power 20 and damage
                // 100.
                if (bombPRO == null) {
                    BombPROSettings bombPROSettings = new BombPROSettings.Builder()
                            .setActivationTime(3)
                            .setDeactivationTime(10)
                            .setTimeToExplode(60)
                            .setColorOfMiners(TeamUP.RED) // по умолчанию
                            .setColorOfSappers(TeamUP.BLUE)
                            .setOutputExplodePower(20)
                            .setDamage(100)
                            .build();
                    boolean chosenInGame = false;
                    try {
                        List<BaseAdditionalDevice> additionalDevices = ServerStore.getInstance().getGameManager().getCurrentScript().getAdditionalDevices();
                        for (BaseAdditionalDevice device : additionalDevices) {
                            if (device.getId() == message.getDeviceId()) {
                                if (device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                                    bombPROSettings = ((BombPRO) device).getBombSettings();
                                    chosenInGame = true;
                                    break;
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    FirmwareVersion versionBombPro = message.getFirmwareVer().size() > 0
                            ? new FirmwareVersion(message.getFirmwareVer())
                            : new FirmwareVersion(0, 0);

                    bombPRO = new BombPRO(message.getSerialNumber());
                    bombPRO.setVersion(versionBombPro);
                    bombPRO.setSettings(bombPROSettings);
                    bombPRO.setId(message.getDeviceId());
                    if (chosenInGame) {
                        bombPRO.setChosenInGame(true);
                    }
                }
                if (bombPRO.getConnection() != null) {
                    bombPRO.getConnection().disconnect();
                }
                // Arms the one-time start/stop reconciliation that onDevGameStatResponseReceived
                // performs and then clears.
                bombPRO.setFlagSequenceMessages(true);
                bombPRO.setConnection(connection);
                connection.setAttachment(bombPRO);
                additionDevicesProtoStorage.add(bombPRO);
                break;

            // Every tagger kit type shares one path; kits are stored in the player storage rather
            // than the additional-device storage.
            case GLOCK:
            case TAGER_PULSE:
            case TAGER_ECLIPSE:
            case MP_4:
            case PKM:
            case TAGER_F05:
            case TAGER_NETRONIC:
                TaggerKit taggerKit = protoPlayerStorage.getBySerialNumber(message.getSerialNumber());

                // A returning kit takes the id from this hello, and any connection it still holds
                // is closed before the new one is bound.
                if (taggerKit != null) {
                    taggerKit.setId(message.getDeviceId());
                    if (taggerKit.getConnection() != null) {
                        taggerKit.getConnection().disconnect();
                    }
                } else {
                    taggerKit = new TaggerKit(message.getDeviceId(), false, message.getSerialNumber());
                    // Значение тайпа для скрипта
                    if (protoPlayerStorage.getAll().size() == 0) {
                        if (callback != null) {
                            callback.changeType(DeviceType.getByValue(message.getDevtype().getNumber()));
                        }
                    }
                }
                // The type is refreshed on every hello, so a serial that reconnects as another
                // tagger model is recorded with its new type.
                taggerKit.setDevType(DeviceType.getByValue(message.getDevtype().getNumber()));

                // Only Netronic kits are given the TAGGER type here; other models keep whatever
                // their model already held.
                if (message.getDevtype() == ForpostServer.DevType.TAGER_NETRONIC) {
                    taggerKit.setTypes(Types.TAGGER);
                }
                // The kit tick is subtracted from the current time in milliseconds to get the
                // kit's boot time; for example now 1,000,000 and tick 40,000 give 960,000.
                // onSettingsArena25Received adds kit-relative modification times to this value to
                // compare them with server times.
                taggerKit.setDeviceBootTime(DateTime.now().getMillis() - message.getKitTick());
                taggerKit.setConnection(connection);

                FirmwareVersion version = message.getFirmwareVer().size() > 0 ? new FirmwareVersion(message.getFirmwareVer()) : new FirmwareVersion(0, 0);
                BiosVersion biosVersion = message.getBiosVer().size() > 0 ? new BiosVersion(message.getBiosVer()) : new BiosVersion(0, 0);
                BootVersion bootVersion = message.getBootVer().size() > 0 ? new BootVersion(message.getBootVer()) : new BootVersion(0, 0);

                taggerKit.setBiosVersion(biosVersion);
                taggerKit.setBootVersion(bootVersion);
                taggerKit.setFirmwareVersion(version);

                // Cleared on every hello so that, in onSettingsArena25Received, the first
                // out-of-date settings report after a reconnect can make the server push its
                // settings back once.
                taggerKit.setSettingsSyncDone(false);

                if (connection != null) {
                    connection.setAttachment(taggerKit);
                }
                taggerKit.setDisplay(message.getTypeDisplay());
                taggerKit.setWasEarlyConnected(message.getWasEarlyConnected());
                protoPlayerStorage.add(taggerKit);
                //Отправляем ID всем дев.
                if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    ServerStore.getInstance().getGameManager().sendIdsToAllDevice();
                }
                // настройки по умолчанию, если у тагера их ещё нет
                if (taggerKit.getTaggerSettings() == null) {
                    TaggerSettings livePresetSettings = TaggerSettings.from(PlayerSettings.getDefaultPlayerSettings());
                    taggerKit.setTaggerSettings(livePresetSettings);
                }

                // Kits without a team are not pushed to the ServerStore views here.
                if (taggerKit.getTeam() != null) {
                    ServerStore.getInstance().updateTagger(taggerKit);
                }
                break;
            // A device of the UNKNOWN type is never reused: a fresh model is made on each hello
            // and kept only in the unknown-device map keyed by serial, from which onDisconnected
            // deletes it.
            case UNKNOWN:
                UnknownDevice unknownDevice = new UnknownDevice();
                unknownDevice.setId(message.getDeviceId());
                unknownDevice.setChosenInGame(false);
                unknownDevice.setConnection(connection);
                unknownDevice.setKindOfEquipment(KindOfEquipment.UNKNOWN);
                unknownDevice.setDevType(message.getDevtype());
                unknownDevice.setSerialNumber(message.getSerialNumber());

                FirmwareVersion firmwareVersion = message.getFirmwareVer().size() > 0 ? new FirmwareVersion(message.getFirmwareVer()) : new FirmwareVersion(0, 0);
                BiosVersion biosVer = message.getBiosVer().size() > 0 ? new BiosVersion(message.getBiosVer()) : new BiosVersion(0, 0);
                BootVersion bootVer = message.getBootVer().size() > 0 ? new BootVersion(message.getBootVer()) : new BootVersion(0, 0);

                unknownDevice.setBootVersion(bootVer);
                unknownDevice.setFirmVersion(firmwareVersion);
                unknownDevice.setBiosVersion(biosVer);

                connection.setAttachment(unknownDevice);
                protoPlayerStorage.addUnknownDevices(message.getSerialNumber(), unknownDevice);
                break;
            // Any other type leaves without binding a model, so the error request, UI refresh and
            // achievements below are skipped.
            default:
                return;
        }

        // Each accepted device is asked for its stored runtime errors; snapshots it sends back are
        // turned into reports by onRuntimeSystemSnapshotReceived, which then asks the device to
        // clear them.
        if (!isConnectionNull(connection)) {
            messageSender.sendRuntimeGetErrors((BaseDevice) connection.getAttachment());
        }
        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }
        protoPlayerStorage.calcAchievements();
    }

    // Stores a battery reading on the sending device: tagger kit, mini-MS, CP Smart or Bomb PRO.
    // Any other attachment, such as an MS, returns without a UI refresh.
    @Override
    public void onResponseBatteryLevelReceived(TaggerServerApi.Connection connection, ForpostServer.ResponseBatteryLevel message) {
        if (isConnectionNull(connection)) {
            return;
        }
        if (checkIsInstanceOfTaggerKit(connection.getAttachment()) != null) {

            TaggerKit taggerKit = (TaggerKit) checkIsInstanceOfTaggerKit(connection.getAttachment());

            // Kits for which is19_3 holds send a list; entry 0 is the kit's own charge. With more
            // than one entry, every entry, including entry 0, goes into an id-to-level map, and
            // slave modules with a matching id get their level. For example entries (1, 80) and
            // (5, 60) give charge 80, map {1: 80, 5: 60} and slave 5 level 60.
            if (taggerKit.getFirmwareVersion().is19_3() && message.getMassBatLevlList().size() > 0) {
                taggerKit.getPlayerData().setBatteryCharge(message.getMassBatLevlList().get(0).getBatteryLevel());

                if (message.getMassBatLevlList().size() > 1) {
                    Map<Integer, Integer> map = new HashMap<>();
                    for (ForpostServer.KitBatteryLevel massBatLevl : message.getMassBatLevlList()) {
                        map.put(massBatLevl.getId(), massBatLevl.getBatteryLevel());
                        for (SlaveFirmwareVersion slaveFirmwareVersion : taggerKit.getSlaveFirmwareVersion()) {
                            if (slaveFirmwareVersion.getId() == massBatLevl.getId()) {
                                slaveFirmwareVersion.setBatteryLevel(massBatLevl.getBatteryLevel());
                            }
                        }
                    }
                    taggerKit.getPlayerData().setBatteryLevel(map);
                }
            } else {
                taggerKit.getPlayerData().setBatteryCharge(message.getBatteryLevel());
                taggerKit.getPlayerData().setBatteryChargeBandage(message.getBatteryLevelBandage());
            }

        } else if (checkIsInstanceOfMiniMs(connection.getAttachment())) {

            MiniMS miniMS = (MiniMS) connection.getAttachment();
            miniMS.getData().setBatteryLvl(message.getBatteryLevel());

        } else if (checkIsInstanceOfKTS(connection.getAttachment())) {

            CPSmart cpSmart = (CPSmart) connection.getAttachment();
            cpSmart.getData().setBatteryLvl(message.getBatteryLevel());

        } else if (checkIsInstanceOfBombPRO(connection.getAttachment())){

            // Bomb PRO keeps its battery level in its settings object rather than in a data
            // object.
            BombPRO bombPRO = (BombPRO) connection.getAttachment();
            bombPRO.getBombSettings().setBatteryLevel(message.getBatteryLevel());

        } else
            return;
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
    }

    // True when there is no connection or no device bound to it yet; most handlers use it as their
    // first guard, so messages sent before a hello are dropped.
    private boolean isConnectionNull(TaggerServerApi.Connection connection) {
        return connection == null || connection.getAttachment() == null;
    }

    // Reads a tagger kit's full settings report. Newer firmware families compare the report's
    // timestamp with the last applied one: a report at least as new is copied into player data,
    // while an older one can make the server push its own settings back, once per connection.
    // Other firmware copies 19.1 and old-version reports without timestamps. Player lists, UI and
    // update type are refreshed at the end.
    @Override
    public void onSettingsArena25Received(TaggerServerApi.Connection connection, Tagger.SettingsArena2_5 message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object obj = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (obj == null) {
            return;
        }
        TaggerKit tagger = (TaggerKit) obj;
        TeamTagger teamTg;
        // Any colour value other than red, blue or green falls through to yellow, so an unexpected
        // value shows as yellow rather than failing.
        int teamColor = message.getTeamColor();
        if (teamColor == TeamTagger.RED.getValue()) {
            teamTg = TeamTagger.RED;
        } else if (teamColor == TeamTagger.BLUE.getValue()) {
            teamTg = TeamTagger.BLUE;
        } else if (teamColor == TeamTagger.GREEN.getValue()) {
            teamTg = TeamTagger.GREEN;
        } else {
            teamTg = TeamTagger.YELLOW;
        }

        // Firmware for which isNewVersion, isArena3_0 or isArena3_0_for_2_5 holds takes the
        // timestamped path; all other firmware uses the plain copy in the else branch.
        if (tagger.getFirmwareVersion().isNewVersion() || tagger.getFirmwareVersion().isArena3_0() || tagger.getFirmwareVersion().isArena3_0_for_2_5()) {
            long timeMillis = 0;
            // A report with modification time 0 keeps timeMillis at 0, so it is applied only when
            // the stored modification time is not above 0.
            if (message.getModificationTime() > 0) {
                // Kit-relative milliseconds are turned into wall-clock time by adding the boot
                // time set in the hello; for example boot 960,000 plus 25,000 gives 985,000.
                timeMillis = tagger.getDeviceBootTime() + ((long) message.getModificationTime());
            }
            // Equal times are applied as well, so a repeat of the last applied report is accepted
            // and copied again.
            if (timeMillis >= tagger.getSettingsModificationTime()) {
                Health health = new Health();
                health.setLivesNumber(message.getDefaultHealth());
                // Times arrive in finer units than the model stores: invulnerability and shock
                // times are divided by 100, bleed, regeneration delay and regeneration interval by
                // 1000, and integer division drops the remainder; for example 2550 becomes 25 or
                // 2.
                health.setInvulnerabilityTime(message.getInvulnerabilityTime() / 100);
                health.setShockTime(message.getShockTime() / 100);
                health.setAutoRespawn(message.getAutorespawnTime());
                health.setBleedDamage(message.getBleedDamage());
                health.setBleedPeriod(message.getBleedPeriod() / 1000);
                health.setRegenerationDelay(message.getTimeTillRegeneration() / 1000);
                health.setRegenerateHP(message.getRegeneratingHealth());
                health.setRegenerationInterval(message.getRegenerationPeriod() / 1000);
                health.setRespawnInvulnerabilityTime(message.getInvulnerabilityTime() / 100);
                // The Arena 3.0-for-2.5 variant skips these four weapon flags; the other families
                // copy them only into weapon settings that already exist, never creating them.
                if (!tagger.getFirmwareVersion().isArena3_0_for_2_5()) {
                    if (tagger.getPlayerData().getWeaponsSettings() != null) {
                        tagger.getPlayerData().getWeaponsSettings().setAllowedHbOff(message.getAllowedHbOff());
                        tagger.getPlayerData().getWeaponsSettings().setHeadbandVibroEnabled(message.getStateVobroOnHB());
                        tagger.getPlayerData().getWeaponsSettings().setInverseModeOn(message.getInverseMode());
                        tagger.getPlayerData().getWeaponsSettings().setLumbago(message.getLumbago());
                    }
                }
                tagger.getPlayerData().setVolume(message.getSoundVolume());
                tagger.getPlayerData().setTeamTaggerColor(teamTg);
                Role roleByInt = Role.getByInt(message.getRoleOfPlayer());

                // A DEFAULT role leaves the preset, the settings type and the stored role
                // unchanged; any other role updates all three.
                if (roleByInt != Role.DEFAULT) {
                    Preset preset = tagger.getPlayerData().getPreset();
                    PlayerSettings settings = preset.getSettings();

                    // If no preset was activated in the last second, or none ever was (time 0),
                    // the kit's settings are marked as remote. A report arriving within one second
                    // of a local preset activation leaves the settings type as it was.
                    if (System.currentTimeMillis() - tagger.getTimeActivatePreset() > 1_000 || tagger.getTimeActivatePreset() == 0) {
                        tagger.setTaggerKitSettingsType(TaggerKitSettingsType.REMOTE_SETTINGS);
                    }

                    // A preset without settings gets the defaults, and the preset is given them so
                    // later reads find the same object whose colour is set next.
                    if (settings == null) {
                        settings = PlayerSettings.getDefaultPlayerSettings();
                    }

                    preset.setSettings(settings);
                    settings.setColorOfDevice(TeamTagger.fromInt(message.getTeamColor()));
                    tagger.getPlayerData().setRole(roleByInt);
                }
                tagger.getPlayerData().setHealth(health);
                tagger.getPlayerData().setExplosionWaveLength(message.getExplosionWaveLenght());
                tagger.getPlayerData().setExplosion(message.getExplosion());
                tagger.getPlayerData().setExplosionPowerIr(message.getExplosionPowerIr());
                tagger.setPlayerStatus(PlayerStatus.ONLINE);
                // The wall-clock time is stored, so a later report is applied only if its
                // converted time is at least this one.
                tagger.setSettingsModificationTime(timeMillis);
            } else if (!tagger.isSettingsSyncDone() && tagger.getTaggerSettings().getWeaponsSettings() != null) {
                // Sends the kit's current uptime, but never less than one past the stored
                // modification time measured from boot. For example boot 960,000, stored 985,000
                // and now 980,000 give max(20,000, 25,001) = 25,001, so the kit's next report of
                // these settings converts to 985,001 and is accepted.
                long secUptime = Math.max(DateTime.now().getMillis() - tagger.getDeviceBootTime(), (tagger.getSettingsModificationTime() - tagger.getDeviceBootTime()) + 1);

                // General settings come from the current script, not from this kit's own stored
                // settings; team colour and role are taken from the kit's player data, the role as
                // its ordinal.
                Tagger.SettingsArena2_5 settignsTagger = TaggerSettings.from(ServerStore.getInstance().getGameManager().getCurrentScript()
                        .getGeneralSettings())
                        .toSettingsArena25()
                        .setModificationTime((int) secUptime)
                        .setTeamColor(tagger.getPlayerData().getTeamTaggerColor().getValue())
                        .setRoleOfPlayer(tagger.getPlayerData().getRole().ordinal())
                        .build();
                messageSender.sendSettingsArena25(tagger, settignsTagger);

                // The belt settings pushed back come from the kit's own TaggerSettings shock band.
                ShockBand shockBand = tagger.getTaggerSettings().getShockBand();

                StressBelt.StressBeltSettings stressBeltSettings = StressBelt.StressBeltSettings
                        .newBuilder()
                        .setManualModeChange(shockBand.isModeChange())
                        .setModeValue(shockBand.getMode())
                        .setVibroTimeMs(shockBand.getTimeOfVibro())
                        .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath())
                        .build();
                messageSender.sendStressBeltSettings(tagger, stressBeltSettings);

                // Restores the kit's displayed hits, kills and points from the server's counters
                // so the device matches the server after a reconnect.
                Tagger.StatFromServerToKit statFromServerToKit = Tagger.StatFromServerToKit.newBuilder()
                        .setHitsNumber(ServerStore.getInstance().getProtoPlayerStorage().getTotalHitsTaken(tagger.getPlayerData()))
                        .setMurdersNumber(tagger.getPlayerData().getKilledCount())
                        .setPoints(tagger.getPlayerData().getPlayerGamePoints())
                        .build();
                messageSender.sendStatFromServerToKit(tagger, statFromServerToKit);

                TeamTagger color = tagger.getPlayerData().getTeamTaggerColor();
                Tagger.ChangeColor changeColor = Tagger.ChangeColor.newBuilder().setColor(color.getValue()).build();

                messageSender.sendChangeColor(tagger, changeColor);

                // Weapon settings pushed back come from the kit's own TaggerSettings, unlike the
                // script-wide general settings sent first.
                Tagger.WeaponSettings weaponsSettings = tagger.getTaggerSettings().toWeaponSettings().build();
                messageSender.sendWeaponSettings(tagger, weaponsSettings);

            }
            // Marked done whether or not a push happened, so only the first out-of-date report
            // after a hello can trigger one.
            tagger.setSettingsSyncDone(true);
        } else {
            // Only 19.1 and old-version firmware have their settings copied; any other firmware
            // reaching this branch is still marked online with modification time 0 but keeps its
            // stored settings.
            if (tagger.getFirmwareVersion().is19_1() || tagger.getFirmwareVersion().isOldVersion()) {
                Health health = new Health();
                health.setLivesNumber(message.getDefaultHealth());
                health.setInvulnerabilityTime(message.getInvulnerabilityTime() / 100);
                health.setShockTime(message.getShockTime() / 100);
                health.setAutoRespawn(message.getAutorespawnTime());
                health.setBleedDamage(message.getBleedDamage());
                health.setBleedPeriod(message.getBleedPeriod() / 1000);
                health.setRegenerationDelay(message.getTimeTillRegeneration() / 1000);
                health.setRegenerateHP(message.getRegeneratingHealth());
                health.setRegenerationInterval(message.getRegenerationPeriod() / 1000);
                health.setRespawnInvulnerabilityTime(message.getInvulnerabilityTime() / 100);

                // These reports carry one weapon, so a single-weapon list with DEFAULT_TYPE damage
                // is built. The reload time is stored as received, without the division by 100
                // used in onWeaponSettingsReceived.
                WeaponsSettings weaponsSettings = new WeaponsSettings();

                Weapon weapon = new Weapon();
                weapon.setEnable(true);
                weapon.setDamage(message.getDamage());
                weapon.setDamageType(WeaponDamageType.DEFAULT_TYPE);
                weapon.setAutoReload(message.getAutoreloadMode());
                weapon.setAutoReloadTime(message.getReloadTime());
                weapon.setFriendlyFire(message.getFriendlyFire());
                weapon.setInfiniteMagazine(message.getInfiniteClips());
                weapon.setMagazineCapacity(message.getDefaultAmmoNumber());
                weapon.setMagazineNumber(message.getDefaultClipsNumber());
                weapon.setShotsInTheQueue(message.getShotsInAutoMode());
                weapon.setFireRate(message.getFireRate());
                weapon.setIrPower(message.getIRStrength());

                weaponsSettings.setInverseModeOn(message.getInverseMode());
                weaponsSettings.setSecondHandSensor(message.getTouchSensorEnable());
                weaponsSettings.setKickBack(message.getStateVibroOnTag());
                weaponsSettings.setAutoturnOff(message.getAutoTurnOffTimeout());
                weaponsSettings.setOverheatCooldownTime(message.getCooldownTimeOverheat());
                weaponsSettings.setShotsTillOverheat(message.getShotsTillOverheat());
                weaponsSettings.setHeadbandVibroEnabled(message.getStateVobroOnHB());
                weaponsSettings.setTSOPModeOn(message.getTsop3DMode());
                weaponsSettings.setTsopMode(message.getTsopMode());
                weaponsSettings.setChangeShootMode(message.getResolutionChangeShootMode());

                List<Weapon> weapons = new ArrayList<>();
                weapons.add(weapon);

                weaponsSettings.setWeapons(weapons);

                tagger.getPlayerData().setVolume(message.getSoundVolume());
                tagger.getPlayerData().setRole(Role.getByInt(message.getRoleOfPlayer()));
                tagger.getPlayerData().setHealth(health);
                tagger.getPlayerData().setWeaponsSettings(weaponsSettings);
                tagger.getPlayerData().setTeamTaggerColor(teamTg);
            }

            // Both online status and a zero modification time are set for this branch whether or
            // not a copy happened.
            tagger.setPlayerStatus(PlayerStatus.ONLINE);
            tagger.setSettingsModificationTime(0);
        }

        // Views, UI, player-list listeners and the update type are refreshed for both branches,
        // including reports that changed nothing.
        ServerStore.getInstance().updateAllItems();
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        protoPlayerStorage.onPlayerChangedListNotificate();
        protoPlayerStorage.setUpdateType(UpdateType.PLAYER);
    }

    // Stores per-team hold times from an MS or CP Smart and mirrors them to the TV output; other
    // kinds only trigger the UI refresh and achievement recalculation.
    @Override
    public void onTimeHoldByTeamReceived(TaggerServerApi.Connection connection, AdditionalDevice.TimeHoldByTeam message) {
        if (isConnectionNull(connection)) {
            return;
        }
        BaseAdditionalDevice additionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());

        if (additionalDevice == null) {
            return;
        }

        switch (additionalDevice.getKindOfEquipment()) {
            case MS:
                MS ms = (MS) additionalDevice;
                Map<TeamTagger, Integer> timeOfCapture = ms.getData().getTimeOfCapture();

                // MS hold times are recorded only while a game runs, but the TV output gets the
                // raw values in or out of a game.
                if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    timeOfCapture.put(TeamTagger.RED, message.getHoldTimeRedTeam());
                    timeOfCapture.put(TeamTagger.BLUE, message.getHoldTimeBlueTeam());
                    timeOfCapture.put(TeamTagger.GREEN, message.getHoldTimeGreenTeam());
                    timeOfCapture.put(TeamTagger.YELLOW, message.getHoldTimeYelowTeam());
                }

                Tvout.SetDopStatistic setDopStatisticMs = Tvout.SetDopStatistic
                        .newBuilder()
                        .setDopId(additionalDevice.getId())
                        .setDopType(Tvout.DopType.MS)
                        .setRedTeamScore(message.getHoldTimeRedTeam())
                        .setBlueTeamScore(message.getHoldTimeBlueTeam())
                        .setYellowTeamScore(message.getHoldTimeYelowTeam())
                        .setGreenTeamScore(message.getHoldTimeGreenTeam())
                        .build();

                dataSenderTvout.sendSetDopStatistic(setDopStatisticMs);
                break;

            // CP Smart hold times are stored in the capture register whatever the game state.
            case CP_SMART:
                CPSmart cpSmart = (CPSmart) additionalDevice;
                CPSmartSettings settings = cpSmart.getCPSmartSettings();
                Map<TeamTagger, Integer> captTeamRegister = cpSmart.getData().getCaptTeamRegister();
                captTeamRegister.put(TeamTagger.RED, (int) message.getHoldTimeRedTeam());
                captTeamRegister.put(TeamTagger.BLUE, (int) message.getHoldTimeBlueTeam());
                captTeamRegister.put(TeamTagger.GREEN, (int) message.getHoldTimeGreenTeam());
                captTeamRegister.put(TeamTagger.YELLOW, (int) message.getHoldTimeYelowTeam());

                // The TV output gets each hold time as a percent of the capture time; for example
                // hold 3 with capture time 5 gives 60, and a capture time of 0 gives 0.
                Tvout.SetDopStatistic setDopStatisticKtS = Tvout.SetDopStatistic
                        .newBuilder()
                        .setDopId(additionalDevice.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setRedTeamScore(getValueInPercent(message.getHoldTimeRedTeam(), settings.getCaptureTime()))
                        .setBlueTeamScore(getValueInPercent(message.getHoldTimeBlueTeam(), settings.getCaptureTime()))
                        .setYellowTeamScore(getValueInPercent(message.getHoldTimeYelowTeam(), settings.getCaptureTime()))
                        .setGreenTeamScore(getValueInPercent(message.getHoldTimeGreenTeam(), settings.getCaptureTime()))
                        .build();
                dataSenderTvout.sendSetDopStatistic(setDopStatisticKtS);
                break;
        }
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onCurrentCaptureColorTeamReceived(TaggerServerApi.Connection connection, AdditionalDevice.CurrentCaptureColorTeam message ) {
        // Applies a capture colour reported by a CP Smart, MS or mini-MS: updates the owner, logs
        // real changes of owner, announces MS captures and updates the TV output. Team places on
        // the TV output and achievements are refreshed for any sender.
        if (isConnectionNull(connection)) {
            return;
        }
        BaseAdditionalDevice baseAdditionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());
        if (baseAdditionalDevice == null) {
            return;
        }

        switch (baseAdditionalDevice.getKindOfEquipment()) {
            case CP_SMART:
                CPSmart cpSmart = (CPSmart) baseAdditionalDevice;

                TeamTagger receivedColor = TeamTagger.fromInt(message.getCaptureTeamColor());
                TeamTagger currentColor = cpSmart.getData().getOwnerTeamTagger();
                CPSmartSettings settings = cpSmart.getCPSmartSettings();
                //При однократном захвате нейтральный цвет не сбрасывает владельца
                if (settings.isUseOncePerGame() && receivedColor == TeamTagger.NEUTRAL) {
                    // In one-capture-per-game mode a neutral report keeps the current owner; any
                    // other combination takes the received colour.
                    cpSmart.getData().setOwnerTeamTagger(currentColor);
                }
                else {
                    cpSmart.getData().setOwnerTeamTagger(receivedColor);
                }

                // A log item is written only when the owner actually changes to a team colour;
                // repeats and neutral reports add nothing. The comparison uses the owner read
                // before this message.
                if(receivedColor != currentColor && receivedColor != TeamTagger.NEUTRAL)
                    ServerStore.getInstance().getGameManager().addItemToLog(new CaptureCPLogItem(receivedColor, LogEvent.CAPTURE_CP));

                // Colour value 0x04 is sent to the TV output as TEAM_UNSPECIFIED; any other value
                // is converted by TvoutManager and can raise a capture event.
                if (message.getCaptureTeamColor() != 0x04) {
                    Tvout.SetDopCaptureTeam setDopCaptureTeam = Tvout.SetDopCaptureTeam
                            .newBuilder()
                            .setDopId(cpSmart.getId())
                            .setCaptureTeam(TvoutManager.getTvoutTeamFromTeamNumber(message.getCaptureTeamColor()))
                            .setDopType(Tvout.DopType.KT_SMART)
                            .build();
                    dataSenderTvout.sendSetDopCaptureTeam(setDopCaptureTeam);

                    // The capturer is the last kit that shot this point, recorded by
                    // onStatByIdReceived; without one only the capture-team update is sent. The
                    // shown name has the kit id appended.
                    TaggerKit whoMadeTheCapture = cpSmart.getData().getTheLatestShootingTagger();
                    if (whoMadeTheCapture != null) {
                        Tvout.GameEvent gameEventCpSmart = Tvout.GameEvent
                                .newBuilder()
                                .setPlayer1Name(whoMadeTheCapture.getName() + whoMadeTheCapture.getId())
                                .setPlayer1Team(TvoutManager.getTvoutTeamFromTeamNumber(message.getCaptureTeamColor()))
                                .setEvent(Tvout.LogEvent.CAPTURE_CP)
                                .build();
                        dataSenderTvout.sendGameEvent(gameEventCpSmart);
                    }
                } else {
                    Tvout.SetDopCaptureTeam setDopCaptureTeam = Tvout.SetDopCaptureTeam
                            .newBuilder()
                            .setDopId(cpSmart.getId())
                            .setDopType(Tvout.DopType.KT_SMART)
                            .setCaptureTeam(Tvout.Team.TEAM_UNSPECIFIED)
                            .build();
                    dataSenderTvout.sendSetDopCaptureTeam(setDopCaptureTeam);
                }
                break;

            // An MS takes the received colour as owner, neutral included, and while a game runs
            // plays the capture announcement of that colour; neutral and other colours play
            // nothing.
            case MS:
                MS ms = (MS) baseAdditionalDevice;

                TeamTagger receivedColorMs = TeamTagger.fromInt(message.getCaptureTeamColor());
                TeamTagger currentColorMs = ms.getData().getOwnerTeamTagger();

                if(receivedColorMs != currentColorMs && receivedColorMs != TeamTagger.NEUTRAL)
                    ServerStore.getInstance().getGameManager().addItemToLog(new CaptureCPLogItem(receivedColorMs, LogEvent.CAPTURE_CP));

                ms.getData().setOwnerTeamTagger(receivedColorMs);

                if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    switch (receivedColorMs) {
                        case RED:
                            ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_RED_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX));
                            break;

                        case BLUE:
                            ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_BLUE_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX));
                            break;

                        case GREEN:
                            ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_GREEN_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX));
                            break;

                        case YELLOW:
                            ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_YELLOW_TEAM_HAS_CAPTURED_THE_DOMINATION_BOX));
                            break;
                    }
                }
                break;
            // A mini-MS only raises a base-hit event on the TV output, named after the station's
            // own team and carrying the capturing colour; its owner is set in
            // onWinTeamColorReceived instead.
            case MINI_MS:
                if (message.getCaptureTeamColor() != 0x04) {
                    MiniMS miniMS = (MiniMS) connection.getAttachment();

                    // Stays null for a station team without a case, which suppresses the event.
                    Tvout.LogEvent logEventCaptureBase = null;
                    switch (miniMS.getMiniMSSettings().getTeam()) {
                        case RED:
                            logEventCaptureBase = Tvout.LogEvent.HIT_BASE_RED;
                            break;
                        case BLUE:
                            logEventCaptureBase = Tvout.LogEvent.HIT_BASE_BLUE;
                            break;
                        case GREEN:
                            logEventCaptureBase = Tvout.LogEvent.HIT_BASE_GREEN;
                            break;
                        case YELLOW:
                            logEventCaptureBase = Tvout.LogEvent.HIT_BASE_YELLOW;
                            break;
                    }

                    TaggerKit whoMadeTheCapture = miniMS.getData().getTheLatestShootingTagger();

                    if (logEventCaptureBase != null && miniMS.getData().getTheLatestShootingTagger() != null) {
                        Tvout.GameEvent gameEventCpSmart = Tvout.GameEvent
                                .newBuilder()
                                .setPlayer1Name(whoMadeTheCapture.getName() + whoMadeTheCapture.getId())
                                .setPlayer1Team(TvoutManager.getTvoutTeamFromTeamNumber(message.getCaptureTeamColor()))
                                .setEvent(logEventCaptureBase)
                                .build();
                        dataSenderTvout.sendGameEvent(gameEventCpSmart);
                    }
                }
                break;
        }
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();

        // Team places and statistics go to the TV output after every capture-colour message,
        // whatever kind of device sent it.
        onUpdateTeamScopeTvout();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onCaptureRateInPercentReceived(TaggerServerApi.Connection connection, AdditionalDevice.CaptureRateInPercent message) {
        // Stores per-team capture percentages from a CP Smart or MS. For an MS during a game, each
        // team whose percentage rose since the previous MS message is announced as starting a
        // capture, at most once every 10 seconds per team.
        if (isConnectionNull(connection)) {
            return;
        }

        int capPreRedTeam = message.getCapturePercentRedTeam();         //Процент захвата красной команды текущее сообщение
        int capPreBlueTeam = message.getCapturePercentBlueTeam();       //Процент захвата синей команды текущее сообщение
        int capPreGreenTeam = message.getCapturePercentGreenTeam();     //Процент захвата зелёной команды текущее сообщение
        int capPreYellowTeam = message.getCapturePercentYellowTeam();   //Процент захвата жёлтой команды текущее сообщение

        // Необходимо для того, чтоб в сообщении "Кто-то начал захват узла", кто-то начал захват всегда начинался с 0%
        if(isFirstMessageFromMS){
            capPreRedTeamPrevious = 0;
            capPreBlueTeamPrevious = 0;
            capPreGreenTeamPrevious = 0;
            capPreYellowTeamPrevious = 0;
            isFirstMessageFromMS = false;
        }

        // The first-message reset above runs before this kind check, so a message from a
        // non-station connection still consumes it.
        BaseAdditionalDevice baseAdditionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());
        if (baseAdditionalDevice == null) {
            return;
        }


        switch (baseAdditionalDevice.getKindOfEquipment()) {
            case CP_SMART:
                CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
                // A new map replaces the register on each message rather than updating the
                // previous one.
                Map<TeamTagger, Integer> cpSmartRegister = new HashMap<>();
                cpSmartRegister.put(TeamTagger.RED, (int) message.getCapturePercentRedTeam());
                cpSmartRegister.put(TeamTagger.BLUE, (int) message.getCapturePercentBlueTeam());
                cpSmartRegister.put(TeamTagger.GREEN, (int) message.getCapturePercentGreenTeam());
                cpSmartRegister.put(TeamTagger.YELLOW, (int) message.getCapturePercentYellowTeam());
                cpSmart.getData().setCaptTeamRegister(cpSmartRegister);

                Tvout.SetDopStatistic setDopStatisticCpSmart = Tvout.SetDopStatistic
                        .newBuilder()
                        .setDopId(cpSmart.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setRedTeamScore(message.getCapturePercentRedTeam())
                        .setBlueTeamScore(message.getCapturePercentBlueTeam())
                        .setYellowTeamScore(message.getCapturePercentYellowTeam())
                        .setGreenTeamScore(message.getCapturePercentGreenTeam())
                        .build();
                dataSenderTvout.sendSetDopStatistic(setDopStatisticCpSmart);
                break;
            case MS:
                MS Ms = (MS) baseAdditionalDevice;
                Map<TeamTagger, Integer> msRegister = new HashMap<>();

                msRegister.put(TeamTagger.RED, (int) message.getCapturePercentRedTeam());
                msRegister.put(TeamTagger.BLUE, (int) message.getCapturePercentBlueTeam());
                msRegister.put(TeamTagger.GREEN, (int) message.getCapturePercentGreenTeam());
                msRegister.put(TeamTagger.YELLOW, (int) message.getCapturePercentYellowTeam());
                Ms.getData().setCaptTeamRegister(msRegister);

                if(ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                    // Example: red previously 20 and now 35 with the last red announcement 12
                    // seconds ago plays the sound and restarts the cooldown; at 8 seconds ago
                    // nothing plays, but the previous value still becomes 35 below. An unchanged
                    // or falling percentage never plays.
                    if ((capPreRedTeam > capPreRedTeamPrevious) && (System.currentTimeMillis() - timeCaptionRedTeam > 10_000)) {
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_RED_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX));
                        timeCaptionRedTeam = System.currentTimeMillis();
                    }

                    if ((capPreBlueTeam > capPreBlueTeamPrevious) && (System.currentTimeMillis() - timeCaptionBlueTeam > 10_000)) {
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_BLUE_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX));
                        timeCaptionBlueTeam = System.currentTimeMillis();
                    }

                    if ((capPreYellowTeam > capPreYellowTeamPrevious) && (System.currentTimeMillis() - timeCaptionYellowTeam > 10_000)) {
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_YELLOW_TEAM_BEGAN_CAPTURING_THE_DOMINATION_BOX));
                        timeCaptionYellowTeam = System.currentTimeMillis();
                    }

                    if ((capPreGreenTeam > capPreGreenTeamPrevious) && (System.currentTimeMillis() - timeCaptionGreenTeam > 10_000)) {
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_GREEN_TEAM_BEGAN_TO_CAPTURE_THE_DOMINATION_BOX));
                        timeCaptionGreenTeam = System.currentTimeMillis();
                    }
                }

                // Previous values are updated for every MS message, in or out of a game, so the
                // next comparison is always against the latest MS report.
                capPreRedTeamPrevious = message.getCapturePercentRedTeam();
                capPreBlueTeamPrevious = message.getCapturePercentBlueTeam();
                capPreGreenTeamPrevious = message.getCapturePercentGreenTeam();
                capPreYellowTeamPrevious = message.getCapturePercentYellowTeam();
                break;
        }

        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onCurrentHealthReceived(TaggerServerApi.Connection connection, AdditionalDevice.CurrentHealth message) {
        // Handles remaining health per team from a CP Smart, MS or mini-MS: stores it, sends
        // percentages to the TV output according to the device mode, and for an MS base that is
        // damaged during a game announces the attack.
        if (isConnectionNull(connection)) {
            return;
        }

        BaseAdditionalDevice baseAdditionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());
        if (baseAdditionalDevice == null) {
            return;
        }

                   switch (baseAdditionalDevice.getKindOfEquipment()) {
               case CP_SMART:
                   CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
                   CPSmartSettings cpSmartSettings = cpSmart.getCPSmartSettings();

                   Map<TeamTagger, Integer> msRegister = new HashMap<>();
                   msRegister.put(TeamTagger.RED, message.getCurrentHealthRedTeam());
                   msRegister.put(TeamTagger.BLUE, message.getCurrentHealthBlueTeam());
                   msRegister.put(TeamTagger.GREEN, message.getCurrentHealthGreenTeam());
                   msRegister.put(TeamTagger.YELLOW, message.getCurrentHealthYellowTeam());
                   cpSmart.getData().setCaptTeamRegister(msRegister);

                   // In capture-the-flag mode each team with health above 0 sends its own
                   // statistic with only lives set, so up to four messages go out; for example red
                   // 25 with capture damage 50 gives lives 50.
                   if (cpSmart.getCPSmartSettings().getMode() == CpSmartMode.CAPTURE_THE_FLAG) {
                       if (message.getCurrentHealthRedTeam() > 0) {
                           Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                                   .newBuilder()
                                   .setDopId(cpSmart.getId())
                                   .setDopType(Tvout.DopType.KT_SMART)
                                   .setLives(getValueInPercent(message.getCurrentHealthRedTeam(), cpSmartSettings.getCaptureDamage()))
                                   .build();

                           dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                       }

                       if (message.getCurrentHealthBlueTeam() > 0) {
                           Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                                   .newBuilder()
                                   .setDopId(cpSmart.getId())
                                   .setDopType(Tvout.DopType.KT_SMART)
                                   .setLives(getValueInPercent(message.getCurrentHealthBlueTeam(), cpSmartSettings.getCaptureDamage()))
                                   .build();

                           dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                       }

                       if (message.getCurrentHealthYellowTeam() > 0) {
                           Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                                   .newBuilder()
                                   .setDopId(cpSmart.getId())
                                   .setDopType(Tvout.DopType.KT_SMART)
                                   .setLives(getValueInPercent(message.getCurrentHealthYellowTeam(), cpSmartSettings.getCaptureDamage()))
                                   .build();

                           dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                       }

                       if (message.getCurrentHealthGreenTeam() > 0) {
                           Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                                   .newBuilder()
                                   .setDopId(cpSmart.getId())
                                   .setDopType(Tvout.DopType.KT_SMART)
                                   .setLives(getValueInPercent(message.getCurrentHealthGreenTeam(), cpSmartSettings.getCaptureDamage()))
                                   .build();

                           dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                       }

                   } else if (cpSmart.getCPSmartSettings().getMode() == CpSmartMode.CAPTURE_BY_SHOT) {
                       // In capture-by-shot mode all four team values go out in one message as
                       // percentages of capture damage; any other mode sends nothing to the TV
                       // output.
                       Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                               .newBuilder()
                               .setDopId(cpSmart.getId())
                               .setDopType(Tvout.DopType.KT_SMART)
                               .setRedTeamScore(getValueInPercent(message.getCurrentHealthRedTeam(), cpSmartSettings.getCaptureDamage()))
                               .setBlueTeamScore(getValueInPercent(message.getCurrentHealthBlueTeam(), cpSmartSettings.getCaptureDamage()))
                               .setYellowTeamScore(getValueInPercent(message.getCurrentHealthYellowTeam(), cpSmartSettings.getCaptureDamage()))
                               .setGreenTeamScore(getValueInPercent(message.getCurrentHealthGreenTeam(), cpSmartSettings.getCaptureDamage()))
                               .build();
                       dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                   }
                   break;
               case MS:
                   MS ms = (MS) baseAdditionalDevice;
                   MSSettings msSettings = ms.getMSSettings();

                   // Only base mode reports to the TV output; the percentages are of the station's
                   // configured device health.
                   if (ms.getMSSettings().getMode() == MSMode.BASE) {
                       Tvout.SetDopStatistic setDopStatisticMs = Tvout.SetDopStatistic
                               .newBuilder()
                               .setDopId(ms.getId())
                               .setDopType(Tvout.DopType.MS)
                               .setRedTeamScore(getValueInPercent(message.getCurrentHealthRedTeam(), msSettings.getAddDevHealth()))
                               .setBlueTeamScore(getValueInPercent(message.getCurrentHealthBlueTeam(), msSettings.getAddDevHealth()))
                               .setYellowTeamScore(getValueInPercent(message.getCurrentHealthYellowTeam(), msSettings.getAddDevHealth()))
                               .setGreenTeamScore(getValueInPercent(message.getCurrentHealthGreenTeam(), msSettings.getAddDevHealth()))
                               .setLives(getValueInPercent(message.getCurrentHealthRedTeam(), msSettings.getAddDevHealth()))
                               .build();

                       dataSenderTvout.sendSetDopStatistic(setDopStatisticMs);
                   }

                   // Атакуют базу
                   ms.getData().setCurrentHealth((int) message.getCurrentHealthRedTeam());

                   // The red-team field, stored just above as the base's current health, drives
                   // the announcement: it plays only during a game when health is not 0 and below
                   // the configured maximum, so full health and destruction stay silent. The
                   // 10-second cooldown is per base team colour.
                   if(ServerStore.getInstance().getGameManager().isGameIsRuning() && ms.getData().getCurrentHealth() != 0 && ms.getData().getCurrentHealth() < ms.getMSSettings().getAddDevHealth()){
                       switch (ms.getMSSettings().getTeam()){
                           case RED:
                               if(System.currentTimeMillis() - timeAttackedRedTeam > 10_000){
                                   ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.RED_BAS_IS_BEING_ATTACKED));
                                   timeAttackedRedTeam = System.currentTimeMillis();
                               }
                               break;
                           case BLUE:
                               if(System.currentTimeMillis() - timeAttackedBlueTeam > 10_000){
                                   ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.BLUE_BASE_IS_BEING_ATTACKED));
                                   timeAttackedBlueTeam = System.currentTimeMillis();
                               }
                               break;
                           case GREEN:
                               if(System.currentTimeMillis() - timeAttackedGreenTeam > 10_000){
                                   ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.GREEN_BASE_IS_BEING_ATTACKED));
                                   timeAttackedGreenTeam = System.currentTimeMillis();
                               }
                               break;
                           case YELLOW:
                               if(System.currentTimeMillis() - timeAttackedYellowTeam > 10_000){
                                   ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.YELLOW_BASE_IS_BEING_ATTACKED));
                                   timeAttackedYellowTeam = System.currentTimeMillis();
                               }
                               break;
                       }
                   }

                   break;
               case MINI_MS:
                   // Mini-MS health is stored in any mode; only base mode sends the percentages,
                   // for the SIRIUS device type.
                   MiniMS miniMS = (MiniMS) baseAdditionalDevice;
                   miniMS.getData().setCurrentHealth((int) message.getCurrentHealthRedTeam());


                   if (miniMS.getMiniMSSettings().getMode() == Mode.BASE) {
                       //A = getValueInPercent(B, C) A - percent, B - current health, C - max health
                       Tvout.SetDopStatistic setDopStatisticSirius = Tvout.SetDopStatistic
                               .newBuilder()
                               .setDopId(miniMS.getId())
                               .setDopType(Tvout.DopType.SIRIUS)
                               .setRedTeamScore(getValueInPercent(message.getCurrentHealthRedTeam(), miniMS.getMiniMSSettings().getAddDevHealth()))
                               .setBlueTeamScore(getValueInPercent(message.getCurrentHealthBlueTeam(), miniMS.getMiniMSSettings().getAddDevHealth()))
                               .setYellowTeamScore(getValueInPercent(message.getCurrentHealthYellowTeam(), miniMS.getMiniMSSettings().getAddDevHealth()))
                               .setGreenTeamScore(getValueInPercent(message.getCurrentHealthGreenTeam(), miniMS.getMiniMSSettings().getAddDevHealth()))
                               .setLives(getValueInPercent(message.getCurrentHealthRedTeam(), miniMS.getMiniMSSettings().getAddDevHealth()))
                               .build();

                       dataSenderTvout.sendSetDopStatistic(setDopStatisticSirius);
                   }
                   break;
        }

        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onGameStatusDevReceived(TaggerServerApi.Connection connection, AdditionalDevice.GameStatusDev message) {

        // Records the game status of an MS or mini-MS and, when it reports being crashed in its
        // mode, credits the last hitting team as destroyer. The crash flag is mirrored to the TV
        // output on every message, crashed or not.
        if (isConnectionNull(connection)) {
            return;
        }


        BaseAdditionalDevice additionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());

        if (additionalDevice == null) {
            return;
        }

        switch (additionalDevice.getKindOfEquipment()) {
            case MS:
                MS ms = (MS) additionalDevice;

                MSStatus statusMS = MSStatus.fromInt(message.getGameStatus());
                ms.getData().setCurrentStatus(statusMS);

                if(message.getCrashedInMode()) {
                    // The last hitter team is written by onStatByIdReceived, which sets it for an
                    // MS only outside bomb mode.
                    ms.getData().setDestroyedByTeam(ms.getData().getLastHitterTeam());
                    if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                        // The destroyed-base sound follows the station's own team and plays during
                        // a game on each message that reports a crash, so repeated crash reports
                        // repeat the sound.
                        switch (ms.getMSSettings().getTeam()) {
                            case RED:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.RED_BASE_IS_DESTROYED));
                                break;
                            case BLUE:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.BLUE_BASE_IS_DESTROYED));
                                break;
                            case GREEN:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.GREEN_BASE_IS_DESTROYED));
                                break;
                            case YELLOW:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.YELLOW_BASE_IS_DESTROYED));
                                break;
                        }
                    }
                }
                Tvout.SetDopState setDopStateMs = Tvout.SetDopState
                        .newBuilder()
                        .setDopId(ms.getId())
                        .setDopType(Tvout.DopType.MS)
                        .setCrashState(message.getCrashedInMode())
                        .build();
                dataSenderTvout.sendSetDopState(setDopStateMs);
                break;
            case MINI_MS:
                MiniMS miniMS = (MiniMS) additionalDevice;

                Status statusSirius = Status.fromInt(message.getGameStatus());
                miniMS.getData().setCurrentStatus(statusSirius);

                if (message.getCrashedInMode()) {
                    // Mini-MS crashes only record the destroyer and write a debug log line; no
                    // sound is played.
                    miniMS.getData().setDestroyedByTeam(miniMS.getData().getLastHitterTeam());
                    Log.d("TAG", "onGameStatusDevReceived: " + miniMS.getData().getLastHitterTeam());
                }

                Tvout.SetDopState setDopStateSirius = Tvout.SetDopState
                        .newBuilder()
                        .setDopId(miniMS.getId())
                        .setDopType(Tvout.DopType.SIRIUS)
                        .setCrashState(message.getCrashedInMode())
                        .build();

                dataSenderTvout.sendSetDopState(setDopStateSirius);
                break;
        }
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();

        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onRemainTimeToWinReceived(TaggerServerApi.Connection connection, AdditionalDevice.RemainTimeToWin message) {
        // Stores per-team remaining time to win from a CP Smart or MS and mirrors it to the TV
        // output.
        if (isConnectionNull(connection)) {
            return;
        }

        // One map object is built from the message and handed to whichever station sent it.
        Map<TeamTagger, Integer> mapTeamsPlayed = new HashMap<>();
        mapTeamsPlayed.put(TeamTagger.RED, (int) message.getRemainTimeRedTeam());
        mapTeamsPlayed.put(TeamTagger.BLUE, (int) message.getRemainTimeBlueTeam());
        mapTeamsPlayed.put(TeamTagger.GREEN, (int) message.getRemainTimeGreenTeam());
        mapTeamsPlayed.put(TeamTagger.YELLOW, (int) message.getRemainTimeYellowTeam());

        BaseAdditionalDevice baseAdditionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());

        if (baseAdditionalDevice == null) {
            return;
        }
        switch (baseAdditionalDevice.getKindOfEquipment()) {
            case CP_SMART:
                CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
                cpSmart.getData().setCaptTeamRegister(mapTeamsPlayed);
                // CP Smart values go out as percent of capture time; for example 2 remaining of 5
                // gives 40.
                Tvout.SetDopStatistic setDopStatistic = Tvout.SetDopStatistic
                        .newBuilder()
                        .setDopId(baseAdditionalDevice.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setRedTeamScore(getValueInPercent(message.getRemainTimeRedTeam(), cpSmart.getCPSmartSettings().getCaptureTime()))
                        .setBlueTeamScore(getValueInPercent(message.getRemainTimeBlueTeam(), cpSmart.getCPSmartSettings().getCaptureTime()))
                        .setYellowTeamScore(getValueInPercent(message.getRemainTimeYellowTeam(), cpSmart.getCPSmartSettings().getCaptureTime()))
                        .setGreenTeamScore(getValueInPercent(message.getRemainTimeGreenTeam(), cpSmart.getCPSmartSettings().getCaptureTime()))
                        .build();

                dataSenderTvout.sendSetDopStatistic(setDopStatistic);
                break;

            case MS:
                MS ms = (MS) baseAdditionalDevice;
                ms.getData().setCaptTeamRegister(mapTeamsPlayed);

                // An MS reports to the TV output only in control-point mode, with the raw values
                // under the KT_SMART device type.
                if (ms.getMSSettings().getMode() == MSMode.CONTROL_POINT) {
                    Tvout.SetDopStatistic setDopStatisticMs = Tvout.SetDopStatistic
                            .newBuilder()
                            .setDopId(baseAdditionalDevice.getId())
                            .setDopType(Tvout.DopType.KT_SMART)
                            .setRedTeamScore(message.getRemainTimeRedTeam())
                            .setBlueTeamScore(message.getRemainTimeBlueTeam())
                            .setYellowTeamScore(message.getRemainTimeYellowTeam())
                            .setGreenTeamScore(message.getRemainTimeGreenTeam())
                            .build();

                    dataSenderTvout.sendSetDopStatistic(setDopStatisticMs);
                }
                break;
        }
        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onStatFromKitReceived(TaggerServerApi.Connection connection, Tagger.StatFromKit message) {

        // Handles a kit's periodic status report. It copies the kit's counters into player data
        // and reconciles the kit's game with the server's, resending the game id, restarting
        // silently or stopping the kit as needed. It then publishes the player's statistics,
        // handles score and place messages, leader sounds and flag drops, and re-runs script
        // conditions.
        if (isConnectionNull(connection)) {
            return;
        }
        // Colour values other than red, blue or green are taken as yellow, as in
        // onSettingsArena25Received.
        TeamTagger team;
        if (message.getTeamColor() == TeamTagger.RED.getValue()) {
            team = TeamTagger.RED;
        } else if (message.getTeamColor() == TeamTagger.BLUE.getValue()) {
            team = TeamTagger.BLUE;
        } else if (message.getTeamColor() == TeamTagger.GREEN.getValue()) {
            team = TeamTagger.GREEN;
        } else {
            team = TeamTagger.YELLOW;
        }

        Object o = connection.getAttachment();
        //проверка на тип устройства
        TaggerKit taggerKit = checkIsInstanceOfTaggerKit(o);
        if (taggerKit == null) {
            return;
        }

        taggerKit.getPlayerData().setLifeBalance(message.getCurrentHealth());

        // Passes the kit to the device storage so it can check the kit against the last player
        // recorded as using a bomb.
        additionDevicesProtoStorage.checkLastPlayerUseBomb(taggerKit);

        // A cheat report removes the kit from the game selection; the cheat flag itself is stored
        // either way, and the start and game-id resends below are skipped for a cheating kit.
        if (message.getCheatDetected()) {
            taggerKit.setChosenInGame(false);
        }
        taggerKit.setCheatDetect(message.getCheatDetected());

        // Status 0x01 counts as a running game on the kit; the next branch covers kit and server
        // agreeing, both running or both idle.
        GameManager gameManager = ServerStore.getInstance().getGameManager();
        //Статус игры на тагере совпадает со статусом на сервере
        if ((message.getGameStatus() == 0x01) == gameManager.isGameIsRuning()) {
            //Игра запущена
            if (gameManager.isGameIsRuning()) {
                //ИД правельный
                if (message.getGameId() == gameManager.getGameId()) {
                    // A change in respawn count tells the TV output the player is enabled again
                    // before the counters are copied.
                    if (taggerKit.getPlayerData().getResurrectionCount() != message.getRespawns()) {
                        ServerStore.getInstance().getSenderTvout().sendChangePlayerState(Tvout.ChangePlayerState
                                .newBuilder()
                                .setPlayerId(taggerKit.getId())
                                .setState(Tvout.PlayerState.PLAYER_STATE_ENABLED)
                                .build());
                    }
                    // The setters return the player data, so the whole copy is one chained call.
                    taggerKit.getPlayerData()
                            .setDeathCount(message.getKills())
                            .setResurrectionCount(message.getRespawns())
                            .setHealthRecoveryCount(message.getAidKitNumber())
                            .setAmmunitionRecoveryCount(message.getAddClipsNumber())
                            .setAmmunitionRecoveryCount(message.getAddAmmoNumber())
                            .setLifeBalance(message.getCurrentHealth())
                            .setInGame(message.getGameStatus() == 0x01, false)
                            .setTeamTaggerColor(team)
                            .setSerialNumber(message.getSerialNumber())
                            .setCurrentMagazineBalance(message.getCurrClipsNumber())
                            .setCurrentMagazineSize(message.getCurrAmmoNumber())
                            .setLastKillerId(message.getLastKillTagerId())
                            .setRadiationInfected(message.getRadiationActive())
                            .setTotalShotsCount(message.getShotsNumber());
                } else if (message.getGameId() == 0) {
                    // A running kit reporting game id 0 is given the server's game id and the
                    // current play time but no start message; its counters are still copied.
                    ForpostServer.SetGameId setGameId = ForpostServer.SetGameId.newBuilder()
                            .setGameId(gameManager.getGameId())
                            .build();
                    if (!message.getCheatDetected()) {
                        messageSender.sendSetGameId(taggerKit, setGameId);
                        messageSender.sendSetPlayTime(taggerKit, Tagger.SetPlayTime
                                .newBuilder()
                                .setTimeSec(MainGameTimer.getInstance().getCurrentTimeInSeconds())
                                .build());

                    }
                    taggerKit.getPlayerData()
                            .setDeathCount(message.getKills())
                            .setResurrectionCount(message.getRespawns())
                            .setHealthRecoveryCount(message.getAidKitNumber())
                            .setAmmunitionRecoveryCount(message.getAddClipsNumber())
                            .setAmmunitionRecoveryCount(message.getAddAmmoNumber())
                            .setLifeBalance(message.getCurrentHealth())
                            .setInGame(message.getGameStatus() == 0x01, false)
                            .setTeamTaggerColor(team)
                            .setSerialNumber(message.getSerialNumber())
                            .setCurrentMagazineBalance(message.getCurrClipsNumber())
                            .setCurrentMagazineSize(message.getCurrAmmoNumber())
                            .setLastKillerId(message.getLastKillTagerId())
                            .setRadiationInfected(message.getRadiationActive())
                            .setTotalShotsCount(message.getShotsNumber());
                } else {
                    // A running kit with a different non-zero game id is given the id, a silent
                    // start with that id and the play time; its counters are not copied from this
                    // report.
                    ForpostServer.SetGameId setGameId = ForpostServer.SetGameId.newBuilder()
                            .setGameId(gameManager.getGameId())
                            .build();

                    if (!message.getCheatDetected()) {
                        messageSender.sendSetGameId(taggerKit, setGameId);
                        ForpostServer.StartGame startGame = ForpostServer.StartGame.newBuilder()
                                .setSilent(true)
                                .setGameId(gameManager.getGameId())
                                .build();
                        messageSender.sendStartGame(taggerKit, startGame);
                        messageSender.sendSetPlayTime(taggerKit, Tagger.SetPlayTime
                                .newBuilder()
                                .setTimeSec(MainGameTimer.getInstance().getCurrentTimeInSeconds())
                                .build());
                    }
                }
            }
            // игра не запущена ни на сервере, ни на тагере
            else {
                // Both idle: the counters are copied without the team colour.
                taggerKit.getPlayerData()
                        .setDeathCount(message.getKills())
                        .setResurrectionCount(message.getRespawns())
                        .setHealthRecoveryCount(message.getAidKitNumber())
                        .setAmmunitionRecoveryCount(message.getAddClipsNumber())
                        .setAmmunitionRecoveryCount(message.getAddAmmoNumber())
                        .setLifeBalance(message.getCurrentHealth())
                        .setInGame(message.getGameStatus() == 0x01, false)
                        .setSerialNumber(message.getSerialNumber())
                        .setCurrentMagazineBalance(message.getCurrClipsNumber())
                        .setCurrentMagazineSize(message.getCurrAmmoNumber())
                        .setLastKillerId(message.getLastKillTagerId())
                        .setRadiationInfected(message.getRadiationActive())
                        .setTotalShotsCount(message.getShotsNumber());
            }
        } else if (message.getGameStatus() == 0x01) { // на тагере идёт игра, а на сервере нет: стоп отправляется только при ненулевом ИД игры
            // The kit runs a game while the server does not; a stop is sent only when the kit
            // reports a non-zero game id, and no counters are copied.
            if (message.getGameId() != 0)
                messageSender.sendStopGame(taggerKit);
        } else {
            // если тагер отключен, а на сервере включена игра
            taggerKit.getPlayerData()
                    .setDeathCount(message.getKills())
                    .setResurrectionCount(message.getRespawns())
                    .setHealthRecoveryCount(message.getAidKitNumber())
                    .setAmmunitionRecoveryCount(message.getAddClipsNumber())
                    .setAmmunitionRecoveryCount(message.getAddAmmoNumber())
                    .setLifeBalance(message.getCurrentHealth())
                    .setInGame(false, false)
                    .setTeamTaggerColor(team)
                    .setSerialNumber(message.getSerialNumber())
                    .setCurrentMagazineBalance(message.getCurrClipsNumber())
                    .setCurrentMagazineSize(message.getCurrAmmoNumber())
                    .setLastKillerId(message.getLastKillTagerId())
                    .setRadiationInfected(message.getRadiationActive())
                    .setTeamTaggerColor(team)
                    .setTotalShotsCount(message.getShotsNumber());

            // The kit is idle: its counters were copied with inGame false. If the server's game
            // runs and the kit is chosen for it, the kit is restarted silently, unless it reports
            // a cheat or status 0x03.
            if (gameManager.isGameIsRuning() && ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame().contains(taggerKit)) {
                ForpostServer.SetGameId setGameId = ForpostServer.SetGameId.newBuilder()
                        .setGameId(gameManager.getGameId())
                        .build();

                if (!message.getCheatDetected() && !(message.getGameStatus() == 0x03)) {
                    messageSender.sendSetGameId(taggerKit, setGameId);
                    ForpostServer.StartGame startGame = ForpostServer.StartGame.newBuilder()
                            .setSilent(true)
                            .setGameId(gameManager.getGameId())
                            .build();
                    messageSender.sendStartGame(taggerKit, startGame);
                    messageSender.sendSetPlayTime(taggerKit, Tagger.SetPlayTime
                            .newBuilder()
                            .setTimeSec(MainGameTimer.getInstance().getCurrentTimeInSeconds())
                            .build());
                }
            }
        }
        // During a game, a current health above the stored maximum raises the maximum to it (for
        // example max 100 and current 120 give 120) and health 0 resets the maximum to the kit's
        // default; the kit is then marked in game whatever it reported. Outside a game the maximum
        // follows the default.
        if (gameManager.isGameIsRuning()) {
            if (taggerKit.getPlayerData().getLifeBalance() > taggerKit.getPlayerData().getHealth().getLivesNumber()) {
                taggerKit.getPlayerData().getHealth().setLivesNumber(message.getCurrentHealth());
            }
            if (message.getCurrentHealth() == 0) {
                taggerKit.getPlayerData().getHealth().setLivesNumber(message.getDefaultHealth());
            }
            taggerKit.getPlayerData().setInGame(true, false);
        } else {
            taggerKit.getPlayerData().getHealth().setLivesNumber(message.getDefaultHealth());
        }
        // Accuracy is taken as a fraction and scaled to a whole percent by truncation; for example
        // 0.734 becomes 73.
        PlayerData playerData = taggerKit.getPlayerData();
        //Отправляем статистику по кадому игроку отдельно
        Tvout.PlayerStatistic playerStatistic = Tvout.PlayerStatistic
                .newBuilder()
                .setAccuracy((int) ((double) playerData.getAccuracy() * 100))
                .setCapturesCp(playerData.getCapturesCpCount())
                .setDeaths(playerData.getDeathCount())
                .setFragov(playerData.getKilledCount())
                .setGiveDamage(playerData.getOutgoingTotalDamage())
                .setLives(playerData.getLifeBalance())
                .setPlayerId(playerData.getId())
                .setReceiveDamage(playerData.getTotalIncomeDamage())
                .setRespawns(playerData.getResurrectionCount())
                .setScore(ServerStore.getInstance().getProtoPlayerStorage().getScore(playerData.getId()))
                .setShots(playerData.getTotalShotsCount())
                .build();

        dataSenderTvout.sendPlayerStatistic(playerStatistic);

        // Points are updated before the rankings are read below, so changed scores and places
        // include this report.
        protoPlayerStorage.updateGamePoints(taggerKit.getSerialNumber());

        // узнать место в рейтинге и очки игрока - используется в сценарии при назначении очков и звезд
        // игрок - лидер

        if (taggerKit.getPlayerData().isInGame()) { //если тагер включен
            // Only a kit marked as killed sends the changed rankings and drops any carried flag
            // here; the outer branch re-runs script conditions for any kit in game.
            if (taggerKit.getPlayerData().isKilled()) { //если тагер был ранее подбит

                // The map holds only kits whose score or place changed, each as (score, place);
                // each of them is sent a ScoreAndPlace message.
                Map<Integer, Pair<Integer, Integer>> mapIdScoreAndPlace = ServerStore.getInstance().getProtoPlayerStorage().getChangedScoreOrPlaceKits();
                Set<Map.Entry<Integer, Pair<Integer, Integer>>> entitySet = mapIdScoreAndPlace.entrySet();
                for (Map.Entry<Integer, Pair<Integer, Integer>> integerPairEntry : entitySet) {
                    TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(integerPairEntry.getKey());
                    Pair<Integer, Integer> value = integerPairEntry.getValue();

                    if (value == null || kit == null) {
                        return;
                    }

                    Tagger.ScoreAndPlace scoreAndPlace = Tagger.ScoreAndPlace.newBuilder()
                            .setScore(value.first)
                            .setPlace(value.second)
                            .build();
                    messageSender.sendScoreAndPlace(kit, scoreAndPlace); // отпарвлеяем очки и место в рейтинге

                    List<TaggerKit> allChosenInGame = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();

                    // проигрывать в оповещение в том случае, если место изменилось
                    if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                        // While a game runs, a kit in place 1 that is not the announced leader
                        // hears YOU_LEAD, and the previous leader, if still chosen in the game,
                        // hears YOU_LOST_LEAD. Example: prevLeader 7 and kit 3 now first: kit 3
                        // gets YOU_LEAD, kit 7 gets YOU_LOST_LEAD, prevLeader becomes 3. With
                        // prevLeader 0 only YOU_LEAD is sent.
                        if (value.second == 1) {
                            if (prevLeader == 0) {
                                ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());
                                prevLeader = kit.getId();
                            } else if (prevLeader != kit.getId()) {
                                ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());

                                for (TaggerKit taggerKit1 : allChosenInGame) {
                                    if (taggerKit1.getId() == prevLeader) {
                                        ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LOST_LEAD.getId()).build());
                                    }
                                }

                                prevLeader = kit.getId();
                            }

                        }
                    }
                }
                // Flag id -1 means no flag carried. A killed carrier drops its flag; the base is
                // found through the mini-MS serial stored as siriusId when the flag was taken.
                int flagId = taggerKit.getFlagId();
                if (flagId != -1) {
                    BaseAdditionalDevice byMacBAD = ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(taggerKit.getSiriusId());

                    if (byMacBAD != null) {
                        if (byMacBAD instanceof MiniMS) {
                            MiniMS byMacSirius = (MiniMS) byMacBAD;
                            // With flag-to-base-after-drop enabled, the base is told to generate
                            // the same flag id again.
                            if (byMacSirius.getMiniMSSettings().isFlagToBaseAfterDrop()) {
                                AdditionalDevice.GenerateFlag generateFlag = AdditionalDevice.GenerateFlag
                                        .newBuilder()
                                        .setIDFlag(taggerKit.getFlagId())
                                        .build();
                                messageSender.sendGenerateFlag(byMacBAD, generateFlag);
                            }

                            TeamTagger byValue = TeamTagger.getTeamByValue(byMacSirius.getMiniMSSettings().getTeam().getValue());
                            FlagLogItem flagLogItem = new FlagLogItem(LogEvent.FLAG_DROPPED, taggerKit.getName(), taggerKit.getTeam(), byValue);
                            ServerStore.getInstance().getGameManager().addItemToLog(flagLogItem);

                        }

                        // The flag fields are cleared and the drop counted only when the base is
                        // still in storage; if it is not, the kit keeps its flag id and siriusId.
                        taggerKit.setSiriusId(-1);
                        taggerKit.setFlagId(-1);
                        taggerKit.getPlayerData().incFlagsDropped();
                    }

                    // The "lose flag" sound is sent to each kit chosen in the game on the
                    // carrier's team.
                    List<TaggerKit> allChosenInGame = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
                    // The lose-flag sound is sent even when the base could not be found.
                    for (TaggerKit taggerKit1 : allChosenInGame) {
                        if (taggerKit1.getTeam() == taggerKit.getTeam()) {
                            ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.LOSE_FLAG.getId()).build());
                        }
                    }
                }
            }
            ServerStore.getInstance().getGameManager().checkGameScriptConditions();
        } else {// если тагер неактивен отправляем очки
            // An inactive kit still sends the changed rankings and leader sounds, using the same
            // rules as the killed-kit branch, but without flag handling or a script check.
            Map<Integer, Pair<Integer, Integer>> mapIdScoreAndPlace = ServerStore.getInstance().getProtoPlayerStorage().getChangedScoreOrPlaceKits();
            Set<Map.Entry<Integer, Pair<Integer, Integer>>> entitySet = mapIdScoreAndPlace.entrySet();
            for (Map.Entry<Integer, Pair<Integer, Integer>> integerPairEntry : entitySet) {

                TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(integerPairEntry.getKey());
                Pair<Integer, Integer> value = integerPairEntry.getValue();

                if (value == null || kit == null) {
                    return;
                }

                Tagger.ScoreAndPlace scoreAndPlace = Tagger.ScoreAndPlace.newBuilder()
                        .setScore(value.first)
                        .setPlace(value.second)
                        .build();
                messageSender.sendScoreAndPlace(kit, scoreAndPlace); // отпарвлеяем очки и место в рейтинге

                List<TaggerKit> allChosenInGame = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();

                // проигрывать в оповещение в том случае, если место изменилось
                if (gameManager.isGameIsRuning()) {
                    if (value.second == 1) {
                        if (prevLeader == 0) {
                            ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());
                            prevLeader = kit.getId();
                        } else if (prevLeader != kit.getId()) {
                            ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());

                            for (TaggerKit taggerKit1 : allChosenInGame) {
                                if (taggerKit1.getId() == prevLeader) {
                                    ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LOST_LEAD.getId()).build());
                                }
                            }

                            prevLeader = kit.getId();
                        }
                    }
                }
            }
        }
        // Kits without a team are not pushed to the ServerStore views; the UI, TV team places and
        // achievements are refreshed after every report.
        if (taggerKit.getTeam() != null) {
            ServerStore.getInstance().updateTagger(taggerKit);
        }

        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        onUpdateTeamScopeTvout();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onStatByIdReceived(TaggerServerApi.Connection connection, ForpostServer.StatById message) {
        // Processes a per-shooter statistic. From a station, the message id is the kit that shot
        // the station and hits are credited by station kind. From a kit, the id is the shooter who
        // hit it: zone changes are added, damage totals recomputed, new kills logged and counted,
        // and the shooter sent its updated stats. Rankings, leading-team sounds, TV team places,
        // script conditions and achievements follow in every case that does not return early.
        if (isConnectionNull(connection)) {
            return;
        }
        Object o = connection.getAttachment();
        if (o == null) {
            return;
        }

        //Если получили статистику от доп. девайса.
        if (o instanceof BaseAdditionalDevice) {

            BaseAdditionalDevice baseAdditionalDevice = (BaseAdditionalDevice) o;

            // For a station the id names the shooting kit; an unknown id ends the handler.
            TaggerKit receivedDamageTagger = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getId());

            if (receivedDamageTagger == null) {
                return;
            }

            if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
                Map<Integer, Integer> register = cpSmart.getData().getCaptPlayerRegister();
                Integer previousShootsCount = register.get(receivedDamageTagger.getSerialNumber());
                if (previousShootsCount == null) {
                    previousShootsCount = 0;
                }

                //В режиме захвата выстрелом засчитываем попадание по узлу
                if (cpSmart.getCPSmartSettings().getMode() == CpSmartMode.CAPTURE_BY_SHOT) {
                    receivedDamageTagger.getPlayerData().incCpHit();
                }

                // The register keeps each shooter's latest shot total by serial and the time map
                // its last shot time; the last shooter becomes the capturer used by
                // onCurrentCaptureColorTeamReceived.
                register.put(receivedDamageTagger.getSerialNumber(), (int) message.getShotsNumber());
                cpSmart.getData().getMapByTime().put(receivedDamageTagger, System.currentTimeMillis());
                cpSmart.getData().setTheLatestShootingTagger(receivedDamageTagger);
                switch (cpSmart.getCPSmartSettings().getMode()) {
                    case CAPTURE_THE_FLAG:
                        break;

                    case CAPTURE_BY_TIME:
                        break;
                }
            }
            if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                MiniMS miniMS = (MiniMS) baseAdditionalDevice;
                Log.d("TAG", "stat by id -> onGameStatusDevReceived: ");
                // The mini-MS's last hitter team is what onGameStatusDevReceived credits as
                // destroyer when it reports a crash.
                miniMS.getData().setLastHitterTeam(receivedDamageTagger.getTeam());

                receivedDamageTagger.getPlayerData().incSiriusHit();

                miniMS.getData().setTheLatestShootingTagger(receivedDamageTagger);
            }
            if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.MS) {
                MS ms = (MS) baseAdditionalDevice;

                receivedDamageTagger.getPlayerData().incMsHit();

                // In bomb mode hits are counted for the arming and disarming teams, compared by
                // numeric value because bomb mode uses TeamUP and players use TeamTagger; each hit
                // also writes a bomb log item. Outside bomb mode only the last hitter team is
                // recorded.
                if (ms.getMSSettings().getMode() == MSMode.BOMB) {
                    if (ms.getMSSettings().getBombMode().getActivateTeam().getValue() == receivedDamageTagger.getTeam().getValue()) {
                        receivedDamageTagger.getPlayerData().incHitsBombMining();
                    }
                    if (ms.getMSSettings().getBombMode().getDeactivateTeam().getValue() == receivedDamageTagger.getTeam().getValue()) {
                        receivedDamageTagger.getPlayerData().incHitsBombDemining();
                    }

                    LogEvent type = LogEvent.BOMB_TAKES_SHOT;
                    BombLogItem bombLogItem = new BombLogItem(type, receivedDamageTagger.getName(), receivedDamageTagger.getTeam());
                    ServerStore.getInstance().getGameManager().addItemToLog(bombLogItem);
                } else {
                    ms.getData().setLastHitterTeam(receivedDamageTagger.getTeam());
                }
            }

        } else {

            // A kit sent this record, so the attachment is the player who was hit and the message
            // id names the shooter; an unknown shooter ends the handler.
            TaggerKit receivedDamageTagger = (TaggerKit) o;
            TaggerKit hitterTagger = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getId());
            if (hitterTagger == null) {
                return;
            }

            // Hits on oneself are ignored entirely.
            if (hitterTagger.getId() == receivedDamageTagger.getId()) {
                return;
            }
            // Statistics live on the player who was hit, keyed by shooter id, and are created on
            // the first hit from that shooter.
            HitKillStatistic hitKillStatistic = receivedDamageTagger.getPlayerData().getOtherPlayersStats().get(hitterTagger.getId());

            if (hitKillStatistic == null) {
                hitKillStatistic = new HitKillStatistic(hitterTagger.getId(), receivedDamageTagger.getId());
                receivedDamageTagger.getPlayerData().getOtherPlayersStats().put(hitterTagger.getId(), hitKillStatistic);
            }

            // Each record counts as one received hit, however many zone hits it carries.
            receivedDamageTagger.getPlayerData().incReceivedHit();


            HitsByZone newHits = new HitsByZone();
            newHits.setPointForTaggerHit(message.getShotsByTagerZone());
            newHits.setBodyBack(message.getShotsByBodyBackZone());
            newHits.setBodyFront(message.getShotsByBodyFrontZone());
            newHits.setHead(message.getShotsByHeadZone());
            newHits.setLeftArm(message.getShotsByLeftArmZone());
            newHits.setRightArm(message.getShotsByRightArmZone());
            // Tagger-zone shots are also added into the not-specified count, and the same is done
            // for damage below; for example 2 unspecified and 3 tagger-zone shots give 5.
            newHits.setNotSpecified(message.getShotsNotSpecified() + message.getShotsByTagerZone());

            DamagesByZone newDamages = new DamagesByZone();
            newDamages.setTagger(message.getDamageByTagerZone());
            newDamages.setBodyBack(message.getDamageByBodyBackZone());
            newDamages.setBodyFront(message.getDamageByBodyFrontZone());
            newDamages.setHead(message.getDamageByHeadZone());
            newDamages.setLeftArm(message.getDamageByLeftArmZone());
            newDamages.setRightArm(message.getDamageByRightArmZone());
            newDamages.setNotSpecified(message.getDamageNotSpecified() + message.getDamageByTagerZone());

            // The returned map is treated as per-zone increments: each is added to the hits and
            // damage taken from this shooter and to the shooter's own hits for that zone, which
            // the score uses.
            Map<DamageZone, HitKillStatistic.HitsAndDamages> zonesAndDelta = hitKillStatistic.getZonesAndDamages(newHits, newDamages);

            // One HIT log item per zone in the map, written only when detailed logging is on; a
            // same-team hit raises the shooter's friendly-hit count once per zone in the map.
            for (Map.Entry<DamageZone, HitKillStatistic.HitsAndDamages> entry : zonesAndDelta.entrySet()) {
                DamageZone zone = entry.getKey();
                HitKillStatistic.HitsAndDamages hitsAndDamages = entry.getValue();

                // Log Item Add Here
                HitsKillsLogItem hitsKillsLogItem = new HitsKillsLogItem(LogEvent.HIT,
                        hitterTagger.getName(),
                        hitterTagger.getTeam(),
                        receivedDamageTagger.getName(),
                        receivedDamageTagger.getTeam());

                if (receivedDamageTagger.getTeam() == hitterTagger.getTeam()) {
                    hitterTagger.getPlayerData().incFriendHit();
                }

                if (AppSettings.isEnableDatailedGameLog())
                    ServerStore.getInstance().getGameManager().addItemToLog(hitsKillsLogItem);

                hitKillStatistic.setHitsTakenByZone(zone, hitKillStatistic.getHitsTakenByZone(zone) + hitsAndDamages.getHits());
                hitKillStatistic.setDamageTakenTo(zone, hitKillStatistic.getDamageTakenTo(zone) + hitsAndDamages.getDamages());


                hitterTagger.getPlayerData().setHitsCountToZone(zone, hitterTagger.getPlayerData().getHitsCountForZone(zone) + hitsAndDamages.getHits()); // обновление hits, для правельного счёта очков
            }

            // Incoming damage is recomputed as the sum over every shooter's statistic on this
            // player rather than incremented, so it matches the stored statistics.
            int newTotalDamage = 0;
            for (HitKillStatistic statistic : receivedDamageTagger.getPlayerData().getOtherPlayersStats().values()) {
                if (statistic != null)
                    newTotalDamage += statistic.getTotalDamageTaken();
            }
            receivedDamageTagger.getPlayerData().setTotalIncomeDamage(newTotalDamage);

            // Outgoing damage of the shooter is the sum, over every stored kit, of the damage that
            // kit took from this shooter; for example 30 on one player and 20 on another give 50.
            int newOutTotalDamage = 0;
            List<TaggerKit> all = ServerStore.getInstance().getProtoPlayerStorage().getAll();

            for (TaggerKit kit : all) {
                HitKillStatistic killStatistic = kit.getPlayerData().getOtherPlayersStats().get(hitterTagger.getId());
                newOutTotalDamage += (killStatistic == null) ? 0 : killStatistic.getTotalDamageTaken();
            }
            hitterTagger.getPlayerData().setOutgoingTotalDamage(newOutTotalDamage);

            Integer newShooterKillsCount = hitKillStatistic.getKilledByShooter();
            if (newShooterKillsCount == null) {
                newShooterKillsCount = 0;
            }

            // The message's kill count is a total for this shooter and target; the difference from
            // the stored count gives new kills. For example stored 2 and message 3 give one KILL
            // item and one more kill; an equal or lower count changes nothing.
            int delta = (int) message.getKills() - newShooterKillsCount;
            if (delta > 0) {
                for (int i = 0; i < delta; i++) {

                    HitsKillsLogItem item = new HitsKillsLogItem(LogEvent.KILL,
                            hitterTagger.getName(),
                            hitterTagger.getTeam(),
                            receivedDamageTagger.getName(),
                            receivedDamageTagger.getTeam());

                    if (AppSettings.isEnableDatailedGameLog()) {
                        ServerStore.getInstance().getGameManager().addItemToLog(item);
                    }

                    // A TV kill event is sent only while a game runs, with detailed logging on and
                    // both teams mapping to TV teams.
                    if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                        if (AppSettings.isEnableDatailedGameLog()) {
                            Tvout.Team who = TvoutManager.getTvoutTeamFromTeamTagger(item.getTeamTaggerWho());
                            Tvout.Team whom = TvoutManager.getTvoutTeamFromTeamTagger(item.getTeamTaggerWhom());
                            if (who != null && whom != null) {
                                Tvout.GameEvent gameEvent = Tvout.GameEvent
                                        .newBuilder()
                                        .setPlayer1Name(item.getWho())
                                        .setPlayer1Team(who)
                                        .setPlayer2Name(item.getWhom())
                                        .setPlayer2Team(whom)
                                        .setEvent((item.getEvent() == LogEvent.HIT ? Tvout.LogEvent.HIT : Tvout.LogEvent.KILL))
                                        .build();
                                dataSenderTvout.sendGameEvent(gameEvent);
                            }
                        }
                    }
                }
                hitKillStatistic.setKilledByShooter((int) message.getKills());
                receivedDamageTagger.getPlayerData().getOtherPlayersStats().put(hitterTagger.getId(), hitKillStatistic);

                // The kill count is stored with the current game time in seconds.
                int killedTime = MainGameTimer.getInstance().getCurrentTimeInSeconds();
                hitterTagger.getPlayerData().setKilledCount(killedTime, hitterTagger.getPlayerData().getKilledCount() + delta);
            }

            // Both kits are looked up again by id so points are updated only for kits present in
            // the player storage.
            TaggerKit whoHit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(hitterTagger.getId());
            TaggerKit whomHit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(receivedDamageTagger.getId());
            // обновление всех очком статистики
            if (whoHit != null) {
                ServerStore.getInstance().getProtoPlayerStorage().updateGamePoints(whoHit.getSerialNumber());
            }
            if (whomHit != null) {
                ServerStore.getInstance().getProtoPlayerStorage().updateGamePoints(whomHit.getSerialNumber());
            }

            int hitsCount = ServerStore.getInstance().getProtoPlayerStorage().getTotalHitsTaken(hitterTagger.getPlayerData());
            int killsCount = hitterTagger.getPlayerData().getKilledCount();
            int points = hitterTagger.getPlayerData().getPlayerGamePoints();

            // The shooter's display is refreshed with its total hits, kills and points.
            Tagger.StatFromServerToKit statFromServerToIntent = Tagger.StatFromServerToKit.newBuilder().setHitsNumber(hitsCount)
                    .setMurdersNumber(killsCount)
                    .setPoints(points)
                    .build();
            messageSender.sendStatFromServerToKit(hitterTagger, statFromServerToIntent); // отправляем актуальные очки тагеру
        }

        // Same changed-ranking and leader handling as in onStatFromKitReceived, run after every
        // statistic record.
        Map<Integer, Pair<Integer, Integer>> mapIdScoreAndPlacePlayer = ServerStore.getInstance().getProtoPlayerStorage().getChangedScoreOrPlaceKits();
        Set<Map.Entry<Integer, Pair<Integer, Integer>>> entrySetPlayer = mapIdScoreAndPlacePlayer.entrySet();
        for (Map.Entry<Integer, Pair<Integer, Integer>> integerPairEntry : entrySetPlayer) {

            TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(integerPairEntry.getKey());
            Pair<Integer, Integer> value = integerPairEntry.getValue();

            if (value == null || kit == null) {
                return;
            }

            Tagger.ScoreAndPlace scoreAndPlace = Tagger.ScoreAndPlace.newBuilder()
                    .setScore(value.first)
                    .setPlace(value.second)
                    .build();
            messageSender.sendScoreAndPlace(kit, scoreAndPlace);
            List<TaggerKit> allChosenInGame = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();

            // проигрывать в оповещение в том случае, если место изменилось
            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                if (value.second == 1) {
                    if (prevLeader == 0) {
                        messageSender.sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());
                        prevLeader = kit.getId();
                    } else if (prevLeader != kit.getId()) {
                        messageSender.sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LEAD.getId()).build());

                        for (TaggerKit taggerKit1 : allChosenInGame) {
                            if (taggerKit1.getId() == prevLeader) {
                                messageSender.sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.YOU_LOST_LEAD.getId()).build());
                            }
                        }

                        prevLeader = kit.getId();
                    }
                }
            }
        }
        // The first team in the results is treated as leading. When it differs from the last seen
        // leader, players on the previous leader's team (null at first) hear WE_LOST_SUPERIORITY
        // and players on the new one hear OUR_TEAM_AHEAD.
        List<StatisticModel.TeamResults> teamResults = new StatisticModel(ServerStore.getInstance().getProtoPlayerStorage()).getTeamResults();

        if (teamResults.size() > 0) {

            TeamTagger teamColor = teamResults.get(0).getTeamColor();
            if (firstPlaceColor != teamColor) {
                List<TaggerKit> selectedInTeam = protoPlayerStorage.getSelectedInTeam();
                for (TaggerKit taggerKit1 : selectedInTeam) {
                    if (taggerKit1.getTeam() == firstPlaceColor) {
                        ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.WE_LOST_SUPERIORITY.getId()).build());
                    }
                    if (taggerKit1.getTeam() == teamColor) {
                        ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit1, ForpostServer.PlaySound.newBuilder().setId(Sounds.OUR_TEAM_AHEAD.getId()).build());
                    }
                }
                firstPlaceColor = teamColor;
            }
        }

        // The kit named by the message id is pushed to the views when it has a team.
        TaggerKit taggerKit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getId());

        if (taggerKit.getTeam() != null) {
            ServerStore.getInstance().updateTagger(taggerKit);
        }

        if (onUpdatedUICallback != null) {
            // Outside a game the player table is refreshed through the bus, and only when a UI
            // hook is set; during a game no refresh is published here.
            if (!ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                RxJava2Bus.getInstance().publishUpdateTaggerInfo("StatById with table player info");
            }
        }
        onUpdateTeamScopeTvout();
        ServerStore.getInstance().getGameManager().checkGameScriptConditions();
        protoPlayerStorage.calcAchievements();
    }

    // Forgets the announced leader, so the next kit in place 1 gets YOU_LEAD without anyone
    // getting YOU_LOST_LEAD.
    public void resetPrevLeader() {
        prevLeader = 0;
    }

    // Keeps devices marked alive: a kit becomes ONLINE and an additional device handles the ping
    // itself. No UI refresh follows.
    @Override
    public void onPingReceived(TaggerServerApi.Connection connection) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = connection.getAttachment();
        if (o == null) {
            return;
        }

        if (o instanceof TaggerKit) {
            TaggerKit tagger = (TaggerKit) o;
            tagger.setPlayerStatus(PlayerStatus.ONLINE);
        } else if (o instanceof BaseAdditionalDevice) {
            BaseAdditionalDevice device = (BaseAdditionalDevice) o;
            device.onPingReceived();
        }
    }

    /**
     * Получение цвета команды-победителя и id игрока, совершившего захват.
     *
     * @param connection передача экземпляра подключения
     * @param message    приход сообщения
     */
    @Override
    public void onWinTeamColorReceived(TaggerServerApi.Connection connection, AdditionalDevice.WinTeamColor message) {
        // For a CP Smart the winner is recorded or cleared and mirrored to the TV output; for a
        // mini-MS the owner is set and, in base mode, the capturer and the winning team's
        // destroyed-base count are credited; for an MS the credit depends on its mode. Script
        // conditions, UI, TV team places and achievements follow.
        if (isConnectionNull(connection)) {
            return;
        }
        BaseAdditionalDevice baseAdditionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());
        if (baseAdditionalDevice == null) {
            return;
        }

        if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
            CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
            // Win team 0x04 means no completed capture here: the flag is cleared and the TV output
            // gets TEAM_UNSPECIFIED for both winner and capture team.
            if (message.getWinTeam() != 0x04) {
                cpSmart.getData().setCompletelyCaptured(true);
                // A completed capture is counted for the winning team; the team's cup count is
                // also updated below.
                cpSmart.getData().addCompleteCaptureTo(TeamTagger.getTeamByValue(message.getWinTeam()));

                Tvout.SetDopWinnerTeam setDopWinnerTeam = Tvout.SetDopWinnerTeam
                        .newBuilder()
                        .setDopId(cpSmart.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setWinnerTeam(TvoutManager.getTvoutTeamFromTeamNumber(message.getWinTeam()))
                        .build();
                dataSenderTvout.sendSetDopWinnerTeam(setDopWinnerTeam);

                Tvout.SetDopCaptureTeam setDopCaptureTeam = Tvout.SetDopCaptureTeam
                        .newBuilder()
                        .setDopId(cpSmart.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setCaptureTeam(TvoutManager.getTvoutTeamFromTeamNumber(message.getWinTeam()))
                        .build();
                dataSenderTvout.sendSetDopCaptureTeam(setDopCaptureTeam);

                //Запись и показ всех захваченных базовых дополнительных девайсов.
                protoPlayerStorage.setCountOfTeamCups(TeamTagger.fromInt(message.getWinTeam()));

            } else {
                cpSmart.getData().setCompletelyCaptured(false);

                Tvout.SetDopWinnerTeam setDopWinnerTeam = Tvout.SetDopWinnerTeam
                        .newBuilder()
                        .setDopId(cpSmart.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setWinnerTeam(Tvout.Team.TEAM_UNSPECIFIED)
                        .build();
                dataSenderTvout.sendSetDopWinnerTeam(setDopWinnerTeam);

                Tvout.SetDopCaptureTeam setDopCaptureTeam = Tvout.SetDopCaptureTeam
                        .newBuilder()
                        .setDopId(cpSmart.getId())
                        .setDopType(Tvout.DopType.KT_SMART)
                        .setCaptureTeam(Tvout.Team.TEAM_UNSPECIFIED)
                        .build();
                dataSenderTvout.sendSetDopCaptureTeam(setDopCaptureTeam);
            }

            //Проверка на id тагера(тот кто захватил). Если не равен 127 и тагер зарегистрирован,
            //то добавляем ему очки за хватание узла
            if (message.getLastId() != 127) {
                // The capturer's count of captured points grows by one for each such message,
                // whether or not a completed capture was reported.
                if (ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId()) != null) {

                    TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId());
                    PlayerData playerData = kit.getPlayerData();
                    playerData.setCapturesCpCount(playerData.getCapturesCpCount() + 1);
                }
            }

            //Для Контрольной точки MiniMS
        } else if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
            MiniMS miniMS = (MiniMS) baseAdditionalDevice;

            TeamTagger receivedColor = TeamTagger.fromInt(message.getWinTeam());
            TeamTagger currentColor = miniMS.getData().getOwnerTeamTagger();

            // The change of owner is logged only when it moves to a team colour, as for CP Smart
            // and MS.
            if(receivedColor != currentColor && receivedColor != TeamTagger.NEUTRAL)
                ServerStore.getInstance().getGameManager().addItemToLog(new CaptureBaseLogItem(receivedColor, LogEvent.CAPTURE_BASE));

            miniMS.getData().setOwnerTeamTagger(receivedColor);

            if (miniMS.getMiniMSSettings().getMode() == Mode.BASE) {
                //Проверка на id тагера(тот кто захватил). Если не равен 127 и тагер зарегистрирован,
                //то добавляем ему очки за хватание узла
                if (message.getLastId() != 127) {
                    if (ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId()) != null) {

                        TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId());
                        PlayerData playerData = kit.getPlayerData();
                        playerData.setCapturesCpCount(playerData.getCapturesCpCount() + 1);
                        // The destroyed-base count goes to the winning team only when the capturer
                        // is a registered kit.
                        protoPlayerStorage.setCountOfTeamDestroyBases(TeamTagger.fromInt(message.getWinTeam()));
                    }
                }
            }
            // для захвата МС базы или МС точки
        } else if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.MS) {
            MS ms = (MS) baseAdditionalDevice;

            switch (ms.getMSSettings().getMode()) {
                // In base mode the destroyed-base count goes to the winning team when the last id
                // is not 127 and the win team is not 0x04; no player is credited.
                case BASE:
                        //Для начисления очков за успешную атаку на баз
                    if (message.getLastId() != 127) {
                        if (message.getWinTeam() != 0x04) //проверка что кто то захватил базу.
                            protoPlayerStorage.setCountOfTeamDestroyBases(TeamTagger.fromInt(message.getWinTeam()));
                    }
                    break;
                // In control-point mode only the capturing kit is credited; no team count changes.
                case CONTROL_POINT:
                        //добавление очка захватчику.
                    if (message.getLastId() != 127) {
                        if (ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId()) != null) {

                            TaggerKit kit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getLastId());
                            PlayerData playerData = kit.getPlayerData();
                            playerData.setCapturesCpCount(playerData.getCapturesCpCount() + 1);
                        }
                    }
                    break;
            }
        }

        ServerStore.getInstance().getGameManager().checkGameScriptConditions();

        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
        onUpdateTeamScopeTvout();
        protoPlayerStorage.calcAchievements();

    }

    /**
     * Получение дополнительной функциональности тагера
     *
     * @param connection передача экземпляра подключения
     * @param message    Получение сообщения Tagger.AdditionalFunctionality
     */
    @Override
    public void onAdditionalFunctionalityReceived(TaggerServerApi.Connection connection, Tagger.AdditionalFunctionality message) {
        // Only firmware for which is19_1 holds copies the lumbago flag, into weapon settings that
        // must already exist on the player data.
        if (isConnectionNull(connection)) {
            return;
        }

        Object object = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (object == null) {
            return;
        }

        TaggerKit taggerKit = (TaggerKit) object;

        if (taggerKit.getFirmwareVersion().is19_1()) {
            taggerKit.getPlayerData().getWeaponsSettings().setLumbago(message.getLumbago());
        }
    }

    /**
     * Обработка отключения тагера, дополнительного или неизвестного устройства
     *
     * @param connection передача экземпляра подключения
     */
    @Override
    public void onDisconnected(TaggerServerApi.Connection connection) {
        // A kit stays stored but loses its connection and goes offline; an additional device loses
        // its connection and its game selection; an unknown device is removed from storage.
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = connection.getAttachment();
        if (o instanceof TaggerKit) {
            TaggerKit oldTaggerKit = (TaggerKit) o;
            // The stored kit is found by the attachment's id, so the storage copy is the one
            // changed. The update type is set before the lookup, and a missing kit returns before
            // the UI refresh.
            TaggerKit taggerKit = protoPlayerStorage.getByDeviceId(oldTaggerKit.getId());
            protoPlayerStorage.setUpdateType(UpdateType.PLAYER);
            if (taggerKit == null) return;
            taggerKit.setConnection(null);
            taggerKit.setOnline(false);
            if (taggerKit.getTeam() != null) {
                ServerStore.getInstance().updateTagger(taggerKit);
            }
        }

        if (o instanceof BaseAdditionalDevice) {
            BaseAdditionalDevice oldAddDevice = (BaseAdditionalDevice) o;
            // A missing additional device also returns before the UI refresh.
            BaseAdditionalDevice device = additionDevicesProtoStorage.getBySerialNumber(oldAddDevice.getSerialNumber());
            if (device == null) {
                return;
            }

            device.setConnection(null);
            device.setChosenInGame(false);
        }

        if (o instanceof UnknownDevice) {
            UnknownDevice unknownDevice = (UnknownDevice) o;
            ServerStore.getInstance().getProtoPlayerStorage().deleteUnknownDevice(unknownDevice);
        }

        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }

    }

    /**
     * Игрок взял флаг на базе
     *
     * @param connection передача экземпляра подключения
     * @param message    приход сообщения
     */
    @Override
    public void onFlagTakenReceived(TaggerServerApi.Connection connection, AdditionalDevice.FlagTaken message) {
        // Only while a game runs and only from a mini-MS: the carrier named by the message gets
        // the flag id and the base's serial, the pickup is logged and counted, the kit is told it
        // holds the flag, and the pickup is announced by the carrier's team. Achievements are
        // recalculated for every message.
        if (isConnectionNull(connection)) {
            return;
        }

        // The carrier is found by the message's tag id; the connection's attachment is the base.
        TaggerKit taggerKit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getIDTag());

        int flagId = (int) message.getIDFlag();
        if (taggerKit != null) {
            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                BaseAdditionalDevice additionalDevice = checkIsInstanceOfBaseAdd(connection.getAttachment());

                if (additionalDevice == null) {
                    return;
                }


                if(additionalDevice instanceof MiniMS) {

                    TeamTagger byValue = TeamTagger.getTeamByValue(((MiniMS) additionalDevice).getMiniMSSettings().getTeam().getValue());
                    FlagLogItem flagLogItem = new FlagLogItem(LogEvent.FLAG_RECEIVED, taggerKit.getName(), taggerKit.getTeam(), byValue);

                    ServerStore.getInstance().getGameManager().addItemToLog(flagLogItem);


                    taggerKit.setFlagId(flagId);
                    // The base's serial is stored as siriusId so that a drop in
                    // onStatFromKitReceived and a delivery in onFlagReceivedReceived can find this
                    // base.
                    taggerKit.setSiriusId(additionalDevice.getSerialNumber());
                    taggerKit.getPlayerData().incFlagsTaked();

                    if (onUpdatedUICallback != null)
                        onUpdatedUICallback.update();

                    ServerStore.getInstance().getGameManager().checkGameScriptConditions();


                    Tagger.SetFlagState setFlagState = Tagger.SetFlagState.
                            newBuilder()
                            .setHasFlag(true)
                            .setIdFlag(flagId)
                            .build();

                    messageSender.sendSetFlagState(taggerKit, setFlagState);

                    if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                        switch (taggerKit.getTeam()) {
                            case RED:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_FLAG_IS_CAPTURED_RED));
                                break;
                            case BLUE:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_FLAG_IS_CAPTURED_BLUE));
                                break;
                            case GREEN:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_FLAG_IS_CAPTURED_GREEN));
                                break;
                            case YELLOW:
                                ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_FLAG_IS_CAPTURED_YELLOW));
                                break;
                        }
                    }
                }
            }
        }

        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onFlagReceivedReceived(TaggerServerApi.Connection connection, AdditionalDevice.FlagReceived message) {
        if (isConnectionNull(connection)) {
            return;
        }

        // A delivery finds the base through the carrier's stored siriusId, not through the
        // connection. The flag fields are cleared to -1, the delivery counted and the kit told it
        // no longer holds the flag; script conditions and achievements run even when nothing
        // matched.
        TaggerKit taggerKit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId((int) message.getIDTag());

        if (taggerKit != null) {
            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                BaseAdditionalDevice additionalDevice = ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(taggerKit.getSiriusId());
                if (additionalDevice == null) {
                    return;
                }

                if(additionalDevice instanceof MiniMS) {
                    MiniMS miniMS = (MiniMS) additionalDevice;

                    TeamTagger byValue = TeamTagger.getTeamByValue(miniMS.getMiniMSSettings().getTeam().getValue());
                    FlagLogItem flagLogItem = new FlagLogItem(LogEvent.FLAG_DELIVERED, taggerKit.getName(), taggerKit.getTeam(), byValue);

                    ServerStore.getInstance().getGameManager().addItemToLog(flagLogItem);

                    taggerKit.setFlagId(-1);
                    taggerKit.setSiriusId(-1);

                    taggerKit.getPlayerData().incFlagsDelivered();

                    Tagger.SetFlagState setFlagState = Tagger.SetFlagState.
                            newBuilder()
                            .setHasFlag(false)
                            .setIdFlag((int) message.getIDFlag())
                            .build();

                    messageSender.sendSetFlagState(taggerKit, setFlagState);

                    if (onUpdatedUICallback != null)
                        onUpdatedUICallback.update();
                }
            }

        }
        ServerStore.getInstance().getGameManager().checkGameScriptConditions();
        protoPlayerStorage.calcAchievements();
    }

    @Override
    public void onEspWiFiRssiReceived(TaggerServerApi.Connection connection, EspSrv.ESP_WiFiRSSI message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;
        // Signal strength is stored on the kit and pushed to the views only for kits with a team.
        tagger.setRssi(message.getRssi());

        if (tagger.getTeam() != null) {
            ServerStore.getInstance().updateTagger(tagger);
        }


        if (onUpdatedUICallback != null)
            onUpdatedUICallback.update();
    }

    @Override
    public void onPresetSettingsReceived(TaggerServerApi.Connection connection, Tagger.PresetSettings message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;
        // Copies the preset values reported by the kit into its player data's preset, without a UI
        // refresh.
        Preset preset = tagger.getPlayerData().getPreset();

        preset.setMedicationDamage(message.getMedicationDamage());
        preset.setPercentVampires(message.getPercentVampires());
        preset.setRadiationDamage(message.getRadiationDamage());
        preset.setZombieChangeTeam(message.getZombiesDamageChangeTeam());
        preset.setZombieInfection(message.getZombieInfection());
    }

    @Override
    public void onWeaponSettingsReceived(TaggerServerApi.Connection connection, Tagger.WeaponSettings message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;

        // Two weapons are built from the report; reload times are divided by 100 with the
        // remainder dropped, for example 250 becomes 2, and damage types go through
        // weaponDamageTypeOf.
        WeaponsSettings weaponSettings = new WeaponsSettings();

        weaponSettings.setAutoturnOff(message.getAutoPowerOffTime());
        weaponSettings.setKickBack(message.getKickback());
        weaponSettings.setOverheatCooldownTime(message.getCoolingTime());
        weaponSettings.setSecondHandSensor(message.getTouchSensorEnable());
        weaponSettings.setShotsTillOverheat(message.getNumberOfShotForOverheat());

        Weapon weapon1 = new Weapon();

        weapon1.setEnable(message.getIsActiveWeapon1());
        weapon1.setDamage(message.getDamageWeapon1());
        weapon1.setDamageType(weaponDamageTypeOf(message.getTypeDamageWeapon1()));
        weapon1.setAutoReload(message.getAutoreloadWeapon1());
        weapon1.setAutoReloadTime(message.getRechargeTimeWeapon1() / 100);
        weapon1.setFriendlyFire(message.getFriendlyFireWeapon1());
        weapon1.setInfiniteMagazine(message.getInfiniteClipsWeapon1());
        weapon1.setMagazineCapacity(message.getAmmoWeapon1());
        weapon1.setMagazineNumber(message.getClipsWeapon1());
        weapon1.setShotsInTheQueue(message.getShotsInAutoModeWeapon1());
        weapon1.setFireRate(message.getRateOfFireWeapon1());
        weapon1.setIrPower(message.getIrPowerWeapon1());

        Weapon weapon2 = new Weapon();

        weapon2.setEnable(message.getIsActiveWeapon2());
        weapon2.setDamage(message.getDamageWeapon2());
        weapon2.setDamageType(weaponDamageTypeOf(message.getTypeDamageWeapon2()));
        weapon2.setAutoReload(message.getAutoreloadWeapon2());
        weapon2.setAutoReloadTime(message.getRechargeTimeWeapon2() / 100);
        weapon2.setFriendlyFire(message.getFriendlyFireWeapon2());
        weapon2.setInfiniteMagazine(message.getInfiniteClipsWeapon2());
        weapon2.setMagazineCapacity(message.getAmmoWeapon2());
        weapon2.setMagazineNumber(message.getClipsWeapon2());
        weapon2.setShotsInTheQueue(message.getShotsInAutoModeWeapon2());
        weapon2.setFireRate(message.getRateOfFireWeapon2());
        weapon2.setIrPower(message.getIrPowerWeapon2());

        List<Weapon> weapons = new ArrayList<>();
        weapons.add(weapon1);
        weapons.add(weapon2);
        weaponSettings.setWeapons(weapons);

        //Не перезаписывать параметры, если выбраны настройки пресета
        if (tagger.getTaggerKitSettingsType() != TaggerKitSettingsType.PRESET_SETTINGS) {
            // Both the tagger settings and the player data receive the same WeaponsSettings
            // object.
            tagger.getTaggerSettings().setWeaponsSettings(weaponSettings);
            tagger.getPlayerData().setWeaponsSettings(weaponSettings);
        }
    }

    @Override
    public void onSlaveDisconnectedReceived(TaggerServerApi.Connection connection, ForpostServer.SlaveDisconnected message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;

        // Every slave entry with the reported id is removed; removing through the iterator avoids
        // a ConcurrentModificationException while looping.
        Iterator<SlaveFirmwareVersion> iterator = tagger.getSlaveFirmwareVersion().iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getId() == message.getDevId()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onSlaveInfoReceived(TaggerServerApi.Connection connection, ForpostServer.SlaveInfo message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;

        // The slave is added only when no equal entry is listed, so repeated reports of one slave
        // do not pile up; equality is as SlaveFirmwareVersion defines it.
        SlaveFirmwareVersion slaveFirmwareVersion = new SlaveFirmwareVersion(message);

        if (!tagger.getSlaveFirmwareVersion().contains(slaveFirmwareVersion)) {
            tagger.getSlaveFirmwareVersion().add(slaveFirmwareVersion);
        }

        ServerStore.getInstance().updateUi();
    }

    @Override
    public void onSlavesInfoResponceReceived(TaggerServerApi.Connection connection, ForpostServer.SlavesInfoResponce message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = checkIsInstanceOfTaggerKit(connection.getAttachment());

        if (o == null) {
            return;
        }

        TaggerKit tagger = (TaggerKit) o;

        // A non-empty response becomes the kit's new slave list, so slaves missing from it are
        // dropped; an empty response leaves the current list as it is.
        if (message.getInfoCount() > 0) {
            List<SlaveFirmwareVersion> slaveFirmwareVersionList = new ArrayList<>();
            for (int i = 0; i < message.getInfoCount(); ++i) {
                SlaveFirmwareVersion slaveFirmwareVersion = new SlaveFirmwareVersion(message.getInfoList().get(i));

                if (!tagger.getSlaveFirmwareVersion().contains(slaveFirmwareVersion)) {
                    tagger.getSlaveFirmwareVersion().add(slaveFirmwareVersion);
                }
                slaveFirmwareVersionList.add(slaveFirmwareVersion);
            }
            tagger.setSlaveFirmwareVersion(slaveFirmwareVersionList);
        }

        ServerStore.getInstance().updateUi();

    }

    @Override
    public void onBombStatusReceived(TaggerServerApi.Connection connection, AdditionalDevice.BombStatus message) {
        if (isConnectionNull(connection)) {
            return;
        }

        // Handles bomb status from an MS: plays a local sound, counts the event, logs it with the
        // responsible team and sends a sound id to every chosen kit. An explosion also sends a
        // kill to every kit of the disarming team. Script conditions run for any MS message;
        // achievements run for any sender.
        Object object = checkIsInstanceOfBaseAdd(connection.getAttachment());
        if (object == null)
            return;
        BaseAdditionalDevice device = (BaseAdditionalDevice) object;

        if (device instanceof MS) {
            MS ms = (MS) device;

            // The event is replaced in each case; mTeamUP and soundToAll keep their null and -1
            // starting values for any status without a case, which skips the log item and the kit
            // sounds.
            LogEvent logEvent = LogEvent.BOMB_MINED; //Событие которое будет записываться в лог
            TeamUP mTeamUP = null;      //Класс Команда, для передачи в лог
            int soundToAll = -1;

            MSBombStatus msBombStatus = MSBombStatus.fromInt(message.getBombStatus());

            if (msBombStatus != null) {
                switch (msBombStatus) {
                    case BOMB_MINED:
                        logEvent = LogEvent.BOMB_MINED;
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_BOMB_HAS_BEEN_PLANTED));
                        ms.getData().incMined();
                        mTeamUP = ms.getMSSettings().getBombMode().getActivateTeam();
                        soundToAll = Sounds.BOMB_EXPLODED.getId();
                        break;

                    case BOMB_DEMINE:
                        logEvent = LogEvent.BOMB_DEMINE;
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_BOMB_IS_DEACTIVATED));
                        ms.getData().incDemined();
                        mTeamUP = ms.getMSSettings().getBombMode().getDeactivateTeam();
                        soundToAll = Sounds.BOMB_EXPLODED.getId();
                        break;

                    case BOMB_EXPLODED:
                        logEvent = LogEvent.BOMB_EXPLODED;
                        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.VZRIV_BOMBY));
                        mTeamUP = ms.getMSSettings().getBombMode().getActivateTeam();
                        TeamUP teamUP = ms.getMSSettings().getBombMode().getDeactivateTeam();
                        ms.getData().incExplosion();
                        soundToAll = Sounds.BOMB_EXPLODED.getId();

                        // The disarming team's TeamUP value is turned into a TeamTagger to find
                        // its kits in the player storage.
                        TeamTagger enemiesColor = TeamTagger.fromInt(teamUP.getValue());
                        List<TaggerKit> allByTeam = protoPlayerStorage.getAllByTeam(enemiesColor);
                        for (TaggerKit kit : allByTeam) {
                            messageSender.sendKillPlayer(kit);
                        }
                        break;

                }

                if (mTeamUP != null && msBombStatus != MSBombStatus.NONE) {
                    TeamTagger teamTagger = TeamTagger.getTeamByValue(mTeamUP.getValue());
                    BombLogItem bombLogItemMined = new BombLogItem(logEvent, null, teamTagger);
                    ServerStore.getInstance().getGameManager().addItemToLog(bombLogItemMined);
                }

                if (soundToAll != -1) {
                    List<TaggerKit> allChosenInGame = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
                    for (TaggerKit kit : allChosenInGame) {
                        ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(soundToAll).build());
                    }
                }
            }
            ServerStore.getInstance().getGameManager().checkGameScriptConditions();

        }
        protoPlayerStorage.calcAchievements();
    }

        /*
    СТРЕСС ПОЯС
     */

    @Override
    public void onStressBeltSettingsReceived(TaggerServerApi.Connection connection, StressBelt.StressBeltSettings message) {
        // Stores the belt settings reported by the kit in its player data; the vibro time is
        // narrowed to int.
        if (isConnectionNull(connection)) {
            return;
        }

        Object obj = checkIsInstanceOfTaggerKit(connection.getAttachment());
        if (obj == null) {
            return;
        }
        TaggerKit taggerKit = (TaggerKit) obj;

        ShockBand shockBand = new ShockBand();

        shockBand.setTimeOfVibro((int) message.getVibroTimeMs());
        shockBand.setMode(message.getModeValue());
        shockBand.setModeChange(message.getManualModeChange());

        taggerKit.getPlayerData().setShockBand(shockBand);
    }

    // Updates only the mode of the shock band in the kit's TaggerSettings, the object
    // onSettingsArena25Received pushes back to the kit.
    @Override
    public void onStressBeltCheangeDamageModeReceived(TaggerServerApi.Connection connection, StressBelt.StressBeltCheangeDamageMode message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object obj = checkIsInstanceOfTaggerKit(connection.getAttachment());
        if (obj == null) {
            return;
        }

        TaggerKit taggerKit = (TaggerKit) obj;
        taggerKit.getTaggerSettings().getShockBand().setMode(message.getModeValue());
    }


    @Override
    public void onStatusSuperModeReceived(TaggerServerApi.Connection connection, Tagger.StatusSuperMode message) {
        // Only an activation is logged, with the reported species; a deactivation report changes
        // nothing.
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = connection.getAttachment();
        if (o instanceof TaggerKit) {
            TaggerKit tagger = (TaggerKit) o;
            if (message.getIsActive()) {
                LogEvent logEvent = LogEvent.SUPERMODE_ACTIVATE;
                SuperModeActivateLogItem activateLogItem = new SuperModeActivateLogItem(tagger, logEvent, message.getCurrentSpecie());
                ServerStore.getInstance().getGameManager().addItemToLog(activateLogItem);
            }
        }
    }

    @Override
    public void onMiTagStatusReceived(TaggerServerApi.Connection connection, Tagger.MiTagStatus message) {
        // Copies the MiTag counters onto the kit and refreshes the UI.
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = connection.getAttachment();
        if (o instanceof TaggerKit) {
            TaggerKit tagger = (TaggerKit) o;

            tagger.getMiTag().setHitCounter(message.getHitCounter());
            tagger.getMiTag().setRunCounter(message.getRunCounter());
            tagger.getMiTag().setStepCounter(message.getStepCounter());
            tagger.getMiTag().setStepRate(message.getStepRate());

            if (onUpdatedUICallback != null) {
                onUpdatedUICallback.update();
            }

        }
    }

    @Override
    public void onNotAgrStatusReceived(TaggerServerApi.Connection connection, Tagger.NotAgrStatus message) {
        // Shows the reported aggression flag at once, then clears it after a 5-second delay and
        // refreshes the UI again. The delay is started per report, so an earlier report's timer
        // can clear a flag set by a later one.
        if (isConnectionNull(connection)) {
            return;
        }
        final Object o = connection.getAttachment();
        if (o instanceof TaggerKit) {
            TaggerKit tagger = (TaggerKit) o;
            tagger.setActivateNotAggression(message.getAggressionDetected());

            if (onUpdatedUICallback != null) {
                onUpdatedUICallback.update();
            }

            // сброс флага неагрессии через 5 секунд
            Single.just(5)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(5, TimeUnit.SECONDS)
                    .subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            boolean disposed = disposable.isDisposed();
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ((TaggerKit) o).setActivateNotAggression(false);
                            if (onUpdatedUICallback != null) {
                                onUpdatedUICallback.update();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

        }
    }

    // Only tagger kits store the hand sensor type; other attachments ignore the message.
    @Override
    public void onLowLevelDeviceConfigReceived(TaggerServerApi.Connection connection, ForpostServer.LowLevelDeviceConfig message) {
        if (isConnectionNull(connection)) {
            return;
        }

        Object o = connection.getAttachment();

        if (o == null) {
            return;
        }

        if (o instanceof TaggerKit) {
            ((TaggerKit) o).setHandSensorType(message.getHandSensTypeValue());
        }
    }

    // During a game, sends each team's place (1 for the first entry of the team results, counting
    // up) and its score, destroyed-base count and cup count to the TV output. Outside a game, or
    // with no results, nothing is sent.
    public void onUpdateTeamScopeTvout() {
        List<StatisticModel.TeamResults> teamResults = new StatisticModel(ServerStore.getInstance().getProtoPlayerStorage()).getTeamResults();

        int index = 1;
        if (teamResults.size() > 0) {
            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                for (StatisticModel.TeamResults results : teamResults) {
                    Tvout.TeamPlace teamPlace = Tvout.TeamPlace
                            .newBuilder()
                            .setTeam(TvoutManager.getTvoutTeamFromTeamTagger(results.getTeamColor()))
                            .setPlace(index)
                            .build();
                    dataSenderTvout.sendTeamPlace(teamPlace);

                    Tvout.TeamStatistic teamStatistic = Tvout.TeamStatistic
                            .newBuilder()
                            .setScore(results.getGamePoints())
                            .setCountDestroyBase(results.getCountOfDestroyBase())
                            .setCountWinTeam(results.getCountOfCup())
                            .setTeam(TvoutManager.getTvoutTeamFromTeamTagger(results.getTeamColor()))
                            .build();
                    dataSenderTvout.sendTeamStatistic(teamStatistic);

                    index++;
                }
            }
        }
    }

    // Boxes each byte into a new list in the same order; an empty array gives an empty list.
    private static List<Byte> convertBytesToList(byte[] bytes) {
        List<Byte> byteList = new ArrayList<>();
        for (byte b : bytes) {
            byteList.add(b);
        }
        return byteList;
    }

    @Override
    public void onRuntimeSystemSnapshotReceived(TaggerServerApi.Connection connection, RuntimeDbg.RuntimeSystemSnapshot message) {
        // Turns a device crash snapshot into an error report with the device serial, firmware
        // version, device type, processor registers, stack bytes, local time and the device's
        // logs, sends it to the error reporting server, then asks the device to clear its stored
        // errors.
        if (isConnectionNull(connection)) {
            return;
        }

        BaseDevice device = (BaseDevice) connection.getAttachment();
        List<Byte> stackTraceData = convertBytesToList(message.getStackData().toByteArray());
        Collections.reverse(stackTraceData);

        // Kinds without a case below, such as Bomb PRO, keep these values: the text null for the
        // firmware, type 0 and no logs.
        String firmwareVersion = "null";
        int deviceType = 0;
        String logs = "";

        switch (device.getKindOfEquipment()) {

            case CP_SMART:
                CPSmart cpSmart = (CPSmart) device;
                firmwareVersion = cpSmart.getVersion().toString();
                deviceType = DeviceType.KTS.getValue();
                logs = logMessageManager.getAllCpSmartLogsByID(cpSmart.getId());
                break;

            case MS:
                MS ms = (MS) device;
                firmwareVersion = ms.getVersionMS().toString();
                deviceType = DeviceType.MS.getValue();
                logs = logMessageManager.getAllMSLogsByID(ms.getId());
                break;

            case MINI_MS:
                MiniMS miniMS = (MiniMS) device;
                firmwareVersion = miniMS.getVersionMiniMS().toString();
                deviceType = DeviceType.miniMS.getValue();
                logs = logMessageManager.getAllMiniMSLogsByID(miniMS.getId());
                break;

            case TAGGER:
                TaggerKit taggerKit = (TaggerKit) device;
                firmwareVersion = taggerKit.getFirmwareVersion().toString();
                deviceType = taggerKit.getDevType().getValue();
                logs = logMessageManager.getAllTaggerLogsByID(taggerKit.getId());
                break;
        }

        ErrorReportingMessageModel logModel = new ErrorReportingMessageModel();
        // The report's uuid is the device serial number written as text.
        logModel.setUuid(String.valueOf(device.getSerialNumber()));
        logModel.setFirmwareVersion(firmwareVersion);
        logModel.setDeviceType(deviceType);
        logModel.setExceptionCode((int) message.getExceptionCode().getNumber());
        logModel.setReg0(message.getReg0());
        logModel.setReg1(message.getReg1());
        logModel.setReg2(message.getReg2());
        logModel.setReg3(message.getReg3());
        logModel.setReg4(message.getReg4());
        logModel.setReg5(message.getReg5());
        logModel.setReg6(message.getReg6());
        logModel.setReg7(message.getReg7());
        logModel.setReg8(message.getReg8());
        logModel.setReg9(message.getReg9());
        logModel.setReg10(message.getReg10());
        logModel.setReg11(message.getReg11());
        logModel.setReg12(message.getReg12());
        logModel.setSp(message.getSp());
        logModel.setLr(message.getLr());
        logModel.setPc(message.getPc());
        logModel.setPsr(message.getPsr());
        logModel.setMsp(message.getMsp());
        logModel.setPsp(message.getPsp());
        logModel.setAspr(message.getAspr());
        logModel.setIpsr(message.getIpsr());
        logModel.setEpsr(message.getEpsr());
        logModel.setPrimask(message.getPrimask());
        logModel.setFaultmask(message.getFaultmask());
        logModel.setBasepri(message.getBasepri());
        logModel.setControl(message.getControl());
        // Arrays.toString gives bracketed, comma-separated signed byte values, for example [1, -2,
        // 3].
        if (message.getStackData() != null) {
            logModel.setStackData(Arrays.toString(message.getStackData().toByteArray()));
        } else {
            logModel.setStackData(null);
        }

        // LocalDateTime needs Android O (API 26); on older versions the report goes out without
        // its date and time fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime curTimeAndDate = LocalDateTime.now();
            logModel.setYear(curTimeAndDate.getYear());
            logModel.setMonth(curTimeAndDate.getMonthValue());
            logModel.setDay(curTimeAndDate.getDayOfMonth());
            logModel.setHours(curTimeAndDate.getHour());
            logModel.setMinutes(curTimeAndDate.getMinute());
            logModel.setSeconds(curTimeAndDate.getSecond());
        }
        logModel.setLogs(logs);

        ServerStore.getInstance().getErrorReportingManager().sendErrorReportToServer(logModel);
        messageSender.sendRuntimeClearErrorMessages(device);
    }

    // Maps a protobuf enum to WeaponDamageType by position: number n picks the nth constant, so 1
    // picks the second. A negative or too large number, or an UNRECOGNIZED value whose getNumber
    // throws IllegalArgumentException, gives DEFAULT_TYPE; both enums must list their constants in
    // the same order.
    private static WeaponDamageType weaponDamageTypeOf(com.google.protobuf.Internal.EnumLite type) {
        WeaponDamageType[] types = WeaponDamageType.values();
        try {
            int number = type.getNumber();
            if (number >= 0 && number < types.length) {
                return types[number];
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return WeaponDamageType.DEFAULT_TYPE;
    }

    // Integer percent of value over max, truncated toward zero: 37 of 50 gives 74 and 1 of 3 gives
    // 33. A max of 0 gives 0 instead of dividing by zero, and a value above max gives more than
    // 100.
    private int getValueInPercent(int value, int max) {
        if (max == 0) {
            return 0;
        }
        int result = (100 * value) / max;
        return result;
    }

    //------Методы для проверки полученного интерфейса TagKit или дополнительного девайса------------

    private TaggerKit checkIsInstanceOfTaggerKit(Object object) {
        // Returns the object as a TaggerKit, or null for null or any other type, so callers can
        // test and cast in one step.
        TaggerKit result = null;
        if (object instanceof TaggerKit) {
            result = (TaggerKit) object;
        }

        return result;
    }

    private BaseAdditionalDevice checkIsInstanceOfBaseAdd(Object object) {
        // Returns the object as a BaseAdditionalDevice, or null for null or any other type.
        BaseAdditionalDevice result = null;
        if (object instanceof BaseAdditionalDevice) {
            result = (BaseAdditionalDevice) object;
        }

        return result;
    }

    private boolean checkIsInstanceOfMiniMs(Object object) {
        return object instanceof MiniMS;
    }

    private boolean checkIsInstanceOfKTS(Object object) {
        return object instanceof CPSmart;
    }

    private boolean checkIsInstanceOfBombPRO(Object object) {
        return object instanceof BombPRO;
    }

    // Bomb PRO handlers find the device by the unique id inside the message rather than by the
    // connection's attachment, and an unknown id is ignored. This one applies only the game mode.
    @Override
    public void onBobmProSettingsReceived(TaggerServerApi.Connection connection, BombPro.bobmProSettings message) {
        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        if (bombPRO == null) {
            return;
        }

        BombProMode bombProMode = BombProMode.bombModeByGameMode(message.getGameMode());

        bombPRO.setBombProMode(bombProMode);
    }

    // Stores the latest action. A finished deactivation records the bomb for the sappers' team,
    // re-runs script conditions and awards the sappers; a finished activation awards the miners;
    // an activation or deactivation in progress records the player doing it. The local storage
    // variable shadows the field of the same name.
    @Override
    public void onBobmProActionsReceived(TaggerServerApi.Connection connection, BombPro.bobmProActions message) {
        AdditionDevicesProtoStorage additionDevicesProtoStorage = ServerStore.getInstance().getAdditionDevicesProtoStorage();
        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        if (bombPRO == null) {
            return;
        }

        BombPROSettings bombSettings = bombPRO.getBombSettings();

        bombPRO.setAction(message.getActionsType());

        if (message.getActionsType() == BombPro.ActionsTypeEnum.DEACTIVATED) {
            additionDevicesProtoStorage.addDeactivatedBombs(bombSettings.getColorOfSappers(), bombPRO.getSerialNumber());
            ServerStore.getInstance().getGameManager().checkGameScriptConditions();
            protoPlayerStorage.taggerPlayerData(bombSettings.getColorOfSappers(), BombProAddPointAction.DEMINE);
        } else if (message.getActionsType() == BombPro.ActionsTypeEnum.ACTIVATED) {
            protoPlayerStorage.taggerPlayerData(bombSettings.getColorOfMiners(), BombProAddPointAction.ACTIVATED);
        } else if (message.getActionsType() == BombPro.ActionsTypeEnum.ACTIVATION
                || message.getActionsType() == BombPro.ActionsTypeEnum.DEACTIVATION) {
            additionDevicesProtoStorage.lastPlayerUsedBomb(message.getDeviceUniquId(), message.getPlayerId());
        }
        ServerStore.getInstance().updateUi();
    }

    // Resets the bomb to no platform (-1), unknown state and stopped timer, records the explosion
    // for the miners' team, awards the miners and re-runs script conditions.
    @Override
    public void onBombProHasBeenExplodedReceived(TaggerServerApi.Connection connection, BombPro.bombProHasBeenExploded message) {
        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        if (bombPRO == null) {
            return;
        }

        bombPRO.setPlatformNumber(-1);
        bombPRO.setAction(BombPro.ActionsTypeEnum.UNKNOWN_STATE);
        bombPRO.setTimerStarted(false);

        AdditionDevicesProtoStorage additionDevicesProtoStorage = ServerStore.getInstance().getAdditionDevicesProtoStorage();
        BombPROSettings bombSettings = bombPRO.getBombSettings();
        additionDevicesProtoStorage.addExplodedBombs(bombSettings.getColorOfMiners(), bombPRO.getSerialNumber());

        protoPlayerStorage.taggerPlayerData(bombSettings.getColorOfMiners(), BombProAddPointAction.EXPLODED);
        ServerStore.getInstance().getGameManager().checkGameScriptConditions();
    }

    // Records the platform the bomb was placed on and refreshes the UI.
    @Override
    public void onBombProHasBeenInstalledReceived(TaggerServerApi.Connection connection, BombPro.bombProHasBeenInstalled message) {
        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        int platformNomber = message.getPlatformNomber();

        if (bombPRO == null) {
            return;
        }

        bombPRO.setPlatformNumber(platformNomber);

        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }
    }

    // Sets the platform to -1, the value also used after an explosion.
    @Override
    public void onBombProHasBeenDeinstalledReceived(TaggerServerApi.Connection connection, BombPro.bombProHasBeenDeinstalled message) {
        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        if (bombPRO == null) {
            return;
        }

        bombPRO.setPlatformNumber(-1);

        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }
    }

    // A cheat takes the bomb out of the game selection, sets its status to NO_GAME and stops its
    // timer.
    @Override
    public void onBombProCheatHasBeenDetectedReceived(TaggerServerApi.Connection connection, BombPro.bombProCheatHasBeenDetected message) {

        BombPRO bombPRO = (BombPRO) additionDevicesProtoStorage.getBySerialNumber(message.getDeviceUniquId());

        if (bombPRO == null) {
            return;
        }

        bombPRO.setCheatDetected(true);
        bombPRO.setChosenInGame(false);
        bombPRO.setGameStatus(Base.gameStatus_t.NO_GAME);
        bombPRO.setTimerStarted(false);

        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }
    }

    // While the sequence flag set by the hello is on, a device reporting NO_GAME when the stored
    // status is IN_GAME is sent a start, and one reporting IN_GAME when the stored status is
    // NO_GAME is sent a stop. The reported status is then stored and the flag cleared, so later
    // replies only update the status.
    @Override
    public void onDevGameStatResponseReceived(TaggerServerApi.Connection connection, Base.DevGameStatResponse message) {
        Object o = connection.getAttachment();
        if (o == null) {
            return;
        }

        BaseAdditionalDevice device = checkIsInstanceOfBaseAdd(o);

        if (device == null) {
            return;
        }

        BombPRO bombPRO = (BombPRO) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(device.getSerialNumber());

        if (bombPRO == null) {
            return;
        }

        if (bombPRO.isFlagSequenceMessages()) {
            if (bombPRO.getGameStatus() == Base.gameStatus_t.IN_GAME && message.getGameStatus() == Base.gameStatus_t.NO_GAME) {
                ServerStore.getInstance().getMessageSender().sendStartGame((BaseDevice) connection.getAttachment(), ForpostServer.StartGame.newBuilder().build());
            }

            if (bombPRO.getGameStatus() == Base.gameStatus_t.NO_GAME && message.getGameStatus() == Base.gameStatus_t.IN_GAME) {
                ServerStore.getInstance().getMessageSender().sendStopGame((BaseDevice) connection.getAttachment());
            }
        }

        bombPRO.setGameStatus(message.getGameStatus());
        bombPRO.setFlagSequenceMessages(false);
        if (onUpdatedUICallback != null) {
            onUpdatedUICallback.update();
        }
    }

    /**
     * Callback на получение статуса записи файла на девайс.
     *
     * @param connection Соединение
     * @param message    Сообщение
     */
    @Override
    public void onWriteFileReplyReceived(TaggerServerApi.Connection connection, Filesystem.WriteFileReply message) {
        // Drives the firmware upload for tagger kits. A negative status throws a RuntimeException
        // out of the handler. Below 100 percent progress the next part is uploaded; at 100 the
        // written file's info is requested, which leads to onFileInfoReplyReceived and then
        // onCalcMd5ReplyReceived.
        if (isConnectionNull(connection)) {
            return;
        }

        BaseDevice baseDevice = (BaseDevice) connection.getAttachment();

        if (message.getStatus() < 0) {
            throw new RuntimeException("Пришла ошибка");
        }

        if (baseDevice.getKindOfEquipment() == KindOfEquipment.TAGGER) {
            FirmwareUpdateManager firmwareUpdateManager = FirmwareUpdateManager.getInstance();
            FirmwareUpdateModel firmwareUpdateModel = firmwareUpdateManager.getTaggerById(baseDevice.getId());

            if (firmwareUpdateModel.getUpdateProgress() != 100) {
                firmwareUpdateManager.uploadFirmware(firmwareUpdateModel);
            } else {
                //если первый файл
                String bootName = firmwareUpdateModel.getNumberOfFirmware() == 1 ? "/fw/stmboot.bin" : "/fw/updstm.bin";
                //запрос информации по записанному файлу
                messageSender.sendFileInfo(baseDevice, Filesystem.FileInfo.newBuilder().setFilename(bootName).build() );
            }
        }
    }

    /**
     * Callback на получение информации о файле на тагере.
     *
     * @param connection Соединение
     * @param message    Сообщение
     */
    @Override
    public void onFileInfoReplyReceived(TaggerServerApi.Connection connection, Filesystem.FileInfoReply message) {
        // Requests an MD5 of the written file starting at the page index from the info reply; the
        // checksum arrives in onCalcMd5ReplyReceived.
        if (isConnectionNull(connection)) {
            return;
        }

        BaseDevice baseDevice = (BaseDevice) connection.getAttachment();
        //начинается расчёт хеш-суммы
        messageSender.sendCalcMD5(baseDevice, Filesystem.CalcMD5.newBuilder()
                .setPageIx(message.getPageIx())
                .build()
        );
    }

    /**
     * Callback на получение контрольной суммы записанного файла.
     *
     * @param connection Соединение
     * @param message    Сообщение
     */
    @Override
    public void onCalcMd5ReplyReceived(TaggerServerApi.Connection connection, Filesystem.CalcMD5Reply message) {
        // Passes the checksum bytes to FirmwareUpdateManager, which compares them for the device
        // that sent them.
        if (isConnectionNull(connection)) {
            return;
        }
        BaseDevice baseDevice = (BaseDevice) connection.getAttachment();
        byte[] checkSum = message.getChecksum().toByteArray();
        //check sum для valudation
        FirmwareUpdateManager.getInstance().checkSumValidation(baseDevice, checkSum);
    }

}
