package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the kts firmware images: storage folder bins/kts to bins/kts under the app's DCIM
 * files.
 */
public class DownloadKTSFirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadKTSFirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "kts";
    }
}
