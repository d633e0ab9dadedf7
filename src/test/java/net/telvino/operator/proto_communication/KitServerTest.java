package net.telvino.operator.proto_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import org.junit.After;
import org.junit.Test;

/**
 * The device server on 127.0.0.1:4000 as MainActivity starts it keeps a kit's session: it pings
 * the kit, and the kit's own ping is routed to its status. (The servers start once per JVM, so
 * each server scenario has a class of its own.)
 */
public class KitServerTest extends AppTestBase {

    private TaggerKitDevice kit;

    @After
    public void disconnectKit() {
        if (kit != null) {
            kit.disconnect();
        }
    }

    /** Opens the main window and connects a kit; returns the kit the app stored for it. */
    static TaggerKit connectKit(TaggerKitDevice kit) throws Exception {
        // Callers start MainActivity first, since the server the kit connects to runs from it.
        kit.connect();
        ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();
        int serial = kit.getSerialNumber();
        // Both conditions are needed: a known kit can still be offline, as after a disconnect.
        waitFor(() -> storage.getBySerialNumber(serial) != null && storage.getBySerialNumber(serial).getOnline(), 10_000);
        return storage.getBySerialNumber(serial);
    }

    @Test
    public void kitIsPingedAndItsPingIsRoutedToItsStatus() throws Exception {
        startMainActivity();
        // Serial 1001, player id 5, team value 1.
        kit = new TaggerKitDevice("127.0.0.1", 1001, 5, 1);
        TaggerKit stored = connectKit(kit);
        // the app pings every connected kit ...
        assertTrue(kit.awaitCommand(TaggerPortDevice.S2C_PING, 1, 7_000));
        // ... and a ping from the kit (code 7, no body) marks it as heard from again
        stored.setPlayerStatus(PlayerStatus.OFFLINE);
        // Forced offline first, so only the kit's ping can bring it back to online.
        assertFalse(stored.isOnline());
        assertTrue(kit.sendPing());
        waitFor(stored::isOnline, 5_000);
        assertEquals(PlayerStatus.ONLINE, stored.getPlayerStatus());
    }
}
