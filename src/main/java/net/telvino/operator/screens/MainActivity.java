/*
 * Runs the operator's main screen: a navigation drawer whose header holds the game timer, the
 * pretimer and a start/stop button, plus one fragment container whose screen the drawer menu
 * swaps. onCreate takes shared objects from the ServerStore singleton, holds Wi-Fi and multicast
 * locks and asks for permissions. It then loads the current game script, and only when that load
 * succeeds does it initialize the servers and build the drawer through initUi. Timer state reaches
 * the drawer through listeners registered with the two countdown dispatchers and removed in
 * onDestroy. Activity and dialog results are passed on to the fragment stored in the `fragment`
 * field, and Google sign-in results become a Firebase login shown in the cabinet layout.
 */
package net.telvino.operator.screens;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.error_reporting.ErrorReportingManager;
import net.telvino.operator.data.error_reporting.ErrorReportingRepository;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.management.timer.Pretimer;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownDispatcher;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownListener;
import net.telvino.operator.data.management.timer.timer_listener.OnPretimerCountDownDispatcher;
import net.telvino.operator.data.management.workers.ErrorsSendWorker;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.addictional_devices_screen.AdditionalDevicesContract;
import net.telvino.operator.screens.addictional_devices_screen.AdditionalDevicesFragment;
import net.telvino.operator.screens.addictional_devices_screen.AdditionalDevicesPresenter;
import net.telvino.operator.screens.file_explorer_screen.ExplorerFragment;
import net.telvino.operator.screens.firmware_update.fragments.FirmwareUpdateFragment;
import net.telvino.operator.screens.game_events.GameEventsFragment;
import net.telvino.operator.screens.game_scripts_screen.ScriptsFragment;
import net.telvino.operator.screens.global_settings_screen.GlobalSettingsFragment;
import net.telvino.operator.screens.global_settings_screen.ServiceModeActivatedImpl;
import net.telvino.operator.screens.logs_screen.LogsFragment;
import net.telvino.operator.screens.manual_screen.ManualFragment;
import net.telvino.operator.screens.presets_screen.PresetsFragment;
import net.telvino.operator.screens.screen_service_mode.ServiceModeActivity;
import net.telvino.operator.screens.screen_splash.SplashActivityKt;
import net.telvino.operator.screens.sounds_screen.SoundsFragment;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.CurrentPlaylistFragment;
import net.telvino.operator.screens.statistic_screen.MainStatisticFragment;
import net.telvino.operator.screens.team_distribution_screen.SendOpenGameScriptActionImpl;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionContract;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionFragment;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionPresenter;
import net.telvino.operator.screens.team_distribution_screen.time_picker.TimerDialog;
import net.telvino.operator.services.MainService;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.CurrentScriptDto;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.UtilSharedPreferences;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * Implements the drawer menu callback, the script-open and service-mode callbacks used by other
 * screens, and the Google API client failure callback.
 */
