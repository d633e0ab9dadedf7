package net.telvino.operator.util;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;

/**
 * The game script last chosen, as SettingsManager stores it: its name and the equipment type it
 * was chosen for.
 */
public class CurrentScriptDto {
    /**
     * Neither value is checked; both are kept as given, null included.
     */
    private final EquipmentType type;
    private final String name;

    /**
     * Neither value is checked; both are kept as given, null included.
     */
    public CurrentScriptDto(EquipmentType type, String name) {
        this.type = type;
        this.name = name;
    }

    public EquipmentType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
