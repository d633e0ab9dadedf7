package net.telvino.operator.screens.statistic_screen.tabs.teams;

import java.util.List;

import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.proto_communication.ServerStore;

/**
 * Builds the team results (StatisticModel.getTeamResults, best team first) from the player
 * storage and hands them to the view on start and on every UI update of the server store.
 */
public class TeamsStatisticPresenter implements TeamsStatisticContract.Presenter, ServerStore.OnUpdatedUI {

    private final TeamsStatisticContract.View view;

    /**
     * The presenter registers itself with the view here, so the view holds it before start() or
     * any update runs.
     */
    public TeamsStatisticPresenter(TeamsStatisticContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        update();
    }

    @Override
    public void update() {
        view.updateStatistic(getTeamResults());
    }

    /**
     * A fresh StatisticModel on every call, so each update shows the player storage as it is at
     * that moment.
     */
    private List<StatisticModel.TeamResults> getTeamResults() {
        return new StatisticModel(ServerStore.getInstance().getProtoPlayerStorage()).getTeamResults();
    }

    @Override
    public void subscribeToUpdates() {
        ServerStore.getInstance().registerOnUpdatedUi(this);
    }

    @Override
    public void unsubscribeToUpdates() {
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
    }
}
