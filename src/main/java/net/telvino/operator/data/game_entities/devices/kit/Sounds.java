package net.telvino.operator.data.game_entities.devices.kit;

/**
 * Sounds stored on the kit, played by id. The id equals the ordinal: the service mode spinner
 * lists the constants in this order and sends the position as the id.
 */
public enum Sounds {
    /**
     * Ids must stay equal to the ordinals and run from 0 without gaps, so add new sounds only at
     * the end.
     */
    SYSTEM_EVENT(0),
    YOU_LEAD(1),
    YOU_LOST_LEAD(2),
    OUR_TEAM_AHEAD(3),
    WE_LOST_SUPERIORITY(4),
    MISSION_COMPLETED(5),
    WON_RED(6),
    WON_BLUE(7),
    WON_GREEN(8),
    WON_YELLOW(9),
    LOSE_FLAG(10),
    BOMB_EXPLODED(11),
    BATTLE_ROYAL_ZONE_REDUCED(12),
    BATTLE_ROYAL_LEFT_ZONE(13);

    private final int id;

    Sounds(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
