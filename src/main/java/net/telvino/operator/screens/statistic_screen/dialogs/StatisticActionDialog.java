/*
 * Shows a dialog of statistic actions: it generates statistic files in the background, uploads
 * fiscal statistics to a server, shares or prints the generated PDF files, and resets all player
 * statistics. onCreateDialog inflates the layout and binds the six buttons through ButterKnife. It
 * then enables or greys each button based on the game state, the stored credentials and whether
 * the documents pdf directory has entries, and attaches one click listener per button. The save
 * action passes its notification manager and builder to the ActionDialogCallback given through
 * setCallback. Messages go through the injected MessagesController, and onToastMessageReceived
 * forwards toast events to it.
 */
package net.telvino.operator.screens.statistic_screen.dialogs;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import net.telvino.operator.data.game_entities.devices.kit.Achievement;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.StatisticContract;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.statistics.StatisticExporter;
import net.telvino.operator.data.statistics.api.ISendDataB1_200;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.retrofit.dto.FiscalCredentialsDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticDataDto;
import net.telvino.operator.retrofit.dto.FiscalStatisticLoginDto;
import net.telvino.operator.screens.statistic_screen.dialogs.api.ActionDialogCallback;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.MyPrintAdapter;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

/**
 * Hilt injects messagesController; ButterKnife fills the button fields only inside onCreateDialog,
 * so they are null before that call.
 */
@AndroidEntryPoint
public class StatisticActionDialog extends Hilt_StatisticActionDialog implements MessagesController.ToastMessagesListener{
	@BindView(R.id.cancel)
	Button cancel;
	@BindView(R.id.saveStat)
	Button saveStat;
	@BindView(R.id.shareStat)
	Button shareStat;
	@BindView(R.id.uploadFiscalStat)
	Button uploadFiscalStat;
	@BindView(R.id.printStat)
	Button printStat;
	@BindView(R.id.resetStat)
	Button resetStat;
	@Inject
	MessagesController messagesController;

	/**
	 * Created on the first save click and kept afterwards; start is skipped while it is still
	 * alive, so a second click during generation does not start a second export.
	 */
	private Thread generateStatisticThread;
	/**
	 * Both notification fields are rebuilt on each save click and handed to callback.OnComplete
	 * when generation finishes.
	 */
	private NotificationManagerCompat notificationManager;
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Optional; when null, generation still runs but its completion is not reported to anyone.
	 */
	private ActionDialogCallback callback;
	/**
	 * Passed on to StatisticExporter; set only by the one-argument constructor, so it is null when
	 * the fragment is recreated through the no-argument constructor.
	 */
	private ISendDataB1_200 iSendDataB1_200;

	/**
	 * No-argument constructor used by the framework when it recreates this fragment.
	 */
	public StatisticActionDialog(){
	}

	public StatisticActionDialog(ISendDataB1_200 iSendDataB1_200){
		this.iSendDataB1_200 = iSendDataB1_200;
	}

