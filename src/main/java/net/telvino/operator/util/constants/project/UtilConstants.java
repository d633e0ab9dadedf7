package net.telvino.operator.util.constants.project;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.Contract;

import net.telvino.operator.proto_communication.proto_messages.Tagger;

/**
 * This class describes default/start values that used in application
 * and also keys that used for application data navigation
 */

public class UtilConstants {

    //The first value of port number of UDP Broadcast due CP
    public static final int FIRST_PORT_FOR_CP = 54060;
    //The last value of port number of UDP Broadcast due CP
    public static final int LAST_PORT_FOR_CP = 54069;

    //The first value of port number of UDP Broadcast due UP (for other servers during AP outfit)
    public static final int FIRST_PORT_FOR_UP = 54070;
    //The last value of port number of UDP Broadcast due UP (for other servers during AP outfit)
    public static final int LAST_PORT_FOR_UP = 54079;

    //The START value of port number of UDP Broadcast
    public static final int START_PORT_VALUE = 54000;

    //The value of port of TCP server on the client side (opened by client)
    public static final int PORT_SERVER_PROTO = 4000;

    //Delay for reaction on timeout
    public static final int LOST_CONNECTION_DELAY_MSEC = 15000;

    //Total amount of the devices
    public static final int TOTAL_AMOUNT_OF_DEVICES = 127;
    public static final int TOTAL_AMOUNT_OF_DEVICES_8_3 = 127;

    /**
     * Keys for data transfer
     */
    public static final String KEY_DEVICE_NUMBER = "device_number";
    public static final String KEY_PRETIMER_SECONDS = "KEY_PRETIMER_SECONDS";
    public static final String KEY_GAME_SECONDS = "KEY_GAME_SECONDS";
    public static final String KEY_GAME_MINUTES = "KEY_GAME_MINUTES";
    public static final String KEY_GAME_HOURS = "KEY_GAME_HOURS";

    public static final int SPAN_COUNT_FOR_CHOOSER_DIALOG = 2;
    public static final int SPAN_COUNT_FOR_CHOOSER_DIALOG_XLARGE = 3;

    /**
     * Default application settings
     */
    public static class DefaultAppSettings {
        public static final boolean DEFAULT_IS_LOG_ENABLED = true;
        public static final String DEFAULT_TEAM_NUMBER = "2";
        public static final String DEFAULT_WIFI_NAME = "TELVINO";
        public static final String DEFAULT_IP = "192.168.0.101";
    }

    //All protocol values
    @SuppressWarnings("unused")
    public enum Protocol {

        //Pressets page
        SHOTS_IN_THE_QUEUE(1, 254),
        RELOAD_TIME(1, 254),
        INVULNERABILITY_TIME(0, 254),
        DAMAGE_FACTOR_TO_ZONE_1(1, 100),
        DAMAGE_FACTOR_TO_ZONE_2(1, 100),
        DAMAGE_FACTOR_TO_ZONE_3(1, 100),
        DAMAGE_FACTOR_TO_ZONE_4(1, 100),

        //Basic page
        ID(1, 48),
        BATTERY_CHARGE(0, 4),
        MAGAZINE_COUNT(1, 254),
        MAGAZINE_SIZE_BY_DEF(1, 254),
        IR_POWER(1, 100),
        /**
         * Holds an index into TaggerDamage (16 entries), not a damage amount.
         */
        TAGER_DAMAGE(0, 15),
        TAGER_FIRERATE(1, 999),
        VOLUME(0, 100),

        //Personal data page
        CURRENT_MAGAZINE_SIZE(0, 254),
        HIT_COUNTER(0, 254),
        DAMAGE(0, 65535),
        LIFE_BALANCE(0, 254),

