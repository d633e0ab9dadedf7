/*
 * Starts the launcher SplashActivityKt under Robolectric with the help setting off or on, and
 * follows the intent it starts. The first test goes straight to MainActivity and checks that the
 * store's repositories and managers exist and that Hilt injected the activity. It then checks that
 * a recreated MainActivity leaves exactly one timer listener per owner class, and one
 * TeamDistributionPresenter tagger update listener. Those private lists are read by reflection.
 * The second test ticks the show-again box, clicks through every onboarding page, and expects
 * MainActivity with help turned off.
 */
package net.telvino.operator.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;
import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownDispatcher;
import net.telvino.operator.data.management.timer.timer_listener.OnPretimerCountDownDispatcher;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.screen_help.HelpActivity;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionPresenter;
import net.telvino.operator.screens.screen_splash.SplashActivityKt;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app starts as Android starts it (OperatorApplication, then the launcher
 * SplashActivityKt), and the splash leads through the onboarding or straight to the main window.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensMainWindowWithRepositoriesAndInjection() throws Exception {
        // Help off means the splash has to start MainActivity directly.
        AppSettings.setEnableHelp(false);
        Robolectric.buildActivity(SplashActivityKt.class).setup();

        // Takes the next intent the splash started, waiting up to 10 seconds.
        Intent next = nextStartedActivity(10_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ServerStore store = ServerStore.getInstance();
        assertNotNull(store.getGameScriptsRepository());
        assertNotNull(store.getPresetsRepository());
        assertNotNull(store.getFiscalStatisticRepository());
        assertNotNull(store.getErrorReportingRepository());
        assertNotNull(store.getSoundsBox());
        assertNotNull(store.getErrorReportingManager());
        assertNotNull(store.getStatisticManager());

        // MainActivity is built from the splash's own intent, so it gets the extras the splash
        // set.
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        // The current script is read only after the store reports itself initialized.
        waitFor(store::isAlreadyInitialized, 10_000);
        assertNotNull("Hilt injects MainActivity", main.messagesController);
        assertNotNull(store.getGameScriptsRepository().getCurrentGameScript());
        assertNotNull(main.findViewById(R.id.board_view));

        // A recreated main window leaves one drawer timer listener of its own, not one per instance.
        mainController.recreate();
        MainActivity again = mainController.get();
        waitFor(() -> again.findViewById(R.id.board_view) != null, 10_000);
        // Counts listeners declared inside MainActivity. Without the recreate there would also be
        // one; the check is that the old instance's listener is gone.
        assertEquals(1, listeners(OnCountDownDispatcher.class, MainActivity.class));
        assertEquals(1, listeners(OnPretimerCountDownDispatcher.class, MainActivity.class));
        // and one game room's timer listeners and tagger updates, not the old room's too
        assertEquals(1, listeners(OnCountDownDispatcher.class, TeamDistributionPresenter.class));
        assertEquals(1, listeners(OnPretimerCountDownDispatcher.class, TeamDistributionPresenter.class));
        // Reads a private field by its name, so renaming updateTaggerItems breaks this test.
        Field updates = ServerStore.class.getDeclaredField("updateTaggerItems");
        updates.setAccessible(true);
        // Only TeamDistributionPresenter entries are counted; other listeners in the list are
        // ignored.
        assertEquals(1, ((List<?>) updates.get(store)).stream().filter(l -> l instanceof TeamDistributionPresenter).count());
    }

    /**
     * Reads a static listenerList on the dispatcher class (hence get(null)). It counts entries
     * whose class is nested inside owner, such as anonymous listeners. Null entries and entries
     * whose class is owner itself are not counted.
     */
    private static long listeners(Class<?> dispatcher, Class<?> owner) throws Exception {
        Field list = dispatcher.getDeclaredField("listenerList");
        list.setAccessible(true);
        return ((List<?>) list.get(null)).stream().filter(l -> l != null && l.getClass().getEnclosingClass() == owner).count();
    }

    @Test
    public void onboardingLeadsToMainWindowAndKeepsShowAgainChoice() {
        // Help on, so the splash has to start HelpActivity first.
        AppSettings.setEnableHelp(true);
        Robolectric.buildActivity(SplashActivityKt.class).setup();

        Intent help = nextStartedActivity(10_000);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();

        ((CheckBox) helpActivity.findViewById(R.id.showAgainCheckBox)).setChecked(true);
        ViewPager2 pager = helpActivity.findViewById(R.id.pager);
        // One next click per page; the last click leaves the onboarding.
        int pages = pager.getAdapter().getItemCount();
        for (int i = 0; i < pages; i++) {
            helpActivity.findViewById(R.id.btn_next).performClick();
            waitFor(() -> true, 0);
        }

        Intent main = nextStartedActivity(5_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Leaving the onboarding finishes HelpActivity.
        assertTrue(helpActivity.isFinishing());
        // The ticked show-again box has to turn the stored help setting off.
        assertFalse("the ticked box turns the onboarding off", AppSettings.getEnableHelp());
    }
}
