/*
 * Plays a game, saves the statistics PDFs from the statistics screen and checks where each file
 * lies and that their joined text holds both kit names.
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
 * The statistics PDFs of a played game.
 */
public class StatisticPdfTest extends PlayedGameTestBase {

    @Test
    public void pdfsAreWrittenWithThePlayersNames() throws Exception {
        playGame();
        // savePdfs returns once at least five non-empty PDFs exist, so the loop checks every file
        // found by then.
        List<File> pdfs = savePdfs(openStatistics());
        StringBuilder all = new StringBuilder();
        for (File pdf : pdfs) {
            // Documents/pdf/<date>/<time>/<name>.pdf
            assertEquals("pdf", pdf.getParentFile().getParentFile().getParentFile().getName());
            all.append(pdfText(pdf));
        }
        // The joined text is the assertion message, so a failure shows what was extracted; names
        // are read from the kits after the game.
        assertTrue(all.toString(), all.toString().contains(redKit.getName()));
        assertTrue(all.toString(), all.toString().contains(blueKit.getName()));
    }
}
