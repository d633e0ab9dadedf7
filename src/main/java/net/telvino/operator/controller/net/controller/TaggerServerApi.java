/*
 * Provides a typed command layer over a ProtoServer for talking to devices identified by an
 * integer uid. On the outgoing side, each send/broadcast pair binds one fixed command id and one
 * protobuf payload type, or null for commands without data, and forwards them to
 * ProtoServer.sendCommand or broadcastCommand. On the incoming side, the class acts as the
 * server's ProtocolDispatcher: parseMessage turns a command id and stream into a protobuf message,
 * then dispatchMessage casts it and routes it to a private notify method that calls the listener
 * registered for that event, if there is one. Connection, error and disconnection events reach
 * listeners through the three notifyOn methods. Incoming and outgoing ids are numbered separately:
 * StatFromKit is sent with id 1 but parsed as id 2.
 */
package net.telvino.operator.controller.net.controller;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;


/**
 * Serves as both the outgoing command API and, once constructed, the incoming message handler of
 * the server it wraps. Each event has exactly one listener slot, so two parts of an application
 * cannot both subscribe to the same event through this class; the later setter call replaces the
 * earlier listener.
 */
public class TaggerServerApi implements ProtoServer.ProtocolDispatcher {

    /**
     * Every listener slot is volatile, so a setter called on one thread is seen by the server's
     * receiving thread without extra locking. A null slot means that event is dropped silently
     * after parsing.
     */
    private volatile OnHelloFromDevListener onHelloFromDevListener = null;

    private volatile OnStatFromKitListener onStatFromKitListener = null;

    private volatile OnSettingsArena25Listener onSettingsArena25Listener = null;

    private volatile OnStatByIdListener onStatByIdListener = null;

    private volatile OnPingListener onPingListener = null;

    private volatile OnResponseBatteryLevelListener onResponseBatteryLevelListener = null;

    private volatile OnErrorListener onErrorListener = null;

    private volatile OnStackStateListener onStackStateListener = null;

    private volatile OnStackUsageListener onStackUsageListener = null;

    private volatile OnAssertListener onAssertListener = null;

    private volatile OnBuffersStateListener onBuffersStateListener = null;

    private volatile OnSomeDataListener onSomeDataListener = null;

    private volatile OnRuntimeErrorListener onRuntimeErrorListener = null;

    private volatile OnWinTeamColorListener onWinTeamColorListener = null;

    private volatile OnCurrentCaptureColorTeamListener onCurrentCaptureColorTeamListener = null;

    private volatile OnCaptureRateInPercentListener onCaptureRateInPercentListener = null;

    private volatile OnTimeHoldByTeamListener onTimeHoldByTeamListener = null;

    private volatile OnRemainTimeToWinListener onRemainTimeToWinListener = null;

    private volatile OnCurrentHealthListener onCurrentHealthListener = null;

    private volatile OnGameStatusDevListener onGameStatusDevListener = null;

    /**
     * Connection-level listeners are filled by the three ProtocolDispatcher callbacks, not by
     * dispatchMessage, so they fire even for devices that never send a parsed command.
     */
    private volatile OnConnectedListener onConnectedListener = null;

    private volatile OnErrorEventListener onErrorEventListener = null;

    private volatile OnDisconnectedListener onDisconnectedListener = null;

    /**
     * Assigned only in the constructor; all send, broadcast and disconnect calls go through this
     * instance.
     */
    private ProtoServer server;

    /**
     * Create new instance of TaggerServerApi protocol for specified ProtoServer
     *
     * @param server               ProtoServer class instance
     * @param dispatchInUiThread if set to true, all events will be dispatched in UI Thread
     */
    public TaggerServerApi (ProtoServer server, boolean dispatchInUiThread) {
        // The server is stored before registration so the send methods work even if the server
        // delivers an event during or right after the registration call.
        this.server = server;

        // Only one of the two objects is registered, so this choice decides the thread on which
        // every listener below runs, for the lifetime of the server registration.
        if(dispatchInUiThread) {
            // The wrapper receives this instance and is registered in its place, so the server
            // talks to the wrapper, which holds the reference back to this API.
            server.setProtocolDispatcher(new UIThreadServerCommandDispatcher(this));
        } else {
            // Registered directly, listeners run on whatever thread the server uses to call
            // parseMessage, dispatchMessage and the notifyOn methods, so listeners that touch UI
            // state must switch threads themselves.
            server.setProtocolDispatcher(this);
        }
    }

    /**
     * Each send method pairs a fixed outgoing id with its payload type; for example
     * sendStatFromKit(5, data) becomes server.sendCommand(5, 1, data). The boolean is passed
     * through unchanged from ProtoServer.sendCommand.
     */
    public boolean sendStatFromKit(int uid, Tagger.StatFromKit data) {

        return server.sendCommand(uid, 1, data);
    }


    /**
     * Broadcast variants use the same id as their send counterpart but no uid, leaving the choice
     * of recipients to ProtoServer.broadcastCommand.
     */
    public boolean broadcastStatFromKit(Tagger.StatFromKit data) {

        return server.broadcastCommand(1, data);
    }


