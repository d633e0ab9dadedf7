package net.telvino.operator.controller.net.model;

import org.jetbrains.annotations.Contract;

/**
 * An enum with all possible protocol-describing representation
 * of Tagger battery charge. Each charge has an integer value that
 * could be sent via delivery protocol.
 *
 * Each enumeration also contains the value in percents.
 * Note, that those are not true percent values of the charge
 * but hardcoded assumptions.
 */
public enum ProtocolBatteryCharge {
    /**
     * Constructor arguments are percent first, then protocol value; the percents are fixed levels,
     * not measured charge.
     */
    NULL(0, 0), LOW(25, 1), MEDIUM(50, 2),
        HIGH(75, 3), FULL(100, 4);

    private final int mPercentValue;
    private final int mProtocolValue;

    @Contract(pure = true)
    public int getPercentValue() {
        return mPercentValue;
    }

    @Contract(pure = true)
    public int getProtocolValue() {
        return mProtocolValue;
    }

    ProtocolBatteryCharge(int percentValue, int protocolValue) {
        mPercentValue = percentValue;
        mProtocolValue = protocolValue;
    }
}
