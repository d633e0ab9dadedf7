/*
 * Connects a ProtoServer to application code for networked game devices. The anonymous
 * ProtocolDispatcher does this in two steps: parseMessage turns an incoming frame's numeric code
 * and stream into a typed protobuf message, and dispatchMessage routes that message by the same
 * code to a private notifier, which passes it to the single listener registered for that type.
 * When a connection opens, the dispatcher wraps the server connection in a ForpostConnection and
 * stores it with setApi. Every later callback gets that wrapper back with getApi, so listeners
 * only ever handle the Connection interface. Outgoing traffic runs the other way: each send method
 * on the wrapper calls ProtoServer.sendCommand with its own command code and either a message or
 * null. The parse and dispatch switches must list the same codes with the same message types, or a
 * cast in dispatchMessage fails.
 */
package net.telvino.operator.proto_communication.tagger;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;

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
import net.telvino.operator.proto_communication.servers.ProtoServer;

/**
 * Keeps no per-connection state of its own: it holds only the listener slots and the dispatcher.
 * Anything tied to one connection lives in the ForpostConnection stored on that server connection.
 */
public class TaggerServerApi {
    /**
     * Each listener field holds at most one callback. The field is volatile, so a value written by
     * a setter on one thread is seen by the thread running the dispatcher. While a field is null
     * (its initial value), frames of that type are still parsed and then dropped.
     */
    private volatile OnHelloFromDevListener onHelloFromDevListener = null	;
    private volatile OnStatFromKitListener onStatFromKitListener = null	;
    private volatile OnSettingsArena25Listener onSettingsArena25Listener = null	;
    private volatile OnSetFlagStateListener onSetFlagStateListener = null	;
    private volatile OnChangeIdListener onChangeIdListener = null	;
    private volatile OnStatByIdListener onStatByIdListener = null	;
    /**
     * Ping is the only incoming device event without a body. Code 7 has no parse case, and this
     * listener receives just the connection.
     */
    private volatile OnPingListener onPingListener = null	;
    private volatile OnSoundsInfoResponceListener onSoundsInfoResponceListener = null	;
    private volatile OnDevGameStatResponseListener onDevGameStatResponseListener = null	;
    private volatile OnAdditionalFunctionalityListener onAdditionalFunctionalityListener = null	;
    private volatile OnPresetSettingsListener onPresetSettingsListener = null	;
    private volatile OnWeaponSettingsListener onWeaponSettingsListener = null	;
    private volatile OnPlayersTableTimeStampListener onPlayersTableTimeStampListener = null	;
    private volatile OnPlayersTableListener onPlayersTableListener = null	;
    private volatile OnSuperModeSettingsListener onSuperModeSettingsListener = null	;
    private volatile OnStatusSuperModeListener onStatusSuperModeListener = null	;
    private volatile OnMiTagStatusListener onMiTagStatusListener = null	;
    private volatile OnNotAgrStatusListener onNotAgrStatusListener = null	;
    private volatile OnResponseBatteryLevelListener onResponseBatteryLevelListener = null	;
    /**
     * Used by two paths: a device-reported Error parsed from code 23, and transport failures
     * reported through notifyOnError, which pass the default Error instance instead.
     */
    private volatile OnErrorListener onErrorListener = null	;
    private volatile OnSetLanguageListener onSetLanguageListener = null	;
    private volatile OnSendDevTypeListener onSendDevTypeListener = null	;
    private volatile OnLowLevelDeviceConfigListener onLowLevelDeviceConfigListener = null	;
    /**
     * The three slave listeners below correspond to incoming codes 33, 34 and 35.
     */
    private volatile OnSlavesInfoResponceListener onSlavesInfoResponceListener = null	;
    private volatile OnSlaveDisconnectedListener onSlaveDisconnectedListener = null	;
    private volatile OnSlaveInfoListener onSlaveInfoListener = null	;
    /**
     * The stress belt listeners serve incoming codes 36 and 37, from the StressBelt message set.
     */
    private volatile OnStressBeltSettingsListener onStressBeltSettingsListener = null	;
    private volatile OnStressBeltCheangeDamageModeListener onStressBeltCheangeDamageModeListener = null	;
    private volatile OnStatusSubGhzListener onStatusSubGhzListener = null	;
    /**
     * From here to the bomb status field, the listeners serve the AdditionalDevice messages on
     * incoming codes 52 to 62, in the same order.
     */
    private volatile OnWinTeamColorListener onWinTeamColorListener = null	;
    private volatile OnCurrentCaptureColorTeamListener onCurrentCaptureColorTeamListener = null	;
    private volatile OnCaptureRateInPercentListener onCaptureRateInPercentListener = null	;
    private volatile OnTimeHoldByTeamListener onTimeHoldByTeamListener = null	;
    private volatile OnRemainTimeToWinListener onRemainTimeToWinListener = null	;
    private volatile OnCurrentHealthListener onCurrentHealthListener = null	;
    private volatile OnGameStatusDevListener onGameStatusDevListener = null	;
    private volatile OnFlagTakenListener onFlagTakenListener = null	;
    private volatile OnFlagReceivedListener onFlagReceivedListener = null	;
    private volatile OnFlagStatListener onFlagStatListener = null	;
    private volatile OnBombStatusListener onBombStatusListener = null	;
    /**
     * The six BombPro listeners correspond to incoming codes 151 to 156, in declaration order.
     */
    private volatile OnBobmProActionsListener onBobmProActionsListener = null	;
    private volatile OnBombProHasBeenExplodedListener onBombProHasBeenExplodedListener = null	;
    private volatile OnBombProHasBeenInstalledListener onBombProHasBeenInstalledListener = null	;
    private volatile OnBombProHasBeenDeinstalledListener onBombProHasBeenDeinstalledListener = null	;
    private volatile OnBombProCheatHasBeenDetectedListener onBombProCheatHasBeenDetectedListener = null	;
    private volatile OnBobmProSettingsListener onBobmProSettingsListener = null	;
    /**
     * The firmware listeners serve incoming codes 1101, 1103 and 1104; no incoming code 1102 is
     * parsed.
     */
    private volatile OnVersionReplyListener onVersionReplyListener = null	;
    private volatile OnUpdateResourcesReplyListener onUpdateResourcesReplyListener = null	;
    private volatile OnFirmwareTaskReplyListener onFirmwareTaskReplyListener = null	;
    /**
     * The runtime debug listeners serve incoming codes 1201 to 1207, in declaration order.
     */
    private volatile OnStackStateListener onStackStateListener = null	;
    private volatile OnStackUsageListener onStackUsageListener = null	;
    private volatile OnAssertListener onAssertListener = null	;
    private volatile OnBuffersStateListener onBuffersStateListener = null	;
    private volatile OnSomeDataListener onSomeDataListener = null	;
    private volatile OnRuntimeErrorListener onRuntimeErrorListener = null	;
    private volatile OnRuntimeSystemSnapshotListener onRuntimeSystemSnapshotListener = null	;
    /**
     * The ESP listeners serve incoming codes 2001 to 2007, in declaration order.
     */
    private volatile OnEspWiFiRssiListener onEspWiFiRssiListener = null	;
    private volatile OnEspAssertListener onEspAssertListener = null	;
    private volatile OnEspVersionReplyListener onEspVersionReplyListener = null	;
    private volatile OnEspFirmwareTaskReplyListener onEspFirmwareTaskReplyListener = null	;
    private volatile OnEspUpdateResourcesReplyListener onEspUpdateResourcesReplyListener = null	;
    private volatile OnEspSomeDataListener onEspSomeDataListener = null	;
    private volatile OnEspRuntimeErrorListener onEspRuntimeErrorListener = null	;
    /**
     * The connected and disconnected listeners are driven by the ProtocolDispatcher lifecycle
     * callbacks, not by a message code, so neither takes a message.
     */
    private volatile OnConnectedListener onConnectedListener = null	;
    private volatile OnDisconnectedListener onDisconnectedListener = null	;
    /**
     * The filesystem reply listeners serve incoming codes 308, 307 and 304 respectively.
     */
    private volatile OnCalcMd5ReplyListener onCalcMd5ReplyListener = null	;
    private volatile OnWriteFileReplyListener onWriteFileReplyListener = null	;
    private volatile OnFileInfoReplyListener onFileInfoReplyListener = null	;

