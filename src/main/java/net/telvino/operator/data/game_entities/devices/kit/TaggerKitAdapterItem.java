/*
 * Holds the mutable state of one tagger kit as the operator sees it: serial numbers and ids,
 * online status and signal strength, firmware versions, per-game counters, the bound player and
 * the settings last assigned to it. The methods marked @Override supply the BaseDevice contract:
 * id, serial number, equipment kind, chosen-in-game flag and server connection. Accessors store
 * and return fields as given, with no validation and no field updating another. The only derived
 * answers are getTeam, which reads the team from the attached PlayerData, and isUuidSet. Fields
 * may be filled in any order, except that PlayerData must be attached before getTeam is called.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;

public class TaggerKitAdapterItem implements BaseDevice {


    /**
     * A second serial number, kept apart from serialNumber, which is the one getSerialNumber
     * returns; nothing here derives either from the other.
     */
    private int siriusSerialNumber;
    private int serialNumber;
    private String uuid;
    /**
     * lifeBalance through gamePoints are stored exactly as set: no setter checks sign or range and
     * none touches another, so setKilled(true) leaves deathCount and killedCount unchanged.
     */
    private int lifeBalance;
    private int hits;
    private int killedCount;
    private int deathCount;
    private int gamePoints;
    private boolean isKilled;
    private int id;
    private boolean isChosenInGame;
    private TaggerServerApi.Connection mConnection;
    private boolean activateNotAggression;
    private String name;
    private FirmwareVersion firmwareVersion;
    private int rssi;
    private DeviceType devType;
    /**
     * isOnline and playerStatus are independent: a new item has isOnline false and playerStatus
     * OFFLINE, but later setters change each without touching the other.
     */
    private boolean isOnline;
    private PlayerStatus playerStatus = PlayerStatus.OFFLINE;
    private KindOfEquipment mKindOfEquipment;
    /**
     * Null until setPlayerData is called; the team is not stored on this item but read from here
     * by getTeam.
     */
    private PlayerData playerData;
    private boolean isChosenInThisSession;
    /**
     * Both ids start at -1 and keep it until their setters run, so a value of 0 can only come from
     * a setter call.
     */
    private int siriusId = -1;
    private int flagId = -1;

    /**
     * Starts as an empty list, so getSlaveFirmwareVersion returns an empty list rather than null
     * until setSlaveFirmwareVersion replaces it.
     */
    private List<SlaveFirmwareVersion> slaveFirmwareVersion = new ArrayList<>();

    private long deviceBootTime;
    /**
     * taggerSettings and settingsModificationTime have separate setters; setting one does not
     * update the other.
     */
    private TaggerSettings taggerSettings;
    private boolean isUpdate;
    private long settingsModificationTime;

    public int getSiriusSerialNumber() {
        return siriusSerialNumber;
    }

    public void setSiriusSerialNumber(int siriusSerialNumber) {
        this.siriusSerialNumber = siriusSerialNumber;
    }

    public boolean isKilled() {
        return isKilled;
    }

    public void setKilled(boolean killed) {
        isKilled = killed;
    }

    public int getLifeBalance() {
        return lifeBalance;
    }

    public void setLifeBalance(int lifeBalance) {
        this.lifeBalance = lifeBalance;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getKilledCount() {
        return killedCount;
    }

    public void setKilledCount(int killedCount) {
        this.killedCount = killedCount;
    }

    public int getDeathCount() {
        return deathCount;
    }

    public void setDeathCount(int deathCount) {
        this.deathCount = deathCount;
    }

    public int getGamePoints() {
        return gamePoints;
    }

    public void setGamePoints(int gamePoints) {
        this.gamePoints = gamePoints;
    }


    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public long getDeviceBootTime() {
        return deviceBootTime;
    }

    public void setDeviceBootTime(long deviceBootTime) {
        this.deviceBootTime = deviceBootTime;
    }

    public TaggerSettings getTaggerSettings() {
        return taggerSettings;
    }

    public void setTaggerSettings(TaggerSettings taggerSettings) {
        this.taggerSettings = taggerSettings;
    }

    public long getSettingsModificationTime() {
        return settingsModificationTime;
    }

    public void setSettingsModificationTime(long settingsModificationTime) {
        this.settingsModificationTime = settingsModificationTime;
    }

    @Override
    public boolean isChosenInGame() {
        return isChosenInGame;
    }

    @Override
    public void setChosenInGame(boolean isChosenInGame) {
        this.isChosenInGame = isChosenInGame;
    }

    /**
     * Delegates to playerData.getTeamTaggerColor(), so setPlayerData must have run first,
     * otherwise the call throws NullPointerException.
     */
    public synchronized TeamTagger getTeam() {
        return playerData.getTeamTaggerColor();
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(PlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
    }

    public boolean isChosenInThisSession() {
        return isChosenInThisSession;
    }

    public void setChosenInThisSession(boolean chosenInThisSession) {
        isChosenInThisSession = chosenInThisSession;
    }

    public int getSiriusId() {
        return siriusId;
    }

    public void setSiriusId(int siriusId) {
        this.siriusId = siriusId;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding to it changes this item's
     * list; the setter stores the given reference, null included.
     */
    public List<SlaveFirmwareVersion> getSlaveFirmwareVersion() {
        return slaveFirmwareVersion;
    }

    public void setSlaveFirmwareVersion(List<SlaveFirmwareVersion> slaveFirmwareVersion) {
        this.slaveFirmwareVersion = slaveFirmwareVersion;
    }


    @Override
    public int getSerialNumber() {
        return serialNumber;
    }

    @Override
    public KindOfEquipment getKindOfEquipment() {
        return mKindOfEquipment;
    }

    public void setKindOfEquipment(KindOfEquipment kindOfEquipment) {
        this.mKindOfEquipment = kindOfEquipment;
    }

    @Override
    public TaggerServerApi.Connection getConnection() {
        return mConnection;
    }

    @Override
    public void setConnection(TaggerServerApi.Connection connection) {
        this.mConnection = connection;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isActivateNotAggression() {
        return activateNotAggression;
    }

    public void setActivateNotAggression(boolean activateNotAggression) {
        this.activateNotAggression = activateNotAggression;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(FirmwareVersion firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public DeviceType getDevType() {
        return devType;
    }

    public void setDevType(DeviceType devType) {
        this.devType = devType;
    }

    /**
     * Null and a zero-length string both count as unset; any string of one or more characters
     * counts as set.
     */
    public boolean isUuidSet() {
        return uuid != null && !uuid.isEmpty();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