    public boolean sendSettingsArena25(int uid, Tagger.SettingsArena2_5 data) {

        return server.sendCommand(uid, 2, data);
    }


    public boolean broadcastSettingsArena25(Tagger.SettingsArena2_5 data) {

        return server.broadcastCommand(2, data);
    }


    /**
     * Outgoing ids 3 and 12, 14, 16, 19, 22 and 24 carry ForpostServer payloads while neighbouring
     * ids carry Tagger ones, so the payload's message type does not follow the id range.
     */
    public boolean sendStartGame(int uid, ForpostServer.StartGame data) {

        return server.sendCommand(uid, 3, data);
    }


    public boolean broadcastStartGame(ForpostServer.StartGame data) {

        return server.broadcastCommand(3, data);
    }


    /**
     * Commands without a payload pass null as the message; every such method here does so with its
     * own fixed id, for example sendStopGame(7) becomes sendCommand(7, 4, null).
     */
    public boolean sendStopGame(int uid) {

        return server.sendCommand(uid, 4, null);
    }


    public boolean broadcastStopGame() {

        return server.broadcastCommand(4, null);
    }


    public boolean sendRespawn(int uid) {

        return server.sendCommand(uid, 5, null);
    }


    public boolean broadcastRespawn() {

        return server.broadcastCommand(5, null);
    }


    public boolean sendReturnToDefSettings(int uid) {

        return server.sendCommand(uid, 6, null);
    }


    public boolean broadcastReturnToDefSettings() {

        return server.broadcastCommand(6, null);
    }


    public boolean sendRadiation(int uid, Tagger.Radiation data) {

        return server.sendCommand(uid, 7, data);
    }


    public boolean broadcastRadiation(Tagger.Radiation data) {

        return server.broadcastCommand(7, data);
    }


    public boolean sendDoubleHealth(int uid) {

        return server.sendCommand(uid, 8, null);
    }


    public boolean broadcastDoubleHealth() {

        return server.broadcastCommand(8, null);
    }


    public boolean sendAddHealth(int uid, Tagger.AddHealth data) {

        return server.sendCommand(uid, 9, data);
    }


    public boolean broadcastAddHealth(Tagger.AddHealth data) {

        return server.broadcastCommand(9, data);
    }


    /**
     * Pause uses id 10, separate from stop (4) and start (3); the three are independent commands,
     * not toggles of one id.
     */
    public boolean sendPauseGame(int uid) {

        return server.sendCommand(uid, 10, null);
    }


    public boolean broadcastPauseGame() {

        return server.broadcastCommand(10, null);
    }


    public boolean sendKillPlayer(int uid) {

        return server.sendCommand(uid, 11, null);
    }


    public boolean broadcastKillPlayer() {

        return server.broadcastCommand(11, null);
    }


    public boolean sendChangeId(int uid, ForpostServer.ChangeId data) {

        return server.sendCommand(uid, 12, data);
    }


    public boolean broadcastChangeId(ForpostServer.ChangeId data) {

        return server.broadcastCommand(12, data);
    }


    public boolean sendChangeColor(int uid, Tagger.ChangeColor data) {

        return server.sendCommand(uid, 13, data);
    }


    public boolean broadcastChangeColor(Tagger.ChangeColor data) {

        return server.broadcastCommand(13, data);
    }


    public boolean sendSetVolume(int uid, ForpostServer.SetVolume data) {

        return server.sendCommand(uid, 14, data);
    }


    public boolean broadcastSetVolume(ForpostServer.SetVolume data) {

        return server.broadcastCommand(14, data);
    }


    public boolean sendResetStat(int uid) {

        return server.sendCommand(uid, 15, null);
    }


    public boolean broadcastResetStat() {

        return server.broadcastCommand(15, null);
    }


    public boolean sendMilesCommand(int uid, ForpostServer.MilesCommand data) {

        return server.sendCommand(uid, 16, data);
    }


    public boolean broadcastMilesCommand(ForpostServer.MilesCommand data) {

        return server.broadcastCommand(16, data);
    }


    /**
     * Outgoing ping is id 17, while an incoming ping arrives as id 7 with no body, so a ping round
     * trip uses two different ids.
     */
    public boolean sendPing(int uid) {

        return server.sendCommand(uid, 17, null);
    }


    public boolean broadcastPing() {

        return server.broadcastCommand(17, null);
    }


    public boolean sendStatFromServerToKit(int uid, Tagger.StatFromServerToKit data) {

        return server.sendCommand(uid, 18, data);
    }


    public boolean broadcastStatFromServerToKit(Tagger.StatFromServerToKit data) {

        return server.broadcastCommand(18, data);
    }


    /**
     * StatById is sent with id 19 but parsed back as id 6, another case where the same message
     * type has different ids per direction.
     */
    public boolean sendStatById(int uid, ForpostServer.StatById data) {

        return server.sendCommand(uid, 19, data);
    }


    public boolean broadcastStatById(ForpostServer.StatById data) {

        return server.broadcastCommand(19, data);
    }


