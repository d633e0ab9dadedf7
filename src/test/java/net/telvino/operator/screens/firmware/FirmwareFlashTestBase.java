/*
 * Shared set-up for flashing tests. askUpdate starts the main activity, connects a TaggerKitDevice
 * with KIT_ID, waits until ServerStore lists it online, opens the firmware screen's outdoor page
 * and clicks the kit's update button. The kit is disconnected after every test. Fragments are
 * found by walking fragment managers recursively, and rows by matching the id text. md5Checks
 * collects the MD5 pairs that the flashing code writes to the Android log under one tag.
 */
package net.telvino.operator.screens.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateManager;
import net.telvino.operator.screens.firmware_update.fragments.TaggersListFragment;
import net.telvino.operator.screens.firmware_update.fragments.TaggersViewPagerFragment;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Set-up: one online outdoor kit stand-in and the outdoor page of the firmware screen (one
 * test per class: the device servers start once per JVM).
 */
public abstract class FirmwareFlashTestBase extends AppTestBase {

    /**
     * The device id the kit reports; list rows and ServerStore are searched by it.
     */
    protected static final int KIT_ID = 7;
    /**
     * Set by askUpdate; disconnect tolerates null when a test never called it.
     */
    protected TaggerKitDevice kit;

    @After
    public void disconnect() {
        if (kit != null) {
            kit.disconnect();
        }
    }

    /**
     * Depth-first search that returns the first fragment of the given type. It descends only into
     * added fragments, since getChildFragmentManager throws for a fragment that is not attached.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Opens the firmware screen from the drawer and turns the tagger pager to the outdoor page. */
    protected TaggersListFragment openOutdoorTaggers(MainActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_firmware_update));
        waitFor(() -> find(activity.getSupportFragmentManager(), TaggersViewPagerFragment.class) != null, 5000);
        Fragment pager = find(activity.getSupportFragmentManager(), TaggersViewPagerFragment.class);
        ((ViewPager) pager.getView().findViewById(R.id.vp_fragment_firmware)).setCurrentItem(2);
        // The pager creates the page fragment after setCurrentItem, so this waits until that
        // fragment exists and has a view.
        waitFor(() -> {
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (f instanceof TaggersListFragment && f.getArguments().getInt("PAGE_NUMBER") == 2 && f.getView() != null) {
                    return true;
                }
            }
            return false;
        }, 5000);
        // Returns the fragment the wait saw; the AssertionError is reached only if it vanished in
        // between.
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof TaggersListFragment && f.getArguments().getInt("PAGE_NUMBER") == 2) {
                return (TaggersListFragment) f;
            }
        }
        throw new AssertionError("no outdoor page");
    }

    /**
     * Searches only laid-out rows. The regex \D*id\D* lets id 7 match "ID: 7" but not "17" or
     * "70".
     */
    protected static View updateButtonOf(TaggersListFragment page, int id) {
        RecyclerView list = page.getView().findViewById(R.id.rv_taggers);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String text = ((android.widget.TextView) row.findViewById(R.id.tv_id)).getText().toString();
            if (text.matches("\\D*" + id + "\\D*")) {
                return row.findViewById(R.id.btn_update);
            }
        }
        throw new AssertionError("kit " + id + " not listed");
    }

    /**
     * Reads every log line under TEST_SENDING_BYTE_ARRAY and keeps the two captured words in
     * capture order. Lines without the pattern are skipped, and the pairs come back in log order.
     */
    protected static List<String[]> md5Checks() {
        List<String[]> checks = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TEST_SENDING_BYTE_ARRAY")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("Пришел - (\\w*) Был - (\\w*)").matcher(item.msg);
            if (m.find()) {
                checks.add(new String[]{m.group(1), m.group(2)});
            }
        }
        return checks;
    }

    /** Main window with one online outdoor kit, the firmware screen on its page, the kit's update asked. */
    protected TaggersListFragment askUpdate() throws Exception {
        MainActivity activity = startMainActivity();
        // Built with a null host, serial 70007, KIT_ID and 0 as the last argument, then connected
        // before the screen is opened.
        kit = new TaggerKitDevice(null, 70007, KIT_ID, 0);
        kit.connect();
        // The kit must both be registered and be online before its row can be used.
        waitFor(() -> {
            var k = ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(KIT_ID);
            return k != null && k.isOnline();
        }, 5000);
        TaggersListFragment page = openOutdoorTaggers(activity);
        updateButtonOf(page, KIT_ID).performClick();
        // The update click shows a confirmation dialog tagged with TaggersListFragment's simple
        // name; its presence ends the set-up.
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag(TaggersListFragment.class.getSimpleName()) != null, 5000);
        return page;
    }
}
