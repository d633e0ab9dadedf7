/*
 * Runs the statistics screen: a three-page pager of player, achievement and team statistics with a
 * tab bar, a bottom menu of one-shot actions, a button that opens the statistics action dialog and
 * an optional button to send data to the B1_200 service. onCreateView binds the layout.
 * onViewCreated then builds the pager adapter and the tabs, and selecting a tab starts that page's
 * presenter. The menu actions generate statistic tables on a background thread, share or print the
 * PDFs found under the app's documents pdf folder, upload fiscal statistics (logging in first when
 * the token is not valid), and reset all statistics after confirmation. Most game data comes from
 * the ServerStore singleton, and user messages go through the injected messagesController.
 */
package net.telvino.operator.screens.statistic_screen;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.management.StatisticContract;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.statistics.StatisticExporter;
import net.telvino.operator.data.statistics.enums.ServerKeys;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleInputDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.screens.statistic_screen.dialogs.StatisticActionDialog;
import net.telvino.operator.screens.statistic_screen.tabs.achives.AchievesFragment;
import net.telvino.operator.screens.statistic_screen.tabs.players.PlayerStatisticsFragment;
import net.telvino.operator.screens.statistic_screen.tabs.players.PlayersStatisticContract;
import net.telvino.operator.screens.statistic_screen.tabs.players.PlayersStatisticPresenter;
import net.telvino.operator.screens.statistic_screen.tabs.teams.TeamsStatisticContract;
import net.telvino.operator.screens.statistic_screen.tabs.teams.TeamsStatisticFragment;
import net.telvino.operator.screens.statistic_screen.tabs.teams.TeamsStatisticPresenter;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.MyPrintAdapter;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

@AndroidEntryPoint
public class MainStatisticFragment extends Hilt_MainStatisticFragment implements MessagesController.ToastMessagesListener {

    /**
     * Tab positions match the order in which initializeTab adds pages to the adapter: 0 is the
     * players page, 1 the achievements page under the desk tab, 2 the teams page.
     */
    private static final int STATISTIC_TABLE = 0;
    private static final int STATISTIC_DESK = 1;
    private static final int STATISTIC_TEAMS = 2;

