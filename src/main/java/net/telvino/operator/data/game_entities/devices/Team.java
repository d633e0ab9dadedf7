/*
 * Team contract: a numeric code plus two drawable resource ids, implemented by TeamUP.
 */
package net.telvino.operator.data.game_entities.devices;

public interface Team {
    int getValue();
    int getResMain();
    int getCyrcleRes();
}
