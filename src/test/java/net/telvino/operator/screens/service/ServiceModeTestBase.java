/*
 * Sets up the common starting point for service-mode tests. openServiceMode starts the main
 * activity and connects a TaggerKitDevice built with 30003 and KIT_ID. It waits up to ten seconds
 * for the app's player storage to report that id online, then selects the develop drawer item and
 * builds the ServiceModeActivity from the intent that selection produced. The kit, service and
 * serviceController fields are filled only by that call, so kitInApp and kitRow are meaningful
 * only afterwards. The @After hook disconnects the kit whenever one was created.
 */
package net.telvino.operator.screens.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.screen_service_mode.ServiceModeActivity;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Set-up: the main window, one online kit stand-in, then service mode opened from the
 * drawer (one such test per class: the device servers start once per JVM).
 */
public abstract class ServiceModeTestBase extends AppTestBase {

    /**
     * Id shared by the connected kit and the storage lookup in kitInApp; if the two disagree, the
     * online wait in openServiceMode times out.
     */
    protected static final int KIT_ID = 3;
    protected TaggerKitDevice kit;
    protected ServiceModeActivity service;
    protected ActivityController<ServiceModeActivity> serviceController;

    @After
    public void disconnect() {
        // Stays null when a test fails before openServiceMode connects a kit, so there is then
        // nothing to disconnect.
        if (kit != null) {
            kit.disconnect();
        }
    }

    /** Main window, one online kit, then service mode opened from the drawer. */
    protected View openServiceMode() throws Exception {
        MainActivity activity = startMainActivity();
        kit = new TaggerKitDevice(null, 30003, KIT_ID, 1);
        kit.connect();
        // kitInApp is called twice, so the null check guards the isOnline call; the wait fails
        // after 10 000 ms if the kit never registers online.
        waitFor(() -> kitInApp() != null && kitInApp().isOnline(), 10_000);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_develop));
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow and checked to target ServiceModeActivity before it is built.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceModeActivity.class.getName(), started.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist when
        // findViewById is called next.
        serviceController = Robolectric.buildActivity(ServiceModeActivity.class, started).setup();
        service = serviceController.get();
        return service.findViewById(R.id.contentFrame);
    }

    protected static TaggerKit kitInApp() {
        return ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(KIT_ID);
    }

    protected View kitRow() {
        RecyclerView list = service.findViewById(R.id.rv_service_mode_list);
        // Waits for exactly one row, the single connected kit; with any other row count the wait
        // times out before getChildAt is reached.
        waitFor(() -> list.getChildCount() == 1, 10_000);
        return list.getChildAt(0);
    }
}
