/*
 * Plain mutable holder for a device that implements BaseDevice. Every field starts at its default
 * (null, 0 or false) and is filled in afterwards one setter at a time. Unlike
 * BaseAdditionalDevice, no accessor here is synchronized and the class defines no serialization
 * hooks. toString prints every field, which makes it a complete snapshot for logging.
 */
package net.telvino.operator.data.game_entities.devices;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.kit.BiosVersion;
import net.telvino.operator.data.game_entities.devices.kit.BootVersion;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;

public class UnknownDevice implements BaseDevice {
    private TaggerServerApi.Connection connection;
    private boolean isChosenInGame;
    /**
     * Stays null until setKindOfEquipment is called, so getKindOfEquipment can return null.
     */
    private KindOfEquipment kindOfEquipment;

    /**
     * Set through the BaseDevice setId contract, separately from serialNumber.
     */
    private int id;

    /**
     * BaseDevice exposes only a getter for this; the setter below belongs to this class alone.
     */
    private int serialNumber;
    private int kitTick;
    private String uuid;
    /**
     * Protobuf device type from ForpostServer, kept as received; unlike the fields above, it is
     * not part of the BaseDevice contract.
     */
    private ForpostServer.DevType devType;


    private FirmwareVersion firmVersion;
    private BiosVersion biosVersion;
    private BootVersion bootVersion;

    /**
     * Takes no arguments, so the caller must run the setters before the getters return anything
     * meaningful.
     */
    public UnknownDevice(){

    }

    @Override
    public KindOfEquipment getKindOfEquipment() {
        return kindOfEquipment;
    }

    @Override
    public boolean isChosenInGame() {
        return isChosenInGame;
    }

    @Override
    public void setChosenInGame(boolean value) {
        isChosenInGame = value;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public TaggerServerApi.Connection getConnection() {
        return connection;
    }

    @Override
    public void setConnection(TaggerServerApi.Connection connection) {
        this.connection = connection;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
    public void setKindOfEquipment(KindOfEquipment kindOfEquipment) {
        this.kindOfEquipment = kindOfEquipment;
    }
    public int getKitTick() {
        return kitTick;
    }

    public void setKitTick(int kitTick) {
        this.kitTick = kitTick;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ForpostServer.DevType getDevType() {
        return devType;
    }

    public void setDevType(ForpostServer.DevType devType) {
        this.devType = devType;
    }

    public FirmwareVersion getFirmVersion() {
        return firmVersion;
    }

    public void setFirmVersion(FirmwareVersion firmVersion) {
        this.firmVersion = firmVersion;
    }

    public BiosVersion getBiosVersion() {
        return biosVersion;
    }

    public void setBiosVersion(BiosVersion biosVersion) {
        this.biosVersion = biosVersion;
    }

    public BootVersion getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(BootVersion bootVersion) {
        this.bootVersion = bootVersion;
    }

    /**
     * Includes the connection's own toString and wraps uuid in single quotes, so a null uuid
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "UnknownDevice{" +
                "connection=" + connection +
                ", isChosenInGame=" + isChosenInGame +
                ", kindOfEquipment=" + kindOfEquipment +
                ", id=" + id +
                ", kitTick=" + kitTick +
                ", serialNumber=" + serialNumber +
                ", uuid='" + uuid + '\'' +
                ", devType=" + devType +
                ", firmVersion=" + firmVersion +
                ", biosVersion=" + biosVersion +
                ", bootVersion=" + bootVersion +
                '}';
    }
}
