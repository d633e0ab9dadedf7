/*
 * Builds a landscape PDF cross table of hits between players and writes it under the app's
 * external documents folder. createCrossStatisticTable reads players and hit counts from the
 * StatisticModel given to the constructor. It lays out a title table and one grid whose width is
 * fixed at 15 or 24 player slots, padding unused slots and rows with blank cells.
 * getColorDependingOnHitNumber shades each hit cell. Each grid row is built cell by cell, so every
 * row must add exactly as many cells as the table has columns.
 */
package net.telvino.operator.data.statistics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextPaint;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.HitKillStatistic;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;

public class CrossStatisticGenerator {
	Context mContext;
	StatisticModel mStatisticModel;

	/**
	 * Asset paths for Typeface.createFromAsset; FONT_LIGHT is the path handed to iText's
	 * FontFactory for the PDF text fonts.
	 */
	private final String SUPERMOLOT_BOLD_PATH = "fonts/supermolot_bold.ttf";
	private final String SUPERMOLOT_LIGHT_PATH = "fonts/supermolot_light.ttf";
	private final String FONT_LIGHT = "/assets/fonts/supermolot_light.ttf";

	/**
	 * Hit-cell shades from the top third of the maximum down to no hits, chosen in
	 * getColorDependingOnHitNumber.
	 */
	private final BaseColor TOP_HITTER_COLOR = new BaseColor(255, 125, 125);
	private final BaseColor MID_HITTER_COLOR = new BaseColor(255, 169, 169);
	private final BaseColor LOW_HITTER_COLOR = new BaseColor(255, 217, 217);
	private final BaseColor NON_HITTER_COLOR = new BaseColor(236, 236, 236);

	/**
	 * Background of a row's id cell, picked by the row player's team.
	 */
	private final BaseColor RED_TEAM_COLOR = new BaseColor(242, 86, 75);
	private final BaseColor BLUE_TEAM_COLOR = new BaseColor(110, 217, 223);
	private final BaseColor YELLOW_TEAM_COLOR = new BaseColor(255, 223, 97);
	private final BaseColor GREEN_TEAM_COLOR = new BaseColor(182, 232, 90);

	/**
	 * Player slot counts of the two grid layouts; the small one is used while the player count
	 * fits in it.
	 */
	private final int SMALL_CROSS_TABLE_MAX_SIZE = 15;
	private final int BIG_CROSS_TABLE_MAX_SIZE = 24;

	private final float[] HEADER_PROPORTIONS = new float[]{4, 5};
	/**
	 * Relative widths: id, name, one column per player slot, then a wider total column, so the
	 * small layout has 18 columns (2 + 15 + 1); the big layout follows the same pattern with a
	 * narrower name column.
	 */
	private final float[] SMALL_TABLE_PROPORTIONS = new float[]{
					1, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2};

	private final float[] BIG_TABLE_PROPORTIONS = new float[]{
					1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2};
	private final int COLUMN_HEADER_TEXT_SIZE_CROSS = 18;
	private final int GREY_COLOR_ID = R.color.teamStatisticGrey;
	private final int LIGHT_GREY_COLOR_ID = R.color.teamStatisticLightGrey;
	private final int TITLE_CELL_HEIGHT = 50;
	private final int TEXT_COLOR_PRINT = Color.BLACK;

	/**
	 * Read once when the generator is created and compared against a fixed language name in
	 * createLocalisationDependantCell.
	 */
	private String mLocalisation = Locale.getDefault().getDisplayLanguage();

	/**
	 * Locale.ENGLISH keeps the month abbreviation in the day folder name independent of the device
	 * language.
	 */
	private final SimpleDateFormat timeFormatForDirectoryName = new SimpleDateFormat("MMM-dd", Locale.ENGLISH);
	private final SimpleDateFormat timeFormatForSubDirectoryName = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

	CrossStatisticGenerator(Context context, StatisticModel statisticModel) {
		mContext = context;
		mStatisticModel = statisticModel;
	}

