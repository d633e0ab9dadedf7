/*
 * Forwards server commands to individual tagger devices by calling the matching send method on
 * each device's own connection. Every per-device method first checks for a missing connection and
 * then returns false, or just returns for the void ones, without sending anything. Kill, start,
 * stop, respawn and colour changes also push a player-state or team update through the Tvout
 * sender held by the ServerStore singleton, before the device send. Some settings are sent only
 * when the configured equipment type is indoor or outdoor. Stopping a game also clears flag and
 * sirius ids on kits.
 */
package net.telvino.operator.proto_communication.tagger;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.SettingsManager;

public class MessageSender {
    /**
     * Kept only to be handed back by getApi; no send in this class goes through it, because each
     * device carries its own connection.
     */
    private final TaggerServerApi api;
    /**
     * Read on every equipment-gated call, so a change of equipment type takes effect on the next
     * call without rebuilding the sender.
     */
    private final SettingsManager settingsManager;

    public MessageSender(TaggerServerApi api){
        this.api = api;
        // The singleton is captured once here and reused by all gated sends.
        settingsManager = SettingsManager.getInstance();
    }

    public TaggerServerApi getApi() {
        return api;
    }

    /**
     * Ping packet
     * @return if ping was send to device
     */
    public boolean sendPing(BaseDevice device) {
        // A null connection means the device is not reachable, so false is returned and no send is
        // attempted.
        if(device.getConnection() == null) return false;
        return device.getConnection().sendPing();
    }

    public boolean sendKillPlayer(BaseDevice device) {
        if(device.getConnection() == null) return false;
        // The Tvout display is told the player is disabled before the device send and whatever
        // that send returns, so the display can show the player disabled even when the kill
        // command itself fails.
        ServerStore.getInstance().getSenderTvout().sendChangePlayerState(
                Tvout.ChangePlayerState
                        .newBuilder()
                        .setPlayerId(device.getId())
                        .setState(Tvout.PlayerState.PLAYER_STATE_DISABLED)
                        .build()
        );

        // The result reflects only the device send, not the Tvout update above.
        return device.getConnection().sendKillPlayer();
    }

