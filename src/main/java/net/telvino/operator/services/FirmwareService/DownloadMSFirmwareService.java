package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the ms firmware images: storage folder bins/ms to bins/ms under the app's DCIM
 * files.
 */
public class DownloadMSFirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadMSFirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "ms";
    }
}
