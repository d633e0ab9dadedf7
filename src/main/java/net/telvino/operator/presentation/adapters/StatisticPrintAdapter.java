/*
 * Prints a list of bitmaps, one per page, through the Android print framework. onLayout creates a
 * fresh PrintedPdfDocument for the new print attributes and reports one page per bitmap. onWrite
 * draws each bitmap on its own page of that document, writes the document to the supplied
 * descriptor, then closes it and sets the field to null. onLayout must therefore run before every
 * onWrite, since the field is null after a write or a cancel.
 */
package net.telvino.operator.presentation.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class StatisticPrintAdapter extends PrintDocumentAdapter {

    Context context;
    List<Bitmap> printContent;
    PrintedPdfDocument pdfDocument;

    public StatisticPrintAdapter(Context context, List<Bitmap> printContent) {
        this.context = context;
        this.printContent = printContent;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback,
                         Bundle bundle) {

        // Created before the cancel check, so every layout pass replaces the document, cancelled
        // or not.
        pdfDocument = new PrintedPdfDocument(context, newAttributes);

        // Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }

        // Return print information to print framework
        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder("print_output.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(printContent.size())
                .build();
        // Content layout reflow is complete
        layoutResultCallback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        // An empty list writes a PDF with no pages.
        int totalPages = printContent.size();
        for (int i = 0; i < totalPages; i++) {
            // Start page
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(printContent.get(i).getWidth(), printContent.get(i).getHeight(), i).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            // Respond to cancellation request
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
                // The check comes after startPage, so the page just started is dropped along with
                // the closed document.
                pdfDocument.close();
                pdfDocument = null;
                return;
            }

            // Draw page content for printing
            drawPage(page, printContent.get(i));

            // Rendering is complete, so page can be finalized
            pdfDocument.finishPage(page);
        }

        // Write PDF document to file
        try {
            pdfDocument.writeTo(new FileOutputStream(
                    parcelFileDescriptor.getFileDescriptor()));
        } catch (IOException e) {
            writeResultCallback.onWriteFailed(e.toString());
            return;
        } finally {
            // The document is closed and cleared whether or not writeTo succeeded.
            pdfDocument.close();
            pdfDocument = null;
        }
        // All pages are reported as written, whatever ranges were asked for.
        PageRange[] pageRanges1 = new PageRange[1];
        pageRanges1[0] = PageRange.ALL_PAGES;

        writeResultCallback.onWriteFinished(pageRanges1);
    }

    private void drawPage(PdfDocument.Page page, Bitmap image) {
        Canvas canvas = page.getCanvas();

        // Draws at the top-left corner with no scaling and no paint; the page has the bitmap's
        // size, so the image fills it exactly.
        canvas.drawBitmap(image, 0, 0, null);
    }


}
