/*
 * Turns the end-of-game statistics held by a StatisticModel into PDF files under the app's
 * external documents folder, in a "pdf" subfolder split by date and then by time. Three entry
 * points each build their folder path the same way, open an iText Document through the shared
 * mPdfWriter field, add metadata, then add content, and close the document. The team table is
 * drawn directly as iText tables and images painted on Android canvases. The personal sheets and
 * the honour desk are made by writing values into a caller-supplied Android view and embedding a
 * JPEG snapshot of that view. The personal export also collects one DTO per player and hands them
 * to ISendDataB1_200 once all files are written.
 */
package net.telvino.operator.data.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.Achievement;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.statistics.api.ISendDataB1_200;
import net.telvino.operator.data.statistics.dto.PersonalStatisticDto;
import net.telvino.operator.data.statistics.dto.TeamScore;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.dto.RemoteDataDto;
import net.telvino.operator.retrofit.dto.UsersStatisticsDto;
import net.telvino.operator.util.UtilImages;

/**
 * Класс для создания pdf файлов лучших результатов игроков
 */
public class StatisticGenerator {
    /**
     * Folder name formatters for the first and second folder levels; English locale keeps month
     * abbreviations the same whatever the device language, so repeated exports of one game land in
     * one folder.
     */
    private final SimpleDateFormat timeFormatForDirectoryName;
    private final SimpleDateFormat timeFormatForSubDirectoryName;
    /**
     * Colour resource ids, resolved through the Context only when a table is drawn and wrapped
     * into iText BaseColor values.
     */
    private final int GREY_COLOR_ID = R.color.teamStatisticGrey;
    private final int LIGHT_GREY_COLOR_ID = R.color.teamStatisticLightGrey;
    private final int TEXT_COLOR_PRINT = Color.BLACK;

    /**
     * Point sizes: mTextSize is used for the player table fonts and header paint, mTextSizeMin
     * only for the small body paint.
     */
    private final int mTextSize = 10;
    private final int mTextSizeMin = 6;

    /**
     * Asset-relative paths for Typeface.createFromAsset, which resolves names inside the APK's
     * assets folder.
     */
    private final String SUPERMOLOT_BOLD_PATH = "fonts/supermolot_light.ttf";
    private final String SUPERMOLOT_LIGHT_PATH = "fonts/supermolot_light.ttf";
    /**
     * Classpath-style paths passed to iText's FontFactory, which loads them with Cp1251 encoding
     * and embedding turned on so Cyrillic glyphs appear in the PDF.
     */
    private final String FONT_LIGHT = "/assets/fonts/supermolot_light.ttf";
    private final String FONT_BOLD = "/assets/fonts/supermolot_light.ttf";

    /**
     * Relative widths of the nine player-table columns, one per header string and per cell added
     * in each row; they sum to 8.2, so the first column gets 0.4 / 8.2 ≈ 4.9 % of the table width
     * and the two 1.5 columns about 18 % each. Adding or removing a statistic needs a matching
     * change here.
     */
    private final float GAME_STATS_COLUMN_PROPORTIONS[] = {0.4f, 0.7f, 0.6f, 1.5f, 0.7f, 0.9f, 0.9f, 1.5f, 1f};

    /**
     * Name of the default locale's language as shown in that locale, read once at construction;
     * createLocalisationDependantCell compares it with the Russian name to pick image or text
     * cells.
     */
    private String mLocalisation;

    /**
     * RGB fills for the ID cell of each player row, chosen by the player's team.
     */
    private final BaseColor RED_TEAM_COLOR = new BaseColor(242, 86, 75);
    private final BaseColor BLUE_TEAM_COLOR = new BaseColor(110, 217, 223);
    private final BaseColor YELLOW_TEAM_COLOR = new BaseColor(255, 223, 97);
    private final BaseColor GREEN_TEAM_COLOR = new BaseColor(182, 232, 90);

    /**
     * Two relative widths for the title table: at 50 % page width the first cell gets 5/9 of that
     * half and the second 4/9.
     */
    private final float TEAM_STAT_TABLE_HEADER_PROPORTIONS[] = {5, 4};
    private final int TITLE_CELL_HEIGHT = 50;

    /**
     * Reassigned for every document opened; it is only valid between the getInstance call and
     * document.close() of the current export.
     */
    private PdfWriter mPdfWriter;

    private Context mContext;
    private StatisticModel mStatisticModel;

    /**
     * Receives the collected per-player statistics at the end of createPersonalStatisticTablePDF.
     */
    private ISendDataB1_200 iSendDataB1_200;

    /**
     * Package-private; stores the context used for resources, assets and storage, the model that
     * supplies every statistic value, and the sender callback. No file work happens until one of
     * the create methods is called.
     */
    StatisticGenerator(Context contextFragment, StatisticModel statisticModel, ISendDataB1_200 iSendData) {

        this.timeFormatForDirectoryName = new SimpleDateFormat("MMM-dd", Locale.ENGLISH);
        this.timeFormatForSubDirectoryName = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        // Captured once, so a language change after construction is not seen by this instance.
        mLocalisation = Locale.getDefault().getDisplayLanguage();

        this.mContext = contextFragment;
        this.mStatisticModel = statisticModel;
        this.iSendDataB1_200 = iSendData;
    }


