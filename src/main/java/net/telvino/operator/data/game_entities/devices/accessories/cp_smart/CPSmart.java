/*
 * Models one CP_SMART accessory on the operator side: its id, its configuration (CPSmartSettings),
 * its per-game state (CPSmartData), its firmware version and its last ping time. Most accessors
 * synchronize on the instance, so reads and writes of id, settings and data are serialized per
 * object. The ping stamp is also volatile, so the unsynchronized getOnline sees fresh values.
 * Liveness has two windows: getLastTimeOnline uses ServerStore's one-minute timeout, and getOnline
 * uses a fixed 10 seconds. Custom serialization stores id, settings, data and version in a fixed
 * order but not the ping time, so a restored device reads as offline until it pings again.
 */
package net.telvino.operator.data.game_entities.devices.accessories.cp_smart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.LogManager;

/**
 * Класс описывающий объект Контрольный Пункт Смарт. Далее КПС
 */
public class CPSmart extends BaseAdditionalDevice {

    private int id;
    private CPSmartSettings cpSmartSettings;
    private CPSmartData cpSmartData;

    /**
     * Identifies the serialized form; changing it makes previously written objects fail to load
     * with InvalidClassException before readObject runs.
     */
    static final long serialVersionUID = -75823234142010399L;
    private FirmwareVersion version;

    /**
     * Конструктор класса. Настройки КПС хранятся в отдельном поле {@link CPSmartSettings}
     *
     * @param id адрес устройства
     */
    public CPSmart(int id) {
        // Leaves cpSmartData and cpSmartSettings null, so isTeamCapturedCPTheSame throws until
        // setData supplies data.
        super(KindOfEquipment.CP_SMART, id);
    }

    /**
     * Конструктор класса. Притом что является производным от {@link BaseAdditionalDevice}
     * у которого есть поле {@link AdditionalDeviceSettings}, мы переделали это в отдельный раздел {@link CPSmartSettings}
     *
     * @param data {@link CPSmartData} - данные КП на одну игру. Меняются в процессе игры
     * @param id   адрес устройства
     */
    public CPSmart(CPSmartData data, int id) {
        super(KindOfEquipment.CP_SMART, id);
        // The data object is kept by reference, so in-game changes made to it are seen through
        // getData.
        cpSmartData = data;
    }

    @Override
    public synchronized void setId(int id) {
        this.id = id;
    }

    @Override
    public synchronized int getId() {
        return id;
    }

    private volatile long lastOnlineTime = 0;

    /**
     * запомнить время получения пинга от устройства
     */
    @Override
    public synchronized void onPingReceived() {
        lastOnlineTime = System.currentTimeMillis();
    }

    /**
     * проверить, был ли пинг от устройства в течение последней минуты
     *
     * @return false - offline
     */
    @Override
    public synchronized boolean getLastTimeOnline() {
        final long timeout = System.currentTimeMillis();
        return timeout - ServerStore.getInstance().ONE_MINUTE_TIMEOUT < lastOnlineTime;
    }

    @Override
    public boolean getOnline() {
        final long timeout = System.currentTimeMillis();
        // This is a stricter window than getLastTimeOnline: a ping at time p counts only while now
        // < p + 10000 ms. A device silent for 15 s is therefore offline here, yet still online for
        // getLastTimeOnline whenever its timeout exceeds 15 s.
        return timeout - 10000L < lastOnlineTime;
    }

    @Override
    public synchronized AdditionalDeviceSettings getSettings() {
        return cpSmartSettings;
    }

    @Override
    public synchronized void setSettings(AdditionalDeviceSettings data) {
        // The cast throws ClassCastException for any other AdditionalDeviceSettings subclass; the
        // CPSmartSettings overload below skips the cast.
        cpSmartSettings = (CPSmartSettings) data;
    }

    public synchronized void setSettings(CPSmartSettings data) {
        cpSmartSettings = data;
    }
    
    public synchronized CPSmartSettings getCPSmartSettings() {
        return cpSmartSettings;
    }

    public synchronized CPSmartData getData() {
        return cpSmartData;
    }

    public synchronized void setData(CPSmartData cpSmartData) {
        this.cpSmartData = cpSmartData;
    }

    public synchronized boolean isTeamCapturedCPTheSame(TeamTagger team) {
        // Calls equals on the stored owner, so it throws NullPointerException when no data is set.
        // Because a fresh CPSmartData starts with owner NEUTRAL, an uncaptured point matches only
        // TeamTagger.NEUTRAL.
        return cpSmartData.getOwnerTeamTagger().equals(team);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order must match readObject exactly; id is boxed to Integer and each value is
        // written as an object. lastOnlineTime is not written, so it comes back as 0.
        out.writeObject(id);
        out.writeObject(cpSmartSettings);
        out.writeObject(cpSmartData);
        out.writeObject(version);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Any exception is logged and swallowed. The fields not yet read stay null or 0, so a
        // damaged stream yields a partly filled object instead of an error.
        try {
            id = (int) in.readObject();
            cpSmartSettings = (CPSmartSettings) in.readObject();
            cpSmartData = (CPSmartData) in.readObject();
            version = (FirmwareVersion) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    public FirmwareVersion getVersion() {
        return version;
    }

    public void setVersion(FirmwareVersion version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CPSmart cpSmart = (CPSmart) o;

        if (id != cpSmart.id) return false;
        // Equality and hashCode both include lastOnlineTime, so both change with each
        // onPingReceived. Two copies of the same device are equal only if their last pings match.
        return lastOnlineTime == cpSmart.lastOnlineTime;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + id;
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (lastOnlineTime ^ (lastOnlineTime >>> 32));
        return result;
    }
}
