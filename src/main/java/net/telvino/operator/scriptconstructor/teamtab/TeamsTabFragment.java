/*
 * Shows four fixed team rows, each with a switch that activates or deactivates the team and a
 * button that opens that team's own settings, plus a general-settings switch and button.
 * onCreateView wires the widgets and checks the general switch, whose listener calls
 * setGeneralSettingsMode; onResume calls presenter.start, which returns the active set through
 * updateActiveTeamsList. getView sets a row's state only when it inflates a new row, so each
 * change sets the adapter on the list again to rebuild the rows. Row events go through
 * mTeamSettingsListener to the presenter.
 */
package net.telvino.operator.scriptconstructor.teamtab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.presentation.fragments.ParentFragment;

public class TeamsTabFragment extends ParentFragment implements TeamsTabContract.View {

    /**
     * The adapter reads this field directly when it builds a row, so replacing it in
     * updateActiveTeamsList is seen on the next rebuild.
     */
    HashSet<TeamTagger> mActiveTeams;
    TeamsTabContract.Presenter mPresenter;

    ListView listView;
    TeamSettingsAdapter mAdapter;
    /**
     * While true, every row has both its switch and its button blocked.
     */
    boolean isGeneralSettingsOn;
    Button btnGeneralSettings;
    ImageView ivBlockGeneralSettings;

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until setPresenter has run.
        if (mPresenter != null){
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(TeamsTabContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateActiveTeamsList(HashSet<TeamTagger> activeTeams) {
        mActiveTeams = activeTeams;
        // Before onCreateView there is no list, so only the field is stored; the adapter created
        // later reads it.
        if (listView != null){
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isGeneralSettingsModeOn() {
        return isGeneralSettingsOn;
    }

    @Override
    public void setGeneralSettingsMode(boolean isOn) {
        isGeneralSettingsOn = isOn;
        // Setting the adapter again makes the rows rebuild under the new mode; the list must
        // already exist, which holds when the general switch's listener makes this call.
        listView.setAdapter(mAdapter);
        listView.setFocusable(!isOn);
        listView.setClickable(!isOn);

        // Outside general mode the block image is shown and the general button stops taking
        // clicks.
        if (isOn){
            ivBlockGeneralSettings.setVisibility(View.INVISIBLE);
            btnGeneralSettings.setClickable(true);
        }else {
            ivBlockGeneralSettings.setVisibility(View.VISIBLE);
            btnGeneralSettings.setClickable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_teams_tab, container, false);

        btnGeneralSettings = view.findViewById(R.id.button_general_settings);
        ivBlockGeneralSettings = view.findViewById(R.id.iv_block_general_settings);
        SwitchCompat switchButton = view.findViewById(R.id.switch_general_settings);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setGeneralSettingsMode(isChecked);
            }
        });

        btnGeneralSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPresenter.startGeneralTeamSettings();
            }
        });

        listView = view.findViewById(R.id.lv_main);

        // Gives the adapter a non-null set to read before the presenter delivers the real one.
        if (mActiveTeams == null) mActiveTeams = new HashSet<>();
        // mTeamSettingsListener is a field initializer, so it is already set by the time
        // onCreateView runs.
        mAdapter = new TeamSettingsAdapter(mActiveTeams, mTeamSettingsListener);
        listView.setAdapter(mAdapter);

        // Starts in general mode; the listener calls setGeneralSettingsMode(true) only if the
        // switch is unchecked before this call.
        switchButton.setChecked(true);

        return view;
    }

    /**
     * Forwards each row event to the presenter, so mPresenter must be set before any row is
     * touched.
     */
    TeamSettingsListener mTeamSettingsListener = new TeamSettingsListener() {
        @Override
        public void onTeamSettingsClick(TeamTagger clickedTeam) {
            mPresenter.startIndividualTeamSettings(clickedTeam);
        }

        @Override
        public void onSwitchButtonChecked(TeamTagger checkedTeam) {
            mPresenter.activateTeam(checkedTeam);
        }

        @Override
        public void onSwitchButtonUnchecked(TeamTagger uncheckedTeam) {
            mPresenter.deactivateTeam(uncheckedTeam);
        }
    };


    public interface TeamSettingsListener {
        void onTeamSettingsClick(TeamTagger clickedTeam);
        void onSwitchButtonChecked(TeamTagger checkedTeam);
        void onSwitchButtonUnchecked(TeamTagger uncheckedTeam);
    }

    /**
     * Reads the fragment's mActiveTeams and isGeneralSettingsOn at the moment it builds each row,
     * not at construction.
     */
    private class TeamSettingsAdapter extends BaseAdapter {

        private List<TeamTagger> mAllTeams;

        private TeamSettingsListener mTeamSettingsListener;

        TeamSettingsAdapter(HashSet<TeamTagger> activeTeams, TeamSettingsListener settingsListener){
            mTeamSettingsListener = settingsListener;

            // Fixed order, so position 0 is RED, 1 BLUE, 2 YELLOW, 3 GREEN.
            mAllTeams = new ArrayList<>();
            mAllTeams.add(TeamTagger.RED);
            mAllTeams.add(TeamTagger.BLUE);
            mAllTeams.add(TeamTagger.YELLOW);
            mAllTeams.add(TeamTagger.GREEN);
        }

        @Override
        public int getCount() {
            return mAllTeams.size();
        }

        @Override
        public TeamTagger getItem(int i) {
            return mAllTeams.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Hold the widgets of the row inflated last; the two block helpers act on these, so they
         * only work right after getView assigns them.
         */
        Button btnTeam;
        SwitchCompat swTeam;
        ImageView imgBlock;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View rowView = view;
            // A recycled row is returned as it is, with none of its state refreshed.
            if (rowView == null){
                TeamTagger teamColor = getItem(i);

                int layoutId = 0;

                switch (teamColor){
                    case RED:
                        layoutId = R.layout.team_settings_red;
                        break;
                    case BLUE:
                        layoutId = R.layout.team_settings_blue;
                        break;
                    case GREEN:
                        layoutId = R.layout.team_settings_green;
                        break;
                    case YELLOW:
                        layoutId = R.layout.team_settings_yellow;
                        break;
                }

                rowView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

                imgBlock = rowView.findViewById(R.id.img_block);
                btnTeam = rowView.findViewById(R.id.team_button);
                swTeam = rowView.findViewById(R.id.team_switch);

                // The checked state is set before the listener is attached, so the initial value
                // does not fire activate or deactivate.
                swTeam.setChecked(mActiveTeams.contains(teamColor));
                swTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked){
                            mTeamSettingsListener.onSwitchButtonChecked(teamColor);
                        } else {
                            mTeamSettingsListener.onSwitchButtonUnchecked(teamColor);
                        }
                    }
                });
                // Hidden by default; only blockTeamSettingsSwitches shows it again.
                imgBlock.setVisibility(View.INVISIBLE);

                // The button works only outside general mode and for an active team; for example,
                // an inactive BLUE row in normal mode gets a dead button but a live switch, while
                // in general mode every row loses both.
                if (!isGeneralSettingsModeOn() && mActiveTeams.contains(teamColor)){
                    btnTeam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTeamSettingsListener.onTeamSettingsClick(teamColor);
                        }
                    });
                    btnTeam.setClickable(true);
                } else {
                    blockTeamSettingsButtons();
                    if (isGeneralSettingsModeOn()){
                        blockTeamSettingsSwitches();
                    }
                }
            }

            return rowView;
        }

        private void blockTeamSettingsButtons(){
            btnTeam.setOnClickListener(null);
            btnTeam.setClickable(false);
        }

        private void blockTeamSettingsSwitches(){
            // With the listener cleared, toggling this switch no longer reaches the presenter
            // until the row is rebuilt.
            swTeam.setOnCheckedChangeListener(null);
            swTeam.setOnClickListener(null);
            swTeam.setClickable(false);
            imgBlock.setVisibility(View.VISIBLE);
        }
    }
}
