/*
 * MVP contract for the player statistics tab: the presenter pushes statistic lists to the view
 * through updateStatistic.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.kit.TaggerStatisticsModel;

// статистика игроков команд
public interface PlayersStatisticContract {

    interface View extends BaseView<Presenter> {
        /**
         * PlayerStatisticsFragment handles an empty list only by showing its not-available label.
         */
        void updateStatistic(List<TaggerStatisticsModel> statistics);
    }

    interface Presenter extends BasePresenter {
    }
}
