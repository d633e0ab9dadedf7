package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the tagger_3_0 firmware images: storage folder bins/tagger_3_0 to bins/tagger_3_0 under the app's DCIM
 * files.
 */
public class DownloadTagger3_0FirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadTagger3_0FirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "tagger_3_0";
    }
}
