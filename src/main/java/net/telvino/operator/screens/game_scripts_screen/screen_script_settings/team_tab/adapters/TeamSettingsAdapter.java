/*
 * Shows one settings row for each of four teams, in the fixed order red, blue, yellow, green, with
 * a separate layout per team. When a row is bound, its switch is set from the shared active-team
 * set, and its switch and button forward that row's team to the listener. The general-settings
 * flag is passed to the listener before it is stored.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.api.TeamSettingsListener;

public class TeamSettingsAdapter extends BaseAdapter {

    /**
     * Only stored and reported back by isGeneralSettingsOn; getView never reads it.
     */
    boolean generalSettingsOn;

    TextView btnTeam;
    SwitchCompat swTeam;
    /**
     * Decides each switch's state when a row is bound; it starts empty, so every switch is off
     * until setmActiveTeams supplies a set.
     */
    HashSet<TeamTagger> mActiveTeams = new HashSet<>();

    private TeamSettingsListener mTeamSettingsListener;
    /**
     * Filled once in the constructor, so position 0 is red, 1 blue, 2 yellow, 3 green, and
     * getCount always returns 4.
     */
    private List<TeamTagger> mAllTeams;

    /**
     * Конструктор класса
     * @param teamSettingsListener слушатель событий
     */
    public TeamSettingsAdapter(TeamSettingsListener teamSettingsListener) {

        mTeamSettingsListener = teamSettingsListener;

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
    public TeamTagger getItem(int position) {
        return mAllTeams.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position works as a stable id because the team list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A view is inflated only when none can be reused for this team; widgets and listeners are
        // bound to the team at the given position on every call.
        final TeamTagger item = getItem(position);
        // The tag holds the team a view was inflated for; a recycled red view offered for position
        // 1 (blue) fails this check, so the blue layout is inflated instead.
        if(view==null || view.getTag()!=item){
            int layoutId = 0;

            switch (item){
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

            view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            view.setTag(item);
        }

            //получаем виджеты
            btnTeam = view.findViewById(R.id.team_button);
            // These fields always point at the widgets of the most recently bound row.
            swTeam = view.findViewById(R.id.team_switch);
            // The old listener is detached first, so restoring the state from mActiveTeams below
            // does not report a toggle to the listener.
            swTeam.setOnCheckedChangeListener(null);

            //Проверяем, включена ли команда
            if (mActiveTeams.contains(item)){
                swTeam.setChecked(true);
            }
            else{
                swTeam.setChecked(false);
            }

            //Устанавливаем слушателя переключателя команды
            swTeam.setOnCheckedChangeListener((compoundButton, checked) -> {

                // Only the change is forwarded; the adapter never updates mActiveTeams, so a
                // rebound row shows the new state only if the supplied set changes.
                if (checked){
                    mTeamSettingsListener.onSwitchButtonChecked(item);
                }
                else{
                    mTeamSettingsListener.onSwitchButtonUnchecked(item);
                }

            });

            //Устанавливаем слушателя нажатия на кнопку
            btnTeam.setOnClickListener(v -> mTeamSettingsListener.onTeamSettingsClick(item));

        return view;
    }

    /**
     * Метод управления общими настройками
     * @param mSettingsOn true, если настройки включены
     */
    public void setGeneralSettingsOn(boolean mSettingsOn) {

        // The listener runs before the flag is stored, so isGeneralSettingsOn still returns the
        // previous value during the callback.
        mTeamSettingsListener.onChangeGeneralSettings(mSettingsOn);
        this.generalSettingsOn = mSettingsOn;

    }

    public boolean isGeneralSettingsOn(){
        return this.generalSettingsOn;
    }

    public void setmActiveTeams(HashSet<TeamTagger> mActiveTeams) {
        // The given set itself is kept, and nothing is redrawn, so rows already shown keep their
        // switch state until they are bound again.
        this.mActiveTeams = mActiveTeams;
    }
}