    /**
     * Created once per TaggerServerApi instance. It reads the enclosing listener fields at call
     * time, so listeners can be set or replaced after this dispatcher has been handed to a server.
     */
    ProtoServer.ProtocolDispatcher mProtocolDispatcher = new ProtoServer.ProtocolDispatcher() {
        // Codes received from devices; unknown codes (and the body-less ping) parse to null
        @Override
        public Message parseMessage(int pMessageCode, CodedInputStream pCodedInputStream) throws IOException {
            // Each case uses parsePartialFrom, which in protobuf builds the message without
            // checking that required fields are set. A payload that decodes but is incomplete
            // therefore still reaches listeners. Malformed wire bytes still raise an IOException
            // from the parser.
            switch (pMessageCode) {

                // Code 1 is the device greeting. Codes 1 to 6 draw on the ForpostServer and Tagger
                // message sets, and code 7 is skipped here because ping carries no payload.
                case 1:
                    return ForpostServer.HelloFromDev.parser().parsePartialFrom(pCodedInputStream);
                case 2:
                    return Tagger.StatFromKit.parser().parsePartialFrom(pCodedInputStream);
                // Code 3 parses SettingsArena2_5; its listener and notifier drop the underscore
                // and dot, as in SettingsArena25.
                case 3:
                    return Tagger.SettingsArena2_5.parser().parsePartialFrom(pCodedInputStream);
                case 4:
                    return Tagger.SetFlagState.parser().parsePartialFrom(pCodedInputStream);
                case 5:
                    return ForpostServer.ChangeId.parser().parsePartialFrom(pCodedInputStream);
                case 6:
                    return ForpostServer.StatById.parser().parsePartialFrom(pCodedInputStream);
                // There is no case for codes 10 and 11, so such frames fall through to the null at
                // the end. dispatchMessage likewise returns false for them.
                case 8:
                    return ForpostServer.SoundsInfoResponce.parser().parsePartialFrom(pCodedInputStream);
                case 9:
                    return Base.DevGameStatResponse.parser().parsePartialFrom(pCodedInputStream);
                // Codes 12 to 20 are Tagger messages, apart from 9, which comes from the Base set.
                case 12:
                    return Tagger.AdditionalFunctionality.parser().parsePartialFrom(pCodedInputStream);
                case 13:
                    return Tagger.PresetSettings.parser().parsePartialFrom(pCodedInputStream);
                case 14:
                    return Tagger.WeaponSettings.parser().parsePartialFrom(pCodedInputStream);
                case 15:
                    return Tagger.PlayersTableTimeStamp.parser().parsePartialFrom(pCodedInputStream);
                case 16:
                    return Tagger.PlayersTable.parser().parsePartialFrom(pCodedInputStream);
                case 17:
                    return Tagger.SuperModeSettings.parser().parsePartialFrom(pCodedInputStream);
                case 18:
                    return Tagger.StatusSuperMode.parser().parsePartialFrom(pCodedInputStream);
                case 19:
                    return Tagger.MiTagStatus.parser().parsePartialFrom(pCodedInputStream);
                case 20:
                    return Tagger.NotAgrStatus.parser().parsePartialFrom(pCodedInputStream);
                // Code 21 has no case; 22 to 26 are ForpostServer replies and reports.
                case 22:
                    return ForpostServer.ResponseBatteryLevel.parser().parsePartialFrom(pCodedInputStream);
                case 23:
                    return ForpostServer.Error.parser().parsePartialFrom(pCodedInputStream);
                // Code 24 parses ForpostServer.setLanguage, whose lowercase name is used exactly
                // as the generated class is named.
                case 24:
                    return ForpostServer.setLanguage.parser().parsePartialFrom(pCodedInputStream);
                case 25:
                    return ForpostServer.SendDevType.parser().parsePartialFrom(pCodedInputStream);
                case 26:
                    return ForpostServer.LowLevelDeviceConfig.parser().parsePartialFrom(pCodedInputStream);
                // Codes 27 to 32 have no case; 33 to 35 are the slave reports.
                case 33:
                    return ForpostServer.SlavesInfoResponce.parser().parsePartialFrom(pCodedInputStream);
                case 34:
                    return ForpostServer.SlaveDisconnected.parser().parsePartialFrom(pCodedInputStream);
                case 35:
                    return ForpostServer.SlaveInfo.parser().parsePartialFrom(pCodedInputStream);
                // Codes 36 and 37 come from the StressBelt set and 38 from Tagger.
                case 36:
                    return StressBelt.StressBeltSettings.parser().parsePartialFrom(pCodedInputStream);
                case 37:
                    return StressBelt.StressBeltCheangeDamageMode.parser().parsePartialFrom(pCodedInputStream);
                case 38:
                    return Tagger.StatusSubGhz.parser().parsePartialFrom(pCodedInputStream);
                // Codes 39 to 51 have no case. Codes 52 to 62 are AdditionalDevice messages,
                // several of which can also be sent outbound under different codes.
                case 52:
                    return AdditionalDevice.WinTeamColor.parser().parsePartialFrom(pCodedInputStream);
                case 53:
                    return AdditionalDevice.CurrentCaptureColorTeam.parser().parsePartialFrom(pCodedInputStream);
                case 54:
                    return AdditionalDevice.CaptureRateInPercent.parser().parsePartialFrom(pCodedInputStream);
                case 55:
                    return AdditionalDevice.TimeHoldByTeam.parser().parsePartialFrom(pCodedInputStream);
                case 56:
                    return AdditionalDevice.RemainTimeToWin.parser().parsePartialFrom(pCodedInputStream);
                case 57:
                    return AdditionalDevice.CurrentHealth.parser().parsePartialFrom(pCodedInputStream);
                case 58:
                    return AdditionalDevice.GameStatusDev.parser().parsePartialFrom(pCodedInputStream);
                case 59:
                    return AdditionalDevice.FlagTaken.parser().parsePartialFrom(pCodedInputStream);
                case 60:
                    return AdditionalDevice.FlagReceived.parser().parsePartialFrom(pCodedInputStream);
                case 61:
                    return AdditionalDevice.FlagStat.parser().parsePartialFrom(pCodedInputStream);
                case 62:
                    return AdditionalDevice.BombStatus.parser().parsePartialFrom(pCodedInputStream);
                // Codes 151 to 156 are BombPro messages. Code 156 is also used outbound by
                // sendBobmProSettings with the same message type.
                case 151:
                    return BombPro.bobmProActions.parser().parsePartialFrom(pCodedInputStream);
                case 152:
                    return BombPro.bombProHasBeenExploded.parser().parsePartialFrom(pCodedInputStream);
                case 153:
                    return BombPro.bombProHasBeenInstalled.parser().parsePartialFrom(pCodedInputStream);
                case 154:
                    return BombPro.bombProHasBeenDeinstalled.parser().parsePartialFrom(pCodedInputStream);
                case 155:
                    return BombPro.bombProCheatHasBeenDetected.parser().parsePartialFrom(pCodedInputStream);
                case 156:
                    return BombPro.bobmProSettings.parser().parsePartialFrom(pCodedInputStream);
                // Inbound firmware replies use 1101, 1103 and 1104. Outbound, 1101 is sendReboot
                // and 1102 is sendVersionRequest, so the same number differs by direction.
                case 1101:
                    return Firmware.VersionReply.parser().parsePartialFrom(pCodedInputStream);
                case 1103:
                    return Firmware.UpdateResourcesReply.parser().parsePartialFrom(pCodedInputStream);
                case 1104:
                    return Firmware.FirmwareTaskReply.parser().parsePartialFrom(pCodedInputStream);
                // Codes 1201 to 1207 are runtime debug reports, each parsed into its own
                // RuntimeDbg message.
                case 1201:
                    return RuntimeDbg.StackState.parser().parsePartialFrom(pCodedInputStream);
                case 1202:
                    return RuntimeDbg.StackUsage.parser().parsePartialFrom(pCodedInputStream);
                case 1203:
                    return RuntimeDbg.Assert.parser().parsePartialFrom(pCodedInputStream);
                case 1204:
                    return RuntimeDbg.BuffersState.parser().parsePartialFrom(pCodedInputStream);
                case 1205:
                    return RuntimeDbg.SomeData.parser().parsePartialFrom(pCodedInputStream);
                case 1206:
                    return RuntimeDbg.RuntimeError.parser().parsePartialFrom(pCodedInputStream);
                case 1207:
                    return RuntimeDbg.RuntimeSystemSnapshot.parser().parsePartialFrom(pCodedInputStream);
                // Codes 2001 to 2007 are ESP reports. Their outbound counterparts use different
                // numbers in the same range.
                case 2001:
                    return EspSrv.ESP_WiFiRSSI.parser().parsePartialFrom(pCodedInputStream);
                case 2002:
                    return EspSrv.ESP_Assert.parser().parsePartialFrom(pCodedInputStream);
                case 2003:
                    return EspSrv.ESP_VersionReply.parser().parsePartialFrom(pCodedInputStream);
                case 2004:
                    return EspSrv.ESP_FirmwareTaskReply.parser().parsePartialFrom(pCodedInputStream);
                case 2005:
                    return EspSrv.ESP_UpdateResourcesReply.parser().parsePartialFrom(pCodedInputStream);
                case 2006:
                    return EspSrv.ESP_SomeData.parser().parsePartialFrom(pCodedInputStream);
                case 2007:
                    return EspSrv.ESP_RuntimeError.parser().parsePartialFrom(pCodedInputStream);
                // The filesystem replies share the numbers 307, 308 and 304 with the outbound
                // requests. Listing them after 2007 has no effect, because a switch matches by
                // value, not by position.
                case 307:
                    return Filesystem.WriteFileReply.parser().parsePartialFrom(pCodedInputStream);
                case 308:
                    return Filesystem.CalcMD5Reply.parser().parsePartialFrom(pCodedInputStream);
                case 304:
                    return Filesystem.FileInfoReply.parser().parsePartialFrom(pCodedInputStream);
            }
            // Reached for every code without a case, including 7. Whatever the server does with a
            // null result, dispatchMessage still receives the code.
            return null;
        }

        @Override
        public boolean dispatchMessage(ProtoServer.Connection pConnection, int pMessageCode, Message pMessage) {
            // Casts pMessage to the type that parseMessage produced for the same code, then calls
            // the matching notifier. If a code were parsed into one type here and cast to another,
            // a ClassCastException would follow. A null message passes any cast unchanged and
            // would reach the listener as null.
            switch (pMessageCode) {

                // Code 1 goes to the HelloFromDev notifier, mirroring parse case 1.
                case 1:
                    notifyHelloFromDevReceived(pConnection, (ForpostServer.HelloFromDev) pMessage);
                    return true;

                case 2:
                    notifyStatFromKitReceived(pConnection, (Tagger.StatFromKit) pMessage);
                    return true;

                case 3:
                    notifySettingsArena25Received(pConnection, (Tagger.SettingsArena2_5) pMessage);
                    return true;

                case 4:
                    notifySetFlagStateReceived(pConnection, (Tagger.SetFlagState) pMessage);
                    return true;

                case 5:
                    notifyChangeIdReceived(pConnection, (ForpostServer.ChangeId) pMessage);
                    return true;

                case 6:
                    notifyStatByIdReceived(pConnection, (ForpostServer.StatById) pMessage);
                    return true;

                // Code 7 ignores pMessage, which parseMessage leaves null, so a ping frame is
                // handled even though it has no body.
                case 7:
                    notifyPingReceived(pConnection);
                    return true;

                // Code 8 has "Responce" in the type, listener and notifier names; they must keep
                // that spelling to match the generated class.
                case 8:
                    notifySoundsInfoResponceReceived(pConnection, (ForpostServer.SoundsInfoResponce) pMessage);
                    return true;

                case 9:
                    notifyDevGameStatResponseReceived(pConnection, (Base.DevGameStatResponse) pMessage);
                    return true;

                // Codes 12 to 20 dispatch Tagger messages in the same order as parseMessage.
                case 12:
                    notifyAdditionalFunctionalityReceived(pConnection, (Tagger.AdditionalFunctionality) pMessage);
                    return true;

                case 13:
                    notifyPresetSettingsReceived(pConnection, (Tagger.PresetSettings) pMessage);
                    return true;

                case 14:
                    notifyWeaponSettingsReceived(pConnection, (Tagger.WeaponSettings) pMessage);
                    return true;

                case 15:
                    notifyPlayersTableTimeStampReceived(pConnection, (Tagger.PlayersTableTimeStamp) pMessage);
                    return true;

                case 16:
                    notifyPlayersTableReceived(pConnection, (Tagger.PlayersTable) pMessage);
                    return true;

                case 17:
                    notifySuperModeSettingsReceived(pConnection, (Tagger.SuperModeSettings) pMessage);
                    return true;

                case 18:
                    notifyStatusSuperModeReceived(pConnection, (Tagger.StatusSuperMode) pMessage);
                    return true;

                case 19:
                    notifyMiTagStatusReceived(pConnection, (Tagger.MiTagStatus) pMessage);
                    return true;

                case 20:
                    notifyNotAgrStatusReceived(pConnection, (Tagger.NotAgrStatus) pMessage);
                    return true;

                // Code 22 is the first ForpostServer report after the gap at 21, which returns
                // false below.
                case 22:
                    notifyResponseBatteryLevelReceived(pConnection, (ForpostServer.ResponseBatteryLevel) pMessage);
                    return true;

                // A device error arrives on code 23 and reaches the same listener that
                // notifyOnError uses for transport failures.
                case 23:
                    notifyErrorReceived(pConnection, (ForpostServer.Error) pMessage);
                    return true;

                case 24:
                    notifySetLanguageReceived(pConnection, (ForpostServer.setLanguage) pMessage);
                    return true;

                case 25:
                    notifySendDevTypeReceived(pConnection, (ForpostServer.SendDevType) pMessage);
                    return true;

                case 26:
                    notifyLowLevelDeviceConfigReceived(pConnection, (ForpostServer.LowLevelDeviceConfig) pMessage);
                    return true;

                // Codes 33 to 35 carry slave information for this connection's device. The
                // listener receives the master's Connection, not a separate one per slave.
                case 33:
                    notifySlavesInfoResponceReceived(pConnection, (ForpostServer.SlavesInfoResponce) pMessage);
                    return true;

                case 34:
                    notifySlaveDisconnectedReceived(pConnection, (ForpostServer.SlaveDisconnected) pMessage);
                    return true;

                case 35:
                    notifySlaveInfoReceived(pConnection, (ForpostServer.SlaveInfo) pMessage);
                    return true;

                case 36:
                    notifyStressBeltSettingsReceived(pConnection, (StressBelt.StressBeltSettings) pMessage);
                    return true;

                case 37:
                    notifyStressBeltCheangeDamageModeReceived(pConnection, (StressBelt.StressBeltCheangeDamageMode) pMessage);
                    return true;

                // Code 38, StatusSubGhz, is the last Tagger code before the gap at 39 to 51.
                case 38:
                    notifyStatusSubGhzReceived(pConnection, (Tagger.StatusSubGhz) pMessage);
                    return true;

                // Codes 52 to 62 route AdditionalDevice reports to their own listeners, one code
                // per listener.
                case 52:
                    notifyWinTeamColorReceived(pConnection, (AdditionalDevice.WinTeamColor) pMessage);
                    return true;

                case 53:
                    notifyCurrentCaptureColorTeamReceived(pConnection, (AdditionalDevice.CurrentCaptureColorTeam) pMessage);
                    return true;

                case 54:
                    notifyCaptureRateInPercentReceived(pConnection, (AdditionalDevice.CaptureRateInPercent) pMessage);
                    return true;

                case 55:
                    notifyTimeHoldByTeamReceived(pConnection, (AdditionalDevice.TimeHoldByTeam) pMessage);
                    return true;

                case 56:
                    notifyRemainTimeToWinReceived(pConnection, (AdditionalDevice.RemainTimeToWin) pMessage);
                    return true;

                case 57:
                    notifyCurrentHealthReceived(pConnection, (AdditionalDevice.CurrentHealth) pMessage);
                    return true;

                case 58:
                    notifyGameStatusDevReceived(pConnection, (AdditionalDevice.GameStatusDev) pMessage);
                    return true;

                case 59:
                    notifyFlagTakenReceived(pConnection, (AdditionalDevice.FlagTaken) pMessage);
                    return true;

                case 60:
                    notifyFlagReceivedReceived(pConnection, (AdditionalDevice.FlagReceived) pMessage);
                    return true;

                case 61:
                    notifyFlagStatReceived(pConnection, (AdditionalDevice.FlagStat) pMessage);
                    return true;

                case 62:
                    notifyBombStatusReceived(pConnection, (AdditionalDevice.BombStatus) pMessage);
                    return true;

                // The BombPro block keeps its generated class names, including the "bobm"
                // spelling, in the casts.
                case 151:
                    notifyBobmProActionsReceived(pConnection, (BombPro.bobmProActions) pMessage);
                    return true;

                case 152:
                    notifyBombProHasBeenExplodedReceived(pConnection, (BombPro.bombProHasBeenExploded) pMessage);
                    return true;

                case 153:
                    notifyBombProHasBeenInstalledReceived(pConnection, (BombPro.bombProHasBeenInstalled) pMessage);
                    return true;

                case 154:
                    notifyBombProHasBeenDeinstalledReceived(pConnection, (BombPro.bombProHasBeenDeinstalled) pMessage);
                    return true;

                case 155:
                    notifyBombProCheatHasBeenDetectedReceived(pConnection, (BombPro.bombProCheatHasBeenDetected) pMessage);
                    return true;

                case 156:
                    notifyBobmProSettingsReceived(pConnection, (BombPro.bobmProSettings) pMessage);
                    return true;

                // Firmware replies: 1101, 1103 and 1104. Code 1102 has no case here and returns
                // false.
                case 1101:
                    notifyVersionReplyReceived(pConnection, (Firmware.VersionReply) pMessage);
                    return true;

                // Code 1103 carries UpdateResourcesReply, while outbound 1103 is sendFirmwareTask,
                // so a reply code is not the same as the request code.
                case 1103:
                    notifyUpdateResourcesReplyReceived(pConnection, (Firmware.UpdateResourcesReply) pMessage);
                    return true;

                case 1104:
                    notifyFirmwareTaskReplyReceived(pConnection, (Firmware.FirmwareTaskReply) pMessage);
                    return true;

                // Runtime debug reports 1201 to 1207 each have a dedicated notifier and listener.
                case 1201:
                    notifyStackStateReceived(pConnection, (RuntimeDbg.StackState) pMessage);
                    return true;

                case 1202:
                    notifyStackUsageReceived(pConnection, (RuntimeDbg.StackUsage) pMessage);
                    return true;

                case 1203:
                    notifyAssertReceived(pConnection, (RuntimeDbg.Assert) pMessage);
                    return true;

                case 1204:
                    notifyBuffersStateReceived(pConnection, (RuntimeDbg.BuffersState) pMessage);
                    return true;

                case 1205:
                    notifySomeDataReceived(pConnection, (RuntimeDbg.SomeData) pMessage);
                    return true;

                case 1206:
                    notifyRuntimeErrorReceived(pConnection, (RuntimeDbg.RuntimeError) pMessage);
                    return true;

                case 1207:
                    notifyRuntimeSystemSnapshotReceived(pConnection, (RuntimeDbg.RuntimeSystemSnapshot) pMessage);
                    return true;

                // ESP reports 2001 to 2007 follow, typed with the EspSrv classes.
                case 2001:
                    notifyEspWiFiRssiReceived(pConnection, (EspSrv.ESP_WiFiRSSI) pMessage);
                    return true;

                case 2002:
                    notifyEspAssertReceived(pConnection, (EspSrv.ESP_Assert) pMessage);
                    return true;

                case 2003:
                    notifyEspVersionReplyReceived(pConnection, (EspSrv.ESP_VersionReply) pMessage);
                    return true;

                case 2004:
                    notifyEspFirmwareTaskReplyReceived(pConnection, (EspSrv.ESP_FirmwareTaskReply) pMessage);
                    return true;

                case 2005:
                    notifyEspUpdateResourcesReplyReceived(pConnection, (EspSrv.ESP_UpdateResourcesReply) pMessage);
                    return true;

                case 2006:
                    notifyEspSomeDataReceived(pConnection, (EspSrv.ESP_SomeData) pMessage);
                    return true;

                case 2007:
                    notifyEspRuntimeErrorReceived(pConnection, (EspSrv.ESP_RuntimeError) pMessage);
                    return true;

                // The filesystem replies on 307, 308 and 304 complete the set. They must stay in
                // step with the matching parse cases for the casts to hold.
                case 307:
                    notifyWriteFileReplyReceived(pConnection, (Filesystem.WriteFileReply) pMessage);
                    return true;

                case 308:
                    notifyCalcMd5ReplyReceived(pConnection, (Filesystem.CalcMD5Reply) pMessage);
                    return true;

                case 304:
                    notifyFileInfoReplyReceived(pConnection, (Filesystem.FileInfoReply) pMessage);
                    return true;

            }
            // Returned for any code without a case, such as 10 or 21. Listener presence plays no
            // part: a known code returns true even when its listener is null.
            return false;
        }

        @Override
        public void notifyOnConnected(ProtoServer.Connection pConnection) {
            // One wrapper per server connection. It is the object that every later notifier
            // retrieves with getApi and hands to listeners.
            ForpostConnection connection = new ForpostConnection(pConnection);
            // Stored before the listener runs, so a listener that sends or sets an attachment in
            // onConnected already works on the registered wrapper.
            pConnection.setApi(connection);
            OnConnectedListener listener = onConnectedListener;
            if (listener != null) {
                // The listener receives the same ForpostConnection object that later callbacks for
                // this connection get from getApi.
                listener.onConnected(connection);
            }
        }

        @Override
        public void notifyOnError(ProtoServer.Connection pConnection, Throwable pThrowable) {
            // The Throwable is not forwarded; the listener receives only the connection and an
            // Error message.
            OnErrorListener listener = onErrorListener;
            if (listener != null) {
                // ForpostServer.Error.getDefaultInstance() stands in for the message here. The
                // listener receives the same type as a device code 23 report, but with default
                // field values.
                listener.onErrorReceived((Connection) pConnection.getApi(), ForpostServer.Error.getDefaultInstance());
            }
        }

        @Override
        public void notifyOnDisconnected(ProtoServer.Connection pConnection) {
            // Read once into a local, like the other listener reads, so the null check and the
            // call use the same value.
            OnDisconnectedListener listener = onDisconnectedListener;
            if (listener != null) {
                // Returns the wrapper stored during notifyOnConnected, so the attachment set
                // earlier can still be read during cleanup.
                listener.onDisconnected((Connection) pConnection.getApi());
            }
        }
    };

