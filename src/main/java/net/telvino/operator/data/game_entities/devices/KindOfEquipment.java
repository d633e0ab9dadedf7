/*
 * Lists equipment kinds, each with a fixed data length read through getLengthOfData. Three kinds
 * carry a non-zero length and the other six use zero.
 */
package net.telvino.operator.data.game_entities.devices;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public enum KindOfEquipment implements Serializable {
	TAGGER(203),
	CONTROL_POINT(86),
	UNIVERSAL_POINT(142),
	CP_SMART(0),
	MINI_MS(0),
	MS(0),
	BOMB_PRO(0),
	UNKNOWN(0),
	UNRECOGNIZED(0);

	static final long serialVersionUID = -7584889548512010308L;

	/**
	 * Set only by the constructor from the constant's declared length.
	 */
	private int lengthOfData;

	KindOfEquipment(int length) {
		lengthOfData = length;
	}

	public int getLengthOfData() {
		return lengthOfData;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(lengthOfData);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			lengthOfData = (int) in.readObject();
		} catch (Exception e) {
			LogManager.e("readObject", e.getLocalizedMessage(), e);
		}
	}
}
