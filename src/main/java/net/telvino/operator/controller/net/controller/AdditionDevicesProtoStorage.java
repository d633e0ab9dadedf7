/*
 * Keeps additional devices keyed by client connection id, plus one map that links each client id
 * to its device's serial number and each serial number back to its client id. append registers a
 * device. When the device's serial number is already known, append treats it as a reconnect: it
 * drops the old entry, carries over the chosen-in-game flag and fires the reconnect callback. The
 * remove methods clear a device and both of its id links together, and the query methods build new
 * filtered maps from the device map.
 */
package net.telvino.operator.controller.net.controller;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartData;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSData;
import net.telvino.operator.exceptions.InvalidDataException;

import org.jetbrains.annotations.NotNull;

/**
 * Хранилище прото-устройств.
 * <p>
 * This is the storage for proto additional devices (any).
 */
public class AdditionDevicesProtoStorage {
    /**
     * Holds one device per client connection id; every entry added by append also gets both of its
     * links in mIdBiMap.
     */
    private HashMap<Integer, BaseAdditionalDevice> mProtoAddDevices;
    private OnAddDeviceReconnectedCallback onAddDeviceReconnectedCallback = null;
    /**
     * Both directions share this one map, client id to serial number and serial number to client
     * id, so either id is resolved with a single get.
     */
    private ConcurrentMap<Integer, Integer> mIdBiMap;


    AdditionDevicesProtoStorage() {
        mProtoAddDevices = new HashMap<Integer, BaseAdditionalDevice>();
        mIdBiMap = new ConcurrentHashMap<>();
    }

    public void setOnAddDeviceReconnectedCallback(OnAddDeviceReconnectedCallback callback) {
        this.onAddDeviceReconnectedCallback = callback;
    }

    /**
     * Returns additional devices, choosed in game
     *
     * @param kind kind of equipment
     * @return addidtional devices, choosed in game
     */
    public HashMap<Integer, ? extends BaseAdditionalDevice>
    getAddDeviceChosenInGame(KindOfEquipment kind) {
        // Builds a new map of devices of the given kind whose chosen-in-game flag is set. Kinds
        // other than MINI_MS and CP_SMART return null, not an empty map.
        switch (kind) {
            case MINI_MS: {
                HashMap<Integer, MiniMS> miniMSChoosenMap = new HashMap<Integer, MiniMS>();
                for (Map.Entry<Integer, BaseAdditionalDevice> entry : mProtoAddDevices.entrySet()) {
                    if (entry.getValue().getKindOfEquipment() == KindOfEquipment.MINI_MS
                            && entry.getValue().isChosenInGame()) {
                        miniMSChoosenMap.put(entry.getKey(), (MiniMS) entry.getValue());
                    }
                }
                return miniMSChoosenMap;
            }
            case CP_SMART: {
                HashMap<Integer, CPSmart> cpSmartChosenList = new HashMap<Integer, CPSmart>();
                for (Map.Entry<Integer, BaseAdditionalDevice> entry : mProtoAddDevices.entrySet()) {
                    if (entry.getValue().getKindOfEquipment() == KindOfEquipment.CP_SMART
                            && entry.getValue().isChosenInGame()) {
                        cpSmartChosenList.put(entry.getKey(), (CPSmart) entry.getValue());
                    }
                }
                return cpSmartChosenList;
            }
            default:
                return null;
        }
    }

    /**
     * Works like the kind-specific version but covers every kind and is synchronized; the result
     * is a new map that shares the same device objects.
     */
    public synchronized HashMap<Integer, BaseAdditionalDevice> getAllAddDevicesChosenInGame() {
        HashMap<Integer, BaseAdditionalDevice> addDevicesChosenInGame = new HashMap<>();
        for (Map.Entry<Integer, BaseAdditionalDevice> entry : mProtoAddDevices.entrySet()) {
            if (entry.getValue().isChosenInGame()) {
                addDevicesChosenInGame.put(entry.getKey(), entry.getValue());
            }
        }
        return addDevicesChosenInGame;
    }

    public synchronized BaseAdditionalDevice getByClientId(int clientId) {
        return mProtoAddDevices.get(clientId);
    }

    public synchronized Integer clientIdToSerialNumber(int clientId) {
        return mIdBiMap.get(clientId);
    }

    public synchronized Integer serialNumberToClientId(int addDeviceId) {
        return mIdBiMap.get(addDeviceId);
    }

    /**
     * Removes nothing when the client id has no link in mIdBiMap, even if the device map holds
     * that key; otherwise the device and both direction links go together.
     */
    public synchronized void removeByClientID(int clientId) {
        Integer serialNumber = mIdBiMap.get(clientId);
        if (serialNumber == null) {
            return;
        }
        mProtoAddDevices.remove(clientId);
        mIdBiMap.remove(clientId);
        mIdBiMap.remove(serialNumber);
    }

    public synchronized void removeBySerialNumber(int serialNumber) {
        Integer clientId = serialNumberToClientId(serialNumber);
        if (clientId == null) {
            return;
        }
        mProtoAddDevices.remove(clientId);
        mIdBiMap.remove(serialNumber);
        mIdBiMap.remove(clientId);
    }

