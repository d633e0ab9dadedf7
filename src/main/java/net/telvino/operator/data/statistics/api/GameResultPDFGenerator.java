/*
 * Contract for turning TaggerKit result lists, Android views and a game date into statistic
 * tables, a description and a cross-table returned as a string.
 */
package net.telvino.operator.data.statistics.api;

import android.view.View;

import java.util.Date;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;

public interface GameResultPDFGenerator {



    void generateGameStatisticTable(List<TaggerKit> playerPersonalStatisticDto, View viewToSave, Date date);

    /**
     * Takes two views and reports completion only through the StatisticsCallback passed in.
     */
    void generateAllStatisticTables(List<TaggerKit> playerPersonalStatisticDto,View viewToSave, View viewToSave2, StatisticsCallback callback);


    void generateDesc(View viewToSave, Date dateOfGame);

    String generateCrossTable(List<TaggerKit> playerPersonalStatisticDto, Date date);

}
