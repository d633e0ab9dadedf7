/*
 * Registry of additional devices keyed by serial number, plus per-team lists of deactivated and
 * exploded bomb ids and each player's last-used bomb. add replaces any device with the same serial
 * number, carries over its chosen-in-game flag, and passes the old object to the reconnect
 * callback. Both add and removeBySerialNumber ask ServerStore to refresh the UI. The query methods
 * filter the registry by kind, chosen-in-game flag or online status into new collections. The
 * registry methods are synchronized on the instance; the bomb tally methods are not.
 */
package net.telvino.operator.data.management.storages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;

public class AdditionDevicesProtoStorage {

    /**
     * Holds at most one device per serial number, taken from device.getSerialNumber().
     */
    private final HashMap<Integer, BaseAdditionalDevice> mSerialToAddDevices = new HashMap<>();
    /**
     * Stays null until set. add skips the callback while it is null.
     */
    private OnAddDeviceReconnectedCallback onAddDeviceReconnectedCallback = null;
    /**
     * Lists exist only for ALL, RED, BLUE, YELLOW and GREEN. For any other TeamUP value, adds are
     * ignored and counts return 0.
     */
    private final HashMap<TeamUP, List<Integer>> deactivatedBombs = new HashMap<>();
    private final HashMap<TeamUP, List<Integer>> explodedBombs = new HashMap<>();
    /**
     * Key is the player (kit) id and value is the bomb serial number. A later put overwrites the
     * earlier bomb.
     */
    private final Map<Integer, Integer> lastPlayerUsedBomb = new HashMap<>();

    public AdditionDevicesProtoStorage() {
        initDeactivatedBombs();
        initExplodedBombs();
    }

    /**
     * Puts a fresh empty list under each team, so calling it again works as a reset. Lists handed
     * out earlier by explodedBombs keep their old contents.
     */
    private void initDeactivatedBombs() {
        deactivatedBombs.put(TeamUP.ALL, new ArrayList<>());
        deactivatedBombs.put(TeamUP.RED, new ArrayList<>());
        deactivatedBombs.put(TeamUP.BLUE, new ArrayList<>());
        deactivatedBombs.put(TeamUP.YELLOW, new ArrayList<>());
        deactivatedBombs.put(TeamUP.GREEN, new ArrayList<>());
    }

    private void initExplodedBombs() {
        explodedBombs.put(TeamUP.ALL, new ArrayList<>());
        explodedBombs.put(TeamUP.RED, new ArrayList<>());
        explodedBombs.put(TeamUP.BLUE, new ArrayList<>());
        explodedBombs.put(TeamUP.YELLOW, new ArrayList<>());
        explodedBombs.put(TeamUP.GREEN, new ArrayList<>());
    }

    /**
     * Duplicates are not checked, so the same id added twice counts twice.
     */
    public void addDeactivatedBombs(TeamUP team, int deviceID) {
        List<Integer> deactivatedBombsList = deactivatedBombs.get(team);
        if (deactivatedBombsList != null) {
            deactivatedBombsList.add(deviceID);
        }
    }

    public int countDeactivatedBombs(TeamUP team) {
        List<Integer> deactivatedBombsList = deactivatedBombs.get(team);
        return deactivatedBombsList != null ? deactivatedBombsList.size() : 0;
    }

    public void addExplodedBombs(TeamUP team, int deviceID) {
        List<Integer> explodedBombsList = explodedBombs.get(team);
        if (explodedBombsList != null) {
            explodedBombsList.add(deviceID);
        }
    }

    public int countExplodedBombs(TeamUP team) {
        List<Integer> explodedBombsList = explodedBombs.get(team);
        return explodedBombsList != null ? explodedBombsList.size() : 0;
    }

    /**
     * For a known team this returns the stored list itself, so changes made by the caller alter
     * the tally. For an unknown team it returns a new empty list that is not stored.
     */
    public List<Integer> explodedBombs(TeamUP team) {
        List<Integer> explodedBombsList = explodedBombs.get(team);
        return explodedBombsList != null ? explodedBombsList : new ArrayList<>();
    }

    public void resetBombStates() {
        initDeactivatedBombs();
        initExplodedBombs();
        lastPlayerUsedBomb.clear();
    }