    /**
     * The Get commands here (20, 21, 23, 30, 31) send no payload; their replies, if any, come back
     * under incoming ids such as 3 for SettingsArena2_5 or 22 for ResponseBatteryLevel.
     */
    public boolean sendGetSettingsArena25(int uid) {

        return server.sendCommand(uid, 20, null);
    }


    public boolean broadcastGetSettingsArena25() {

        return server.broadcastCommand(20, null);
    }


    public boolean sendGetAllStatArena25(int uid) {

        return server.sendCommand(uid, 21, null);
    }


    public boolean broadcastGetAllStatArena25() {

        return server.broadcastCommand(21, null);
    }


    public boolean sendSetIRstrength(int uid, ForpostServer.SetIRstrength data) {

        return server.sendCommand(uid, 22, data);
    }


    public boolean broadcastSetIRstrength(ForpostServer.SetIRstrength data) {

        return server.broadcastCommand(22, data);
    }


    public boolean sendGetBatteryLevel(int uid) {

        return server.sendCommand(uid, 23, null);
    }


    public boolean broadcastGetBatteryLevel() {

        return server.broadcastCommand(23, null);
    }


    public boolean sendSetBrightnes(int uid, ForpostServer.SetBrightnes data) {

        return server.sendCommand(uid, 24, data);
    }


    public boolean broadcastSetBrightnes(ForpostServer.SetBrightnes data) {

        return server.broadcastCommand(24, data);
    }


    public boolean sendUpdateDev(int uid) {

        return server.sendCommand(uid, 25, null);
    }


    public boolean broadcastUpdateDev() {

        return server.broadcastCommand(25, null);
    }


    /**
     * Outgoing ids jump from 25 to 27 and later from 27 to 30; only the ids written in these
     * methods are sent by this class.
     */
    public boolean sendScoreAndPlace(int uid, Tagger.ScoreAndPlace data) {

        return server.sendCommand(uid, 27, data);
    }


    public boolean broadcastScoreAndPlace(Tagger.ScoreAndPlace data) {

        return server.broadcastCommand(27, data);
    }


    public boolean sendGetStack(int uid) {

        return server.sendCommand(uid, 30, null);
    }


    public boolean broadcastGetStack() {

        return server.broadcastCommand(30, null);
    }


    public boolean sendGetBuffersState(int uid) {

        return server.sendCommand(uid, 31, null);
    }


    public boolean broadcastGetBuffersState() {

        return server.broadcastCommand(31, null);
    }


    /**
     * SomeData and RuntimeError go out as 32 and 33 but come in as 34 and 35, because incoming 32
     * and 33 are Assert and BuffersState.
     */
    public boolean sendSomeData(int uid, RuntimeDbg.SomeData data) {

        return server.sendCommand(uid, 32, data);
    }


    public boolean broadcastSomeData(RuntimeDbg.SomeData data) {

        return server.broadcastCommand(32, data);
    }


    public boolean sendRuntimeError(int uid, RuntimeDbg.RuntimeError data) {

        return server.sendCommand(uid, 33, data);
    }


    public boolean broadcastRuntimeError(RuntimeDbg.RuntimeError data) {

        return server.broadcastCommand(33, data);
    }


    /**
     * Outgoing settings for the additional-device game modes use ids 51 through 62, with no
     * methods for ids 34 through 50.
     */
    public boolean sendSettingsRadiationOrMedicineMode(int uid, AdditionalDevice.SettingsRadiationOrMedicineMode data) {

        return server.sendCommand(uid, 51, data);
    }


    public boolean broadcastSettingsRadiationOrMedicineMode(AdditionalDevice.SettingsRadiationOrMedicineMode data) {

        return server.broadcastCommand(51, data);
    }


    public boolean sendSettingsRespawnMode(int uid, AdditionalDevice.SettingsRespawnMode data) {

        return server.sendCommand(uid, 52, data);
    }


    public boolean broadcastSettingsRespawnMode(AdditionalDevice.SettingsRespawnMode data) {

        return server.broadcastCommand(52, data);
    }


    public boolean sendSettingsAmmoMode(int uid, AdditionalDevice.SettingsAmmoMode data) {

        return server.sendCommand(uid, 53, data);
    }


    public boolean broadcastSettingsAmmoMode(AdditionalDevice.SettingsAmmoMode data) {

        return server.broadcastCommand(53, data);
    }


    public boolean sendSettingsControlPoint(int uid, AdditionalDevice.SettingsControlPoint data) {

        return server.sendCommand(uid, 54, data);
    }


    public boolean broadcastSettingsControlPoint(AdditionalDevice.SettingsControlPoint data) {

        return server.broadcastCommand(54, data);
    }


    public boolean sendSettingsBazeMode(int uid, AdditionalDevice.SettingsBazeMode data) {

        return server.sendCommand(uid, 55, data);
    }


    public boolean broadcastSettingsBazeMode(AdditionalDevice.SettingsBazeMode data) {

        return server.broadcastCommand(55, data);
    }


    public boolean sendSettingsRandomMode(int uid, AdditionalDevice.SettingsRandomMode data) {

        return server.sendCommand(uid, 56, data);
    }


    public boolean broadcastSettingsRandomMode(AdditionalDevice.SettingsRandomMode data) {

        return server.broadcastCommand(56, data);
    }


