package net.telvino.operator.proto_communication;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.proto_communication.servers.NetworkThread;
import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.proto_communication.servers.TheBasicsServer;

/**
 * Holds the device servers and runs them together on one network thread, each logging through
 * the same log factory.
 */
public class ServerHolder {

    private final ProtoServer.LogFactory logFactory;
    /**
     * Guarded by the holder's lock, as networkThread is, since every public method is
     * synchronized.
     */
    private final List<TheBasicsServer> servers = new ArrayList<>();
    private NetworkThread networkThread;

    public ServerHolder(ProtoServer.LogFactory logFactory) {
        this.logFactory = logFactory;
    }

    /**
     * A server added while the holder runs is started at once.
     */
    public synchronized void add(TheBasicsServer server) {
        // Null or an already held server is ignored, so add never starts the same server twice.
        if (server == null || servers.contains(server)) {
            return;
        }
        servers.add(server);
        if (networkThread != null) {
            startOne(server);
        }
    }

    public synchronized void start() {
        // A second start while running does nothing.
        if (networkThread != null) {
            return;
        }
        networkThread = new NetworkThread("ServerNetworkThread");
        // Each server is started with this thread before the thread itself starts.
        for (TheBasicsServer server : servers) {
            startOne(server);
        }
        networkThread.start();
    }

    /**
     * Stops every server (their sockets close on the network thread), then ends that thread.
     */
    public synchronized void stop() {
        // Servers stop before the thread shuts down, so their sockets close while it is still
        // alive.
        for (TheBasicsServer server : servers) {
            server.stopServer();
        }
        if (networkThread != null) {
            networkThread.shutdown();
            // Nulled so start() makes a fresh thread. The server list is kept, so the same servers
            // start again.
            networkThread = null;
        }
    }

    public synchronized void clear() {
        // Only forgets the servers. Running ones keep running, and stop() no longer reaches them.
        servers.clear();
    }

    public synchronized boolean isRunning() {
        return networkThread != null;
    }

    private void startOne(TheBasicsServer server) {
        // Log factory and thread are set before startServer.
        server.setLogFactory(logFactory);
        server.setNetworkThread(networkThread);
        server.startServer();
    }
}
