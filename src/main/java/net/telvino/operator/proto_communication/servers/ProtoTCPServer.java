/*
 * Runs a non-blocking TCP server whose socket events are driven by a selector supplied through the
 * protocol handler's onStart, and exchanges length-framed protobuf commands with many clients. The
 * accept handler wraps each new socket in a ProtoConnection and registers that connection as the
 * key's handler. Incoming bytes go into a per-connection ProtoCmdParser, and each decoded command
 * is parsed and dispatched by the protocol dispatcher. Outgoing data is written straight to the
 * socket. Every connection lives in connectionList from accept until closeConnection, which both
 * onStop and broadcasts depend on.
 */
package net.telvino.operator.proto_communication.servers;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import net.telvino.operator.proto_communication.proto_loggers.LogType;

public class ProtoTCPServer extends ProtoServer {

    /**
     * Initial and maximum receive buffer sizes (2048 and 16384 bytes) handed to each connection's
     * parser.
     */
    static final int RECEIVE_BUFFER_SIZE_DEF = 0x800;
    static final int RECEIVE_BUFFER_SIZE_MAX = 0x4000;

    /**
     * Cap in bytes on data waiting to be sent; at zero, any bytes a write leaves unsent exceed it,
     * so sendData closes the connection.
     */
    static final int ONLINE_SEND_QUEUE_MAX_SIZE = 0;

    private final int mPort;

    private final List<ProtoConnection> connectionList = new LinkedList<>();

    private Selector mSelector;
    private ServerSocketChannel mServerChannel;

    /**
     * Connection ids count down from -3, so the first clients get -3, -4, -5 and so on.
     */
    private int lastClientId = -3;

    public ProtoTCPServer(int port) {
        mPort = port;
    }

    @Override
    protected void sendCommand(Connection connection, byte[] message) {
        ProtoConnection connect = (ProtoConnection)connection;
        if (connect != null) {
            connect.sendData(message);
        }
    }

    @Override
    protected void sendBroadcast(byte[] message) {
        // Iterates over a copy because a failing sendData calls closeConnection, which removes the
        // connection from connectionList mid-loop.
        List<ProtoConnection> list = new ArrayList<>(connectionList);
        ListIterator<ProtoConnection> iterator = list.listIterator();
        String logStr = "TCP Broadcast.  Data = " + bytesToHex(message, 0, message.length);
        while (iterator.hasNext()) {
            ProtoConnection connect = iterator.next();
            connect.sendData(message);
            connect.writeToLog(logStr);
        }
    }

    @Override
    protected void closeConnection(Connection connection) {
        closeConnection((ProtoConnection)connection);
    }

    @Override
    protected NetworkThread.ProtocolHandler getProtocolHandler() {
        return mProtocolHandler;
    }

    /**
     * Lifecycle callbacks invoked with the server's selector; onStart must run before any accept
     * so that mSelector and mServerChannel are set.
     */
    NetworkThread.ProtocolHandler mProtocolHandler = new NetworkThread.ProtocolHandler() {

        @Override
        public void onStart(Selector selector) throws IOException {
            try {
                // Kept so that accepted sockets can be registered with the same selector later.
                mSelector = selector;

                mServerChannel = ServerSocketChannel.open();
                mServerChannel.configureBlocking(false);
                mServerChannel.socket().bind(new InetSocketAddress(mPort));
                mServerChannel.register(selector, SelectionKey.OP_ACCEPT, mAcceptHandler);
                writeToMainLog("TCP Listening. port = " + mPort);
            } catch (IOException e) {
                writeToMainLog("ERROR: TCP onStart failed. " + exceptionStackTrace(e));
                // Rethrown after logging so the caller sees that start failed.
                throw e;
            }
        }

        @Override
        public void onStop() throws IOException {
            try {
                int size = connectionList.size();
                // Closes from an array snapshot because closeConnection removes entries from
                // connectionList, which would break direct iteration over it.
                ProtoConnection[] connectionArr = new ProtoConnection[size];
                connectionList.toArray(connectionArr);
                for (int i = 0; i < size; i++) {
                    ProtoConnection connect = connectionArr[i];
                    closeConnection(connect);
                }
                if (mServerChannel != null) {
                    mServerChannel.close();
                }
                writeToMainLog("TCP channel closed");
            } catch (IOException e) {
                writeToMainLog("ERROR: TCP onStop failed. " + exceptionStackTrace(e));
                throw e;
            }
        }

        @Override
        public long getNextWakeupTime() {
            // No timers are used, so it reports no pending deadline and processTimeouts does
            // nothing.
            return Long.MAX_VALUE;
        }

        @Override
        public void processTimeouts() {
            // do nothing
        }
    };