    public boolean sendSettingsBonusMode(int uid, AdditionalDevice.SettingsBonusMode data) {

        return server.sendCommand(uid, 57, data);
    }


    public boolean broadcastSettingsBonusMode(AdditionalDevice.SettingsBonusMode data) {

        return server.broadcastCommand(57, data);
    }


    public boolean sendSettingsTimeCapture(int uid, AdditionalDevice.SettingsTimeCapture data) {

        return server.sendCommand(uid, 58, data);
    }


    public boolean broadcastSettingsTimeCapture(AdditionalDevice.SettingsTimeCapture data) {

        return server.broadcastCommand(58, data);
    }


    public boolean sendSettingsCaptureByShot(int uid, AdditionalDevice.SettingsCaptureByShot data) {

        return server.sendCommand(uid, 59, data);
    }


    public boolean broadcastSettingsCaptureByShot(AdditionalDevice.SettingsCaptureByShot data) {

        return server.broadcastCommand(59, data);
    }


    public boolean sendSettingsTugOfWar(int uid, AdditionalDevice.SettingsTugOfWar data) {

        return server.sendCommand(uid, 60, data);
    }


    public boolean broadcastSettingsTugOfWar(AdditionalDevice.SettingsTugOfWar data) {

        return server.broadcastCommand(60, data);
    }


    public boolean sendSettingsThreePerson(int uid, AdditionalDevice.SettingsThreePerson data) {

        return server.sendCommand(uid, 61, data);
    }


    public boolean broadcastSettingsThreePerson(AdditionalDevice.SettingsThreePerson data) {

        return server.broadcastCommand(61, data);
    }


    public boolean sendSettingsCaptureFlag(int uid, AdditionalDevice.SettingsCaptureFlag data) {

        return server.sendCommand(uid, 62, data);
    }


    public boolean broadcastSettingsCaptureFlag(AdditionalDevice.SettingsCaptureFlag data) {

        return server.broadcastCommand(62, data);
    }


    /**
     * Outgoing ids 63 to 67 carry the same message types that arrive as incoming ids 53 to 57, so
     * CurrentCaptureColorTeam is sent as 63 and received as 53.
     */
    public boolean sendCurrentCaptureColorTeam(int uid, AdditionalDevice.CurrentCaptureColorTeam data) {

        return server.sendCommand(uid, 63, data);
    }


    public boolean broadcastCurrentCaptureColorTeam(AdditionalDevice.CurrentCaptureColorTeam data) {

        return server.broadcastCommand(63, data);
    }


    public boolean sendCaptureRateInPercent(int uid, AdditionalDevice.CaptureRateInPercent data) {

        return server.sendCommand(uid, 64, data);
    }


    public boolean broadcastCaptureRateInPercent(AdditionalDevice.CaptureRateInPercent data) {

        return server.broadcastCommand(64, data);
    }


    public boolean sendTimeHoldByTeam(int uid, AdditionalDevice.TimeHoldByTeam data) {

        return server.sendCommand(uid, 65, data);
    }


    public boolean broadcastTimeHoldByTeam(AdditionalDevice.TimeHoldByTeam data) {

        return server.broadcastCommand(65, data);
    }


    public boolean sendRemainTimeToWin(int uid, AdditionalDevice.RemainTimeToWin data) {

        return server.sendCommand(uid, 66, data);
    }


    public boolean broadcastRemainTimeToWin(AdditionalDevice.RemainTimeToWin data) {

        return server.broadcastCommand(66, data);
    }


    public boolean sendCurrentHealth(int uid, AdditionalDevice.CurrentHealth data) {

        return server.sendCommand(uid, 67, data);
    }


    public boolean broadcastCurrentHealth(AdditionalDevice.CurrentHealth data) {

        return server.broadcastCommand(67, data);
    }


    /**
     * Forwards straight to ProtoServer.disconnectClient; whether onDisconnected fires afterwards
     * depends on whether the server then calls notifyOnDisconnected.
     */
    public void diconnectClinet(int uid) {

        server.disconnectClient(uid);
    }

    /* Notification Functions */
    private void notifyHelloFromDevReceived(int uid, ForpostServer.HelloFromDev item) {
        // The volatile field is read once into a local so the null check and the call use the same
        // reference; reading the field twice could see a listener cleared by another thread in
        // between and throw NullPointerException.
        OnHelloFromDevListener listener = onHelloFromDevListener;
        if (listener != null) {
            // Any exception thrown by the listener is not caught here and propagates into
            // dispatchMessage and back to its caller.
            listener.onHelloFromDevReceived(uid, item);
        }

    }

    /**
     * Reached from dispatchMessage case 2 after parseMessage decoded a Tagger.StatFromKit, so item
     * is never a different message type here.
     */
    private void notifyStatFromKitReceived(int uid, Tagger.StatFromKit item) {
        OnStatFromKitListener listener = onStatFromKitListener;
        if (listener != null) {
            listener.onStatFromKitReceived(uid, item);
        }

    }