	/**
	 * Builds the AlertDialog around the inflated layout; ButterKnife.bind must run before
	 * controlUI and the enable checks, since both touch the bound button fields.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater;
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.statistic_action_dialog, null);
		ButterKnife.bind(this,dialogView);
		builder.setView(dialogView);

		// Save is enabled only while the game manager reports a running game; a disabled button
		// also gets grey text.
		GameManager gameManager = ServerStore.getInstance().getGameManager();
		controlUI();
        if (gameManager.isGameRan()) {
            saveStat.setEnabled(true);
            saveStat.setTextColor(Color.WHITE);
        } else {
            saveStat.setEnabled(false);
            saveStat.setTextColor(Color.GRAY);
        }

        // Upload is enabled only when the internet controller reports stored credentials.
        if (ServerStore.getInstance().getStatisticInternetController().isExistCredential()) {
            uploadFiscalStat.setEnabled(true);
            uploadFiscalStat.setTextColor(Color.WHITE);
        } else {
            uploadFiscalStat.setEnabled(false);
            uploadFiscalStat.setTextColor(Color.GRAY);
        }

        StatisticContract statisticManager = ServerStore.getInstance().getStatisticManager();
        // Loads credentials into AppSettings, then loads fiscal statistics asynchronously; any
        // exception thrown while starting this chain is only logged, not shown to the user.
        uploadFiscalStat.setOnClickListener(view -> {
            try{
                AppSettings.loadFiscalCredentials();
                statisticManager.loadFiscalStatistic(new FiscalStatisticDataSource.LoadStatisticsCallback() {
                    @Override
                    public void onStatisticsLoaded(List<FiscalStatisticData> statistic) {
                        // The document number joins the app id and the list's hash code, e.g. app
                        // id "A1" with hash code 42 gives "A142", and a hash code of -42 gives
                        // "A1-42".
                        String docNumber = AppSettings.getAppId().concat(String.valueOf(statistic.hashCode()));
                        FiscalStatisticDataDto statisticDataDto = new FiscalStatisticDataDto(docNumber, statistic);
                        // Shared by both send paths below: success and failure each show a
                        // message, and failures are also logged.
                        CompletableObserver successObserver = new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                messagesController.showEventMessageError(getString(R.string.sent));
                            }

                            @Override
                            public void onError(Throwable e) {
                                messagesController.showEventMessageError(getString(R.string.try_latter));
                                LogManager.e("FISCAL_STATISTIC", e.getMessage());
                            }
                        };

                        // With a valid token the statistic is sent directly; otherwise the stored
                        // credentials log in first and the send runs from the login success
                        // callback. If no credentials DTO is available, nothing is sent and no
                        // message is shown.
                        if(statisticManager.isValidToken()){
                            statisticManager.sendFiscalStatistic(statisticDataDto, successObserver);
                        }else{
                            FiscalCredentialsDto dto = statisticManager.getFiscalCredentialsDto();
                            if(dto != null){
                                FiscalStatisticLoginDto loginDto = new FiscalStatisticLoginDto(dto.getUserName(), dto.getPassword());
                                statisticManager.loginFiscalStatistic(loginDto, new StatisticInternetController.OnLoginResult() {
                                    @Override
                                    public void success(String token) {
                                        statisticManager.sendFiscalStatistic(statisticDataDto, successObserver);
                                    }

                                    @Override
                                    public void failure(String message) {
                                        messagesController.showEventMessageError(getString(R.string.try_latter));
                                        LogManager.e("FISCAL_STATISTIC", message);

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // Shown when the data source reports no fiscal statistic to send.
                        messagesController.showEventMessageError(getString(R.string.data_not_available));
                    }
                });

            }catch (Exception e){
                LogManager.e("sendFiscalStatistic", e.getLocalizedMessage(), e);
            }
        });

		saveStat.setOnClickListener(v -> {
			// A fresh manager and builder are stored on every click so the completion callback
			// receives the ones that belong to this run.
			notificationManager = NotificationManagerCompat.from(getContext());
			notificationBuilder = new NotificationCompat.Builder(getContext(), "1")
                    .setContentTitle(getString(R.string.generateStatistics))
                    .setSmallIcon(R.drawable.ic_frameicon_telvino)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                    .setVibrate(new long[] {0L});
			// A maximum of 100 with indeterminate set to true shows an indeterminate progress bar;
			// the progress value 0 is not displayed while indeterminate.
			notificationBuilder.setProgress(100, 0, true);

			// From Android O a notification needs a channel; id "1" matches the id passed to the
			// builder, and creating the same channel again on later clicks does not add a second
			// one.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel notificationChannel = new NotificationChannel("1", "generateStatistic", importance);
				notificationChannel.setDescription("generateStatisticDescription");
				notificationChannel.enableVibration(false);
				notificationChannel.enableLights(false);
				notificationManager.createNotificationChannel(notificationChannel);
			}
			notificationManager.notify(1, notificationBuilder.build());

			// Context is read on the UI thread before dismiss, since the dialog may already be
			// detached when the background thread runs.
			Context context = getContext();
			if(generateStatisticThread == null){
				// The thread loads the selected players and their achievements, inflates the
				// personal and honour canvas layouts as templates, and has StatisticExporter
				// produce all tables; its completion lambda calls callback.OnComplete if a
				// callback is set.
				generateStatisticThread = new Thread(() -> {
				    List<TaggerKit> savedPlayers = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
					LayoutInflater inflater1 = getLayoutInflater();
					View templatePersonal = inflater1.inflate(R.layout.personal_statistic_canvas, null,false);
					View templateHonour = inflater1.inflate(R.layout.honour_statistic_canvas, null,false);
                    Map<Achievement, List<TaggerKit>> achievements = ServerStore.getInstance().getProtoPlayerStorage().calcAchievements();
					StatisticExporter statisticExporter = new StatisticExporter(context, achievements, iSendDataB1_200, this);
					statisticExporter.generateAllStatisticTables(savedPlayers, templatePersonal, templateHonour, () -> {
						if(callback!= null) callback.OnComplete(notificationManager, notificationBuilder);
					});
				});
			}
			// dismiss runs right after start; generation continues on the thread after the dialog
			// has closed.
			if(!generateStatisticThread.isAlive())generateStatisticThread.start();
			dismiss();
		});

		shareStat.setOnClickListener(v -> {
			// Collects the files found anywhere below the pdf directory and shares them.
			List<File> files = new ArrayList<>();
			// getExternalFilesDir can return null when storage is unavailable; collectFiles then
			// adds nothing, the list stays empty and no share starts.
			collectFiles(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/pdf"), files);
			if(!files.isEmpty()) {
				ArrayList<Uri> uris = new ArrayList<>();
				for (File file : files) {
					// Each file is exposed as a content URI through FileProvider, and the
					// read-permission flag lets the chosen app open those URIs.
					Uri u = FileProvider.getUriForFile(getContext(), "net.telvino.operator", file);
					uris.add(u);
				}
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.setType("application/pdf");
				shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				startActivity(Intent.createChooser(shareIntent, "Choose an app"));
			}
		});

		printStat.setOnClickListener(v -> {
			// Walks two levels below the pdf directory: every second-level entry that is a
			// directory (listFiles non-null) becomes one print job holding all its entries. For
			// pdf/a/b with three files, one job named "<app name> Documentb" receives those three
			// files.
			File[] fileStoreInfo = getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/pdf").listFiles();
			for (File directory : fileStoreInfo) {
				File[] files = directory.listFiles();
				for (File printFile : files) {
					File[] printFileList = printFile.listFiles();
					if(printFileList !=null) {
						ArrayList<File> listOfFile = new ArrayList<>(Arrays.asList(printFileList));
						PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
						// Every job requests a landscape media size with unknown dimensions.
						PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE).build();
						String jobName = getContext().getString(R.string.app_name) + " Document" + printFile.getName();
						if (printManager != null) {
							printManager.print(jobName, new MyPrintAdapter(getContext(), listOfFile, printFile.getAbsolutePath()), printAttributes);
						} else
							messagesController.showEventMessageError(getString(R.string.message_error_printing));
					}
				}
			}
		});

		resetStat.setOnClickListener(v -> {
			// The reset runs only after the user confirms in a child ConfirmDialog; cancel just
			// closes that dialog.
			ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.statistic_action), getString(R.string.cleanStatConfirm));
			confirmDialog.setListener(new ConfirmDialog.OnDialogAction() {
				@Override
				public void onConfirm(DialogFragment dialog) {
					// Clears stored statistics first, then each player's data, and sends a reset
					// message to every player.
					ProtoPlayerStorage playerStorage = ServerStore.getInstance().getProtoPlayerStorage();
					playerStorage.resetAllPlayersStatistic();
					List<TaggerKit> savedPlayers = playerStorage.getAll();
					for (TaggerKit savedPlayer: savedPlayers){
						savedPlayer.getPlayerData().reset();
						ServerStore.getInstance().getMessageSender().sendResetStat(savedPlayer);
					}
					// Scores go out in a second pass, after every player has received a reset,
					// each with place 0 and the score read after the reset.
					for (TaggerKit savedPlayer: savedPlayers){
						ServerStore.getInstance().getMessageSender().sendScoreAndPlace(savedPlayer, Tagger.ScoreAndPlace.newBuilder()
								.setPlace(0)
								.setScore(savedPlayer.getPlayerData().getPlayerGamePoints())
								.build());
					}
					// Devices of type MS have their bomb values reset; other additional device
					// types are skipped.
					Map<Integer, BaseAdditionalDevice> devices = ServerStore.getInstance().getAdditionDevicesProtoStorage().getAdditionalDeviceMap();
					for(Map.Entry<Integer, BaseAdditionalDevice> device : devices.entrySet()){
						if(device.getValue() instanceof MS){
							((MS)device.getValue()).getData().resetBombValues();
						}
					}
					// Finally clears the remembered previous leader and tells the TV output to
					// reset its statistics before closing the confirm dialog.
					ServerStore.getInstance().getMessageHandler().resetPrevLeader();
					ServerStore.getInstance().getSenderTvout().sendResetStatistic();
					dialog.dismiss();
				}
				@Override
				public void onCancel(DialogFragment dialog) {
					dialog.dismiss();
				}
			});
			confirmDialog.show(getChildFragmentManager(), "confirm");
		});

		cancel.setOnClickListener(v -> dismiss());
		return builder.create();
	}

	/**
	 * The callback is read only when generation completes, so one set after save is pressed but
	 * before completion is still used.
	 */
	public void setCallback(ActionDialogCallback callback) {
		this.callback = callback;
	}

