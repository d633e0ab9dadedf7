/*
 * Replaces PrintManager with a Robolectric shadow that records each document adapter passed to
 * print, then plays a game, saves the PDFs and taps print. The test checks that exactly one
 * MyPrintAdapter was handed over and that the report it merges from its own file list contains the
 * red kit's name.
 */
package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.MyPrintAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Printing the statistics PDFs.
 */
@Config(shadows = StatisticPrintTest.RecordingPrintManager.class)
public class StatisticPrintTest extends PlayedGameTestBase {

    /** Stands in for the system print service: keeps what the app hands it. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static because Robolectric creates the shadow instance itself, so the list outlives
         * single calls and is cleared before the tap it measures.
         */
        static final List<PrintDocumentAdapter> adapters = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapters.add(documentAdapter);
            // Returns no PrintJob; the test reads only the recorded adapter.
            return null;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void printHandsTheStatisticsToThePrintManager() throws Exception {
        playGame();
        MainStatisticFragment fragment = openStatistics();
        // Saved before printing, so the print tap finds the PDFs already on disk.
        savePdfs(fragment);
        // Cleared right before the tap, so the count of one belongs to this print action alone.
        RecordingPrintManager.adapters.clear();
        tapBottomItem(fragment, R.id.statistics_print);
        assertEquals(1, RecordingPrintManager.adapters.size());
        assertTrue(RecordingPrintManager.adapters.get(0) instanceof MyPrintAdapter);

        // what the adapter writes to the printer: the job's PDFs merged into one
        MyPrintAdapter adapter = (MyPrintAdapter) RecordingPrintManager.adapters.get(0);
        // Reflection with setAccessible reaches the adapter's files field, so the merge uses
        // exactly the list the app handed it.
        java.lang.reflect.Field files = MyPrintAdapter.class.getDeclaredField("files");
        files.setAccessible(true);
        File out = adapter.generateMergedReport((List<File>) files.get(adapter));
        String printed = pdfText(out);
        assertTrue(printed, printed.contains(redKit.getName()));
    }
}
