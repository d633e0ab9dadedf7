/*
 * Runs one non-blocking datagram channel on the NetworkThread selector: mReadHandler drains
 * waiting datagrams, onDatagram maps each sender address to a UdpConnection (creating one on first
 * contact), resets that connection's parser, copies the datagram into it and parses it, and each
 * complete command reaches the protocol dispatcher through UdpConnection.onCommand. The
 * connections map is the shared state: senders, the timeout pass and closeConnection all check it,
 * so a connection removed from it gets no more sends. getNextWakeupTime and processTimeouts let
 * the thread wake exactly when the earliest idle peer is due to be dropped.
 */
package net.telvino.operator.proto_communication.servers;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.proto_communication.proto_loggers.LogType;

/**
 * Protobuf commands over UDP. Each datagram holds one or more whole commands, framed as on TCP.
 * A peer address that sends its first datagram becomes a connection; answers go back to that
 * address only. A peer that stays silent for CONNECTION_TIMEOUT ms is disconnected.
 */
public class ProtoUDPServer extends ProtoServer {

    /**
     * 0x4000 is 16384 bytes, used for both the receive buffer and every parser buffer;
     * DatagramChannel.receive silently drops the part of a larger datagram that does not fit.
     */
    static final int DATAGRAM_SIZE_MAX = 0x4000;
    /**
     * Measured from lastActivity: a peer last heard at 1000 is due at 61000.
     */
    static final long CONNECTION_TIMEOUT = 60000;

    private final int mPort;

    /**
     * Peer address to connection. Touched only on the network thread.
     */
    private final Map<SocketAddress, UdpConnection> connections = new HashMap<>();

    private DatagramChannel mChannel;
    /**
     * Reused for every datagram; onDatagram copies the bytes into the peer's parser before the
     * next receive overwrites them.
     */
    private final ByteBuffer mReceiveBuffer = ByteBuffer.allocate(DATAGRAM_SIZE_MAX);

    /**
     * UDP peers get ids counting up from 1, so they never meet the negative TCP ids.
     */
    private int lastClientId = 1;

    public ProtoUDPServer(int port) {
        mPort = port;
    }

    @Override
    protected void sendCommand(Connection connection, byte[] message) {
        // Connections of any other kind are ignored.
        if (!(connection instanceof UdpConnection)) {
            return;
        }
        UdpConnection connect = (UdpConnection) connection;
        // A connection closed before this queued send ran gets nothing.
        if (connections.get(connect.address) != connect) {
            return;
        }
        connect.sendData(message);
    }

    @Override
    protected void sendBroadcast(byte[] message) {
        // "Broadcast" means every known peer, one datagram each; nothing goes to a broadcast
        // address.
        List<UdpConnection> list = new ArrayList<>(connections.values());
        // Built once and written to every peer's log.
        String logStr = "UDP Broadcast.  Data = " + bytesToHex(message, 0, message.length);
        // A copy, so a connection removed during sending does not break the iteration.
        for (UdpConnection connect : list) {
            connect.sendData(message);
            connect.writeToLog(logStr);
        }
    }

    @Override
    protected void closeConnection(Connection connection) {
        if (connection instanceof UdpConnection) {
            closeConnection((UdpConnection) connection);
        }
    }

    @Override
    protected NetworkThread.ProtocolHandler getProtocolHandler() {
        return mProtocolHandler;
    }

