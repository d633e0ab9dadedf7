package net.telvino.operator.proto_communication.servers;

import android.util.Log;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.Selector;

import net.telvino.operator.util.AppSettings;

/**
 * Announces this server so that devices find it: every ANNOUNCE_PERIOD ms one UDP datagram goes
 * to the discovery port of the single address named by the setting
 * {@link AppSettings#getAutoDiscoveryAddress()} (127.0.0.1 unless changed). Broadcast and
 * multicast addresses are refused, and the socket has no broadcast permission.
 *
 * The datagram is one command framed as every other command: varint ANNOUNCE_COMMAND_ID (0),
 * varint body size, body. The body is protobuf-encoded: field 1 (int32) the server id, field 2
 * (uint32) the TCP port of the device server, field 3 (uint32) the TCP port of the TV-out server.
 * A device answers by connecting to the sender's address.
 */
public class ServerAutoDiscovery implements TheBasicsServer {

    /**
     * The datagram's first varint is this command id. Receivers dispatch on it as on every other
     * command. As a varint, 0 takes one byte.
     */
    public static final int ANNOUNCE_COMMAND_ID = 0;
    /**
     * The first announcement goes out at start, then one every 3000 ms. A refused address or a
     * failed send is tried again on the next period.
     */
    static final long ANNOUNCE_PERIOD = 3000;
    static final int DEVICE_TCP_PORT = 4000;
    static final int TVOUT_TCP_PORT = 4012;

    private final int mServerId;
    private final int mPort;
    private NetworkThread mNetworkThread;
    private boolean mOwnThread;
    private ProtoServer.LogWriter mMainLog;
    /**
     * Volatile because isRunning reads it without the lock that startServer and stopServer hold.
     */
    private volatile boolean running = false;

    private DatagramChannel mChannel;
    /**
     * Long.MAX_VALUE means no wakeup is due. It holds before onStart and again after onStop.
     */
    private long mNextAnnounce = Long.MAX_VALUE;
    /**
     * The last message reported. A successful send clears it, so the same problem is logged again
     * if it comes back after a success.
     */
    private String mLastError;

    public ServerAutoDiscovery(int serverId, int port) {
        mServerId = serverId;
        mPort = port;
    }

    @Override
    public void setNetworkThread(NetworkThread networkThread) {
        mNetworkThread = networkThread;
    }

    @Override
    public void setLogFactory(ProtoServer.LogFactory logFactory) {
        mMainLog = logFactory != null ? logFactory.getMainLog() : null;
    }

    @Override
    public synchronized void startServer() {
        if (running) {
            return;
        }
        running = true;
        if (mNetworkThread == null) {
            mNetworkThread = new NetworkThread("ServerAutoDiscovery");
            // Only a thread created here is started and shut down by this class. A thread given
            // through setNetworkThread keeps running after stopServer.
            mOwnThread = true;
        }
        mNetworkThread.addHandler(mProtocolHandler);
        if (mOwnThread && !mNetworkThread.isAlive()) {
            mNetworkThread.start();
        }
    }