public class MainActivity extends Hilt_MainActivity implements NavigationView.OnNavigationItemSelectedListener, SendOpenGameScriptActionImpl, ServiceModeActivatedImpl,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * One fragment tag shared by the game-timer dialog and the pretimer dialog.
     */
    private final static String TIMER_DIALOG = "TimerDialog";
    /**
     * Static, so it lasts for the whole process and not one activity instance. It stays true until
     * the first onPause, and onCreate changes the keep-alive property only while it is still true.
     */
    public static boolean isShownFirstTime = true;
    /**
     * Request code for the Play in-app update flow. onActivityResult checks it, and every result
     * is also passed to the current fragment, so a fragment that reused this code would see these
     * results too.
     */
    private static final int ON_UPDATE_REQUEST_CODE = 1999;
    /**
     * Request code for the Google sign-in intent, handled in onActivityResult before the result is
     * passed to `fragment`.
     */
    private static final int RC_SIGN_IN = 1888;
    TeamDistributionFragment teamDistributionFragment;
    AdditionalDevicesFragment additionalDevicesFragment;
    /**
     * Receives the results forwarded by onActivityResult and onDialogResult. After the scripts or
     * presets screen opens it holds mainStatisticFragment. The manual, explorer, firmware, events,
     * logs and settings screens leave it unchanged.
     */
    Fragment fragment;
    /**
     * Set by the first back press on the team screen and cleared by a Handler callback 2000 ms
     * later. A second press inside that window closes the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    TeamDistributionContract.Presenter teamDistributionPresenter;
    AdditionalDevicesContract.Presenter additionalDevicePresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.textinput_game_counter)
    TextView gameCounter;
    @BindView(R.id.btn_open_script_chooser)
    AppCompatButton openScriptChooser;
    @BindView(R.id.main_motion)
    MotionLayout mainMotion;
    MotionLayout motionLayout;
    SoundsFragment soundsFragment;
    MainStatisticFragment mainStatisticFragment;
    /**
     * Created on first use in addNavigationListener and null until then, which is why
     * onDrawerStateChanged checks it. No method in this class removes entries.
     */
    private List<NavigationViewListener> mNavigationViewListeners;
    /**
     * Held from onCreate until onDestroy so the Wi-Fi stack keeps passing multicast packets to the
     * app.
     */
    private WifiManager.MulticastLock lock;
    /**
     * Equipment type that the mismatch dialog offers. It is set just before a dialog is shown and
     * read by the shared confirm listener, so if both dialogs appear, the value assigned last is
     * the one saved.
     */
    private EquipmentType type = EquipmentType.OUTDOOR;
    private WifiManager.WifiLock wifiLock;
    /**
     * Kept in fields so onDestroy can remove the same instances from the dispatchers. Each
     * initDrawer call assigns new instances.
     */
    private OnCountDownListener timerCountDownListener, preCountDownListener;
    private ServerStore serverStore;
    @Inject
    MessagesController messagesController;
    private ErrorReportingRepository errorReportingRepository;
    private ErrorReportingManager errorReportingManager;
    @BindView(R.id.user_cabinet)
    ConstraintLayout userCabinet;
    @BindView(R.id.authentication_layout)
    ConstraintLayout authentication;
    @BindView(R.id.tv_email)
    AppCompatTextView userEmail;
    @BindView(R.id.tv_name)
    AppCompatTextView userName;
    @BindView(R.id.iv_user_photo)
    AppCompatImageView userPhoto;
    @BindView(R.id.tv_exit)
    AppCompatTextView signOutButton;
    @BindView(R.id.sign_in_button)
    SignInButton signInButton;

    private GoogleApiClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView so every @BindView field resolves. The rest of onCreate
        // uses those views.
        ButterKnife.bind(this);

        // Called only for its side effect of setting up analytics for this context; the returned
        // instance is not kept.
        FirebaseAnalytics.getInstance(this);

        // Repositories, managers and the server state come from this process-wide singleton, so
        // other screens see the same objects.
        serverStore = ServerStore.getInstance();
        GameScriptsRepository gameScriptsRepository = serverStore.getGameScriptsRepository();
        errorReportingRepository = serverStore.getErrorReportingRepository();
        errorReportingManager = serverStore.getErrorReportingManager();
        // teamDistributionFragment, additionalDevicesFragment and mainStatisticFragment are
        // created once here and reused by their init methods, so those screens keep their
        // instances across drawer switches. Each presenter receives its fragment at construction.
        teamDistributionFragment = TeamDistributionFragment.getInstance();
        teamDistributionPresenter = new TeamDistributionPresenter(teamDistributionFragment, this, gameScriptsRepository);
        additionalDevicesFragment = AdditionalDevicesFragment.newInstance();
        additionalDevicePresenter = new AdditionalDevicesPresenter(additionalDevicesFragment);
        soundsFragment = new SoundsFragment();
        mainStatisticFragment = MainStatisticFragment.newInstance();

        // requestIdToken with the web client ID makes the signed-in account carry an ID token,
        // which firebaseAuthWithGoogle exchanges for a Firebase credential. requestEmail adds the
        // email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id_for_sign_in))
                .requestEmail()
                .build();
        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle and reports unresolved connection failures to onConnectionFailed.
        googleSignInClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        firebaseAuth = FirebaseAuth.getInstance();
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        // Sends the start command only when MainService is not already running, so re-creating the
        // activity does not start it again.
        if (!OperatorApplication.isMyServiceRunning(MainService.class)) {
            startService(new Intent(this, MainService.class));
        }

        // With readAgain false, the defaults from R.xml.prefs are written only the first time, so
        // values the user has changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.prefs, false);
        if (isShownFirstTime) {
            // Turns off HTTP keep-alive for HttpURLConnection in the whole process.
            System.setProperty("http.keepAlive", "false");
        }

        String[] permissions = {
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };
        // hasPermissions returns false as soon as one permission is missing, so the whole array is
        // requested again with request code 1 whenever even one is not granted.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // On API 23 and up, if the app is not exempt from battery optimizations, this opens the
        // system prompt. It repeats on every onCreate until the user allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
            }
        }

        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifi != null) {
            // Both locks use the tag "Log_Tag". Wi-Fi locks are reference-counted by default, so
            // the single acquire of each is matched by the single release in onDestroy.
            lock = wifi.createMulticastLock("Log_Tag");
            if (lock.isHeld()) {
                lock.release();
            }
            lock.acquire();

            wifiLock = wifi.createWifiLock("Log_Tag");
            if (wifiLock.isHeld()) wifiLock.release();
            wifiLock.acquire();
        }

        // Marks the game room item as checked to match the team distribution screen that
        // initGameRoom shows.
        navigationView.setCheckedItem(R.id.nav_game_room);

        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        CurrentScriptDto currentScriptDto = SettingsManager.getInstance().getCurrentScript();
        // The saved script is used only if it belongs to the current equipment type. Otherwise the
        // repository's default for that type is used. Example: a saved INDOOR script while the
        // type is OUTDOOR loads the default OUTDOOR script.
        String script = currentScriptDto != null && currentScriptDto.getType() == equipmentType
                ? currentScriptDto.getName()
                : serverStore.getGameScriptsRepository().getDefaultScriptName(equipmentType);
        // The rest of onCreate below may run before this callback. The drawer and the menu
        // listener are only set up on the success path.
        serverStore.getGameScriptsRepository().getGameScript(script, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // The repository's current script must be set before the game manager is told to
                // pick it up.
                serverStore.getGameScriptsRepository().setCurrentGameScript(gameScript);
                serverStore.getGameManager().updateCurrentGameScript();
                // Shared by both mismatch dialogs. Confirming saves `type`; the preference-change
                // callback then schedules a relaunch of the splash screen and ends the process.
                ConfirmDialog.OnDialogAction equipmentErrorListener = new ConfirmDialog.OnDialogAction() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        SettingsManager.getInstance().setEquipmentType(type, (sharedPreferences, key) -> {
                            Intent mStartActivity = new Intent(getApplicationContext(), SplashActivityKt.class);
                            // Used as both the PendingIntent request code and an extra.
                            // FLAG_CANCEL_CURRENT replaces any earlier pending intent that has the
                            // same code.
                            int mPendingIntentId = 123456;
                            mStartActivity.putExtra("mPendingIntentId", mPendingIntentId);
                            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                            AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                            // The RTC alarm fires 2000 ms from now, after restart has ended the
                            // process, and opens the splash screen again.
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);

                            restart(MainActivity.this.getApplicationContext());
                        });
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                };
                // Called with the detected device type. An INDOOR setting with TAGER_NETRONIC
                // offers a switch to OUTDOOR. An OUTDOOR setting with TAGER_ECLIPSE or TAGER_PULSE
                // offers a switch to INDOOR. Matching pairs show no dialog.
                serverStore.initializeServers((deviceType) -> {
                    SettingsManager settingsManager = SettingsManager.getInstance();
                    if (settingsManager.getEquipmentType() == EquipmentType.INDOOR && deviceType == DeviceType.TAGER_NETRONIC) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.change_equipment_type_title),
                                getString(R.string.change_equipment_type_message).concat(" OUTDOOR?"));
                        // Assigned before the dialog is shown so the shared confirm listener saves
                        // the type offered here.
                        type = EquipmentType.OUTDOOR;
                        confirmDialog.setListener(equipmentErrorListener);
                        confirmDialog.show(getSupportFragmentManager(), "tag");
                    }
                    if (settingsManager.getEquipmentType() == EquipmentType.OUTDOOR && (deviceType == DeviceType.TAGER_ECLIPSE || deviceType == DeviceType.TAGER_PULSE)) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.change_equipment_type_title),
                                getString(R.string.change_equipment_type_message).concat(" INDOOR?"));
                        type = EquipmentType.INDOOR;
                        confirmDialog.setListener(equipmentErrorListener);
                        confirmDialog.show(getSupportFragmentManager(), "tag");
                    }
                });
                // Runs right after initializeServers is called, without waiting for its
                // device-type callback.
                initUi();
            }

            @Override
            public void onDataNotAvailable() {
                ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.database_error_title),
                        getString(R.string.database_error_message));
                confirmDialog.setListener(new ConfirmDialog.OnDialogAction() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        getApplicationContext().deleteDatabase("Tasks.db");
                        PreferenceManager
                                .getDefaultSharedPreferences(OperatorApplication.getAppContext())
                                .edit().putBoolean("KEY_IS_FIRST_LAUNCH", true).apply();

                        Intent mStartActivity = new Intent(getApplicationContext(), SplashActivityKt.class);
                        int mPendingIntentId = 123456;
                        mStartActivity.putExtra("mPendingIntentId", mPendingIntentId);
                        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                        AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);

                        restart(MainActivity.this.getApplicationContext());
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "clearDB");
            }
        });

        // The sounds menu item gets a different title for indoor and outdoor equipment.
        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.INDOOR) {
            navigationView.getMenu().findItem(R.id.nav_item_sounds).setTitle(getString(R.string.sound_item_menu_indoor));
        } else {
            navigationView.getMenu().findItem(R.id.nav_item_sounds).setTitle(getString(R.string.sound_item_menu_outdoor));
        }

        // The label comes from setGameScriptName and the repository's current script at this
        // moment. onOpenGameScript later replaces it with the name the scripts screen passes.
        openScriptChooser.setText(setGameScriptName(ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript()));
        new ViewBackGroundAnimator().animate(openScriptChooser);
    }

    /**
     * Starts the package's launch activity in a fresh task with makeRestartActivityTask and then
     * ends the process with status 0. No code after the exit call runs.
     */
    private void restart(Context context) {
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = Intent.makeRestartActivityTask(mStartActivity.getComponent());
        context.startActivity(intent);
        Runtime.getRuntime().exit(0);
    }

    @OnClick(R.id.btn_open_script_chooser)
    void onGameScriptclick(View v) {
        initGameScriptFragment();
    }

    @OnClick(R.id.sign_in_button)
    void signIn() {
        // The result comes back in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleSignInClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Ignored until the servers are initialized. If a game is running, the button stops it. If
     * not, at least one selected player is required. With a pretimer set, the button stops or
     * starts the pretimer; without one, it starts the game at once. Example: no game running, two
     * players selected, pretimer set and idle, so Pretimer.start runs. That start plays the same
     * motion transition as stopping, and a direct game start plays the reverse one.
     */
    private void onStartButtonPressed() {
        if (!serverStore.isAlreadyInitialized()) return;
        if (!serverStore.getGameManager().isGameIsRuning()) {
            if (serverStore.getProtoPlayerStorage().getSelectedInTeam().size() > 0) {
                if (Pretimer.getInstance().isPretimerSet()) {
                    if (Pretimer.getInstance().isTimerRunning()) {
                        Pretimer.getInstance().stop();
                    } else if (!Pretimer.getInstance().isTimerRunning()) {
                        Pretimer.getInstance().start();
                        motionLayout.setTransition(R.id.main_container_end_animate, R.id.main_container_animate);
                        motionLayout.transitionToEnd();
                    }
                } else {
                    serverStore.getGameManager().startGame();
                    motionLayout.setTransition(R.id.main_container_animate, R.id.main_container_end_animate);
                    motionLayout.transitionToEnd();
                }
            } else {
                messagesController.showEventMessageError(getString(R.string.not_player_in_team));
            }
        } else {
            serverStore.getGameManager().stopGame(false);
            motionLayout.setTransition(R.id.main_container_end_animate, R.id.main_container_animate);
            motionLayout.transitionToEnd();
        }
    }

    private void timerOnClick(View view) {
        // A null list means no restriction. If any finish condition is BATTLE_ROYAL, the game time
        // cannot be changed and an error message is shown instead of the dialog.
        ArrayList<GameFinishCondition> finishConditions = serverStore.getGameManager().getCurrentScript().getGameFinishConditions();
        if (finishConditions != null) {
            for (int index = 0; index < finishConditions.size(); ++index)
                if (finishConditions.get(index).getType() == FinishCondition.BATTLE_ROYAL) {
                    messagesController.showEventMessageError(getString(R.string.change_time_error));
                    return;
                }
        }

        // Opens the timer dialog in game-time mode; the pretimer label opens the same dialog with
        // pretimer mode true.
        TimerDialog timerDialog = new TimerDialog();
        timerDialog.show(getSupportFragmentManager(), TIMER_DIALOG);
        timerDialog.setPretimerMode(false);
    }

    @Override
    public void onOpenGameScript(String script) {
        // Shows the passed name as it is, without the resource and prefix handling of
        // setGameScriptName.
        openScriptChooser.setText(script);
    }

    @Override
    public void onActivateServiceMode() {
        // Callbacks from the settings screen that reveal the developer and logs drawer items.
        navigationView.getMenu().findItem(R.id.nav_develop).setVisible(true);
    }

    @Override
    public void onActivateLogsFragment() {
        navigationView.getMenu().findItem(R.id.nav_logs).setVisible(true);
    }

    private void initUi() {
        // The listener is registered first, then the drawer header and toggle are built, then the
        // team distribution screen is shown.
        navigationView.setNavigationItemSelectedListener(this);
        initDrawer();
        initGameRoom();
    }

    private void initDrawer() {
        setSupportActionBar(toolbar);

        // The header's child views are reached through this headerView reference, not through the
        // navigation view.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        AppCompatTextView equipemntTypeTv = headerView.findViewById(R.id.tv_equipment_type);

        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR)
            equipemntTypeTv.setText(getString(R.string.outdoor_title));
        else
            equipemntTypeTv.setText(getString(R.string.indoor_title));

        // Passes each drawer state change to every registered NavigationViewListener before the
        // toggle's own handling.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                if (mNavigationViewListeners != null && !mNavigationViewListeners.isEmpty()) {
                    for (NavigationViewListener listener : mNavigationViewListeners) {
                        listener.onDrawerStateChanged(newState);
                    }
                }
                super.onDrawerStateChanged(newState);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();
        navigationView.removeHeaderView(navigationView.getHeaderView(0));

        TextView tvDrawerPreTimer   = headerView.findViewById(R.id.draw_pretimer);
        TextView tvDrawerTimer      = headerView.findViewById(R.id.draw_timer);
        ImageButton ibtnStart       = headerView.findViewById(R.id.draw_ibtn_start);
        motionLayout = headerView.findViewById(R.id.mlNavDrawer);

        // Both labels start from the saved values, before any countdown tick arrives.
        updateTimerView(tvDrawerTimer);
        updatePretimerView(tvDrawerPreTimer);

        // The start button icon follows the server's running state. prepareGame uses the
        // configured minutes and seconds only when no game is running, so rebuilding the drawer
        // does not reset a running game.
        if (serverStore.isAlreadyInitialized()) {
            if (serverStore.isRunning()) {
                ibtnStart.setImageResource(R.drawable.ic_stop_24);
            } else {
                ibtnStart.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_game_start_white, null));
            }

            if (!ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                serverStore.getGameManager().prepareGame(AppSettings.getGameMinutes(), AppSettings.getGameSeconds());
            }
        }

        ibtnStart.setOnClickListener(view -> onStartButtonPressed());

        // The timer callbacks may arrive off the main thread, so every view update is posted
        // through runOnUiThread. These listeners are added on each initDrawer call and removed in
        // onDestroy.
        timerCountDownListener = new OnCountDownListener() {
            @Override
            public void onCountDown(String time) {
                runOnUiThread(() -> {
                    // The null checks guard both timer views, which repeat the same text.
                    if (tvDrawerTimer != null)
                        tvDrawerTimer.setText(Html.fromHtml(time));

                    if (gameCounter != null)
                        gameCounter.setText(Html.fromHtml(time));
                });
            }

            @Override
            public void onStopped() {
                runOnUiThread(() -> {
                    ibtnStart.setImageResource(R.drawable.ic_game_start_white);
                    // When the game stops, the drawer opens so the start button is visible again
                    // and the timer label goes back to the saved time.
                    drawer.openDrawer(Gravity.START);

                    updateTimerView(tvDrawerTimer);
                });
            }

            @Override
            public void onStarted() {
                runOnUiThread(() -> {
                    ibtnStart.setImageResource(R.drawable.ic_stop_24);
                    // When the game starts, the drawer closes after a 250 ms delay posted on the
                    // drawer view.
                    drawer.postDelayed(() -> drawer.closeDrawer(Gravity.START), 250);
                });
            }

            @Override
            public void onGeneralTimeChanged(String time) {
                // Ignores the passed string and redraws from MainGameTimer's saved minutes and
                // seconds.
                runOnUiThread(() -> updateTimerView(tvDrawerTimer));
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {

            }
        };
        OnCountDownDispatcher.addListener(timerCountDownListener);

        // The drawer timer and the main counter both open the same time dialog.
        tvDrawerTimer.setOnClickListener(this::timerOnClick);
        gameCounter.setOnClickListener(this::timerOnClick);

        // Drives the pretimer label and the start button icon from the pretimer dispatcher.
        preCountDownListener = new OnCountDownListener() {
            @Override
            public void onCountDown(String time) {
                runOnUiThread(() -> {
                    if (tvDrawerPreTimer != null)
                        tvDrawerPreTimer.setText(Html.fromHtml(time));
                });
            }

            @Override
            public void onResumed() {
                runOnUiThread(() -> ibtnStart.setImageResource(R.drawable.ic_stop_24));
            }

            @Override
            public void onGeneralTimeChanged(String time) {
                runOnUiThread(() -> updatePretimerView(tvDrawerPreTimer));
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onStopped() {
                runOnUiThread(() -> {
                    // The label resets only when the pretimer is no longer running. The icon goes
                    // back to start only if the pretimer was cancelled; otherwise the stop icon
                    // set by onStarted stays.
                    if (!Pretimer.getInstance().isTimerRunning()) {
                        updatePretimerView(tvDrawerPreTimer);
                        if (Pretimer.getInstance().isCanceled()) {
                            ibtnStart.setImageResource(R.drawable.ic_game_start_white);
                        }
                    }
                });
            }

            @Override
            public void onStarted() {
                runOnUiThread(() -> ibtnStart.setImageResource(R.drawable.ic_stop_24));
            }
        };
        OnPretimerCountDownDispatcher.addListener(preCountDownListener);
        // Opens the same dialog as the game timer, switched to pretimer mode.
        tvDrawerPreTimer.setOnClickListener(view -> {
            TimerDialog timerDialog = new TimerDialog();
            timerDialog.show(getSupportFragmentManager(), TIMER_DIALOG);
            timerDialog.setPretimerMode(true);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fifteen minutes is WorkManager's shortest allowed repeat interval for periodic work.
        // This request is enqueued on each onStart.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ErrorsSendWorker.class, 15, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(this).enqueue(request);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the Play update check on each resume, so a flexible update the user left is offered
        // again.
        checkUpdate();

        // Developer mode decides only whether the logs item is visible. The developer item is made
        // visible in both branches.
        if (SettingsManager.getInstance().isDeveloperModeOn()) {
            navigationView.getMenu().findItem(R.id.nav_develop).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_logs).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.nav_develop).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_logs).setVisible(false);
        }

        // Reads the Firebase user again on each resume so a sign-in or sign-out made elsewhere
        // shows in the cabinet.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        updateCabinetLayout(currentUser);
    }

    /**
     * Asks Play for update information. It continues a developer-triggered update already in
     * progress, or starts a flexible update when one is available and flexible updates are
     * allowed. An update that allows only the immediate type is not started. A failure to launch
     * the flow is only logged, and the result arrives under ON_UPDATE_REQUEST_CODE.
     */
    private void checkUpdate() {
        final Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfoTask.getResult(),
                            AppUpdateType.FLEXIBLE,
                            MainActivity.this,
                            ON_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    Log.d(MainActivity.class.getSimpleName(), "checkUpdate: " + e.getLocalizedMessage());
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfoTask.getResult(),
                                AppUpdateType.FLEXIBLE,
                                MainActivity.this,
                                ON_UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d(MainActivity.class.getSimpleName(), "checkUpdate: " + e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Adds a one-time run of ErrorsSendWorker whenever the activity stops, on top of the
        // periodic request from onStart.
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(ErrorsSendWorker.class).build();

        WorkManager
                .getInstance(this)
                .enqueue(workRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, re-creating the activity in this process skips the keep-alive setting.
        isShownFirstTime = false;
    }

    /**
     * Formats the saved game time with both parts padded to two digits and the minutes in bold.
     * Example: 5 minutes 7 seconds gives "<b>05</b>:07". %02d never cuts digits, so 125 minutes
     * shows as "125".
     */
    private void updateTimerView(TextView tvDrawerTimer) {
        int seconds = MainGameTimer.getInstance().getSavedSeconds();
        int minutes = MainGameTimer.getInstance().getSavedMinutes();
        String minutesString = String.format(Locale.getDefault(), "%02d", minutes);
        String secondString   = String.format(Locale.getDefault(), "%02d", seconds);
        if (tvDrawerTimer != null)
            tvDrawerTimer.setText(Html.fromHtml("<b>" + minutesString + "</b>" + ":" + secondString));

        if (gameCounter != null)
            gameCounter .setText(Html.fromHtml("<b>" + minutesString + "</b>" + ":" + secondString));
    }

    /**
     * Splits the stored pretimer seconds into minutes and seconds. Example: 90 seconds gives 90 /
     * 60 = 1 and 90 % 60 = 30, shown as "01:30".
     */
    private void updatePretimerView(TextView tvDrawerPreTimer) {
        int seconds = AppSettings.getPretimerSeconds() % 60;
        int minutes = AppSettings.getPretimerSeconds() / 60;
        if (tvDrawerPreTimer != null)
            tvDrawerPreTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes,seconds));
    }

    /**
     * An open drawer is closed first. On the team screen, two presses within 2000 ms close the
     * app. From the current playlist, back returns to the sounds list, and from any other screen
     * it returns to the game room.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START, false);
        } else if (teamDistributionFragment != null) {
            if (teamDistributionFragment.isVisible()) {
                if (doubleBackToExitPressedOnce) {
                    finish();
                    // Closing the app also stops MainService and writes a closing line to the log.
                    stopService(new Intent(this, MainService.class));
                    serverStore.getLogWriter().writeLine("Application is closed");
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, getString(R.string.double_click), Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the flag is reset on the main
                // thread after 2000 ms.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
            else {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_main_container) instanceof CurrentPlaylistFragment) {
                    initSoundsFragment();
                }
                else {
                    initGameRoom();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        OnCountDownDispatcher.removeListener(timerCountDownListener);
        OnPretimerCountDownDispatcher.removeListener(preCountDownListener);
        lock.release();
        wifiLock.release();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_player_statistics:
                initPlayerStatisticsFragment();
                break;
            case R.id.nav_accessories:
                initAdditionalFragment();
                break;
            case R.id.nav_game_events:
                initGameEvents();
                break;
            case R.id.nav_item_sounds:
                initSoundsFragment();
                break;
            case R.id.nav_connection_settings:
                initGlobalSettingsFragment();
                break;
            case R.id.nav_game_room:
                initTeamDistributionFragment();
                break;
            case R.id.nav_develop:
                startActivity(new Intent(this, ServiceModeActivity.class));
                break;
            case R.id.nav_explorer:
                initExplorerFragment();
                break;
            case R.id.nav_firmware_update:
                initFirmwareUpdateFragment();
                break;
            case R.id.nav_manual:
                initManualFragment();
                break;
            case R.id.nav_logs:
                initLogsFragment();
                break;
            case R.id.nav_game_script_constructor:
                initGameScriptFragment();
                break;
            case R.id.nav_preset_constructor:
                initPresetFragment();
                break;
        }

        drawer.closeDrawer(GravityCompat.START, false);
        return true;
    }

    private void initManualFragment() {
        // Each call builds a new ManualFragment that replaces the container, without adding to the
        // back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, new ManualFragment()).commit();
    }

    private void initExplorerFragment() {
        // Same pattern as above with a new ExplorerFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, new ExplorerFragment()).commit();
    }

    private void initFirmwareUpdateFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, FirmwareUpdateFragment.newInstance()).commit();
    }

    private void initGameEvents() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, GameEventsFragment.newInstance()).commit();
    }

    private void initLogsFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, LogsFragment.newInstance()).commit();
    }

    private void initGameRoom() {
        initTeamDistributionFragment();
    }

    private void initTeamDistributionFragment() {
        // When the fragment manager holds no fragments yet, as on the first call, the shared team
        // fragment is added. Otherwise it replaces whatever the container holds.
        if (getSupportFragmentManager().getFragments().size() < 1) {
            fragment = teamDistributionFragment;
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_main_container, teamDistributionFragment).commit();
        } else {
            fragment = teamDistributionFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, teamDistributionFragment).commit();
        }
    }

    private void initSoundsFragment() {
        // Each call builds a new SoundsFragment. Its callback swaps the container to a
        // CurrentPlaylistFragment for the chosen sound, and onBackPressed returns from there to
        // this method.
        fragment = SoundsFragment.newInstance((sound, imgPath, mapSound) ->
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, CurrentPlaylistFragment.newInstance(sound, imgPath, (HashMap) mapSound)).commit());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, fragment).commit();
    }

    private void initAdditionalFragment() {
        // Reuses the single AdditionalDevicesFragment built in onCreate, so its presenter stays
        // attached.
        fragment = additionalDevicesFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, additionalDevicesFragment).commit();
    }

    private void initGlobalSettingsFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, GlobalSettingsFragment.newInstance()).commit();
    }

    private void initPlayerStatisticsFragment() {
        // Reuses mainStatisticFragment and makes it the target of forwarded results.
        fragment = mainStatisticFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, mainStatisticFragment).commit();
    }

    /**
     * Shows a new ScriptsFragment while forwarded results go to mainStatisticFragment.
     */
    private void initGameScriptFragment() {
        fragment = mainStatisticFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, new ScriptsFragment()).commit();
    }

    private void initPresetFragment() {
        // Shows a new PresetsFragment while forwarded results go to mainStatisticFragment.
        fragment = mainStatisticFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main_container, new PresetsFragment()).commit();
    }

    /**
     * Creates the list on first use. The same listener can be added more than once, and each copy
     * is called on every drawer state change.
     */
    public void addNavigationListener(NavigationViewListener listener) {
        if (mNavigationViewListeners == null) {
            mNavigationViewListeners = new ArrayList<>();
        }
        mNavigationViewListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null result or null account, as after a cancelled or failed sign-in, leaves the
            // user signed out and does nothing else.
            GoogleSignInAccount account = result != null ? result.getSignInAccount() : null;
            if(account != null) {
                firebaseAuthWithGoogle(account.getIdToken());
            }
        }

        // Result code 1 means the in-app update flow failed, so check again
        if (requestCode == ON_UPDATE_REQUEST_CODE) {
            if (resultCode == 1) {
                checkUpdate();
            }
        }

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // The credential is built from the ID token alone, with a null access token. Registering
        // the completion listener with this activity ties it to the activity's lifecycle. On
        // success the email is saved under FIREBASE_USER_EMAIL and the cabinet is redrawn; on
        // failure only a log line is written.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if(task.isSuccessful()) {
                        FirebaseUser user = firebaseAuth.getCurrentUser();
                        UtilSharedPreferences.saveValue(this, "FIREBASE_USER_EMAIL", user.getEmail());

                        updateCabinetLayout(user);
                        Log.d("MainActivity", "firebaseAuthWithGoogle: SUCCESS! Email: " + user.getEmail() + " Name: " + user.getDisplayName());
                    } else {
                        Log.d("MainActivity", "firebaseAuthWithGoogle: FAILURE!");
                    }
                });
    }

    /**
     * A null user shows the sign-in layout. Otherwise the name, email and photo are shown and the
     * exit button signs out of both Firebase and the Google client, then calls this method with
     * null to show the sign-in layout again.
     */
    private void updateCabinetLayout(FirebaseUser currentUser) {
        if(currentUser == null) {
            userCabinet.setVisibility(View.GONE);
            authentication.setVisibility(View.VISIBLE);
        } else {
            userCabinet.setVisibility(View.VISIBLE);
            authentication.setVisibility(View.GONE);
            userName.setText(currentUser.getDisplayName());
            userEmail.setText(currentUser.getEmail());
            Uri photoUrl = currentUser.getPhotoUrl();
            Glide.with(this).load(photoUrl).into(userPhoto);
            signOutButton.setOnClickListener(v -> {
                FirebaseAuth.getInstance().signOut();
                Auth.GoogleSignInApi.signOut(googleSignInClient);

                updateCabinetLayout(null);
            });
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array returns true. Example: three permissions with only the second denied returns
     * false after two checks.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Clears everything the superclass just saved, so a re-created activity gets no fragment
        // or view state back from this bundle.
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Lets other components react to drawer state changes forwarded by the toggle in initDrawer.
     */
    public interface NavigationViewListener {
        void onDrawerStateChanged(int newState);
    }

    /**
     * A predefined script with a non-empty name resource uses the string resource with that name;
     * if no resource has that name, getIdentifier returns 0 and getText throws. Any other
     * predefined script drops the first three characters, so "xx_Capture" becomes "Capture", and a
     * user script keeps its name. A non-empty second name overrides all of these.
     */
    private String setGameScriptName(GameScript gameScript) {
        String name;

        if (gameScript.getNameResource() != null && !gameScript.getNameResource().isEmpty() && gameScript.isPredefined()) {
            int stringId = getResources().getIdentifier(gameScript.getNameResource(), "string", getPackageName());
            name         = getResources().getText(stringId).toString();
        } else {
            name = gameScript.isPredefined() ? gameScript.getGameScriptName().substring(3) : gameScript.getGameScriptName();
        }

        return (gameScript.getGameScriptSecondName() != null) && (gameScript.getGameScriptSecondName().length() != 0)
                ? gameScript.getGameScriptSecondName()
                : name;
    }

    @Override
    public void onConfigurationChanged(@NonNull  Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Connection failures reported by the auto-managed sign-in client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull  ConnectionResult connectionResult) {}
}
