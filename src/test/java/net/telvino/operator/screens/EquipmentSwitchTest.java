/*
 * Starts with OUTDOOR stored, connects a kit that reports TAGER_ECLIPSE, and waits for the confirm
 * dialog tagged "tag" whose message ends in "INDOOR?". Confirming makes the app call Runtime.exit.
 * To survive that, the test installs a SecurityManager whose checkExit throws ExitStopped, catches
 * the exception, and restores the previous manager. It then checks that INDOOR was stored and that
 * a launch of SplashActivityKt was queued.
 */
package net.telvino.operator.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.TextView;

import java.security.Permission;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.screen_splash.SplashActivityKt;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.SettingsManager;

import org.junit.Test;

/**
 * The first kit on the network is of the other equipment type (an indoor ECLIPSE kit while
 * OUTDOOR is stored): the operator is asked, and confirming stores INDOOR and restarts the app
 * through the launcher. The restart ends the process (Runtime.exit); the test stops it there.
 */
public class EquipmentSwitchTest extends AppTestBase {

    @Test
    public void kitOfOtherTypeLeadsToConfirmAndStoredType() throws Exception {
        MainActivity main = startMainActivity();
        assertEquals(EquipmentType.OUTDOOR, SettingsManager.getInstance().getEquipmentType());

        TaggerKitDevice kit = new TaggerKitDevice("127.0.0.1", ForpostServer.DevType.TAGER_ECLIPSE, 100001, 1, 0);
        try {
            kit.connect();
            // A one-element array lets the waitFor lambda keep the dialog it found, since a lambda
            // cannot assign a local variable.
            ConfirmDialog[] dialog = new ConfirmDialog[1];
            waitFor(() -> (dialog[0] = (ConfirmDialog) main.getSupportFragmentManager().findFragmentByTag("tag")) != null
                    && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing(), 10_000);
            TextView message = dialog[0].getDialog().findViewById(R.id.message);
            assertTrue(message.getText().toString().endsWith("INDOOR?"));
            // Activities started so far are cleared, so nextStartedActivity below returns the
            // restart intent.
            drainStartedActivities();

            // The previous manager is kept and restored in finally, so later tests in the same JVM
            // run without NoExit.
            SecurityManager before = System.getSecurityManager();
            System.setSecurityManager(new NoExit());
            try {
                dialog[0].getDialog().findViewById(R.id.confirm).performClick();
                // This line runs only if the click returned without reaching Runtime.exit.
                fail("confirming restarts the app");
            } catch (ExitStopped expected) {
                // restart(...) reached Runtime.exit
            } finally {
                System.setSecurityManager(before);
            }

            // The type is checked after the exit was stopped, which shows it was stored before the
            // restart reached Runtime.exit.
            assertEquals(EquipmentType.INDOOR, SettingsManager.getInstance().getEquipmentType());
            Intent restart = nextStartedActivity(1_000);
            assertNotNull(restart.getComponent());
            assertEquals(SplashActivityKt.class.getName(), restart.getComponent().getClassName());
        } finally {
            kit.disconnect();
        }
    }

    /**
     * Having its own type lets the catch tell the stopped exit apart from any other
     * SecurityException.
     */
    private static final class ExitStopped extends SecurityException {
    }

    /** Lets everything but Runtime.exit through. */
    private static final class NoExit extends SecurityManager {
        /**
         * Allowing every permission means the installed manager changes nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here keeps the JVM alive and sends the exception back up through the
            // confirm click to the test.
            throw new ExitStopped();
        }
    }
}
