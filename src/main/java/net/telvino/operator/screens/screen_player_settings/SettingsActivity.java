/*
 * Hosts the player settings screen. onCreate places a SettingsFragment in the content frame and
 * reads the settings, script name and active team set from the launching intent. It then wires
 * these, with the game script repository, into a SettingsPresenter whose constructor registers
 * itself on the fragment. The action bar gets a white back arrow that leaves the screen through
 * onBackPressed.
 */
package net.telvino.operator.screens.screen_player_settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashSet;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.proto_communication.ServerStore;

public class SettingsActivity extends Hilt_SettingsActivity{
    SettingsPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_settings);

        // Set up the toolbar.
        initActionBar();
        // Reuses a fragment the manager already holds in the frame, so a second copy is not
        // stacked on top of it.
        SettingsFragment settingsFragment =
                (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if(settingsFragment == null) {
            settingsFragment = SettingsFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(settingsFragment.isAdded()) {
            transaction.replace(R.id.contentFrame, settingsFragment);
        }
        else {
            transaction.add(R.id.contentFrame, settingsFragment);
        }
        transaction.commit();

        // Extras are read by these exact keys; if ActiveTeamList is absent the set is null, and
        // the presenter then hides the team selection.
        Intent intent = getIntent();
        PlayerSettings currentSettings = (PlayerSettings) intent.getSerializableExtra("PlayerSettings");
        String gameScriptName = intent.getStringExtra("GameScriptName");
        HashSet<TeamTagger> activeTeamList = (HashSet<TeamTagger>)intent.getSerializableExtra("ActiveTeamList");

        GameScriptsRepository repository = ServerStore.getInstance().getGameScriptsRepository();
        // The fragment must exist before this call because the presenter's constructor calls
        // setPresenter on it.
        mPresenter = new SettingsPresenter(settingsFragment, currentSettings, PlayerSettings.getDefaultPlayerSettings(),
                repository, gameScriptName, activeTeamList);

    }

    private void initActionBar() {
        final ActionBar ab = getSupportActionBar();
        if (ab == null) {
            return;
        }
        ab.setDisplayHomeAsUpEnabled(true);
        // The arrow is tinted white only when the drawable loads; a null drawable is still passed
        // to setHomeAsUpIndicator.
        Drawable upArrow = ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_baseline_arrow_back_24);
        if(upArrow != null){
            int white = ContextCompat.getColor(getBaseContext(), R.color.white_1000);
            upArrow.setColorFilter(white, PorterDuff.Mode.SRC_ATOP);
        }

        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        //цвет фона
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#27292D")));
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem menuItem) {
        // The toolbar's up arrow acts like the back button, so the screen closes the same way by
        // either route.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
