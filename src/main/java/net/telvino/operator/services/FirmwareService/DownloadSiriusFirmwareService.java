package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the sirius firmware images: storage folder bins/sirius to bins/sirius under the app's DCIM
 * files.
 */
public class DownloadSiriusFirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadSiriusFirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "sirius";
    }
}