    public void update(byte[] message, int id, KindOfEquipment equipmentKind)
            throws InvalidDataException {
    }

    @Nullable
    public synchronized BaseAdditionalDevice getBySerialNumber(int serialNumber) {
        Integer clientId = mIdBiMap.get(serialNumber);
        if (clientId == null) {
            return null;
        }
        return mProtoAddDevices.get(clientId);
    }

    /**
     * Worked case: serial 500 stored at client 3 comes back as client 7. The first branch saves
     * the device at 3 and removes client 3 with both links; client 7 has no link, so nothing more
     * is removed. The new device inherits the old chosen-in-game flag and is stored at 7 with
     * links 7 to 500 and 500 to 7. The callback then receives the old device and 7.
     */
    public synchronized void append(int protoClientId, @NotNull BaseAdditionalDevice addDevice) {
        boolean cacheIsDirty = false;
        BaseAdditionalDevice oldDevice = null;
        if (mIdBiMap.containsKey(addDevice.getSerialNumber())) {
            cacheIsDirty = true;
            if(mProtoAddDevices.get(serialNumberToClientId(addDevice.getSerialNumber())) != null) {
                oldDevice = mProtoAddDevices.get(serialNumberToClientId(addDevice.getSerialNumber()));
            }

            removeBySerialNumber(addDevice.getSerialNumber());
        }

        // A device already stored at protoClientId is replaced. If both branches find a device,
        // the one at protoClientId becomes oldDevice.
        if (mIdBiMap.containsKey(protoClientId)) {
            if(mProtoAddDevices.get(protoClientId) != null) {
                oldDevice = mProtoAddDevices.get(protoClientId);
            }
            removeByClientID(protoClientId);
        }
        if(oldDevice != null) {
            addDevice.setChosenInGame(oldDevice.isChosenInGame());
        }
        mProtoAddDevices.put(protoClientId, addDevice);
        mIdBiMap.put(protoClientId, addDevice.getSerialNumber());
        mIdBiMap.put(addDevice.getSerialNumber(), protoClientId);

        // The callback fires only when the serial number was already known, not when only the
        // client id was reused.
        if (cacheIsDirty && onAddDeviceReconnectedCallback != null) {
            onAddDeviceReconnectedCallback.onAddDeviceReconnected(oldDevice, protoClientId);
        }
    }

    /**
     * Returns false when the serial number has no client id or no device is stored under that id.
     * Otherwise the device gets newPlayerId and is removed and re-appended under the same client
     * id. Both links are gone before append runs, so append sees no earlier entry and the
     * reconnect callback does not fire.
     */
    public synchronized boolean tryToChangeId(int serialNumber, int newPlayerId) {
        BaseAdditionalDevice additionalDevice;
        Integer clientId = serialNumberToClientId(serialNumber);
        if (!mProtoAddDevices.containsKey(clientId)) {
            return false;
        }

        additionalDevice = getBySerialNumber(serialNumber);
        additionalDevice.setId(newPlayerId);

        removeByClientID(clientId);
        append(clientId, additionalDevice);
        return true;
    }

    /**
     * A device with no data object is skipped; the remaining devices are still reset.
     */
    public void resetAdditionalDevicesStatistic() {
        BaseAdditionalDevice tmp;
        MiniMSData tmpMSData;
        CPSmartData tmpCSData;
        // Only MINI_MS and CP_SMART devices have their statistics reset; each is cast to its class
        // to reach its data object.
        for (BaseAdditionalDevice valueIter : mProtoAddDevices.values()) {
            switch (valueIter.getKindOfEquipment()) {
                case MINI_MS: {
                    tmp = valueIter;
                    tmpMSData = ((MiniMS) tmp).getData();
                    if (tmpMSData == null) {
                        break;
                    }
                    tmpMSData.resetMiniMSData();
                    break;
                }
                case CP_SMART: {
                    tmp = valueIter;
                    tmpCSData = ((CPSmart) tmp).getData();
                    if (tmpCSData == null) {
                        break;
                    }
                    tmpCSData.resetCPSmartData();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Returns devices map. Key is the ID of the client connection (or akin kind).
     * Value is the device.
     * @return device's map
     */
    public HashMap<Integer, BaseAdditionalDevice> getAdditoionalDeviceMap() {
        // Returns the internal map itself, so changes made through it alter the storage without
        // touching the id links.
        return mProtoAddDevices;
    }

    /**
     * Builds a new map with only the devices that report isOnline, keyed by the same client ids.
     */
    public HashMap<Integer, BaseAdditionalDevice> getOnlineAdditionalDevice() {
        HashMap<Integer, BaseAdditionalDevice> onlineDevices = new HashMap<>();
        for (Map.Entry<Integer, BaseAdditionalDevice> entry : mProtoAddDevices.entrySet()) {
            if (entry.getValue().isOnline()) {
                onlineDevices.put(entry.getKey(), entry.getValue());
            }
        }
        return onlineDevices;
    }

    public interface OnAddDeviceReconnectedCallback {
        void onAddDeviceReconnected(BaseAdditionalDevice oldDevice, int clientId);
    }

}