        //Interaction Page
        COLOR_VALUE(0, 3),                                              //Numeric data
        RESURRECTION_COUNT(0, 254),                                 //Numeric data
        CAPTURES_CP_COUNT(0, 254),                                  //Numeric data
        HEALTH_RECOVERY_COUNT(0, 254),                              //Numeric data
        AMMUNITION_RECOVERY_COUNT(0, 254),                              //Numeric data
        DEATH_COUNT(0, 254),                                    //Numeric data
        IMMUNE_TIME(0, 254),                                //Numeric data
        TOTAL_SHOTS_COUNT(0, 65535),                            //Numeric data
        SHOTS_QUEUE_SIZE(0, 254),                               //Numeric data
        SHOCK_TIME(0, 254),                                 // User must select value by step 0.1 in range 0.1 to 25.4sec
        AUTORESPAWN_DELAY(0, 254),                              //Depends on livetime and bang cycle
        ACUM_ACP_DIFF(0, 4096),                                 //Numeric data

        //Inventory Page
        LAST_KILLER_ID(1, 48),                                  //ID, numeric data

        //CP Presets Page
        CAPTURE_TIME_CP(0, 9),                                  // Values: Start of capture + (10+ (CP capture time * 5)) sec * 60
        DAMAGE_FOR_CAPTURE_CP(0, 9),

        //Table Settings Page
        DEACTIVATION_UP(1, 254),
        REGENERATION_UP(1, 254),
        ACTIVITY_INTERVAL_UP(0, 254),
        /**
         * The range 0..15 here equals the 16 ordinals of the matching value table. Ranges on
         * table-backed constants are indexes into the table, not the values the user sees.
         */
        RADIATION_UP(0, 15),
        ADD_LIFES_UP(0, 15),

        //Preset Ammo page
        ADD_BULLETS_IN_AMMO_MODE(0, 15),
        ADD_MAGAZINES_IN_AMMO_MODE(0, 15),

        //Two-weapon settings page: the same fields per weapon slot (_1 first, _2 second)
        SHOTS_IN_THE_QUEUE_1(1, 254),
        SHOTS_IN_THE_QUEUE_2(1, 254),
        RELOAD_TIME_1(1, 254),                                  // tenths of a second, shown as decimal
        RELOAD_TIME_2(1, 254),
        IR_POWER_1(1, 100),
        IR_POWER_2(1, 100),
        TAGER_DAMAGE_1(0, 15),                                  // index into TaggerDamage
        TAGER_DAMAGE_2(0, 15),
        TAGER_FIRERATE_1(1, 999),
        TAGER_FIRERATE_2(1, 999),
        MAGAZINE_COUNT_1(1, 254),
        MAGAZINE_COUNT_2(1, 254),
        MAGAZINE_SIZE_BY_DEF_1(1, 254),
        MAGAZINE_SIZE_BY_DEF_2(1, 254),
        WEAPON_INACTIVE(0, 254),                                // seconds the tagger stays disabled after a hit

        //Health page
        RESPAWN_INVULNERABILITY(0, 254),
        BLEED_DAMAGE(0, 15),                                    // index into TaggerDamage
        BLEED_INTERVAL(0, 254),
        HP_REGENERATION(0, 15),                                 // index into TaggerDamage
        REGENERATION_DELAY(0, 254),
        REGENERATION_INTERVAL(0, 254),
        HEALING_RUN(0, 254),
        PERCENTAGE_SENSITIVITY(0, 100),

        //Tagger page
        AUTO_TURN_OFF(0, 254),                                  // minutes, 0 = never
        COOLDOWN_TIME(0, 254),
        SHOTS_TILL_OVERHEAT(0, 254),
        EXPLOSION_POWER_IR(1, 100),
        EXPLOSION_WAVE_LENGTH(1, 254),

        //Stress belt (shock band)
        SHOCK_BAND_MODE(1, 10),
        TIME_OF_VIBRO(1, 254),                                  // tenths of a second, shown as decimal

        //Super mode
        SUPERMODE_ACTIVATION_TIME(0, 254),                      // tenths of a second, shown as decimal
        SUPERMODE_ACTIVITY_TIME(1, 254),                        // seconds
        SUPERMODE_COOLDOWN(1, 254),                             // seconds
        SUPERMODE_POINTS(0, 254),

