package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;
import net.telvino.operator.util.AppSettings;

/**
 * Per-device state for one tagger; mutable fields read from several threads go through
 * synchronized accessors, while getId, name and settings do not.
 */
public class TaggerKit implements BaseDevice, Serializable {

    public boolean is_8_3;

    private int id;
    private PlayerData mPlayerData;
    private String name;
    private boolean isChosenInGame;
    private boolean isChosenInThisSession;
    private TaggerSettings mTaggerSettings;
    private int mSerialNumber;

    private KindOfEquipment mKindOfEquipment;
    private PlayerStatus playerStatus = PlayerStatus.OFFLINE;
    private volatile long lastOnlineTime = 0;

    /**
     * Link to the kit over the tagger protocol; null while the kit is disconnected. Not
     * serialized.
     */
    private transient TaggerServerApi.Connection mConnection;
    /**
     * Set false when the link drops; see getOnline.
     */
    private volatile boolean mOnline;
    /**
     * Ticks of the server's timeout task (one a second) since the last ping answer.
     */
    private int mTimeoutTicks;

    private DeviceType mDevType = DeviceType.TAGER_NETRONIC;
    private Types mTypes = Types.TAGGER;
    private FirmwareVersion mFirmwareVersion = new FirmwareVersion(0, 0);
    private BiosVersion mBiosVersion = new BiosVersion(0, 0);
    private BootVersion mBootVersion = new BootVersion(0, 0);
    /**
     * Slave devices of the kit (headband, vest, stress belt) as reported by the kit; never null.
     */
    private List<SlaveFirmwareVersion> mSlaveFirmwareVersion = new ArrayList<>();
    private int mRssi;
    private ForpostServer.DisplayType mDisplay;
    private ForpostServer.HandSensorType mHandSensorType;
    private boolean mTestMode;
    private boolean mCheatDetect;
    private boolean mActivateNotAggression;
    private MiTag mMiTag = new MiTag();

    /**
     * Wall-clock time (ms) the kit booted, from the hello's kit tick.
     */
    private long mDeviceBootTime;
    /**
     * Wall-clock time (ms) of the settings the kit holds; 0 means unknown.
     */
    private long mSettingsModificationTime;
    /**
     * False until the settings of the kit and the server were brought in line after a hello.
     */
    private boolean mSettingsSyncDone;
    /**
     * Which settings source the kit plays with now.
     */
    private TaggerKitSettingsType mTaggerKitSettingsType = TaggerKitSettingsType.GAME_SCRIPT_SETTINGS;
    /**
     * Settings edited for this one player; null when the player plays with team settings.
     */
    private PlayerSettings mIndividualPlayerSettings;
    /**
     * Time (ms) a preset was last activated on the kit; 0 means never.
     */
    private long mTimeActivatePreset;
    /**
     * Id of the Sirius (Mini-MS) and of the flag bound to this kit; -1 means none.
     */
    private int mSiriusId = -1;
    private int mFlagId = -1;
    private boolean mUpdate;

    /**
     * Бывал подключен до начала игры.
     */
    private boolean mWasEarlyConnected;

    /**
     * Empty kit (no connection, id 0) for statistics built outside a game.
     */
    public TaggerKit() {
        mPlayerData = new PlayerData();
        mKindOfEquipment = KindOfEquipment.TAGGER;
    }

    /**
     * Only this constructor copies the id and serial number into the PlayerData. Settings stay
     * null: the hello handler gives a new kit the default player settings.
     */
    public TaggerKit(int id, boolean is_8_3, int serialNumber) {
        this.is_8_3 = is_8_3;
        this.id = id;

        mPlayerData = new PlayerData();
        mPlayerData.setId(id);
        mPlayerData.setSerialNumber(serialNumber);
        name = AppSettings.getNameById(id);
        mKindOfEquipment = KindOfEquipment.TAGGER;
        mSerialNumber = serialNumber;
    }

    /**
     * Leaves mSerialNumber at 0.
     */
    public TaggerKit(int id, PlayerStatus connectedStatus, boolean is_8_3) {
        this.is_8_3 = is_8_3;
        this.id = id;
        this.playerStatus = connectedStatus;

        mPlayerData = new PlayerData();
        name = AppSettings.getNameById(id);
        mTaggerSettings = TaggerSettings.mDefaultTaggerSettings;
        mKindOfEquipment = KindOfEquipment.TAGGER;
    }

