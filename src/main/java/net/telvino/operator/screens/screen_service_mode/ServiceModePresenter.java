/*
 * Drives the service-mode screen. The constructor registers the presenter with its view, and start
 * pushes the current online kits to it. While subscribed to the store, update refreshes the list
 * each time the number of online kits changes. Kit commands from the view are each wrapped in one
 * protobuf message and handed to the store's message sender. Disabling service mode clears the
 * setting and sends the view home.
 */
package net.telvino.operator.screens.screen_service_mode;

import androidx.annotation.NonNull;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.util.SettingsManager;

public class ServiceModePresenter implements ServiceModeContract.Presenter, ServerStore.OnUpdatedUI {

    private final ServerStore mServerStore;
    private final ServiceModeContract.View mServiceModeView;
    /**
     * Online count seen at the last refresh; it starts at 0, so the first update that finds any
     * kit online refreshes the list.
     */
    private int currentDevCount;


    /**
     * Initializes the presenter with the view.
     */
    public ServiceModePresenter(@NonNull ServerStore serverStore, @NonNull ServiceModeContract.View serviceModeView) {
        mServerStore = serverStore;
        mServiceModeView = serviceModeView;
        serviceModeView.setPresenter(this);
    }


    @Override
    public void disableServiceMode() {
        SettingsManager.getInstance().setDevModeOn(false);
        mServiceModeView.goHome();
    }

    @Override
    public void setSoundVolume(TaggerKit currentKit, int volume) {
        ServerStore.getInstance()
                .getMessageSender()
                .sendSetVolume(currentKit, ForpostServer.SetVolume.newBuilder()
                        .setVolumeLevel(volume)
                        .build());
    }

    @Override
    public void setHandSensorType(TaggerKit currentKit, ForpostServer.HandSensorType handSensorType) {
        // LowLevelDeviceConfig carries both the sensor and the display type, so the kit's current
        // display type is sent unchanged alongside the new sensor type; changeDisplayType does the
        // reverse.
        ServerStore.getInstance()
                .getMessageSender()
                .sendLowLevelDeviceConfig(currentKit, ForpostServer.LowLevelDeviceConfig.newBuilder()
                        .setHandSensType(handSensorType)
                        .setDisplayType(currentKit.getDisplay()).build()
                );
    }

    @Override
    public void playSound(TaggerKit currentKit, int soundID) {
        ServerStore.getInstance()
                .getMessageSender()
                .sendPlaySound(currentKit, ForpostServer.PlaySound.newBuilder()
                        .setId(soundID)
                        .build());
    }

    @Override
    public void setTaggerType(TaggerKit currentKit, DeviceType taggerType) {
        // The app's DeviceType is converted to the protobuf DevType through its numeric value.
        ServerStore.getInstance()
                .getMessageSender()
                .sendDeviceType(currentKit, ForpostServer.SendDevType.newBuilder()
                        .setDevType(ForpostServer.DevType.forNumber(taggerType.getValue()))
                        .build()
                );
        // After the new type is sent, the kit's entry is removed from player storage by serial
        // number.
        ServerStore.getInstance().getProtoPlayerStorage().removeBySerialNumber(currentKit.getSerialNumber());
    }

    @Override
    public void update() {
        // Only the count is compared: if one kit drops off and another joins between calls, the
        // count stays the same and nothing is redrawn. Example: stored count 2, now 3, so
        // showDevices runs and 3 is stored.
        int onlineCount = mServerStore.getProtoPlayerStorage().getAllOnline().size();
        if (currentDevCount != onlineCount) {
            updateUi();
            currentDevCount = onlineCount;
        }
    }


    @Override
    public void start() {
        updateUi();
    }

    private void updateUi() {
        if (mServiceModeView != null) {
            mServiceModeView.showDevices(mServerStore.getProtoPlayerStorage().getAllOnline());
        }
    }

    @Override
    public void subscribeToUpdates() {
        // Goes through the store singleton rather than the store given to the constructor; pair
        // each call with unsubscribeToUpdates.
        ServerStore.getInstance().registerOnUpdatedUi(this);
    }

    @Override
    public void unsubscribeToUpdates() {
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
    }

    @Override
    public void changeDisplayType(TaggerKit playerToUpdate, ForpostServer.DisplayType selectedDisplayType) {
        // Keeps the kit's current hand sensor type in the config so only the display type changes.
        mServerStore.getMessageSender().sendLowLevelDeviceConfig(playerToUpdate,
                ForpostServer.LowLevelDeviceConfig.newBuilder().setDisplayType(selectedDisplayType)
                        .setHandSensType(playerToUpdate.getHandSensorType())
                        .build()
        );
    }

    @Override
    public void startSettingsForDevices(List<TaggerKit> device_settings) {

    }
}
