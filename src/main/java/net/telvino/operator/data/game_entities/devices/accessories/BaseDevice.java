/*
 * Common device contract: equipment kind, in-game selection flag, mutable id, read-only serial
 * number and a TaggerServerApi connection. UnknownDevice and BaseAdditionalDevice both implement
 * it.
 */
package net.telvino.operator.data.game_entities.devices.accessories;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;

public interface BaseDevice {
    KindOfEquipment getKindOfEquipment();
    boolean isChosenInGame();
    void setChosenInGame(boolean value);
    int getId();
    void setId(int id);
    int getSerialNumber();
    TaggerServerApi.Connection getConnection();
    void setConnection(TaggerServerApi.Connection connection);
}