    /**
     * Called when the listening socket is selected; accepts one client, gives it the next id and
     * registers it for reads.
     */
    NetworkThread.SelectionHandler mAcceptHandler = new NetworkThread.SelectionHandler() {
        @Override
        public void keySelected(SelectionKey key) {
            if (!key.isAcceptable()) {
                return;
            }

            SocketChannel channel;
            try {
                channel = mServerChannel.accept();
            } catch (IOException e) {
                writeToMainLog("ERROR: TCP accept failed " + exceptionStackTrace(e));
                stopServer();
                return;
            }

            // A non-blocking accept returns null when no client is actually waiting.
            if (channel == null) {
                return;
            }

            ProtoConnection connect = new ProtoConnection(channel);
            connect.connectionId = lastClientId;
            lastClientId -= 1;

            // Added before registration so that the failure path's closeConnection finds it in the
            // list and removes it.
            connectionList.add(connect);
            try {
                channel.configureBlocking(false);
                // The connection itself is the key's attachment, so its keySelected receives this
                // socket's events.
                connect.key = channel.register(mSelector, SelectionKey.OP_READ, connect);
                // Marked connected only once registration has succeeded, just before listeners are
                // told.
                connect.mIsConnected = true;
                notifyOnConnected(connect);
            } catch (IOException e) {
                writeToMainLog("ERROR: TCP connection initialization failed " + exceptionStackTrace(e));
                notifyOnError(connect, e);
                closeConnection(connect);
            }
        }
    };

    /**
     * Per-client state: socket, selection key, receive parser, pending send buffers, attached API
     * object and optional log.
     */
    private class ProtoConnection implements Connection, ProtoCmdParser.CommandReceiver, NetworkThread.SelectionHandler {

        SocketChannel channel;
        SelectionKey key;
        ProtoCmdParser mCmdParser;
        LinkedList<ByteBuffer> sendQueue;
        Object mApi;
        LogWriter mLogWriter;

        boolean mIsConnected;
        int connectionId;

        ProtoConnection(SocketChannel channel) {
            this.channel = channel;
            // Passes itself as the parser's command receiver, so decoded commands come back
            // through onCommand.
            mCmdParser = new ProtoCmdParser(this, RECEIVE_BUFFER_SIZE_DEF, RECEIVE_BUFFER_SIZE_MAX);
            sendQueue = null;
            LogFactory logFactory = getLogFactory();
            if (logFactory != null) {
                SocketAddress socketAddress = channel.socket().getRemoteSocketAddress();
                mLogWriter = logFactory.openConnectionLog(this, socketAddress);
                mCmdParser.setLogger(mLogWriter);
                mLogWriter.writeLine("New TCP connection from " + socketAddress.toString());
            }
        }

        private void writeToLog(String message) {
            if (mLogWriter != null) {
                mLogWriter.writeLine(message);
            }
        }

        private boolean hasQueuedDataForSend() {
            // Only true if the head buffer still has bytes, so new data is not written ahead of
            // queued data.
            if (sendQueue != null && !sendQueue.isEmpty() && sendQueue.getFirst().remaining() > 0) {
                return true;
            }
            return false;
        }

        private int getSendQueueSize() {
            int queueSize = 0;
            if (sendQueue != null && !sendQueue.isEmpty()) {
                for(ByteBuffer buffer: sendQueue) {
                    queueSize += buffer.remaining();
                }
            }
            return queueSize;
        }

        /**
         * Writes queued buffers in order, drops each one once it is fully written, then sets the
         * key back to read-only interest.
         */
        private void sendQueueData() throws IOException {
            if (sendQueue != null && !sendQueue.isEmpty()) {
                while (!sendQueue.isEmpty()) {
                    ByteBuffer buffer = sendQueue.peekFirst();
                    if (buffer != null) {
                        if (buffer.remaining() > 0) {
                            // The log covers the buffer's unsent bytes, from position to limit,
                            // shifted by the array offset.
                            writeToLog("TCP: Send queued data " + bytesToHex(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit()));
                            writeToLog("TCP: " + channel.write(buffer) + " bytes sent");
                        }
                        if (buffer.remaining() == 0) {
                            sendQueue.removeFirst();
                        }
                    }
                }
                key.interestOps(SelectionKey.OP_READ);
            }
        }

