/*
 * Activity that edits one game script in three tabs, scenario, teams and additional devices, each
 * backed by a fragment and a presenter built on the same stored script name and repository.
 * onCreate takes the script name from the launching intent or the saved state and looks the script
 * up in the repository cache. It falls back to the "copy_from_game_script" extra and finishes when
 * neither gives a script. A custom action-bar button shows the display name, and confirming its
 * input dialog saves the text as the script's second name. Selecting a tab moves the pager and
 * starts the matching presenter, while activity results and touches go to the additional devices
 * fragment and presenter.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleEditingInputDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab.AdditionalDevicesTabFragment;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab.AdditionalDevicesTabPresenter;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.ScriptsTabFragment;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.ScriptsTabPresenter;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.TeamsTabFragment;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.TeamsTabPresenter;

public class GameScriptConstructorActivity extends Hilt_GameScriptConstructorActivity {
    private ViewPager viewPager;
    private TabLayout mTabLayout;

    /**
     * The three presenters are created once each in bindPresenterAndTabs and guarded by null
     * checks.
     */
    private AdditionalDevicesTabPresenter mAdditionalDevicesPresenter;
    private TeamsTabPresenter mTeamsTabPresenter;
    private ScriptsTabPresenter mScriptTabPresenter;

    /**
     * Button inside the custom action-bar view; it is assigned only when the activity has an
     * action bar.
     */
    AppCompatButton appCompatButton;

    private Context mContext;

    GameScriptsRepository mRepository;
    /**
     * Script being edited, read from the repository cache in onCreate; its stored name is passed
     * to every presenter.
     */
    GameScript mGameScript;

    /**
     * Stored name of the script, written to the instance state so it survives recreation.
     */
    private String scriptName;

    /**
     * Created in onCreate; they are added to the adapter in the same order as the tabs, which
     * onTabSelected relies on.
     */
    private Fragment mScriptTabFragment;
    private Fragment mTeamSettingsFragment;
    private Fragment mAdditionalDeviceFragment;

    private GameScriptPagerAdapter mGameScriptPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_script_constructor);

        viewPager = findViewById(R.id.viewpager);
        mGameScriptPagerAdapter = new GameScriptPagerAdapter(getSupportFragmentManager());

        mAdditionalDeviceFragment = new AdditionalDevicesTabFragment();
        mScriptTabFragment = new ScriptsTabFragment();
        mTeamSettingsFragment = new TeamsTabFragment();

        // The activity itself, used by setGameScriptName for resources and handed to two of the
        // presenters.
        mContext = this;

        //set tabs
        mTabLayout = findViewById(R.id.tab_layout);
        // Tab order must match fragment order in bindPresenterAndTabs: position 0 scenarios, 1
        // teams, 2 additional devices.
        mTabLayout.addTab(mTabLayout.newTab().
                setText(getString(R.string.scenarios)));
        mTabLayout.addTab(mTabLayout.newTab().
                setText(getString(R.string.teams)));
        mTabLayout.addTab(mTabLayout.newTab().
                setText(getString(R.string.title_add_devices)));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The limit counts pages on each side, so with three pages all of them stay alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        mRepository = ServerStore.getInstance().getGameScriptsRepository();
        // get intent from previous activity
        Intent getResult = getIntent();
        // The script name comes from the intent only on a fresh start; after recreation
        // it is read from the saved bundle.
        if (savedInstanceState == null) {
            // The extra is read as a Serializable and cast to String.
            scriptName = (String) getResult.
                    getSerializableExtra("GameScriptName");
        } else {
            scriptName = savedInstanceState.getString("bundle_game_script_name");
        }

        ActionBar actionBar = getSupportActionBar();
        // The script lookup at the end of this block runs only when an action bar exists;
        // otherwise mGameScript stays null at this point.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The back arrow is tinted with R.color.white_1000 using SRC_ATOP, so it keeps its
            // shape but takes that color.
            Drawable upArrow = ContextCompat.getDrawable(getBaseContext(),
                    R.drawable.ic_baseline_arrow_back_24);
            upArrow.setColorFilter(ContextCompat
                    .getColor(getBaseContext(), R.color.white_1000),
                    PorterDuff.Mode.SRC_ATOP);
            // use the tinted arrow as the up indicator
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            // Fixed background color parsed from a hex string.
            actionBar.setBackgroundDrawable(new
                    ColorDrawable(Color.parseColor("#27292D")));

            LayoutInflater inflater = (LayoutInflater)
                    this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the view becomes the action bar's custom view.
            @SuppressLint("InflateParams") View v = inflater.inflate
                    (R.layout.search, null);
            appCompatButton = v.findViewById(R.id.btn_game_script_name);
            actionBar.setCustomView(v);
            // Cache lookup by stored name; gives null when no cached script has that name.
            mGameScript = ServerStore.getInstance().getGameScriptsRepository().
                    getGameScriptFromCached(scriptName);
        }
        //set game script name in title
        if (scriptName == null || mGameScript == null) {
            // Fallback when there is no name or no cached script: the button shows the raw copy
            // name, the script is loaded from the cache under it, and renaming targets that name.
            String copyFromGameScript = (String) getResult.
                    getSerializableExtra("copy_from_game_script");
            appCompatButton.setText(copyFromGameScript);
            mGameScript = ServerStore.getInstance().getGameScriptsRepository().
                    getGameScriptFromCached(copyFromGameScript);
            onChangeGameScriptName(copyFromGameScript);
        } else {
            // Normal path: the button shows the display name and renaming targets scriptName.
            String gameScriptName = setGameScriptName(mGameScript);
            appCompatButton.setText(gameScriptName);
            onChangeGameScriptName(scriptName);
        }

        // If the fallback also finds nothing, the activity finishes before any presenter or tab is
        // bound, so none of them sees a null script.
        if (mGameScript == null) {
            finish();
            return;
        }

        bindPresenterAndTabs();
    }

    /**
     * This overload is used only for activities set to persist across reboots; the single-argument
     * overload below writes the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState,
                                    PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        savedInstanceState.putString("bundle_game_script_name", scriptName);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bundle_game_script_name", scriptName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onStart and restores the same value onCreate already read from the bundle.
        scriptName = savedInstanceState.getString("bundle_game_script_name");
    }

    private void onChangeGameScriptName(final String gameScriptName) {
        // Replaces any earlier listener; gameScriptName is the stored name, captured when this is
        // called.
        appCompatButton.setOnClickListener(view -> {
            SimpleEditingInputDialogBuilder
                    .newBuilder()
                    .setTitle(getString(R.string.gsca_change_game_script_name))
                    .setMessage(setGameScriptName(mGameScript))
                    .setISimpleDialog((confirmed, newSecondName) -> {
                        // Cancelling, or a load that reports onDataNotAvailable, leaves the script
                        // unchanged.
                        if (confirmed) {
                            ServerStore.getInstance()
                                    .getGameScriptsRepository()
                                    .getGameScript(gameScriptName,
                                    new GameScriptsDataSource.GetGameScriptCallback() {
                                        @Override
                                        public void onGameScriptLoaded(GameScript gameScript) {
                                            // The freshly loaded script gets the new second name
                                            // and is saved; the button text is then recomputed
                                            // from mGameScript, not from this loaded object.
                                            gameScript.setGameScriptSecondName(newSecondName);
                                            mRepository.saveGameScript(gameScript);
                                            appCompatButton.setText(setGameScriptName(mGameScript));
                                        }

                                        @Override
                                        public void onDataNotAvailable() {

                                        }
                                    });
                        }
                    }).build()
                    .show(getSupportFragmentManager(), "GameScriptConstructorActivity");
        });
    }

    /**
     * Helper method to get the game script name to display
     */
    final String setGameScriptName(GameScript gameScript) {
        // Same rules as ScriptsPresenter.setGameScriptName; it uses mContext, so it works only
        // after onCreate has set it.
        String gameScriptName;

        String nameResource = gameScript.getNameResource();

        // set localized game script name
        if (nameResource != null && !nameResource.isEmpty()
                && gameScript.isPredefined()) {
            int resourceId = mContext.getResources().getIdentifier(nameResource, "string",
                    mContext.getPackageName());
            gameScriptName = mContext.getResources().getText(resourceId).toString();

        } else { // set game script name
            if (gameScript.isPredefined()){
                // A predefined script without a resource key drops the first three characters of
                // its stored name.
                gameScriptName = gameScript.getGameScriptName().substring(3);
            } else {
                gameScriptName = gameScript.getGameScriptName();
            }
        }

        // set name from edit text
        if (gameScript.getGameScriptSecondName() != null &&
                gameScript.getGameScriptSecondName().length() != 0) {
            // A non-empty second name overrides both the localized and the stored name.
            gameScriptName = gameScript.getGameScriptSecondName();
        }

        return gameScriptName;
    }

    /**
     * Creates each presenter only if it is still null, fills the adapter in tab order, and wires
     * tab and pager selection to each other.
     */
    private void bindPresenterAndTabs() {
        if (mScriptTabPresenter == null) {
            mScriptTabPresenter = new ScriptsTabPresenter(
                    (ScriptsTabFragment) mScriptTabFragment,
                    mContext,
                    mGameScript.getGameScriptName(), mRepository);
        }
        if (mTeamsTabPresenter == null) {
            mTeamsTabPresenter = new TeamsTabPresenter(
                    (TeamsTabFragment) mTeamSettingsFragment, mContext,
                    mGameScript.getGameScriptName(), mRepository);

        }
        if (mAdditionalDevicesPresenter == null) {
            // This presenter, unlike the other two, is given no context.
            mAdditionalDevicesPresenter = new AdditionalDevicesTabPresenter(
                    (AdditionalDevicesTabFragment) mAdditionalDeviceFragment,
                    mGameScript.getGameScriptName(), mRepository);
        }

        // Adding order sets pager positions 0, 1 and 2, matching the tab order set up in onCreate.
        mGameScriptPagerAdapter.addFragment(mScriptTabFragment);
        mGameScriptPagerAdapter.addFragment(mTeamSettingsFragment);
        mGameScriptPagerAdapter.addFragment(mAdditionalDeviceFragment);

        viewPager.setAdapter(mGameScriptPagerAdapter);

        // A selection moves the pager and then starts the presenter for that position; reselecting
        // the same tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        mScriptTabPresenter.start();
                        break;
                    case 1:
                        mTeamsTabPresenter.start();
                        break;
                    case 2:
                        // Position 2 falls through into default, which only breaks, so just the
                        // devices presenter starts.
                        mAdditionalDevicesPresenter.start();
                    default:
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Swiping the pager selects the matching tab, which calls onTabSelected above and so
        // starts that tab's presenter too.
        viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go to the devices fragment before the default handling.
        if (mAdditionalDeviceFragment != null)
            mAdditionalDeviceFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        // Dialog results reach the same fragment through onActivityResult, with no call to a
        // superclass method.
        if (mAdditionalDeviceFragment != null)
            mAdditionalDeviceFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first passed to the devices presenter so it can hide its bottom sheet;
        // the null check covers touches before the presenters are bound.
        if (mAdditionalDevicesPresenter != null)
            mAdditionalDevicesPresenter.hideBottomSheet(ev);
        return super.dispatchTouchEvent(ev);
    }
}
