/*
 * Entry point for the statistic exports. Each method checks its input, builds a file name from a
 * fixed prefix plus the current time as HH:mm, hands the work to a generator and returns that
 * name, or null on failure. The honour board draws its data from the passed map, while both tables
 * build a StatisticModel from the players held in ServerStore.
 */
package net.telvino.operator.controller.statisticexport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.Achievement;
import net.telvino.operator.controller.net.model.TaggerKit;

import org.jetbrains.annotations.Contract;

public final class StatisticExporter implements GameResultPDFGenerator {

    /**
     * Hours and minutes only, so exports made within the same minute get the same name.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");

    @Override
    @Nullable
    public String generateDesc(Context context, Map<Achievement, String> achievementOwners, boolean isForPrint) {
        // Null or empty maps stop here, because HonourDeskGenerator reads the map's first entry
        // and needs at least one.
        if (achievementOwners == null){
            return null;
        }

        if (achievementOwners.isEmpty()){
            return null;
        }

        String descName = "Honour_desk_" + mSimpleDateFormat.format(Calendar.getInstance().getTime());
        HonourDeskGenerator honourDeskGenerator = new HonourDeskGenerator(context, achievementOwners, isForPrint);
        // Passes on HonourDeskGenerator's result: the name on success, null otherwise.
        return honourDeskGenerator.generate(descName);
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Contract(pure = true)
    @Override
    public String generateGameStatisticTable(Context context, List<TaggerKit> playersStatistic, boolean isForPrint) {
        // Only this null check reads playersStatistic; the table rows come from the StatisticModel
        // built below.
        if (playersStatistic == null ) {
            return null;
        }

        String tableName = "Game_statistic_" + mSimpleDateFormat.format(Calendar.getInstance().getTime());
        try {
            TeamStatisticGenerator tableGenerator = new TeamStatisticGenerator(context,
                    new StatisticModel(ServerStore.getInstance().getServer().getPlayerManager(), ServerStore.getInstance().protoPlayerStorage));
            tableGenerator.createStatisticTablePDF(tableName);
        } catch (Exception e) {
            // Any exception while building the model or the table is shown to the user with the
            // generic error string and turns into null.
            EventLogger.getInstance().showErrorMessage(context, context.getResources().getString(R.string.error_occurred), null);
            return null;

        }

        return tableName;
    }

    @Override
    public String generateCrossTable(Context context, List<TaggerKit> playersStatistic, boolean isForPrint) {
        if (playersStatistic == null ) {
            return null;
        }

        String tableName = "Cross_statistic_" + mSimpleDateFormat.format(Calendar.getInstance().getTime());
        try {

            // Uses the same model source as the game table; only the generator differs.
            CrossStatisticGenerator crossGenerator = new CrossStatisticGenerator(context,
                   new StatisticModel(ServerStore.getInstance().getServer().getPlayerManager(), ServerStore.getInstance().protoPlayerStorage));
            crossGenerator.createCrossStatisticTable(tableName);

        } catch (Exception e) {
            EventLogger.getInstance().showErrorMessage(context, context.getResources().getString(R.string.error_occurred), null);
            return null;

        }

        return tableName;
    }

}