        /**
         * Tries one direct write, then queues any remainder if the cap allows; an over-cap
         * remainder or write error closes the connection.
         */
        void sendData(byte[] message) {
            ByteBuffer buffer = ByteBuffer.wrap(message);
            try {
                if (!hasQueuedDataForSend()) {
                    channel.write(buffer);
                }
                int remains = buffer.remaining();
                if (remains > 0) {
                    if (getSendQueueSize() + remains > ONLINE_SEND_QUEUE_MAX_SIZE) {
                        // The exception is an IOException, so it reaches the catch below and
                        // closes this connection.
                        throw new InvalidProtocolBufferException("Send waiting queue exceed its max size.");
                    }
                    if (sendQueue == null) {
                        sendQueue = new LinkedList<>();
                    }
                    sendQueue.addLast(buffer);
                }

            } catch (IOException e) {
                writeToLog("ERROR: TCP sendData failed. " + exceptionStackTrace(e));
                closeConnection(this);
            }
        }

        /**
         * Decodes the framed payload slice into a message for msgID, hands it to the dispatcher
         * with this connection, and then logs it; with no dispatcher the command is dropped.
         */
        public void onCommand(int msgID, byte[] message, int offset, int length) throws IOException {
            if (mProtocolDispatcher != null) {
                CodedInputStream codedInput = CodedInputStream.newInstance(message, offset, length);
                Message data = mProtocolDispatcher.parseMessage(msgID, codedInput);
                mProtocolDispatcher.dispatchMessage(this, msgID, data);
                if (mLogWriter != null) {
                    mLogWriter.writeMessage(LogType.RECEIVER,data,msgID);
                }
            }
        }

        private void keyReadable() {
            try {
                // A read of -1 means end of stream from the peer; 0 is possible and simply parses
                // whatever is buffered.
                int count = channel.read(mCmdParser.getBuffer());
                if (count == -1) {
                    writeToLog("TCP: Connection disconnected by remote side");
                    closeConnection(this);
                    return;
                }
                int mPosition = mCmdParser.getBuffer().position();
                // After the read, position marks the end of the new bytes, so [position - count,
                // position) is exactly what just arrived.
                String header = bytesToHex(mCmdParser.getBuffer().array(),mPosition - count,mPosition);
                writeToLog("TCP: Info about bytes read: { size:[" + mPosition + "] data: ["+ header +"] }");
                mCmdParser.parse();
                writeToLog("TCP: " + count + " bytes received");
            } catch (IOException e) {
                notifyOnError(this, e);
                closeConnection(this);
            }
        }

        private void keyWritable() {
            try {
                sendQueueData();
            } catch (IOException e) {
                notifyOnError(this, e);
                closeConnection(this);
            }
        }

        @Override
        public void keySelected(SelectionKey key) {
            // Read takes priority; write readiness is handled only on a selection that is not also
            // readable.
            if (key.isReadable()) {
                keyReadable();
            }else if (key.isWritable()) {
                keyWritable();
            }

        }

        @Override
        public void setApi(Object api) {
            mApi = api;
        }

        @Override
        public Object getApi() {
            return mApi;
        }

        @Override
        public int getId() {
            return connectionId;
        }

        @Override
        public boolean isConnected() {
            return mIsConnected;
        }

        @Override
        public ProtoServer getServer() {
            return ProtoTCPServer.this;
        }

        @Override
        public LogWriter getLogger() {
            return mLogWriter;
        }
    }

    /**
     * Tears a connection down in a fixed order: close the socket, mark it disconnected, remove it
     * from the list, notify listeners, then close its log. A failing socket close is reported but
     * does not stop the later steps.
     */
    private void closeConnection(ProtoConnection connect) {
        try {
            connect.channel.close();
        } catch (IOException e){
            connect.writeToLog("ERROR: TCP close connection. " + exceptionStackTrace(e));
            notifyOnError(connect, e);
        }
        connect.mIsConnected = false;
        connectionList.remove(connect);
        notifyOnDisconnected(connect);
        if (connect.mLogWriter != null) {
            connect.mLogWriter.close();
            // Cleared so later writeToLog calls on this connection are skipped rather than writing
            // to a closed log.
            connect.mLogWriter = null;
        }
    }


}
