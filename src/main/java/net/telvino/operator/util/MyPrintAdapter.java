/*
 * Prints a list of PDF files as one job through the Android print framework. onLayout describes a
 * single document; onWrite then merges the PDFs with iText into a temporary file in dirPath. It
 * streams that file into the descriptor the print system supplies, reports the outcome through the
 * callback, and deletes the temporary file. The file list and folder are fixed at construction and
 * reused on every write.
 */
package net.telvino.operator.util;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class MyPrintAdapter extends PrintDocumentAdapter {

    private static final String TAG = "MyPrintAdapter";

    String dirPath;

    Context context;

    /**
     * PDFs are merged in list order, so this order sets the page order of the printout.
     */
    List<File> files;
    public MyPrintAdapter(Context context, List<File> files, String dirPath) {
        this.context = context;
        this.files = files;
        this.dirPath = dirPath;
    }

    /**
     * Copies the merged file in 1 KB chunks and always reports ALL_PAGES, whatever pageRanges were
     * requested.
     */
    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        // If merging fails this is null. new FileInputStream(null) then throws
        // NullPointerException, which the catch below turns into onWriteFailed.
        File file = generateMergedReport(files);
        FileInputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(file);
            output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf))>0){
                output.write(buf, 0, bytesRead);
            }
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            LogManager.e("PrintAdapter", e.getLocalizedMessage(), e);
            writeResultCallback.onWriteFailed(e.getLocalizedMessage());
        } finally {
            // The merged file is deleted only after both streams are closed, so each write
            // regenerates it.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                if (file!=null){
                    file.delete();
                }
            } catch (IOException | NullPointerException e) {
                LogManager.e("PrintAdapter", e.getLocalizedMessage(), e);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

        // Checked first so that a cancelled job gets onLayoutCancelled and no document info.
        if (cancellationSignal.isCanceled() ) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("Name of file").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

        // true reports that the layout changed, so the framework goes on to request the content
        // through onWrite.
        layoutResultCallback.onLayoutFinished(pdi, true);
    }

    /**
     * Returns the merged PDF, or null when iText or file I/O fails. A folder that cannot be
     * created throws IllegalStateException instead.
     */
    public File generateMergedReport(List<File> files) {
        try {
            File sdDir = new File(dirPath);
            //File to write the merged file
            if (sdDir.exists() || sdDir.mkdirs()){
                // The name is fixed, so each call overwrites the previous merge in this folder.
                File file = new File(sdDir, "MergedReport.pdf");
                // Delete the existing file incase file exists.
                if (file.exists()) {
                    file.delete();
                }
                // Document to hold pages
                Document document = new Document();

                FileOutputStream fos = new FileOutputStream(file);

                // PdfSmartCopy reuses identical resources across the source PDFs, which keeps the
                // merged file smaller than a plain PdfCopy would.
                PdfCopy copy = new PdfSmartCopy(document, fos);
                // The document must be open before pages are added, and closing it afterwards
                // finishes writing the PDF.
                document.open();
                for (File pdf : files) {
                    PdfReader pdfReader = new PdfReader(pdf.getAbsolutePath());
                    copy.addDocument(pdfReader);
                    pdfReader.close();
                }
                document.close();
                return file;
            } else {
                throw new IllegalStateException("UNABLE TO CREATE DIR");
            }
        } catch (DocumentException e) {
            Log.e(TAG, "Couldn`t merge pdfs");
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Couldn`t merge pdfs");
            return null;
        }
    }
}
