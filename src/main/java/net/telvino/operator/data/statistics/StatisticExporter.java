/*
 * Produces the PDF reports for the current game: team and personal tables, a cross table and an
 * honour desk. Each method builds a fresh StatisticModel from the ServerStore player storage at
 * call time and hands it to StatisticGenerator or CrossStatisticGenerator. File names carry the
 * hour and minute. Exceptions from building or generating are turned into an error toast through
 * toastMessagesListener instead of being thrown.
 */
package net.telvino.operator.data.statistics;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.Achievement;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.statistics.api.GameResultPDFGenerator;
import net.telvino.operator.data.statistics.api.ISendDataB1_200;
import net.telvino.operator.data.statistics.api.StatisticsCallback;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.message_controller.ToastType;

public final class StatisticExporter implements GameResultPDFGenerator {

	/**
	 * Uses the default locale; only hour and minute go into file names.
	 */
	private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");

	/**
	 * Achievement winners passed on to the honour desk and personal tables.
	 */
	private Map<Achievement, List<TaggerKit>> achievementMap;

	private Context context;
	private ISendDataB1_200 iSendDataB1_200;
	private final MessagesController.ToastMessagesListener toastMessagesListener;

	public StatisticExporter(
					Context context, Map<Achievement, List<TaggerKit>> achievementMap, ISendDataB1_200 iSendDataB1_200,
					MessagesController.ToastMessagesListener toastMessagesListener) {
		this.achievementMap = achievementMap;
		this.context = context;
		this.iSendDataB1_200 = iSendDataB1_200;
		this.toastMessagesListener = toastMessagesListener;
	}

	@Override
	public void generateDesc(View v, Date date) {
		// The name uses the current time, while date is handed separately to the generator.
		String name = "Honour_desk_" + mSimpleDateFormat.format(Calendar.getInstance().getTime());
		try {
			StatisticGenerator statisticGenerator = new StatisticGenerator(context, new StatisticModel(
							ServerStore.getInstance().getProtoPlayerStorage()), iSendDataB1_200);
			statisticGenerator.createHonourDesk(achievementMap, name, v, date);
		} catch (Exception e) {
			toastMessagesListener.onToastMessageReceived(ToastType.ERROR, R.string.error_occurred);
		}
	}

	@Override
	public void generateGameStatisticTable(List<TaggerKit> list, View v, Date date) {
		// A null or empty list writes nothing; the list is not passed on, because the model is
		// read from ServerStore.
		if (list != null && !list.isEmpty()) {
			String teamStatisticName = "Game_statistic_"  + mSimpleDateFormat.format(date);
			String personalStatisticName = "Player_statistic_"  + mSimpleDateFormat.format(date);
			try {
				StatisticGenerator statisticGenerator = new StatisticGenerator(context, new StatisticModel(
								ServerStore.getInstance()
								.getProtoPlayerStorage()), iSendDataB1_200);

				// The team table is written before the personal one, so an exception in the first
				// skips the second.
				statisticGenerator.createTeamStatisticTablePDF(teamStatisticName, date);
				statisticGenerator.createPersonalStatisticTablePDF(achievementMap, personalStatisticName, v, date);
			} catch (Exception e) {
				toastMessagesListener.onToastMessageReceived(ToastType.ERROR, R.string.error_occurred);
			}
		}
	}

	@Override
	public String generateCrossTable(List<TaggerKit> list, Date date) {
		// Only a null list returns null; the list is not otherwise used. createCrossStatisticTable
		// swallows its own errors, so a returned name does not prove the file was written.
		if (list == null)
			return null;

		String name = "Cross_statistic_"  + mSimpleDateFormat.format(Calendar.getInstance().getTime());
		try {
			CrossStatisticGenerator crossStatisticGenerator = new CrossStatisticGenerator(context, new StatisticModel(
							ServerStore.getInstance().getProtoPlayerStorage()));
			crossStatisticGenerator.createCrossStatisticTable(name, date);
			return name;
		} catch (Exception e) {
			toastMessagesListener.onToastMessageReceived(ToastType.ERROR, R.string.error_occurred);
			return null;
		}
	}

	@Override
	public void generateAllStatisticTables(
					List<TaggerKit> list, View v1, View v2, final StatisticsCallback onActionOccurred) {

		// All three generators receive this one date.
		Date date = Calendar.getInstance().getTime();

		generateGameStatisticTable(list, v1, date);
		generateCrossTable(list, date);
		generateDesc(v2, date);

		// Runs after all three reports whether or not any failed; failures show only as toasts.
		if (onActionOccurred != null)
			onActionOccurred.OnComplete();
	}
}
