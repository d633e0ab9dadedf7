package net.telvino.operator.proto_communication.servers;

/**
 * What a server held by ServerHolder offers: it runs on a network thread given by the holder,
 * logs through the holder's log factory, and is started and stopped with the others.
 */
public interface TheBasicsServer {

    /**
     * Set before startServer, so the server uses the holder's thread instead of creating its own.
     */
    void setNetworkThread(NetworkThread networkThread);

    void setLogFactory(ProtoServer.LogFactory logFactory);

    void startServer();

    void stopServer();

    boolean isRunning();
}
