/*
 * Maps the numeric metadata codes 1, 3 and 4 to enum constants and back.
 */
package net.telvino.operator.controller.net.model;

import android.support.annotation.Nullable;

import org.jetbrains.annotations.Contract;

public enum ProtocolMetaData {
    FIRST_CONNECTION(1),STATS_UPDATED(3), STATS_OBTAINED(4);

    private final int mValue;

    @Nullable
    @Contract(pure = true)
    public static ProtocolMetaData fromInt(int value) {
        // Only 1, 3 and 4 have constants, so any other code, such as 2, gives null and callers
        // must check for it.
        switch (value) {
            case 1:
                return ProtocolMetaData.FIRST_CONNECTION;
            case 3:
                return ProtocolMetaData.STATS_UPDATED;
            case 4:
                return ProtocolMetaData.STATS_OBTAINED;
        }
        return null;
    }

    ProtocolMetaData(int value) {
        mValue = value;
    }

    @Contract(pure = true)
    public int getValue() {
        return mValue;
    }
}
