/*
 * Outdoor or indoor setting, each carrying an int code equal to its declaration position.
 */
package net.telvino.operator.data.game_entities.scripts;

public enum EquipmentType {
    OUTDOOR(0),
    INDOOR(1);

    int val;

    EquipmentType(int val) {
        this.val = val;
    }
}
