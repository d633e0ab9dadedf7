/*
 * Represents one MiniMS device: its id, its MiniMSSettings, its live MiniMSData, a firmware
 * version and the time of its last ping. Pings update lastOnline, and the two online checks
 * compare it to the current clock over a 10 s and a 60 s window. Java serialization stores only
 * id, settings and data. A deserialized device therefore has lastOnline 0 and no firmware version,
 * and counts as offline until it is pinged again.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.AdditionalDeviceSettings;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.util.LogManager;

public class MiniMS extends BaseAdditionalDevice {

	static final long serialVersionUID = -7588234148601010399L;

	@Expose
	@SerializedName("id")
	private int id;
	@Expose
	@SerializedName("mSettings")
	private MiniMSSettings mSettings;
	private MiniMSData mMiniMSData;
	/**
	 * Millisecond timestamp of the last ping. It is volatile so that the unsynchronized getOnline
	 * sees the latest write.
	 */
	private volatile long lastOnline = 0;
	private FirmwareVersion versionMiniMS;

	public MiniMS(int controllerUID) {
		super(KindOfEquipment.MINI_MS, controllerUID);
	}

	public MiniMS(MiniMSData Data, int controllerUID) {
		super(KindOfEquipment.MINI_MS, controllerUID);
		mMiniMSData = Data;
	}

	@Override
	public synchronized void onPingReceived() {
		lastOnline = System.currentTimeMillis();
	}

	/**
	 * True when a ping came within the last 60000 ms. With a ping at 100000, asking at 150000
	 * compares 90000 < 100000 and gives true; asking at 170000 compares 110000 and gives false.
	 */
	@Override
	public synchronized boolean getLastTimeOnline() {
		return (System.currentTimeMillis() - 60000 < lastOnline);
	}

	/**
	 * Same test over a 10000 ms window: a ping at 100000 reads online until just before 110000.
	 */
	@Override
	public boolean getOnline() {
		return (System.currentTimeMillis() - 10000 < lastOnline);
	}

	@Override
	public synchronized void setId(int value) {
		id = value;
	}

	@Override
	public synchronized int getId() {
		return id;
	}

	 public synchronized MiniMSData getData() {
		return mMiniMSData;
	}

	 public synchronized void setData(MiniMSData value) {
		mMiniMSData = value;
	}

	@Override
	public synchronized AdditionalDeviceSettings getSettings() {
		return mSettings;
	}

	/**
	 * Casts to MiniMSSettings, so any other AdditionalDeviceSettings subtype throws
	 * ClassCastException; null passes the cast.
	 */
	@Override
	public synchronized void setSettings(AdditionalDeviceSettings value) {
		mSettings = (MiniMSSettings) value;
	}

	 public synchronized MiniMSSettings getMiniMSSettings() {
		return mSettings;
	}

	/**
	 * This overload is chosen over the override when the argument's static type is MiniMSSettings;
	 * both store into the same field.
	 */
	public synchronized void setSettings(MiniMSSettings value) {
		mSettings = value;
	}

	private void writeObject(ObjectOutputStream out) throws IOException{
		out.writeObject( id );
		out.writeObject( mSettings );
		out.writeObject( mMiniMSData );
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		try {
			id = (int) in.readObject();
			mSettings = (MiniMSSettings) in.readObject();
			mMiniMSData = (MiniMSData) in.readObject();
		} catch (Exception e){
			LogManager.e( "readObject", e.getLocalizedMessage(), e );
		}
	}

	public FirmwareVersion getVersionMiniMS() {
		return versionMiniMS;
	}

	public void setVersionMiniMS(FirmwareVersion versionMiniMS) {
		this.versionMiniMS = versionMiniMS;
	}

	/**
	 * Two devices are equal only when both id and lastOnline match, so devices with the same id
	 * compare unequal once either one receives a newer ping.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MiniMS)) return false;
		MiniMS miniMS = (MiniMS) o;
		if (id != miniMS.id) return false;
		return lastOnline == miniMS.lastOnline;
	}

	/**
	 * Adds id to the parent hash, then XOR-folds the upper and lower 32 bits of lastOnline before
	 * mixing that in with the factor 31.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = result + id;
		result = 31 * result + (int) (lastOnline ^ (lastOnline >>> 32));
		return result;
	}
}
