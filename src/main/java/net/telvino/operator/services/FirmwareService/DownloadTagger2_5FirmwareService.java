package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the tagger_2_5 firmware images: storage folder bins/tagger_2_5 to bins/tagger_2_5 under the app's DCIM
 * files.
 */
public class DownloadTagger2_5FirmwareService extends DownloadFirmwareService {

    /**
     * Only the folder name below bins differs between the firmware kinds.
     */
    public DownloadTagger2_5FirmwareService() {
    }

    /**
     * Same name in storage and on the device, so changing it moves both.
     */
    @Override
    protected String getFirmwareFolder() {
        return "tagger_2_5";
    }
}