    /**
     * Sends the break action only when life balance is exactly 0, the player has a recorded bomb,
     * and that serial maps to a registered BOMB_PRO. The record is not cleared, so each call made
     * while life is 0 sends the action again.
     */
    public void checkLastPlayerUseBomb(TaggerKit kit) {
        if (kit.getPlayerData().getLifeBalance() == 0) {
            Integer serialBombId = lastPlayerUsedBomb.get(kit.getId());
            if (serialBombId != null) {
                BaseAdditionalDevice device = mSerialToAddDevices.get(serialBombId);
                if (device != null && device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                    ServerStore.getInstance().getMessageSender().sendBreakBombProAction(device);
                }
            }
        }
    }

    /**
     * The arguments are serial first, then player. Lookups use kit.getId(), so playerID must be
     * the kit id to match.
     */
    public void lastPlayerUsedBomb(int serialNumber, int playerID) {
        lastPlayerUsedBomb.put(playerID, serialNumber);
    }

    public void setOnAddDeviceReconnectedCallback(OnAddDeviceReconnectedCallback callback) {
        onAddDeviceReconnectedCallback = callback;
    }

    /**
     * Returns a new map holding devices of the requested kind that are chosen in game, cast to
     * their subtype. The cast assumes a device's kind matches its class.
     */
    public synchronized HashMap<Integer, ? extends BaseAdditionalDevice> getAddDeviceChosenInGame(KindOfEquipment kindOfEquipment) {
        switch (kindOfEquipment) {
            case MINI_MS: {
                HashMap<Integer, MiniMS> hashMap = new HashMap<>();
                for (HashMap.Entry<Integer, BaseAdditionalDevice> deviceEntry : mSerialToAddDevices.entrySet()) {
                    if (deviceEntry.getValue().getKindOfEquipment() == KindOfEquipment.MINI_MS && deviceEntry.getValue().isChosenInGame())
                        hashMap.put(deviceEntry.getKey(), (MiniMS) deviceEntry.getValue());
                }
                return hashMap;
            }
            case MS: {
                HashMap<Integer, MS> hashMap = new HashMap<>();
                for (HashMap.Entry<Integer, BaseAdditionalDevice> deviceEntry : mSerialToAddDevices.entrySet()) {
                    if (deviceEntry.getValue().getKindOfEquipment() == KindOfEquipment.MS && deviceEntry.getValue().isChosenInGame())
                        hashMap.put(deviceEntry.getKey(), (MS) deviceEntry.getValue());
                }
                return hashMap;
            }
            case CP_SMART: {
                HashMap<Integer, CPSmart> hashMap = new HashMap<>();
                for (HashMap.Entry<Integer, BaseAdditionalDevice> deviceEntry : mSerialToAddDevices.entrySet()) {
                    if (deviceEntry.getValue().getKindOfEquipment() == KindOfEquipment.CP_SMART && deviceEntry.getValue().isChosenInGame())
                        hashMap.put(deviceEntry.getKey(), (CPSmart) deviceEntry.getValue());
                }
                return hashMap;
            }
            case BOMB_PRO: {
                HashMap<Integer, BombPRO> hashMap = new HashMap<>();
                for (HashMap.Entry<Integer, BaseAdditionalDevice> deviceEntry : mSerialToAddDevices.entrySet()) {
                    if (deviceEntry.getValue().getKindOfEquipment() == KindOfEquipment.BOMB_PRO && deviceEntry.getValue().isChosenInGame())
                        hashMap.put(deviceEntry.getKey(), (BombPRO) deviceEntry.getValue());
                }
                return hashMap;
            }
            // Any kind not listed above yields null rather than an empty map, so callers must
            // check for null.
            default:
                return null;
        }
    }

    /**
     * Returns a new map, so later registry changes are not reflected in it.
     */
    public synchronized HashMap<Integer, BaseAdditionalDevice> getAllAddDevicesChosenInGame() {
        HashMap<Integer, BaseAdditionalDevice> hashMap = new HashMap<>();
        for (HashMap.Entry<Integer, BaseAdditionalDevice> entry : mSerialToAddDevices.entrySet())
            if (entry.getValue().isChosenInGame()) hashMap.put(entry.getKey(), entry.getValue());
        return hashMap;
    }

    public synchronized List<BaseAdditionalDevice> getAllAddDevicesChosenInGameList() {
        List<BaseAdditionalDevice> list = new ArrayList<>();
        for (HashMap.Entry<Integer, BaseAdditionalDevice> entry : mSerialToAddDevices.entrySet())
            if (entry.getValue().isChosenInGame()) list.add(entry.getValue());
        return list;
    }

    /**
     * No reconnect callback fires here, only the UI refresh.
     */
    public synchronized void removeBySerialNumber(int serialNumber) {
        mSerialToAddDevices.remove(serialNumber);
        ServerStore.getInstance().updateUi();
    }

