/*
 * Checks the statistics screen's share action after a game has been played and its PDFs saved. The
 * share action must start a chooser that wraps an ACTION_SEND_MULTIPLE intent. Every stream in it
 * must be a content URI under the app's authority whose path ends in .pdf, and read permission
 * must be granted. The played game, the activity and the helpers used here come from
 * PlayedGameTestBase.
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
 * Sharing the statistics PDFs.
 */
public class StatisticShareTest extends PlayedGameTestBase {

    @Test
    public void shareSendsFileProviderUris() throws Exception {
        playGame();
        MainStatisticFragment fragment = openStatistics();
        // The share tap comes after saving so that the stream list checked below has files in it.
        savePdfs(fragment);
        tapBottomItem(fragment, R.id.statistics_share);
        // Under Robolectric this returns the next intent the activity started, or null if there
        // was none, which the assertion catches.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT extra, so the remaining checks
        // look at that inner intent and not at the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertFalse(uris.isEmpty());
        for (Uri uri : uris) {
            // Each entry must be a content URI with the app's authority rather than a file path.
            assertEquals("content", uri.getScheme());
            assertEquals("net.telvino.operator", uri.getAuthority());
            assertTrue(uri.getPath().endsWith(".pdf"));
        }
        // The read-grant flag is tested by bit mask because other flags may be set on the intent
        // as well.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
