/*
 * MVP contract for the team tab: the presenter opens general or per-team settings and turns a team
 * on or off, while the view reports and sets general-settings mode and draws the set of active
 * teams.
 */
package net.telvino.operator.scriptconstructor.teamtab;

import java.util.HashSet;

import net.telvino.operator.BasePresenter;
import net.telvino.operator.BaseView;
import net.telvino.operator.controller.net.model.TeamTagger;

public interface TeamsTabContract {

    interface Presenter extends BasePresenter {
        void startGeneralTeamSettings();
        void startIndividualTeamSettings(TeamTagger team);
        void activateTeam(TeamTagger team);
        void deactivateTeam(TeamTagger team);
    }

    interface View extends BaseView<TeamsTabContract.Presenter> {
        boolean isGeneralSettingsModeOn();
        void setGeneralSettingsMode(boolean isOn);
        void updateActiveTeamsList(HashSet<TeamTagger> activeTeams);
    }
}
