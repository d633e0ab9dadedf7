/*
 * Holds the list of additional devices for one named game script and keeps it in step with the
 * view and the repository. start loads the script, takes its device list, rebuilds the sets of
 * used ids for each kind and shows the list. The add methods build a device with fixed starting
 * settings, give it the lowest free id for its kind, append it, refresh the view and save.
 * removeDevice reloads the list from the repository and drops the matching entry and its id, and
 * onViewPaused writes the current list back.
 */
package net.telvino.operator.scriptconstructor.additionalstab;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartData;
import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSSettings;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDataSource;

public class AdditionalDevicesTabPresenter implements AdditionalDevicesContract.Presenter {

    private static final String TAG = "AdditionalPresenter";
    private AdditionalDevicesContract.View mView;
    private GameScriptsDataSource        mRepository;
    private String                       mGameScriptName;
    /**
     * The list shown by the view and written back on save; after a load it is the very list object
     * returned by the script, so later adds change that object.
     */
    private ArrayList<BaseAdditionalDevice> mDevices;
    /**
     * Ids held by MINI_MS devices in the list; getFreeIdForSirius reads it to pick a new id
     * between 1 and 8.
     */
    private Set<Integer>               mSiriusIds;
    /**
     * Ids held by CP_SMART devices in the list; getDefaultIdForCpSmart reads it to pick a new id
     * between 1 and 4.
     */
    private Set<Integer>               mCpSmartIds;

    public AdditionalDevicesTabPresenter(AdditionalDevicesTabFragment view,
                                         String gameScriptName,
                                         GameScriptsDataSource repository) {

        this.mView = view;
        this.mRepository = repository;
        this.mGameScriptName = gameScriptName;

        mDevices = new ArrayList<>();
        // The view gets its presenter here, before start can load anything.
        mView.setPresenter(this);

        mSiriusIds = new HashSet<>();
        mCpSmartIds = new HashSet<>();
    }

    @Override
    public void start() {
        if (mDevices == null) {
            return;
        }

        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) {
                    return;
                }

                // If the script has no device list, the current list and id sets stay as they
                // were.
                ArrayList<BaseAdditionalDevice> devices = gameScript.getAdditionalDevices();
                if (devices == null) {
                    return;
                }

                mDevices = devices;
                // The sets are rebuilt from scratch so ids from an earlier load do not linger;
                // kinds other than MINI_MS and CP_SMART are not tracked.
                mSiriusIds = new HashSet<>();
                mCpSmartIds = new HashSet<>();

                for (BaseAdditionalDevice dev: mDevices) {
                    switch (dev.getKindOfEquipment()) {
                        case MINI_MS:
                            mSiriusIds.add(dev.getId());
                            break;

                        case CP_SMART:
                            mCpSmartIds.add(dev.getId());
                            break;
                    }
                }

                mView.updateDeviceList(mDevices);
            }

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
                if (gameScript == null) {
                    return;
                }

                // The list comes from the repository rather than the cached one; if the script has
                // none, the view is updated with null.
                mDevices = gameScript.getAdditionalDevices();

                BaseAdditionalDevice cachedDev = null;
                if (mDevices != null) {
                    for (BaseAdditionalDevice dev: mDevices) {
                        // Both id and kind must match, since a Sirius with id 1 and a CP Smart
                        // with id 1 can sit in the list together.
                        if (dev.getId() == device.getId()
                                && dev.getKindOfEquipment() == device.getKindOfEquipment()) {
                            // With no break, the last matching entry is the one removed.
                            cachedDev = dev;
                        }
                    }

                    mDevices.remove(cachedDev);

                    // Any matched device that is not MINI_MS has its id taken from the CP Smart
                    // set.
                    if (cachedDev != null && cachedDev.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                        mSiriusIds.remove(cachedDev.getId());
                    } else if (cachedDev != null) {
                        mCpSmartIds.remove(cachedDev.getId());
                    }
                }

                // removeDevice does not call saveToRepository; the list is written on the next add
                // or when onViewPaused runs.
                mView.updateDeviceList(mDevices);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Adds a new Sirius to the array.
     */
    @Override
    public void addNewSirius() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }

        // The constructor id is overwritten by setId below.
        MiniMS mAddDev = new MiniMS(-1);
        MiniMSSettings miniMSSettings = new MiniMSSettings.Builder()
                .setMode(MiniMSSettings.Mode.RESURRECTION)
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
        mAddDev.setSettings(miniMSSettings);
        mAddDev.setChosenInGame(true);
        mAddDev.setId(getFreeIdForSirius());
        mDevices.add(mAddDev);
        mView.updateDeviceList(mDevices);
        saveToRepository(mDevices);
        // The id goes into the set only after it is picked, so the next call skips it; with used
        // ids {1, 2} this device gets 3.
        mSiriusIds.add(mAddDev.getId());
    }

    @Override
    public void addNewCpSmart() {
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }

        CPSmart mAddDev = new CPSmart(-1);
        CPSmartSettings cpSmartSettings = new CPSmartSettings.Builder()
                .setCaptureDamage(50)
                .setCaptureTime(5)
                .setRadiationDamage(1)
                .setUseOncePerGame(true)
                .setRadiationInterval(5)
                .setMode(net.telvino.operator.controller.net.model.CPSmartSettings.Mode.CAPTURE_BY_TIME)
                .build();
        mAddDev.setSettings(cpSmartSettings);
        mAddDev.setData(new CPSmartData());
        mAddDev.setChosenInGame(true);
        // Picks the lowest free id from 1 to 4, e.g. used ids {1, 3} give 2.
        mAddDev.setId(getDefaultIdForCpSmart());
        mDevices.add(mAddDev);
        mView.updateDeviceList(mDevices);
        saveToRepository(mDevices);
        mCpSmartIds.add(mAddDev.getId());
    }

    /**
     * Find a free id for a sirius; falls back to 1 when all are taken.
     */
    private int getFreeIdForSirius() {
        int defaultId = 1;

        // Scans 1 to 8 in order and keeps the first unused one: used ids {1, 2, 4} give 3.
        for (int i = 1; i < 9; i++) {
            if (mSiriusIds.contains(i) == false) {
                defaultId = i;
                break;
            }
        }

        return defaultId;
    }

    private int getDefaultIdForCpSmart() {
        int defaultId = 1;

        // Same scan over 1 to 4; with all four taken the result is 1 again.
        for (int i = 1; i < 5; i++) {
            if (mCpSmartIds.contains(i) == false) {
                defaultId = i;
                break;
            }
        }

        return defaultId;
    }

    /**
     * Saves this array of additional devices into the repository.
     * @param devices - an array of additional devices.
     */
    private void saveToRepository(final ArrayList<BaseAdditionalDevice> devices) {
        // The script is fetched again on each save and its whole device list replaced before the
        // script is saved; if no script comes back, nothing is written.
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) {
                    return;
                }
                gameScript.setAdditionalDevices(devices);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Saves the current devices when the view is paused.
     */
    @Override
    public void onViewPaused() {
        // The list is only null if a load set it so; nothing is saved then.
        if (mDevices != null) {
            saveToRepository(mDevices);
        }
    }
}