    private final NetworkThread.ProtocolHandler mProtocolHandler = new NetworkThread.ProtocolHandler() {
        @Override
        public void onStart(Selector selector) throws IOException {
            // The failure is logged and rethrown so NetworkThread retries after its start delay;
            // it also calls onStop first, which closes a channel left open by a failed bind.
            try {
                mChannel = DatagramChannel.open();
                mChannel.configureBlocking(false);
                // Binds on all local addresses at mPort.
                mChannel.socket().bind(new InetSocketAddress(mPort));
                mChannel.register(selector, SelectionKey.OP_READ, mReadHandler);
                writeToMainLog("UDP Listening. port = " + mPort);
            } catch (IOException e) {
                writeToMainLog("ERROR: UDP onStart failed. " + exceptionStackTrace(e));
                throw e;
            }
        }

        @Override
        public void onStop() throws IOException {
            // Copied because closeConnection removes entries from the map.
            for (UdpConnection connect : new ArrayList<>(connections.values())) {
                closeConnection(connect);
            }
            // mChannel can still be null when onStop follows an onStart whose open failed.
            if (mChannel != null) {
                mChannel.close();
                mChannel = null;
            }
            writeToMainLog("UDP channel closed");
        }

        @Override
        public long getNextWakeupTime() {
            // With no peers this stays Long.MAX_VALUE, so the thread's select blocks until a
            // datagram or a posted task.
            long next = Long.MAX_VALUE;
            for (UdpConnection connect : connections.values()) {
                next = Math.min(next, connect.lastActivity + CONNECTION_TIMEOUT);
            }
            return next;
        }

        @Override
        public void processTimeouts() {
            long now = System.currentTimeMillis();
            for (UdpConnection connect : new ArrayList<>(connections.values())) {
                // Uses <= like NetworkThread's check, so a peer due exactly now is closed in the
                // same pass.
                if (connect.lastActivity + CONNECTION_TIMEOUT <= now) {
                    connect.writeToLog("UDP: no data for " + CONNECTION_TIMEOUT + " ms, connection closed");
                    closeConnection(connect);
                }
            }
        }
    };

    private final NetworkThread.SelectionHandler mReadHandler = new NetworkThread.SelectionHandler() {
        @Override
        public void keySelected(SelectionKey key) {
            // The key is registered for OP_READ only.
            if (!key.isReadable()) {
                return;
            }
            // Reads every waiting datagram; receive gives null when none is left.
            while (mChannel != null) {
                SocketAddress from;
                ((Buffer) mReceiveBuffer).clear();
                try {
                    from = mChannel.receive(mReceiveBuffer);
                } catch (IOException e) {
                    writeToMainLog("ERROR: UDP receive failed. " + exceptionStackTrace(e));
                    // Datagrams still waiting are read on the next selection.
                    return;
                }
                if (from == null) {
                    return;
                }
                ((Buffer) mReceiveBuffer).flip();
                onDatagram(from, mReceiveBuffer);
            }
        }
    };

    private void onDatagram(SocketAddress from, ByteBuffer data) {
        // An empty datagram neither creates a connection nor refreshes the peer's timer.
        int length = data.remaining();
        if (length == 0) {
            return;
        }
        UdpConnection connect = connections.get(from);
        if (connect == null) {
            // The server's own auto-discovery announcement (it may come back to this port) does
            // not make a connection.
            if (firstCommandId(data) == ServerAutoDiscovery.ANNOUNCE_COMMAND_ID) {
                return;
            }
            connect = new UdpConnection(from);
            // Ids are handed out in arrival order, one per new peer address.
            connect.connectionId = lastClientId;
            lastClientId += 1;
            connections.put(from, connect);
            // Listeners are told of the connection before any of its commands is dispatched.
            notifyOnConnected(connect);
        }
        // Every non-empty datagram, even one that fails to parse, keeps the peer alive.
        connect.lastActivity = System.currentTimeMillis();
        connect.writeToLog("UDP: " + length + " bytes received [" + bytesToHex(data.array(), data.arrayOffset() + data.position(), data.arrayOffset() + data.limit()) + "]");

        ProtoCmdParser parser = connect.mCmdParser;
        // Each datagram is parsed alone: a partial command left from the previous datagram is
        // thrown away here.
        parser.reset();
        if (length > parser.getBuffer().capacity()) {
            connect.writeToLog("ERROR: UDP datagram too big, " + length + " bytes");
            return;
        }
        // Copies the datagram into the parser buffer, where parse expects received data to end at
        // position.
        parser.getBuffer().put(data);
        try {
            parser.parse();
        } catch (IOException e) {
            // A broken datagram is dropped; the peer stays connected.
            connect.writeToLog("ERROR: UDP parse failed. " + exceptionStackTrace(e));
            notifyOnError(connect, e);
        }
    }