    public TaggerKit(int id, PlayerStatus connectedStatus, boolean is_8_3, int serialNumber) {
        this.is_8_3 = is_8_3;
        this.id = id;
        this.playerStatus = connectedStatus;

        mPlayerData = new PlayerData();
        name = AppSettings.getNameById(id);
        mTaggerSettings = TaggerSettings.mDefaultTaggerSettings;
        mKindOfEquipment = KindOfEquipment.TAGGER;
        mSerialNumber = serialNumber;
    }

    public boolean isChosenInThisSession() {
        return isChosenInThisSession;
    }

    public void setChosenInThisSession(boolean choosenInThisSession) {
        isChosenInThisSession = choosenInThisSession;
    }

    public TaggerSettings getTaggerSettings() {
        return mTaggerSettings;
    }

    public void setTaggerSettings(TaggerSettings tagerSettings) {
        mTaggerSettings = tagerSettings;
    }

    public KindOfEquipment getKindOfEquipment() {
        return mKindOfEquipment;
    }

    @Override
    public int getSerialNumber() {
        return mSerialNumber;
    }

    @Override
    public synchronized boolean isChosenInGame() {
        return isChosenInGame;
    }

    @Override
    public synchronized void setChosenInGame(boolean choosenInGame) {
        isChosenInGame = choosenInGame;
    }

    public synchronized boolean wasEarlyConnected() {
        return mWasEarlyConnected;
    }

