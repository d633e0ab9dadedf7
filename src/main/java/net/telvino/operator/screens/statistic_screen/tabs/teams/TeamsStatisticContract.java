/*
 * Pairs the team statistics screen with its presenter. The presenter pushes the list of team
 * results to the view, which only draws it.
 */
package net.telvino.operator.screens.statistic_screen.tabs.teams;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.statistics.StatisticModel;

// статистика команд
public interface TeamsStatisticContract {

    interface View extends BaseView<Presenter> {
        void updateStatistic(List<StatisticModel.TeamResults> teamResults);
    }

    interface Presenter extends BasePresenter {
    }
}
