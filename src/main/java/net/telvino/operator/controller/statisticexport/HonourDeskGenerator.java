/*
 * Renders an honour board of achievements and their owners into one bitmap, then stores that
 * bitmap as the single page of a PDF in the app's external cache. generate decodes the first
 * achievement's picture only to size the canvas, then walks the owner map in its iteration order,
 * drawing each picture with a bold title, a wrapped description and the owner's name beneath it,
 * five items to a row. splitText and drawMultilineText use the caller's TextPaint, so the
 * description is measured and drawn with whatever size and typeface generate set just before. The
 * print flag picks both the picture resources and the colour palette.
 */
package net.telvino.operator.controller.statisticexport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.telvino.operator.controller.net.model.Achievement;

import org.jetbrains.annotations.Contract;

public class HonourDeskGenerator {

    // индент от верхнего края доски почёта
    private final float TOP_MARGIN = 0.1F;
    // индент от левого края доски почёта
    private final float LEFT_MARGIN = 0.05F;
    // расстояние между блоками 1 строки в ширину
    private final float HOR_ITEM_DISTANCE = 0.05F;
    // расстояние между блоками по высоте
    private final float VER_ITEM_DISTANCE = 0.43F;
    // отступ подписи ачивки снизу
    private final float ACHIEVEMENT_NAME_LABEL_MARGIN = 0.06F;
    // отступ описания ачивки от её названия
    private final float ACHIEVEMENT_DESCRIPTION_LABEL_MARGIN = 0.03F;

    // отступ имени игрока от описания ачивки
    private final float PLAYER_NAME_LABEL_MARGIN = 0.08F;

    // отступ снизу занимаемый текстом подписей ачивок
    private final float TOTAL_TEXT_HEIGHT_RESERVE = 0.11F;

    /**
     * Text size in pixels for descriptions and owner names; achievement titles use this plus 8.
     */
    private final int DESC_TEXT_SIZE = 20;

    /**
     * Owner names longer than this keep only their first 12 characters.
     */
    private final int NAME_MAX_CHAR = 12;

    /**
     * The print palette is black text on white; the default palette swaps the two colours.
     */
    private final int BG_COLOR_PRINT = 0xFFFFFFFF;
    private final int TEXT_COLOR_PRINT = 0xFF000000;

    private final int BG_COLOR_DEFAULT = 0xFF000000;
    private final int TEXT_COLOR_DEFAULT = 0xFFFFFFFF;

    Context mContext;
    /**
     * Achievement to owner name; it must hold at least one entry, because generate reads the first
     * key before drawing anything.
     */
    Map<Achievement, String> mAchievementOwners;
    boolean mIsForPrint;

    HonourDeskGenerator(Context context, Map<Achievement, String> achievementOwners, boolean isForPrint){
        mContext = context;
        mAchievementOwners = achievementOwners;
        mIsForPrint = isForPrint;
    }

