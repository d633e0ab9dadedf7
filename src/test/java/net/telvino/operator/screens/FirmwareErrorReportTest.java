/*
 * Runs two kits with a pending crash record through the app, switching a static flag that answers
 * the internet probe. The kit that connects while the flag says online must have its record posted
 * to the local ErrorReportServer, with its serial as Uuid and its fault registers. The kit that
 * connects while offline must not reach the server. Both kits must receive
 * S2C_RUNTIME_CLEAR_ERRORS and drop their record. After the activity is paused and stopped, the
 * offline record must be the single row in the Room repository.
 */
package net.telvino.operator.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.util.List;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.error_reporting.ErrorReportingRepository;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.RuntimeDbg;
import net.telvino.operator.retrofit.models.ErrorReportingMessageModel;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;
import net.telvino.operator.stubs.servers.ErrorReportServer;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.UtilInternet;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A kit's firmware crash record is read after its hello, sent to the error-report server
 * that the settings name (online) or else queued and moved into Room by ErrorsSendWorker
 * (offline), and cleared on the kit either way. The sandbox has no network: the app's own
 * internet probe (UtilInternet.isInternetAvailable, a host-name lookup) is answered by a shadow.
 */
@Config(shadows = FirmwareErrorReportTest.ShadowUtilInternet.class, instrumentedPackages = "net.telvino.operator.util")
public class FirmwareErrorReportTest extends AppTestBase {

    /**
     * Replaces UtilInternet.isInternetAvailable in this class's tests; the Config marks the util
     * package as instrumented so the shadow takes effect.
     */
    @Implements(UtilInternet.class)
    public static class ShadowUtilInternet {
        /**
         * The field is volatile because app threads read it while the test thread changes it
         * between phases.
         */
        static volatile boolean online;

        @Implementation
        protected static boolean isInternetAvailable() {
            return online;
        }
    }

    /**
     * Builds a HARD_FAULT snapshot in which only pc varies, so each report can be matched to the
     * kit that sent it.
     */
    private static RuntimeDbg.RuntimeSystemSnapshot crash(int pc) {
        return RuntimeDbg.RuntimeSystemSnapshot.newBuilder()
                .setExceptionCode(RuntimeDbg.ExceptionCode.HARD_FAULT)
                .setPc(pc).setLr(0x08000101).setMsp(0x20001000).setPsp(0x20002000)
                .setStackData(ByteString.copyFrom(new byte[]{1, 2, 3}))
                .build();
    }

    @Test
    public void crashRecordsAreSentOrQueuedAndCleared() throws Exception {
        ErrorReportServer server = new ErrorReportServer().start();
        // The app is pointed at the local server before startMainActivity, so reports go to this
        // URL.
        AppSettings.setErrorReportingServerName(server.getUrl());
        ShadowUtilInternet.online = false;
        startMainActivity();

        TaggerKitDevice online = new TaggerKitDevice("127.0.0.1", 100001, 1, 0);
        TaggerKitDevice offline = new TaggerKitDevice("127.0.0.1", 100002, 2, 1);
        try {
            ShadowUtilInternet.online = true;
            online.setPendingCrash(crash(0x08001234));
            online.connect();
            waitFor(() -> server.getReports().size() == 1, 10_000);
            JsonObject report = server.getReports().get(0);
            // Uuid carries the kit's serial as a string, and ExceptionCode carries the enum's
            // numeric value.
            assertEquals("100001", report.get("Uuid").getAsString());
            assertEquals(RuntimeDbg.ExceptionCode.HARD_FAULT_VALUE, report.get("ExceptionCode").getAsInt());
            assertEquals(0x08001234, report.get("Pc").getAsInt());
            assertEquals(0x20002000, report.get("Psp").getAsInt());
            assertTrue(online.awaitCommand(TaggerPortDevice.S2C_RUNTIME_CLEAR_ERRORS, 1, 5_000));
            // This waits for the first kit to drop its record before the second phase begins.
            waitFor(() -> online.getPendingCrash() == null, 2_000);

            ShadowUtilInternet.online = false;
            offline.setPendingCrash(crash(0x08005678));
            offline.connect();
            assertTrue(offline.awaitCommand(TaggerPortDevice.S2C_RUNTIME_CLEAR_ERRORS, 1, 10_000));
            waitFor(() -> offline.getPendingCrash() == null, 2_000);
            // There is still one report, so the offline record was cleared on the kit without
            // being posted.
            assertEquals(1, server.getReports().size());

            // leaving the foreground queues ErrorsSendWorker, which stores the report in Room
            mainController.pause().stop();
            ErrorReportingRepository repository = ServerStore.getInstance().getErrorReportingRepository();
            // getAllErrors is called again on each poll and its current value is read, so the wait
            // ends once Room holds at least one row.
            waitFor(() -> {
                List<ErrorReportingMessageModel> stored = repository.getAllErrors().getValue();
                return stored != null && !stored.isEmpty();
            }, 15_000);
            LiveData<List<ErrorReportingMessageModel>> all = repository.getAllErrors();
            assertNotNull(all.getValue());
            // A single stored row, for serial 100002, shows that the record already posted online
            // was not queued as well.
            assertEquals(1, all.getValue().size());
            assertEquals("100002", all.getValue().get(0).getUuid());
        } finally {
            // The kits and the server are closed even when an assertion fails.
            online.disconnect();
            offline.disconnect();
            server.stop();
        }
    }
}