	/**
	 * For the fixed display language the text is drawn as an image by StatisticUtils, using the
	 * colour resource id for its background; otherwise it becomes a Phrase in the given font. The
	 * caller still formats the returned cell.
	 */
	PdfPCell createLocalisationDependantCell(String text, TextPaint textPaint, Font font, int clolorID) {
		PdfPCell cell;

		if (mLocalisation.equalsIgnoreCase("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) {
			cell = new PdfPCell(StatisticUtils
							.getRussianTextImageWithBackground(text, textPaint, clolorID, mContext));
		} else {
			cell = new PdfPCell(new Phrase(text, font));
		}

		return cell;
	}

	/**
	 * Writes pdf/<MMM-dd>/<HH:mm>/<templateName>.pdf under the external documents directory, with
	 * both folder names taken from date. Any exception is printed and swallowed, and a folder that
	 * cannot be created makes it return with no output, so callers get no failure signal.
	 */
	void createCrossStatisticTable(String templateName, Date date) {
		try {
			File root = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf");

			File dayDirectory = new File(root, timeFormatForDirectoryName.format(date));

			File subDirectory = new File(dayDirectory, timeFormatForSubDirectoryName.format(date));

			// mkdirs also creates the day folder; an existing folder is reused, so a second call
			// with the same name and minute overwrites the file.
			if (!subDirectory.exists()) {
				if (!subDirectory.mkdirs()) {
					return;
				}
			}

			File historyFile = new File(subDirectory, templateName + ".pdf");
			OutputStream output = new FileOutputStream(historyFile);

			Document document;
			// 842 by 595 points is A4 in landscape.
			document = new Document(new RectangleReadOnly(842, 595));   //Album 842, 595  or         //Book 595, 842

			PdfWriter pdfWriter = PdfWriter.getInstance(document, output);
			pdfWriter.setStrictImageSequence(true);

			document.open();

			PdfPTable tableTitle = new PdfPTable(HEADER_PROPORTIONS);
			tableTitle.setHorizontalAlignment(Element.ALIGN_LEFT);

			int cellHeight = 0;
			int textCellSize = 0;
			int maxPlayersSize = 0;

			// Example: 10 players gives the small layout with 8-pt text, 18-pt rows,
			// maxPlayersSize 15 and 5 free slots; 16 players switches to 24 slots, 7-pt text and
			// 15-pt rows.
			if (mStatisticModel.getPlayersCount() <= SMALL_CROSS_TABLE_MAX_SIZE) {
				textCellSize = 8;
				maxPlayersSize = SMALL_CROSS_TABLE_MAX_SIZE;
				cellHeight = 18;
			} else {
				textCellSize = 7;
				maxPlayersSize = BIG_CROSS_TABLE_MAX_SIZE;
				cellHeight = 15;
			}

			PdfPTable table;
			if (maxPlayersSize == SMALL_CROSS_TABLE_MAX_SIZE) {
				table = new PdfPTable(SMALL_TABLE_PROPORTIONS);
			} else
				table = new PdfPTable(BIG_TABLE_PROPORTIONS);

			table.setHorizontalAlignment(Element.ALIGN_LEFT);

			TextPaint paint = new TextPaint();
			paint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH));
			paint.setAntiAlias(true);
			paint.setTextSize(COLUMN_HEADER_TEXT_SIZE_CROSS);
			paint.setColor(Color.BLACK);

			paint.setStyle(Paint.Style.FILL);

			TextPaint paintNumber = new TextPaint();

			paintNumber.setTypeface(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_BOLD_PATH));
			paintNumber.setAntiAlias(true);
			paintNumber.setTextSize(textCellSize);
			paintNumber.setColor(TEXT_COLOR_PRINT);
			paintNumber.setStyle(Paint.Style.FILL);

			// blankCell pads slots and the total column, and emptyCell fills footer corners; their
			// white 5-pt borders form the gaps between cells.
			PdfPCell blankCell = new PdfPCell();
			blankCell.setFixedHeight(cellHeight);
			blankCell.setBorderColor(BaseColor.WHITE);
			blankCell.setBorderWidth(5);

			PdfPCell emptyCell = new PdfPCell();
			emptyCell.setFixedHeight(cellHeight);
			emptyCell.setBorderColor(BaseColor.WHITE);
			emptyCell.setBorderWidth(5);

			Font titleFontBig = new Font();
			Font titleFontSmall = new Font();

			// If a font fails to load, the default iText Font created above is kept and the
			// document is still written.
			try {
				Font customFont = FontFactory.getFont(FONT_LIGHT,
								"Cp1251", BaseFont.EMBEDDED, 32, Font.BOLD);
				titleFontBig = customFont;

				customFont = FontFactory.getFont(FONT_LIGHT,
								"Cp1251", BaseFont.EMBEDDED, 8, Font.NORMAL);
				titleFontSmall = customFont;

			} catch (Exception e) {
				e.printStackTrace();
			}

