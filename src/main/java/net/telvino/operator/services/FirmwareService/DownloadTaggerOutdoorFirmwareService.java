package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the tagger_outdoor firmware images: storage folder bins/tagger_outdoor to bins/tagger_outdoor under the app's DCIM
 * files.
 */
public class DownloadTaggerOutdoorFirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadTaggerOutdoorFirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "tagger_outdoor";
    }
}
