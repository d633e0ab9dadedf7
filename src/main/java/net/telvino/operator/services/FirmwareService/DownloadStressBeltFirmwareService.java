package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the stressbelt firmware images: storage folder bins/stressbelt to bins/stressbelt under the app's DCIM
 * files.
 */
public class DownloadStressBeltFirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadStressBeltFirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "stressbelt";
    }
}
