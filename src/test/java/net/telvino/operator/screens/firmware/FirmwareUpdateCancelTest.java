/*
 * Checks that cancelling the firmware update question sends no file write to the stub kit within
 * one second. It then leaves the screen through the drawer and checks that the firmware manager's
 * view list is empty and that ServerStore's observers no longer hold the page. Both private lists
 * are read by reflection. askUpdate and kit come from FirmwareFlashTestBase.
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

import java.lang.reflect.Field;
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
 * Cancelling the update question sends nothing to the kit, and leaving the screen lets the
 * firmware manager and the store go of its pages.
 */
public class FirmwareUpdateCancelTest extends FirmwareFlashTestBase {

    @Test
    public void cancelledUpdateSendsNothing() throws Exception {
        TaggersListFragment page = askUpdate();
        // The question dialog sits in the page's child fragment manager under the page class's
        // simple name. The cancel button is looked up by its id as spelled.
        page.getChildFragmentManager().findFragmentByTag(TaggersListFragment.class.getSimpleName())
                .getView().findViewById(R.id.btn_dialog_simple_builder_cansel).performClick();
        // awaitCommand returns false when fewer than one FS_WRITE_FILE arrives within 1000 ms.
        assertFalse(kit.awaitCommand(TaggerPortDevice.FS_WRITE_FILE, 1, 1000));

        // Leaving the screen destroys the pages' views, and the manager and the store let go of them.
        MainActivity activity = (MainActivity) page.requireActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Selecting the game room item, as a drawer tap does, replaces the firmware screen.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_game_room));
        // A null view shows the page's view has been destroyed; only then are the lists below
        // checked.
        waitFor(() -> page.getView() == null, 5000);
        // viewList and observers are private field names, so renaming either breaks this test.
        Field views = FirmwareUpdateManager.class.getDeclaredField("viewList");
        views.setAccessible(true);
        assertTrue(((List<?>) views.get(FirmwareUpdateManager.getInstance())).isEmpty());
        Field observers = ServerStore.class.getDeclaredField("observers");
        observers.setAccessible(true);
        assertFalse(((List<?>) observers.get(ServerStore.getInstance())).contains(page));
    }
}
