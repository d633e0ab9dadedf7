/*
 * Keeps the list of additional devices for one named game script and mirrors it into the view.
 * start loads the stored devices and rebuilds one id set per device kind. The add methods build a
 * device with default settings, give it the lowest unused id from 1 to 15 for its kind and append
 * it in memory, and removeDevice reloads the stored list and drops the matching entry. Changes
 * reach storage only through saveDevices, which onViewPaused calls, writing the in-memory list
 * into a freshly loaded script.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSBombMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.scripts.GameScript;

public class AdditionalDevicesTabPresenter implements AdditionalDevicesTabContract.Presenter {

    private AdditionalDevicesTabContract.View mView;
    /**
     * The list the view shows and saveDevices writes back; additions live only here until a save.
     */
    private ArrayList<BaseAdditionalDevice> mDevices;
    private GameScriptsDataSource mRepository;
    private String mGameScriptName;

    /**
     * Ids in use per device kind, used to pick the next free id and to apply the limit at id 15;
     * kept in step with mDevices by start, removeDevice and the add methods.
     */
    private Set<Integer> mSiriusIds;
    private Set<Integer> mCpSmartIds;
    private Set<Integer> mMsIds;
    private Set<Integer> bombIds;

    public AdditionalDevicesTabPresenter(AdditionalDevicesTabFragment fragment,
                                         String gameScriptName,
                                         GameScriptsDataSource repository) {
        mView = fragment;
        mRepository = repository;
        mGameScriptName = gameScriptName;
        mDevices = new ArrayList<>();
        // Links the view back to this presenter, so the fragment must be able to accept it already
        // during construction.
        mView.setPresenter(this);
        mSiriusIds = new HashSet<>();
        mCpSmartIds = new HashSet<>();
        mMsIds = new HashSet<>();
        bombIds = new HashSet<>();
    }

    @Override
    public void start() {
        // mDevices is set in the constructor, so this returns early only if a later step left it
        // null.
        if (mDevices == null) return;
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) return;
                ArrayList<BaseAdditionalDevice> devices = gameScript.getAdditionalDevices();
                if (devices == null) return;
                mDevices = devices;

                // Fresh sets so ids from an earlier load do not survive; devices of any kind other
                // than these four get no id entry.
                mSiriusIds = new HashSet<>();
                mCpSmartIds = new HashSet<>();
                mMsIds = new HashSet<>();
                bombIds = new HashSet<>();

                for (BaseAdditionalDevice device : mDevices) {
                    switch (device.getKindOfEquipment()) {
                        case MINI_MS:
                            mSiriusIds.add(device.getId());
                            break;
                        case CP_SMART:
                            mCpSmartIds.add(device.getId());
                            break;
                        case MS:
                            mMsIds.add(device.getId());
                            break;
                        case BOMB_PRO:
                            bombIds.add(device.getId());
                            break;
                    }
                }

                mView.updateDeviceList(mDevices);
            }

            // Nothing changes when the script cannot be loaded, so the view keeps its previous
            // list.
            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void removeDevice(BaseAdditionalDevice device) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) return;
                // Works on the stored list rather than the in-memory one, and mDevices now points
                // to what the repository returned.
                mDevices = gameScript.getAdditionalDevices();

                BaseAdditionalDevice mDeviceRemove = null;
                if (mDevices != null) {

                    for(BaseAdditionalDevice loopDevice : mDevices) {
                        // Both id and kind must match, because each kind numbers its ids from 1 on
                        // its own; the loop does not stop early, so the last match wins.
                        if (loopDevice.getId() == device.getId() &&
                                loopDevice.getKindOfEquipment() == device.getKindOfEquipment()) {
                            mDeviceRemove = loopDevice;
                        }
                    }

                    mDevices.remove(mDeviceRemove);
                    // Id sets are touched only when a match was found.
                    if (mDeviceRemove != null) {
                        if(mDeviceRemove.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                            mSiriusIds.remove(mDeviceRemove.getId());
                        }
                        if(mDeviceRemove.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                            mCpSmartIds.remove(mDeviceRemove.getId());
                        }
                        if(mDeviceRemove.getKindOfEquipment() == KindOfEquipment.MS) {
                            mMsIds.remove(mDeviceRemove.getId());
                        }
                        if(mDeviceRemove.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                            bombIds.remove(mDeviceRemove.getId());
                        }
                    }

                }
                // Runs even when the stored list is null, in which case the view receives null.
                mView.updateDeviceList(mDevices);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void addNewSirius() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }
        // The device is fully built before the limit test, and simply dropped if the test refuses
        // it.
        MiniMS newDevice = new MiniMS(-1);

        MiniMSSettings settings = new MiniMSSettings.Builder()
                .setMode(Mode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(15)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setTargetTeam(TeamUP.ALL)
                .setInactivityTime(30)
                .build();

        newDevice.setSettings(settings);
        newDevice.setChosenInGame(true);
        // Lowest free id for this kind, e.g. 4 when ids {1, 2, 3} are taken.
        newDevice.setId(getFreeIdForSirius());

        // 15 is the highest device id of each kind
        if (!mSiriusIds.contains(15)) {
            mDevices.add(newDevice);
            mView.updateDeviceList(mDevices);
            // The id is recorded after the view update, so the next free-id search skips it.
            mSiriusIds.add(newDevice.getId());
        } else {
            mView.showMaxDevicesMessage();
        }

    }

    @Override
    public void addNewMS() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }
        MS newDevice = new MS(-1);

        MSSettings settings = new MSSettings.Builder()
                .setMode(MSMode.RESURRECTION)
                .setIRstrength(25)
                .setAddDevHealth(100)
                .setAddLifes(15)
                .setBulletsAddNumber(30)
                .setDamageRadiation(10)
                .setIntervalBetweenActions(5)
                .setMagazineAddNumber(1)
                .setTargetTeam(TeamUP.RED)
                .setInactivityTime(30)
                .setVolume(10)
                .setRadiationTime(5)
                .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.DISABLED)
                .setRadiationMode(MSRadiationMode.DISABLED)
                .setAmmoMode(MSArsenalMode.ADD_BULLETS)
                .build();

        // The bomb mode is set on the settings object after build, so it is not part of the
        // builder chain.
        MSBombMode bombMode = new MSBombMode();
        bombMode.setActivateTeam(TeamUP.RED);
        bombMode.setDeactivateTeam(TeamUP.BLUE);
        bombMode.setActivateTeamHealth(100);
        bombMode.setCaptureTime(30);
        bombMode.setDeactivateTeamHeath(100);
        bombMode.setDelayedTimer(100);
        settings.setBombMode(bombMode);

        newDevice.setSettings(settings);
        newDevice.setChosenInGame(true);
        newDevice.setId(getFreeIdForMs());

        // Same limit rule as for Sirius, using the MS id set.
        if (!mMsIds.contains(15)) {
            mDevices.add(newDevice);
            mView.updateDeviceList(mDevices);
            mMsIds.add(newDevice.getId());
        } else {
            mView.showMaxDevicesMessage();
        }

    }

    @Override
    public void addNewCpSmart() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }
        CPSmart newDevice = new CPSmart(-1);

        CPSmartSettings settings = new CPSmartSettings.Builder()
                .setCaptureDamage(50)
                .setCaptureTime(5)
                .setRadiationDamage(1)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setInactivityPeriod(5)
                .setIRPower(50)
                .setVolume(5)
                .setCpSmartMode(CpSmartMode.CAPTURE_BY_TIME)
                .build();
        newDevice.setSettings(settings);
        // A CP Smart also gets an empty data object besides its settings.
        newDevice.setData(new CPSmartData());
        newDevice.setChosenInGame(true);
        newDevice.setId(getDefaultIdForCpSmart());

        // Same limit rule, using the CP Smart id set.
        if (!mCpSmartIds.contains(15)) {
            mDevices.add(newDevice);
            mView.updateDeviceList(mDevices);
            mCpSmartIds.add(newDevice.getId());
        } else {
            mView.showMaxDevicesMessage();
        }
    }

    @Override
    public void addNewBombPro() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }

        BombPRO newDevice = new BombPRO();
        BombPROSettings settings = new BombPROSettings.Builder()
                .setActivationTime(3)
                .setDeactivationTime(10)
                .setTimeToExplode(60)
                .setColorOfMiners(TeamUP.RED)
                .setColorOfSappers(TeamUP.BLUE)
                .setOutputExplodePower(20)
                .setDamage(100)
                .build();
        newDevice.setSettings(settings);
        newDevice.setPlatformNumber(-1);
        newDevice.setChosenInGame(true);
        // Id assignment and the limit at 15 follow the same pattern as the other kinds, with
        // bombIds.
        newDevice.setId(getFreeIdForBombPro());

        if (!bombIds.contains(15)) {
            mDevices.add(newDevice);
            mView.updateDeviceList(mDevices);
            bombIds.add(newDevice.getId());
        } else {
            mView.showMaxDevicesMessage();
        }
    }

    /**
     * Scans 1 to 15 and returns the first id not in bombIds, e.g. {1, 2, 4} gives 3; when all
     * fifteen are taken the default 1 is returned.
     */
    private int getFreeIdForBombPro(){
        int freeId = 1;
        for(int i = 1; i <= 15; i++) {
            if (!bombIds.contains(i)) {
                freeId = i;
                break;
            }
        }
        return freeId;
    }

    /**
     * Same scan over mSiriusIds; returns 1 when nothing in 1 to 15 is free.
     */
    private int getFreeIdForSirius(){
        int freeId = 1;
        for(int i = 1; i <= 15; i++) {
            if (!mSiriusIds.contains(i)) {
                freeId = i;
                break;
            }
        }
        return freeId;
    }

    /**
     * Same scan over mCpSmartIds, with the same fallback to 1.
     */
    private int getDefaultIdForCpSmart(){
        int freeId = 1;
        for(int i = 1; i <= 15; i++) {
            if (!mCpSmartIds.contains(i)) {
                freeId = i;
                break;
            }
        }
        return freeId;
    }

    /**
     * Same scan over mMsIds, with the same fallback to 1.
     */
    private int getFreeIdForMs(){
        int freeId = 1;
        for(int i = 1; i <= 15; i++) {
            if (!mMsIds.contains(i)) {
                freeId = i;
                break;
            }
        }
        return freeId;
    }

    /**
     * Empty: this presenter keeps no subscriptions, so both hooks do nothing.
     */
    @Override
    public void subscribeToUpdates() {

    }

    @Override
    public void unsubscribeToUpdates() {

    }

    /**
     * Pausing is the point where in-memory changes are persisted.
     */
    @Override
    public void onViewPaused() {
        saveDevices();
    }

    /**
     * The cast holds because the constructor only accepts an AdditionalDevicesTabFragment as the
     * view.
     */
    public void hideBottomSheet(MotionEvent event) {
        ((AdditionalDevicesTabFragment) mView).hideBottomSheet(event);
    }

    @Override
    public void saveDevices() {
        // Loads the current script so that only its device list is replaced and its other data is
        // kept when saved.
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // With no script, or when loading fails, nothing is written and the in-memory
                // changes stay unsaved.
                if (gameScript == null) return;
                gameScript.setAdditionalDevices(mDevices);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }
}
