/*
 * Prints a set of PDF files as one job through the Android print framework. onLayout reports a
 * single document with no page count. onWrite merges the files with iText through
 * generateMergedReport, then streams the merged file into the descriptor the framework supplies.
 * Failures go back through the write callback, and an error while closing the streams shows a
 * message through EventLogger.
 */
package net.telvino.operator.presentation.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSmartCopy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;

public class MyPrintAdapter extends PrintDocumentAdapter {
    private final static String TAG = "MyPrintAdapter";
    Context context;
    List<File> files;

    public MyPrintAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // If the merge fails this gives null, the FileInputStream constructor throws, and the
        // write is reported as failed through the callback.
        File mergedReport = generateMergedReport(files);

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(mergedReport);
            out = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 1 KB chunks until read returns -1 at the end of the file.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // Reports ALL_PAGES whatever ranges were requested, since the merged PDF is sent
            // whole.
            PageRange[] pageArray = new PageRange[1];
            pageArray[0] = PageRange.ALL_PAGES;
            callback.onWriteFinished(pageArray);
        } catch (FileNotFoundException fe) {
            // Error, no datafile found
            callback.onWriteFailed(fe.getMessage());
        } catch (Exception e) {
            // Unexpected error
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Always close input and output streams; a stream that was never opened shows the error message
            try {
                in.close();
                out.close();
            } catch (IOException | NullPointerException e) {
                EventLogger.getInstance().showEventMessage(context, context.getString(R.string.message_error_printing), null);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLayout(PrintAttributes previousAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // No page count is set, so the print framework does not know the count here; passing true
        // tells it the layout changed.
        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("Name of file")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        callback.onLayoutFinished(pdi, true);
    }


    /**
     * Appends every page of each input PDF, in list order, into one file in the external cache
     * dir's pdf folder, replacing any earlier MergedReport.pdf; returns null if iText or file I/O
     * fails.
     */
    public File generateMergedReport(List<File> players) {

        File reportForPrint = null;

        try {
            // The pdf folder is not created here; if it is absent, the stream below throws
            // FileNotFoundException and the method returns null.
            reportForPrint = new File(context.getExternalCacheDir() + "/pdf/", "MergedReport.pdf");

            Document document = new Document();
            FileOutputStream fOut = new FileOutputStream(reportForPrint);
            // The copier must be bound to the document before document.open(); it copies whole
            // pages from each reader into the output stream.
            PdfCopy copy = new PdfSmartCopy(document, fOut);
            document.open();

            for (File infile : players) {

                PdfReader reader = new PdfReader(infile.getAbsolutePath());
                copy.addDocument(reader);
                // Each reader is closed once its pages are copied, so only one input file is open
                // at a time.
                reader.close();
            }
            // Closing the document finishes the PDF written to reportForPrint.
            document.close();

        } catch (DocumentException e) {
            Log.e(TAG, "Couldn`t merge pdfs");
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Couldn`t merge pdfs");
            return null;
        }


        return reportForPrint;
    }
}
