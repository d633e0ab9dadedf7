package net.telvino.operator.data.management.storages.dto;

/**
 * Device id of a kit chosen in the game, with the wire value of its team.
 */
public class KitsIdDto {
    private final int id;
    /**
     * Immutable; the team is kept as its raw wire value, not as a team object.
     */
    private final int team;

    public KitsIdDto(int id, int team) {
        this.id = id;
        this.team = team;
    }

    public int getId() {
        return id;
    }

    public int getTeam() {
        return team;
    }
}
