/*
 * Defines the contract for the settings screen. The presenter pushes PlayerSettings values and the
 * set of active teams to the view. The view hands team toggles, saves and resets back to the
 * presenter.
 */
package net.telvino.operator.settings;

import java.util.HashSet;

import net.telvino.operator.BasePresenter;
import net.telvino.operator.BaseView;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.settings.data.PlayerSettings;

public interface SettingsContract {
	interface View extends BaseView<Presenter> {
		void updateDisplayedValues(PlayerSettings settings);
		void updateActiveTeamsView(HashSet<TeamTagger> mActiveTeams);
		void hideActiveTeams();
	}
	
	interface Presenter extends BasePresenter {
		void updateActiveTeamsList(TeamTagger team);
		void saveSettings(PlayerSettings newSettings);
		void resetSettings();
	}
}
