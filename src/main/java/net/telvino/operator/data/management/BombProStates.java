/*
 * Tracks the last bomb action reported for each additional device and exposes the tracking map
 * through LiveData from one lazily created shared instance. The constructor publishes the map
 * once. changeDeviceState then creates or updates entries in that same map object in place and
 * never calls setValue again.
 */
package net.telvino.operator.data.management;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.BombPro;

public class BombProStates {

    private final MutableLiveData<Map<BaseAdditionalDevice, BombActionData>> _bombsState = new MutableLiveData<>();
    private Map<BaseAdditionalDevice, BombActionData> devicesState = new HashMap<>();
    public LiveData<Map<BaseAdditionalDevice, BombActionData>> bombStates = _bombsState;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BombProStates() {
        _bombsState.setValue(devicesState);
    }

    private static BombProStates instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BombProStates getInstance() {
        if (instance == null) {
            instance = new BombProStates();
        }

        return instance;
    }

    public void changeDeviceState(BaseAdditionalDevice device, BombPro.ActionsTypeEnum action) {
        // A device seen for the first time gets a new entry, which starts at UNKNOWN_STATE before
        // the action is applied.
        BombActionData data = devicesState.get(device);
        if (data == null) {
            data = new BombActionData();
            devicesState.put(device, data);
        }
        data.updateDeviceState(action);
    }

    /**
     * Non-static inner class, so each entry holds a reference to the BombProStates instance that
     * created it.
     */
    public class BombActionData {
        private BombPro.ActionsTypeEnum action = BombPro.ActionsTypeEnum.UNKNOWN_STATE;
        private int value = 0;
        private CountDownTimer timer = null;

        public void updateDeviceState(BombPro.ActionsTypeEnum action) {
            this.action = action;
        }

    }

}