    /**
     * Returns descName once the PDF is written and closed, or null if the first picture fails to
     * decode or any step throws. The file is descName plus ".pdf" in a "pdf" folder under the
     * external cache directory.
     */
    String generate(String descName){
        ByteArrayOutputStream baos;
        Document pdfDoc;
        try {
            // получение картинки ачивки для вычисления ее размеров
            BitmapFactory.Options optionsNoScale = new BitmapFactory.Options();
            // Decoding without density scaling keeps each bitmap at the resource's own pixel size,
            // so the layout numbers match what is drawn.
            optionsNoScale.inScaled = false;
            Bitmap achivImage;
            if (mIsForPrint){
                // Only the first entry's picture sets the sizes: every item is laid out as if it
                // had these dimensions.
                achivImage = BitmapFactory.decodeResource(mContext.getResources(), mAchievementOwners.entrySet().iterator().next().getKey().getPrintPicResId(), optionsNoScale);
            } else {
                achivImage = BitmapFactory.decodeResource(mContext.getResources(), mAchievementOwners.entrySet().iterator().next().getKey().getPictureResId(), optionsNoScale);
            }
            if (achivImage == null){

                return null;
            }

            // расчитываем размеры канвы desk
            // размеры в пикселях
            int deskWidth = achivImage.getWidth() * 5;
            int deskHeight = achivImage.getHeight() * 2;

            // Margins and gaps are fractions of the bare five-by-two picture grid, taken before
            // the grid is enlarged below.
            int horLeftMargin = (int) (deskWidth * LEFT_MARGIN);
            int verTopMargin = (int) (deskHeight * TOP_MARGIN);
            int horItemDistance = (int) (deskWidth * HOR_ITEM_DISTANCE);
            int verItemDistance = (int) (deskHeight * VER_ITEM_DISTANCE);

            // Adds both outer margins and five gaps across, two margins and two gaps down. For a
            // 200x300 picture: grid 1000x600, margins 50 and 60, gaps 50 and 258, giving
            // 1000+100+250 = 1350 by 600+120+516 = 1236.
            deskWidth = deskWidth + 2 * horLeftMargin + (horItemDistance * 5);
            deskHeight = deskHeight + 2 * verTopMargin + (verItemDistance * 2);

            // выделенное на текст под картинками место
            int textHeightReserve = (int) (deskHeight * TOTAL_TEXT_HEIGHT_RESERVE);
            // Continuing the example, (int)(1236*0.11) = 135 more pixels gives a 1350x1371 canvas;
            // the label offsets below are fractions of this final height.
            deskHeight = deskHeight + textHeightReserve;

            int combinedImageWidth = deskWidth;
            int combinedImageHeight = deskHeight;

            Bitmap combinedBitmap = Bitmap.createBitmap(combinedImageWidth, combinedImageHeight, Bitmap.Config.ARGB_8888);

            int bgColor;
            int textColor;
            if (mIsForPrint){
                bgColor = BG_COLOR_PRINT;
                textColor = TEXT_COLOR_PRINT;
            } else {
                bgColor = BG_COLOR_DEFAULT;
                textColor = TEXT_COLOR_DEFAULT;
            }

            Canvas canvas = new Canvas(combinedBitmap);
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DESC_TEXT_SIZE);

            // раскрашиваем фон desk в черный/белый цвет
            combinedBitmap.eraseColor(bgColor);

            // точки отрисовки от левой верхней вершины таблицы
            int curLeft = horLeftMargin;
            // curLeft and top mark the top-left corner of the next picture; curLeft moves right
            // per item and top moves down per row.
            int top = verTopMargin;

            int itemCount = 0;
            int rowCount = 0;
            // Items are placed in the map's own iteration order.
            for (Map.Entry<Achievement, String> abEntry : mAchievementOwners.entrySet()){
                Bitmap achivImage1;
                if (mIsForPrint){
                    achivImage1 = BitmapFactory.decodeResource(mContext.getResources(), abEntry.getKey().getPrintPicResId(), optionsNoScale);
                } else {
                    achivImage1 = BitmapFactory.decodeResource(mContext.getResources(), abEntry.getKey().getPictureResId(), optionsNoScale);
                }

                // A picture that fails to decode is skipped without moving the cursor, so the next
                // item takes its place.
                if (achivImage1 == null){
                    continue;
                }

                int leftIn = curLeft;
                int rightIn = curLeft + achivImage1.getWidth();
                int topIn = top;
                int bottomIn = top + achivImage1.getHeight();
                // Source and destination rectangles have the same size, so the picture is copied
                // unscaled at the cursor.
                canvas.drawBitmap(achivImage1, new Rect(0, 0, achivImage1.getWidth(), achivImage1.getHeight()),
                        new Rect(leftIn, topIn, rightIn, bottomIn), null);

                // отступ названия ачивки от низа картинки
                float textStartY = bottomIn + deskHeight * ACHIEVEMENT_NAME_LABEL_MARGIN;

                // название ачивки жирным шрифтом
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                // увеличенный размер шрифта для названия
                paint.setTextSize(DESC_TEXT_SIZE + 8);

                // The title must be measured after the bold, 28-pixel setup above, because
                // measureText uses the paint's current size and typeface.
                String achievementName = mContext.getResources().getString(abEntry.getKey().getNameResId());
                int descSize = (int)paint.measureText(achievementName);
                // отцентрировали заголовок ачивки
                float textStartX = StatisticUtils.getAlignedToObjectTextCoordX(leftIn, achivImage1.getWidth(), descSize);
                // x comes from getAlignedToObjectTextCoordX with the picture's left edge and width
                // and the title width; y is a baseline, about 82 px below the picture in the
                // 1371-pixel example.
                canvas.drawText(achievementName, textStartX, textStartY, paint);

                // вернули обычный стиль
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                // The paint has to be back at normal 20-pixel text before splitText, which wraps
                // by measuring with this same paint.
                paint.setTextSize(DESC_TEXT_SIZE);
                String descText = mContext.getResources().getString(abEntry.getKey().getDescriptionResId());
                List<String> splittedDesc = splitText(descText, achivImage1.getWidth(), paint);

                // отступ текста описания от низа имени ачивки
                float descStartY = textStartY + deskHeight * ACHIEVEMENT_DESCRIPTION_LABEL_MARGIN;
                // The first description baseline sits 3% of the canvas height below the title
                // baseline, 41 px in the example; later lines step down by the text size.
                drawMultilineText(canvas, splittedDesc, leftIn, descStartY, paint, achivImage1.getWidth());

                // имя бойца
                String playerName = abEntry.getValue();
                // A 15-character name, for example, is cut to its first 12 characters.
                if (playerName.length() > NAME_MAX_CHAR){
                    playerName = playerName.substring(0, NAME_MAX_CHAR);
                }

                descSize = (int)paint.measureText(playerName);
                float tagerNameX = StatisticUtils.getAlignedToObjectTextCoordX(leftIn, achivImage1.getWidth(), descSize);
                // The owner name is placed relative to the first description baseline, not below
                // the last wrapped line.
                float tagerNameY = descStartY + deskHeight * PLAYER_NAME_LABEL_MARGIN;
                canvas.drawText(playerName, tagerNameX, tagerNameY, paint);

                // Advances by this item's own width plus the horizontal gap.
                curLeft += achivImage1.getWidth() + horItemDistance;

                // Counts items in the current row; after the fifth, the cursor returns to the left
                // margin and drops by this picture's height plus the vertical gap.
                itemCount++;
                // начало новой строки
                if (itemCount >= 5){
                    itemCount = 0;
                    curLeft = horLeftMargin;
                    rowCount++;

                    top += achivImage1.getHeight() + verItemDistance;
                }
            }

            canvas.save();

            // Создаем pdf
            Rectangle pageSize = new Rectangle(canvas.getWidth(), canvas.getHeight());
            // The page takes the canvas pixel size as PDF points, and zero margins let the image
            // cover the whole page.
            pdfDoc = new Document(pageSize);
            pdfDoc.setMargins(0, 0, 0, 0);
            baos = new ByteArrayOutputStream();

            // Encodes the board as JPEG at quality 100 in memory; JPEG keeps no alpha, which the
            // opaque background does not need.
            combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

        try {
            Image pdfImage = null;

            pdfImage = Image.getInstance(baos.toByteArray());

            // The page has the same size as the image, so fitting keeps the image at full page
            // size.
            pdfImage.scaleToFit(pdfDoc.getPageSize().getWidth(), pdfDoc.getPageSize().getHeight());
            baos.close();

            // The "pdf" folder must already exist, because FileOutputStream does not create parent
            // folders.
            File pdffile = new File(mContext.getExternalCacheDir() + "/pdf", descName + ".pdf");
            PdfWriter.getInstance(pdfDoc, new FileOutputStream(pdffile));
            // The writer must be attached before open, and add works only between open and close;
            // close finishes the file.
            pdfDoc.open();
            pdfDoc.add(pdfImage);

            pdfDoc.close();
            return descName;
        } catch (Exception e){
            try {
                e.printStackTrace();
            } catch (Exception e2){
                e2.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Greedy word wrap. It splits on each single whitespace character, measures words without
     * their following space, and starts a new line when the next word would push the running width
     * past objectWidth. With width 100 and words measuring 40, 50 and 30, the first line holds two
     * words (90), and since 90+30 > 100 the third starts line two. Each line keeps a trailing
     * space.
     */
    @Contract("null, _, _ -> null")
    private List<String> splitText(String text, int objectWidth, TextPaint paint){

        if (text == null){
            return null;
        }

        // Empty text or zero width gives an empty list, so nothing is drawn.
        if (text.isEmpty() || objectWidth == 0){
            List<String> result = new ArrayList<>();
            return result;
        }

        StringBuilder textLine = new StringBuilder();
        List<String> splitedText = new ArrayList<>();

        // Consecutive whitespace yields empty tokens, which measure zero but still append a space.
        String[] split = text.split("\\s");

        int curWidth = 0;
        for (String s : split) {
            int elementSize = (int)paint.measureText(s);
            if ((curWidth + elementSize) > objectWidth){
                splitedText.add(textLine.toString());
                textLine.setLength(0);
                curWidth = 0;
            }

            textLine.append(s);
            textLine.append(' ');
            curWidth += elementSize;
        }

        // последняя строка
        if (textLine.length() != 0){
            splitedText.add(textLine.toString());
        }

        return splitedText;
    }

    // собственно отрисовка разделенного текста
    private void drawMultilineText(Canvas canvas, List<String> text, float startX,
                                   float startY, TextPaint paint, int alignObjectWidth){
        // A null list, which splitText returns for null text, draws nothing.
        if (text == null){
            return;
        }

        if (canvas == null || paint == null){
            return;
        }

        // Line spacing equals the font size, with no extra leading.
        float y = startY;
        for (String subtext : text){
            int subTextLength = (int) paint.measureText(subtext);
            // Each line is aligned on its own measured width, including its trailing space.
            float x = StatisticUtils.getAlignedToObjectTextCoordX(startX, alignObjectWidth, subTextLength);
            canvas.drawText(subtext, x, y, paint);
            y += paint.getTextSize();
        }
    }

}