        //Accessories
        RADIATION_TIME(0, 254),
        BOMB_CLOCKWORK(1, 254),
        BOMB_DEACTIVATION_TIME(1, 254),
        BOMB_DAMAGE(0, 254),
        BOMB_DELAYED_TIMER(1, 254),
        BOMB_CAPTURE_TIME(1, 254),
        BOMB_ACTIVATE_TEAM_HEALTH(1, 254),
        BOMB_DEACTIVATE_TEAM_HEALTH(1, 254),
        FLAG_AMOUNT(1, 254),
        FLAG_COOLDOWN_TIME(0, 254),
        PLAYER_RESPAWN_TIME(0, 254),
        RANDOM_MODE_MAGNUM(0, 254),
        RANDOM_MODE_RADIATION(0, 254),
        RANDOM_MIN_MAX_INTERVAL(1, 254),
        MILLES(0, 15),                                          // index into MillesProtocolConvertor

        //Global settings
        TVOUT_TIME_CHANGE_PLAYERS(1, 254);

        //Values:   Default amount of ammunition in the whole ammo = 7
        //                                                           Circle of ammo pouch fill (bullets): 1,2,4,5,7,10,15,17,20,25,30,35,40,50,75,100

        private int mMaxValue;
        private int mMinValue;

        Protocol(int minValue, int maxValue) {
            mMaxValue = maxValue;
            mMinValue = minValue;
        }

        @Contract(pure = true)
        public int getMaxValue() {
            return mMaxValue;
        }

        @Contract(pure = true)
        public int getMinValue() {
            return mMinValue;
        }

        /**
         * These three constants are stored in tenths on the wire and shown to the user as
         * decimals. Their conversion branches must stay in step with each other: here, in
         * getDisplayValueInDecimal and in convertDisplayValueInProtocolValue.
         */
        @Contract(pure = true)
        public boolean isNeedToDisplayAsDecimal() {
            switch (this) {
                case SHOCK_TIME: {
                    return true;
                }
                case INVULNERABILITY_TIME: {
                    return true;
                }
                case RELOAD_TIME:
                case RELOAD_TIME_1:
                case RELOAD_TIME_2:
                case TIME_OF_VIBRO:
                case SUPERMODE_ACTIVATION_TIME: {
                    return true;
                }
            }

            return false;
        }

        @NonNull
        public String getDisplayValueInDecimal(int value) {
            // Divides by 10.0 so one protocol unit shows as a tenth, e.g. 37 becomes "3.7" and 254
            // becomes "25.4". Callers pair this with isNeedToDisplayAsDecimal, but the method
            // itself applies the scale to any constant.
            return String.valueOf(value / 10.0);
        }

        public String[] getDisplayedValuesInDecimal() {
            // The array size is the inclusive range, e.g. 0..254 gives 255 entries. Index 0 holds
            // mMinValue, so a picker position equals value minus mMinValue.
            String[] result = new String[mMaxValue - mMinValue + 1];

            int index = 0;
            for (int i = mMinValue; i <= mMaxValue; i++, index++) {
                result[index] = String.valueOf(i / 10.0);

            }

            return result;
        }

        /**
         * Same tenths scale for the stress belt's vibration time, e.g. 5 shows as "0.5".
         */
        public String[] getDisplayedValueSBInDecimal() {
            return getDisplayedValuesInDecimal();
        }

        /**
         * Side shot light flag as the tagger protocol's three-state boolean.
         */
        public static Tagger.StateBool convertActivateSideShotLight(boolean activate) {
            return activate ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE;
        }

        /**
         * Lists every integer from min to max as text, e.g. BATTERY_CHARGE gives "0".."4". It is
         * meant for constants shown without scaling.
         */
        public String[] getValues() {
            String[] result = new String[mMaxValue - mMinValue + 1];

            int index = 0;
            for (int i = mMinValue; i <= mMaxValue; i++, index++) {
                result[index] = String.valueOf(i);

            }

            return result;
        }