    public synchronized void setWasEarlyConnected(boolean wasEarlyConnected) {
        mWasEarlyConnected = wasEarlyConnected;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public synchronized void setId(int id) {
        this.id = id;
    }

    public synchronized void setPlayerData(PlayerData playerData) {
        mPlayerData = playerData;
    }

    public synchronized PlayerData getPlayerData() {
        return mPlayerData;
    }

    /**
     * Depends only on lastOnlineTime, which setPlayerStatus(ONLINE) stamps; a kit never set ONLINE
     * has time 0 and reads offline.
     */
    public synchronized boolean isOnline() {
        long currentTime = System.currentTimeMillis();
        // online if the tagger answered within the last 20 seconds
        return currentTime - 20000L < lastOnlineTime;
    }

    public synchronized PlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    /**
     * Setting OFFLINE also clears the 20-second window, so the kit reads offline at once.
     */
    public synchronized void setPlayerStatus(PlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
        if (playerStatus == PlayerStatus.OFFLINE) {
            lastOnlineTime = 0;
        }
        // Refreshes the 20-second window that isOnline checks; repeated ONLINE calls keep the kit
        // online.
        if (playerStatus == PlayerStatus.ONLINE) {
            lastOnlineTime = System.currentTimeMillis();
            mOnline = true;
            mTimeoutTicks = 0;
        }
    }

    /**
     * Online for the lists and the service mode: connected, not marked offline, and heard from
     * within the isOnline window.
     */
    public synchronized boolean getOnline() {
        return mOnline && mConnection != null && isOnline();
    }

    /**
     * true stamps the kit as just heard from; false marks it offline until the next ping.
     */
    public synchronized void setOnline(boolean online) {
        mOnline = online;
        if (online) {
            lastOnlineTime = System.currentTimeMillis();
            mTimeoutTicks = 0;
        }
    }

    /**
     * Counts one tick of the server's timeout task and returns the ticks since the last ping.
     */
    public synchronized int incTimeout() {
        return ++mTimeoutTicks;
    }

    @Override
    public synchronized TaggerServerApi.Connection getConnection() {
        return mConnection;
    }

    /**
     * A new connection counts as a sign of life; null (disconnect) leaves the status alone.
     */
    @Override
    public synchronized void setConnection(TaggerServerApi.Connection connection) {
        mConnection = connection;
        if (connection != null) {
            setOnline(true);
        }
    }

    public synchronized DeviceType getDevType() {
        return mDevType;
    }

    public synchronized void setDevType(DeviceType devType) {
        mDevType = devType;
    }

    public Types getTypes() {
        return mTypes;
    }

    public void setTypes(Types types) {
        mTypes = types;
    }

    public synchronized FirmwareVersion getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public synchronized void setFirmwareVersion(FirmwareVersion firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    public synchronized BiosVersion getBiosVersion() {
        return mBiosVersion;
    }

    public synchronized void setBiosVersion(BiosVersion biosVersion) {
        mBiosVersion = biosVersion;
    }

    public synchronized BootVersion getBootVersion() {
        return mBootVersion;
    }

    public synchronized void setBootVersion(BootVersion bootVersion) {
        mBootVersion = bootVersion;
    }

    public synchronized List<SlaveFirmwareVersion> getSlaveFirmwareVersion() {
        return mSlaveFirmwareVersion;
    }

    /**
     * A null list is stored as an empty one.
     */
    public synchronized void setSlaveFirmwareVersion(List<SlaveFirmwareVersion> slaveFirmwareVersion) {
        mSlaveFirmwareVersion = slaveFirmwareVersion == null ? new ArrayList<>() : slaveFirmwareVersion;
    }

    public synchronized int getRssi() {
        return mRssi;
    }

    public synchronized void setRssi(int rssi) {
        mRssi = rssi;
    }

    public ForpostServer.DisplayType getDisplay() {
        return mDisplay;
    }

    public void setDisplay(ForpostServer.DisplayType display) {
        mDisplay = display;
    }

    /**
     * Null until the kit reported its hand sensor.
     */
    public ForpostServer.HandSensorType getHandSensorType() {
        return mHandSensorType;
    }

    public void setHandSensorType(ForpostServer.HandSensorType handSensorType) {
        mHandSensorType = handSensorType;
    }

    /**
     * Wire value from the kit; an unknown number is kept as UNRECOGNIZED.
     */
    public void setHandSensorType(int handSensorType) {
        ForpostServer.HandSensorType type = ForpostServer.HandSensorType.forNumber(handSensorType);
        mHandSensorType = type == null ? ForpostServer.HandSensorType.UNRECOGNIZED : type;
    }

    public boolean isTestMode() {
        return mTestMode;
    }

    public void setTestMode(boolean testMode) {
        mTestMode = testMode;
    }

    public boolean isCheatDetect() {
        return mCheatDetect;
    }

    public void setCheatDetect(boolean cheatDetect) {
        mCheatDetect = cheatDetect;
    }

    public synchronized boolean isActivateNotAggression() {
        return mActivateNotAggression;
    }

    public synchronized void setActivateNotAggression(boolean activateNotAggression) {
        mActivateNotAggression = activateNotAggression;
    }

    public synchronized MiTag getMiTag() {
        return mMiTag;
    }

    /**
     * Clears the step and hit counters before a new game.
     */
    public synchronized void resetMiTag() {
        mMiTag = new MiTag();
    }

    public synchronized long getDeviceBootTime() {
        return mDeviceBootTime;
    }

    public synchronized void setDeviceBootTime(long deviceBootTime) {
        mDeviceBootTime = deviceBootTime;
    }

    public synchronized long getSettingsModificationTime() {
        return mSettingsModificationTime;
    }

    public synchronized void setSettingsModificationTime(long settingsModificationTime) {
        mSettingsModificationTime = settingsModificationTime;
    }

    public synchronized boolean isSettingsSyncDone() {
        return mSettingsSyncDone;
    }

    public synchronized void setSettingsSyncDone(boolean settingsSyncDone) {
        mSettingsSyncDone = settingsSyncDone;
    }

    public synchronized TaggerKitSettingsType getTaggerKitSettingsType() {
        return mTaggerKitSettingsType;
    }

    public synchronized void setTaggerKitSettingsType(TaggerKitSettingsType taggerKitSettingsType) {
        mTaggerKitSettingsType = taggerKitSettingsType;
    }

    public synchronized PlayerSettings getIndividualPlayerSettings() {
        return mIndividualPlayerSettings;
    }

    public synchronized void setIndividualPlayerSettings(PlayerSettings individualPlayerSettings) {
        mIndividualPlayerSettings = individualPlayerSettings;
    }

    public synchronized long getTimeActivatePreset() {
        return mTimeActivatePreset;
    }

    public synchronized void setTimeActivatePreset(long timeActivatePreset) {
        mTimeActivatePreset = timeActivatePreset;
    }

    public synchronized int getSiriusId() {
        return mSiriusId;
    }

    public synchronized void setSiriusId(int siriusId) {
        mSiriusId = siriusId;
    }

    public synchronized int getFlagId() {
        return mFlagId;
    }

    public synchronized void setFlagId(int flagId) {
        mFlagId = flagId;
    }

    public boolean isUpdate() {
        return mUpdate;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    /**
     * Delegates to PlayerData, so it reflects whatever PlayerData was last set.
     */
    public TeamTagger getTeam() {
        return mPlayerData.getTeamTaggerColor();
    }

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TaggerKit{" +
                "playerStatus=" + playerStatus +
                "team=" + mPlayerData.getTeamTaggerColor() +
                '}';
    }
}
