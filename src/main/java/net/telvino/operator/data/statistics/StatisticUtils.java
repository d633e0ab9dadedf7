/*
 * Helpers for building iText PDF tables on Android: rendering text as a bitmap image, styling
 * table cells, and centring text over an object.
 */
package net.telvino.operator.data.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.ByteArrayOutputStream;

public class StatisticUtils {

    private static final int WHITE_BORDER_WIDTH = 5;

    /**
     * Draws the text onto a bitmap exactly as wide as the measured text and as tall as the text
     * size, filled with the colour resource, then PNG-encodes it into an iText Image. Any
     * exception while creating the Image is swallowed and null is returned. Empty text measures 0
     * wide, which Bitmap.createBitmap rejects.
     */
    static Image getRussianTextImageWithBackground(String text, TextPaint tPaint, int colour, Context context) {
        float totalHeight = tPaint.getTextSize();
        int width = (int) tPaint.measureText(text);
        int imageHeight = (int) totalHeight;

        //Создание битмапа для русских символов
        Bitmap b = Bitmap.createBitmap(width, imageHeight, Bitmap.Config.ARGB_8888);
        b.eraseColor(context.getResources().getColor(colour));
        Canvas c = new Canvas(b);
        // The baseline sits a tenth of the height above the bottom, using integer division: a
        // 40-pixel text size puts it at y = 36.
        c.drawText(text, 0, imageHeight - imageHeight / 10, tPaint);
        c.save();


        //Чтоб это в итоге хоть как-то отобразить, переводим битмап в растр через функцию Image.getInstance
        Image tempImg = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        try {
            tempImg = Image.getInstance(stream.toByteArray());
            stream.close();
        } catch (Exception e) {

        }
        return tempImg;
    }

    static void formatCell(PdfPCell cell,
                           BaseColor colour,
                           int verticalAlignment,
                           int horizontalAlignment,
                           Integer fixedHeight) {
        cell.setUseAscender(true);
        cell.setUseDescender(true);
        cell.setBorderColor(BaseColor.WHITE);
        cell.setBorderWidth(WHITE_BORDER_WIDTH);   // для создания выпуклых ячеек таблицы
        cell.setVerticalAlignment(verticalAlignment);
        cell.setHorizontalAlignment(horizontalAlignment);
        if (fixedHeight != null) {
            cell.setFixedHeight(fixedHeight);
        }
        if (colour != null) {
            cell.setBackgroundColor(colour);
        }
    }

    /**
     * Centres a text span over an object: left 100, width 200 and text 50 give 175. A negative
     * result, such as -30 for a text wider than its object, is clamped to 0, and the !(>= 0) test
     * also turns NaN into 0.
     */
    static float getAlignedToObjectTextCoordX(float objectLeftXCoord, float objectWidth, float textWidth) {
        float result = objectLeftXCoord + (objectWidth - textWidth) / 2;
        if (!(result >= 0)) {
            result = 0;
        }
        return result;
    }

}
