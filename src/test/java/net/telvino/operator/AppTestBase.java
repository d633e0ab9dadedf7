package net.telvino.operator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app under Robolectric as Android starts it: the manifest's OperatorApplication, then the
 * activity a test opens. Each test class runs in a JVM of its own (see the pom), so the app's
 * singletons and its device ports start anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> mainController;

    /** Opens the main window, which loads the current script and starts the device servers. */
    protected MainActivity startMainActivity() {
        // Set before the activity is built, so the activity sees it off.
        AppSettings.setEnableHelp(false);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // The servers come up off the main thread, so this polls while draining the looper.
        waitFor(() -> ServerStore.getInstance().isAlreadyInitialized(), 10_000);
        return mainController.get();
    }

    /** Runs the main looper until the condition holds; fails the test after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Runs due tasks without moving the clock; delayed posts stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Wall-clock deadline. The condition is checked once more after the last idle before
            // failing.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the test runner.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like waitFor, but lets the main looper's clock run on (50 ms a step), so delayed posts
     * (the splash delay, timers, debounced UI updates) come due.
     */
    public static void waitForWithClock(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // 50 ms of looper clock against about 10 ms of real sleep per step, so a timeout
            // covers more posted delay than its own length.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits (the main looper's clock running) for the next activity the app starts, as Android
     * would start it, and returns its intent.
     */
    public static Intent nextStartedActivity(long timeoutMillis) {
        // A one-slot array carries the result out of the lambda.
        Intent[] started = new Intent[1];
        waitForWithClock(() -> (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
    }

    /** Empties the started-activity queue, so that nextStartedActivity returns only what comes after. */
    public static void drainStartedActivities() {
        // Each call removes one intent from the queue.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the battery-optimisation request of onCreate and the like
        }
    }

    /**
     * Runs after every test, so the next test in the same class can bind the ports again.
     */
    @After
    public void stopServers() {
        ServerStore store = ServerStore.getInstance();
        // Tests that never opened the main window have no servers to stop.
        if (store.isAlreadyInitialized()) {
            store.stopServers();
        }
    }
}
