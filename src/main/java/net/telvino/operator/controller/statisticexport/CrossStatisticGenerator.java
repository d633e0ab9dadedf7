/*
 * Builds a landscape PDF "cross-table" of who hit whom and writes it to a "pdf" folder under the
 * app's external cache directory. A small title table and a grid table are built, then added to
 * the document in that order. The grid has 15 or 24 player columns depending on the model's player
 * count, and unused slots are padded with empty cells so every row is complete. Each shooter row
 * reads hits from each target's hit map, keyed by the shooter's id, and shades the cell through
 * getColorDependingOnHitNumber against the model's maximum. Any exception is caught and printed,
 * so the caller gets no failure signal.
 */
package net.telvino.operator.controller.statisticexport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.TaggerKit;

public class CrossStatisticGenerator {

    private final String SUPERMOLOT_BOLD_PATH = "fonts/supermolot_bold.ttf";
    private final String SUPERMOLOT_LIGHT_PATH = "fonts/supermolot_light.ttf";
    private final BaseColor TOP_HITTER_COLOR = new BaseColor(255, 125, 125);
    private final BaseColor MID_HITTER_COLOR = new BaseColor(255, 169, 169);
    private final BaseColor LOW_HITTER_COLOR = new BaseColor(255, 217, 217);
    private final BaseColor NON_HITTER_COLOR = new BaseColor(236, 236, 236);
    private final BaseColor RED_TEAM_COLOR = new BaseColor(242, 86, 75);
    private final BaseColor BLUE_TEAM_COLOR = new BaseColor(110, 217, 223);
    private final BaseColor YELLOW_TEAM_COLOR = new BaseColor(255, 223, 97);
    private final BaseColor GREEN_TEAM_COLOR = new BaseColor(182, 232, 90);
    /**
     * Each limit sets both the player column count and the number of data rows. The matching
     * proportions arrays add an ID column (weight 1), a name column (weight 4) and a total column
     * (weight 2): 2 + 15 + 1 = 18 entries for the small table and 2 + 24 + 1 = 27 for the big one.
     */
    private final int SMALL_CROSS_TABLE_MAX_SIZE = 15;
    private final int BIG_CROSS_TABLE_MAX_SIZE = 24;
    private final float[] HEADER_PROPORTIONS = new float[]{4, 5};
    private final float[] SMALL_TABLE_PROPORTIONS = new float[]{1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2};
    private final float[] BIG_TABLE_PROPORTIONS = new float[]{1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2};
    private final int COLUMN_HEADER_TEXT_SIZE_CROSS = 18;
    private final int GREY_COLOR_ID = R.color.teamStatisticGrey;
    private final int LIGHT_GREY_COLOR_ID = R.color.teamStatisticLightGrey;
    private final int TITLE_CELL_HEIGHT = 50;
    private final int TEXT_COLOR_PRINT = Color.BLACK;
    /**
     * Both fields are set only by the constructor, and createCrossStatisticTable reads them on
     * every call.
     */
    Context mContext;
    StatisticModel mStatisticModel;

    CrossStatisticGenerator(Context cont, StatisticModel model) {
        mContext = cont;
        mStatisticModel = model;
    }


    /**
     * Метод создания кросс-таблицы
     *
     * @param tableName - название печатной формы
     */
    void createCrossStatisticTable(String tableName) {

        try {
            // The output file is named after tableName, so a second export with the same name
            // truncates and overwrites the earlier file.
            File mydir = new File(mContext.getExternalCacheDir(), "pdf");
            if (!mydir.exists() && !mydir.mkdirs()) return;
            File myFile = new File(mydir, tableName + ".pdf");

            // 842 x 595 points is A4 in landscape orientation.
            Rectangle rectPageSize = new RectangleReadOnly(842, 595);
            Document doc = new Document(rectPageSize);
            PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(myFile));
            writer.setStrictImageSequence(true);
            doc.open();

            PdfPTable headTable = new PdfPTable(HEADER_PROPORTIONS);
            headTable.setWidthPercentage(40);
            headTable.setHorizontalAlignment(Element.ALIGN_LEFT);

            // таблица с данными
            int crossTableMaxSize;
            int headerFontSize;
            int columnHeaderCellHeight;
            int playersCount = mStatisticModel.getPlayersCount();
            // Picks the grid size from the player count. For example, 10 players use the 15-column
            // table with 5 empty slots per row, while 20 players use the 24-column table with 4
            // empty slots, smaller header cells and a smaller header font.
            if (playersCount <= SMALL_CROSS_TABLE_MAX_SIZE) {
                crossTableMaxSize = SMALL_CROSS_TABLE_MAX_SIZE;
                columnHeaderCellHeight = 18;
                headerFontSize = 8;
            } else {
                crossTableMaxSize = BIG_CROSS_TABLE_MAX_SIZE;
                columnHeaderCellHeight = 15;
                headerFontSize = 7;
            }

            PdfPTable crossTableBody;
            if (crossTableMaxSize == SMALL_CROSS_TABLE_MAX_SIZE) {
                crossTableBody = new PdfPTable(SMALL_TABLE_PROPORTIONS);
            } else {
                crossTableBody = new PdfPTable(BIG_TABLE_PROPORTIONS);
            }
            crossTableBody.setHorizontalAlignment(Element.ALIGN_LEFT);

            // This paint, at size 18, is used only for the two title cells. textPaint1 and
            // textPaint2 below are configured the same way at headerFontSize and are used for the
            // column headers and for each shooter's ID and name.
            TextPaint textPaint = new TextPaint();
            Typeface superMolotBlack = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH);
            textPaint.setTypeface(superMolotBlack);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(COLUMN_HEADER_TEXT_SIZE_CROSS);
            textPaint.setColor(TEXT_COLOR_PRINT);
            textPaint.setStyle(Paint.Style.FILL);

