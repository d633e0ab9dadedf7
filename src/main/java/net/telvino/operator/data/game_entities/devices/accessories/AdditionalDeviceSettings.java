/*
 * Abstract serializable base for per-device settings holding a name, an id and an equipment kind.
 * Every accessor is synchronized on the instance. Custom serialization writes the three fields as
 * objects in a fixed order, and readObject reads them back in that same order.
 */
package net.telvino.operator.data.game_entities.devices.accessories;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.util.LogManager;

public abstract class AdditionalDeviceSettings implements Serializable {
	static final long serialVersionUID = -5618289548512010308L;

	private String deviceName;
	private int id;

	private KindOfEquipment kindOfEquipment;

	public synchronized void setKindOfEquipment(KindOfEquipment kindOfEquipment) {
		this.kindOfEquipment = kindOfEquipment;
	}

	public synchronized KindOfEquipment getKindOfEquipment() {
		return kindOfEquipment;
	}

	public synchronized void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public synchronized void setId(int id) {
		this.id = id;
	}

	public synchronized String getDeviceName() {
		return deviceName;
	}

	public synchronized int getId() {
		return id;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(deviceName);
		// The int is boxed to an Integer here, and readObject unboxes it with an (int) cast; the
		// write order must stay in step with the read order.
		out.writeObject(id);
		out.writeObject(kindOfEquipment);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Any failure is logged and swallowed, so deserialization still completes, and the fields
		// after the failing read keep their defaults.
		try {
			deviceName = (String) in.readObject();
			id = (int) in.readObject();
			kindOfEquipment = (KindOfEquipment) in.readObject();
		} catch (Exception e) {
			LogManager.e("readObject", e.getLocalizedMessage(), e);
		}
	}
}
