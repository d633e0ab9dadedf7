/*
 * Declares the PDF export operations for a game's results: a cross-table and a per-player
 * statistics table built from a list of TaggerKit, and table notes built from an achievement map.
 * Each operation takes a Context and an isCached flag and returns a String.
 */
package net.telvino.operator.controller.statisticexport;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.telvino.operator.controller.net.model.Achievement;
import net.telvino.operator.controller.net.model.TaggerKit;

public interface GameResultPDFGenerator {

    /**
     * Генерация кросс-таблицы
     */
    String generateCrossTable(Context context, List<TaggerKit> payload, boolean isCached);

    /**
     * Генерация таблицы сведений по игроку в числах
     */
    String generateGameStatisticTable(Context context, List<TaggerKit> payload, boolean isCached);

    /**
     * Генерация примечаний к таблицам
     */
    String generateDesc(Context context, Map<Achievement, String> achievements, boolean isCached);
}