    private void notifySettingsArena25Received(int uid, Tagger.SettingsArena2_5 item) {
        OnSettingsArena25Listener listener = onSettingsArena25Listener;
        if (listener != null) {
            listener.onSettingsArena25Received(uid, item);
        }

    }

    private void notifyStatByIdReceived(int uid, ForpostServer.StatById item) {
        OnStatByIdListener listener = onStatByIdListener;
        if (listener != null) {
            listener.onStatByIdReceived(uid, item);
        }

    }

    /**
     * Ping carries no message, so only the uid is passed on; parseMessage returns null for this id
     * and dispatchMessage never uses that null.
     */
    private void notifyPingReceived(int uid) {
        OnPingListener listener = onPingListener;
        if (listener != null) {
            listener.onPingReceived(uid);
        }

    }

    private void notifyResponseBatteryLevelReceived(int uid, ForpostServer.ResponseBatteryLevel item) {
        OnResponseBatteryLevelListener listener = onResponseBatteryLevelListener;
        if (listener != null) {
            listener.onResponseBatteryLevelReceived(uid, item);
        }

    }

    /**
     * Handles device-reported ForpostServer.Error messages from incoming id 23, which is separate
     * from notifyOnError, which receives a Throwable from the server itself.
     */
    private void notifyErrorReceived(int uid, ForpostServer.Error item) {
        OnErrorListener listener = onErrorListener;
        if (listener != null) {
            listener.onErrorReceived(uid, item);
        }

    }

    /**
     * The RuntimeDbg notify methods (ids 30 to 35) follow the same read-once, null-check pattern
     * as the others.
     */
    private void notifyStackStateReceived(int uid, RuntimeDbg.StackState item) {
        OnStackStateListener listener = onStackStateListener;
        if (listener != null) {
            listener.onStackStateReceived(uid, item);
        }

    }

    private void notifyStackUsageReceived(int uid, RuntimeDbg.StackUsage item) {
        OnStackUsageListener listener = onStackUsageListener;
        if (listener != null) {
            listener.onStackUsageReceived(uid, item);
        }

    }

    private void notifyAssertReceived(int uid, RuntimeDbg.Assert item) {
        OnAssertListener listener = onAssertListener;
        if (listener != null) {
            listener.onAssertReceived(uid, item);
        }

    }

    private void notifyBuffersStateReceived(int uid, RuntimeDbg.BuffersState item) {
        OnBuffersStateListener listener = onBuffersStateListener;
        if (listener != null) {
            listener.onBuffersStateReceived(uid, item);
        }

    }

    private void notifySomeDataReceived(int uid, RuntimeDbg.SomeData item) {
        OnSomeDataListener listener = onSomeDataListener;
        if (listener != null) {
            listener.onSomeDataReceived(uid, item);
        }

    }

    private void notifyRuntimeErrorReceived(int uid, RuntimeDbg.RuntimeError item) {
        OnRuntimeErrorListener listener = onRuntimeErrorListener;
        if (listener != null) {
            listener.onRuntimeErrorReceived(uid, item);
        }

    }

    private void notifyWinTeamColorReceived(int uid, AdditionalDevice.WinTeamColor item) {
        OnWinTeamColorListener listener = onWinTeamColorListener;
        if (listener != null) {
            listener.onWinTeamColorReceived(uid, item);
        }

    }

    private void notifyCurrentCaptureColorTeamReceived(int uid, AdditionalDevice.CurrentCaptureColorTeam item) {
        OnCurrentCaptureColorTeamListener listener = onCurrentCaptureColorTeamListener;
        if (listener != null) {
            listener.onCurrentCaptureColorTeamReceived(uid, item);
        }

    }

    private void notifyCaptureRateInPercentReceived(int uid, AdditionalDevice.CaptureRateInPercent item) {
        OnCaptureRateInPercentListener listener = onCaptureRateInPercentListener;
        if (listener != null) {
            listener.onCaptureRateInPercentReceived(uid, item);
        }

    }

    private void notifyTimeHoldByTeamReceived(int uid, AdditionalDevice.TimeHoldByTeam item) {
        OnTimeHoldByTeamListener listener = onTimeHoldByTeamListener;
        if (listener != null) {
            listener.onTimeHoldByTeamReceived(uid, item);
        }

    }

    private void notifyRemainTimeToWinReceived(int uid, AdditionalDevice.RemainTimeToWin item) {
        OnRemainTimeToWinListener listener = onRemainTimeToWinListener;
        if (listener != null) {
            listener.onRemainTimeToWinReceived(uid, item);
        }

    }

    private void notifyCurrentHealthReceived(int uid, AdditionalDevice.CurrentHealth item) {
        OnCurrentHealthListener listener = onCurrentHealthListener;
        if (listener != null) {
            listener.onCurrentHealthReceived(uid, item);
        }

    }

    /**
     * GameStatusDev, id 58, is incoming only; no send or broadcast method uses that type.
     */
    private void notifyGameStatusDevReceived(int uid, AdditionalDevice.GameStatusDev item) {
        OnGameStatusDevListener listener = onGameStatusDevListener;
        if (listener != null) {
            listener.onGameStatusDevReceived(uid, item);
        }

    }

