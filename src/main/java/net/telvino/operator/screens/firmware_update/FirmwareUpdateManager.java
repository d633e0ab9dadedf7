/*
 * Drives firmware updates for online devices: the list methods read kits and additional devices
 * from the server store, keep those whose major version is below a fixed target, and turn them
 * into sorted FirmwareUpdateModel lists. uploadFirmware sends one block of a firmware asset to a
 * tagger per call, keeps the offset and file index inside the model, and reports progress to
 * subscribed views. checkSumValidation compares a digest reported by the device with the asset's
 * MD5 and, on a match, sends the next step. Views must subscribe first, because that supplies both
 * the Context used to read assets and the view list.
 */
package net.telvino.operator.screens.firmware_update;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.protobuf.ByteString;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;

/**
 * Менеджер обновления прошивки
 * Обновление всех возможных девайсов всего онлайна
 */
public class FirmwareUpdateManager implements FirmwareUpdateContract.Manager {

    /**
     * Created lazily by getInstance on first use.
     */
    private static FirmwareUpdateManager instance;
    /**
     * Target version per device type, filled by initVersionsStorage; each list method compares a
     * device's major version against the entry for its type.
     */
    private Map<DeviceType, FirmwareVersion> firmwareVersionMap;
    private PublishSubject<FirmwareUpdateModel> subject = PublishSubject.create();
    /**
     * Taken from the most recently subscribed view and used to open assets; uploadFirmware and
     * initDataStorage need it set.
     */
    private Context context;
    /**
     * Only the TAGER_NETRONIC entry is ever written, by getOutdoorTaggers. getTaggerById reads it,
     * so that list must be built first.
     */
    private Map<ForpostServer.DevType, List<FirmwareUpdateModel>> modelsMap;
    /**
     * Created on the first subscribe. uploadFirmware iterates it, so at least one view must
     * subscribe before an upload.
     */
    private List<FirmwareUpdateContract.View> viewList;
    /**
     * Maps a device type to its firmware files in upload order. Index 0 is the boot file and index
     * 1 the main file, indexed by the model's numberOfFirmware; only TAGER_NETRONIC is filled.
     */
    private Map<DeviceType, List<File>> dataStorage;


    /**
     * Lazy single instance; the first call runs the constructor, which loads the target versions.
     */
    public static FirmwareUpdateManager getInstance() {
        if(instance == null) {
            instance = new FirmwareUpdateManager();
        }
        return instance;
    }

    public FirmwareUpdateManager() {
        initVersionsStorage();
        modelsMap = new HashMap<>();
    }

    @Override
    public List<FirmwareUpdateModel> get2_5Taggers() {
        // Keeps online TAGER_PULSE kits whose major version is below the target major. With the
        // target of 100, any major from 0 to 99 qualifies.
        List<FirmwareUpdateModel> taggers = new ArrayList<>();
        List<TaggerKit> taggList =  ServerStore.getInstance().getProtoPlayerStorage().getAll();
        for(TaggerKit kit : taggList) {
            if(kit.getDevType() == DeviceType.TAGER_PULSE
                    && (kit.getFirmwareVersion().getMajor() < firmwareVersionMap.get(DeviceType.TAGER_PULSE).getMajor())
                    && (kit.isOnline())) {
                taggers.add(convertToFirmwareUpdateModel(kit));
            }
        }
        // Sorting relies on FirmwareUpdateModel's own ordering.
        Collections.sort(taggers);
        return taggers;
    }

    @Override
    public List<FirmwareUpdateModel> get3_0Taggers() {
        // Same filter as get2_5Taggers, but for TAGER_ECLIPSE kits.
        List<FirmwareUpdateModel> taggers = new ArrayList<>();
        List<TaggerKit> taggList =  ServerStore.getInstance().getProtoPlayerStorage().getAll();
        for(TaggerKit kit : taggList) {
            if(kit.getDevType() == DeviceType.TAGER_ECLIPSE
                    && (kit.getFirmwareVersion().getMajor() < firmwareVersionMap.get(DeviceType.TAGER_ECLIPSE).getMajor())
                    && (kit.isOnline())) {
                taggers.add(convertToFirmwareUpdateModel(kit));
            }
        }
        Collections.sort(taggers);
        return taggers;
    }

