package net.telvino.operator.services.FirmwareService;

/**
 * Downloads the bomb firmware images: storage folder bins/bomb to bins/bomb under the app's DCIM
 * files.
 */
public class DownloadBombFirmwareService extends DownloadFirmwareService {

    /**
     * The system builds services through a public no-argument constructor.
     */
    public DownloadBombFirmwareService() {
    }

    @Override
    protected String getFirmwareFolder() {
        return "bomb";
    }
}
