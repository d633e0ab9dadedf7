/*
 * Teams tab screen. It lists teams through a TeamSettingsAdapter, lets the user switch
 * general-settings mode, and forwards row events to the presenter. The presenter is supplied from
 * outside through setPresenter, and onResume calls start() so the data is reloaded every time the
 * tab comes back. Views are bound in onCreateView and the adapter is built in onViewCreated, so
 * presenter callbacks that touch mAdapter or the views must arrive after onViewCreated.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashSet;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.adapters.TeamSettingsAdapter;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.api.TeamSettingsListener;
import net.telvino.operator.util.message_controller.MessagesController;

@AndroidEntryPoint

public class TeamsTabFragment extends Hilt_TeamsTabFragment implements TeamsTabContract.View {
    /**
     * Set from the presenter's constructor through setPresenter. onResume checks it for null
     * before starting; the click handlers use it directly.
     */
    TeamsTabContract.Presenter mPresenter;
    TeamSettingsAdapter mAdapter;

    @BindView(R.id.clTeamsSettings)
    ConstraintLayout clTeamsSettings;

    @BindView(R.id.switch_general_settings)
    SwitchCompat switchButton;

    @BindView(R.id.button_general_settings)
    TextView btnGeneralSettings;

    @BindView(R.id.lv_main)
    ListView listView;

    /**
     * Injected by Hilt; used only for the warning message.
     */
    @Inject
    MessagesController messagesController;

    public TeamsTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped while no presenter has been attached, so the tab shows nothing until one is.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(TeamsTabContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateActiveTeamsList(HashSet<TeamTagger> activeTeams) {
        // A null set leaves the current list unchanged.
        if (activeTeams == null) {
            return;
        }
        // mAdapter must already exist, which holds only after onViewCreated has run.
        mAdapter.setmActiveTeams(activeTeams);
        if (listView != null) {
            // The adapter is set again and then notified, so the ListView rebuilds its rows from
            // the new set.
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setGeneralSettingsMode(boolean mode) {
        listView.setAdapter(mAdapter);

        // In general mode the list ignores focus and clicks and the per-team settings area is
        // hidden; turning the mode off reverses both.
        listView.setFocusable(!mode);
        listView.setClickable(!mode);
        switchButton.setChecked(mode);
        // After the previous line, switchButton.isChecked() equals mode, so the adapter receives
        // the same value.
        mAdapter.setGeneralSettingsOn(switchButton.isChecked());
        if (mode) clTeamsSettings.setVisibility(View.GONE);
        else clTeamsSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflatedView = inflater.inflate(R.layout.fragment_teams_tab, container, false);
        ButterKnife.bind(this, inflatedView);

        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The switch click reads the switch's new state and applies it to the list and the
        // adapter; it does not call the presenter itself.
        switchButton.setOnClickListener(v -> {
                    setGeneralSettingsMode(switchButton.isChecked());
                    mAdapter.setGeneralSettingsOn(switchButton.isChecked());
                }
        );
        btnGeneralSettings.setOnClickListener(v -> mPresenter.startGeneralTeamSettings());

        // The adapter is created after the views are bound and before any presenter data arrives,
        // which updateActiveTeamsList and setGeneralSettingsMode depend on.
        mAdapter = new TeamSettingsAdapter(mTeamSettingsListener);
        listView.setAdapter(mAdapter);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Maps adapter row events one-to-one onto presenter calls: switching a row on activates its
     * team, switching it off deactivates it, and tapping a row opens that team's settings.
     */
    TeamSettingsListener mTeamSettingsListener = new TeamSettingsListener() {
        @Override
        public void onChangeGeneralSettings(boolean bool) {
            mPresenter.setGeneralSettingsState(bool);
        }

        @Override
        public void onTeamSettingsClick(TeamTagger tagger) {
            mPresenter.startIndividualTeamSettings(tagger);
        }

        @Override
        public void onSwitchButtonChecked(TeamTagger tagger) {
            mPresenter.activateTeam(tagger);
        }

        @Override
        public void onSwitchButtonUnchecked(TeamTagger tagger) {
            mPresenter.deactivateTeam(tagger);
        }
    };

    @Override
    public void showWarringMessage() {
        // Called by the presenter when deactivating a team leaves the script with no teams.
        messagesController.showEventMessageWarning(getString(R.string.with_out_comand_message));
    }
}