    /**
     * Called by the server, not by dispatchMessage, and uses the same read-once pattern so a
     * listener cleared concurrently is never called on null.
     */
    @Override
    public void notifyOnConnected(int uid) {
        OnConnectedListener listener = onConnectedListener;
        if (listener != null) {
            listener.onConnected(uid);
        }
    }

    /**
     * Receives the server's Throwable for that uid; with no listener set, the error is silently
     * ignored here.
     */
    @Override
    public void notifyOnError(int uid, Throwable err) {
        OnErrorEventListener listener = onErrorEventListener;
        if (listener != null) {
            listener.onError(uid, err);
        }
    }

    /**
     * Fires the disconnection listener for the given uid; with no listener registered nothing
     * happens.
     */
    @Override
    public void notifyOnDisconnected(int uid) {
        OnDisconnectedListener listener = onDisconnectedListener;
        if (listener != null) {
            listener.onDisconnected(uid);
        }
    }

    /* Events Callbacks declarations */

    public interface OnHelloFromDevListener {

        /**
         * Runs on the UI thread or the server's thread depending on the constructor flag, and the
         * data argument has already been parsed without a required-field check.
         */
        public void onHelloFromDevReceived(int uid, ForpostServer.HelloFromDev data);

    }

    /**
     * Replaces any listener already set for this event; passing null stops delivery of later
     * HelloFromDev messages, which are still parsed but then dropped.
     */
    public void setOnHelloFromDevListener(OnHelloFromDevListener listener) {
        onHelloFromDevListener = listener;
    }


    public interface OnStatFromKitListener {

        public void onStatFromKitReceived(int uid, Tagger.StatFromKit data);

    }

    public void setOnStatFromKitListener(OnStatFromKitListener listener) {
        onStatFromKitListener = listener;
    }


    public interface OnSettingsArena25Listener {

        public void onSettingsArena25Received(int uid, Tagger.SettingsArena2_5 data);

    }

    public void setOnSettingsArena25Listener(OnSettingsArena25Listener listener) {
        onSettingsArena25Listener = listener;
    }


    public interface OnStatByIdListener {

        public void onStatByIdReceived(int uid, ForpostServer.StatById data);

    }

    public void setOnStatByIdListener(OnStatByIdListener listener) {
        onStatByIdListener = listener;
    }


    public interface OnPingListener {

        /**
         * The only message listener without a data argument, matching the empty body of incoming
         * id 7.
         */
        public void onPingReceived(int uid);

    }

    public void setOnPingListener(OnPingListener listener) {
        onPingListener = listener;
    }


    public interface OnResponseBatteryLevelListener {

        public void onResponseBatteryLevelReceived(int uid, ForpostServer.ResponseBatteryLevel data);

    }

    public void setOnResponseBatteryLevelListener(OnResponseBatteryLevelListener listener) {
        onResponseBatteryLevelListener = listener;
    }


    public interface OnErrorListener {

        /**
         * The data here is the device's own error message, not a transport failure; those go to
         * OnErrorEventListener.
         */
        public void onErrorReceived(int uid, ForpostServer.Error data);

    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }


    public interface OnStackStateListener {

        public void onStackStateReceived(int uid, RuntimeDbg.StackState data);

    }

    public void setOnStackStateListener(OnStackStateListener listener) {
        onStackStateListener = listener;
    }


    public interface OnStackUsageListener {

        public void onStackUsageReceived(int uid, RuntimeDbg.StackUsage data);

    }

    public void setOnStackUsageListener(OnStackUsageListener listener) {
        onStackUsageListener = listener;
    }


    public interface OnAssertListener {

        public void onAssertReceived(int uid, RuntimeDbg.Assert data);

    }

    public void setOnAssertListener(OnAssertListener listener) {
        onAssertListener = listener;
    }


    public interface OnBuffersStateListener {

        public void onBuffersStateReceived(int uid, RuntimeDbg.BuffersState data);

    }

    public void setOnBuffersStateListener(OnBuffersStateListener listener) {
        onBuffersStateListener = listener;
    }


    public interface OnSomeDataListener {

        public void onSomeDataReceived(int uid, RuntimeDbg.SomeData data);

    }

    public void setOnSomeDataListener(OnSomeDataListener listener) {
        onSomeDataListener = listener;
    }


    public interface OnRuntimeErrorListener {

        public void onRuntimeErrorReceived(int uid, RuntimeDbg.RuntimeError data);

    }

    public void setOnRuntimeErrorListener(OnRuntimeErrorListener listener) {
        onRuntimeErrorListener = listener;
    }


    public interface OnWinTeamColorListener {

        public void onWinTeamColorReceived(int uid, AdditionalDevice.WinTeamColor data);

    }

    public void setOnWinTeamColorListener(OnWinTeamColorListener listener) {
        onWinTeamColorListener = listener;
    }


    public interface OnCurrentCaptureColorTeamListener {

        public void onCurrentCaptureColorTeamReceived(int uid, AdditionalDevice.CurrentCaptureColorTeam data);

    }

    public void setOnCurrentCaptureColorTeamListener(OnCurrentCaptureColorTeamListener listener) {
        onCurrentCaptureColorTeamListener = listener;
    }


