package net.telvino.operator.proto_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.After;
import org.junit.Test;

/**
 * A kit that leaves the network stays known but reads offline at once, and its reconnect takes
 * the same entry back.
 */
public class KitDisconnectTest extends AppTestBase {

    private TaggerKitDevice kit;

    @After
    public void disconnectKit() {
        if (kit != null) {
            kit.disconnect();
        }
    }

    @Test
    public void disconnectedKitReadsOfflineAndReconnectsToTheSameEntry() throws Exception {
        startMainActivity();
        // Serial 1003, player id 8, team value 0.
        kit = new TaggerKitDevice("127.0.0.1", 1003, 8, 0);
        KitServerTest.connectKit(kit);
        ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();

        kit.disconnect();
        // After the disconnect the entry is still found by serial; only its online flag changes.
        waitFor(() -> !storage.getBySerialNumber(1003).getOnline(), 5_000);
        TaggerKit after = storage.getBySerialNumber(1003);
        assertNull(after.getConnection());
        assertFalse(after.getOnline());

        // Reconnecting with the same serial must reuse the entry: still one kit, still id 8.
        KitServerTest.connectKit(kit);
        synchronized (storage) { // the hello's re-add (remove, then put) holds this lock
            assertEquals(1, storage.getAll().size());
            assertEquals(8, storage.getBySerialNumber(1003).getId());
        }
    }
}