        /**
         * Inverse of the display conversion. Tenth-scaled fields multiply by 10 and truncate, e.g.
         * "3.7" gives 37. The table-backed fields return the ordinal of the matching entry, e.g.
         * "17" gives 7. A value that is not in its table makes the lookup return null, so the
         * ordinal() call throws NullPointerException. Unparsable text throws
         * NumberFormatException.
         */
        public int convertDisplayValueInProtocolValue(String value) {
            int res;
            switch (this) {
                case SHOCK_TIME: {
                    // The cast truncates toward zero, so a double that lands just below an integer
                    // after multiplying would lose one unit. Strings produced by
                    // getDisplayedValuesInDecimal are the expected input.
                    res = (int) (Double.valueOf(value) * 10);
                    break;
                }
                case INVULNERABILITY_TIME: {
                    res = (int) (Double.valueOf(value) * 10);
                    break;
                }
                case RELOAD_TIME:
                case RELOAD_TIME_1:
                case RELOAD_TIME_2:
                case TIME_OF_VIBRO:
                case SUPERMODE_ACTIVATION_TIME: {
                    res = (int) Math.round(Double.valueOf(value) * 10);
                    break;
                }
                case ADD_BULLETS_IN_AMMO_MODE: {
                    res = AmmoAdd.getAmmoAddByValue(Integer.parseInt(value)).ordinal();
                    break;
                }
                case ADD_MAGAZINES_IN_AMMO_MODE: {
                    res = AmmoAdd.getAmmoAddByValue(Integer.parseInt(value)).ordinal();
                    break;
                }
                case TAGER_DAMAGE:
                case TAGER_DAMAGE_1:
                case TAGER_DAMAGE_2:
                case BLEED_DAMAGE:
                case HP_REGENERATION: {
                    res = TaggerDamage.getTaggerDamageByValue(Integer.parseInt(value)).ordinal();
                    break;
                }
                case MILLES: {
                    res = MillesProtocolConvertor.ordinalFromValue(Integer.parseInt(value));
                    break;
                }
                case RADIATION_UP: {
                    res = RadiationDamage.getRadiationDamageByValue(Integer.parseInt(value)).ordinal();
                    break;
                }
                case ADD_LIFES_UP: {
                    res = MedkitHealthAdd.getHealthAddByValue(Integer.parseInt(value)).ordinal();
                    break;
                }

                default:
                    res = Integer.parseInt(value);
            }

            return res;
        }

        /**
         * Maps a protocol index back to its table value, e.g. TAGER_DAMAGE with index 3 gives 5.
         * It only works for the table-backed constants and returns -1 for all others, including
         * the tenth-scaled ones. An index outside 0..15 throws ArrayIndexOutOfBoundsException.
         */
        public int convertProtocolValueToDisplayValue(int i){
            int res;
            switch (this){
                case ADD_MAGAZINES_IN_AMMO_MODE:{
                    res = AmmoAdd.values()[i].getValue();
                    break;
                }
                case ADD_BULLETS_IN_AMMO_MODE:{
                    res = AmmoAdd.values()[i].getValue();
                    break;
                }
                case TAGER_DAMAGE:
                case TAGER_DAMAGE_1:
                case TAGER_DAMAGE_2:
                case BLEED_DAMAGE:
                case HP_REGENERATION: {
                    res = TaggerDamage.values()[i].getValue();
                    break;
                }
                case MILLES: {
                    res = MillesProtocolConvertor.valueFromOrdinal(i);
                    break;
                }
                case RADIATION_UP: {
                    res = RadiationDamage.values()[i].getValue();
                    break;
                }
                case ADD_LIFES_UP: {
                    res = MedkitHealthAdd.values()[i].getValue();
                    break;
                }
                default: res = -1;
            }
            return res;
        }
    }

    /**
     * The ordinal 0..9 matches the range of DAMAGE_FOR_CAPTURE_CP. Each value is 50 times (ordinal
     * + 1), e.g. ordinal 3 gives 200.
     */
    public enum CPSmartCaptureDamage {
        CAPTURE_DAMAGE_0(50),
        CAPTURE_DAMAGE_1(100),
        CAPTURE_DAMAGE_2(150),
        CAPTURE_DAMAGE_3(200),
        CAPTURE_DAMAGE_4(250),
        CAPTURE_DAMAGE_5(300),
        CAPTURE_DAMAGE_6(350),
        CAPTURE_DAMAGE_7(400),
        CAPTURE_DAMAGE_8(450),
        CAPTURE_DAMAGE_9(500);

        private int value;

        CPSmartCaptureDamage(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (CPSmartCaptureDamage damage : values()) {
                result[index++] = String.valueOf(damage.getValue());
            }

            return result;
        }
    }