    @Override
    public List<FirmwareUpdateModel> getOutdoorTaggers() {
        List<FirmwareUpdateModel> taggers = new ArrayList<>();
        List<TaggerKit> taggList =  ServerStore.getInstance().getProtoPlayerStorage().getAll();
        for(TaggerKit kit : taggList) {
            // Besides type, version and online state, kits whose isUpdate is true are left out.
            if(kit.getDevType() == DeviceType.TAGER_NETRONIC
                    && (!kit.isUpdate())
                    && (kit.getFirmwareVersion().getMajor() < firmwareVersionMap.get(DeviceType.TAGER_NETRONIC).getMajor())
                    && (kit.isOnline())) {
                taggers.add(convertToFirmwareUpdateModel(kit));
            }
        }
        Collections.sort(taggers);
        //Фиксированный тагер с id 5 добавляется в список, если он есть в хранилище
        if (ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(5) != null) {
        // Added after sorting, so this fixed entry always sits at the end of the list.
        FirmwareUpdateModel fumod = new FirmwareUpdateModel();
        fumod.setDeviceType(DeviceType.TAGER_NETRONIC);
        fumod.setOnline(true);
        fumod.setId(5);
        fumod.setCurrentVersion(new FirmwareVersion(8, 9));
        taggers.add(fumod);
        }
        // Cached so getTaggerById and checkSumValidation can later find the same model objects
        // that uploadFirmware mutates.
        modelsMap.put(ForpostServer.DevType.TAGER_NETRONIC, taggers);
        return taggers;
    }

    @Override
    public List<FirmwareUpdateModel> getCPs() {
        List<FirmwareUpdateModel> cps = new ArrayList<>();
        // Scans every additional device, not only the online ones as getMSs does, but still
        // requires getLastTimeOnline to be true.
        List<BaseAdditionalDevice> addionDevList = new ArrayList<>(ServerStore.getInstance().getAdditionDevicesProtoStorage().getAdditionalDeviceMap().values());
        for (BaseAdditionalDevice addionDev: addionDevList) {
            if (addionDev.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                CPSmart cps_ = (CPSmart) addionDev;
                // CP Smart devices are compared against the KTS target version.
                if (cps_.getVersion().getMajor() < firmwareVersionMap.get(DeviceType.KTS).getMajor() && cps_.getLastTimeOnline()) {
                    cps.add(convertToFirmwareUpdateModel(cps_));
                }
            }
        }
        Collections.sort(cps);
        return cps;
    }

    @Override
    public List<FirmwareUpdateModel> getMSs() {
        List<FirmwareUpdateModel> mss = new ArrayList<>();
        // Only the store's online devices are scanned here, and the getLastTimeOnline check is
        // applied on top.
        List<BaseAdditionalDevice> addionDevList = new ArrayList<>(ServerStore.getInstance().getAdditionDevicesProtoStorage().getOnlineAdditionalDevice().values());
        for (BaseAdditionalDevice addionDev: addionDevList) {
            if (addionDev.getKindOfEquipment() == KindOfEquipment.MS) {
                MS ms = (MS) addionDev;
                if (ms.getVersionMS().getMajor() < firmwareVersionMap.get(DeviceType.MS).getMajor() && ms.getLastTimeOnline()) {
                    mss.add(convertToFirmwareUpdateModel(ms));
                }
            }
        }
        Collections.sort(mss);
        return mss;
    }

    @Override
    public List<FirmwareUpdateModel> getSiriuses() {
        List<FirmwareUpdateModel> siriuses = new ArrayList<>();
        // Same scan as getMSs, but it keeps MINI_MS devices and checks them against the miniMS
        // target.
        List<BaseAdditionalDevice> addionDevList = new ArrayList<>(ServerStore.getInstance().getAdditionDevicesProtoStorage().getOnlineAdditionalDevice().values());
        for (BaseAdditionalDevice addionDev: addionDevList) {
            if (addionDev.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                MiniMS ms = (MiniMS) addionDev;
                if (ms.getVersionMiniMS().getMajor() < firmwareVersionMap.get(DeviceType.miniMS).getMajor() && ms.getLastTimeOnline()) {
                    siriuses.add(convertToFirmwareUpdateModel(ms));
                }
            }
        }
        Collections.sort(siriuses);
        return siriuses;
    }