    @Override
    public synchronized void stopServer() {
        if (!running) {
            return;
        }
        running = false;
        if (mNetworkThread != null) {
            mNetworkThread.removeHandler(mProtocolHandler);
            if (mOwnThread) {
                mNetworkThread.shutdown();
                // Dropped because a finished thread cannot be started again. The next startServer
                // creates a fresh one.
                mNetworkThread = null;
                mOwnThread = false;
            }
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * The announcement datagram (frame of command 0 with the server id and ports).
     */
    byte[] buildAnnouncement() throws IOException {
        // The body size is computed first because the frame carries it before the body. Example:
        // server id 1 takes 2 bytes, and each port takes 3, so the body is 8 bytes and the
        // datagram 10. A negative server id takes 10 bytes in field 1.
        int bodySize = CodedOutputStream.computeInt32Size(1, mServerId)
                + CodedOutputStream.computeUInt32Size(2, DEVICE_TCP_PORT)
                + CodedOutputStream.computeUInt32Size(3, TVOUT_TCP_PORT);
        // The writes below must match these sizes exactly. Writing more than this throws; writing
        // less leaves trailing zero bytes in the datagram.
        byte[] result = new byte[CodedOutputStream.computeUInt32SizeNoTag(ANNOUNCE_COMMAND_ID)
                + CodedOutputStream.computeUInt32SizeNoTag(bodySize) + bodySize];
        CodedOutputStream out = CodedOutputStream.newInstance(result);
        out.writeUInt32NoTag(ANNOUNCE_COMMAND_ID);
        out.writeUInt32NoTag(bodySize);
        out.writeInt32(1, mServerId);
        out.writeUInt32(2, DEVICE_TCP_PORT);
        out.writeUInt32(3, TVOUT_TCP_PORT);
        out.flush();
        return result;
    }

    /**
     * The target from the setting, or null when it is missing, unresolvable or not a single
     * host.
     */
    static InetSocketAddress resolveTarget(String host, int port) {
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        try {
            // A host name is looked up again for every announcement, so a changed setting takes
            // effect on the next period. A failed lookup throws UnknownHostException, which is an
            // IOException.
            InetAddress address = InetAddress.getByName(host.trim());
            byte[] raw = address.getAddress();
            // The AND of the four bytes is 0xFF only when every byte is 0xFF, so this matches only
            // 255.255.255.255.
            boolean limitedBroadcast = raw.length == 4 && (raw[0] & raw[1] & raw[2] & raw[3]) == (byte) 0xFF;
            // Any IPv4 address ending in 255 is refused, whatever the real netmask, e.g.
            // 192.168.1.255. IPv6 addresses, at 16 bytes, pass both tests.
            boolean subnetBroadcast = raw.length == 4 && raw[3] == (byte) 0xFF;
            if (address.isMulticastAddress() || address.isAnyLocalAddress() || limitedBroadcast || subnetBroadcast) {
                return null;
            }
            return new InetSocketAddress(address, port);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void announce() {
        // The field is read once, so the null check and the send use the same channel.
        DatagramChannel channel = mChannel;
        if (channel == null) {
            return;
        }
        String host = AppSettings.getAutoDiscoveryAddress();
        InetSocketAddress target = resolveTarget(host, mPort);
        if (target == null) {
            // The message includes the host, so changing the setting to another refused value is
            // logged again.
            report("auto-discovery: address \"" + host + "\" refused (not a single host)");
            return;
        }
        try {
            channel.send(ByteBuffer.wrap(buildAnnouncement()), target);
            mLastError = null;
        } catch (IOException e) {
            report("auto-discovery: send to " + target + " failed: " + e.getMessage());
        }
    }

    /**
     * Logs a problem once, not on every period.
     */
    private void report(String message) {
        // Only the last message is compared, so two problems that alternate are both logged every
        // time.
        if (message.equals(mLastError)) {
            return;
        }
        mLastError = message;
        Log.w("proto_srv", message);
        if (mMainLog != null) {
            mMainLog.writeLine(message);
        }
    }

    private final NetworkThread.ProtocolHandler mProtocolHandler = new NetworkThread.ProtocolHandler() {
        @Override
        public void onStart(Selector selector) throws IOException {
            // An unbound channel: the system picks the local port, so this does not take the
            // discovery port from the UDP server.
            mChannel = DatagramChannel.open();
            mChannel.configureBlocking(false);
            // The first announcement is due at once.
            mNextAnnounce = System.currentTimeMillis();
            if (mMainLog != null) {
                mMainLog.writeLine("Auto-discovery started. port = " + mPort + ", server id = " + mServerId);
            }
        }

        @Override
        public void onStop() throws IOException {
            // No more wakeups are requested after stop.
            mNextAnnounce = Long.MAX_VALUE;
            if (mChannel != null) {
                mChannel.close();
                mChannel = null;
            }
        }

        @Override
        public long getNextWakeupTime() {
            return mNextAnnounce;
        }

        @Override
        public void processTimeouts() {
            // The next time is set before sending, so a slow lookup or a failed send does not
            // change the schedule.
            mNextAnnounce = System.currentTimeMillis() + ANNOUNCE_PERIOD;
            announce();
        }
    };
}
