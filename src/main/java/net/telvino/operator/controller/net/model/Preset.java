/*
 * Lists the settings presets. getByInt maps an ordinal to its constant, so 3 gives HOSTAGE, and
 * any other number gives DEFAULT.
 */
package net.telvino.operator.controller.net.model;

/**
 * Settings presets id
 */
public enum  Preset {

    DEFAULT, DOCTOR, VAMPIRE, ZOMBIE, HOSTAGE, SNIPER, STORMTROOPER;

    public static Preset getByInt(int value) {
        Preset defPres = DEFAULT;
        for (Preset preset : Preset.values()) {
            if (preset.ordinal() == value) {
                defPres = preset;
            }
        }
        return defPres;
    }
}