    //Версии Firmware захардкожены
    private void initVersionsStorage() {
        // All six types share one FirmwareVersion instance, so changing it through one key changes
        // every type.
        firmwareVersionMap = new HashMap<>();
        FirmwareVersion firmwareVersion = new FirmwareVersion(100, 100);
        firmwareVersionMap.put(DeviceType.TAGER_PULSE, firmwareVersion);
        firmwareVersionMap.put(DeviceType.TAGER_ECLIPSE, firmwareVersion);
        firmwareVersionMap.put(DeviceType.TAGER_NETRONIC, firmwareVersion);
        firmwareVersionMap.put(DeviceType.MS, firmwareVersion);
        firmwareVersionMap.put(DeviceType.miniMS, firmwareVersion);
        firmwareVersionMap.put(DeviceType.KTS, firmwareVersion);
    }

    /**
     * Rebuilds the map if it is null, so callers always get a non-null map.
     */
    public Map<DeviceType, FirmwareVersion> getFirmwareVersionMap() {
        if(firmwareVersionMap == null) {
            initVersionsStorage();
        }
        return firmwareVersionMap;
    }

    @Override
    public String getActualVersionForType(DeviceType type) {
        String VERSION;
        VERSION = null;
        Map<DeviceType, FirmwareVersion> VersionMap = getFirmwareVersionMap();
        switch (type) {
            case TAGER_PULSE:
                if (VersionMap.get(DeviceType.TAGER_PULSE) != null) {
                    VERSION = VersionMap.get(DeviceType.TAGER_PULSE).toString();
                    break;
                }
                break;
            case TAGER_NETRONIC:
                if (VersionMap.get(DeviceType.TAGER_NETRONIC) != null) {
                    VERSION = VersionMap.get(DeviceType.TAGER_NETRONIC).toString();
                    break;
                }
                break;
            case TAGER_ECLIPSE:
                if(VersionMap.get(DeviceType.TAGER_ECLIPSE) != null) {
                    VERSION = VersionMap.get(DeviceType.TAGER_ECLIPSE).toString();
                    break;
                }
                break;
            case KTS:
                if(VersionMap.get(DeviceType.KTS) != null) {
                        VERSION = VersionMap.get(DeviceType.KTS).toString();
                        break;
                }
                break;
            case MS:
                if(VersionMap.get(DeviceType.MS) != null) {
                    VERSION = VersionMap.get(DeviceType.MS).toString();
                    break;
                }
                break;
            case miniMS:
                if(VersionMap.get(DeviceType.miniMS) != null) {
                    VERSION = VersionMap.get(DeviceType.miniMS).toString();
                    break;
                }
                break;
        }

        return VERSION;
    }

