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
 * Cancelling the update question sends nothing to the kit.
 */
public class FirmwareUpdateCancelTest extends FirmwareFlashTestBase {

    @Test
    public void cancelledUpdateSendsNothing() throws Exception {
        TaggersListFragment page = askUpdate();
        // This is the same dialog as in the flash test, but its cancel button is pressed instead
        // of OK.
        page.getChildFragmentManager().findFragmentByTag(TaggersListFragment.class.getSimpleName())
                .getView().findViewById(R.id.btn_dialog_simple_builder_cansel).performClick();
        // This passes only when no write-file command reaches the kit within one second of
        // cancelling.
        assertFalse(kit.awaitCommand(TaggerPortDevice.FS_WRITE_FILE, 1, 1000));
    }
}
