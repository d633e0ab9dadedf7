/*
 * Defines how the additional devices screen and its presenter talk. The view passes device actions
 * and requested ID changes to the presenter, and receives back the live device map keyed by
 * integer plus an error callback for a failed ID change.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import java.util.HashMap;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;

public interface AdditionalDevicesContract {
    interface View extends BaseView<Presenter> {
        void showIDChangeErrorMessage();

        void updateOnlineDevices(HashMap<Integer, BaseAdditionalDevice> additionalDeviceHashMap);
    }

    interface Presenter extends BasePresenter {
        void addDeviceToGame(BaseDevice device);

        void deleteFromGame(BaseDevice device);

        void attemptToChangeId(BaseDevice dev, int id);
    }
}