    @Override
    public void uploadFirmware(FirmwareUpdateModel model) {
        // Built on first upload; this needs context, so a view must already be subscribed.
        if (dataStorage == null) initDataStorage();
        // Index 2 means both files, boot and main, have been sent, so nothing is left to upload.
        if (model.getNumberOfFirmware() == 2) return;
        int factor = model.getFactor();
        InputStream inputStream = null;
        int size_ = 0;
        byte[] arrByte = null;
        try {
            // The file is picked by device type and numberOfFirmware, then reopened from assets by
            // name on every call. available() is taken as the full size.
            File file = dataStorage.get(model.getDeviceType()).get(model.getNumberOfFirmware());
            inputStream = context.getAssets().open(file.getName());
            size_ = inputStream.available();
            arrByte = new byte[size_];
            inputStream.read(arrByte);
            inputStream.close();
        }catch (IOException ex){
            throw new RuntimeException(ex.getLocalizedMessage());
        }

        byte[] endArr_ = new byte[256];
        int percent = 0;
        model.setFileEnd(false);
        // The last offset that still has a whole 256-byte block is (size_/256)*256. For a
        // 1000-byte file that is 768, so offsets 0, 256 and 512 take this branch and offset 768
        // takes the else branch.
        if (factor != (size_/256)*256) {
            System.arraycopy(arrByte, factor, endArr_, 0, 256);
            // Progress is measured at the start of the block being sent. At offset 512 of a
            // 1000-byte file this gives (int)51.2 = 51.
            percent = (int)(((double) factor/size_)*100);
            int value = factor + 256;
            model.setFactor(value);
            // When the size is an exact multiple of 256, the last full block ends the file here.
            // For a 512-byte file the block at 256 brings value to 512, which resets the offset
            // and marks the end.
            if(value == size_) {
                model.setFactor(0);
                model.setFileEnd(true);
                percent = 100;
            }
        } else {
            // последний неполный блок начинается с текущего смещения
            int size_temp = size_ - (size_/256)*256;
            // For the 1000-byte example, size_temp = 1000 - 768 = 232 bytes, copied from offset
            // 768.
            endArr_ = new byte[size_temp];
            System.arraycopy(arrByte, factor, endArr_, 0, size_temp);
            model.setFactor(0);
            model.setFileEnd(true);
            percent = 100;
        }
        // The model records the asset's name, which checkSumValidation later reads.
        model.setNameOfFile(dataStorage.get(model.getDeviceType())
                                .get(model.getNumberOfFirmware()).getName());
        model.setUpdating(true);

        model.setUpdateProgress(percent);

        // Views receive the progress before the block is sent.
        for (FirmwareUpdateContract.View view : viewList) {
            view.updateModel(model);
        }

        // factor still holds this block's start offset, not the advanced value stored in the
        // model. sendDataToDev uses that offset to pick the message form.
        sendDataToDev(model.getId(), factor, endArr_, model.getNameOfFile(),
                         size_, model.getNumberOfFirmware(), model.isFileEnd());
        if (model.isFileEnd()) {
            // After a file's last block, the index moves to the next file, so the next call starts
            // the main file at offset 0.
            model.setNumberOfFirmware(model.getNumberOfFirmware() + 1);
        }
        // Once both files are done, updating is cleared and views are told again.
        if (model.getNumberOfFirmware() == 2 && model.getUpdateProgress() == 100) {
            model.setUpdating(false);
            for (FirmwareUpdateContract.View view : viewList) {
                view.updateModel(model);
            }
        }
    }

    /**
     * Builds one WriteFile message for a block and sends it to the kit with the given id. File
     * index 0 targets the boot path and any other index the update path.
     */
    private void sendDataToDev(int id, int offset, byte[] data, String nameOfFile, int size, int numberOfFile, boolean end) {
        TaggerKit taggerKit = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(id);
        String nameOfFil = "/fw/stmboot.bin";
        Filesystem.WriteFile message = null;
        if (numberOfFile != 0) {
            nameOfFil = "/fw/updstm.bin";
        }
        // The block at offset 0 is the only one that carries the filename and total size, with
        // flags 2. This branch wins even when that first block is also the last.
        if(offset == 0) {
            message = Filesystem.WriteFile.newBuilder()
                    //имя файла прошивки
                    .setFilename(nameOfFil)
                    //смещение начала
                    .setOffset(offset)
                    //массив байт
                    .setData(ByteString.copyFrom(data))
                    // тип операции (ф-я flags)
                    .setFlags(2)
                    //размер файла (заполняется только для offset 0)
                    .setFileSize(size)
                    .build();
        } else if (offset > 0 && data.length == 256 && !end) {
            // Full 256-byte middle blocks carry only the offset and data, with flags 0.
            message = Filesystem.WriteFile.newBuilder()
                    //смещение начала
                    .setOffset(offset)
                    //массив байт
                    .setData(ByteString.copyFrom(data))
                    // тип операции (ф-я flags)
                    .setFlags(0)
                    .build();
        } else {
            // Any remaining case, such as the final block, uses flags 4.
            message = Filesystem.WriteFile.newBuilder()
                    //смещение начала
                    .setOffset(offset)
                    //массив байт
                    .setData(ByteString.copyFrom(data))
                    // тип операции (ф-я flags)
                    .setFlags(4)
                    .build();
        }
        ServerStore.getInstance().getMessageSender().sendWriteFile(taggerKit, message);
        int sizeArr = data.length;
    }

