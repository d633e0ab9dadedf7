/*
 * Holds the operator-side state of one BOMB_PRO accessory: its settings, last reported action,
 * cheat and message-sequence flags, game status, timer flag, firmware version, mode and platform
 * number. Apart from the ping time, each field changes only through its own plain setter. The
 * class itself only fills defaults at construction and tracks liveness. onPingReceived stamps the
 * current time, and getLastTimeOnline compares that stamp with ServerStore's shared one-minute
 * timeout. Settings are kept by reference, so later changes to the stored BombPROSettings object
 * are seen through getSettings.
 */
package net.telvino.operator.data.game_entities.devices.accessories.bomb_pro;

import java.util.Objects;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Base;
import net.telvino.operator.proto_communication.proto_messages.BombPro;

/**
 * класс игровой ВР Бомба PRO
 */
public class BombPRO extends BaseAdditionalDevice {

    private BombPro.ActionsTypeEnum mAction;
    private boolean mCheatDetected;
    private boolean mFlagSequenceMessages;
    private BombPROSettings mBombSettings;

    private Base.gameStatus_t mGameStatus;

    private boolean mTimerStarted;

    private FirmwareVersion mVersion;

    private BombProMode mBombProMode;

    public BombPRO() {
        // -1 is passed as the address because this constructor takes none; the mode starts as
        // LASER_TAG, the action as UNKNOWN_STATE and the game status as NO_GAME.
        super(KindOfEquipment.BOMB_PRO, -1);
        mAction = BombPro.ActionsTypeEnum.UNKNOWN_STATE;
        mBombProMode = BombProMode.LASER_TAG;
        // A zero stamp makes getLastTimeOnline return false until the first onPingReceived,
        // because the current time minus the timeout is far above zero.
        mLastOnlineTime = 0;
        mGameStatus = Base.gameStatus_t.NO_GAME; // значение по умолчанию
    }

    public BombPRO(int addr) {
        super(KindOfEquipment.BOMB_PRO, addr);
        mAction = BombPro.ActionsTypeEnum.UNKNOWN_STATE;
        mBombProMode = BombProMode.LASER_TAG;
        mLastOnlineTime = 0;
        mGameStatus = Base.gameStatus_t.NO_GAME; // значение по умолчанию
        // The platform number stays -1 until setPlatformNumber is called.
        mPlatformNumber = -1;
    }

    @Override
    public AdditionalDeviceSettings getSettings() {
        return mBombSettings;
    }

    @Override
    public void setSettings(AdditionalDeviceSettings data) {
        // The cast throws ClassCastException for any other AdditionalDeviceSettings subclass; null
        // passes through and clears the settings.
        mBombSettings = (BombPROSettings) data;
    }

    public BombPROSettings getBombSettings() {
        return mBombSettings;
    }

    public void setBombSettings(BombPROSettings bombSettings) {
        this.mBombSettings = bombSettings;
    }

    private int mPlatformNumber;

    /**
     * volatile makes a stamp written by onPingReceived visible to getLastTimeOnline on another
     * thread without locking.
     */
    private volatile long mLastOnlineTime;

    /**
     * проверить, был ли пинг от устройства в течение последней минуты
     *
     * @return true - online иначе false
     */
    @Override
    public boolean getLastTimeOnline() {
        final long timeout = System.currentTimeMillis();
        // The device counts as online while its last ping is newer than now minus the timeout.
        // With a timeout of T ms and a ping at time p, the result is true while now < p + T and
        // false from p + T on.
        return timeout - ServerStore.getInstance().ONE_MINUTE_TIMEOUT < mLastOnlineTime;
    }

    @Override
    public void onPingReceived() {
        mLastOnlineTime = System.currentTimeMillis();
    }

    public int getPlatformNumber() {
        return mPlatformNumber;
    }

    public void setPlatformNumber(int num) {
        mPlatformNumber = num;
    }

    public BombPro.ActionsTypeEnum getAction() {
        return mAction;
    }

    public void setAction(BombPro.ActionsTypeEnum action) {
        mAction = action;
    }

    public boolean isCheatDetected() {
        return mCheatDetected;
    }

    public void setCheatDetected(boolean cheatDetected) {
        mCheatDetected = cheatDetected;
    }

    public boolean isFlagSequenceMessages() {
        return mFlagSequenceMessages;
    }

    public void setFlagSequenceMessages(boolean flagSequenceMessages) {
        mFlagSequenceMessages = flagSequenceMessages;
    }

    public Base.gameStatus_t getGameStatus() {
        return mGameStatus;
    }

    public void setGameStatus(Base.gameStatus_t gameStatus) {
        mGameStatus = gameStatus;
    }

    public boolean isTimerStarted() {
        return mTimerStarted;
    }

    public void setTimerStarted(boolean timerStarted) {
        mTimerStarted = timerStarted;
    }

    public FirmwareVersion getVersion() {
        return mVersion;
    }

    public void setVersion(FirmwareVersion version) {
        mVersion = version;
    }

    public BombProMode getBombProMode() {
        return mBombProMode;
    }

    public void setBombProMode(BombProMode bombProMode) {
        mBombProMode = bombProMode;
    }
}
