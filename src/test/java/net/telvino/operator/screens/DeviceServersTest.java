/*
 * Starts the main window, which opens the device servers, then connects a kit with serial 100001
 * and id 1 over loopback. It waits up to ten seconds for the storage to hold that kit online, then
 * checks the stored id and that the kit received S2C_RUNTIME_GET_ERRORS.
 */
package net.telvino.operator.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import org.junit.Test;

/**
 * The main window opens the device servers; a tagger kit on the loopback says hello, is
 * registered in ProtoPlayerStorage and is asked for its runtime errors.
 */
public class DeviceServersTest extends AppTestBase {

    @Test
    public void serversAcceptAKit() throws Exception {
        startMainActivity();
        TaggerKitDevice kit = new TaggerKitDevice("127.0.0.1", 100001, 1, 0);
        try {
            kit.connect();
            ProtoPlayerStorage players = ServerStore.getInstance().getProtoPlayerStorage();
            waitFor(() -> players.getBySerialNumber(100001) != null
                    && players.getBySerialNumber(100001).isOnline(), 10_000);

            TaggerKit registered = players.getBySerialNumber(100001);
            // The third constructor argument is the id the app registers the kit under.
            assertEquals(1, registered.getId());
            assertTrue("the app asks a new kit for its crash records",
                    kit.awaitCommand(TaggerPortDevice.S2C_RUNTIME_GET_ERRORS, 1, 5_000));
        } finally {
            // The kit is disconnected even when an assertion fails, because the servers keep
            // running after this test.
            kit.disconnect();
        }
    }
}