    //Метод получения временной метки из прошивки
    public Date getDateFromFirmware(byte[] firmwareByte) {
        int mask_1 = Integer.parseInt("3F", 16);
        int mask_2 = Integer.parseInt("0F", 16);
        int mask_3 = Integer.parseInt("1F", 16);
        String ff = String.format("%02X%02X%02X%02X", firmwareByte[0], firmwareByte[1], firmwareByte[2], firmwareByte[3]);
        // Reversing the hex string and then swapping each pair of characters reverses the byte
        // order. Bytes D3 3C 00 00 give "D33C0000", then "0000C33D", then "00003CD3".
        String ugetNum = new StringBuilder(ff).reverse().toString();
        char arr[] = ugetNum.toCharArray();
        char endArr[] = new char[arr.length];
        for (int i = 0; i < arr.length; i++) {
            if (i % 2 == 0) {
                endArr[i] = arr[i + 1];
            }else {
                endArr[i] = arr[i - 1];
            }
        }
        String endString = String.copyValueOf(endArr);
        // Continuing the example, 0x3CD3 = 15571. The low 6 bits give 19, so the year is 2019.
        // (15571>>6)&15 gives month 3, and (15571>>10)&31 gives day 15.
        int endInt = (int) Long.parseLong(endString, 16);
        int num_year = endInt & mask_1;
        int num_month = (endInt >> 6) & mask_2;
        int num_day = (endInt >> 10) & mask_3;
        // GregorianCalendar months are zero-based, hence num_month - 1.
        GregorianCalendar calendar = new GregorianCalendar(2000 + num_year, num_month - 1, num_day);
        Date date = calendar.getTime();
        return date;
    }