			BaseColor greyColor = new BaseColor(
							mContext.getResources().getColor(R.color.teamStatisticGrey));
			BaseColor lightGreyColor = new BaseColor(
							mContext.getResources().getColor(R.color.teamStatisticLightGrey));

			//Cross-----------------------------------------------------------------------
			Phrase phrase = new Phrase(mContext.getString(R.string.cross), titleFontBig);
			PdfPCell cellTitleLEFT = new PdfPCell(phrase);

			StatisticUtils.formatCell(cellTitleLEFT, new BaseColor(
							mContext.getResources().getColor(R.color.white_1000)),
							Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, 50);

			tableTitle.addCell(cellTitleLEFT);

			//Статистика-------------------------------------------------------------------
			phrase = new Phrase(mContext.getString(R.string.statistic), titleFontBig);
			PdfPCell cellTitle2RIGHT = new PdfPCell(phrase);

			StatisticUtils.formatCell(cellTitle2RIGHT, BaseColor.WHITE,
							Element.ALIGN_LEFT, Element.ALIGN_LEFT, 50);

			tableTitle.addCell(cellTitle2RIGHT);

			TextPaint paint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint2.setTextSize(textCellSize);
			paint2.setColor(TEXT_COLOR_PRINT);
			paint2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), SUPERMOLOT_LIGHT_PATH));

			// Header row: ID, name, one id per player in model order, grey cells for the free
			// slots, then blankCell over the total column, which is 2 + count + free + 1 cells,
			// exactly one row.
			phrase = new Phrase(mContext.getString(R.string.id), titleFontSmall);
			PdfPCell cellID = new PdfPCell(phrase);
			StatisticUtils.formatCell(cellID, greyColor, Element.ALIGN_MIDDLE,
							Element.ALIGN_CENTER, cellHeight);

			table.addCell(cellID);

			//========================================================================================================================
			PdfPCell cellName = new PdfPCell(createLocalisationDependantCell(mContext.getString(R.string.name),
							paint2, titleFontSmall, GREY_COLOR_ID));
			StatisticUtils.formatCell(cellName, greyColor, Element.ALIGN_MIDDLE,
							Element.ALIGN_CENTER, cellHeight);

			table.addCell(cellName);
			//========================================================================================================================
			for (TaggerKit player : mStatisticModel.getPlayers()) {
				cellID = new PdfPCell(new Phrase(String.valueOf(player.getId()), titleFontSmall));
				StatisticUtils.formatCell(cellID, greyColor, Element.ALIGN_MIDDLE,
								Element.ALIGN_CENTER, cellHeight);

				table.addCell(cellID);
			}

			// Unused player slots; the same count pads every later row.
			int free = maxPlayersSize - mStatisticModel.getPlayersCount();//empty cells
			for (int i = 0; i < free; i++) {
				cellID = new PdfPCell();

				StatisticUtils.formatCell(cellID, greyColor, Element.ALIGN_MIDDLE,
								Element.ALIGN_CENTER, cellHeight);

				table.addCell(cellID);
			}

			table.addCell(blankCell);
			//========================================================================================================================
			BaseColor color = null;
			int playerRowsCount = 0;
			// Only players with a team get a row, but the inner loop makes a column for every
			// player, teamless ones included.
			for (TaggerKit player : mStatisticModel.getPlayers()) {
				if (player.getTeam() == null)
					continue;
				playerRowsCount++;

				switch (player.getTeam()) {
					case RED:
						color = RED_TEAM_COLOR;
						break;
					case BLUE:
						color = BLUE_TEAM_COLOR;
						break;
					case YELLOW:
						color = YELLOW_TEAM_COLOR;
						break;
					case GREEN:
						color = GREEN_TEAM_COLOR;
						break;
				}

				cellID = new PdfPCell(new Phrase(String.valueOf(player.getId()), titleFontSmall));

				StatisticUtils.formatCell(cellID, color, Element.ALIGN_MIDDLE,
								Element.ALIGN_CENTER, cellHeight);
				table.addCell(cellID);

				cellName = new PdfPCell(new Phrase(player.getName(), titleFontSmall));

				StatisticUtils.formatCell(cellName, lightGreyColor, Element.ALIGN_MIDDLE,
								Element.ALIGN_CENTER, cellHeight);

				table.addCell(cellName);

				// The model-wide maximum is the scale for every hit cell's shade.
				int maxHits = mStatisticModel.getMaxNumberOfShots();

				for (TaggerKit taggedPlayer : mStatisticModel.getPlayers()) {
					HashMap<Integer, HitKillStatistic> hitKillStatistics =
									taggedPlayer.getPlayerData().getOtherPlayersStats();

					// The cell in taggedPlayer's column is the getTotalHitsTaken of the entry
					// keyed by the row player's id in taggedPlayer's getOtherPlayersStats map; no
					// entry shows 0.
					Integer numberOfHits =
									hitKillStatistics.get(player.getId()) == null ? Integer.valueOf(0) : hitKillStatistics
													.get(player.getId()).getTotalHitsTaken();

					String numberOfHitsString = numberOfHits == null ? "" : String.valueOf(numberOfHits);

					PdfPCell cellHits = new PdfPCell(
									new Phrase(numberOfHitsString, titleFontSmall));

					StatisticUtils.formatCell(cellHits,
									getColorDependingOnHitNumber(numberOfHits == null ? 0 : numberOfHits, maxHits),
									Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, null);

					table.addCell(cellHits);
				}

				// Light-grey blanks fill the free slots so the row's last cell lands in the total
				// column.
				for (int i = 0; i < free; i++) {
					blankCell.setBackgroundColor(lightGreyColor);
					table.addCell(blankCell);
				}

				// Total column: the row player's total from the model's player storage.
				PdfPCell cellHits = new PdfPCell(new Phrase(String.valueOf(
								mStatisticModel.getProtoPlayerStorage().getTotalHitsTaken(player.getPlayerData())),
								titleFontSmall));

				StatisticUtils.formatCell(cellHits,
								greyColor, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, null);

				table.addCell(cellHits);
			}

			// Filler rows: id, name and the player columns (maxPlayersSize + 2 cells) then a grey
			// cell in the total column, until the grid has maxPlayersSize rows.
			int blankCellSize = maxPlayersSize + 2;
			blankCell.setBackgroundColor(lightGreyColor);

			// Example: 15 slots and 10 team rows add 5 filler rows, each of 17 blanks plus one
			// grey cell, which is 18 cells.
			for (int j = 0; j < maxPlayersSize - playerRowsCount; j++) {
				for (int h = 0; h < blankCellSize; h++) {
					table.addCell(blankCell);
				}

				PdfPCell greyCell = new PdfPCell();
				greyCell.setBackgroundColor(greyColor);
				greyCell.setBorderColor(BaseColor.WHITE);
				greyCell.setBorderWidth(5);

				table.addCell(greyCell);
			}

			// Footer row: two empty cells under id and name, each player's total, grey cells for
			// free slots, and an empty cell under the total column.
			table.addCell(emptyCell);
			table.addCell(emptyCell);

			for (TaggerKit player : mStatisticModel.getPlayers()) {
				int totalHits = mStatisticModel.getProtoPlayerStorage().getTotalHitsTaken(player.getPlayerData());

				cellID = new PdfPCell(new Phrase(String.valueOf(totalHits), titleFontSmall));

				StatisticUtils.formatCell(cellID, greyColor, Element.ALIGN_MIDDLE, Element.ALIGN_CENTER, null);

				table.addCell(cellID);
			}

			PdfPCell greyFooterCell = new PdfPCell();
			greyFooterCell.setBorderColor(BaseColor.WHITE);
			greyFooterCell.setBorderWidth(5);
			greyFooterCell.setBackgroundColor(greyColor);

			for (int i = 0; i < free; i++) {
				table.addCell(greyFooterCell);
			}

			table.addCell(emptyCell);

			document.add(tableTitle);
			document.add(table);
			document.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits hits into thirds of maxHits with integer division. Example: maxHits 9 gives
	 * topHitterBound 6 and lowHitBound 3, so 6 to 9 is top, 3 to 5 is mid, 1 to 2 is low and 0 is
	 * none. A zero maximum, or a count above maxHits, gives the neutral shade.
	 */
	private BaseColor getColorDependingOnHitNumber(int hits, int maxHits) {
		if (maxHits == 0)
			return NON_HITTER_COLOR;

		int topHitterBound = maxHits - maxHits / 3;
		int lowHitBound = maxHits / 3;

		if ((hits >= topHitterBound) && hits <= maxHits)
			return TOP_HITTER_COLOR;

		if (hits <= topHitterBound && hits >= lowHitBound)
			return MID_HITTER_COLOR;

		if (hits > 0 && hits <= lowHitBound)
			return LOW_HITTER_COLOR;

		return NON_HITTER_COLOR;
	}
}
