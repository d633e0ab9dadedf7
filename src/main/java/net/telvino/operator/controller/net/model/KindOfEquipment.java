/*
 * The kinds of equipment, each with a data length; CP_SMART and MINI_MS carry zero.
 */
package net.telvino.operator.controller.net.model;

import org.jetbrains.annotations.Contract;

public enum KindOfEquipment {
    TAGGER(203),
    CONTROL_POINT(86),
    UNIVERSAL_POINT(142),
    CP_SMART(0),
    MINI_MS(0);

    private int lengthOfData;

    KindOfEquipment(int lengthOfData) {
        this.lengthOfData = lengthOfData;
    }

    @Contract(pure = true)
    public int getLengthOfData() {
        return lengthOfData;
    }
}