    /**
     * ADD   Buttons
     * 1 touch    +50
     * 2 touch    +100
     * 3 touch    +150
     * 4 touch    +200
     * 5 touch    +250
     * 6 touch    +300
     * 7 touch    +350
     * 8 touch    +400
     * 9 touch    +450
     * 10 touch   +500
     */

    /*
    ADD-button. The CP damage increase value (at the presets tab) must be multiplied for 10 and add value for "+" buttons from init jpeg.
     */

    public enum CPSmartCaptureTime {
        /**
         * Constant names repeat those of the damage table, but the values are capture times. The
         * ordinal 0..9 matches the range of CAPTURE_TIME_CP.
         */
        CAPTURE_DAMAGE_0(1),
        CAPTURE_DAMAGE_1(2),
        CAPTURE_DAMAGE_2(3),
        CAPTURE_DAMAGE_3(4),
        CAPTURE_DAMAGE_4(5),
        CAPTURE_DAMAGE_5(7),
        CAPTURE_DAMAGE_6(10),
        CAPTURE_DAMAGE_7(15),
        CAPTURE_DAMAGE_8(20),
        CAPTURE_DAMAGE_9(30);

        private int value;

        CPSmartCaptureTime(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (CPSmartCaptureTime captureTime : values()) {
                result[index++] = String.valueOf(captureTime.getValue());
            }

            return result;
        }
    }

    /**
     * Lookup by value depends on values() order, and the ordinal is what gets sent. Reordering or
     * inserting entries changes the protocol meaning of every later index. The values must also
     * stay unique so the reverse lookup is unambiguous.
     */
    public enum TaggerDamage {
        DAMAGE0(1),
        DAMAGE1(2),
        DAMAGE2(4),
        DAMAGE3(5),
        DAMAGE4(7),
        DAMAGE5(10),
        DAMAGE6(15),
        DAMAGE7(17),
        DAMAGE8(20),
        DAMAGE9(25),
        DAMAGE10(30),
        DAMAGE11(35),
        DAMAGE12(40),
        DAMAGE13(50),
        DAMAGE14(75),
        DAMAGE15(100);

        private int value;

        TaggerDamage(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (TaggerDamage damage : values()) {
                result[index++] = String.valueOf(damage.getValue());
            }

            return result;
        }

        /**
         * Linear scan over the table; returns null for any value that is not in it.
         */
        @Nullable
        public static TaggerDamage getTaggerDamageByValue(int val) {
            for (TaggerDamage damage : values()) {
                if (damage.getValue() == val) return damage;
            }

            return null;
        }
    }

    public enum RadiationDamage {
        DAMAGE0(1),
        DAMAGE1(2),
        DAMAGE2(4),
        DAMAGE3(5),
        DAMAGE4(7),
        DAMAGE5(10),
        DAMAGE6(15),
        DAMAGE7(17),
        DAMAGE8(20),
        DAMAGE9(25),
        DAMAGE10(30),
        DAMAGE11(35),
        DAMAGE12(40),
        DAMAGE13(50),
        DAMAGE14(75),
        DAMAGE15(100);

        private int value;

        RadiationDamage(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (RadiationDamage damage : values()) {
                result[index++] = String.valueOf(damage.getValue());
            }

            return result;
        }

        /**
         * Returns null when no entry has the given value.
         */
        @Nullable
        public static RadiationDamage getRadiationDamageByValue(int val) {

            for (RadiationDamage damage : values()) {
                if (damage.getValue() == val) {
                    return damage;
                }
            }

            return null;
        }
    }