    /**
     * Always returns the single dispatcher instance. Registering it with more than one server
     * sends all their traffic to the same listener slots.
     */
    public ProtoServer.ProtocolDispatcher getProtocolDispatcher() {
        return mProtocolDispatcher;
    }

    // Each notifier reads its volatile listener once, so a concurrent setter cannot null it between check and call
    private void notifyHelloFromDevReceived(ProtoServer.Connection pConnection, ForpostServer.HelloFromDev pMessage) {
        // Handles code 1. The cast of getApi relies on notifyOnConnected having stored a
        // ForpostConnection on this server connection.
        OnHelloFromDevListener listener = onHelloFromDevListener;
        if (listener != null) {
            listener.onHelloFromDevReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStatFromKitReceived(ProtoServer.Connection pConnection, Tagger.StatFromKit pMessage) {
        // Handles code 2: forwards StatFromKit with the wrapper for this connection.
        OnStatFromKitListener listener = onStatFromKitListener;
        if (listener != null) {
            listener.onStatFromKitReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySettingsArena25Received(ProtoServer.Connection pConnection, Tagger.SettingsArena2_5 pMessage) {
        // Handles code 3. The listener gets the SettingsArena2_5 message as parsed, possibly with
        // unset required fields because parsing is partial.
        OnSettingsArena25Listener listener = onSettingsArena25Listener;
        if (listener != null) {
            listener.onSettingsArena25Received((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySetFlagStateReceived(ProtoServer.Connection pConnection, Tagger.SetFlagState pMessage) {
        // Handles code 4. Outbound, the same SetFlagState type is sent under code 29.
        OnSetFlagStateListener listener = onSetFlagStateListener;
        if (listener != null) {
            listener.onSetFlagStateReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyChangeIdReceived(ProtoServer.Connection pConnection, ForpostServer.ChangeId pMessage) {
        // Handles code 5. Outbound, ChangeId is sent under code 12.
        OnChangeIdListener listener = onChangeIdListener;
        if (listener != null) {
            listener.onChangeIdReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStatByIdReceived(ProtoServer.Connection pConnection, ForpostServer.StatById pMessage) {
        // Handles code 6. Outbound, StatById is sent under code 19.
        OnStatByIdListener listener = onStatByIdListener;
        if (listener != null) {
            listener.onStatByIdReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyPingReceived(ProtoServer.Connection pConnection) {
        // Handles code 7. It takes no message, matching the body-less ping that parseMessage maps
        // to null.
        OnPingListener listener = onPingListener;
        if (listener != null) {
            listener.onPingReceived((Connection) pConnection.getApi());
        }
    }

    private void notifySoundsInfoResponceReceived(ProtoServer.Connection pConnection, ForpostServer.SoundsInfoResponce pMessage) {
        // Handles code 8: forwards the sounds info reply.
        OnSoundsInfoResponceListener listener = onSoundsInfoResponceListener;
        if (listener != null) {
            listener.onSoundsInfoResponceReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyDevGameStatResponseReceived(ProtoServer.Connection pConnection, Base.DevGameStatResponse pMessage) {
        // Handles code 9, the only incoming message from the Base set.
        OnDevGameStatResponseListener listener = onDevGameStatResponseListener;
        if (listener != null) {
            listener.onDevGameStatResponseReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyAdditionalFunctionalityReceived(ProtoServer.Connection pConnection, Tagger.AdditionalFunctionality pMessage) {
        // Handles code 12. The same AdditionalFunctionality type goes outbound under code 39.
        OnAdditionalFunctionalityListener listener = onAdditionalFunctionalityListener;
        if (listener != null) {
            listener.onAdditionalFunctionalityReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyPresetSettingsReceived(ProtoServer.Connection pConnection, Tagger.PresetSettings pMessage) {
        // Handles code 13. PresetSettings goes outbound under code 40.
        OnPresetSettingsListener listener = onPresetSettingsListener;
        if (listener != null) {
            listener.onPresetSettingsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyWeaponSettingsReceived(ProtoServer.Connection pConnection, Tagger.WeaponSettings pMessage) {
        // Handles code 14. WeaponSettings goes outbound under code 41.
        OnWeaponSettingsListener listener = onWeaponSettingsListener;
        if (listener != null) {
            listener.onWeaponSettingsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyPlayersTableTimeStampReceived(ProtoServer.Connection pConnection, Tagger.PlayersTableTimeStamp pMessage) {
        // Handles code 15: passes the players table timestamp message through unchanged.
        OnPlayersTableTimeStampListener listener = onPlayersTableTimeStampListener;
        if (listener != null) {
            listener.onPlayersTableTimeStampReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyPlayersTableReceived(ProtoServer.Connection pConnection, Tagger.PlayersTable pMessage) {
        // Handles code 16. PlayersTable goes outbound under code 43.
        OnPlayersTableListener listener = onPlayersTableListener;
        if (listener != null) {
            listener.onPlayersTableReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySuperModeSettingsReceived(ProtoServer.Connection pConnection, Tagger.SuperModeSettings pMessage) {
        // Handles code 17. SuperModeSettings goes outbound under code 47.
        OnSuperModeSettingsListener listener = onSuperModeSettingsListener;
        if (listener != null) {
            listener.onSuperModeSettingsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStatusSuperModeReceived(ProtoServer.Connection pConnection, Tagger.StatusSuperMode pMessage) {
        // Handles code 18: forwards the StatusSuperMode message.
        OnStatusSuperModeListener listener = onStatusSuperModeListener;
        if (listener != null) {
            listener.onStatusSuperModeReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyMiTagStatusReceived(ProtoServer.Connection pConnection, Tagger.MiTagStatus pMessage) {
        // Handles code 19: forwards the MiTagStatus message.
        OnMiTagStatusListener listener = onMiTagStatusListener;
        if (listener != null) {
            listener.onMiTagStatusReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyNotAgrStatusReceived(ProtoServer.Connection pConnection, Tagger.NotAgrStatus pMessage) {
        // Handles code 20: forwards the NotAgrStatus message.
        OnNotAgrStatusListener listener = onNotAgrStatusListener;
        if (listener != null) {
            listener.onNotAgrStatusReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyResponseBatteryLevelReceived(ProtoServer.Connection pConnection, ForpostServer.ResponseBatteryLevel pMessage) {
        // Handles code 22, which typically follows an outbound sendGetBatteryLevel on code 23.
        OnResponseBatteryLevelListener listener = onResponseBatteryLevelListener;
        if (listener != null) {
            listener.onResponseBatteryLevelReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyErrorReceived(ProtoServer.Connection pConnection, ForpostServer.Error pMessage) {
        // Handles code 23. The listener here is the same one notifyOnError calls, so both device
        // and transport errors pass through it.
        OnErrorListener listener = onErrorListener;
        if (listener != null) {
            listener.onErrorReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySetLanguageReceived(ProtoServer.Connection pConnection, ForpostServer.setLanguage pMessage) {
        // Handles code 24. setLanguage goes outbound under code 26.
        OnSetLanguageListener listener = onSetLanguageListener;
        if (listener != null) {
            listener.onSetLanguageReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySendDevTypeReceived(ProtoServer.Connection pConnection, ForpostServer.SendDevType pMessage) {
        // Handles code 25. SendDevType goes outbound under code 34.
        OnSendDevTypeListener listener = onSendDevTypeListener;
        if (listener != null) {
            listener.onSendDevTypeReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyLowLevelDeviceConfigReceived(ProtoServer.Connection pConnection, ForpostServer.LowLevelDeviceConfig pMessage) {
        // Handles code 26. LowLevelDeviceConfig goes outbound under code 72.
        OnLowLevelDeviceConfigListener listener = onLowLevelDeviceConfigListener;
        if (listener != null) {
            listener.onLowLevelDeviceConfigReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySlavesInfoResponceReceived(ProtoServer.Connection pConnection, ForpostServer.SlavesInfoResponce pMessage) {
        // Handles code 33, typically the reply to sendGetInfoSlaves on outbound code 37.
        OnSlavesInfoResponceListener listener = onSlavesInfoResponceListener;
        if (listener != null) {
            listener.onSlavesInfoResponceReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySlaveDisconnectedReceived(ProtoServer.Connection pConnection, ForpostServer.SlaveDisconnected pMessage) {
        // Handles code 34: forwards the SlaveDisconnected report.
        OnSlaveDisconnectedListener listener = onSlaveDisconnectedListener;
        if (listener != null) {
            listener.onSlaveDisconnectedReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySlaveInfoReceived(ProtoServer.Connection pConnection, ForpostServer.SlaveInfo pMessage) {
        // Handles code 35: forwards the SlaveInfo report.
        OnSlaveInfoListener listener = onSlaveInfoListener;
        if (listener != null) {
            listener.onSlaveInfoReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStressBeltSettingsReceived(ProtoServer.Connection pConnection, StressBelt.StressBeltSettings pMessage) {
        // Handles code 36. StressBeltSettings goes outbound under code 46.
        OnStressBeltSettingsListener listener = onStressBeltSettingsListener;
        if (listener != null) {
            listener.onStressBeltSettingsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStressBeltCheangeDamageModeReceived(ProtoServer.Connection pConnection, StressBelt.StressBeltCheangeDamageMode pMessage) {
        // Handles code 37: forwards StressBeltCheangeDamageMode, with the generated spelling kept
        // as is.
        OnStressBeltCheangeDamageModeListener listener = onStressBeltCheangeDamageModeListener;
        if (listener != null) {
            listener.onStressBeltCheangeDamageModeReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStatusSubGhzReceived(ProtoServer.Connection pConnection, Tagger.StatusSubGhz pMessage) {
        // Handles code 38: forwards the StatusSubGhz message.
        OnStatusSubGhzListener listener = onStatusSubGhzListener;
        if (listener != null) {
            listener.onStatusSubGhzReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyWinTeamColorReceived(ProtoServer.Connection pConnection, AdditionalDevice.WinTeamColor pMessage) {
        // Handles code 52: forwards WinTeamColor.
        OnWinTeamColorListener listener = onWinTeamColorListener;
        if (listener != null) {
            listener.onWinTeamColorReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyWriteFileReplyReceived(ProtoServer.Connection pConnection, Filesystem.WriteFileReply pMessage) {
        // Handles code 307. The file write request uses the same number outbound.
        OnWriteFileReplyListener listener = onWriteFileReplyListener;
        if (listener != null) {
            listener.onWriteFileReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyFileInfoReplyReceived(ProtoServer.Connection pConnection, Filesystem.FileInfoReply pMessage) {
        // Handles code 304. Outbound, sendFileInfo also uses 304.
        OnFileInfoReplyListener listener = onFileInfoReplyListener;
        if (listener != null) {
            listener.onFileInfoReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyCalcMd5ReplyReceived(ProtoServer.Connection pConnection, Filesystem.CalcMD5Reply pMessage) {
        // Handles code 308. Outbound, sendCalcMd5 also uses 308.
        OnCalcMd5ReplyListener listener = onCalcMd5ReplyListener;
        if (listener != null) {
            listener.onCalcMd5ReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyCurrentCaptureColorTeamReceived(ProtoServer.Connection pConnection, AdditionalDevice.CurrentCaptureColorTeam pMessage) {
        // Handles code 53. CurrentCaptureColorTeam goes outbound under code 63.
        OnCurrentCaptureColorTeamListener listener = onCurrentCaptureColorTeamListener;
        if (listener != null) {
            listener.onCurrentCaptureColorTeamReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyCaptureRateInPercentReceived(ProtoServer.Connection pConnection, AdditionalDevice.CaptureRateInPercent pMessage) {
        // Handles code 54. CaptureRateInPercent goes outbound under code 64.
        OnCaptureRateInPercentListener listener = onCaptureRateInPercentListener;
        if (listener != null) {
            listener.onCaptureRateInPercentReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyTimeHoldByTeamReceived(ProtoServer.Connection pConnection, AdditionalDevice.TimeHoldByTeam pMessage) {
        // Handles code 55. TimeHoldByTeam goes outbound under code 65.
        OnTimeHoldByTeamListener listener = onTimeHoldByTeamListener;
        if (listener != null) {
            listener.onTimeHoldByTeamReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyRemainTimeToWinReceived(ProtoServer.Connection pConnection, AdditionalDevice.RemainTimeToWin pMessage) {
        // Handles code 56. RemainTimeToWin goes outbound under code 66.
        OnRemainTimeToWinListener listener = onRemainTimeToWinListener;
        if (listener != null) {
            listener.onRemainTimeToWinReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyCurrentHealthReceived(ProtoServer.Connection pConnection, AdditionalDevice.CurrentHealth pMessage) {
        // Handles code 57. CurrentHealth goes outbound under code 67.
        OnCurrentHealthListener listener = onCurrentHealthListener;
        if (listener != null) {
            listener.onCurrentHealthReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyGameStatusDevReceived(ProtoServer.Connection pConnection, AdditionalDevice.GameStatusDev pMessage) {
        // Handles code 58: forwards GameStatusDev.
        OnGameStatusDevListener listener = onGameStatusDevListener;
        if (listener != null) {
            listener.onGameStatusDevReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyFlagTakenReceived(ProtoServer.Connection pConnection, AdditionalDevice.FlagTaken pMessage) {
        // Handles code 59: forwards FlagTaken.
        OnFlagTakenListener listener = onFlagTakenListener;
        if (listener != null) {
            listener.onFlagTakenReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyFlagReceivedReceived(ProtoServer.Connection pConnection, AdditionalDevice.FlagReceived pMessage) {
        // Handles code 60. The doubled "Received" comes from the message name FlagReceived plus
        // the shared suffix.
        OnFlagReceivedListener listener = onFlagReceivedListener;
        if (listener != null) {
            listener.onFlagReceivedReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyFlagStatReceived(ProtoServer.Connection pConnection, AdditionalDevice.FlagStat pMessage) {
        // Handles code 61. FlagStat goes outbound under code 70.
        OnFlagStatListener listener = onFlagStatListener;
        if (listener != null) {
            listener.onFlagStatReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBombStatusReceived(ProtoServer.Connection pConnection, AdditionalDevice.BombStatus pMessage) {
        // Handles code 62: forwards BombStatus.
        OnBombStatusListener listener = onBombStatusListener;
        if (listener != null) {
            listener.onBombStatusReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBobmProActionsReceived(ProtoServer.Connection pConnection, BombPro.bobmProActions pMessage) {
        // Handles code 151: forwards bobmProActions.
        OnBobmProActionsListener listener = onBobmProActionsListener;
        if (listener != null) {
            listener.onBobmProActionsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBombProHasBeenExplodedReceived(ProtoServer.Connection pConnection, BombPro.bombProHasBeenExploded pMessage) {
        // Handles code 152: forwards bombProHasBeenExploded.
        OnBombProHasBeenExplodedListener listener = onBombProHasBeenExplodedListener;
        if (listener != null) {
            listener.onBombProHasBeenExplodedReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBombProHasBeenInstalledReceived(ProtoServer.Connection pConnection, BombPro.bombProHasBeenInstalled pMessage) {
        // Handles code 153: forwards bombProHasBeenInstalled.
        OnBombProHasBeenInstalledListener listener = onBombProHasBeenInstalledListener;
        if (listener != null) {
            listener.onBombProHasBeenInstalledReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBombProHasBeenDeinstalledReceived(ProtoServer.Connection pConnection, BombPro.bombProHasBeenDeinstalled pMessage) {
        // Handles code 154: forwards bombProHasBeenDeinstalled.
        OnBombProHasBeenDeinstalledListener listener = onBombProHasBeenDeinstalledListener;
        if (listener != null) {
            listener.onBombProHasBeenDeinstalledReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBombProCheatHasBeenDetectedReceived(ProtoServer.Connection pConnection, BombPro.bombProCheatHasBeenDetected pMessage) {
        // Handles code 155: forwards bombProCheatHasBeenDetected.
        OnBombProCheatHasBeenDetectedListener listener = onBombProCheatHasBeenDetectedListener;
        if (listener != null) {
            listener.onBombProCheatHasBeenDetectedReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBobmProSettingsReceived(ProtoServer.Connection pConnection, BombPro.bobmProSettings pMessage) {
        // Handles code 156, the same number and type that sendBobmProSettings uses outbound.
        OnBobmProSettingsListener listener = onBobmProSettingsListener;
        if (listener != null) {
            listener.onBobmProSettingsReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyVersionReplyReceived(ProtoServer.Connection pConnection, Firmware.VersionReply pMessage) {
        // Handles code 1101. Outbound, 1101 is sendReboot, so replies and commands share numbers
        // with different meanings.
        OnVersionReplyListener listener = onVersionReplyListener;
        if (listener != null) {
            listener.onVersionReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyUpdateResourcesReplyReceived(ProtoServer.Connection pConnection, Firmware.UpdateResourcesReply pMessage) {
        // Handles code 1103: forwards UpdateResourcesReply.
        OnUpdateResourcesReplyListener listener = onUpdateResourcesReplyListener;
        if (listener != null) {
            listener.onUpdateResourcesReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyFirmwareTaskReplyReceived(ProtoServer.Connection pConnection, Firmware.FirmwareTaskReply pMessage) {
        // Handles code 1104: forwards FirmwareTaskReply, while outbound 1104 is
        // sendBeginUpdateResources.
        OnFirmwareTaskReplyListener listener = onFirmwareTaskReplyListener;
        if (listener != null) {
            listener.onFirmwareTaskReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStackStateReceived(ProtoServer.Connection pConnection, RuntimeDbg.StackState pMessage) {
        // Handles code 1201. Outbound, 1201 is sendGetStack.
        OnStackStateListener listener = onStackStateListener;
        if (listener != null) {
            listener.onStackStateReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyStackUsageReceived(ProtoServer.Connection pConnection, RuntimeDbg.StackUsage pMessage) {
        // Handles code 1202. Outbound, 1202 is sendGetBuffersState.
        OnStackUsageListener listener = onStackUsageListener;
        if (listener != null) {
            listener.onStackUsageReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyAssertReceived(ProtoServer.Connection pConnection, RuntimeDbg.Assert pMessage) {
        // Handles code 1203: forwards the RuntimeDbg Assert message.
        OnAssertListener listener = onAssertListener;
        if (listener != null) {
            listener.onAssertReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyBuffersStateReceived(ProtoServer.Connection pConnection, RuntimeDbg.BuffersState pMessage) {
        // Handles code 1204: forwards BuffersState.
        OnBuffersStateListener listener = onBuffersStateListener;
        if (listener != null) {
            listener.onBuffersStateReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifySomeDataReceived(ProtoServer.Connection pConnection, RuntimeDbg.SomeData pMessage) {
        // Handles code 1205. Outbound, the same SomeData type goes under 1203.
        OnSomeDataListener listener = onSomeDataListener;
        if (listener != null) {
            listener.onSomeDataReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyRuntimeErrorReceived(ProtoServer.Connection pConnection, RuntimeDbg.RuntimeError pMessage) {
        // Handles code 1206. Outbound, RuntimeError goes under 1204.
        OnRuntimeErrorListener listener = onRuntimeErrorListener;
        if (listener != null) {
            listener.onRuntimeErrorReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyRuntimeSystemSnapshotReceived(ProtoServer.Connection pConnection, RuntimeDbg.RuntimeSystemSnapshot pMessage) {
        // Handles code 1207: forwards RuntimeSystemSnapshot.
        OnRuntimeSystemSnapshotListener listener = onRuntimeSystemSnapshotListener;
        if (listener != null) {
            listener.onRuntimeSystemSnapshotReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspWiFiRssiReceived(ProtoServer.Connection pConnection, EspSrv.ESP_WiFiRSSI pMessage) {
        // Handles code 2001. Outbound, 2001 is sendEspReboot.
        OnEspWiFiRssiListener listener = onEspWiFiRssiListener;
        if (listener != null) {
            listener.onEspWiFiRssiReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspAssertReceived(ProtoServer.Connection pConnection, EspSrv.ESP_Assert pMessage) {
        // Handles code 2002: forwards ESP_Assert.
        OnEspAssertListener listener = onEspAssertListener;
        if (listener != null) {
            listener.onEspAssertReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspVersionReplyReceived(ProtoServer.Connection pConnection, EspSrv.ESP_VersionReply pMessage) {
        // Handles code 2003: forwards ESP_VersionReply.
        OnEspVersionReplyListener listener = onEspVersionReplyListener;
        if (listener != null) {
            listener.onEspVersionReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspFirmwareTaskReplyReceived(ProtoServer.Connection pConnection, EspSrv.ESP_FirmwareTaskReply pMessage) {
        // Handles code 2004: forwards ESP_FirmwareTaskReply.
        OnEspFirmwareTaskReplyListener listener = onEspFirmwareTaskReplyListener;
        if (listener != null) {
            listener.onEspFirmwareTaskReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspUpdateResourcesReplyReceived(ProtoServer.Connection pConnection, EspSrv.ESP_UpdateResourcesReply pMessage) {
        // Handles code 2005: forwards ESP_UpdateResourcesReply.
        OnEspUpdateResourcesReplyListener listener = onEspUpdateResourcesReplyListener;
        if (listener != null) {
            listener.onEspUpdateResourcesReplyReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspSomeDataReceived(ProtoServer.Connection pConnection, EspSrv.ESP_SomeData pMessage) {
        // Handles code 2006. Outbound, ESP_SomeData goes under 2005.
        OnEspSomeDataListener listener = onEspSomeDataListener;
        if (listener != null) {
            listener.onEspSomeDataReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    private void notifyEspRuntimeErrorReceived(ProtoServer.Connection pConnection, EspSrv.ESP_RuntimeError pMessage) {
        // Handles code 2007. Outbound, ESP_RuntimeError goes under 2006.
        OnEspRuntimeErrorListener listener = onEspRuntimeErrorListener;
        if (listener != null) {
            listener.onEspRuntimeErrorReceived((Connection) pConnection.getApi(), pMessage);
        }
    }

    /**
     * Replaces any earlier listener, since a slot holds only one. Passing null unregisters it. The
     * next code 1 frame uses whatever value is set at that moment.
     */
    public void setOnHelloFromDevListener(OnHelloFromDevListener pOnHelloFromDevListener) {
        onHelloFromDevListener = pOnHelloFromDevListener;
    }

    /**
     * Listener for code 2. Null turns delivery off, but frames are still parsed.
     */
    public void setOnStatFromKitListener(OnStatFromKitListener pOnStatFromKitListener) {
        onStatFromKitListener = pOnStatFromKitListener;
    }

    /**
     * Listener for code 3; only one can be registered at a time.
     */
    public void setOnSettingsArena25Listener(OnSettingsArena25Listener pOnSettingsArena25Listener) {
        onSettingsArena25Listener = pOnSettingsArena25Listener;
    }

    public void setOnSetFlagStateListener(OnSetFlagStateListener pOnSetFlagStateListener) {
        onSetFlagStateListener = pOnSetFlagStateListener;
    }

    public void setOnChangeIdListener(OnChangeIdListener pOnChangeIdListener) {
        onChangeIdListener = pOnChangeIdListener;
    }

    public void setOnStatByIdListener(OnStatByIdListener pOnStatByIdListener) {
        onStatByIdListener = pOnStatByIdListener;
    }

    /**
     * Listener for body-less code 7 frames.
     */
    public void setOnPingListener(OnPingListener pOnPingListener) {
        onPingListener = pOnPingListener;
    }

    public void setOnSoundsInfoResponceListener(OnSoundsInfoResponceListener pOnSoundsInfoResponceListener) {
        onSoundsInfoResponceListener = pOnSoundsInfoResponceListener;
    }

    public void setOnDevGameStatResponseListener(OnDevGameStatResponseListener pOnDevGameStatResponseListener) {
        onDevGameStatResponseListener = pOnDevGameStatResponseListener;
    }

    public void setOnAdditionalFunctionalityListener(OnAdditionalFunctionalityListener pOnAdditionalFunctionalityListener) {
        onAdditionalFunctionalityListener = pOnAdditionalFunctionalityListener;
    }

    public void setOnPresetSettingsListener(OnPresetSettingsListener pOnPresetSettingsListener) {
        onPresetSettingsListener = pOnPresetSettingsListener;
    }

    public void setOnWeaponSettingsListener(OnWeaponSettingsListener pOnWeaponSettingsListener) {
        onWeaponSettingsListener = pOnWeaponSettingsListener;
    }

    public void setOnPlayersTableTimeStampListener(OnPlayersTableTimeStampListener pOnPlayersTableTimeStampListener) {
        onPlayersTableTimeStampListener = pOnPlayersTableTimeStampListener;
    }

    public void setOnPlayersTableListener(OnPlayersTableListener pOnPlayersTableListener) {
        onPlayersTableListener = pOnPlayersTableListener;
    }

    /**
     * Listener for code 307. The filesystem setters sit among the Tagger ones, but their order
     * does not matter.
     */
    public void setOnWriteFileReplyListener(OnWriteFileReplyListener pOnWriteFileReplyListener) {
        onWriteFileReplyListener = pOnWriteFileReplyListener;
    }

    /**
     * Listener for code 308.
     */
    public void setOnCalcMd5ReplyListener(OnCalcMd5ReplyListener pOnCalcMd5ReplyListener) {
        onCalcMd5ReplyListener = pOnCalcMd5ReplyListener;
    }

    /**
     * Listener for code 304.
     */
    public void setOnFileInfoReplyListener(OnFileInfoReplyListener pOnFileInfoReplyListener) {
        onFileInfoReplyListener = pOnFileInfoReplyListener;
    }

    public void setOnSuperModeSettingsListener(OnSuperModeSettingsListener pOnSuperModeSettingsListener) {
        onSuperModeSettingsListener = pOnSuperModeSettingsListener;
    }

    public void setOnStatusSuperModeListener(OnStatusSuperModeListener pOnStatusSuperModeListener) {
        onStatusSuperModeListener = pOnStatusSuperModeListener;
    }

    public void setOnMiTagStatusListener(OnMiTagStatusListener pOnMiTagStatusListener) {
        onMiTagStatusListener = pOnMiTagStatusListener;
    }

    public void setOnNotAgrStatusListener(OnNotAgrStatusListener pOnNotAgrStatusListener) {
        onNotAgrStatusListener = pOnNotAgrStatusListener;
    }

    /**
     * Listener for code 22.
     */
    public void setOnResponseBatteryLevelListener(OnResponseBatteryLevelListener pOnResponseBatteryLevelListener) {
        onResponseBatteryLevelListener = pOnResponseBatteryLevelListener;
    }

    /**
     * Listener for code 24.
     */
    public void setOnSetLanguageListener(OnSetLanguageListener pOnSetLanguageListener) {
        onSetLanguageListener = pOnSetLanguageListener;
    }

    public void setOnSendDevTypeListener(OnSendDevTypeListener pOnSendDevTypeListener) {
        onSendDevTypeListener = pOnSendDevTypeListener;
    }

    public void setOnLowLevelDeviceConfigListener(OnLowLevelDeviceConfigListener pOnLowLevelDeviceConfigListener) {
        onLowLevelDeviceConfigListener = pOnLowLevelDeviceConfigListener;
    }

    public void setOnSlavesInfoResponceListener(OnSlavesInfoResponceListener pOnSlavesInfoResponceListener) {
        onSlavesInfoResponceListener = pOnSlavesInfoResponceListener;
    }

    public void setOnSlaveDisconnectedListener(OnSlaveDisconnectedListener pOnSlaveDisconnectedListener) {
        onSlaveDisconnectedListener = pOnSlaveDisconnectedListener;
    }

    public void setOnSlaveInfoListener(OnSlaveInfoListener pOnSlaveInfoListener) {
        onSlaveInfoListener = pOnSlaveInfoListener;
    }

    public void setOnStressBeltSettingsListener(OnStressBeltSettingsListener pOnStressBeltSettingsListener) {
        onStressBeltSettingsListener = pOnStressBeltSettingsListener;
    }

    public void setOnStressBeltCheangeDamageModeListener(OnStressBeltCheangeDamageModeListener pOnStressBeltCheangeDamageModeListener) {
        onStressBeltCheangeDamageModeListener = pOnStressBeltCheangeDamageModeListener;
    }

    public void setOnStatusSubGhzListener(OnStatusSubGhzListener pOnStatusSubGhzListener) {
        onStatusSubGhzListener = pOnStatusSubGhzListener;
    }

    /**
     * Listener for code 52, the first of the AdditionalDevice group.
     */
    public void setOnWinTeamColorListener(OnWinTeamColorListener pOnWinTeamColorListener) {
        onWinTeamColorListener = pOnWinTeamColorListener;
    }

    public void setOnCurrentCaptureColorTeamListener(OnCurrentCaptureColorTeamListener pOnCurrentCaptureColorTeamListener) {
        onCurrentCaptureColorTeamListener = pOnCurrentCaptureColorTeamListener;
    }

    public void setOnCaptureRateInPercentListener(OnCaptureRateInPercentListener pOnCaptureRateInPercentListener) {
        onCaptureRateInPercentListener = pOnCaptureRateInPercentListener;
    }

    public void setOnTimeHoldByTeamListener(OnTimeHoldByTeamListener pOnTimeHoldByTeamListener) {
        onTimeHoldByTeamListener = pOnTimeHoldByTeamListener;
    }

    public void setOnRemainTimeToWinListener(OnRemainTimeToWinListener pOnRemainTimeToWinListener) {
        onRemainTimeToWinListener = pOnRemainTimeToWinListener;
    }

    public void setOnCurrentHealthListener(OnCurrentHealthListener pOnCurrentHealthListener) {
        onCurrentHealthListener = pOnCurrentHealthListener;
    }

    public void setOnGameStatusDevListener(OnGameStatusDevListener pOnGameStatusDevListener) {
        onGameStatusDevListener = pOnGameStatusDevListener;
    }

    public void setOnFlagTakenListener(OnFlagTakenListener pOnFlagTakenListener) {
        onFlagTakenListener = pOnFlagTakenListener;
    }

    public void setOnFlagReceivedListener(OnFlagReceivedListener pOnFlagReceivedListener) {
        onFlagReceivedListener = pOnFlagReceivedListener;
    }

    public void setOnFlagStatListener(OnFlagStatListener pOnFlagStatListener) {
        onFlagStatListener = pOnFlagStatListener;
    }

    public void setOnBombStatusListener(OnBombStatusListener pOnBombStatusListener) {
        onBombStatusListener = pOnBombStatusListener;
    }

    /**
     * Listener for code 151, the first of the BombPro group.
     */
    public void setOnBobmProActionsListener(OnBobmProActionsListener pOnBobmProActionsListener) {
        onBobmProActionsListener = pOnBobmProActionsListener;
    }

    public void setOnBombProHasBeenExplodedListener(OnBombProHasBeenExplodedListener pOnBombProHasBeenExplodedListener) {
        onBombProHasBeenExplodedListener = pOnBombProHasBeenExplodedListener;
    }

    public void setOnBombProHasBeenInstalledListener(OnBombProHasBeenInstalledListener pOnBombProHasBeenInstalledListener) {
        onBombProHasBeenInstalledListener = pOnBombProHasBeenInstalledListener;
    }

    public void setOnBombProHasBeenDeinstalledListener(OnBombProHasBeenDeinstalledListener pOnBombProHasBeenDeinstalledListener) {
        onBombProHasBeenDeinstalledListener = pOnBombProHasBeenDeinstalledListener;
    }

    public void setOnBombProCheatHasBeenDetectedListener(OnBombProCheatHasBeenDetectedListener pOnBombProCheatHasBeenDetectedListener) {
        onBombProCheatHasBeenDetectedListener = pOnBombProCheatHasBeenDetectedListener;
    }

    public void setOnBobmProSettingsListener(OnBobmProSettingsListener pOnBobmProSettingsListener) {
        onBobmProSettingsListener = pOnBobmProSettingsListener;
    }

    /**
     * Listener for code 1101.
     */
    public void setOnVersionReplyListener(OnVersionReplyListener pOnVersionReplyListener) {
        onVersionReplyListener = pOnVersionReplyListener;
    }

    public void setOnUpdateResourcesReplyListener(OnUpdateResourcesReplyListener pOnUpdateResourcesReplyListener) {
        onUpdateResourcesReplyListener = pOnUpdateResourcesReplyListener;
    }

    public void setOnFirmwareTaskReplyListener(OnFirmwareTaskReplyListener pOnFirmwareTaskReplyListener) {
        onFirmwareTaskReplyListener = pOnFirmwareTaskReplyListener;
    }

    /**
     * Listener for code 1201.
     */
    public void setOnStackStateListener(OnStackStateListener pOnStackStateListener) {
        onStackStateListener = pOnStackStateListener;
    }

    public void setOnStackUsageListener(OnStackUsageListener pOnStackUsageListener) {
        onStackUsageListener = pOnStackUsageListener;
    }

    public void setOnAssertListener(OnAssertListener pOnAssertListener) {
        onAssertListener = pOnAssertListener;
    }

    public void setOnBuffersStateListener(OnBuffersStateListener pOnBuffersStateListener) {
        onBuffersStateListener = pOnBuffersStateListener;
    }

    public void setOnSomeDataListener(OnSomeDataListener pOnSomeDataListener) {
        onSomeDataListener = pOnSomeDataListener;
    }

    public void setOnRuntimeErrorListener(OnRuntimeErrorListener pOnRuntimeErrorListener) {
        onRuntimeErrorListener = pOnRuntimeErrorListener;
    }

    public void setOnRuntimeSystemSnapshotListener(OnRuntimeSystemSnapshotListener pOnRuntimeSystemSnapshotListener) {
        onRuntimeSystemSnapshotListener = pOnRuntimeSystemSnapshotListener;
    }

    /**
     * Listener for code 2001.
     */
    public void setOnEspWiFiRssiListener(OnEspWiFiRssiListener pOnEspWiFiRssiListener) {
        onEspWiFiRssiListener = pOnEspWiFiRssiListener;
    }

    public void setOnEspAssertListener(OnEspAssertListener pOnEspAssertListener) {
        onEspAssertListener = pOnEspAssertListener;
    }

    public void setOnEspVersionReplyListener(OnEspVersionReplyListener pOnEspVersionReplyListener) {
        onEspVersionReplyListener = pOnEspVersionReplyListener;
    }

    public void setOnEspFirmwareTaskReplyListener(OnEspFirmwareTaskReplyListener pOnEspFirmwareTaskReplyListener) {
        onEspFirmwareTaskReplyListener = pOnEspFirmwareTaskReplyListener;
    }

    public void setOnEspUpdateResourcesReplyListener(OnEspUpdateResourcesReplyListener pOnEspUpdateResourcesReplyListener) {
        onEspUpdateResourcesReplyListener = pOnEspUpdateResourcesReplyListener;
    }

    public void setOnEspSomeDataListener(OnEspSomeDataListener pOnEspSomeDataListener) {
        onEspSomeDataListener = pOnEspSomeDataListener;
    }

    public void setOnEspRuntimeErrorListener(OnEspRuntimeErrorListener pOnEspRuntimeErrorListener) {
        onEspRuntimeErrorListener = pOnEspRuntimeErrorListener;
    }

    /**
     * Set this before the server accepts connections if the listener must see every connection,
     * because notifyOnConnected skips the call when the field is null.
     */
    public void setOnConnectedListener(OnConnectedListener pOnConnectedListener) {
        onConnectedListener = pOnConnectedListener;
    }

    /**
     * Also receives transport failures from notifyOnError, in addition to code 23 device errors.
     */
    public void setOnErrorListener(OnErrorListener pOnErrorListener) {
        onErrorListener = pOnErrorListener;
    }

    /**
     * Called from notifyOnDisconnected with the wrapper that was stored at connect time.
     */
    public void setOnDisconnectedListener(OnDisconnectedListener pOnDisconnectedListener) {
        onDisconnectedListener = pOnDisconnectedListener;
    }

    // Outgoing command codes differ from the codes of incoming messages
    static class ForpostConnection implements Connection {

        /**
         * Taken from the connection at construction and used for every send and for disconnect.
         */
        private ProtoServer mServer;
        /**
         * The server connection this wrapper stands for; the server is always addressed through
         * it.
         */
        private ProtoServer.Connection mConnection;
        /**
         * Free slot for caller data, null until setAttachment is called.
         */
        private Object mAttachment;

        /**
         * Private, so only code inside TaggerServerApi can create a wrapper; notifyOnConnected
         * does so once per connection.
         */
        private ForpostConnection(ProtoServer.Connection pConnection) {
            mConnection = pConnection;
            mServer = pConnection.getServer();
        }

        @Override
        public boolean sendStatFromKit(Tagger.StatFromKit pStatFromKit) {
            // Outbound code 1 carries StatFromKit, while inbound code 1 is HelloFromDev. Each
            // direction has its own numbering.
            return mServer.sendCommand(mConnection, 1, pStatFromKit);
        }

        @Override
        public boolean sendSettingsArena25(Tagger.SettingsArena2_5 pSettingsArena2_5) {
            // Outbound code 2 sends SettingsArena2_5; inbound, the same type arrives on code 3.
            return mServer.sendCommand(mConnection, 2, pSettingsArena2_5);
        }

        @Override
        public boolean sendStartGame(ForpostServer.StartGame pStartGame) {
            // Code 3 carries the StartGame parameters.
            return mServer.sendCommand(mConnection, 3, pStartGame);
        }

        @Override
        public boolean sendStopGame() {
            // Code 4 has no payload, so null is passed as the message. Every method here without a
            // parameter does the same with its own code.
            return mServer.sendCommand(mConnection, 4, null);
        }

        @Override
        public boolean sendRespawn() {
            // Body-less code 5.
            return mServer.sendCommand(mConnection, 5, null);
        }

        @Override
        public boolean sendReturnToDefSettings() {
            // Body-less code 6.
            return mServer.sendCommand(mConnection, 6, null);
        }

        @Override
        public boolean sendRadiation(Tagger.Radiation pRadiation) {
            // Code 7 with a Radiation message; inbound, 7 is the body-less ping.
            return mServer.sendCommand(mConnection, 7, pRadiation);
        }

        @Override
        public boolean sendDoubleHealth() {
            // Body-less code 8.
            return mServer.sendCommand(mConnection, 8, null);
        }

        @Override
        public boolean sendAddHealth(Tagger.AddHealth pAddHealth) {
            // Code 9 with an AddHealth message.
            return mServer.sendCommand(mConnection, 9, pAddHealth);
        }

        @Override
        public boolean sendPauseGame() {
            // Body-less code 10.
            return mServer.sendCommand(mConnection, 10, null);
        }

        @Override
        public boolean sendKillPlayer() {
            // Body-less code 11.
            return mServer.sendCommand(mConnection, 11, null);
        }

        @Override
        public boolean sendChangeId(ForpostServer.ChangeId pChangeId) {
            // Code 12 sends ChangeId, which arrives inbound on code 5.
            return mServer.sendCommand(mConnection, 12, pChangeId);
        }

        @Override
        public boolean sendChangeColor(Tagger.ChangeColor pChangeColor) {
            // Code 13 with ChangeColor.
            return mServer.sendCommand(mConnection, 13, pChangeColor);
        }

        @Override
        public boolean sendSetVolume(ForpostServer.SetVolume pSetVolume) {
            // Code 14 with SetVolume.
            return mServer.sendCommand(mConnection, 14, pSetVolume);
        }

        @Override
        public boolean sendResetStat() {
            // Body-less code 15.
            return mServer.sendCommand(mConnection, 15, null);
        }

        @Override
        public boolean sendMilesCommand(ForpostServer.MilesCommand pMilesCommand) {
            // Code 16 with MilesCommand.
            return mServer.sendCommand(mConnection, 16, pMilesCommand);
        }

        @Override
        public boolean sendPing() {
            // Outbound ping uses code 17, while the inbound ping is code 7.
            return mServer.sendCommand(mConnection, 17, null);
        }

        @Override
        public boolean sendStatFromServerToKit(Tagger.StatFromServerToKit pStatFromServerToKit) {
            // Code 18 with StatFromServerToKit.
            return mServer.sendCommand(mConnection, 18, pStatFromServerToKit);
        }

        @Override
        public boolean sendStatById(ForpostServer.StatById pStatById) {
            // Code 19 sends StatById, which arrives inbound on code 6.
            return mServer.sendCommand(mConnection, 19, pStatById);
        }

        @Override
        public boolean sendGetSettingsArena25() {
            // Body-less code 20 requests the settings that come back as inbound code 3.
            return mServer.sendCommand(mConnection, 20, null);
        }

        @Override
        public boolean sendGetAllStatArena25() {
            // Body-less code 21.
            return mServer.sendCommand(mConnection, 21, null);
        }

        @Override
        public boolean sendSetIRstrength(ForpostServer.SetIRstrength pSetIRstrength) {
            // Code 22 with SetIRstrength.
            return mServer.sendCommand(mConnection, 22, pSetIRstrength);
        }

        @Override
        public boolean sendGetBatteryLevel() {
            // Body-less code 23. The battery level comes back on inbound code 22.
            return mServer.sendCommand(mConnection, 23, null);
        }

        @Override
        public boolean sendSetBrightnes(ForpostServer.SetBrightnes pSetBrightnes) {
            // Code 24 with SetBrightnes, spelled as the generated class is.
            return mServer.sendCommand(mConnection, 24, pSetBrightnes);
        }

        @Override
        public boolean sendUpdateDev() {
            // Body-less code 25.
            return mServer.sendCommand(mConnection, 25, null);
        }

        @Override
        public boolean sendSetLanguage(ForpostServer.setLanguage pSetLanguage) {
            // Code 26 sends setLanguage, which arrives inbound on code 24.
            return mServer.sendCommand(mConnection, 26, pSetLanguage);
        }

        @Override
        public boolean sendScoreAndPlace(Tagger.ScoreAndPlace pScoreAndPlace) {
            // Code 27 with ScoreAndPlace.
            return mServer.sendCommand(mConnection, 27, pScoreAndPlace);
        }

        @Override
        public boolean sendSetPlayTime(Tagger.SetPlayTime pSetPlayTime) {
            // Code 28 with SetPlayTime.
            return mServer.sendCommand(mConnection, 28, pSetPlayTime);
        }

        @Override
        public boolean sendSetFlagState(Tagger.SetFlagState pSetFlagState) {
            // Code 29 sends SetFlagState, which arrives inbound on code 4.
            return mServer.sendCommand(mConnection, 29, pSetFlagState);
        }

        @Override
        public boolean sendPlaySound(ForpostServer.PlaySound pPlaySound) {
            // Code 30 with PlaySound.
            return mServer.sendCommand(mConnection, 30, pPlaySound);
        }

        @Override
        public boolean sendStopSound(ForpostServer.StopSound pStopSound) {
            // Code 31 with StopSound.
            return mServer.sendCommand(mConnection, 31, pStopSound);
        }

        @Override
        public boolean sendGetSoundsInfo() {
            // Body-less code 32. The sounds info reply arrives on inbound code 8.
            return mServer.sendCommand(mConnection, 32, null);
        }

        @Override
        public boolean sendDevGameStatRequest() {
            // Body-less code 33. DevGameStatResponse arrives on inbound code 9.
            return mServer.sendCommand(mConnection, 33, null);
        }

        @Override
        public boolean sendSendDevType(ForpostServer.SendDevType pSendDevType) {
            // Code 34 sends SendDevType, which arrives inbound on code 25.
            return mServer.sendCommand(mConnection, 34, pSendDevType);
        }

        @Override
        public boolean sendDiffDamage(Tagger.DiffDamage pDiffDamage) {
            // Code 35 with DiffDamage.
            return mServer.sendCommand(mConnection, 35, pDiffDamage);
        }

        @Override
        public boolean sendTurnOffDevice() {
            // Body-less code 36.
            return mServer.sendCommand(mConnection, 36, null);
        }

        @Override
        public boolean sendGetInfoSlaves() {
            // Body-less code 37. Slave replies arrive on inbound codes 33 to 35.
            return mServer.sendCommand(mConnection, 37, null);
        }

        @Override
        public boolean sendSetGameId(ForpostServer.SetGameId pSetGameId) {
            // Code 38 with SetGameId.
            return mServer.sendCommand(mConnection, 38, pSetGameId);
        }

        @Override
        public boolean sendAdditionalFunctionality(Tagger.AdditionalFunctionality pAdditionalFunctionality) {
            // Code 39 sends AdditionalFunctionality, which arrives inbound on 12.
            return mServer.sendCommand(mConnection, 39, pAdditionalFunctionality);
        }

        @Override
        public boolean sendPresetSettings(Tagger.PresetSettings pPresetSettings) {
            // Code 40 sends PresetSettings, which arrives inbound on 13.
            return mServer.sendCommand(mConnection, 40, pPresetSettings);
        }

        @Override
        public boolean sendWeaponSettings(Tagger.WeaponSettings pWeaponSettings) {
            // Code 41 sends WeaponSettings, which arrives inbound on 14.
            return mServer.sendCommand(mConnection, 41, pWeaponSettings);
        }

        @Override
        public boolean sendBleedingSet(Tagger.BleedingSet pBleedingSet) {
            // Code 42 with BleedingSet.
            return mServer.sendCommand(mConnection, 42, pBleedingSet);
        }

        @Override
        public boolean sendPlayersTable(Tagger.PlayersTable pPlayersTable) {
            // Code 43 sends PlayersTable, which arrives inbound on 16.
            return mServer.sendCommand(mConnection, 43, pPlayersTable);
        }

        @Override
        public boolean sendSetHealth(Tagger.SetHealth pSetHealth) {
            // Code 44 with SetHealth.
            return mServer.sendCommand(mConnection, 44, pSetHealth);
        }

        @Override
        public boolean sendSetDefHealth(Tagger.SetDefHealth pSetDefHealth) {
            // Code 45 with SetDefHealth.
            return mServer.sendCommand(mConnection, 45, pSetDefHealth);
        }

        @Override
        public boolean sendStressBeltSettings(StressBelt.StressBeltSettings pStressBeltSettings) {
            // Code 46 sends StressBeltSettings, which arrives inbound on 36.
            return mServer.sendCommand(mConnection, 46, pStressBeltSettings);
        }

        @Override
        public boolean sendSuperModeSettings(Tagger.SuperModeSettings pSuperModeSettings) {
            // Code 47 sends SuperModeSettings, which arrives inbound on 17.
            return mServer.sendCommand(mConnection, 47, pSuperModeSettings);
        }

        @Override
        public boolean sendGetSuperModeSettings() {
            // Body-less code 48.
            return mServer.sendCommand(mConnection, 48, null);
        }

        @Override
        public boolean sendSettingsHealingRun(Tagger.SettingsHealingRun pSettingsHealingRun) {
            // Code 49 with SettingsHealingRun.
            return mServer.sendCommand(mConnection, 49, pSettingsHealingRun);
        }

        @Override
        public boolean sendSettingsNotAgr(Tagger.SettingsNotAgr pSettingsNotAgr) {
            // Code 50 with SettingsNotAgr.
            return mServer.sendCommand(mConnection, 50, pSettingsNotAgr);
        }

        @Override
        public boolean sendSettingsRadiationOrMedicineMode(AdditionalDevice.SettingsRadiationOrMedicineMode pSettingsRadiationOrMedicineMode) {
            // Code 51 starts the AdditionalDevice settings run, which goes up to 62.
            return mServer.sendCommand(mConnection, 51, pSettingsRadiationOrMedicineMode);
        }

        @Override
        public boolean sendSettingsRespawnMode(AdditionalDevice.SettingsRespawnMode pSettingsRespawnMode) {
            // Code 52 with SettingsRespawnMode; inbound, 52 is WinTeamColor.
            return mServer.sendCommand(mConnection, 52, pSettingsRespawnMode);
        }

        @Override
        public boolean sendSettingsAmmoMode(AdditionalDevice.SettingsAmmoMode pSettingsAmmoMode) {
            // Code 53 with SettingsAmmoMode.
            return mServer.sendCommand(mConnection, 53, pSettingsAmmoMode);
        }

        @Override
        public boolean sendSettingsControlPoint(AdditionalDevice.SettingsControlPoint pSettingsControlPoint) {
            // Code 54 with SettingsControlPoint.
            return mServer.sendCommand(mConnection, 54, pSettingsControlPoint);
        }

        @Override
        public boolean sendSettingsBazeMode(AdditionalDevice.SettingsBazeMode pSettingsBazeMode) {
            // Code 55 with SettingsBazeMode, spelled as generated.
            return mServer.sendCommand(mConnection, 55, pSettingsBazeMode);
        }

        @Override
        public boolean sendSettingsRandomMode(AdditionalDevice.SettingsRandomMode pSettingsRandomMode) {
            // Code 56 with SettingsRandomMode.
            return mServer.sendCommand(mConnection, 56, pSettingsRandomMode);
        }

        @Override
        public boolean sendSettingsBonusMode(AdditionalDevice.SettingsBonusMode pSettingsBonusMode) {
            // Code 57 with SettingsBonusMode.
            return mServer.sendCommand(mConnection, 57, pSettingsBonusMode);
        }

        @Override
        public boolean sendSettingsTimeCapture(AdditionalDevice.SettingsTimeCapture pSettingsTimeCapture) {
            // Code 58 with SettingsTimeCapture.
            return mServer.sendCommand(mConnection, 58, pSettingsTimeCapture);
        }

        @Override
        public boolean sendSettingsCaptureByShot(AdditionalDevice.SettingsCaptureByShot pSettingsCaptureByShot) {
            // Code 59 with SettingsCaptureByShot.
            return mServer.sendCommand(mConnection, 59, pSettingsCaptureByShot);
        }

        @Override
        public boolean sendSettingsTugOfWar(AdditionalDevice.SettingsTugOfWar pSettingsTugOfWar) {
            // Code 60 with SettingsTugOfWar.
            return mServer.sendCommand(mConnection, 60, pSettingsTugOfWar);
        }

        @Override
        public boolean sendSettingsThreePerson(AdditionalDevice.SettingsThreePerson pSettingsThreePerson) {
            // Code 61 with SettingsThreePerson.
            return mServer.sendCommand(mConnection, 61, pSettingsThreePerson);
        }

        @Override
        public boolean sendSettingsCaptureFlag(AdditionalDevice.SettingsCaptureFlag pSettingsCaptureFlag) {
            // Code 62 with SettingsCaptureFlag; inbound, 62 is BombStatus.
            return mServer.sendCommand(mConnection, 62, pSettingsCaptureFlag);
        }

        @Override
        public boolean sendCurrentCaptureColorTeam(AdditionalDevice.CurrentCaptureColorTeam pCurrentCaptureColorTeam) {
            // Code 63 sends CurrentCaptureColorTeam, the type that arrives inbound on 53. Codes 63
            // to 67 are each 10 above their inbound twins.
            return mServer.sendCommand(mConnection, 63, pCurrentCaptureColorTeam);
        }

        @Override
        public boolean sendCaptureRateInPercent(AdditionalDevice.CaptureRateInPercent pCaptureRateInPercent) {
            // Code 64 sends CaptureRateInPercent, which arrives inbound on 54.
            return mServer.sendCommand(mConnection, 64, pCaptureRateInPercent);
        }

        @Override
        public boolean sendTimeHoldByTeam(AdditionalDevice.TimeHoldByTeam pTimeHoldByTeam) {
            // Code 65 sends TimeHoldByTeam, which arrives inbound on 55.
            return mServer.sendCommand(mConnection, 65, pTimeHoldByTeam);
        }

        @Override
        public boolean sendRemainTimeToWin(AdditionalDevice.RemainTimeToWin pRemainTimeToWin) {
            // Code 66 sends RemainTimeToWin, which arrives inbound on 56.
            return mServer.sendCommand(mConnection, 66, pRemainTimeToWin);
        }

        @Override
        public boolean sendCurrentHealth(AdditionalDevice.CurrentHealth pCurrentHealth) {
            // Code 67 sends CurrentHealth, which arrives inbound on 57.
            return mServer.sendCommand(mConnection, 67, pCurrentHealth);
        }

        @Override
        public boolean sendSettingsCtfMode(AdditionalDevice.SettingsCTFMode pSettingsCTFMode) {
            // Code 68 with SettingsCTFMode.
            return mServer.sendCommand(mConnection, 68, pSettingsCTFMode);
        }

        @Override
        public boolean sendGenerateFlag(AdditionalDevice.GenerateFlag pGenerateFlag) {
            // Code 69 with GenerateFlag.
            return mServer.sendCommand(mConnection, 69, pGenerateFlag);
        }

        @Override
        public boolean sendFlagStat(AdditionalDevice.FlagStat pFlagStat) {
            // Code 70 sends FlagStat, which arrives inbound on 61.
            return mServer.sendCommand(mConnection, 70, pFlagStat);
        }

        @Override
        public boolean sendSettingsBombMode(AdditionalDevice.SettingsBombMode pSettingsBombMode) {
            // Code 71 with SettingsBombMode.
            return mServer.sendCommand(mConnection, 71, pSettingsBombMode);
        }

        @Override
        public boolean sendLowLevelDeviceConfig(ForpostServer.LowLevelDeviceConfig pLowLevelDeviceConfig) {
            // Code 72 sends LowLevelDeviceConfig, which arrives inbound on 26.
            return mServer.sendCommand(mConnection, 72, pLowLevelDeviceConfig);
        }

        @Override
        public boolean sendCustomTestMode(Tagger.CustomTestMode pCustomTestMode) {
            // Code 150 with CustomTestMode; nothing is sent between 72 and 150.
            return mServer.sendCommand(mConnection, 150, pCustomTestMode);
        }

        @Override
        public boolean sendWriteFile(Filesystem.WriteFile pWriteFile) {
            // Code 307. The reply comes back on the same inbound number as WriteFileReply.
            return mServer.sendCommand(mConnection, 307, pWriteFile);
        }

        @Override
        public boolean sendCalcMd5(Filesystem.CalcMD5 pCalcMD5) {
            // Code 308. The reply comes back on 308 as CalcMD5Reply.
            return mServer.sendCommand(mConnection, 308, pCalcMD5);
        }

        @Override
        public boolean sendFileInfo(Filesystem.FileInfo pFileInfo) {
            // Code 304. The reply comes back on 304 as FileInfoReply.
            return mServer.sendCommand(mConnection, 304, pFileInfo);
        }

        @Override
        public boolean sendBobmProSettings(BombPro.bobmProSettings pBobmProSettings) {
            // Code 156 uses the same number and type as inbound bobmProSettings.
            return mServer.sendCommand(mConnection, 156, pBobmProSettings);
        }

        @Override
        public boolean sendBobmProBreakActions() {
            // Body-less code 157.
            return mServer.sendCommand(mConnection, 157, null);
        }

        @Override
        public boolean sendBombPlayersTable(BombPro.bombPlayersTable pBombPlayersTable) {
            // Code 158 with bombPlayersTable.
            return mServer.sendCommand(mConnection, 158, pBombPlayersTable);
        }

        @Override
        public boolean sendReboot() {
            // Body-less code 1101. Inbound, 1101 is VersionReply.
            return mServer.sendCommand(mConnection, 1101, null);
        }

        @Override
        public boolean sendFsInfo() {
            // Body-less code 301.
            return mServer.sendCommand(mConnection, 301, null);
        }

        @Override
        public boolean sendFormatFs() {
            // Body-less code 302.
            return mServer.sendCommand(mConnection, 302, null);
        }

        @Override
        public boolean sendVersionRequest() {
            // Body-less code 1102. The VersionReply answer arrives on inbound 1101.
            return mServer.sendCommand(mConnection, 1102, null);
        }

        @Override
        public boolean sendFirmwareTask(Firmware.FirmwareTask pFirmwareTask) {
            // Code 1103 with FirmwareTask.
            return mServer.sendCommand(mConnection, 1103, pFirmwareTask);
        }

        @Override
        public boolean sendBeginUpdateResources() {
            // Body-less code 1104.
            return mServer.sendCommand(mConnection, 1104, null);
        }

        @Override
        public boolean sendFinishUpdateResources() {
            // Body-less code 1105.
            return mServer.sendCommand(mConnection, 1105, null);
        }

        @Override
        public boolean sendGetStack() {
            // Body-less code 1201.
            return mServer.sendCommand(mConnection, 1201, null);
        }

        @Override
        public boolean sendGetBuffersState() {
            // Body-less code 1202.
            return mServer.sendCommand(mConnection, 1202, null);
        }

        @Override
        public boolean sendSomeData(RuntimeDbg.SomeData pSomeData) {
            // Code 1203 sends SomeData, which arrives inbound on 1205.
            return mServer.sendCommand(mConnection, 1203, pSomeData);
        }

        @Override
        public boolean sendRuntimeError(RuntimeDbg.RuntimeError pRuntimeError) {
            // Code 1204 sends RuntimeError, which arrives inbound on 1206.
            return mServer.sendCommand(mConnection, 1204, pRuntimeError);
        }

        @Override
        public boolean sendRuntimeGetErrors() {
            // Body-less code 1205.
            return mServer.sendCommand(mConnection, 1205, null);
        }

        @Override
        public boolean sendRuntimeClearErrorMessages() {
            // Body-less code 1206.
            return mServer.sendCommand(mConnection, 1206, null);
        }

        @Override
        public boolean sendEspReboot() {
            // Body-less code 2001. Inbound, 2001 is ESP_WiFiRSSI.
            return mServer.sendCommand(mConnection, 2001, null);
        }

        @Override
        public boolean sendEspVersionRequest() {
            // Body-less code 2002.
            return mServer.sendCommand(mConnection, 2002, null);
        }

        @Override
        public boolean sendEspFirmwareTask(EspSrv.ESP_FirmwareTask pESP_FirmwareTask) {
            // Code 2003 with ESP_FirmwareTask.
            return mServer.sendCommand(mConnection, 2003, pESP_FirmwareTask);
        }

        @Override
        public boolean sendEspSomeData(EspSrv.ESP_SomeData pESP_SomeData) {
            // Code 2005 sends ESP_SomeData, which arrives inbound on 2006; outbound skips 2004.
            return mServer.sendCommand(mConnection, 2005, pESP_SomeData);
        }

        @Override
        public boolean sendEspRuntimeError(EspSrv.ESP_RuntimeError pESP_RuntimeError) {
            // Code 2006 sends ESP_RuntimeError, which arrives inbound on 2007.
            return mServer.sendCommand(mConnection, 2006, pESP_RuntimeError);
        }

        @Override
        public boolean sendEspBeginUpdateResources() {
            // Body-less code 2007.
            return mServer.sendCommand(mConnection, 2007, null);
        }

        @Override
        public boolean sendEspFinishUpdateResources() {
            // Body-less code 2008, with no inbound code of the same number.
            return mServer.sendCommand(mConnection, 2008, null);
        }

        @Override
        public void disconnect() {
            // Hands the request to the server. This method does not call the disconnect listener
            // itself.
            mServer.disconnectClient(mConnection);
        }

        @Override
        public Object getAttachment() {
            // Returns whatever setAttachment last stored, or null if it was never called.
            return mAttachment;
        }

        @Override
        public void setAttachment(Object pAttachment) {
            // Replaces the previous value. Listeners for this connection receive this same
            // wrapper, so the value can be read in their callbacks.
            mAttachment = pAttachment;
        }

        @Override
        public int getConnectionId() {
            // Read from the server connection on each call; nothing is cached here.
            return mConnection.getId();
        }

        @Override
        public ProtoServer.Connection getServerConnection() {
            // Exposes the underlying server connection. Sending through it directly skips the
            // command codes fixed in the methods above.
            return mConnection;
        }

    }

    /**
     * Called from notifyOnDisconnected with the wrapper stored when the connection opened.
     */
    public interface OnDisconnectedListener {

        void onDisconnected(Connection pConnection);

    }

    /**
     * Called from notifyOnConnected right after the wrapper is created and stored.
     */
    public interface OnConnectedListener {

        void onConnected(Connection pConnection);

    }

    /**
     * Delivers ESP_RuntimeError messages from inbound code 2007.
     */
    public interface OnEspRuntimeErrorListener {

        void onEspRuntimeErrorReceived(Connection pConnection, EspSrv.ESP_RuntimeError pMessage);

    }

    public interface OnEspSomeDataListener {

        void onEspSomeDataReceived(Connection pConnection, EspSrv.ESP_SomeData pMessage);

    }

    public interface OnEspUpdateResourcesReplyListener {

        void onEspUpdateResourcesReplyReceived(Connection pConnection, EspSrv.ESP_UpdateResourcesReply pMessage);

    }

    public interface OnEspFirmwareTaskReplyListener {

        void onEspFirmwareTaskReplyReceived(Connection pConnection, EspSrv.ESP_FirmwareTaskReply pMessage);

    }

    public interface OnEspVersionReplyListener {

        void onEspVersionReplyReceived(Connection pConnection, EspSrv.ESP_VersionReply pMessage);

    }

    public interface OnEspAssertListener {

        void onEspAssertReceived(Connection pConnection, EspSrv.ESP_Assert pMessage);

    }

    /**
     * Delivers CalcMD5Reply messages from inbound code 308.
     */
    public interface OnCalcMd5ReplyListener {

        void onCalcMd5ReplyReceived(Connection pConnection, Filesystem.CalcMD5Reply pMessage);

    }

    public interface OnFileInfoReplyListener {

        void onFileInfoReplyReceived(Connection pConnection, Filesystem.FileInfoReply pMessage);

    }

    public interface OnWriteFileReplyListener {

        void onWriteFileReplyReceived(Connection pConnection, Filesystem.WriteFileReply pMessage);

    }

    /**
     * Delivers ESP_WiFiRSSI messages from inbound code 2001.
     */
    public interface OnEspWiFiRssiListener {

        void onEspWiFiRssiReceived(Connection pConnection, EspSrv.ESP_WiFiRSSI pMessage);

    }

    public interface OnRuntimeSystemSnapshotListener {

        void onRuntimeSystemSnapshotReceived(Connection pConnection, RuntimeDbg.RuntimeSystemSnapshot pMessage);

    }

    public interface OnRuntimeErrorListener {

        void onRuntimeErrorReceived(Connection pConnection, RuntimeDbg.RuntimeError pMessage);

    }

    public interface OnSomeDataListener {

        void onSomeDataReceived(Connection pConnection, RuntimeDbg.SomeData pMessage);

    }

    public interface OnBuffersStateListener {

        void onBuffersStateReceived(Connection pConnection, RuntimeDbg.BuffersState pMessage);

    }

    public interface OnAssertListener {

        void onAssertReceived(Connection pConnection, RuntimeDbg.Assert pMessage);

    }

    public interface OnStackUsageListener {

        void onStackUsageReceived(Connection pConnection, RuntimeDbg.StackUsage pMessage);

    }

    public interface OnStackStateListener {

        void onStackStateReceived(Connection pConnection, RuntimeDbg.StackState pMessage);

    }

    public interface OnFirmwareTaskReplyListener {

        void onFirmwareTaskReplyReceived(Connection pConnection, Firmware.FirmwareTaskReply pMessage);

    }

    public interface OnUpdateResourcesReplyListener {

        void onUpdateResourcesReplyReceived(Connection pConnection, Firmware.UpdateResourcesReply pMessage);

    }

    /**
     * Delivers VersionReply messages from inbound code 1101.
     */
    public interface OnVersionReplyListener {

        void onVersionReplyReceived(Connection pConnection, Firmware.VersionReply pMessage);

    }

    public interface OnBobmProSettingsListener {

        void onBobmProSettingsReceived(Connection pConnection, BombPro.bobmProSettings pMessage);

    }

    public interface OnBombProCheatHasBeenDetectedListener {

        void onBombProCheatHasBeenDetectedReceived(Connection pConnection, BombPro.bombProCheatHasBeenDetected pMessage);

    }

    public interface OnBombProHasBeenDeinstalledListener {

        void onBombProHasBeenDeinstalledReceived(Connection pConnection, BombPro.bombProHasBeenDeinstalled pMessage);

    }

    public interface OnBombProHasBeenInstalledListener {

        void onBombProHasBeenInstalledReceived(Connection pConnection, BombPro.bombProHasBeenInstalled pMessage);

    }

    public interface OnBombProHasBeenExplodedListener {

        void onBombProHasBeenExplodedReceived(Connection pConnection, BombPro.bombProHasBeenExploded pMessage);

    }

    /**
     * Delivers bobmProActions messages from inbound code 151.
     */
    public interface OnBobmProActionsListener {

        void onBobmProActionsReceived(Connection pConnection, BombPro.bobmProActions pMessage);

    }

    public interface OnBombStatusListener {

        void onBombStatusReceived(Connection pConnection, AdditionalDevice.BombStatus pMessage);

    }

    public interface OnFlagStatListener {

        void onFlagStatReceived(Connection pConnection, AdditionalDevice.FlagStat pMessage);

    }

    public interface OnFlagReceivedListener {

        void onFlagReceivedReceived(Connection pConnection, AdditionalDevice.FlagReceived pMessage);

    }

    public interface OnFlagTakenListener {

        void onFlagTakenReceived(Connection pConnection, AdditionalDevice.FlagTaken pMessage);

    }

    public interface OnGameStatusDevListener {

        void onGameStatusDevReceived(Connection pConnection, AdditionalDevice.GameStatusDev pMessage);

    }

    public interface OnCurrentHealthListener {

        void onCurrentHealthReceived(Connection pConnection, AdditionalDevice.CurrentHealth pMessage);

    }

    public interface OnRemainTimeToWinListener {

        void onRemainTimeToWinReceived(Connection pConnection, AdditionalDevice.RemainTimeToWin pMessage);

    }

    public interface OnTimeHoldByTeamListener {

        void onTimeHoldByTeamReceived(Connection pConnection, AdditionalDevice.TimeHoldByTeam pMessage);

    }

    public interface OnCaptureRateInPercentListener {

        void onCaptureRateInPercentReceived(Connection pConnection, AdditionalDevice.CaptureRateInPercent pMessage);

    }

    public interface OnCurrentCaptureColorTeamListener {

        void onCurrentCaptureColorTeamReceived(Connection pConnection, AdditionalDevice.CurrentCaptureColorTeam pMessage);

    }

    /**
     * Delivers WinTeamColor messages from inbound code 52.
     */
    public interface OnWinTeamColorListener {

        void onWinTeamColorReceived(Connection pConnection, AdditionalDevice.WinTeamColor pMessage);

    }

    public interface OnStatusSubGhzListener {

        void onStatusSubGhzReceived(Connection pConnection, Tagger.StatusSubGhz pMessage);

    }

    public interface OnStressBeltCheangeDamageModeListener {

        void onStressBeltCheangeDamageModeReceived(Connection pConnection, StressBelt.StressBeltCheangeDamageMode pMessage);

    }

    public interface OnStressBeltSettingsListener {

        void onStressBeltSettingsReceived(Connection pConnection, StressBelt.StressBeltSettings pMessage);

    }

    public interface OnSlaveInfoListener {

        void onSlaveInfoReceived(Connection pConnection, ForpostServer.SlaveInfo pMessage);

    }

    public interface OnSlaveDisconnectedListener {

        void onSlaveDisconnectedReceived(Connection pConnection, ForpostServer.SlaveDisconnected pMessage);

    }

    public interface OnSlavesInfoResponceListener {

        void onSlavesInfoResponceReceived(Connection pConnection, ForpostServer.SlavesInfoResponce pMessage);

    }

    public interface OnLowLevelDeviceConfigListener {

        void onLowLevelDeviceConfigReceived(Connection pConnection, ForpostServer.LowLevelDeviceConfig pMessage);

    }

    public interface OnSendDevTypeListener {

        void onSendDevTypeReceived(Connection pConnection, ForpostServer.SendDevType pMessage);

    }

    public interface OnSetLanguageListener {

        void onSetLanguageReceived(Connection pConnection, ForpostServer.setLanguage pMessage);

    }

    /**
     * Receives either a parsed code 23 Error or the default Error instance when notifyOnError
     * reports a transport failure.
     */
    public interface OnErrorListener {

        void onErrorReceived(Connection pConnection, ForpostServer.Error pMessage);

    }

    public interface OnResponseBatteryLevelListener {

        void onResponseBatteryLevelReceived(Connection pConnection, ForpostServer.ResponseBatteryLevel pMessage);

    }

    public interface OnNotAgrStatusListener {

        void onNotAgrStatusReceived(Connection pConnection, Tagger.NotAgrStatus pMessage);

    }

    public interface OnMiTagStatusListener {

        void onMiTagStatusReceived(Connection pConnection, Tagger.MiTagStatus pMessage);

    }

    public interface OnStatusSuperModeListener {

        void onStatusSuperModeReceived(Connection pConnection, Tagger.StatusSuperMode pMessage);

    }

    public interface OnSuperModeSettingsListener {

        void onSuperModeSettingsReceived(Connection pConnection, Tagger.SuperModeSettings pMessage);

    }

    public interface OnPlayersTableListener {

        void onPlayersTableReceived(Connection pConnection, Tagger.PlayersTable pMessage);

    }

    public interface OnPlayersTableTimeStampListener {

        void onPlayersTableTimeStampReceived(Connection pConnection, Tagger.PlayersTableTimeStamp pMessage);

    }

    public interface OnWeaponSettingsListener {

        void onWeaponSettingsReceived(Connection pConnection, Tagger.WeaponSettings pMessage);

    }

    public interface OnPresetSettingsListener {

        void onPresetSettingsReceived(Connection pConnection, Tagger.PresetSettings pMessage);

    }

    public interface OnAdditionalFunctionalityListener {

        void onAdditionalFunctionalityReceived(Connection pConnection, Tagger.AdditionalFunctionality pMessage);

    }

    public interface OnDevGameStatResponseListener {

        void onDevGameStatResponseReceived(Connection pConnection, Base.DevGameStatResponse pMessage);

    }

    public interface OnSoundsInfoResponceListener {

        void onSoundsInfoResponceReceived(Connection pConnection, ForpostServer.SoundsInfoResponce pMessage);

    }

    /**
     * The only message listener without a message parameter, since inbound code 7 has no body.
     */
    public interface OnPingListener {

        void onPingReceived(Connection pConnection);

    }

    public interface OnStatByIdListener {

        void onStatByIdReceived(Connection pConnection, ForpostServer.StatById pMessage);

    }

    public interface OnChangeIdListener {

        void onChangeIdReceived(Connection pConnection, ForpostServer.ChangeId pMessage);

    }

    public interface OnSetFlagStateListener {

        void onSetFlagStateReceived(Connection pConnection, Tagger.SetFlagState pMessage);

    }

    public interface OnSettingsArena25Listener {

        void onSettingsArena25Received(Connection pConnection, Tagger.SettingsArena2_5 pMessage);

    }

    public interface OnStatFromKitListener {

        void onStatFromKitReceived(Connection pConnection, Tagger.StatFromKit pMessage);

    }

    /**
     * Delivers HelloFromDev messages from inbound code 1.
     */
    public interface OnHelloFromDevListener {

        void onHelloFromDevReceived(Connection pConnection, ForpostServer.HelloFromDev pMessage);

    }

    /**
     * The handle given to every listener; in this class it is implemented by ForpostConnection.
     * Each send returns the boolean from ProtoServer.sendCommand for its command code, and the
     * methods without a parameter send a null body.
     */
    public interface Connection {

        boolean sendStatFromKit(Tagger.StatFromKit pStatFromKit);

        boolean sendSettingsArena25(Tagger.SettingsArena2_5 pSettingsArena2_5);

        boolean sendStartGame(ForpostServer.StartGame pStartGame);

        /**
         * Implemented with outbound code 4 and no body.
         */
        boolean sendStopGame();

        boolean sendRespawn();

        boolean sendReturnToDefSettings();

        boolean sendRadiation(Tagger.Radiation pRadiation);

        boolean sendDoubleHealth();

        boolean sendAddHealth(Tagger.AddHealth pAddHealth);

        boolean sendPauseGame();

        boolean sendKillPlayer();

        boolean sendChangeId(ForpostServer.ChangeId pChangeId);

        boolean sendChangeColor(Tagger.ChangeColor pChangeColor);

        boolean sendSetVolume(ForpostServer.SetVolume pSetVolume);

        boolean sendResetStat();

        boolean sendMilesCommand(ForpostServer.MilesCommand pMilesCommand);

        /**
         * Implemented with outbound code 17, not the inbound ping code 7.
         */
        boolean sendPing();

        boolean sendStatFromServerToKit(Tagger.StatFromServerToKit pStatFromServerToKit);

        boolean sendStatById(ForpostServer.StatById pStatById);

        boolean sendGetSettingsArena25();

        boolean sendGetAllStatArena25();

        boolean sendSetIRstrength(ForpostServer.SetIRstrength pSetIRstrength);

        boolean sendGetBatteryLevel();

        boolean sendSetBrightnes(ForpostServer.SetBrightnes pSetBrightnes);

        boolean sendUpdateDev();

        boolean sendSetLanguage(ForpostServer.setLanguage pSetLanguage);

        boolean sendScoreAndPlace(Tagger.ScoreAndPlace pScoreAndPlace);

        boolean sendSetPlayTime(Tagger.SetPlayTime pSetPlayTime);

        boolean sendSetFlagState(Tagger.SetFlagState pSetFlagState);

        boolean sendPlaySound(ForpostServer.PlaySound pPlaySound);

        boolean sendStopSound(ForpostServer.StopSound pStopSound);

        boolean sendGetSoundsInfo();

        boolean sendDevGameStatRequest();

        boolean sendSendDevType(ForpostServer.SendDevType pSendDevType);

        boolean sendDiffDamage(Tagger.DiffDamage pDiffDamage);

        boolean sendTurnOffDevice();

        boolean sendGetInfoSlaves();

        boolean sendSetGameId(ForpostServer.SetGameId pSetGameId);

        boolean sendAdditionalFunctionality(Tagger.AdditionalFunctionality pAdditionalFunctionality);

        boolean sendPresetSettings(Tagger.PresetSettings pPresetSettings);

        boolean sendWeaponSettings(Tagger.WeaponSettings pWeaponSettings);

        boolean sendBleedingSet(Tagger.BleedingSet pBleedingSet);

        boolean sendPlayersTable(Tagger.PlayersTable pPlayersTable);

        boolean sendSetHealth(Tagger.SetHealth pSetHealth);

        boolean sendSetDefHealth(Tagger.SetDefHealth pSetDefHealth);

        boolean sendStressBeltSettings(StressBelt.StressBeltSettings pStressBeltSettings);

        boolean sendSuperModeSettings(Tagger.SuperModeSettings pSuperModeSettings);

        boolean sendGetSuperModeSettings();

        boolean sendSettingsHealingRun(Tagger.SettingsHealingRun pSettingsHealingRun);

        boolean sendSettingsNotAgr(Tagger.SettingsNotAgr pSettingsNotAgr);

        boolean sendSettingsRadiationOrMedicineMode(AdditionalDevice.SettingsRadiationOrMedicineMode pSettingsRadiationOrMedicineMode);

        boolean sendSettingsRespawnMode(AdditionalDevice.SettingsRespawnMode pSettingsRespawnMode);

        boolean sendSettingsAmmoMode(AdditionalDevice.SettingsAmmoMode pSettingsAmmoMode);

        boolean sendSettingsControlPoint(AdditionalDevice.SettingsControlPoint pSettingsControlPoint);

        boolean sendSettingsBazeMode(AdditionalDevice.SettingsBazeMode pSettingsBazeMode);

        boolean sendSettingsRandomMode(AdditionalDevice.SettingsRandomMode pSettingsRandomMode);

        boolean sendSettingsBonusMode(AdditionalDevice.SettingsBonusMode pSettingsBonusMode);

        boolean sendSettingsTimeCapture(AdditionalDevice.SettingsTimeCapture pSettingsTimeCapture);

        boolean sendSettingsCaptureByShot(AdditionalDevice.SettingsCaptureByShot pSettingsCaptureByShot);

        boolean sendSettingsTugOfWar(AdditionalDevice.SettingsTugOfWar pSettingsTugOfWar);

        boolean sendSettingsThreePerson(AdditionalDevice.SettingsThreePerson pSettingsThreePerson);

        boolean sendSettingsCaptureFlag(AdditionalDevice.SettingsCaptureFlag pSettingsCaptureFlag);

        boolean sendCurrentCaptureColorTeam(AdditionalDevice.CurrentCaptureColorTeam pCurrentCaptureColorTeam);

        boolean sendCaptureRateInPercent(AdditionalDevice.CaptureRateInPercent pCaptureRateInPercent);

        boolean sendTimeHoldByTeam(AdditionalDevice.TimeHoldByTeam pTimeHoldByTeam);

        boolean sendRemainTimeToWin(AdditionalDevice.RemainTimeToWin pRemainTimeToWin);

        boolean sendCurrentHealth(AdditionalDevice.CurrentHealth pCurrentHealth);

        boolean sendSettingsCtfMode(AdditionalDevice.SettingsCTFMode pSettingsCTFMode);

        boolean sendGenerateFlag(AdditionalDevice.GenerateFlag pGenerateFlag);

        boolean sendFlagStat(AdditionalDevice.FlagStat pFlagStat);

        boolean sendSettingsBombMode(AdditionalDevice.SettingsBombMode pSettingsBombMode);

        boolean sendLowLevelDeviceConfig(ForpostServer.LowLevelDeviceConfig pLowLevelDeviceConfig);

        /**
         * Implemented with outbound code 150.
         */
        boolean sendCustomTestMode(Tagger.CustomTestMode pCustomTestMode);

        boolean sendWriteFile(Filesystem.WriteFile pWriteFile);

        boolean sendCalcMd5(Filesystem.CalcMD5 pCalcMD5);

        boolean sendFileInfo(Filesystem.FileInfo pFileInfo);

        boolean sendBobmProSettings(BombPro.bobmProSettings pBobmProSettings);

        boolean sendBobmProBreakActions();

        boolean sendBombPlayersTable(BombPro.bombPlayersTable pBombPlayersTable);

        /**
         * Implemented with outbound code 1101 and no body.
         */
        boolean sendReboot();

        boolean sendFsInfo();

        boolean sendFormatFs();

        boolean sendVersionRequest();

        boolean sendFirmwareTask(Firmware.FirmwareTask pFirmwareTask);

        boolean sendBeginUpdateResources();

        boolean sendFinishUpdateResources();

        boolean sendGetStack();

        boolean sendGetBuffersState();

        boolean sendSomeData(RuntimeDbg.SomeData pSomeData);

        boolean sendRuntimeError(RuntimeDbg.RuntimeError pRuntimeError);

        boolean sendRuntimeGetErrors();

        boolean sendRuntimeClearErrorMessages();

        /**
         * Implemented with outbound code 2001 and no body.
         */
        boolean sendEspReboot();

        boolean sendEspVersionRequest();

        boolean sendEspFirmwareTask(EspSrv.ESP_FirmwareTask pESP_FirmwareTask);

        boolean sendEspSomeData(EspSrv.ESP_SomeData pESP_SomeData);

        boolean sendEspRuntimeError(EspSrv.ESP_RuntimeError pESP_RuntimeError);

        boolean sendEspBeginUpdateResources();

        boolean sendEspFinishUpdateResources();

        /**
         * Asks the server to drop this connection. The disconnect listener is reached only through
         * notifyOnDisconnected.
         */
        void disconnect();

        /**
         * Caller-owned value attached to this connection, null until set.
         */
        Object getAttachment();

        void setAttachment(Object pAttachment);

        /**
         * The server connection's id, read on each call.
         */
        int getConnectionId();

        ProtoServer.Connection getServerConnection();

    }

}
