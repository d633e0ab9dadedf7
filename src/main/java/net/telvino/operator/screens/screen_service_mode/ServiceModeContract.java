package net.telvino.operator.screens.screen_service_mode;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

/**
 * Contract between the service mode screen and its presenter: the view lists the online kits and
 * passes each row's service commands to the presenter, which sends them to the kit.
 */
public interface ServiceModeContract {

    /**
     * showDevices may be called off the UI thread (from ServerStore.updateUi); the view switches
     * threads itself.
     */
    interface View extends BaseView<Presenter> {

        void showDevices(List<TaggerKit> devices);

        /**
         * Leaves service mode and returns to the main screen.
         */
        void goHome();

        /**
         * Actions of one kit row of ServiceModeAdapter.
         */
        interface ListItemListener {

            /**
             * Every row action names its target kit, so one listener serves all rows.
             */
            void playSound(TaggerKit kit, int soundId);

            void setHandSensorType(TaggerKit kit, ForpostServer.HandSensorType handSensorType);

            void setTaggerType(TaggerKit kit, DeviceType taggerType);

            void setSoundVolume(TaggerKit kit, int volume);

            void setTaggerDisplayType(TaggerKit kit, ForpostServer.DisplayType displayType);
        }
    }

    /**
     * Each command takes the kit explicitly, so one presenter handles every row of the list.
     */
    interface Presenter extends BasePresenter {

        /**
         * Turns the developer flag off and sends the view home.
         */
        void disableServiceMode();

        void setSoundVolume(TaggerKit currentKit, int volume);

        void setHandSensorType(TaggerKit currentKit, ForpostServer.HandSensorType handSensorType);

        void playSound(TaggerKit currentKit, int soundID);

        /**
         * Sends the new type and drops the kit from storage until it reports again.
         */
        void setTaggerType(TaggerKit currentKit, DeviceType taggerType);

        void changeDisplayType(TaggerKit playerToUpdate, ForpostServer.DisplayType selectedDisplayType);

        /**
         * Takes the same kind of kit list that showDevices receives.
         */
        void startSettingsForDevices(List<TaggerKit> devices);
    }
}
