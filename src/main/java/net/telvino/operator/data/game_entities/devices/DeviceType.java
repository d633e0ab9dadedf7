/*
 * Maps integer device-type codes to enum constants and back. getByValue walks values() in
 * declaration order and returns the first constant whose code matches, so an unlisted code
 * resolves to TAGER_NETRONIC rather than UNKNOWN.
 */
package net.telvino.operator.data.game_entities.devices;

public enum DeviceType {
      UNKNOWN(0),
      TAGER_NETRONIC(1),
      KTS(2),
      MS(3),
      miniMS(4),
      MillitaryKit(5),
      MillitaryDome(6),
      MP_4(7),
      GLOCK(8),
      PKM(9),
      TAGER_ECLIPSE(10),
      TAGER_PULSE(11),
      TAGER_VR(12),
      BOMB_PRO(13),
      OUTDOOR_VEST(128),
      OUTDOOR_HEADBAND_5_0(129),
      STRESS_BELT(130),
      INDOOR_VEST_3_0(131),
      TAGER_F05(14),
      UNRECOGNIZED(-1);

      private int value;
      private DeviceType(int value) {
            this.value = value;
      }

      // Unknown values fall back to TAGER_NETRONIC
      public static DeviceType getByValue(int value) {
            // Codes are unique, so the first match is the only one: 130 returns STRESS_BELT, -1
            // returns UNRECOGNIZED, and 200 matches nothing and falls through.
            for (DeviceType eq : values()) {
                  if (eq.value == value) {
                        return eq;
                  }
            }

            return DeviceType.TAGER_NETRONIC;
      }

      public int getValue() {
            return value;
      }
}
