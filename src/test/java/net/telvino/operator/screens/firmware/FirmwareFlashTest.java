/*
 * Runs one full flash of the outdoor kit prepared by FirmwareFlashTestBase. It confirms the update
 * dialog, waits until two MD5 checks appear in the log, and compares the files the kit received
 * with the boot and main images from the app assets. It then inspects the WriteFile chunks,
 * presses the row's button, now labelled Reload, and expects one reboot command. Finally
 * ServerStore's player entry for the kit must report isUpdate.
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
 * Flashing an outdoor kit from TaggersListFragment sends the boot and main images in
 * chunks, checks each by the MD5 the kit reports, and reboots the kit.
 */
public class FirmwareFlashTest extends FirmwareFlashTestBase {

    @Test
    public void kitIsFlashedCheckedAndRebooted() throws Exception {
        // askUpdate leaves the confirmation dialog in the page's child manager, tagged with
        // TaggersListFragment's simple name.
        TaggersListFragment page = askUpdate();
        page.getChildFragmentManager().findFragmentByTag(TaggersListFragment.class.getSimpleName())
                .getView().findViewById(R.id.btn_dialog_simple_builder_ok).performClick();

        // Two checks, one per image, mark the end of the transfer; the longer timeout covers the
        // chunked sending.
        waitFor(() -> md5Checks().size() == 2, 15_000);
        // Paths are relative to the working directory, so the test must run from the module
        // folder.
        byte[] boot = Files.readAllBytes(Paths.get("src/main/assets/tag_netronic_boot__1.0_54AAE844.bin"));
        byte[] main = Files.readAllBytes(Paths.get("src/main/assets/tag_Netronic_main__19.3_1551E92E.bin"));
        assertArrayEquals(boot, kit.getFile("/fw/stmboot.bin"));
        assertArrayEquals(main, kit.getFile("/fw/updstm.bin"));
        List<Filesystem.WriteFile> chunks = kit.getReceived(Filesystem.WriteFile.class);
        // 6 chunks = 2 images × 3 chunks each.
        assertEquals("600-byte files go in 3 chunks each", 6, chunks.size());
        // Only the first chunk's flags (2) and the third chunk's flags (4) are pinned; the other
        // chunks are not checked.
        assertEquals(2, chunks.get(0).getFlags());
        assertEquals(4, chunks.get(2).getFlags());
        for (String[] check : md5Checks()) {
            assertEquals("reported MD5 matches the image sent", check[1], check[0]);
        }

        // Progress must reach 100 once both images are confirmed.
        FirmwareUpdateModel model = FirmwareUpdateManager.getInstance().getTaggerById(KIT_ID);
        assertEquals(100, model.getUpdateProgress());
        // The row's button is waited for until visible again, then expected to read Reload.
        waitForWithClock(() -> updateButtonOf(page, KIT_ID).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Reload", ((android.widget.Button) updateButtonOf(page, KIT_ID)).getText().toString());
        updateButtonOf(page, KIT_ID).performClick();
        // awaitCommand waits up to 5 seconds for one reboot command; the reboot count then
        // confirms exactly one.
        assertTrue("kit rebooted", kit.awaitCommand(TaggerPortDevice.S2C_REBOOT, 1, 5000));
        assertEquals(1, kit.getRebootCount());
        assertNotNull(ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(KIT_ID));
        assertTrue(ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(KIT_ID).isUpdate());
    }
}
