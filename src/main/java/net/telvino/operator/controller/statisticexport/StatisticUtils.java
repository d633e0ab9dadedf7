/*
 * Static helpers for the PDF statistic export. One renders a string into an iText image on a solid
 * background, one applies the shared cell styling, and one centres text horizontally over another
 * drawn object. TeamStatisticGenerator uses all three while it builds its tables and its team
 * score pictures.
 */
package net.telvino.operator.controller.statisticexport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.TextPaint;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfPCell;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.Contract;

public class StatisticUtils {

    /**
     * Border width in points that formatCell gives every cell; because the border is white, it
     * shows as a gap between neighbouring coloured cells.
     */
    private static final int WHITE_BORDER_WIDTH = 5;

    //Генерация картинки с русским текстом и заданным фоном
    @Nullable
    static Image getRussianTextImageWithBackground(String text, TextPaint paint, int bgColorId, Context context) {
        // Stays null if iText cannot build an image from the JPEG bytes, because that exception is
        // swallowed below; the caller then receives null.
        Image descImage = null;

        //Задаем размеры картинки в соответствии с размером текста
        int width = (int) paint.measureText(text);
        // The bitmap is exactly as wide as the measured text and as tall as the text size in
        // pixels, so a paint of size 10 gives a 10 px tall image.
        int height = (int) paint.getTextSize();

        //Создаем пустую картинку
        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //Создаем подложку заданного цвета
        textBitmap.eraseColor(context.getResources().getColor(bgColorId)); //Deprecated
        //Рисуем на подоложке русский текст
        Canvas canvas = new Canvas(textBitmap);
        // The baseline sits at 90% of the height (10 px tall gives y = 9), which leaves the bottom
        // tenth for descenders.
        canvas.drawText(text, 0, height - height/10, paint);
        canvas.save();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //Получаем битовый поток картинки
        textBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        try {
            // The JPEG has no transparency, so the erased background colour fills the whole image
            // around the text.
            descImage = Image.getInstance(stream.toByteArray());
            stream.close();
        }catch (Exception ignored){}
        return descImage;
    }

    /**
     * Ascender and descender make vertical alignment use the real glyph extents. A null
     * fixedHeight leaves the height automatic, and a null bgColor keeps the cell's default
     * background.
     */
    static void formatCell(PdfPCell cell, BaseColor bgColor, int verticalAlignment, int horizontalAlignment, Integer fixedHeight){
        cell.setUseAscender(true);
        cell.setUseDescender(true);
        cell.setBorderColor(BaseColor.WHITE);
        cell.setBorderWidth(WHITE_BORDER_WIDTH);
        cell.setVerticalAlignment(verticalAlignment);
        cell.setHorizontalAlignment(horizontalAlignment);

        if(fixedHeight != null)
            cell.setFixedHeight(fixedHeight);

        if(bgColor != null)
            cell.setBackgroundColor(bgColor);
    }

    @Contract(pure = true)
    static float getAlignedToObjectTextCoordX(float objectStartCoordX, float objectWidthInPix, float textLengthInPix){
        float x;
        // Centres the text over the object. With start 20, width 100 and text 60, the half delta
        // is 20 and x = 40. Text wider than the object gives a negative delta and shifts left, and
        // the clamp keeps x at 0 or above.
        float halfDelta = (objectWidthInPix - textLengthInPix) / 2;

        x = objectStartCoordX + halfDelta;
        if(x < 0)
            x = 0;

        return x;
    }
}
