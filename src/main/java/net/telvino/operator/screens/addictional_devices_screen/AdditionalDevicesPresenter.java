/*
 * Presenter for the additional-devices screen, working between its view and the shared ServerStore
 * singleton. update() reads the online additional devices from the store's device storage and
 * hands them to the view; start() does the same once. The action methods change a device's ID or
 * add it to or remove it from the game by updating local device state and sending messages through
 * the store. Each action then asks the store to refresh the UI. subscribeToUpdates and
 * unsubscribeToUpdates add and remove this presenter from the store's UI-update listeners, so they
 * should be called as a pair.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Base;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public class AdditionalDevicesPresenter implements AdditionalDevicesContract.Presenter, ServerStore.OnUpdatedUI {

    AdditionalDevicesContract.View view;

    /**
     * The presenter hands itself to the view through setPresenter here, so the view must already
     * be able to accept it when this runs.
     */
    public AdditionalDevicesPresenter(AdditionalDevicesContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        update();
    }

    @Override
    public void subscribeToUpdates() {
        ServerStore.getInstance().registerOnUpdatedUi(this);
    }

    @Override
    public void unsubscribeToUpdates() {
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
    }

    @Override
    public void update() {
        view.updateOnlineDevices(ServerStore.getInstance().getAdditionDevicesProtoStorage().getOnlineAdditionalDevice());
    }


    /**
     * The storage checks and records the new ID first, and the ChangeId message is sent only if it
     * accepts. A rejected change shows an error instead, and the UI refresh runs in both cases.
     */
    @Override
    public void attemptToChangeId(BaseDevice baseDevice, int newValue) {
        if (ServerStore.getInstance().getAdditionDevicesProtoStorage().tryToChangeId(baseDevice.getSerialNumber(), newValue)) {
            ServerStore.getInstance().getMessageSender().sendChangeId(baseDevice, ForpostServer.ChangeId.newBuilder().setNextId(newValue).build());
        } else {
            view.showIDChangeErrorMessage();
        }
        ServerStore.getInstance().updateUi();
    }

    @Override
    public void addDeviceToGame(BaseDevice baseDevice) {
        // The device is marked as chosen before the switch, so kinds the switch does not handle
        // still get the flag and the UI refresh.
        baseDevice.setChosenInGame(true);
        switch (baseDevice.getKindOfEquipment()) {
            case MS:
                MS multiStation = (MS) baseDevice;
                // Each handled kind gets its settings message before the StartGame message.
                ServerStore.getInstance().getGameManager().sendSettingsOnMS(multiStation, multiStation.getMSSettings());
                ServerStore.getInstance().getMessageSender().sendStartGame(multiStation, ForpostServer.StartGame.newBuilder().build());
                break;
            case CP_SMART:
                CPSmart cpSmart = (CPSmart) baseDevice;
                ServerStore.getInstance().getGameManager().sendSettingsOnCPSmart(cpSmart, cpSmart.getCPSmartSettings());
                ServerStore.getInstance().getMessageSender().sendStartGame(cpSmart, ForpostServer.StartGame.newBuilder().build());
                break;
            case BOMB_PRO:
                // Unlike the other cases, this one does not cast the argument. It looks up the
                // BombPRO instance held in storage by serial number and changes that one.
                BombPRO bombPRO = (BombPRO) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(baseDevice.getSerialNumber());
                // Game status and the cheat flag are reset before sendSettingsOnBombPro receives
                // the device.
                bombPRO.setGameStatus(Base.gameStatus_t.IN_GAME);
                bombPRO.setCheatDetected(false);
                ServerStore.getInstance().getGameManager().sendSettingsOnBombPro(bombPRO);
                ServerStore.getInstance().getMessageSender().sendStartGame(bombPRO, ForpostServer.StartGame.newBuilder().build());
                break;
            case MINI_MS:
                MiniMS miniMS = (MiniMS) baseDevice;
                ServerStore.getInstance().getGameManager().sendSettingsOnMiniMS(miniMS, miniMS.getMiniMSSettings());
                ServerStore.getInstance().getMessageSender().sendStartGame(miniMS, ForpostServer.StartGame.newBuilder().build());
                break;
        }
        ServerStore.getInstance().updateUi();
    }

    @Override
    public void deleteFromGame(BaseDevice baseDevice) {
        // StopGame is sent for any kind of device before the chosen flag is cleared.
        ServerStore.getInstance().getMessageSender().sendStopGame(baseDevice);
        baseDevice.setChosenInGame(false);
        if (baseDevice.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
            BombPRO bombPRO = (BombPRO) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(baseDevice.getSerialNumber());
            // If storage has no BombPRO with this serial number, the method returns here and the
            // UI refresh below is skipped.
            if (bombPRO == null) return;
            bombPRO.setGameStatus(Base.gameStatus_t.NO_GAME);
            bombPRO.setPlatformNumber(-1);
        }
        ServerStore.getInstance().updateUi();
    }
}
