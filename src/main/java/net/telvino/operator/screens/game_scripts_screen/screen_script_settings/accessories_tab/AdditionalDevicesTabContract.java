/*
 * Defines the two sides of the additional-devices tab: a Presenter that adds the four device
 * kinds, removes and saves devices and reacts to the view pausing, and a View that redraws the
 * device list or reports that no more devices fit.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

import java.util.ArrayList;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;

public interface AdditionalDevicesTabContract {
    interface Presenter extends BasePresenter {
        void removeDevice(BaseAdditionalDevice device);

        void addNewSirius();
        void addNewMS();
        void addNewCpSmart();
        void addNewBombPro();

        void saveDevices();
        void onViewPaused();

    }
    interface View extends BaseView<Presenter> {
        void updateDeviceList(ArrayList<BaseAdditionalDevice> devices);
        void showMaxDevicesMessage();
    }
}
