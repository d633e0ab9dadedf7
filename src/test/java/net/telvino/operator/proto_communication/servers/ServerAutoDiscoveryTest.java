/*
 * Binds a UDP listener on a free loopback port, points the auto-discovery setting at a host, and
 * starts ServerAutoDiscovery with server id 42 and that port. It then decodes one received
 * datagram by hand: a varint command id, a varint body length, and protobuf fields 1 to 3. A
 * second test calls resolveTarget directly to check which address settings yield no target.
 */
package net.telvino.operator.proto_communication.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.protobuf.CodedInputStream;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The announcement that lets devices find the server goes only to the single host the setting
 * names; only 127.0.0.1 is ever used as a target here.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAutoDiscoveryTest {

    private DatagramSocket listener;
    private ServerAutoDiscovery discovery;

    @After
    public void close() {
        // The announcer is stopped before the socket it sends to is closed; both are null if the
        // test failed before startAnnouncing ran.
        if (discovery != null) {
            discovery.stopServer();
        }
        if (listener != null) {
            listener.close();
        }
    }

    private ServerAutoDiscovery startAnnouncing(String address) throws Exception {
        listener = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // With a two-second timeout, receive throws instead of blocking forever if no announcement
        // arrives.
        listener.setSoTimeout(2_000);
        AppSettings.setAutoDiscoveryAddress(address);
        discovery = new ServerAutoDiscovery(42, listener.getLocalPort());
        discovery.startServer();
        return discovery;
    }

    @Test
    public void announcesServerIdAndPortsToTheSetHost() throws Exception {
        startAnnouncing("127.0.0.1");
        DatagramPacket packet = new DatagramPacket(new byte[256], 256);
        listener.receive(packet);
        CodedInputStream in = CodedInputStream.newInstance(packet.getData(), 0, packet.getLength());
        assertEquals(ServerAutoDiscovery.ANNOUNCE_COMMAND_ID, in.readUInt32());
        // This limits reading to the announced body length, so readTag returns 0 at the end of the
        // body and the loop ends.
        in.pushLimit(in.readUInt32());
        int serverId = -1, devicePort = -1, tvoutPort = -1;
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            // The field number is the tag shifted right by three, since the low three bits hold
            // the wire type; any other field is skipped.
            switch (tag >>> 3) {
                case 1: serverId = in.readInt32(); break;
                case 2: devicePort = in.readUInt32(); break;
                case 3: tvoutPort = in.readUInt32(); break;
                default: in.skipField(tag);
            }
        }
        assertEquals(42, serverId);
        assertEquals(4000, devicePort);
        assertEquals(4012, tvoutPort);
    }

    @Test
    public void broadcastAndMulticastSettingsAreRefused() throws Exception {
        for (String refused : new String[]{"255.255.255.255", "192.168.1.255", "224.0.0.1", "0.0.0.0", " "}) {
            // The address is passed as the failure message so a failing case names itself; the
            // last entry checks a setting that is only a space.
            assertNull(refused, ServerAutoDiscovery.resolveTarget(refused, 4011));
        }
        assertNotNull(ServerAutoDiscovery.resolveTarget("127.0.0.1", 4011));

    }
}