    public interface OnCaptureRateInPercentListener {

        public void onCaptureRateInPercentReceived(int uid, AdditionalDevice.CaptureRateInPercent data);

    }

    /**
     * Like every setter here, a plain volatile write, safe to call from any thread while messages
     * are being dispatched.
     */
    public void setOnCaptureRateInPercentListener(OnCaptureRateInPercentListener listener) {
        onCaptureRateInPercentListener = listener;
    }


    public interface OnTimeHoldByTeamListener {

        public void onTimeHoldByTeamReceived(int uid, AdditionalDevice.TimeHoldByTeam data);

    }

    public void setOnTimeHoldByTeamListener(OnTimeHoldByTeamListener listener) {
        onTimeHoldByTeamListener = listener;
    }


    public interface OnRemainTimeToWinListener {

        public void onRemainTimeToWinReceived(int uid, AdditionalDevice.RemainTimeToWin data);

    }

    public void setOnRemainTimeToWinListener(OnRemainTimeToWinListener listener) {
        onRemainTimeToWinListener = listener;
    }


    public interface OnCurrentHealthListener {

        public void onCurrentHealthReceived(int uid, AdditionalDevice.CurrentHealth data);

    }

    public void setOnCurrentHealthListener(OnCurrentHealthListener listener) {
        onCurrentHealthListener = listener;
    }


    public interface OnGameStatusDevListener {

        public void onGameStatusDevReceived(int uid, AdditionalDevice.GameStatusDev data);

    }

    public void setOnGameStatusDevListener(OnGameStatusDevListener listener) {
        onGameStatusDevListener = listener;
    }

    public interface OnConnectedListener {

        public void onConnected(int uid);

    }

    public void setOnConnectedListener(OnConnectedListener listener) {
        onConnectedListener = listener;
    }

    public interface OnErrorEventListener {

        /**
         * Receives errors raised by the server for a connection, passed as Throwable, rather than
         * protocol messages.
         */
        public void onError(int uid, Throwable err);

    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    public interface OnDisconnectedListener {

        public void onDisconnected(int uid);

    }

    /**
     * The last of the listener setters; after construction, all events are off until the matching
     * setter is called.
     */
    public void setOnDisconnectedListener(OnDisconnectedListener listener) {
        onDisconnectedListener = listener;
    }

    /* Protocol Dispatcher implementaion */
    @Override
    public MessageLite parseMessage(int commandId, CodedInputStream in) throws IOException {
        // Stays null for id 7 and for any id without a case, so callers must accept a null return
        // as "no body".
        MessageLite msg = null;

        // The cases here must match dispatchMessage case for case: an id parsed here but missing
        // there makes dispatch return false, and a different type there would make its cast throw
        // ClassCastException.
        switch (commandId) {

            case 1: //ForpostServer.HelloFromDev
                // parsePartialFrom reads the message without checking that required fields are
                // set, so incomplete messages still reach the listeners instead of failing with an
                // exception.
                msg = ForpostServer.HelloFromDev.parser().parsePartialFrom(in);
                break;

            case 2: //Tagger.StatFromKit
                msg = Tagger.StatFromKit.parser().parsePartialFrom(in);
                break;

            case 3: //Tagger.SettingsArena2_5
                msg = Tagger.SettingsArena2_5.parser().parsePartialFrom(in);
                break;

            case 6: //ForpostServer.StatById
                msg = ForpostServer.StatById.parser().parsePartialFrom(in);
                break;

            // Ping has no body, so nothing is read from the stream and null is returned for this
            // id.
            case 7: //NO DATA, SKIP
                break;

            // Incoming ids jump from 7 to 22; ids in between, such as 4 or 5, fall through to a
            // null return.
            case 22: //ForpostServer.ResponseBatteryLevel
                msg = ForpostServer.ResponseBatteryLevel.parser().parsePartialFrom(in);
                break;

            case 23: //ForpostServer.Error
                msg = ForpostServer.Error.parser().parsePartialFrom(in);
                break;

            case 30: //RuntimeDbg.StackState
                msg = RuntimeDbg.StackState.parser().parsePartialFrom(in);
                break;

            case 31: //RuntimeDbg.StackUsage
                msg = RuntimeDbg.StackUsage.parser().parsePartialFrom(in);
                break;

            case 32: //RuntimeDbg.Assert
                msg = RuntimeDbg.Assert.parser().parsePartialFrom(in);
                break;

            case 33: //RuntimeDbg.BuffersState
                msg = RuntimeDbg.BuffersState.parser().parsePartialFrom(in);
                break;

            case 34: //RuntimeDbg.SomeData
                msg = RuntimeDbg.SomeData.parser().parsePartialFrom(in);
                break;

            case 35: //RuntimeDbg.RuntimeError
                msg = RuntimeDbg.RuntimeError.parser().parsePartialFrom(in);
                break;

            // Incoming additional-device messages use 52 to 58, one below the outgoing 53 to 59
            // range for overlapping types, so ids must be checked per direction.
            case 52: //AdditionalDevice.WinTeamColor
                msg = AdditionalDevice.WinTeamColor.parser().parsePartialFrom(in);
                break;

            case 53: //AdditionalDevice.CurrentCaptureColorTeam
                msg = AdditionalDevice.CurrentCaptureColorTeam.parser().parsePartialFrom(in);
                break;

            case 54: //AdditionalDevice.CaptureRateInPercent
                msg = AdditionalDevice.CaptureRateInPercent.parser().parsePartialFrom(in);
                break;

            case 55: //AdditionalDevice.TimeHoldByTeam
                msg = AdditionalDevice.TimeHoldByTeam.parser().parsePartialFrom(in);
                break;

            case 56: //AdditionalDevice.RemainTimeToWin
                msg = AdditionalDevice.RemainTimeToWin.parser().parsePartialFrom(in);
                break;

            case 57: //AdditionalDevice.CurrentHealth
                msg = AdditionalDevice.CurrentHealth.parser().parsePartialFrom(in);
                break;

            case 58: //AdditionalDevice.GameStatusDev
                msg = AdditionalDevice.GameStatusDev.parser().parsePartialFrom(in);
                break;

        }

        // A parse failure leaves here as IOException (protobuf's InvalidProtocolBufferException is
        // a subclass), so no listener is called for a malformed message.
        return msg;
    }

