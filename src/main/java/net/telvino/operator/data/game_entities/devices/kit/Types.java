/*
 * Lists three device kinds as plain constants with no data or behaviour.
 */
package net.telvino.operator.data.game_entities.devices.kit;

public enum Types {
    TAGGER,
    TANK,
    BOAT
}