            Font noteFont = FontFactory.getFont(FontFactory.TIMES_BOLD, 8);

            TextPaint textPaint2 = new TextPaint();
            Typeface superMolotBlack2 = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH);
            textPaint2.setTypeface(superMolotBlack2);
            textPaint2.setAntiAlias(true);
            textPaint2.setTextSize(headerFontSize);
            textPaint2.setColor(TEXT_COLOR_PRINT);
            textPaint2.setStyle(Paint.Style.FILL);


            // clearCell and whiteCell are reused and added many times. clearCell is also mutated
            // later, so its background at each use depends on where in the method it is added.
            PdfPCell clearCell = new PdfPCell();
            clearCell.setFixedHeight(columnHeaderCellHeight);
            clearCell.setBorderColor(BaseColor.WHITE);
            clearCell.setBorderWidth(5);

            PdfPCell whiteCell = new PdfPCell();
            whiteCell.setFixedHeight(columnHeaderCellHeight);
            whiteCell.setBorderColor(BaseColor.WHITE);
            whiteCell.setBorderWidth(5);

            BaseColor headTableColor = new BaseColor(mContext.getResources().getColor(GREY_COLOR_ID));
            BaseColor headTableColorSecond = new BaseColor(mContext.getResources().getColor(LIGHT_GREY_COLOR_ID));

            // заголовок ПФ: "КРОСС-ТАБЛИЦА"
            PdfPCell cell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(mContext.getString(R.string.cross).toUpperCase(), textPaint, R.color.mainYellowTeamColor, mContext));
            StatisticUtils.formatCell(cell, new BaseColor(mContext.getResources().getColor(R.color.mainYellowTeamColor)), 5, 1, TITLE_CELL_HEIGHT);
            headTable.addCell(cell);

            // заголовок ПФ: "СТАТИСТИКА"
            cell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(mContext.getString(R.string.statistic).toUpperCase(), textPaint, R.color.bpWhite, mContext));
            StatisticUtils.formatCell(cell, BaseColor.WHITE, 5, 0, TITLE_CELL_HEIGHT);
            headTable.addCell(cell);

            TextPaint textPaint1 = new TextPaint();
            textPaint1.setAntiAlias(true);
            textPaint1.setTextSize(headerFontSize);
            textPaint1.setColor(TEXT_COLOR_PRINT);
            textPaint1.setStyle(Paint.Style.FILL);
            Typeface superMolotBlackAdv = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH);
            textPaint1.setTypeface(superMolotBlackAdv);

            // столбец ID
            PdfPCell idCell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground("ID", textPaint1, R.color.teamStatisticGrey, mContext));
            StatisticUtils.formatCell(idCell, headTableColor, 5, 1, columnHeaderCellHeight);
            crossTableBody.addCell(idCell);

            // столбец Имя
            PdfPCell nameCell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(mContext.getString(R.string.name).toUpperCase(), textPaint1, R.color.teamStatisticGrey, mContext));
            StatisticUtils.formatCell(nameCell, headTableColor, 5, 1, columnHeaderCellHeight);
            crossTableBody.addCell(nameCell);

            // ячейки игроков
            List<TaggerKit> players = mStatisticModel.getPlayers();
            // The header row lists every player, including players without a team. Column order
            // here must match the order of the target loop below, because both iterate the same
            // list.
            for (TaggerKit dev : players) {
                cell = new PdfPCell(new Phrase(String.valueOf(dev.getId()), noteFont));
                StatisticUtils.formatCell(cell, headTableColor, 5, 1, columnHeaderCellHeight);
                crossTableBody.addCell(cell);
            }

            // добавление пустых ячеек для ИД игроков
            int emptyIdCellsAmount = crossTableMaxSize - mStatisticModel.getPlayersCount();
            for (int i = 0; i < emptyIdCellsAmount; i++) {
                cell = new PdfPCell();
                StatisticUtils.formatCell(cell, headTableColor, 5, 1, columnHeaderCellHeight);
                crossTableBody.addCell(cell);
            }

            // пустая ячейка над столбцом общего счета
            crossTableBody.addCell(clearCell);

            // -------------------- ТАБЛИЦА --------------------
            // ID фон
            BaseColor idCellBackGroundColor = null;
            int idCellBackGroundResource = 0;
            // Counts only the players that get a row, that is, players with a team. The filler
            // loop uses this count, so the grid still reaches crossTableMaxSize data rows when
            // some players are skipped.
            int shooterRowsCount = 0;
            for (TaggerKit shooter : players) {
                // Players without a team get no row but still keep their column, because the
                // target loop below iterates all players.
                if (shooter.getTeam() == null) continue;
                shooterRowsCount++;
                // No default branch exists, so for a team value not listed here, both colors keep
                // the previous shooter's values. They start as null and 0.
                switch (shooter.getTeam()) {
                    case RED:
                        idCellBackGroundColor = RED_TEAM_COLOR;
                        idCellBackGroundResource = R.color.mainRedTeamColor;
                        break;
                    case BLUE:
                        idCellBackGroundColor = BLUE_TEAM_COLOR;
                        idCellBackGroundResource = R.color.mainBlueTeamColor;
                        break;
                    case YELLOW:
                        idCellBackGroundColor = YELLOW_TEAM_COLOR;
                        idCellBackGroundResource = R.color.mainYellowTeamColor;
                        break;
                    case GREEN:
                        idCellBackGroundColor = GREEN_TEAM_COLOR;
                        idCellBackGroundResource = R.color.mainGreenTeamColor;
                        break;
                }

                // столбец ID игрока
                idCell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(String.valueOf(shooter.getId()), textPaint2, idCellBackGroundResource, mContext));
                StatisticUtils.formatCell(idCell, idCellBackGroundColor, 5, 1, columnHeaderCellHeight);
                crossTableBody.addCell(idCell);

                // столбец Имя игрока
                nameCell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(String.valueOf(shooter.getName()), textPaint2, R.color.teamStatisticLightGrey, mContext));
                StatisticUtils.formatCell(nameCell, headTableColorSecond, 5, 1, columnHeaderCellHeight);
                crossTableBody.addCell(nameCell);

                // ячейки игроков - попадания шутера в каждого игрока
                int maxNumberOfShots = mStatisticModel.getMaxNumberOfShots();
                // Each cell holds how many times this shooter hit the target. The count comes from
                // the target's map, keyed by the shooter's id. A missing entry shows blank text
                // and counts as 0, which the color method turns into NON_HITTER_COLOR.
                for (TaggerKit target : players) {
                    String hit;
                    HashMap<Integer, Integer> playerHitHistory = target.getPlayerData().getOtherPlayersHitCount();
                    Integer hitsFromShooter = playerHitHistory.get(shooter.getId());
                    int hitsFromShooterCount;
                    if (hitsFromShooter == null) {
                        hitsFromShooterCount = 0;
                        hit = "";
                    } else {
                        hitsFromShooterCount = hitsFromShooter;
                        hit = String.valueOf(hitsFromShooter);
                    }
                    cell = new PdfPCell(new Phrase(hit, noteFont));
                    BaseColor hitCellBackGroundColor = getColorDependingOnHitNumber(hitsFromShooterCount, maxNumberOfShots);
                    StatisticUtils.formatCell(cell, hitCellBackGroundColor, 5, 1, null);
                    crossTableBody.addCell(cell);
                }

                // добавление пустых ячеек
                for (int i = 0; i < emptyIdCellsAmount; i++) {
                    // This sets the light-grey background on the shared clearCell. From the first
                    // shooter row onward, every later use of this object is light grey, including
                    // the filler rows.
                    clearCell.setBackgroundColor(headTableColorSecond);
                    crossTableBody.addCell(clearCell);
                }

                // общий счет
                cell = new PdfPCell(new Phrase(String.valueOf(shooter.getPlayerData().getHitsCount()), noteFont));
                StatisticUtils.formatCell(cell, headTableColor, 5, 1, null);
                crossTableBody.addCell(cell);
            }

            // пустые строки для заполнения таблицы
            int totalColumnsCount = crossTableMaxSize + 2;
            clearCell.setBackgroundColor(headTableColorSecond);
            // This adds empty rows below the player rows until the grid has crossTableMaxSize
            // rows.
            for (int i = 0; i < crossTableMaxSize - shooterRowsCount; i++) {
                for (int j = 0; j < totalColumnsCount; j++) {
                    crossTableBody.addCell(clearCell);
                }
                PdfPCell totalCell = new PdfPCell();
                totalCell.setBackgroundColor(headTableColor);
                totalCell.setBorderColor(BaseColor.WHITE);
                totalCell.setBorderWidth(5);
                crossTableBody.addCell(totalCell);
            }

            // пропуск столбцов ID и Имя в итоговой строке
            crossTableBody.addCell(whiteCell);
            crossTableBody.addCell(whiteCell);

            // итоговая строка: число полученных попаданий каждого игрока
            for (TaggerKit dev : players) {
                // Each player's total hits taken appears under that player's column, in the same
                // list order as the header.
                int hitsTaken = dev.getPlayerData().getHitsTakenCount();
                cell = new PdfPCell(new Phrase(String.valueOf(hitsTaken), noteFont));
                StatisticUtils.formatCell(cell, headTableColor, 5, 1, null);
                crossTableBody.addCell(cell);
            }
            // A fresh cell with no fixed height and a grey background pads the totals row, leaving
            // the shared light-grey clearCell unchanged.
            clearCell = new PdfPCell();
            clearCell.setBorderColor(BaseColor.WHITE);
            clearCell.setBorderWidth(5);
            clearCell.setBackgroundColor(headTableColor);
            for (int i = 0; i < emptyIdCellsAmount; i++) {
                crossTableBody.addCell(clearCell);
            }

            // завершающая пустая ячейка итоговой строки
            crossTableBody.addCell(whiteCell);

            // Both tables are added only after the grid is fully built. doc.close() finishes
            // writing the file through the writer.
            doc.add(headTable);
            doc.add(crossTableBody);
            doc.close();
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Метод для определения, какая из 4 градаций попадания (см.ниже) соответствует текущему попаданию. Для каждой градации отдельная окраска ячейки таблицы-подсчета всех
     * попаданий
     * п: если максимальное число попаданий равно 9, то градации выглядят так:
     * 1)самый лучший результат - 6-9
     * 2)средний результат - 3-5
     * 3)худший результат - 1-2
     * 4)нулевой результат
     *
     * @param numberOfHits    - число попаданий в конкретно взятую жертву
     * @param maxNumberOfHits - максимальное количество попаданий среди всех игроков, отображаемое в таблице. нужно для определения самой насыщенной градации
     * @return Color - цвет конкретно взятой ячейки в таблице: чем больше попаданий в жертву, тем насыщеннее цвет
     */
    private BaseColor getColorDependingOnHitNumber(int numberOfHits, int maxNumberOfHits) {
        // Without this guard, max 0 gives a top boundary of 0, so a zero-hit cell would match the
        // first branch and get TOP_HITTER_COLOR.
        if (maxNumberOfHits == 0) return NON_HITTER_COLOR;
        // For max 10, the top boundary is 10 - 3 = 7 and the mid boundary is 10 / 3 = 3. So 7–10
        // is top, 3–6 is mid (7 is caught earlier), 1–2 is low and 0 is non. Counts above max
        // match no band and fall to NON_HITTER_COLOR.
        int top_hitters_boundary = maxNumberOfHits - maxNumberOfHits / 3;
        int mid_hitters_boundary = maxNumberOfHits / 3;
        if (numberOfHits >= top_hitters_boundary && numberOfHits <= maxNumberOfHits) {
            return TOP_HITTER_COLOR;
        } else if (numberOfHits > 0 && numberOfHits <= top_hitters_boundary && numberOfHits >= mid_hitters_boundary) {
            return MID_HITTER_COLOR;
        } else if (numberOfHits > 0 && numberOfHits <= mid_hitters_boundary) {
            return LOW_HITTER_COLOR;
        } else {
            return NON_HITTER_COLOR;
        }

    }

}
