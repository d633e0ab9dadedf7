package net.telvino.operator.screens.statistic_screen.tabs.players.model;

/**
 * Title of one column of the players table.
 */
public class ColumnHeaderModel {

    /**
     * Shown as given, centred by the header holder.
     */
    private final String data;

    public ColumnHeaderModel(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