    /**
     * Метод для создания pdf файла с таблицей настроответчиков боя
     *
     * @param resultName   Имя файла
     * @param currentDate дата для имён папок
     */
    void createTeamStatisticTablePDF(String resultName, Date currentDate) {

        // Any exception up to document.close() is caught and only printed, so a failed export
        // leaves no report to the caller and may leave a partly written file.
        try {
            // getExternalFilesDir gives the app-specific external folder, so no storage permission
            // is needed on recent Android versions; the result is pdf/<month-day>/<hour:minute>.
            File pdfFolder = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf");

            File pdfDateFolder = new File(pdfFolder, this.timeFormatForDirectoryName.format(currentDate));
            File PdfTimeFolder = new File(pdfDateFolder, this.timeFormatForSubDirectoryName.format(currentDate));

            // Only logs whether legacy external storage is in effect on Android 10 and above; it
            // does not affect where the file is written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("LEGACY", Environment.isExternalStorageLegacy() + "");
            }

            boolean success = true;

            // mkdirs creates the date and time levels in one call; an existing folder is reused,
            // so several exports in the same minute share one folder.
            if (!PdfTimeFolder.exists()) {
                success = PdfTimeFolder.mkdirs();
            }
            if (success) {
            } else {
                // Thrown only to reach the catch block below, which prints it; this method reports
                // a folder failure by stack trace while the other two create methods return
                // silently.
                throw new IllegalStateException("Not file ");
            }


            File file = new File(PdfTimeFolder, resultName + ".pdf");

            // 842 × 595 points is A4 in landscape, wide enough for the nine-column player table.
            Document document = new Document(new RectangleReadOnly(842, 595));

            mPdfWriter = PdfWriter.getInstance(document, new FileOutputStream(file));
            // With strict image sequence iText places images in the order they are added instead
            // of letting following content jump ahead when an image does not fit on the current
            // page.
            mPdfWriter.setStrictImageSequence(true);
            document.open();
            addMetaData(document);
            // Order matters: the title table, then the row of team result images, then the player
            // table, all in a single flow on the same document.
            addStatisticTableTitlePage(document);
            addStatisticTableTeamScores(document);
            addStatisticTableContent(document);
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Метод для создания pdf файлов с персональной статистикой игроков
     *
     * @param achievementListMap map from Honour Desk
     * @param resultName         Имя файла
     * @param currentDate        текущий Date
     */
    void createPersonalStatisticTablePDF(Map<Achievement, List<TaggerKit>> achievementListMap,
                                         String resultName, View viewroot,
                                         Date currentDate) {

        // Unlike the team table, a folder that cannot be created makes this method return without
        // writing files or sending data.
        try {
            File pdfFolder = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf");
            File pdfDateFolder = new File(pdfFolder, this.timeFormatForDirectoryName.format(currentDate));
            File PdfTimeFolder = new File(pdfDateFolder, this.timeFormatForSubDirectoryName.format(currentDate));


            boolean success = true;

            if (!PdfTimeFolder.exists()) {
                success = PdfTimeFolder.mkdirs();
            }
            if (success) {
            } else {
                return;
            }

            // Every player in the model gets a PDF and a DTO; the lists are read once, before the
            // loop, and reused for each player.
            List<TaggerKit> player = mStatisticModel.getPlayers();
            Map<TeamTagger, StatisticModel.TeamResults> teamResultsMap = new HashMap<>();
            UsersStatisticsDto usersStatisticsDTO = new UsersStatisticsDto();

            GameManager gameManager = ServerStore.getInstance().getGameManager();

            // Index of team results by team colour so each player's own team entry can be found in
            // the loop below.
            List<StatisticModel.TeamResults> teamRes = mStatisticModel.getTeamResults();
            for (StatisticModel.TeamResults tres : teamRes) {
                teamResultsMap.put(tres.getTeamColor(), tres);
            }


            // Each iteration reuses the same viewroot: it is refilled with this player's values
            // and then rasterised, so the snapshot must be taken before the next iteration
            // overwrites it.
            for (TaggerKit tagger : player) {
                Document document = new Document(new RectangleReadOnly(595f, 842f)); // - DIN A4.

                // The player's name becomes part of the file name, so two players with the same
                // name in one export write to the same path and the later file replaces the
                // earlier.
                File file = new File(PdfTimeFolder, resultName + " " + tagger.getName() + ".pdf");


                ProtoPlayerStorage protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
                StatisticModel.TeamResults teamResults = null;
                // Compares the enum constants by reference; a player whose team has no entry, or
                // whose team is null, gets a null teamResults passed to PersonalStatisticDto.
                for (Map.Entry<TeamTagger, StatisticModel.TeamResults> entry : teamResultsMap.entrySet()) {
                    TeamTagger key = entry.getKey();
                    if (key == tagger.getTeam()) {
                        teamResults = entry.getValue();
                    }
                }

                // The score list of all teams is the same for every player and is rebuilt on each
                // pass from teamRes, in the model's order.
                List<TeamScore> teamScores = new ArrayList<>();
                for (StatisticModel.TeamResults temp : teamRes) {
                    final TeamScore teamScore = new TeamScore(temp.getTeamColor(), temp.getGamePoints());
                    teamScores.add(teamScore);
                }

                // The DTO is built from the player, its team result, the stores from ServerStore
                // and the shared model; it is also what the layout is filled from.
                PersonalStatisticDto personalStatisticDTO = new PersonalStatisticDto(tagger, teamResults,
                        protoPlayerStorage, gameManager, teamScores, mStatisticModel);
                RemoteDataDto remoteDataDTO = new RemoteDataDto(personalStatisticDTO);

                // The DTO is queued for upload before its PDF is written, so a failure while
                // writing a later PDF skips the upload of all entries collected so far.
                usersStatisticsDTO.getValues().add(remoteDataDTO);

                // collect Nominations to PersonalStatisticDto
                List<Achievement> achievementList = new ArrayList<>();
                // A player earns an achievement if any kit in that achievement's list has the same
                // id; the break stops a duplicate entry from adding the same achievement twice.
                // Achievement order follows the caller map's iteration order, which decides which
                // seven nominations fit on the sheet.
                for (Map.Entry<Achievement, List<TaggerKit>> entry : achievementListMap.entrySet()) {
                    Achievement key = entry.getKey();
                    List<TaggerKit> value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    for (TaggerKit tagger1 : value) {
                        if (tagger1.getId() == tagger.getId()) {
                            achievementList.add(key);
                            break;
                        }
                    }
                }

                personalStatisticDTO.setAchievements(achievementList);

                // Must run before addStatisticPage, because the page is a snapshot of whatever the
                // view shows at that moment.
                fillDataToLayout(viewroot, personalStatisticDTO);

                // Opening a FileOutputStream truncates an existing file of the same name.
                mPdfWriter = PdfWriter.getInstance(document, new FileOutputStream(file));
                mPdfWriter.setStrictImageSequence(true);
                document.open();
                addMetaData(document);
                // scaleToFit keeps the aspect ratio inside a 500 × 800 box; for example a 1000 ×
                // 2000 snapshot is scaled by min(0.5, 0.4) = 0.4 to 400 × 800.
                addStatisticPage(document, viewroot, new Dimention(500, 800)); // - page width for A4

                document.close();
            }

            // Sent once, with one RemoteDataDto per player, only after every per-player PDF was
            // written without an exception.
            iSendDataB1_200.onSendDataToServer(usersStatisticsDTO);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Метод для создания pdf файла с доской почёта
     *
     * @param achievementListMap map from Honour Desk
     * @param resultName         Имя файла
     * @param currentDate        текущий Date
     */
    void createHonourDesk(Map<Achievement, List<TaggerKit>> achievementListMap,
                          String resultName, View viewroot,
                          Date currentDate) {

        try {
            // Same folder rule as the other exports, so the honour desk sits next to the team and
            // personal files of the same game minute.
            File pdfFolder = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf");
            File pdfDateFolder = new File(pdfFolder, this.timeFormatForDirectoryName.format(currentDate));
            File PdfTimeFolder = new File(pdfDateFolder, this.timeFormatForSubDirectoryName.format(currentDate));


            boolean success = true;

            if (!PdfTimeFolder.exists()) {
                success = PdfTimeFolder.mkdirs();
            }
            if (success) {
            } else {
                return;
            }

            // collect data of Honour Desk to layout
            fillDataToLayout(viewroot, achievementListMap);

            // The layout was filled just above; the landscape page matches the 800 × 500 fit box
            // used for its snapshot.
            Document document = new Document(new RectangleReadOnly(842, 595));

            File pdfFile = new File(PdfTimeFolder, resultName + ".pdf");
            mPdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            mPdfWriter.setStrictImageSequence(true);
            document.open();
            addMetaData(document);
            // Scaled to fit within 800 × 500 with the aspect ratio kept, so a 1600 × 900 snapshot
            // becomes 800 × 450.
            addStatisticPage(document, viewroot, new Dimention(800, 500)); // - page width for A4

            document.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Document info fields only; they do not appear on the pages. iText accepts them only before
     * content is added, which is why every caller calls this right after document.open().
     */
    private void addMetaData(Document document) {
        document.addTitle("Telvino.net-Operator");
        document.addSubject("none");
        document.addKeywords("Telvino, statistic");
        document.addAuthor("Telvino.net-Operator");
        document.addCreator("Telvino.net-Operator");
    }

    /**
     * Rasterises the view through UtilImages and embeds it as one image scaled into
     * imageDimension. An IOException while reading the bytes is printed and leaves the page
     * without the image, while DocumentException from document.add is passed up to the caller's
     * catch.
     */
    private void addStatisticPage(Document document, View view, Dimention imageDimension) throws DocumentException {

        // Create a bitmap from View
        Bitmap bitmapFromView = UtilImages.createBitmapFromView(view);
        // translate bitmap in bytes
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any transparency, so transparent parts of the view come out as
        // a solid fill in the PDF.
        bitmapFromView.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        byte[] byteArray = stream.toByteArray();
        try {
            Image image = Image.getInstance(byteArray);
            // iText treats image pixels as points at its default resolution, so the fit box is
            // expressed in page points.
            image.scaleToFit(imageDimension.getWidth(), imageDimension.getHeight());
            document.add(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one table of nine columns: a header row of nine labels, then for each player with a
     * team a coloured ID cell, a light grey name cell and seven grey value cells. The values come
     * from StatisticModel by player index i, so getPlayers() and the index-based getters must
     * describe players in the same order.
     */
    private void addStatisticTableContent(Document document) throws DocumentException {

        Paragraph paragraph = new Paragraph();
        paragraph.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.NORMAL));

        // Column count comes from the length of the proportions array, and iText wraps to a new
        // row after every nine cells, so each row must add exactly nine cells.
        PdfPTable table = new PdfPTable(GAME_STATS_COLUMN_PROPORTIONS);
        table.setWidthPercentage(100);
        table.getDefaultCell().setUseAscender(true);

        com.itextpdf.text.Font font = new Font();
        com.itextpdf.text.Font smallfont = new Font();
        try {
            // If loading the embedded font fails, the default iText Font created above is used and
            // the table still renders, but Cyrillic text may not show.
            font = FontFactory.getFont(FONT_BOLD, "Cp1251", true, mTextSize, Font.NORMAL);
            smallfont = FontFactory.getFont(FONT_BOLD, "Cp1251", true, 9, Font.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Android returns colours as packed ARGB ints, which BaseColor's single-int constructor
        // unpacks.
        BaseColor backgroundColor = new BaseColor(mContext.getResources().getColor(GREY_COLOR_ID));
        BaseColor backgroundColorName = new BaseColor(mContext.getResources().getColor(LIGHT_GREY_COLOR_ID));
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mTextSize);
        textPaint.setColor(TEXT_COLOR_PRINT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_LIGHT_PATH));

        List<String> headerDataList = new ArrayList<String>();
        headerDataList.add(mContext.getString(R.string.id));
        headerDataList.add(mContext.getString(R.string.statistic_export_table_player));
        headerDataList.add(mContext.getString(R.string.statistic_export_table_points));
        headerDataList.add(mContext.getString(R.string.statistic_team_efficiency_short));
        headerDataList.add(mContext.getString(R.string.statistic_export_table_kills));
        headerDataList.add(mContext.getString(R.string.statistic_export_table_deaths));
        headerDataList.add(mContext.getString(R.string.statistic_export_table_shots));
        headerDataList.add(mContext.getString(R.string.hits_and_hits_taken));
        headerDataList.add(mContext.getString(R.string.statistic_team_accuracy));

        // Header cells use the grey background and the same font as the body.
        for (String name : headerDataList) {
            PdfPCell cell = new PdfPCell(new Phrase(name, font));
            StatisticUtils.formatCell(cell, backgroundColor, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
            table.addCell(cell);
        }

        // table body
        TextPaint textPaintSmall = new TextPaint();
        textPaintSmall.setAntiAlias(true);
        textPaintSmall.setTextSize(mTextSizeMin);
        textPaintSmall.setColor(TEXT_COLOR_PRINT);
        textPaintSmall.setStyle(Paint.Style.FILL);
        textPaintSmall.setTypeface(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_LIGHT_PATH));

        // Position in this list is the index i passed to every mStatisticModel getter below.
        List<TaggerKit> taggerKits = mStatisticModel.getPlayers();

        for (int i = 0; i < taggerKits.size(); i++) {
            TeamTagger tagger = taggerKits.get(i).getTeam();

            // Players without a team are left out of the table entirely, so the table can have
            // fewer rows than players.
            if (tagger == null) {
                continue;
            }

            // Team colours without a case here keep the white ID cell.
            BaseColor backgroundTeamColor = BaseColor.WHITE;
            switch (tagger) {
                case RED:
                    backgroundTeamColor = RED_TEAM_COLOR;
                    break;
                case BLUE:
                    backgroundTeamColor = BLUE_TEAM_COLOR;
                    break;
                case YELLOW:
                    backgroundTeamColor = YELLOW_TEAM_COLOR;
                    break;
                case GREEN:
                    backgroundTeamColor = GREEN_TEAM_COLOR;
                    break;
            }

            // The ID cell takes the team colour, so rows of one team are recognisable by the first
            // column.
            PdfPCell cell = new PdfPCell(new Phrase(mStatisticModel.getId(i), font));
            StatisticUtils.formatCell(cell, backgroundTeamColor, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);

            table.addCell(cell);

            cell = new PdfPCell(new Phrase(mStatisticModel.getName(i), font));
            StatisticUtils.formatCell(cell, backgroundColorName, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
            table.addCell(cell);

            // Seven values in the same order as headers three to nine; reordering either list
            // shifts values under the wrong heading.
            List<String> rowDate = new ArrayList<>();
            rowDate.add(mStatisticModel.getScore(i));
            rowDate.add(mStatisticModel.getEfficiency(i));
            rowDate.add(mStatisticModel.getKills(i));
            rowDate.add(mStatisticModel.getDeathCount(i));
            rowDate.add(mStatisticModel.getTotalShotsCount(i));
            rowDate.add(mStatisticModel.getAllZoneHits(i));
            rowDate.add(mStatisticModel.getAccuracy(i));

            for (String data : rowDate) {
                cell = new PdfPCell(new Phrase(data, font));
                // A fresh light grey is used for every value cell; the team colour variable is
                // reused only as a holder.
                backgroundTeamColor = new GrayColor(0.9f);
                StatisticUtils.formatCell(cell, backgroundTeamColor, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 30);
                cell.setBorderColor(BaseColor.WHITE);
                cell.setBorderWidth(5);

                table.addCell(cell);
            }
        }

        paragraph.add(table);
        document.add(paragraph);
    }

    /**
     * Adds a left-aligned, borderless, two-cell title row across half the page width, followed by
     * one blank line. The two strings form one heading split across the cells.
     */
    private void addStatisticTableTitlePage(Document document) throws DocumentException {

        Paragraph paragraph = new Paragraph();
        com.itextpdf.text.Font titleFont = new Font();

        try {
            // 32 pt bold Cp1251 font from assets; on failure the default font is kept as in the
            // player table.
            titleFont = FontFactory.getFont(FONT_BOLD, "Cp1251", true, 32, Font.BOLD);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PdfPTable table = new PdfPTable(TEAM_STAT_TABLE_HEADER_PROPORTIONS);
        table.setWidthPercentage(50f);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(32);
        textPaint.setColor(TEXT_COLOR_PRINT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_LIGHT_PATH), Typeface.BOLD));

        // The first cell gets an explicit white background and the second a null background; both
        // have their borders removed.
        PdfPCell cell = new PdfPCell(new Phrase(mContext.getString(R.string.statistic_team_statistic_of),titleFont));
        BaseColor backgroundColor = new BaseColor(mContext.getResources().getColor(R.color.white_1000));
        StatisticUtils.formatCell(cell, backgroundColor, 0, 0, 50);
        cell.setPaddingLeft(1);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(mContext.getString(R.string.statistic_team_of_game), titleFont));

        backgroundColor = null;
        StatisticUtils.formatCell(cell,backgroundColor, 0, 0, 50);
        cell.setPaddingLeft(1);
        cell.setBorder(Rectangle.NO_BORDER);
        table.addCell(cell);

        paragraph.add(table);
        addEmptyLine(paragraph, 1);
        document.add(paragraph);
    }

    /**
     * Lays the team result images in a row of four wide columns separated by narrow spacer
     * columns, 70 points high, followed by a blank line.
     */
    private void addStatisticTableTeamScores(Document document) throws DocumentException {

        float percentPadding = 70f;
        // Widths 35 and 1 alternate, so image cells go to columns one, three, five and seven of
        // the first row and the borderless imageCell fills the gaps.
        PdfPTable tableTest = new PdfPTable(new float[]{35, 1, 35, 1, 35, 1, 35});
        tableTest.setWidthPercentage(100);

        List<com.itextpdf.text.Image> images = getTeamResultsImage();


        PdfPCell imageCell = new PdfPCell();
        imageCell.setFixedHeight(percentPadding);
        imageCell.setBorder(PdfPCell.NO_BORDER);

        // Each image is followed by a spacer, so the pairs fill columns from the left; a missing
        // image leaves its wide column to a spacer.
        for (Image image : images) {
            PdfPCell cell = new PdfPCell(image, true);
            cell.setFixedHeight(percentPadding);
            cell.setBorder(PdfPCell.BOX);
            cell.setBorderColor(BaseColor.WHITE);
            tableTest.addCell(cell);
            tableTest.addCell(imageCell);
        }

        // Empty results skip the padding so no bare row of spacers is added.
        if (!images.isEmpty()) {
            // fill the rest of the 7-column row with empty cells
            final int EXTRA_ADD_IMAGES = 7;
            // With n images the loop above added 2n cells and this adds 7 − n, n + 7 in all, which
            // always completes the first seven-cell row; for example two images plus two spacers
            // are followed by five spacers.
            for (int ind = EXTRA_ADD_IMAGES - images.size(); ind > 0; ind--) {
                tableTest.addCell(imageCell);
            }
        }


        document.add(tableTest);
        Paragraph paragraph = new Paragraph();
        addEmptyLine(paragraph, 1);

        document.add(paragraph);
    }


    // make images from Bitmap
    private List<Image> getTeamResultsImage() {

        // One picture is built per team result, in the order this list returns them; that order
        // also decides the place icon drawn on each.
        List<StatisticModel.TeamResults> listResults = mStatisticModel.getTeamResults();

        // Indexed 0 to 3 for red, blue, yellow and green; the switch below relies on that order in
        // both arrays.
        int[] teamBackgroundImages = {
                R.drawable.team_statistic_red_frame,
                R.drawable.team_statistic_blue_frame,
                R.drawable.team_statistic_yellow_frame,
                R.drawable.team_statistic_green_frame
        };
        int[] teamNames = {
                R.string.statistic_team_name_red,
                R.string.statistic_team_name_blue,
                R.string.statistic_team_name_yellow,
                R.string.statistic_team_name_green
        };

        List<Image> teamResultsImage = new ArrayList<>();
        // 1-based position of the current team in listResults, used to pick the first to fourth
        // place icon; it counts list order, not points.
        int ind = 0;
        int teamFrame = teamBackgroundImages[0];
        int teamNameRes = teamNames[0];
        // For a colour not handled by the switch, the frame and name from the previous team (or
        // red for the first) are kept.
        for (StatisticModel.TeamResults teamResults : listResults) {
            ind++;
            switch (teamResults.getTeamColor()) {
                case RED:
                    teamNameRes = teamNames[0];
                    teamFrame = teamBackgroundImages[0];
                    break;

                case BLUE:
                    teamNameRes = teamNames[1];
                    teamFrame = teamBackgroundImages[1];
                    break;

                case YELLOW:
                    teamNameRes = teamNames[2];
                    teamFrame = teamBackgroundImages[2];
                    break;

                case GREEN:
                    teamNameRes = teamNames[3];
                    teamFrame = teamBackgroundImages[3];
                    break;
            }

            // inScaled false decodes the drawable at its stored pixel size with no density
            // scaling, so all the percentage positions below refer to the same bitmap size on
            // every device.
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inScaled = false;

            Bitmap bmpTemp = BitmapFactory.decodeResource(mContext.getResources(), teamFrame, options);
            // Bitmaps decoded from resources are immutable and Canvas needs a mutable one, hence
            // the ARGB_8888 copy that is drawn on and exported.
            Bitmap myBitmap = bmpTemp.copy(Bitmap.Config.ARGB_8888, true);


            Bitmap myBitmapPlace = null;

            Canvas canvas = new Canvas(myBitmap);

            // The place icon's top-left corner sits at 8 % of the width and 20 % of the height; on
            // a 400 × 200 frame that is (32, 40).
            float x_place = canvas.getWidth() * 0.08f;
            float y_place = canvas.getHeight() * 0.2f;
            // Only positions 1 to 4 have an icon resource.
            switch (ind) {
                case 1:
                    myBitmapPlace = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_team_statistic_first_place_, options);
                    break;
                case 2:
                    myBitmapPlace = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_team_statistic_second_place_, options);
                    break;
                case 3:
                    myBitmapPlace = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_team_statistic_third_place_, options);
                    break;
                case 4:
                    myBitmapPlace = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_team_statistic_fourth_place_, options);
                    break;
            }

            // Draws a mutable copy of the icon at the position computed above.
            Bitmap bmp = myBitmapPlace.copy(Bitmap.Config.ARGB_8888, true);
            //draw place icon
            canvas.drawBitmap(bmp, x_place, y_place, null);


            Typeface typeface = Typeface.createFromAsset(mContext.getResources().getAssets(), SUPERMOLOT_LIGHT_PATH);
            Paint paint = new Paint();
            paint.setTypeface(typeface);


            //Draw Team Name:

            TextPaint textPaint = new TextPaint(paint);
            textPaint.setAntiAlias(true);
            textPaint.setColor(TEXT_COLOR_PRINT);
            textPaint.setTextSize(30);

            String teamName = mContext.getString(teamNameRes);

            // The name's x is derived from the icon's left edge, the icon's width and the measured
            // text width, so the name sits in relation to the place icon; its baseline is at 80 %
            // of the height.
            x_place = StatisticUtils.getAlignedToObjectTextCoordX(x_place, myBitmapPlace.getWidth(), textPaint.measureText(teamName));
            y_place = canvas.getHeight() * 0.8f;
            drawRow(canvas, textPaint, teamName, x_place, y_place);

            //Draw Team Points:
            x_place = canvas.getWidth() * 0.5f;
            // Points, efficiency and accuracy share the same left edge at half the width; drawText
            // uses y as the text baseline, so 0.4 of the height is where the 65 px points text
            // stands.
            y_place = canvas.getHeight() * 0.4f;

            // A new paint per line keeps sizes independent: 30 for the name, 65 for the points, 32
            // for the two lower lines.
            textPaint = new TextPaint(paint);
            textPaint.setAntiAlias(true);
            textPaint.setColor(TEXT_COLOR_PRINT);
            textPaint.setTextSize(65);

            String points = teamResults.getGamePoints() + " " + mContext.getString(R.string.statistic_team_points);

            drawRow(canvas, textPaint, points, x_place, y_place);

            textPaint = new TextPaint(paint);
            textPaint.setAntiAlias(true);
            textPaint.setColor(TEXT_COLOR_PRINT);
            textPaint.setTextSize(32);

            //Draw Team Efficiency:
            y_place = canvas.getHeight() * 0.6f;
            // %.1f without a locale uses the device locale, so 1.25 prints as 1.3 in English and
            // with a comma in locales that use one.
            String efficiency = String.format("%.1f", teamResults.getTeamEfficiency()) + " " + mContext.getString(R.string.statistic_team_efficiency);

            drawRow(canvas, textPaint, efficiency, x_place, y_place);


            //Draw Team Accuracy:
            y_place = canvas.getHeight() * 0.75f;
            // Accuracy text comes from StatisticModel's own percent formatting of the team's raw
            // accuracy.
            String accuracy = mStatisticModel.getAccuracyInPercents(teamResults.getAccuracy()) + " " + mContext.getString(R.string.statistic_team_accuracy);

            drawRow(canvas, textPaint, accuracy, x_place, y_place);

            canvas.save();


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The edited bitmap is exported as JPEG quality 100 and wrapped as an iText image; if
            // wrapping fails that team is missing from the returned list and the others keep their
            // order.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            try {
                Image teamImage = Image.getInstance(byteArray);
                teamResultsImage.add(teamImage);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return teamResultsImage;
    }

    /**
     * Builds a table cell for the given text: for a Russian-language device it uses a background
     * image of the text rendered by StatisticUtils with the Android paint and size; otherwise a
     * normal iText phrase in the given font.
     */
    PdfPCell createLocalisationDependantCell(String content, TextPaint textPaint, com.itextpdf.text.Font font, int sizeText) {
        PdfPCell cell = null;
        // The comparison is against the Russian name of the Russian language, which is what
        // getDisplayLanguage returns when the default locale is Russian.
        if (mLocalisation.equalsIgnoreCase("русский")) {
            cell = new PdfPCell(StatisticUtils.getRussianTextImageWithBackground(content, textPaint, sizeText, mContext));
        } else {
            cell = new PdfPCell(new Phrase(content, font));
        }
        return cell;
    }


    /**
     * Draws one line of text with y as its baseline, not its top.
     */
    private void drawRow(Canvas canvas, TextPaint textPaint, String content, float x, float y) {
        canvas.drawText(content, x, y, textPaint);
    }


    /**
     * Each added paragraph holds a single space, giving one line of vertical gap per count; zero
     * or negative adds nothing.
     */
    private void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }


    /**
     * Class to contain TextView
     */
    class MyViewsHolder {
        /**
         * Pairs a name label and its count label for one slot of the victim or insulter lists.
         */
        TextView name;
        TextView value;

        public MyViewsHolder(TextView name, TextView value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * One nomination slot of the personal sheet: its icon, its caption and the container whose
     * visibility shows or hides the whole slot.
     */
    class MyNominationViewHolder {
        ImageView image;
        TextView text;
        ConstraintLayout layout;

        public MyNominationViewHolder(ImageView image, TextView text, ConstraintLayout layout) {
            this.image = image;
            this.text = text;
            this.layout = layout;
        }
    }

    /**
     * One honour desk slot: the achievement icon and name plus three labels for player names.
     */
    class MyHonourViewHolder {
        ImageView image;
        TextView honourName;
        List<TextView> users;

        public MyHonourViewHolder(ImageView image, TextView honourName, List<TextView> users) {
            this.image = image;
            this.honourName = honourName;
            this.users = users;
        }
    }

    /**
     * Writes one player's statistics into the personal sheet layout. Fixed views are found by id;
     * the numbered slots for seven nominations and ten victims and ten insulters are found by
     * building their id names and resolving them with getIdentifier, so the layout must declare
     * ids with exactly those names. Each slot group is first hidden and then only as many slots as
     * there is data are shown, so nothing from the previous player remains visible.
     */
    private void fillDataToLayout(View layout, PersonalStatisticDto personalStatisticDTO) {
        TextView dateTimeText = layout.findViewById(R.id.dateTimeText);
        TextView playerNameText = layout.findViewById(R.id.playerNameText);
        TextView playerIdText = layout.findViewById(R.id.playerIdText);
        TextView teamNameText = layout.findViewById(R.id.teamNameText);
        TextView teamColorText = layout.findViewById(R.id.teamColorText);
        ImageView teamPlaceIcon = layout.findViewById(R.id.teamPlaceIcon);
        TextView teamScoreValue = layout.findViewById(R.id.teamScoreValue);
        TextView characterValue = layout.findViewById(R.id.characterValue);
        ImageView graphic = layout.findViewById(R.id.graphic);

        List<MyNominationViewHolder> nominationViewHolders = new ArrayList<>();
        // Builds ids such as nomination1Image, nomination1Text and nomination1Layout up to the
        // seventh slot.
        for (int i = 1; i <= 7; i++) {
            String imageIdName = "nomination" + i + "Image";
            String textIdName = "nomination" + i + "Text";
            String layoutIdName = "nomination" + i + "Layout";

            // getIdentifier looks ids up by name at run time, so renaming a view id in the layout
            // breaks this lookup without any compile error.
            int imageId = mContext.getResources().getIdentifier(imageIdName, "id", mContext.getPackageName());
            int textId = mContext.getResources().getIdentifier(textIdName, "id", mContext.getPackageName());
            int layoutId = mContext.getResources().getIdentifier(layoutIdName, "id", mContext.getPackageName());

            ImageView tempView = layout.findViewById(imageId);
            TextView textView = layout.findViewById(textId);
            ConstraintLayout tempLayout = layout.findViewById(layoutId);

            MyNominationViewHolder nominationViewHolder = new MyNominationViewHolder(tempView, textView, tempLayout);
            nominationViewHolders.add(nominationViewHolder);
        }

        TextView scoreValue = layout.findViewById(R.id.scoreValue);
        TextView shotsValue = layout.findViewById(R.id.shotsValue);
        TextView hitsValue = layout.findViewById(R.id.hitsValue);
        TextView killsValue = layout.findViewById(R.id.killsValue);
        TextView accuracyValue = layout.findViewById(R.id.accuracyValue);
        TextView capturesValue = layout.findViewById(R.id.capturesValue);
        TextView hitTakenValue = layout.findViewById(R.id.hitTakenValue);
        TextView deathsValue = layout.findViewById(R.id.deathsValue);
        TextView efficiencyValue = layout.findViewById(R.id.efficiencyValue);
        TextView maxComboValue = layout.findViewById(R.id.maxComboValue);
        TextView placeInTeamValue = layout.findViewById(R.id.placeInTeamValue);
        TextView placeInGameValue = layout.findViewById(R.id.placeInGameValue);

        // Keyed by slot number 1 to 10, so containsKey(n) below tells whether a slot exists for
        // the n-th entry.
        Map<Integer, MyViewsHolder> victimMap = new HashMap<>();
        Map<Integer, MyViewsHolder> insulterMap = new HashMap<>();

        // Builds victim1Name/victim1Value to victim10Name/victim10Value.
        for (int i = 1; i <= 10; i++) {
            String victimNameId = "victim" + i + "Name";
            String victimValueId = "victim" + i + "Value";

            int idValName = mContext.getResources().getIdentifier(victimNameId, "id", mContext.getPackageName());
            int idValValue = mContext.getResources().getIdentifier(victimValueId, "id", mContext.getPackageName());

            TextView tempName = layout.findViewById(idValName);
            TextView tempValue = layout.findViewById(idValValue);

            victimMap.put(i, new MyViewsHolder(tempName, tempValue));
        }

        for (int i = 1; i <= 10; i++) {
            String insulterNameId = "insulter" + i + "Name";
            String insulterValueId = "insulter" + i + "Value";

            int idNameInsulter = mContext.getResources().getIdentifier(insulterNameId, "id", mContext.getPackageName());
            int idValueInsulter = mContext.getResources().getIdentifier(insulterValueId, "id", mContext.getPackageName());

            TextView tempNameInsulter = layout.findViewById(idNameInsulter);
            TextView tempValueInsulter = layout.findViewById(idValueInsulter);

            insulterMap.put(i, new MyViewsHolder(tempNameInsulter, tempValueInsulter));
        }

        // заполняем информационный столбец
        dateTimeText.setText(personalStatisticDTO.getDateOfGame());
        playerNameText.setText(personalStatisticDTO.getPlayerName());
        playerIdText.setText(String.valueOf(personalStatisticDTO.getPlayerId()));
        teamNameText.setText(personalStatisticDTO.getTeamName());


        //==========================
        teamPlaceIcon.setImageBitmap(personalStatisticDTO.getTeamPlaceIcon(mContext));
        // Team score text and place icon come already formatted from the DTO.
        teamScoreValue.setText(personalStatisticDTO.getTeamScoreString());

        //устанавливаем значение игрового скрипта
        final String nameResource = personalStatisticDTO.getGameScript().getNameResource();
        // A predefined game script with a resource name shows its translated name; custom or
        // unnamed scripts show their stored name.
        if (nameResource != null && !nameResource.isEmpty() && personalStatisticDTO.getGameScript().isPredefined()) {
            // для предустановленного скрипта читаем локализованное имя из ресурсов
            int res = mContext.getResources().getIdentifier(nameResource, "string", mContext.getPackageName());
            // The resource name is resolved as a string id; getIdentifier returns 0 for a name
            // that does not exist.
            characterValue.setText(mContext.getResources().getText(res));
        } else {
            characterValue.setText(personalStatisticDTO.getGameScript().getGameScriptName());
        }
        //==========================
        graphic.setImageBitmap(personalStatisticDTO.getGraphic());

        //==========================
        List<Achievement> achi = personalStatisticDTO.getAchievements();
        //  the current implementation supports 7 entries throughout the table.

        // first make all INVISIBLE
        for (MyNominationViewHolder nomination : nominationViewHolders) {
            // Hiding all seven first means a player with fewer achievements than the last one does
            // not keep old entries visible.
            nomination.layout.setVisibility(View.INVISIBLE);
        }

        // At most seven nominations are shown; with nine achievements only the first seven in list
        // order appear.
        int sizeN = achi.size();
        if (achi.size() > 7) {
            sizeN = 7;
        }

        for (int i = 0; i < sizeN; i++) {
            MyNominationViewHolder nomination = nominationViewHolders.get(i);
            // The caption and the print icon both come from the achievement's resource ids.
            CharSequence newText = mContext.getText(achi.get(i).getNameResId());
            nomination.layout.setVisibility(View.VISIBLE);
            nomination.image.setImageResource(achi.get(i).getPrintPicResId());
            nomination.text.setText(newText);
        }
        // end nominations
        //==========================


        // заполняем таблицу основных значений
        scoreValue.setText(String.valueOf(personalStatisticDTO.getScore()));
        // The counts are shown as plain integers; accuracy and efficiency below use two decimals.
        shotsValue.setText(String.valueOf(personalStatisticDTO.getShots()));
        hitsValue.setText(String.valueOf(personalStatisticDTO.getHits()));
        killsValue.setText(String.valueOf(personalStatisticDTO.getKills()));
        // Locale.ENGLISH forces a dot separator, so 0.456 prints as 0.46 on any device.
        accuracyValue.setText(String.format(Locale.ENGLISH, "%.2f", personalStatisticDTO.getAccuracy()));
        capturesValue.setText(String.valueOf(personalStatisticDTO.getCaptures()));
        hitTakenValue.setText(String.valueOf(personalStatisticDTO.getHitTaken()));
        deathsValue.setText(String.valueOf(personalStatisticDTO.getDeaths()));
        efficiencyValue.setText(String.format(Locale.ENGLISH, "%.2f", personalStatisticDTO.getEfficiency()));
        maxComboValue.setText(String.valueOf(personalStatisticDTO.getComboMax()));
        placeInTeamValue.setText(String.valueOf(personalStatisticDTO.getTeamPlace()));
        placeInGameValue.setText(String.valueOf(personalStatisticDTO.getGamePlace()));

        // настраиваем отображение имен и количества убитых игроков
        TreeMap<String, Integer> victimsMap = personalStatisticDTO.getVictimsList();

        // All ten victim slots are hidden first so that slots not used by this player stay empty.
        for (Map.Entry<Integer, StatisticGenerator.MyViewsHolder> entry : victimMap.entrySet()) {
            Integer key = entry.getKey();
            MyViewsHolder holder = entry.getValue();
            holder.name.setVisibility(View.INVISIBLE);
            holder.value.setVisibility(View.INVISIBLE);
        }

        // Running slot number that advances with each victim shown.
        int numberEntry = 1;
        for (Map.Entry<String, Integer> entry : victimsMap.entrySet()) {
            String nameVictim = entry.getKey();
            Integer value = entry.getValue();
            // Victim slots are looked up by running position 1..n, so only 10 exist; victims
            // beyond the tenth are not shown. Entries appear in TreeMap key order, sorted by name.
            if (!victimMap.containsKey(numberEntry)) {
                break;
            }
            victimMap.get(numberEntry).name.setVisibility(View.VISIBLE);
            victimMap.get(numberEntry).name.setText(nameVictim);
            victimMap.get(numberEntry).value.setVisibility(View.VISIBLE);
            victimMap.get(numberEntry).value.setText(String.valueOf(value));
            numberEntry++;
        }


        // настраиваем отображение имен и количества поразивших игрока
        TreeMap<String, Integer> insultersMap = personalStatisticDTO.getInsultersList();

        // Logs the insulter map of each player being filled.
        Log.d("TAG", "fillDataToLayout: " + personalStatisticDTO.getInsultersList());

        // Same hide-then-fill scheme as the victims, with the insulters, also taken in TreeMap
        // name order.
        for (Map.Entry<Integer, StatisticGenerator.MyViewsHolder> entry : insulterMap.entrySet()) {
            Integer key = entry.getKey();
            MyViewsHolder holder = entry.getValue();
            holder.name.setVisibility(View.INVISIBLE);
            holder.value.setVisibility(View.INVISIBLE);
        }

        int numberEntry2 = 1;
        for (Map.Entry<String, Integer> entry : insultersMap.entrySet()) {
            String nameVictim2 = entry.getKey();
            Integer value2 = entry.getValue();
            // Stops after the tenth insulter, when no slot number remains.
            if (!insulterMap.containsKey(numberEntry2)) {
                break;
            }
            insulterMap.get(numberEntry2).name.setVisibility(View.VISIBLE);
            insulterMap.get(numberEntry2).name.setText(nameVictim2);
            insulterMap.get(numberEntry2).value.setVisibility(View.VISIBLE);
            insulterMap.get(numberEntry2).value.setText(String.valueOf(value2));
            numberEntry2++;
        }
    }


    /**
     * Writes the honour desk layout: for each Achievement constant its icon and name go into the
     * slot with the same index, and up to three player names taken from the map go under it. The
     * layout must provide ids image1 to image12, honourName1 to honourName12 and honour<n>User1 to
     * honour<n>User3.
     */
    private void fillDataToLayout(View layout, Map<Achievement, List<TaggerKit>> achievementListMap) {
        List<MyHonourViewHolder> honourViewHolders = new ArrayList<>();
        // Page has 12 positions, i starts from 1
        for (int i = 1; i <= 12; i++) {
            String imageIdName = "image" + i;
            String honourNameStringId = "honourName" + i;
            String honourUser1StringId = "honour" + i + "User1";
            String honourUser2StringId = "honour" + i + "User2";
            String honourUser3StringId = "honour" + i + "User3";

            int idValIm = mContext.getResources().getIdentifier(imageIdName, "id", mContext.getPackageName());
            int idValHONOUR_NAME = mContext.getResources().getIdentifier(honourNameStringId, "id", mContext.getPackageName());
            int idValHONOUR_USER1 = mContext.getResources().getIdentifier(honourUser1StringId, "id", mContext.getPackageName());
            int idValHONOUR_USER2 = mContext.getResources().getIdentifier(honourUser2StringId, "id", mContext.getPackageName());
            int idValHONOUR_USER3 = mContext.getResources().getIdentifier(honourUser3StringId, "id", mContext.getPackageName());

            ImageView tempV = layout.findViewById(idValIm);
            TextView tempT = layout.findViewById(idValHONOUR_NAME);
            TextView textUser1 = layout.findViewById(idValHONOUR_USER1);
            TextView textUser2 = layout.findViewById(idValHONOUR_USER2);
            TextView textUser3 = layout.findViewById(idValHONOUR_USER3);
            List<TextView> textViewList = new ArrayList<>();
            textViewList.add(textUser1);
            textViewList.add(textUser2);
            textViewList.add(textUser3);

            honourViewHolders.add(new MyHonourViewHolder(tempV, tempT, textViewList));
        }

        // Slot i shows the constant with ordinal i, so the enum's declaration order decides
        // placement, and it must not have more than twelve constants, the size of
        // honourViewHolders.
        Achievement[] achi_values = Achievement.values();

        for (int i = 0; i < achi_values.length; i++) {
            Achievement achi = achi_values[i];
            CharSequence achiName = mContext.getText(achi.getNameResId());
            // Icon and name are set for every achievement, including those with no players in the
            // map.
            honourViewHolders.get(i).image.setImageResource(achi.getPrintPicResId());
            honourViewHolders.get(i).honourName.setText(achiName);

            // load TaggerKits
            List<TaggerKit> taggerKitList = achievementListMap.get(achi_values[i]);
            // Achievements absent from the map or mapped to null show their name and icon without
            // players.
            if (taggerKitList == null) {
                continue;
            }

            {
                // The sort is descending by game points and runs on a copy of the list held in
                // the caller's map. The first three entries shown are therefore the highest
                // scorers, and the caller's list keeps its order.
                taggerKitList = new ArrayList<>(taggerKitList);
                Collections.sort(taggerKitList, (o1, o2) ->
                        Integer.compare(o2.getPlayerData().getPlayerGamePoints(),
                                o1.getPlayerData().getPlayerGamePoints()));
            }


            // Shows the first three players after sorting, or all of them when there are three or
            // fewer.
            int sizeTaggerKit = taggerKitList.size();
            int elementsInViewHolder = 3;
            if (sizeTaggerKit <= 3) {
                elementsInViewHolder = taggerKitList.size();
            }


            for (int k = 0; k < elementsInViewHolder; k++) {
                TaggerKit kit = taggerKitList.get(k);
                // Null entries in the list leave their name label untouched and do not shift later
                // names up.
                if (kit == null) {
                    continue;
                }
                honourViewHolders.get(i).users.get(k).setText(kit.getName()); // until we support only 3 users
            }
        }
    }
}