    /**
     * Reads only the leading command id varint from the backing array, leaving the buffer's
     * position untouched; a first byte of 0x05 gives 5, and unreadable data gives -1.
     */
    private static int firstCommandId(ByteBuffer data) {
        try {
            return CodedInputStream.newInstance(data.array(), data.arrayOffset() + data.position(), data.remaining()).readRawVarint32();
        } catch (IOException e) {
            return -1;
        }
    }

    private void closeConnection(UdpConnection connect) {
        // Only the object currently mapped to the address is closed, so a second call or a stale
        // connection does nothing and notifyOnDisconnected fires once.
        if (connections.get(connect.address) != connect) {
            return;
        }
        connections.remove(connect.address);
        // isConnected turns false before listeners hear of the disconnect.
        connect.mIsConnected = false;
        notifyOnDisconnected(connect);
        if (connect.mLogWriter != null) {
            connect.mLogWriter.close();
            connect.mLogWriter = null;
        }
    }

    private class UdpConnection implements Connection, ProtoCmdParser.CommandReceiver {

        final SocketAddress address;
        final ProtoCmdParser mCmdParser;
        Object mApi;
        LogWriter mLogWriter;
        boolean mIsConnected = true;
        int connectionId;
        long lastActivity = System.currentTimeMillis();

        UdpConnection(SocketAddress address) {
            this.address = address;
            // Default and maximum size are the same, so this buffer never grows; a command needing
            // more than 16384 bytes makes parse throw.
            mCmdParser = new ProtoCmdParser(this, DATAGRAM_SIZE_MAX, DATAGRAM_SIZE_MAX);
            // Without a log factory mLogWriter stays null, which is why every log call here checks
            // it.
            LogFactory logFactory = getLogFactory();
            if (logFactory != null) {
                mLogWriter = logFactory.openConnectionLog(this, address);
                mCmdParser.setLogger(mLogWriter);
                mLogWriter.writeLine("New UDP peer " + address.toString());
            }
        }

        void writeToLog(String message) {
            if (mLogWriter != null) {
                mLogWriter.writeLine(message);
            }
        }

        void sendData(byte[] message) {
            // Read once into a local because onStop may set mChannel to null while sends are still
            // queued.
            DatagramChannel channel = mChannel;
            if (channel == null) {
                return;
            }
            try {
                // A non-blocking send either writes the whole datagram or nothing.
                int sent = channel.send(ByteBuffer.wrap(message), address);
                // A full socket buffer gives 0: the datagram is lost, as UDP may lose it anyway.
                if (sent == 0) {
                    writeToLog("UDP: send buffer full, datagram dropped");
                }
            } catch (IOException e) {
                writeToLog("ERROR: UDP sendData failed. " + exceptionStackTrace(e));
                notifyOnError(this, e);
            }
        }

        @Override
        public void onCommand(int msgID, byte[] message, int offset, int length) throws IOException {
            // Without a dispatcher received commands are dropped without logging.
            if (mProtocolDispatcher != null) {
                CodedInputStream codedInput = CodedInputStream.newInstance(message, offset, length);
                // An InvalidProtocolBufferException from here is caught by the parser, which logs
                // it and skips only this command.
                Message data = mProtocolDispatcher.parseMessage(msgID, codedInput);
                mProtocolDispatcher.dispatchMessage(this, msgID, data);
                // Logged after dispatch, so a command whose dispatch throws is not logged here.
                if (mLogWriter != null) {
                    mLogWriter.writeMessage(LogType.RECEIVER, data, msgID);
                }
            }
        }

        @Override
        public boolean isConnected() {
            return mIsConnected;
        }

        @Override
        public ProtoServer getServer() {
            return ProtoUDPServer.this;
        }

        @Override
        public int getId() {
            return connectionId;
        }

        @Override
        public Object getApi() {
            return mApi;
        }

        @Override
        public void setApi(Object api) {
            mApi = api;
        }

        @Override
        public LogWriter getLogger() {
            return mLogWriter;
        }

        @Override
        public String toString() {
            // Gives "UDP", the connection id, an underscore and the address text, such as "UDP3_"
            // followed by the peer address.
            return "UDP" + connectionId + "_" + address;
        }
    }
}