    //Метод проверки загрузки прошивки
    public void checkSumValidation(BaseDevice baseDevice, byte[] bytes) {
        // The model is found in the list cached by getOutdoorTaggers, so it is the same object
        // uploadFirmware advanced.
        FirmwareUpdateModel model = getTaggerById(baseDevice.getId());
        String nameFut = model.getNameOfFile();
        InputStream inputStream = null;
        int size_ = 0;
        byte[] arrByte = null;
        try {
            // the file just written: the count was already moved on to the next one
            File file = dataStorage.get(DeviceType.TAGER_NETRONIC).get(model.getNumberOfFirmware() - 1);
            inputStream = context.getAssets().open(file.getName());
            size_ = inputStream.available();
            arrByte = new byte[size_];
            inputStream.read(arrByte);
            inputStream.close();
        }catch (IOException ex){
            throw new RuntimeException(ex.getLocalizedMessage());
        }
        String MD5 = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(arrByte);
            // Both digests are compared as uppercase hex strings.
            MD5 = DatatypeConverter.printHexBinary(messageDigest.digest()).toUpperCase();
            Log.d("TEST_SENDING_BYTE_ARRAY",
                    "checkSumValidation: " + "Пришел - " + DatatypeConverter.printHexBinary(bytes).toUpperCase() + " Был - " + MD5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The next upload step runs only if the device's digest matches the asset just sent and
        // both files are not yet done. A mismatch stops the sequence.
        if (model.getNumberOfFirmware() != 2 && MD5 != null
                && MD5.equals(DatatypeConverter.printHexBinary(bytes).toUpperCase())) uploadFirmware(model);
    }

    @Override
    public void subscribeToManager(FirmwareUpdateContract.View view) {
        if(viewList == null) {
            viewList = new ArrayList<>();
        }
        viewList.add(view);
        // Each new subscriber replaces the stored Context.
        context = view.getContext();
    }

    @Override
    public void unsubscribeFromManager(FirmwareUpdateContract.View view) {
        viewList.remove(view);
    }

    @Override
    public void reloadDeviceAfterUpdating(FirmwareUpdateModel model) {
        // The kit to reboot is looked up by the model's device id.
        ServerStore.getInstance().getMessageSender().sendReboot(ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(model.getId()));
    }

    /**
     * Copies the version, online flag and device type out of the concrete device class. Kinds not
     * listed leave the version and type null and online false.
     */
    private FirmwareUpdateModel convertToFirmwareUpdateModel (BaseDevice device){
        FirmwareUpdateModel model = new FirmwareUpdateModel();
        FirmwareVersion version = null;
        DeviceType deviceType = null;
        boolean isOnline = false;
        switch (device.getKindOfEquipment()) {
            case TAGGER:
                version = ((TaggerKit)device).getFirmwareVersion();
                isOnline = ((TaggerKit)device).getOnline();
                deviceType = ((TaggerKit)device).getDevType();
                break;
            case CP_SMART:
                version = ((CPSmart)device).getVersion();
                isOnline = ((CPSmart)device).getOnline();
                // CP Smart devices are reported under the KTS type, matching the version check in
                // getCPs.
                deviceType = DeviceType.KTS;
                break;
            case MS:
                version = ((MS)device).getVersionMS();
                isOnline = ((MS)device).getOnline();
                deviceType = DeviceType.MS;
                break;
            case MINI_MS:
                version = ((MiniMS)device).getVersionMiniMS();
                isOnline = ((MiniMS)device).getOnline();
                deviceType = DeviceType.miniMS;
                break;
        }
        model.setOnline(isOnline);
        model.setId(device.getId());
        model.setSerialNumber(device.getSerialNumber());
        model.setCurrentVersion(version);
        model.setDeviceType(deviceType);
        return model;
    }

    private void initDataStorage(){
        // The list order is the upload order: the boot asset is added first and the main asset
        // second.
        List<File> fileList = new ArrayList<>();
        File file = null;
        InputStream inputStream = null;
        int lengthFile = 0;
        byte[] arrByte = null;
        if(context != null) {
            try {
                inputStream = context.getAssets().open("tag_netronic_boot__1.0_54AAE844.bin");
                // Only this File's name is used later, to reopen the asset in uploadFirmware and
                // checkSumValidation.
                file = new File("src/main/assets/" + "tag_netronic_boot__1.0_54AAE844.bin");
                lengthFile = inputStream.available();
                arrByte = new byte[lengthFile];
                inputStream.read(arrByte);
                inputStream.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex.getLocalizedMessage());
            }
        }
        if(dataStorage == null) {
            dataStorage = new HashMap<>();
        }
        fileList.add(file);
        if(context != null) {
            try {
                inputStream = context.getAssets().open("tag_Netronic_main__19.3_1551E92E.bin");
                file = new File("src/main/assets/" + "tag_Netronic_main__19.3_1551E92E.bin");
                lengthFile = inputStream.available();
                arrByte = new byte[lengthFile];
                inputStream.read(arrByte);
                inputStream.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex.getLocalizedMessage());
            }
        }
        if(dataStorage == null) {
            dataStorage = new HashMap<>();
        }
        fileList.add(file);
        // Only TAGER_NETRONIC gets files, so uploadFirmware can serve only that type.
        dataStorage.put(DeviceType.TAGER_NETRONIC, fileList);
    }

    public PublishSubject<FirmwareUpdateModel> getSubject () {
        return subject;
    }

    /**
     * Searches the cached outdoor-tagger list by id, and the last match wins. If nothing matches,
     * it returns a new empty model rather than null.
     */
    public FirmwareUpdateModel getTaggerById (int taggerID) {
        FirmwareUpdateModel model = new FirmwareUpdateModel();
        List<FirmwareUpdateModel> models = modelsMap.get(ForpostServer.DevType.TAGER_NETRONIC);
        for (FirmwareUpdateModel firmwareUpdateModel:models
        ) {
            if (firmwareUpdateModel.getId() == taggerID) {
                model = firmwareUpdateModel;
            }
        }
        return model;
    }
}
