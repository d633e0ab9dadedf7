/*
 * Abstract base for accessory devices: it implements BaseDevice and adds flags for "connected
 * earlier" and online state. Subclasses supply the settings object, ping handling and last-online
 * status. Two persistence paths exist. Gson uses the @Expose fields, which leave out connection
 * and isOnline. Java serialization writes only deviceId, serialNumber, kind and isChosenInGame, so
 * the other fields come back false or null. equals and hashCode both cover the same five fields.
 */
package net.telvino.operator.data.game_entities.devices.accessories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;
import net.telvino.operator.util.LogManager;

public abstract class BaseAdditionalDevice implements BaseDevice, Serializable {
	static final long serialVersionUID = -7588289548512010308L;

	private TaggerServerApi.Connection connection;
	@Expose
	@SerializedName(value = "deviceId")
	private int deviceId;

	@Expose
	@SerializedName(value = "isChosenInGame")
	private boolean isChosenInGame;

	@Expose
	@SerializedName(value = "wasConnectedEarlier")
	private boolean wasConnectedEarlier;

	@Expose
	@SerializedName(value = "kindOfEquipment")
	private KindOfEquipment kindOfEquipment;

	@Expose
	@SerializedName(value = "serialNumber")
	private int serialNumber;

	/**
	 * Not annotated for Gson and not written by writeObject, so this flag is always false after
	 * any restore.
	 */
	private boolean isOnline;

	/**
	 * Only kind and serial are fixed here; deviceId starts at 0 until setId, and every flag starts
	 * false.
	 */
	public BaseAdditionalDevice(KindOfEquipment eq, int serialNumber) {
		kindOfEquipment = eq;
		this.serialNumber = serialNumber;
	}

	@Override
	public synchronized KindOfEquipment getKindOfEquipment() {
		return kindOfEquipment;
	}

	@Override
	public synchronized int getSerialNumber() {
		return serialNumber;
	}

	@Override
	public synchronized int getId() {
		return deviceId;
	}

	@Override
	public synchronized void setId(int id) {
		deviceId = id;
	}

	@Override
	public synchronized boolean isChosenInGame() {
		return isChosenInGame;
	}

	@Override
	public synchronized void setChosenInGame(boolean val) {
		isChosenInGame = val;
	}

	public synchronized boolean wasConnectedEarlier() {
		return wasConnectedEarlier;
	}

	public synchronized void setWasConnectedEarlier(boolean val) {
		wasConnectedEarlier = val;
	}

	public boolean getOnline() {
		return isOnline;
	}

	public void setOnline(boolean online) {
		isOnline = online;
	}

	@Override
	public synchronized TaggerServerApi.Connection getConnection() {
		return connection;
	}

	@Override
	public synchronized void setConnection(TaggerServerApi.Connection connection) {
		this.connection = connection;
	}

	/**
	 * Subclasses own the settings object and the ping and last-online logic; no method in this
	 * class calls these.
	 */
	public abstract AdditionalDeviceSettings getSettings();

	public abstract void setSettings(AdditionalDeviceSettings settings);

	public abstract void onPingReceived();

	public abstract boolean getLastTimeOnline();

	/**
	 * Writes four boxed values in a fixed order that readObject must mirror; wasConnectedEarlier,
	 * isOnline and connection are left out.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(deviceId);
		out.writeObject(serialNumber);
		out.writeObject(kindOfEquipment);
		out.writeObject(isChosenInGame);
	}
	
	/**
	 * Reads in write order; if a read fails, the error is logged and that field and the ones after
	 * it keep their defaults.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			deviceId = (int) in.readObject();
			serialNumber = (int) in.readObject();
			kindOfEquipment = (KindOfEquipment) in.readObject();
			isChosenInGame = (boolean) in.readObject();
		} catch (Exception e) {
			LogManager.e("readObject", e.getLocalizedMessage(), e);
		}
	}


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Checks instanceof against the abstract base, so two different subclasses with matching
        // fields compare equal.
        if (!(o instanceof BaseAdditionalDevice)) return false;

        BaseAdditionalDevice that = (BaseAdditionalDevice) o;

        if (deviceId != that.deviceId) return false;
        if (serialNumber != that.serialNumber) return false;
        if (isChosenInGame != that.isChosenInGame) return false;
        if (wasConnectedEarlier != that.wasConnectedEarlier) return false;
        return kindOfEquipment == that.kindOfEquipment;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the fields equals compares. Example: deviceId 1, serial
        // 2, null kind, chosen true, earlier false gives 33, 1023, 31714, 983134. Changing either
        // flag changes the hash.
        int result = deviceId;
        result = 31 * result + serialNumber;
        result = 31 * result + (kindOfEquipment != null ? kindOfEquipment.hashCode() : 0);
        result = 31 * result + (isChosenInGame ? 1 : 0);
        result = 31 * result + (wasConnectedEarlier ? 1 : 0);
        return result;
    }
}
