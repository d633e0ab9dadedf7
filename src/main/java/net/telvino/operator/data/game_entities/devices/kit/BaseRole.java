/*
 * Base role values; serialized by constant name, so renaming one breaks stored data.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;

public enum BaseRole implements Serializable{
    NONE,
    SHOOTER,
    VAMPIRE,
    ZOMBIE,
    HOSTAGE
}
