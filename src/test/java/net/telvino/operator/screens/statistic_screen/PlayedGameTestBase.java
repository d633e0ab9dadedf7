package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.screens.team_distribution_screen.adapters.TaggerMapper;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TvOutDevice;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * A game played with kit stand-ins: a red kit (id 1) and a blue kit (id 2) connect, are put into
 * their teams the way the chooser dialog does it, the game is started and stopped with the drawer
 * button, and in between the blue kit is shot dead by the red one. A TV-out stand-in watches.
 */
public abstract class PlayedGameTestBase extends AppTestBase {

    protected static final int RED_SERIAL = 7101;
    protected static final int BLUE_SERIAL = 7102;

    protected MainActivity activity;
    protected TaggerKitDevice redDevice;
    protected TaggerKitDevice blueDevice;
    protected TvOutDevice tvOut;
    protected TaggerKit redKit;
    protected TaggerKit blueKit;

    protected void playGame() throws Exception {
        activity = startMainActivity();
        ServerStore store = ServerStore.getInstance();
        tvOut = new TvOutDevice(DeviceStandIn.DEFAULT_HOST);
        tvOut.connect();
        redDevice = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, RED_SERIAL, 1, TeamTagger.RED.getValue());
        blueDevice = new TaggerKitDevice(DeviceStandIn.DEFAULT_HOST, BLUE_SERIAL, 2, TeamTagger.BLUE.getValue());
        redDevice.connect();
        blueDevice.connect();
        // Both kits are awaited in the player storage before they are looked up, since the lookups
        // below are not checked for null.
        waitFor(() -> store.getProtoPlayerStorage().getBySerialNumber(RED_SERIAL) != null
                && store.getProtoPlayerStorage().getBySerialNumber(BLUE_SERIAL) != null, 10_000);
        redKit = store.getProtoPlayerStorage().getBySerialNumber(RED_SERIAL);
        blueKit = store.getProtoPlayerStorage().getBySerialNumber(BLUE_SERIAL);
        putInTeam(redKit, TeamTagger.RED);
        putInTeam(blueKit, TeamTagger.BLUE);

        pressStartButton();
        waitFor(() -> store.getGameManager().isGameIsRuning(), 10_000);
        // Waiting for one start-game command at the red kit keeps the hits below from being sent
        // before that kit has been told the game started.
        redDevice.awaitCommand(TaggerKitDevice.S2C_START_GAME, 1, 5_000);
        // Four hits of 25, 100 in all, are sent to the blue kit as coming from the red kit's id;
        // the game ends once the red kit's kill count is above zero.
        for (int i = 0; i < 4; i++) {
            blueDevice.hitBy(redKit.getId(), 25);
        }
        waitFor(() -> redKit.getPlayerData().getKilledCount() > 0, 10_000);
        // The same drawer button stops the game; the wait confirms the manager has left the
        // running state.
        pressStartButton();
        waitFor(() -> !store.getGameManager().isGameIsRuning(), 10_000);
    }

    /** As ChooserDialog does it: the kit chosen in this session goes into the team. */
    private static void putInTeam(TaggerKit kit, TeamTagger team) {
        TaggerKitAdapterItem item = TaggerMapper.mapToItem(kit);
        item.setChosenInThisSession(true);
        List<TaggerKitAdapterItem> items = new ArrayList<>();
        items.add(item);
        // updateTeam takes a list, so the single mapped item is wrapped in one.
        TaggerMapper.updateTeam(items, team, null);
    }

    private void pressStartButton() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The start button lives in the drawer's first header view, not in its menu.
        nav.getHeaderView(0).findViewById(R.id.draw_ibtn_start).performClick();
    }

    /** Opens the statistics screen from the drawer. */
    protected MainStatisticFragment openStatistics() {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_player_statistics));
        waitFor(() -> findFragment(MainStatisticFragment.class) != null
                && findFragment(MainStatisticFragment.class).getView() != null, 5_000);
        return findFragment(MainStatisticFragment.class);
    }

    /** Taps an item of the statistics screen's bottom bar. */
    protected void tapBottomItem(MainStatisticFragment fragment, int itemId) {
        BottomNavigationView bar = fragment.getView().findViewById(R.id.bnv_statistics);
        assertNotNull(bar);
        bar.setSelectedItemId(itemId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T findFragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    protected List<File> savePdfs(MainStatisticFragment fragment) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        tapBottomItem(fragment, R.id.statistics_save);
        // PDFs are searched at any depth below the pdf folder inside the app's Documents files
        // directory.
        File root = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf");
        List<File> pdfs = new ArrayList<>();
        // The list is cleared on each poll so files from earlier polls are not counted twice; the
        // wait ends at five non-empty PDFs or after 30 000 ms.
        waitFor(() -> {
            pdfs.clear();
            collectPdfs(root, pdfs);
            return pdfs.size() >= 5; // game table, two players, cross table, then the honour desk
        }, 30_000);
        return pdfs;
    }

    private static void collectPdfs(File dir, List<File> into) {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist yet, as before the first save, so
        // that case adds nothing.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collectPdfs(f, into);
            } else if (f.getName().endsWith(".pdf") && f.length() > 0) {
                into.add(f);
            }
        }
    }

    protected static String pdfText(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        try {
            StringBuilder text = new StringBuilder();
            // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages
            // inclusive.
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
            }
            return text.toString();
        } finally {
            // Closed in finally, so the reader is released even when extraction throws.
            reader.close();
        }
    }

    protected static void selectTab(MainStatisticFragment fragment, int position) {
        com.google.android.material.tabs.TabLayout tabs = fragment.getView().findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // TextView is tested before ViewGroup, so a Button's text is taken too; other plain views
        // add nothing, and texts come in depth-first child order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    @After
    public void disconnectDevices() {
        // Any device left null because playGame did not run or stopped early is skipped.
        for (DeviceStandIn d : new DeviceStandIn[]{redDevice, blueDevice, tvOut}) {
            if (d != null) {
                d.disconnect();
            }
        }
    }
}