    public boolean sendSettingsArena25(BaseDevice device, Tagger.SettingsArena2_5 settings) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsArena25(settings);
    }

    public boolean sendStartGame(BaseDevice device, ForpostServer.StartGame startGame) {
        if(device.getConnection() == null) return false;
        // Start marks the player enabled on the Tvout display, again before and independent of the
        // device send.
        ServerStore.getInstance().getSenderTvout().sendChangePlayerState(
                Tvout.ChangePlayerState
                        .newBuilder()
                        .setPlayerId(device.getId())
                        .setState(Tvout.PlayerState.PLAYER_STATE_ENABLED)
                        .build()
        );
        return device.getConnection().sendStartGame(startGame);
    }

    public boolean sendStopGame(BaseDevice device) {
        if(device.getConnection() == null) return false;
        // Stop marks the player disabled on the Tvout display, ahead of the device send.
        ServerStore.getInstance().getSenderTvout().sendChangePlayerState(
                Tvout.ChangePlayerState
                        .newBuilder()
                        .setPlayerId(device.getId())
                        .setState(Tvout.PlayerState.PLAYER_STATE_DISABLED)
                        .build()
        );
        // Flag and sirius ids are reset to -1 before the stop command goes out, so they are
        // cleared even if the send returns false; other device types keep no such ids here.
        if (device instanceof TaggerKit) {
            ((TaggerKit) device).setFlagId(-1);
            ((TaggerKit) device).setSiriusId(-1);
        }
        // Only the device send decides the returned value.
        return device.getConnection().sendStopGame();
    }

    public boolean sendRespawn(BaseDevice device) {
        if(device.getConnection() == null) return false;
        // Respawn marks the player enabled on the Tvout display before the device is told to
        // respawn.
        ServerStore.getInstance().getSenderTvout().sendChangePlayerState(
                Tvout.ChangePlayerState
                        .newBuilder()
                        .setPlayerId(device.getId())
                        .setState(Tvout.PlayerState.PLAYER_STATE_ENABLED)
                        .build()
        );
        return device.getConnection().sendRespawn();
    }

    public boolean sendRadiation(BaseDevice device, Tagger.Radiation value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendRadiation(value);
    }

    public boolean sendDoubleHealth(BaseDevice device) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendDoubleHealth();
    }

    public boolean sendResetStat(BaseDevice device) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendResetStat();
    }

    public boolean sendAddHealth(BaseDevice device, Tagger.AddHealth addHealth) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendAddHealth(addHealth);
    }

    public boolean sendPlaySound(BaseDevice device, ForpostServer.PlaySound sound) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendPlaySound(sound);
    }

    public boolean sendChangeId(BaseDevice device, ForpostServer.ChangeId changeId) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendChangeId(changeId);
    }

    public boolean sendChangeColor(BaseDevice device, Tagger.ChangeColor colorT) {
        if(device.getConnection() == null) return false;
        // The device colour is shifted by one to pick the Tvout team: colour 0 becomes team number
        // 1, colour 2 becomes team number 3.
        int color = colorT.getColor();
        // color+1 must be a defined Tvout.Team number; otherwise forNumber yields null, the
        // builder setter rejects it, and the device send below is never reached.
        ServerStore.getInstance().getSenderTvout().sendChangePlayerTeam(
                Tvout.ChangePlayerTeam
                        .newBuilder()
                        .setPlayerId(device.getId())
                        .setTeam(Tvout.Team.forNumber(color+1))
                        .build()
        );
        // The original colour message, not the shifted team number, is what the device receives.
        return device.getConnection().sendChangeColor(colorT);
    }

    public boolean sendSetVolume(BaseDevice device, ForpostServer.SetVolume volume) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSetVolume(volume);
    }

    public boolean sendStatFromServerToKit(BaseDevice device, Tagger.StatFromServerToKit statFromServerToKit) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendStatFromServerToKit(statFromServerToKit);
    }

    public boolean sendSetIRstrength(BaseDevice device, ForpostServer.SetIRstrength irstrength) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSetIRstrength(irstrength);
    }

    public boolean sendScoreAndPlace(BaseDevice device, Tagger.ScoreAndPlace location) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendScoreAndPlace(location);
    }

    public boolean sendSettingsRadiationOrMedicineMode(BaseDevice device, AdditionalDevice.SettingsRadiationOrMedicineMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsRadiationOrMedicineMode(value);
    }

    public boolean sendSettingsRespawnMode(BaseDevice device, AdditionalDevice.SettingsRespawnMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsRespawnMode(value);
    }

    public boolean sendSettingsAmmoMode(BaseDevice device, AdditionalDevice.SettingsAmmoMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsAmmoMode(value);
    }

    public boolean sendSettingsBazeMode(BaseDevice device, AdditionalDevice.SettingsBazeMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsBazeMode(value);
    }

    public boolean sendSettingsRandomMode(BaseDevice device, AdditionalDevice.SettingsRandomMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsRandomMode(value);
    }

    public boolean sendSettingsBonusMode(BaseDevice device, AdditionalDevice.SettingsBonusMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsBonusMode(value);
    }

    public boolean sendSettingsTimeCapture(BaseDevice device, AdditionalDevice.SettingsTimeCapture value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsTimeCapture(value);
    }

    public boolean sendSettingsCaptureByShot(BaseDevice device, AdditionalDevice.SettingsCaptureByShot value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsCaptureByShot(value);
    }

    public boolean sendSettingsTugOfWar(BaseDevice device, AdditionalDevice.SettingsTugOfWar value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsTugOfWar(value);
    }

    public boolean sendSettingsThreePerson(BaseDevice device, AdditionalDevice.SettingsThreePerson value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsThreePerson(value);
    }

    public boolean sendSettingsCaptureFlag(BaseDevice device, AdditionalDevice.SettingsCaptureFlag value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsCaptureFlag(value);
    }

    public boolean sendCurrentCaptureColorTeam(BaseDevice device, AdditionalDevice.CurrentCaptureColorTeam value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendCurrentCaptureColorTeam(value);
    }

    public boolean sendCaptureRateInPercent(BaseDevice device, AdditionalDevice.CaptureRateInPercent value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendCaptureRateInPercent(value);
    }

    public boolean sendTimeHoldByTeam(BaseDevice device, AdditionalDevice.TimeHoldByTeam value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendTimeHoldByTeam(value);
    }

    public boolean sendRemainTimeToWin(BaseDevice device, AdditionalDevice.RemainTimeToWin value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendRemainTimeToWin(value);
    }

    public boolean sendCurrentHealth(BaseDevice device, AdditionalDevice.CurrentHealth value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendCurrentHealth(value);
    }

    public boolean sendSetLanguage(BaseDevice device, ForpostServer.setLanguage setLang) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSetLanguage(setLang);
    }

    public boolean sendSetPlayTime(BaseDevice device, Tagger.SetPlayTime setPlayTime) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSetPlayTime(setPlayTime);
    }

    public boolean sendFlagState(BaseDevice device, AdditionalDevice.FlagStat flagStat) {
        if(device.getConnection() == null) return false;
        // The public name says state while the connection call sends the flag statistics message
        // unchanged.
        return device.getConnection().sendFlagStat(flagStat);
    }

    public boolean sendGenerateFlag(BaseDevice device, AdditionalDevice.GenerateFlag generateFlag) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendGenerateFlag(generateFlag);
    }

    /**
     * Broadcasts the play time to every kit selected into a team, skipping kits without a
     * connection; individual send results are ignored and nothing is returned, so callers cannot
     * tell which kits missed it.
     */
    public void sendSetPlayTimeToAll(int playTimeSec) {
        for (TaggerKit kit : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            if(kit.getConnection() == null) continue;
            // A fresh message is built per kit, all with the same time in seconds.
            Tagger.SetPlayTime setPlayTime = Tagger.SetPlayTime
                    .newBuilder()
                    .setTimeSec(playTimeSec)
                    .build();
            kit.getConnection().sendSetPlayTime(setPlayTime);
        }
    }

    public boolean sendDiffDamage(BaseDevice device, Tagger.DiffDamage diffDamage) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendDiffDamage(diffDamage);
    }

    public boolean sendDeviceType(BaseDevice device, ForpostServer.SendDevType sendDevType) {
        if(device.getConnection() == null) return false;
        // Wraps the device-type message and forwards it as is.
        return device.getConnection().sendSendDevType(sendDevType);
    }

    /**
     * The TurnOffDevice argument is not forwarded; this overload sends exactly what the
     * no-argument overload below sends.
     */
    public boolean sendTurnOff(BaseDevice device, ForpostServer.TurnOffDevice turnOffDevice) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendTurnOffDevice();
    }

    public boolean sendTurnOff(BaseDevice device) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendTurnOffDevice();
    }

    public boolean sendSetGameId(BaseDevice device, ForpostServer.SetGameId gameId) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSetGameId(gameId);
    }

    /**
     * Marked deprecated but still forwards the message when a connection exists.
     */
    @Deprecated
    public boolean sendAdditionalFunctionality(BaseDevice device, Tagger.AdditionalFunctionality value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendAdditionalFunctionality(value);
    }

    public boolean sendSettingsCtfMode(BaseDevice device, AdditionalDevice.SettingsCTFMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsCtfMode(value);
    }

    public boolean sendWeaponSettings(BaseDevice device, Tagger.WeaponSettings value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendWeaponSettings(value);
    }

    public boolean sendPresetSettings(BaseDevice device, Tagger.PresetSettings value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendPresetSettings(value);
    }

    public boolean sendBleeding(BaseDevice device, Tagger.BleedingSet value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendBleedingSet(value);
    }

    public boolean sendSettingsControlPoint(BaseDevice device, AdditionalDevice.SettingsControlPoint controlPoint) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsControlPoint(controlPoint);
    }

    public boolean sendSettingsBombMode(BaseDevice device, AdditionalDevice.SettingsBombMode value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsBombMode(value);
    }

    public boolean sendPlayersTable(BaseDevice device, Tagger.PlayersTable value) {
        if(device.getConnection() == null) return false;
        return device.getConnection().sendPlayersTable(value);
    }

    public boolean sendStressBeltSettings(BaseDevice device, StressBelt.StressBeltSettings value) {
        // Stress belt settings go out only for outdoor equipment; the equipment check comes first,
        // so a connected device still gets false under any other type.
        if(settingsManager.getEquipmentType() != EquipmentType.OUTDOOR) return false;
        if(device.getConnection() == null) return false;
        return device.getConnection().sendStressBeltSettings(value);
    }

    public boolean sendSuperModeSettings(BaseDevice device, Tagger.SuperModeSettings value) {
        // Super mode settings are sent only for indoor equipment; otherwise false without touching
        // the connection.
        if(settingsManager.getEquipmentType() != EquipmentType.INDOOR) return false;
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSuperModeSettings(value);
    }

    public boolean sendSettingsHealingRun(BaseDevice device, Tagger.SettingsHealingRun value) {
        // Healing-run settings share the indoor-only gate.
        if(settingsManager.getEquipmentType() != EquipmentType.INDOOR) return false;
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsHealingRun(value);
    }

    public boolean sendSettingsNotAgr(BaseDevice device, Tagger.SettingsNotAgr value) {
        // Same indoor-only gate as the other indoor settings.
        if(settingsManager.getEquipmentType() != EquipmentType.INDOOR) return false;
        if(device.getConnection() == null) return false;
        return device.getConnection().sendSettingsNotAgr(value);
    }

    public boolean sendLowLevelDeviceConfig(BaseDevice device, ForpostServer.LowLevelDeviceConfig value) {
        // Low-level device config is outdoor-only, checked before the connection.
        if (settingsManager.getEquipmentType() != EquipmentType.OUTDOOR) return false;
        if (device.getConnection() == null) return false;
        return device.getConnection().sendLowLevelDeviceConfig(value);
    }

    public boolean sendSetFlagState(BaseDevice controller, Tagger.SetFlagState value) {
        // The connection is read once into a local, so the null check and the send use the same
        // reference.
        TaggerServerApi.Connection connection = controller.getConnection();
        if (connection == null) return false;
        // All items in the store are refreshed before the flag state is sent, but only when the
        // controller is connected.
        ServerStore.getInstance().updateAllItems();
        return connection.sendSetFlagState(value);
    }

    /**
     * Overload for kits; Java picks it when the argument's static type is TaggerKit, and it
     * behaves the same as the BaseDevice overload below.
     */
    public boolean sendReboot(TaggerKit kit) {
        TaggerServerApi.Connection connection = kit.getConnection();
        if (connection == null) return false;
        return connection.sendReboot();
    }

    public boolean sendReboot(BaseDevice device) {
        TaggerServerApi.Connection connection = device.getConnection();
        if(connection == null) return false;
        return connection.sendReboot();
    }

    /**
     * Sends a custom test-mode message whose active flag mirrors kit.isTestMode(), so the same
     * call switches automatic-fire test mode on or off; the send result is discarded.
     */
    public void sendEnableTestMode(TaggerKit kit) {
        TaggerServerApi.Connection connection = kit.getConnection();
        if (connection == null) return;
        connection.sendCustomTestMode(Tagger.CustomTestMode.newBuilder()
                .setIsActiv(kit.isTestMode() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                .setMode(Tagger.TypeCustomTestMode.CTM_AUTOMATIC_FIRE)
                .build());
    }

    /**
     * Void variant: an unconnected device is silently skipped and the send result is dropped.
     */
    public void sendSettingsBombPro(BaseDevice device, BombPro.bobmProSettings bobmProSettings) {
        if(device.getConnection() == null) return;
        device.getConnection().sendBobmProSettings(bobmProSettings);
    }

    /**
     * Asks the device to break off its current bomb actions; no result is reported.
     */
    public void sendBreakBombProAction(BaseDevice device) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return;
        connection.sendBobmProBreakActions();
    }

    /**
     * Despite the name, this forwards the bomb players table to the device; silently skipped
     * without a connection.
     */
    public void sendBreakBombProTable(BaseDevice device, BombPro.bombPlayersTable value) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return;
        connection.sendBombPlayersTable(value);
    }

    /**
     * File write request forwarded as given; false when unconnected, otherwise the connection's
     * result.
     */
    public boolean sendWriteFile(BaseDevice device, Filesystem.WriteFile value) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return false;
        return connection.sendWriteFile(value);
    }

    /**
     * File info message forwarded; the return value is only the connection's send result.
     */
    public boolean sendFileInfo(BaseDevice device, Filesystem.FileInfo value) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return false;
        return connection.sendFileInfo(value);
    }

    /**
     * Requests an MD5 calculation on the device; any computed value is not returned by this call,
     * only whether the request was sent.
     */
    public boolean sendCalcMD5(BaseDevice device, Filesystem.CalcMD5 value) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return false;
        return connection.sendCalcMd5(value);
    }

    /**
     * Requests the device's runtime error list; nothing is returned here, so any reply must be
     * handled elsewhere.
     */
    public void sendRuntimeGetErrors(BaseDevice device) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return;
        connection.sendRuntimeGetErrors();
    }

    /**
     * Asks the device to clear its stored runtime error messages; silently skipped when
     * unconnected.
     */
    public void sendRuntimeClearErrorMessages(BaseDevice device) {
        TaggerServerApi.Connection connection = device.getConnection();
        if (connection == null) return;
        connection.sendRuntimeClearErrorMessages();
    }
}