    @Override
    public boolean dispatchMessage(int uid, int commandId, MessageLite msg) {

        // Takes the message parseMessage produced for the same commandId; for example id 2 casts
        // to Tagger.StatFromKit and ends in onStatFromKitReceived(uid, item).
        switch (commandId) {
            case 1: //ForpostServer.HelloFromDev
                // The cast is only valid because parseMessage built this type for id 1; a null msg
                // passes the cast and reaches the listener as null.
                notifyHelloFromDevReceived(uid, (ForpostServer.HelloFromDev)msg);
                break;
            case 2: //Tagger.StatFromKit
                notifyStatFromKitReceived(uid, (Tagger.StatFromKit)msg);
                break;
            case 3: //Tagger.SettingsArena2_5
                notifySettingsArena25Received(uid, (Tagger.SettingsArena2_5)msg);
                break;
            case 6: //ForpostServer.StatById
                notifyStatByIdReceived(uid, (ForpostServer.StatById)msg);
                break;
            // The only case that ignores msg, which is null for this id after parseMessage.
            case 7: //Ping, no data
                notifyPingReceived(uid);
                break;
            case 22: //ForpostServer.ResponseBatteryLevel
                notifyResponseBatteryLevelReceived(uid, (ForpostServer.ResponseBatteryLevel)msg);
                break;
            case 23: //ForpostServer.Error
                notifyErrorReceived(uid, (ForpostServer.Error)msg);
                break;
            case 30: //RuntimeDbg.StackState
                notifyStackStateReceived(uid, (RuntimeDbg.StackState)msg);
                break;
            case 31: //RuntimeDbg.StackUsage
                notifyStackUsageReceived(uid, (RuntimeDbg.StackUsage)msg);
                break;
            case 32: //RuntimeDbg.Assert
                notifyAssertReceived(uid, (RuntimeDbg.Assert)msg);
                break;
            case 33: //RuntimeDbg.BuffersState
                notifyBuffersStateReceived(uid, (RuntimeDbg.BuffersState)msg);
                break;
            case 34: //RuntimeDbg.SomeData
                notifySomeDataReceived(uid, (RuntimeDbg.SomeData)msg);
                break;
            case 35: //RuntimeDbg.RuntimeError
                notifyRuntimeErrorReceived(uid, (RuntimeDbg.RuntimeError)msg);
                break;
            case 52: //AdditionalDevice.WinTeamColor
                notifyWinTeamColorReceived(uid, (AdditionalDevice.WinTeamColor)msg);
                break;
            case 53: //AdditionalDevice.CurrentCaptureColorTeam
                notifyCurrentCaptureColorTeamReceived(uid, (AdditionalDevice.CurrentCaptureColorTeam)msg);
                break;
            case 54: //AdditionalDevice.CaptureRateInPercent
                notifyCaptureRateInPercentReceived(uid, (AdditionalDevice.CaptureRateInPercent)msg);
                break;
            case 55: //AdditionalDevice.TimeHoldByTeam
                notifyTimeHoldByTeamReceived(uid, (AdditionalDevice.TimeHoldByTeam)msg);
                break;
            case 56: //AdditionalDevice.RemainTimeToWin
                notifyRemainTimeToWinReceived(uid, (AdditionalDevice.RemainTimeToWin)msg);
                break;
            case 57: //AdditionalDevice.CurrentHealth
                notifyCurrentHealthReceived(uid, (AdditionalDevice.CurrentHealth)msg);
                break;
            case 58: //AdditionalDevice.GameStatusDev
                notifyGameStatusDevReceived(uid, (AdditionalDevice.GameStatusDev)msg);
                break;
            // Unknown ids return false with no listener called; the result of the same id in
            // parseMessage was null, so such a message is neither parsed nor delivered.
            default: //unknown command
                return false;
        }

        // True only means a known id was routed; it is returned even when no listener was
        // registered and the event was dropped.
        return true;
    }

}