	/**
	 * Returns null when the path is not a directory or cannot be listed, as File.listFiles does.
	 */
	private File[] getFiles(String path){
		File directory = new File(path);
		return directory.listFiles();
	}

	/**
	 * Depth-first walk that appends every non-directory entry at any depth to out; a null
	 * directory or an unlistable one adds nothing.
	 */
	private void collectFiles(File directory, List<File> out){
		if(directory == null) return;
		File[] children = directory.listFiles();
		if(children == null) return;
		for (File child : children) {
			if(child.isDirectory()) collectFiles(child, out);
			else out.add(child);
		}
	}

	/**
	 * True when the directory exists and has at least one entry; a subdirectory counts as an entry
	 * even if it holds no files.
	 */
	private boolean isExsistFiles(String path){
		File directory = new File(path);
		if(!directory.exists())return false;
		return getFiles(path).length !=0;
	}

	/**
	 * Enables share and print together when the pdf directory has entries, otherwise greys both;
	 * the changes are posted to run on the UI thread through shareStat's queue.
	 */
	private void controlUI(){
		if(isExsistFiles(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + "/pdf").toString())){
			shareStat.post(() -> {
				shareStat.setEnabled(true);
				printStat.setEnabled(true);
				shareStat.setTextColor(Color.WHITE);
				printStat.setTextColor(Color.WHITE);
			});
		}else{
			shareStat.post(() -> {
				shareStat.setEnabled(false);
				printStat.setEnabled(false);
				shareStat.setTextColor(Color.GRAY);
				printStat.setTextColor(Color.GRAY);
			});
		}
	}

	/**
	 * Forwards toast events from other components to the injected messages controller.
	 */
	@Override
	public void onToastMessageReceived(ToastType toastType, int message) {
		messagesController.showMessage(toastType, message);
	}
}
