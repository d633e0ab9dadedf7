/*
 * Builds a landscape A4 PDF report of a game from a StatisticModel: a title strip, then a row of
 * per-team score pictures, then a player table. createStatisticTablePDF opens the document and
 * calls the section builders in that order, and each builder appends to the same iText Document.
 * The score pictures are Android bitmaps drawn on a Canvas and embedded as JPEG images. When the
 * default locale's display language is Russian, text cells are painted as bitmaps through
 * StatisticUtils instead of iText phrases, using the bundled fonts.
 */
package net.telvino.operator.controller.statisticexport;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.exceptions.InvalidDataException;

/**
 * Holds the context and model for one report; mPdfWriter is replaced on each
 * createStatisticTablePDF call.
 */
@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public class TeamStatisticGenerator {
    //region Global variables
    private final int GREY_COLOR_ID = R.color.teamStatisticGrey;
    // These are colour resource ids, not colour values; they are resolved through the Context only
    // when a bitmap cell is painted.
    private final int LIGHT_GREY_COLOR_ID = R.color.teamStatisticLightGrey;
    private final int TEXT_COLOR_PRINT = Color.BLACK;

    private Context mContext;
    private StatisticModel mStatisticModel;
    private PdfWriter mPdfWriter;

    // Text size in pixels for bitmap-rendered table text; the iText phrases use the Font sizes
    // chosen in each method instead.
    private final int mTextSize = 10;

    // Asset-relative paths, used when Android Typefaces are loaded for bitmap drawing.
    private final String SUPERMOLOT_BOLD_PATH = "fonts/supermolot_bold.ttf";
    private final String SUPERMOLOT_LIGHT_PATH = "fonts/supermolot_light.ttf";

    // The same fonts as paths for iText's FontFactory, which loads them with the Cp1251 encoding
    // so that Cyrillic glyphs are available.
    private final String FONT_LIGHT = "/assets/fonts/supermolot_light.ttf";
    private final String FONT_BOLD = "/assets/fonts/supermolot_bold.ttf";

    // Relative widths of the 11 player table columns: ID gets 1 share, player name gets 3, and
    // each of the nine statistic columns gets 2. The header list and each data row supply 11
    // cells, one per column.
    private final float GAME_STATS_COLUMN_PROPORTIONS[] = {
            1f, 3f, 2f, 2f, 2f, 2f, 2f, 2f,2f ,2f, 2f
    };

    // Fill colours for a player's ID cell, chosen by team in addStatisticTableContent.
    private final BaseColor RED_TEAM_COLOR = new BaseColor(242, 86, 75);
    private final BaseColor BLUE_TEAM_COLOR = new BaseColor(110, 217, 223);
    private final BaseColor YELLOW_TEAM_COLOR = new BaseColor(255, 223, 97);
    private final BaseColor GREEN_TEAM_COLOR = new BaseColor(182, 232, 90);

    // Splits the title strip 5:4 between the label cell and the game name cell.
    private final float TEAM_STAT_TABLE_HEADER_PROPORTIONS[] = {
            5f, 4f
    };

    // Fixed height in points of both title cells.
    private final int TITLE_CELL_HEIGHT = 50;

    // Display name of the default locale's language. createLocalisationDependantCell compares it
    // with the Russian name to choose between bitmap and font rendering.
    private String mLocalisation;

    //endregion

    TeamStatisticGenerator(Context context, StatisticModel statisticModel) {
        // Read once here, so a change of language after construction does not affect this
        // generator.
        mLocalisation = Locale.getDefault().getDisplayLanguage();

        mContext = context;
        mStatisticModel = statisticModel;
    }

    // Writes <reportName>.pdf into the "pdf" folder of the external cache. Any exception is
    // rethrown, so the caller can report it.
    void createStatisticTablePDF(String reportName) {
        // Any failure below, including writer creation, is wrapped in a RuntimeException. A failed
        // mkdirs instead ends the method without writing a file.
        try {
            //Создаем директорию для файла отчета
            File mydir = new File(mContext.getExternalCacheDir(), "pdf");
            //Если папки нет, то создаем ее
            if (!mydir.exists()) {
                boolean isCreated = mydir.mkdirs();
                if (!isCreated)
                    return;
            }

            // FileOutputStream replaces any existing file with the same report name.
            File pdfFile = new File(mydir, reportName + ".pdf");

            //Создаем документ, экземпляр писателя для дальнейшей записи
            Document document = new Document(new RectangleReadOnly(842, 595));
            // The page is 842×595 points, which is A4 landscape. The writer must be attached
            // before document.open so that pages go to the file stream.
            mPdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            // Strict image sequence keeps each image where it is added, instead of letting iText
            // move a large image after later content.
            mPdfWriter.setStrictImageSequence(true);
            document.open();

            //Добавляем метаданные
            addMetaData(document);
            //Создаем заголовок отчета
            addStatisticTableTitlePage(document);
            // Заполняем таблицу баллов команд
            addStatisticTableTeamScores(document);
            //Заполняем таблицу статистики игроков
            addStatisticTableContent(document);

            // Closing flushes the remaining content and closes the file stream; the PDF is
            // incomplete without it.
            document.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Добавление метаданных
    private void addMetaData(Document document) {
        // Fixed values for the PDF info dictionary; they do not depend on the report content.
        document.addTitle("Telvino.net-Operator");
        document.addSubject("none");
        document.addKeywords("Telvino, statistic");
        document.addAuthor("Telvino.net-Operator");
        document.addCreator("Telvino.net-Operator");
    }

    //Создание заголовка таблицы статистики
    private void addStatisticTableTitlePage(Document document) throws DocumentException {
        // Builds a left-aligned table at 40% of page width with two borderless cells, then adds
        // one blank line.
        Paragraph paragraph = new Paragraph();

        //Шрифт заголовка
        Font headerFont = new Font();
        String FONT = FONT_BOLD;
        try {
            // If the font cannot be loaded, the default Font built above stays in use and only a
            // stack trace is printed.
            headerFont = FontFactory.getFont(FONT, "Cp1251", true, 24, Font.NORMAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //Создание внутренней таблицы с двумя ячейками: статистика команды и название матча
        PdfPTable headTable = new PdfPTable(TEAM_STAT_TABLE_HEADER_PROPORTIONS);
        headTable.setWidthPercentage(40);
        headTable.setHorizontalAlignment(Element.ALIGN_LEFT);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Bitmap text here is 25 px while the iText font is 24 pt; only one of them applies,
        // depending on the language.
        textPaint.setTextSize(25);
        textPaint.setColor(TEXT_COLOR_PRINT);
        textPaint.setStyle(Paint.Style.FILL);
        Typeface plain = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH);
        Typeface bold = Typeface.create(plain, Typeface.BOLD);
        textPaint.setTypeface(bold);

        //Первая ячейка - заголовок таблицы
        PdfPCell cell = createLocalisationDependantCell(mContext.getString(R.string.statistic_team_statistic_of), textPaint,
                headerFont, R.color.mainYellowTeamColor);
        // The yellow appears both as the bitmap fill for Russian text and as the cell background,
        // so the area around the image matches.
        StatisticUtils.formatCell(cell, new BaseColor(mContext.getResources().getColor(R.color.mainYellowTeamColor)),
                Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, TITLE_CELL_HEIGHT);
        cell.setPaddingLeft(5);
        // Removes the white border that formatCell has just set, so the two title cells meet
        // without a gap.
        cell.setBorder(Rectangle.NO_BORDER);
        headTable.addCell(cell);

        //Вторая ячейка - название матча
        cell = createLocalisationDependantCell(mContext.getString(R.string.statistic_team_of_game), textPaint,
                headerFont, R.color.bpWhite);
        // A null background keeps the cell default; in the Russian path the bitmap itself is
        // painted with bpWhite.
        StatisticUtils.formatCell(cell, null, Element.ALIGN_MIDDLE, Element.ALIGN_LEFT, TITLE_CELL_HEIGHT);
        cell.setPaddingLeft(5);
        cell.setBorder(Rectangle.NO_BORDER);
        headTable.addCell(cell);

        paragraph.add(headTable);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);
    }

    // Adds the player table: one grey header row, then, for each player with a team, an ID cell in
    // the team colour, a name cell in light grey and nine statistic cells in light grey. Players
    // whose team is null are skipped, but the loop index i still addresses the model, so each row
    // reads the same player as getPlayers.
    private void addStatisticTableContent(Document document) throws DocumentException, InvalidDataException {
        Paragraph reportBody = new Paragraph();
        // Sets the paragraph font only; the cells carry their own fonts or images.
        reportBody.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL));

        //Создание таблицы статистики
        PdfPTable table = new PdfPTable(GAME_STATS_COLUMN_PROPORTIONS);
        table.setWidthPercentage(100);
        table.getDefaultCell().setUseAscender(true);

        //Заголовки таблицы
        Font font = new Font();
        Font headerFont = new Font();
        String FONT = FONT_LIGHT;
        try {
            // On failure both fonts keep the default Font constructed above, and the table is
            // still built.
            font = FontFactory.getFont(FONT, "Cp1251", true, 10, Font.NORMAL);
            headerFont = FontFactory.getFont(FONT_BOLD, "Cp1251", true, 9, Font.NORMAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //Цвета для ячеек таблицы
        final BaseColor greyBg = new BaseColor(mContext.getResources().getColor(R.color.teamStatisticGrey));
        final BaseColor lightGreyBg =  new BaseColor(mContext.getResources().getColor(R.color.teamStatisticLightGrey));

        //В документе используется два типа шрифта - один для русских символов, остальные - нет
        //См. как используется переменная mLocalisation в методе createLocalisationDependantCell
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(TEXT_COLOR_PRINT);
        textPaint.setStyle(Paint.Style.FILL);
        Typeface columnHeaderFont = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH);
        textPaint.setTypeface(columnHeaderFont);

        // This order must match GAME_STATS_COLUMN_PROPORTIONS and the data list below: ID, player,
        // then the nine statistics.
        List<String> columnHeaderNames = new ArrayList<>();
        columnHeaderNames.add(mContext.getString(R.string.id));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_player));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_points));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_shots));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_hits));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_kills));
        columnHeaderNames.add(mContext.getString(R.string.statistic_team_accuracy));
        columnHeaderNames.add(mContext.getString(R.string.statistic_team_captures));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_hits_taken));
        columnHeaderNames.add(mContext.getString(R.string.statistic_export_table_deaths));
        columnHeaderNames.add(mContext.getString(R.string.statistic_team_efficiency_short));

        // Запись заголовков таблицы
        for (String headerName : columnHeaderNames){
            // Each header is either a bold 9 pt iText phrase or, for Russian, a bitmap painted on
            // the grey resource colour.
            PdfPCell cell = createLocalisationDependantCell(headerName, textPaint, headerFont, GREY_COLOR_ID);
            StatisticUtils.formatCell(cell, greyBg, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
            table.addCell(cell);
        }

        // Light typeface for the bitmap-rendered IDs and names.
        TextPaint namesTextPaint = new TextPaint();
        namesTextPaint.setAntiAlias(true);
        namesTextPaint.setTextSize(mTextSize);
        namesTextPaint.setColor(TEXT_COLOR_PRINT);
        namesTextPaint.setStyle(Paint.Style.FILL);
        Typeface namesFont = Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_LIGHT_PATH);
        namesTextPaint.setTypeface(namesFont);

        // Заполнение таблицы статистики игроков
        List<TaggerKit> players = mStatisticModel.getPlayers();
        for (int i = 0; i < players.size(); i++) {
            TeamTagger team = players.get(i).getTeam();
            // A player without a team produces no row at all.
            if(team == null) continue;
            // White and mainNoneTeamColor are the fallback for any team value not handled by the
            // cases below.
            BaseColor color = BaseColor.WHITE;
            int colorId = R.color.mainNoneTeamColor;
            switch (team) {
                case RED:
                    color = RED_TEAM_COLOR;
                    colorId = R.color.mainRedTeamColor;
                    break;
                case BLUE:
                    color = BLUE_TEAM_COLOR;
                    colorId = R.color.mainBlueTeamColor;
                    break;
                case YELLOW:
                    color = YELLOW_TEAM_COLOR;
                    colorId = R.color.mainYellowTeamColor;
                    break;
                case GREEN:
                    color = GREEN_TEAM_COLOR;
                    colorId = R.color.mainGreenTeamColor;
                    break;
                default:
                    break;
            }
            // For the ID cell the iText background is the RGB team colour, while a Russian bitmap
            // uses the matching colour resource.
            PdfPCell cell = createLocalisationDependantCell(mStatisticModel.getId(i), namesTextPaint, font, colorId);
            Integer fixedHeight = 30;
            StatisticUtils.formatCell(cell, color, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, fixedHeight);
            table.addCell(cell);

            cell = createLocalisationDependantCell(mStatisticModel.getName(i), namesTextPaint, font, LIGHT_GREY_COLOR_ID);
            StatisticUtils.formatCell(cell, lightGreyBg, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
            table.addCell(cell);

            // Nine statistic strings from the model, in header order after ID and player.
            List<String> data = new ArrayList<>();
            data.add(mStatisticModel.getScore(i));
            data.add(mStatisticModel.getTotalShotsCount(i));
            data.add(mStatisticModel.getHits(i));
            data.add(mStatisticModel.getKills(i));
            data.add(mStatisticModel.getAccuracy(i));
            data.add(mStatisticModel.getCaptures(i));
            data.add(mStatisticModel.getHitsTaken(i));
            data.add(mStatisticModel.getDeathCount(i));
            data.add(mStatisticModel.getEfficiency(i));

            for(String value : data) {
                // Statistic values bypass createLocalisationDependantCell, so they are always
                // iText phrases in the light font.
                cell = new PdfPCell(new Phrase(value, font));
                StatisticUtils.formatCell(cell, new GrayColor(0.9f), Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
                cell.setBorderColor(BaseColor.WHITE);
                cell.setBorderWidth(5);
                table.addCell(cell);
            }
        }

        reportBody.add(table);
        document.add(reportBody);
    }

    // Adds one row of team score pictures separated by narrow spacer columns, followed by a blank
    // line.
    private void addStatisticTableTeamScores(Document document) throws DocumentException {
        //Функция отрисовки заголовка с результатами очков всех команд

        final float COLUMN_WIDTH = 35f;

        //Создаём таблицу с шириной колонок
        float columnWidth[] = {
                COLUMN_WIDTH, 1f,
                COLUMN_WIDTH, 1f,
                COLUMN_WIDTH, 1f,
                COLUMN_WIDTH
        };

        // Seven columns: four picture slots of 35 shares with 1-share gaps between them, which
        // gives room for four teams per row.
        PdfPTable imagesTable = new PdfPTable(columnWidth);
        imagesTable.setWidthPercentage(100f);

        //Берём изображения
        List<Image> imagesList = getTeamResultsImage();

        // A single spacer cell is reused for every gap and for the padding.
        PdfPCell emptyCell = new PdfPCell();
        emptyCell.setFixedHeight(70);
        emptyCell.setBorder(0);

        for (Image image : imagesList) {
            // true scales the image to fit the cell.
            PdfPCell cell = new PdfPCell(image,true);
            cell.setFixedHeight(70);
            // 15 is the mask of all four sides, so each picture gets a white frame.
            cell.setBorder(15); // ALL BORDER
            cell.setBorderColor(BaseColor.WHITE);
            imagesTable.addCell(cell);
            imagesTable.addCell(emptyCell);
        }

        if (!imagesList.isEmpty()){
            // Pads the row with spacers. With two teams, four cells are already added (picture,
            // spacer, picture, spacer), and diff = 7 − 2 = 5 more spacers complete the first row
            // of seven.
            int diff = columnWidth.length - imagesList.size();
            while (diff > 0){
                imagesTable.addCell(emptyCell);
                diff--;
            }
        }

        document.add(imagesTable);
        Paragraph emptyLines = new Paragraph();
        addEmptyLine(emptyLines, 1);
        document.add(emptyLines);
    }

    @SuppressWarnings("deprecation")
    private List<Image> getTeamResultsImage(){
        // Initial values. A colour not matched below keeps the previous team's frame and name, or
        // red on the first pass.
        int backgroundPictureId = R.drawable.team_statistic_red_frame;
        int teamNameResId = R.string.statistic_team_name_red;

        // Counts 1 to 4 in list order to pick the place shield, so the badge a team gets depends
        // only on its position in getTeamResults.
        int index = 0; // Номер итерации

        List<StatisticModel.TeamResults> teamResultsList = mStatisticModel.getTeamResults();
        List<Image> teamImagesList = new ArrayList<>();

        for (StatisticModel.TeamResults result : teamResultsList) {
            index++;
            switch (result.getTeamColor()) {
                case RED:
                    backgroundPictureId = R.drawable.team_statistic_red_frame;
                    teamNameResId = R.string.statistic_team_name_red;
                    break;
                case BLUE:
                    backgroundPictureId = R.drawable.team_statistic_blue_frame;
                    teamNameResId = R.string.statistic_team_name_blue;
                    break;
                case YELLOW:
                    backgroundPictureId = R.drawable.team_statistic_yellow_frame;
                    teamNameResId = R.string.statistic_team_name_yellow;
                    break;
                case GREEN:
                    backgroundPictureId = R.drawable.team_statistic_green_frame;
                    teamNameResId = R.string.statistic_team_name_green;
                    break;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false decodes at the drawable's own pixel size, so the fractional
            // coordinates below map to the same pixels on every screen density.
            options.inScaled = false;
            Bitmap teamScoreImage = BitmapFactory.decodeResource(mContext.getResources(), backgroundPictureId, options);

            // A Canvas can draw only on a mutable bitmap, hence the mutable ARGB copy of the
            // decoded frame.
            teamScoreImage = teamScoreImage.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(teamScoreImage);

            Bitmap shieldPicture = null;
            // The shield is placed at 8% of the width and 20% of the height; on a 500×200 frame
            // that is (40, 40).
            float shieldImagePixXCoord = canvas.getWidth() * 0.08f;
            final float shieldImagePixYCoord = canvas.getHeight() * 0.2f;

            switch (index){
                case 1:
                    shieldPicture = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.ic_team_statistic_first_place_,
                            options);
                    break;
                case 2:
                    shieldPicture = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.ic_team_statistic_second_place_,
                            options);
                    break;
                case 3:
                    shieldPicture = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.ic_team_statistic_third_place_,
                            options);
                    break;
                case 4:
                    shieldPicture = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.ic_team_statistic_fourth_place_,
                            options);
                    break;
            }

            shieldPicture = shieldPicture.copy(Bitmap.Config.ARGB_8888, true);

            canvas.drawBitmap(shieldPicture, shieldImagePixXCoord, shieldImagePixYCoord, null);

            AssetManager assetManager = mContext.getResources().getAssets();
            Typeface plain = Typeface.createFromAsset(assetManager, SUPERMOLOT_BOLD_PATH);
            Paint paint = new Paint();
            paint.setTypeface(plain);

            TextPaint teamNameTextPaint = new TextPaint(paint);
            teamNameTextPaint.setAntiAlias(true);
            teamNameTextPaint.setColor(Color.BLACK);
            teamNameTextPaint.setTextSize(30);

            String teamNameString = mContext.getString(teamNameResId);

            // Centres the team name under the shield: a shield at x 40 that is 100 px wide, with a
            // 60 px name, gives x = 60.
            float xCoordTeamName = StatisticUtils.getAlignedToObjectTextCoordX(
                    shieldImagePixXCoord,
                    shieldPicture.getWidth(),
                    teamNameTextPaint.measureText(teamNameString));

            // The name's baseline is at 80% of the height, below the shield, which starts at 20%.
            float yCoordTeamName = 0.8f * canvas.getHeight();

            drawRow(canvas, teamNameTextPaint, teamNameString, xCoordTeamName, yCoordTeamName);

            // The right half holds three left-aligned lines starting at the horizontal middle,
            // with baselines at 40%, 60% and 75% of the height.
            float xTextPixCoord = canvas.getWidth() * 0.5f;
            float yTextPointsPixCoord = canvas.getHeight() * 0.4f;

            TextPaint pointsTextPaint = new TextPaint(paint);
            pointsTextPaint.setAntiAlias(true);
            pointsTextPaint.setColor(Color.BLACK);
            pointsTextPaint.setTextSize(65);

            String textTeamPoints = String.valueOf(result.getGamePoints()) + " " +
                    mContext.getString(R.string.statistic_team_points);

            drawRow(canvas, pointsTextPaint, textTeamPoints, xTextPixCoord, yTextPointsPixCoord);

            TextPaint accuracyTextPaint = new TextPaint(paint);
            accuracyTextPaint.setAntiAlias(true);
            accuracyTextPaint.setColor(Color.BLACK);
            // This paint is shared by the efficiency line and the accuracy line.
            accuracyTextPaint.setTextSize(40);

            float yTextEfficiencyPixCoord = canvas.getHeight() * 0.6f;

            // %.1f formats with the default locale and rounds half up, so 2.46 becomes "2,5" where
            // the locale uses a decimal comma.
            String textEfficiency = String.format("%.1f", result.getTeamEfficiency()) +
                    " " +
                    mContext.getString(R.string.statistic_team_efficiency);

            drawRow(canvas, accuracyTextPaint, textEfficiency, xTextPixCoord, yTextEfficiencyPixCoord);

            float yTextAccuracyPixCoord = canvas.getHeight() * 0.75f;
            String textAccuracy = mStatisticModel.getAccuracyInPercents(result.getAccuracy()) +
                    " " +
                    mContext.getString(R.string.statistic_team_accuracy);

            drawRow(canvas, accuracyTextPaint, textAccuracy, xTextPixCoord, yTextAccuracyPixCoord);

            canvas.save();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The picture is encoded as JPEG bytes for iText. If building the Image fails, that
            // team's picture is dropped and the loop goes on with the rest.
            teamScoreImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            try {
                Image imageScore = Image.getInstance(stream.toByteArray());
                teamImagesList.add(imageScore);
                stream.close();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // The order follows getTeamResults, minus any team whose image failed.
        return teamImagesList;
    }

    // Chooses rendering by display language. For Russian the text becomes a bitmap drawn with
    // paint on the bgColorRes colour, and font is ignored. Otherwise it becomes a phrase in font,
    // and paint and bgColorRes are ignored.
    PdfPCell createLocalisationDependantCell(String text, TextPaint paint, Font font, int bgColorRes) {
        PdfPCell cell;
        if (mLocalisation.equalsIgnoreCase("русский"))
            cell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(text, paint, bgColorRes, mContext));
        else
            cell = new PdfPCell(new Phrase(text, font));
        return cell;
    }

    private void drawRow(Canvas canvas, TextPaint textPaint, String text, float x, float y){
        // Text is drawn from its baseline, so y marks the bottom of the letters, not their top.
        canvas.drawText(text, x, y, textPaint);
    }

    private void addEmptyLine(Paragraph paragraph, int number) {
        // Each blank line is a Paragraph holding one space; a number of 0 adds nothing.
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }
}