    public synchronized BaseAdditionalDevice getBySerialNumber(int serialNumber) {
        return mSerialToAddDevices.get(serialNumber);
    }

    /**
     * Linear scan by the device's own id, not its serial number. Returns null when nothing
     * matches, and an arbitrary match if several devices share an id.
     */
    public synchronized BaseAdditionalDevice getById(int id) {
        for (HashMap.Entry<Integer, BaseAdditionalDevice> deviceEntry : mSerialToAddDevices.entrySet()) {
            if (deviceEntry.getValue().getId() == id) return deviceEntry.getValue();
        }
        return null;
    }

    /**
     * Example: a device with serial 7 arrives while serial 7 is already stored. The old object is
     * captured and removed, which triggers one UI refresh, and its chosen-in-game flag is copied
     * to the new object. The new object is stored, the callback receives the old object,
     * onPingReceived runs on the new object, and the UI refreshes again.
     */
    public synchronized void add(BaseAdditionalDevice device) {
        boolean needToCallback = false;
        int serialNumber = device.getSerialNumber();
        BaseAdditionalDevice previousAdditionalDevice = null;
        if (mSerialToAddDevices.containsKey(serialNumber)) {
            needToCallback = true;
            // The key can map to null, and then there is no previous device to copy from.
            if (mSerialToAddDevices.get(serialNumber) != null) {
                previousAdditionalDevice = mSerialToAddDevices.get(serialNumber);
            }
            removeBySerialNumber(serialNumber);
        }
        if (previousAdditionalDevice != null) {
            device.setChosenInGame(previousAdditionalDevice.isChosenInGame());
        }
        mSerialToAddDevices.put(serialNumber, device);
        if (needToCallback && onAddDeviceReconnectedCallback != null) {
            onAddDeviceReconnectedCallback.onAddDeviceReconnected(previousAdditionalDevice);
        }
        device.onPingReceived();
        ServerStore.getInstance().updateUi();
    }

    /**
     * Returns false for an unknown serial. Otherwise the same object is re-added through add, so
     * the reconnect callback fires with that same object as the old device.
     */
    public synchronized boolean tryToChangeId(int serialNumber, int newID) {
        if (!mSerialToAddDevices.containsKey(serialNumber)) return false;
        BaseAdditionalDevice bigD = getBySerialNumber(serialNumber);
        bigD.setId(newID);
        add(bigD);
        return true;
    }

    /**
     * A device with a null data object is skipped; the remaining devices are still reset.
     */
    public synchronized void resetAdditionalDevicesStatistic() {
        for (BaseAdditionalDevice baseDev : mSerialToAddDevices.values()) {
            // Kinds other than MINI_MS, MS and CP_SMART, including BOMB_PRO, are left unchanged.
            switch (baseDev.getKindOfEquipment()) {
                case MINI_MS: {
                    MiniMSData miniMSData = ((MiniMS) baseDev).getData();
                    if (miniMSData == null) continue;
                    miniMSData.resetMiniMSData();
                    break;
                }
                case MS: {
                    MSData msData = ((MS) baseDev).getData();
                    if (msData == null) continue;
                    msData.resetMiniMSData();
                    break;
                }
                case CP_SMART: {
                    CPSmartData cpSmartData = ((CPSmart) baseDev).getData();
                    if (cpSmartData == null) continue;
                    cpSmartData.resetCPSmartData();
                    break;
                }
            }
        }
    }

    /**
     * Returns the internal map itself rather than a copy. Changes made through it bypass this
     * class's lock and its UI refresh.
     */
    public synchronized HashMap<Integer, BaseAdditionalDevice> getAdditionalDeviceMap() {
        return mSerialToAddDevices;
    }

    public synchronized HashMap<Integer, BaseAdditionalDevice> getOnlineAdditionalDevice() {
        HashMap<Integer, BaseAdditionalDevice> map = new HashMap<>();
        for (HashMap.Entry<Integer, BaseAdditionalDevice> entry : mSerialToAddDevices.entrySet()) {
            // getLastTimeOnline returns a boolean, and only devices for which it is true are
            // copied.
            if (entry.getValue().getLastTimeOnline()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public interface OnAddDeviceReconnectedCallback {
        /**
         * Receives the replaced object, which is the same object as the new device when called
         * from tryToChangeId.
         */
        void onAddDeviceReconnected(BaseAdditionalDevice oldDevice);
    }
}
