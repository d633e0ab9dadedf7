/*
 * Maps a page index to the device lists and actual firmware versions held by
 * FirmwareUpdateManager, so fragments only need to pass their position. The tagger methods use
 * indices 0 to 2, while the additional-device methods use 1 to 3. Any other index returns null.
 */
package net.telvino.operator.screens.firmware_update.view_model;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateManager;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;

public class FirmwareUpdateViewModel {
    /**
     * Created lazily on the first getInstance call, then returned to every later caller.
     */
    private static FirmwareUpdateViewModel instance;
    /**
     * Captured once at construction; since the manager is a singleton, this is the same instance
     * the fragments obtain.
     */
    private FirmwareUpdateManager manager = FirmwareUpdateManager.getInstance();

    public static FirmwareUpdateViewModel getInstance() {
        if (instance == null) {
            instance = new FirmwareUpdateViewModel();
        }
        return instance;
    }

    public List<FirmwareUpdateModel> getListTaggerForRecycler(int pageNumber) {
        switch (pageNumber) {
            case 0:
                return manager.get2_5Taggers();
            case 1:
                return manager.get3_0Taggers();
            case 2:
                return manager.getOutdoorTaggers();
            default:
                return null;
        }
    }

    /**
     * Indexed from 1, unlike the tagger methods: 1, 2 and 3 select the getCPs, getMSs and
     * getSiriuses lists, and 0 gives null.
     */
    public List<FirmwareUpdateModel> getListAdditionalForRecycler(int pageNumber) {
        switch (pageNumber) {
            case 1:
                return manager.getCPs();
            case 2:
                return manager.getMSs();
            case 3:
                return manager.getSiriuses();
            default:
                return null;
        }
    }

    /**
     * Uses the same 1-to-3 indexing as getListAdditionalForRecycler and pairs KTS, MS and miniMS
     * with those lists in that order.
     */
    public String getActualVersionForAdditionalsType(int pageNumber) {
        switch (pageNumber) {
            case 1:
                return manager.getActualVersionForType(DeviceType.KTS);
            case 2:
                return manager.getActualVersionForType(DeviceType.MS);
            case 3:
                return manager.getActualVersionForType(DeviceType.miniMS);
            default:
                return null;
        }
    }

    /**
     * Pages 0, 1 and 2 pair TAGER_PULSE, TAGER_ECLIPSE and TAGER_NETRONIC with the 2.5, 3.0 and
     * outdoor lists; a null result makes TaggersListFragment hide its version label.
     */
    public String getActualVersionForTaggersType(int pageNumber) {
        switch (pageNumber) {
            case 0:
                return manager.getActualVersionForType(DeviceType.TAGER_PULSE);
            case 1:
                return manager.getActualVersionForType(DeviceType.TAGER_ECLIPSE);
            case 2:
                return manager.getActualVersionForType(DeviceType.TAGER_NETRONIC);
            default:
                return null;
        }
    }
}
