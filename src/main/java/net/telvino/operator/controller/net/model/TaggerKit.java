package net.telvino.operator.controller.net.model;

import java.io.Serializable;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.model.TaggerSettings;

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
     * Бывал подключен до начала игры.
     */
    private boolean mWasEarlyConnected;

    /**
     * Only this constructor copies the id into the PlayerData and builds fresh settings; the other
     * two leave PlayerData's id unset and share TaggerSettings.mDefaultTaggerSettings.
     */
    public TaggerKit(int id, boolean is_8_3, int serialNumber) {
        this.is_8_3 = is_8_3;
        this.id = id;

        mPlayerData = new PlayerData();
        mPlayerData.setId(id);
        name = AppSettings.getNameById(id);
        mTaggerSettings = new TaggerSettings.Builder().build();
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
     * Setting OFFLINE on an 8.3 kit also removes it from the server's player manager by id, so the
     * server store must already hold a server.
     */
    public synchronized void setPlayerStatus(PlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
        if (playerStatus == PlayerStatus.OFFLINE) {
            if (is_8_3) {
                ServerStore.getInstance().getServer().getPlayerManager().removeDevice(getId());
            }
        }
        // Refreshes the 20-second window that isOnline checks; repeated ONLINE calls keep the kit
        // online.
        if (playerStatus == PlayerStatus.ONLINE) {
            lastOnlineTime = System.currentTimeMillis();
        }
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
