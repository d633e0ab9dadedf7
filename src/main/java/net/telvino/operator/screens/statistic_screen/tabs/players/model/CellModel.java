package net.telvino.operator.screens.statistic_screen.tabs.players.model;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

/**
 * One cell of the players table: its "column-row" id, the value shown (a number or a name) and
 * the team of the kit in that row, which colours the cell.
 */
public class CellModel {

    /**
     * For example "2-5" is the cell in column 2, row 5.
     */
    private final String id;
    private final Object data;
    /**
     * May be null; the holder then leaves the cell background as it was.
     */
    private final TeamTagger team;

    public CellModel(String id, Object data, TeamTagger team) {
        this.id = id;
        this.data = data;
        this.team = team;
    }

    public String getId() {
        return id;
    }

    public Object getData() {
        return data;
    }

    public TeamTagger getTeam() {
        return team;
    }
}