    /**
     * Cached from the ServerStore singleton in onCreate; only uploadFiscalStat reads this field,
     * while the other methods call ServerStore.getInstance() directly.
     */
    ServerStore serverStore;
    /**
     * The view fields are package-private so the binding class can assign them in onCreateView and
     * set them to null again on unbind.
     */
    @BindView(R.id.fabGenerateStatistic)
    FloatingActionButton fabGenerateStatistic;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.bnv_statistics)
    BottomNavigationView bntStatistics;
    @BindView(R.id.btnSendDataToB1)
    com.google.android.material.button.MaterialButton btnSendDataToB1Server;

    /**
     * Created once in initializeTab because of its null checks, so each presenter stays paired
     * with the fragment it was built for.
     */
    private PlayerStatisticsFragment playerFragment;
    private PlayersStatisticContract.Presenter playersPresenter;
    private TeamsStatisticFragment teamsFragment;
    private TeamsStatisticContract.Presenter teamsPresenter;
    private AchievesFragment achievesFragment;
    private StatisticPagerAdapter pagerAdapter;

    /**
     * Set by field injection before the view is used; the success, warning and error messages of
     * this screen all go through it.
     */
    @Inject
    MessagesController messagesController;

    public static MainStatisticFragment newInstance() {
        return new MainStatisticFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverStore = ServerStore.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initBottomNavigationView and the button setup below, which
        // both use the bound fields.
        View view = inflater.inflate(R.layout.fragment_main_statistic, container, false);
        ButterKnife.bind(this, view);
        setRootView(view);
        initBottomNavigationView();

        // The send button stays hidden unless the B1_200 key is enabled; when shown, it starts the
        // same save flow as the Save menu item.
        if (ServerKeys.isSendDataB1_200()) {
            btnSendDataToB1Server.setVisibility(View.VISIBLE);
        }

        btnSendDataToB1Server.setOnClickListener(v -> {
            saveStatistics();
        });


        return view;
    }

    /**
     * Returns false at the first permission that is not granted; a null context, a null array or
     * an empty array all yield true.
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

    private void initBottomNavigationView() {
        // Passing null to setItemIconTintList turns off tinting, so the menu icons show in their
        // own colours.
        bntStatistics.setItemIconTintList(null);
        bntStatistics.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.statistics_save:
                    saveStatistics();
                    break;
                case R.id.statistics_share:
                    shareStatistics();
                    break;
                case R.id.statistics_print:
                    printStatistics();
                    break;
                case R.id.statistics_reset_statistic:
                    resetStatistics();
                    break;
                case R.id.statistics_upload_fiscal_stat:
                    uploadFiscalStat();
                    break;
                default:
                    break;
            }
            // Returning false keeps the tapped item unselected, so each item works as a one-shot
            // action and can be tapped again.
            return false;
        });
    }

    /**
     * Requires pagerAdapter to exist already; onViewCreated creates it just before calling this.
     * Tabs and pages are added in the same order, so a tab's index equals its page index.
     */
    private void initializeTab() {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.table));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.desk));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.team));

        if (playerFragment == null) {
            playerFragment = PlayerStatisticsFragment.newInstance();
            playersPresenter = new PlayersStatisticPresenter(playerFragment);
        }

        if (achievesFragment == null) {
            achievesFragment = new AchievesFragment();
        }

        if (teamsFragment == null) {
            teamsFragment = TeamsStatisticFragment.newInstance();
            teamsPresenter = new TeamsStatisticPresenter(teamsFragment);
        }

        pagerAdapter.addFragment(playerFragment);
        pagerAdapter.addFragment(achievesFragment);
        pagerAdapter.addFragment(teamsFragment);
        // A limit of 3 covers both other pages from any position, so none of the three pages is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        // The first tab is selected automatically when it is added, before this listener exists,
        // so the listener runs only on later selections, including those caused by swiping.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                final String tag = "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem();
                getActivity().getSupportFragmentManager().findFragmentByTag(tag);

                // Only the player and team pages have presenters to start; the desk page starts
                // nothing here.
                switch (viewPager.getCurrentItem()) {
                    case STATISTIC_TABLE:
                        playersPresenter.start();
                        break;
                    case STATISTIC_DESK:

                        break;
                    case STATISTIC_TEAMS:
                        teamsPresenter.start();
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
        // Keeps the tab indicator in step with swipes; selecting the tab this way also triggers
        // onTabSelected above.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be made before initializeTab, which fills it; it uses the child
        // fragment manager, so the pages belong to this fragment.
        pagerAdapter = new StatisticPagerAdapter(getChildFragmentManager());
        initializeTab();

        fabGenerateStatistic.setOnClickListener(v -> {
            // The first callback receives a statistics DTO and, only when the B1_200 key is
            // enabled, asks for confirmation before sending it unchanged; unlike the save flow, no
            // game id is asked for.
            StatisticActionDialog genStatDialog = new StatisticActionDialog(
                    statisticDto -> {
                        if (ServerKeys.isSendDataB1_200()) {
                            SimpleDialogBuilder.newBuilder()
                                    .setTitle("Send statistics")
                                    .setMessage("Send statistics to " + ServerKeys.B1_200_SERVICE.getService())
                                    .setISimpleDialog(res -> {
                                        if (res) {
                                            ServerStore.getInstance()
                                                    .getStatisticInternetController()
                                                    .sendStatisticB1_200(statisticDto);
                                        }
                                    }).build()
                                    .show(getChildFragmentManager(), "b1_200_dialog");
                        }
                    }
            );
            // This callback finishes the generation notification: setProgress(0, 0, false) removes
            // the progress bar and an action that opens the pdf folder is added. Notifying with id
            // 1 replaces any earlier notification that has the same id.
            genStatDialog.setCallback(((notificationManager, builder) -> {
                Uri selectedUri = Uri.parse(AppSettings.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS
                        + "/pdf").getPath());
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(selectedUri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);

                builder.addAction(R.drawable.ic_frameicon_telvino, getString(R.string.openDirectory), pendingIntent)
                        .setContentTitle(getString(R.string.generateComplete))
                        .setProgress(0, 0, false);
                notificationManager.notify(1, builder.build());

            }));
            genStatDialog.show(getChildFragmentManager(), "statisticActionDialog");
        });
    }

    /**
     * Loads fiscal data through the statistic manager and then sends it. With a valid token it
     * sends at once; otherwise it logs in with the stored credentials and sends on success. When
     * no credentials are stored, nothing is sent and no message appears.
     */
    private void uploadFiscalStat() {
        StatisticContract manager = serverStore.getStatisticManager();
        manager.loadFiscalStatistic(new FiscalStatisticDataSource.LoadStatisticsCallback() {

            @Override
            public void onStatisticsLoaded(List<FiscalStatisticData> fiscalStatisticData) {
                // The id joins the app id with the list's hash code; for example, app id "A" and
                // hash 42 give "A42", so equal lists produce the same id.
                String id = AppSettings.getAppId().concat(String.valueOf(fiscalStatisticData.hashCode()));
                FiscalStatisticDataDto fiscalStatisticDataDto = new FiscalStatisticDataDto(id, fiscalStatisticData);
                // One observer serves both the direct send and the send after login, so either
                // path ends in the same "sent" or "try later" message.
                CompletableObserver completableObserver =
                        new CompletableObserver() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                                messagesController
                                        .showEventMessageSuccess(getString(R.string.sent));
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                messagesController
                                        .showEventMessageError(getString(R.string.try_latter));
                            }
                        };

                if (manager.isValidToken()) {
                    manager.sendFiscalStatistic(fiscalStatisticDataDto, completableObserver);
                } else {
                    FiscalCredentialsDto fiscalCredentialsDto = manager.getFiscalCredentialsDto();
                    if (fiscalCredentialsDto != null) {
                        FiscalStatisticLoginDto loginDto = new FiscalStatisticLoginDto(fiscalCredentialsDto.getUserName(),
                                fiscalCredentialsDto.getPassword());
                        manager.loginFiscalStatistic(loginDto, new StatisticInternetController.OnLoginResult() {
                            @Override
                            public void success(String token) {
                                manager.sendFiscalStatistic(fiscalStatisticDataDto, completableObserver);
                            }

                            // A failed login shows the "try later" message and logs errorMessage
                            // under the FISCAL_STATISTIC tag.
                            @Override
                            public void failure(String errorMessage) {
                                messagesController
                                        .showEventMessageError(getString(R.string.try_latter));
                                LogManager.e("FISCAL_STATISTIC", errorMessage);
                            }
                        });
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                messagesController
                        .showEventMessageWarning(getString(R.string.data_not_available));
            }
        });
    }

    /**
     * If any of the three permissions is missing, this call only makes the request with code 1 and
     * generates nothing. Otherwise a new thread gathers the players selected in teams, fills the
     * club header view, inflates the honour view, computes achievements and hands all of them to
     * StatisticExporter.
     */
    private void saveStatistics() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (!hasPermissions(getActivity(), permissions)) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
        } else {
            Context context = getContext();
            new Thread(() -> {
                List<TaggerKit> selectedInTeam = ServerStore.getInstance()
                        .getProtoPlayerStorage()
                        .getSelectedInTeam();
                // Просто заполняет тексты на экране по данным из клуба
                LayoutInflater layoutInflater = getLayoutInflater();
                View personalStatisticView = layoutInflater.inflate(R.layout.personal_statistic_canvas,
                        null, false);
                TextView clubName = personalStatisticView.findViewById(R.id.tv_statistics_club_name);
                TextView clubWebSite = personalStatisticView.findViewById(R.id.tv_statistics_club_website);
                TextView clubPhoneNumber = personalStatisticView.findViewById(R.id.tv_statistics_club_phone_number);
                ImageView clubLogo = personalStatisticView.findViewById(R.id.iv_club_logo);
                clubName.setText(AppSettings.getClubName());
                clubWebSite.setText(AppSettings.getClubWebSite());
                clubPhoneNumber.setText(AppSettings.getClubPhoneNumber());

                // Glide's into() must run on the main thread, so only the logo load is posted
                // there; the placeholder logo shows while the image loads.
                getActivity().runOnUiThread(() -> {
                    Uri logoUri = Uri.parse(AppSettings.getClubLogo());
                    Glide.with(getActivity()).load(logoUri)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_logo_telvino))
                            .into(clubLogo);
                });

                View honourView = layoutInflater.inflate(R.layout.honour_statistic_canvas,
                        null, false);
                Map achievementsByPlayers = ServerStore.getInstance()
                        .getProtoPlayerStorage().calcAchievements();
                // The exporter's callback gets a statistics DTO. When the B1_200 key is enabled,
                // it asks the user for a game id, stores it in the DTO and sends the DTO through
                // the statistic manager. The fragment itself is the exporter's last constructor
                // argument, and the completion callback passed to generateAllStatisticTables is
                // empty.
                StatisticExporter statisticExporter =
                        new StatisticExporter(context, achievementsByPlayers, statisticDto -> {
                            if (ServerKeys.isSendDataB1_200()) {
                                SimpleInputDialogBuilder.newBuilder()
                                        .setTitle("Send statistics")
                                        .isSaveB1Key(true)
                                        .setMessage("Send statistics to " + ServerKeys.B1_200_SERVICE.getService())
                                        .setISimpleDialog((res, value) -> {
                                            if (res) {
                                                statisticDto.setGameId(value);
                                                ServerStore.getInstance()
                                                        .getStatisticManager()
                                                        .sendStatisticB1_200(statisticDto);
                                            }
                                        })
                                        .build()
                                        .show(getChildFragmentManager(), "b1_200_dialog");
                            }
                        }, this);
                // generating stat tables
                statisticExporter.generateAllStatisticTables(
                        selectedInTeam,
                        personalStatisticView,
                        honourView,
                        () -> {
                        });
            }).start();
        }
    }

    /**
     * Shares every file in the pdf/<date>/<time> folders; if the pdf folder is missing or
     * unreadable, nothing happens.
     */
    private void shareStatistics() {
        // Walks three levels: the pdf folder, each of its subfolders, then the files inside each
        // sub-subfolder; only files at that third level are collected.
        File[] pdfListRB = getFiles(getContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/pdf");
        if (pdfListRB != null) {
            ArrayList<Uri> fileUris = new ArrayList<>();
            for (File pdfArray : pdfListRB) {
                for (File pdf : pdfArray.listFiles()) {
                    File[] files = pdf.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Each file becomes a content URI through FileProvider; the receiving
                            // app can read it only because of the read-permission flag set below.
                            fileUris.add(FileProvider.getUriForFile(getContext(),
                                    "net.telvino.operator", file));
                        }
                    }
                }
            }
            // The chooser opens even when no files were found, with an empty stream list.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setType("application/pdf");
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            Intent shareIntent = Intent.createChooser(sendIntent, "Choose an app");
            startActivity(shareIntent);
        }
    }

    /**
     * Uses the same three-level folder layout as shareStatistics, but starts a separate print job
     * for every innermost folder whose files can be listed, passing that folder's files and path
     * to MyPrintAdapter.
     */
    private void printStatistics() {

        File[] pdfRootList =
                getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/pdf")
                        .listFiles();
        for (File pdfArray : pdfRootList) {
            for (File pdf : pdfArray.listFiles()) {
                File[] files = pdf.listFiles();
                if (files != null) {
                    ArrayList<File> filesList = new ArrayList<>(Arrays.asList(files));
                    PrintManager printManager =
                            (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);

                    // Requests landscape orientation without fixing a paper size.
                    PrintAttributes attributes =
                            new PrintAttributes.Builder()
                                    .setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE)
                                    .build();
                    String jobName = getContext().getString(R.string.app_name) + " Document";

                    if (printManager != null) {
                        printManager.print(
                                jobName,
                                new MyPrintAdapter(getContext(), filesList, pdf.getAbsolutePath()),
                                attributes);
                    } else {
                        messagesController
                                .showEventMessageError(getString(R.string.message_error_printing));
                    }
                }
            }
        }
    }

    /**
     * java.io.File.listFiles returns null when the path is not a directory or cannot be read,
     * which shareStatistics checks for.
     */
    private File[] getFiles(String path) {
        File root = new File(path);
        return root.listFiles();
    }


    /**
     * Nothing is reset until the user confirms; cancelling only closes the dialog.
     */
    private void resetStatistics() {
        ConfirmDialog dialog = new ConfirmDialog(
                getString(R.string.statistic_action),
                getString(R.string.cleanStatConfirm));
        dialog.setListener(new ConfirmDialog.OnDialogAction() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                // Each kit's player data is reset before its reset message is sent, so the score
                // sent in the next loop is the value after the reset.
                ProtoPlayerStorage playerStorage = ServerStore.getInstance().getProtoPlayerStorage();
                playerStorage.resetAllPlayersStatistic();
                for (TaggerKit taggerKit : playerStorage.getAll()) {
                    taggerKit.getPlayerData().reset();
                    ServerStore.getInstance().getMessageSender().sendResetStat(taggerKit);
                }

                // Runs only after every kit has been reset, and sends place 0 with the current
                // points to each one.
                for (TaggerKit taggerKit : playerStorage.getAll()) {
                    ServerStore.getInstance().getMessageSender().sendScoreAndPlace(
                            taggerKit,
                            Tagger.ScoreAndPlace.newBuilder()
                                    .setPlace(0)
                                    .setScore(taggerKit.getPlayerData().getPlayerGamePoints())
                                    .build()
                    );
                }

                // Only devices of type MS get resetBombValues; all other additional devices are
                // left as they are.
                for (Map.Entry<Integer, BaseAdditionalDevice> baseAdditionalDevice :
                        ServerStore.getInstance().getAdditionDevicesProtoStorage().getAdditionalDeviceMap().entrySet()) {
                    BaseAdditionalDevice baseAdditionalDevice1 = baseAdditionalDevice.getValue();
                    if (baseAdditionalDevice1 instanceof MS) {
                        ((MS) baseAdditionalDevice1).getData().resetBombValues();
                    }
                }
                // Next, the previous leader, the TV-out statistics, the cups and the base team
                // statistics are reset, then the success message is shown.
                ServerStore.getInstance().getMessageHandler().resetPrevLeader();
                ServerStore.getInstance().getSenderTvout().sendResetStatistic();
                ServerStore.getInstance()
                        .getProtoPlayerStorage()
                        .resetCupsAndDestroyBaseTeamStatistics();
                messagesController.showEventMessageSuccess(getString(R.string.reset_statistic));

                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "confirm");
    }

    @Override
    public void onToastMessageReceived(ToastType type, int resId) {
        // Implements ToastMessagesListener by passing the type and resource id unchanged to
        // messagesController.
        messagesController.showMessage(type, resId);
    }
}
