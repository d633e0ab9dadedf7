/*
 * The device contract: kind of equipment, serial number, an id and a flag for selection in the
 * game.
 */
package net.telvino.operator.controller.net.model;

public interface BaseDevice {
    KindOfEquipment getKindOfEquipment();

    int getSerialNumber();

    boolean isChosenInGame();

    void setChosenInGame(boolean chosen);

    int getId();

    void setId(int id);
}
