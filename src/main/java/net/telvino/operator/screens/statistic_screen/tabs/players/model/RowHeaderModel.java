package net.telvino.operator.screens.statistic_screen.tabs.players.model;

/**
 * Label of one row of the players table (the 1-based place).
 */
public class RowHeaderModel {

    /**
     * A string, not a number: "1" is the top row.
     */
    private final String data;

    public RowHeaderModel(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
