package net.telvino.operator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.screen_help.HelpActivity;
import net.telvino.operator.screens.screen_splash.SplashActivityKt;
import net.telvino.operator.stubs.devices.BombProDevice;
import net.telvino.operator.stubs.devices.CpSmartDevice;
import net.telvino.operator.stubs.devices.DeviceStandIn;
import net.telvino.operator.stubs.devices.MiniMsDevice;
import net.telvino.operator.stubs.devices.MsDevice;
import net.telvino.operator.stubs.devices.StressBeltDevice;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TvOutDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app in Robolectric the way Android starts it
 * (OperatorApplication, the launcher SplashActivityKt, then HelpActivity - skipped as the operator
 * would - or MainActivity), connects device stand-ins on the loopback (4 taggers, one stress belt,
 * one of each accessory, the TV-out scoreboard), keeps the app up, prints what the main window
 * shows and which devices joined, and writes a screenshot of the main window.
 * <pre>
 *   mvn -B test -Dtest=StartApp [-Doperator.run.seconds=20] [-Doperator.screenshot=target/main-window.png]
 * </pre>
 * Excluded from the normal test run (pom, surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-port-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        // Long.getLong falls back to 20 when the property is unset or not a number.
        long seconds = Long.getLong("operator.run.seconds", 20);
        File png = new File(System.getProperty("operator.screenshot", "target/main-window.png"));

        System.out.println("== Start: OperatorApplication, then the launcher SplashActivityKt");
        Robolectric.buildActivity(SplashActivityKt.class).setup();
        // The looper clock runs while waiting, so the splash's delayed start comes due; the
        // timeout is real time.
        Intent next = AppTestBase.nextStartedActivity(15_000);
        // Only the onboarding gets the extra skip step; any other next activity is opened as
        // MainActivity below.
        if (HelpActivity.class.getName().equals(next.getComponent().getClassName())) {
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
            ViewPager2 pager = help.findViewById(R.id.pager);
            System.out.println("== Onboarding (HelpActivity): " + pager.getAdapter().getItemCount()
                    + " pages; skipped");
            // Skipping makes HelpActivity issue the next start, which is read with the same
            // helper.
            help.findViewById(R.id.skipManual).performClick();
            next = AppTestBase.nextStartedActivity(5_000);
        }
        System.out.println("== Opening " + next.getComponent().getShortClassName());
        // Built from the received intent, so its extras reach MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        ServerStore store = ServerStore.getInstance();
        AppTestBase.waitFor(store::isAlreadyInitialized, 15_000);
        System.out.println("== Device servers up (UDP 4011, TCP 4000, TCP 4012)");

        List<DeviceStandIn> devices = new ArrayList<>();
        List<TaggerKitDevice> kits = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Serials 100001 to 100004 with ids 1 to 4; i % 2 alternates the last argument as 0,
            // 1, 0, 1.
            TaggerKitDevice kit = new TaggerKitDevice("127.0.0.1", 100001 + i, 1 + i, i % 2);
            kits.add(kit);
            devices.add(kit);
        }
        // Not added to devices, so the loops below never connect, report or disconnect it
        // directly.
        new StressBeltDevice(kits.get(0), 600001).attach();
        devices.add(new CpSmartDevice("127.0.0.1", 200001, 101));
        devices.add(new MsDevice("127.0.0.1", 300001, 111));
        devices.add(new MiniMsDevice("127.0.0.1", 400001, 121));
        devices.add(new BombProDevice("127.0.0.1", 500001, 131));
        TvOutDevice tvOut = new TvOutDevice("127.0.0.1");
        devices.add(tvOut);
        // Connected only after all are built, in list order: the four kits, the accessories, then
        // the TV-out.
        for (DeviceStandIn d : devices) {
            d.connect();
        }

        System.out.println("== Running " + seconds + " s");
        long end = System.currentTimeMillis() + seconds * 1000;
        // Each pass moves the looper clock 100 ms and sleeps 100 ms, so emulated time roughly
        // keeps pace with the real threads; a 20 s run makes at most about 200 passes.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        System.out.println("== Main window");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Falls back to the activity title when the layout has no toolbar.
        System.out.println("toolbar title: " + (toolbar != null ? toolbar.getTitle() : main.getTitle()));
        System.out.println("script button: " + text(main, R.id.btn_open_script_chooser));
        System.out.println("timer: " + text(main, R.id.textinput_game_counter));
        View board = main.findViewById(R.id.board_view);
        List<String> texts = new ArrayList<>();
        // Collects only visible, non-empty texts, depth-first, so the list reads in layout order.
        collectTexts(board, texts);
        System.out.println("team columns / players: " + texts);

        System.out.println("== Devices joined");
        // Lists whatever the storages hold after the run, offline kits included.
        for (TaggerKit kit : store.getProtoPlayerStorage().getAll()) {
            System.out.println("tagger id " + kit.getId() + " serial " + kit.getSerialNumber() + " "
                    + kit.getDevType() + " team " + kit.getTeam() + " online " + kit.getOnline()
                    + " name " + kit.getName());
        }
        for (BaseAdditionalDevice d : store.getAdditionDevicesProtoStorage().getAdditionalDeviceMap().values()) {
            System.out.println(d.getKindOfEquipment() + " id " + d.getId() + " serial " + d.getSerialNumber());
        }
        // tvOut is kept in its own variable for these type-specific getters.
        System.out.println("TV-out: " + (tvOut.isConnected() ? "connected" : "not connected") + ", "
                + tvOut.getReceived().size() + " commands received, players " + tvOut.getPlayers().keySet());
        for (DeviceStandIn d : devices) {
            System.out.println("  stand-in " + d + ": " + d.getReceived().size() + " commands received");
        }

        writeScreenshot(main, png);
        System.out.println("== Screenshot: " + png.getAbsolutePath());

        for (DeviceStandIn d : devices) {
            d.disconnect();
        }
        // Done here by hand, because this class lacks AppTestBase's @After.
        store.stopServers();
    }

    private static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        // (none) covers both a missing id and a non-text view; a null text prints as "null".
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "(none)";
    }

    private static void collectTexts(View view, List<String> out) {
        // An INVISIBLE or GONE view prunes its whole subtree, children included.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels land in the list.
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    private static void writeScreenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Runs pending main-thread work, such as a layout pass, before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        // A zero-sized decor view would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare name like shot.png a parent, the working directory; the
        // mkdirs result is ignored because the folder may already exist.
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