    /**
     * ADD   Buttons
     * 1 touch    +1
     * 2 touch    +2
     * 3 touch    +4
     * 4 touch    +5
     * 5 touch    +7
     * 6 touch    +10
     * 7 touch    +15
     * 8 touch    +17
     * 9 touch    +20
     * 10 touch   +25
     * 11 touch   +30
     * 12 touch   +35
     * 13 touch   +40
     * 14 touch   +50
     * 15 touch   +75
     * 16 touch   +100
     */
    public enum MedkitHealthAdd {
        HEALTH_ADD_0(1),
        HEALTH_ADD_1(2),
        HEALTH_ADD_2(4),
        HEALTH_ADD_3(5),
        HEALTH_ADD_4(7),
        HEALTH_ADD_5(10),
        HEALTH_ADD_6(15),
        HEALTH_ADD_7(17),
        HEALTH_ADD_8(20),
        HEALTH_ADD_9(25),
        HEALTH_ADD_10(30),
        HEALTH_ADD_11(35),
        HEALTH_ADD_12(40),
        HEALTH_ADD_13(50),
        HEALTH_ADD_14(75),
        HEALTH_ADD_15(100);

        private int value;

        MedkitHealthAdd(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (MedkitHealthAdd healthAdd : values()) {
                result[index++] = String.valueOf(healthAdd.getValue());
            }

            return result;
        }

        /**
         * Returns null when no entry has the given value.
         */
        @Nullable
        public static MedkitHealthAdd getHealthAddByValue(int val) {
            for (MedkitHealthAdd healthAdd : values()) {
                if (healthAdd.getValue() == val) {
                    return healthAdd;
                }
            }

            return null;
        }
    }

    /**
     * ADD   Buttons
     * 1 touch    +1
     * 2 touch    +2
     * 3 touch    +4
     * 4 touch    +5
     * 5 touch    +7
     * 6 touch    +10
     * 7 touch    +15
     * 8 touch    +17
     * 9 touch    +20
     * 10 touch   +25
     * 11 touch   +30
     * 12 touch   +35
     * 13 touch   +40
     * 14 touch   +50
     * 15 touch   +75
     * 16 touch   +100
     */
    public enum AmmoAdd {
        AMMO_0(1),
        AMMO_1(2),
        AMMO_2(4),
        AMMO_3(5),
        AMMO_4(7),
        AMMO_5(10),
        AMMO_6(15),
        AMMO_7(17),
        AMMO_8(20),
        AMMO_9(25),
        AMMO_10(30),
        AMMO_11(35),
        AMMO_12(40),
        AMMO_13(50),
        AMMO_14(75),
        AMMO_15(100);

        private int value;

        AmmoAdd(int value) {
            this.value = value;
        }

        @Contract(pure = true)
        public int getValue() {
            return value;
        }

        public static String[] getValues() {
            String[] result = new String[values().length];

            int index = 0;
            for (AmmoAdd ammoAdd : values()) {
                result[index++] = String.valueOf(ammoAdd.getValue());
            }

            return result;
        }

        /**
         * Returns null when no entry has the given value. AMMO_x ordinals are used as protocol
         * values by both ammo fields.
         */
        @Nullable
        public static AmmoAdd getAmmoAddByValue(int val) {
            for (AmmoAdd ammoAdd : values()) {
                if (ammoAdd.getValue() == val) {
                    return ammoAdd;
                }
            }

            return null;
        }
    }

    /**
     * Values of the Mini-MS random modes (damage, health, ammo) are sent as an index 0..15 into
     * this table, the same series as TaggerDamage: 1, 2, 4, 5, 7, 10, 15, 17, 20, 25, 30, 35,
     * 40, 50, 75, 100.
     */
    public static class MillesProtocolConvertor {
        private static final int[] VALUES = {1, 2, 4, 5, 7, 10, 15, 17, 20, 25, 30, 35, 40, 50, 75, 100};

        public static String[] getValues() {
            String[] result = new String[VALUES.length];
            for (int i = 0; i < VALUES.length; i++) {
                result[i] = String.valueOf(VALUES[i]);
            }
            return result;
        }

        /**
         * An index outside the table is clamped to its nearest end.
         */
        public static int valueFromOrdinal(int ordinal) {
            if (ordinal < 0) ordinal = 0;
            if (ordinal >= VALUES.length) ordinal = VALUES.length - 1;
            return VALUES[ordinal];
        }

        /**
         * Index of the table entry equal to the value, or of the nearest entry below it (0 when
         * the value is under the first entry).
         */
        public static int ordinalFromValue(int value) {
            int result = 0;
            for (int i = 0; i < VALUES.length; i++) {
                if (VALUES[i] <= value) result = i;
            }
            return result;
        }
    }
}
