package net.telvino.operator.proto_communication.servers;

import android.util.Log;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketAddress;

import net.telvino.operator.proto_communication.proto_loggers.LogType;

/**
 * This class supports non-blocking network server sockets to receive and send protobuf-formated commands
 * Every command supposed to have protobuf-format command id command and command data which is also serialized to protobuf format.
 *
 * Frame on the wire (TCP stream or one UDP datagram): the command id as a varint, then the body
 * length as a varint, then the body. Subclasses own the sockets; all socket work runs on one
 * {@link NetworkThread}, and sends from other threads are handed over to it.
 */

public abstract class ProtoServer implements TheBasicsServer {
    /**
     * Lookup table for bytesToHex, indexed by a nibble value 0..15.
     */
    private static final char[] hexChars = "0123456789ABCDEF".toCharArray();

    /**
     * Hex-encodes bytes from index from up to end (exclusive). For {0x0A, 0xFF} with from=0 and
     * end=2 it returns "0AFF". An empty range gives "".
     */
    public static String bytesToHex(byte[] bytes, int from, int end) {
        int len = end - from;
        // A negative range (nothing read yet) gives "" rather than an exception.
        if (len <= 0) {
            return "";
        }
        char[] hexData = new char[len * 2];
        for (int j = 0; j < len; j++) {
            // Masking with 0xFF turns a negative Java byte into 0..255, so the shift below stays
            // within the table.
            int v = bytes[from + j] & 0xFF;
            hexData[j * 2] = hexChars[v >>> 4];
            hexData[j * 2 + 1] = hexChars[v & 0x0F];
        }
        return new String(hexData);
    }

    /**
     * serializeMessage refuses commands larger than this. The check counts the command id and the
     * length-prefixed body, but the zero-size path for null data skips it.
     */
    static final int MAX_SEND_COMMAND_SIZE = 512; //max size of command in bytes that we can send

    /**
     * Interface that should be implemented by authors who would like to use our server in their apps
     * Methods of this interface would be called by ProtoServer instance to notify about incoming commands and other notifications.
     */
    public interface ProtocolDispatcher {
        void notifyOnConnected(Connection connection);  //called when new client is connected
        void notifyOnError(Connection connection, Throwable ex); //called when exception has been catched on working with client connection
        void notifyOnDisconnected(Connection connection);    //called when client has been disconnected

        Message parseMessage(int command, CodedInputStream data) throws IOException;
        /**
         * @param command  protobuf command id
         * @param data     input stream with command data that is ready to use with data.mergeFrom(...) method
         * @return object that corresponding to your command.
         * @throws IOException
         */

        boolean dispatchMessage(Connection connection, int command, Message data);
        /**
         * @param connection - connection from which command is received
         * @param command -  protobuf command id enum
         * @param data - command data object
         */
    }

    /**
     * One peer link of a server (a TCP socket or a UDP peer address).
     */
    public interface Connection {

        boolean isConnected();

        ProtoServer getServer();

        int getId();

        /**
         * Free slot for the protocol API; the API keeps its own wrapper here.
         */
        Object getApi();

        void setApi(Object api);

        /**
         * Log of this connection, null when the server has no log factory.
         */
        LogWriter getLogger();
    }

    /**
     * Interface that should be implemented by authors who would like to keep all incoming and outgoing payload data (protobuf commands)
     */
    public interface LogWriter {
        void writeLine(String line);

        /**
         * message may be null for commands without a body.
         */
        void writeMessage(LogType type, Message message, int messageId);

        void close();
    }

    /**
     * Gives the main log and one log per connection.
     */
    public interface LogFactory {
        LogWriter getMainLog();

        LogWriter openConnectionLog(Connection connection, SocketAddress address);
    }

    protected ProtocolDispatcher mProtocolDispatcher;
    private LogFactory mLogFactory;
    private LogWriter mMainLog;
    private NetworkThread mNetworkThread;
    /**
     * True when this server made its own network thread in startServer (no holder gave one).
     */
    private boolean mOwnThread;
    private volatile boolean running = false;

    public void setProtocolDispatcher(ProtocolDispatcher protocolDispatcher) {
        this.mProtocolDispatcher = protocolDispatcher;
    }

    @Override
    public void setLogFactory(LogFactory logFactory) {
        this.mLogFactory = logFactory;
        this.mMainLog = logFactory != null ? logFactory.getMainLog() : null;
    }

    public LogFactory getLogFactory() {
        return mLogFactory;
    }

    @Override
    public void setNetworkThread(NetworkThread networkThread) {
        this.mNetworkThread = networkThread;
    }

    public NetworkThread getNetworkThread() {
        return mNetworkThread;
    }

    /**
     * Writes prepared bytes to one connection. Runs on the network thread.
     */
    protected abstract void sendCommand(Connection connection, byte[] message);

    /**
     * Writes prepared bytes to every connection of this server. Runs on the network thread.
     */
    protected abstract void sendBroadcast(byte[] message);

    /**
     * Runs on the network thread.
     */
    protected abstract void closeConnection(Connection connection);

    protected abstract NetworkThread.ProtocolHandler getProtocolHandler();

    /**
     * Serializes the command on the calling thread and hands the bytes to the network thread, so
     * commands from one thread keep their order. Returns false when the command cannot be built
     * or the server is not running; true means queued for sending.
     */
    public boolean sendCommand(final Connection connection, int commandId, Message data) {
        if (connection == null) {
            return false;
        }
        final byte [] command = serializeMessage(commandId, data);
        if (command == null) {
            return false;
        }
        NetworkThread networkThread = mNetworkThread;
        if (!running || networkThread == null) {
            return false;
        }
        LogWriter logWriter = connection.getLogger();
        if (logWriter != null) {
            logWriter.writeMessage(LogType.SENDER, data, commandId);
        }
        return networkThread.post(() -> sendCommand(connection, command));
    }

    public boolean broadcastCommand(int commandId, Message data) {
        final byte [] command = serializeMessage(commandId, data);
        if (command == null) {
            return false;
        }
        NetworkThread networkThread = mNetworkThread;
        if (!running || networkThread == null) {
            return false;
        }
        return networkThread.post(() -> sendBroadcast(command));
    }

    /**
     * Queued behind the commands already handed over, so the client is closed on the server thread
     * after any commands queued before it are sent.
     */
    public void disconnectClient(final Connection connection) {
        NetworkThread networkThread = mNetworkThread;
        if (connection == null || networkThread == null) {
            return;
        }
        networkThread.post(() -> closeConnection(connection));
    }

    /**
     * Registers the protocol handler with the network thread; the thread opens the sockets. A
     * server started without a holder makes and starts a network thread of its own.
     */
    @Override
    public synchronized void startServer() {
        if (running) {
            return;
        }
        running = true;
        if (mNetworkThread == null) {
            mNetworkThread = new NetworkThread(getClass().getSimpleName());
            mOwnThread = true;
        }
        mNetworkThread.addHandler(getProtocolHandler());
        if (mOwnThread && !mNetworkThread.isAlive()) {
            mNetworkThread.start();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public synchronized void stopServer() {
        if (running) {
            running = false;
            NetworkThread networkThread = mNetworkThread;
            if (networkThread != null) {
                networkThread.removeHandler(getProtocolHandler());
                if (mOwnThread) {
                    networkThread.shutdown();
                    mNetworkThread = null;
                    mOwnThread = false;
                }
            }
        }
    }

    protected void notifyOnConnected(Connection connection) {
        writeToMainLog("New client connected, clientId = " + String.valueOf(connection.getId()));
        Log.d("proto_srv", "New client connected, clientId = " + String.valueOf(connection.getId()));
        if (mProtocolDispatcher != null) {
            mProtocolDispatcher.notifyOnConnected(connection);
        }
    }

    protected void notifyOnError(Connection connection, Throwable ex) {
        writeToMainLog("Connection error, clientId = " + String.valueOf(connection.getId()) + " Error:" + ex.toString());
        Log.e("proto_srv", "connection error, clientId = " + String.valueOf(connection.getId()), ex);
        if (mProtocolDispatcher != null) {
            mProtocolDispatcher.notifyOnError(connection, ex);
        }

    }

    protected void notifyOnDisconnected(Connection connection) {
        writeToMainLog("Client disconnected, clientId = " + String.valueOf(connection.getId()));
        Log.d("proto_srv", "client disconnected, clientId = " + String.valueOf(connection.getId()));
        if (mProtocolDispatcher != null) {
            mProtocolDispatcher.notifyOnDisconnected(connection);
        }
    }

    protected void writeToMainLog(String message) {
        LogWriter mainLog = mMainLog;
        if (mainLog != null) {
            mainLog.writeLine(message);
        }
    }

    public static String exceptionStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Frame layout: the command id as a varint, then the body length as a varint, then the body.
     * writeMessageNoTag writes the length prefix. For null data the frame is the id followed by a
     * single 0 length byte. It returns null on error.
     */
    static byte[] serializeMessage(int commandId, MessageLite data) {
        try {
            int cmdSize = CodedOutputStream.computeUInt32SizeNoTag(commandId);
            byte [] result;
            if (data == null) {
                result = new byte[cmdSize + 1]; //this contain zero size command
                CodedOutputStream out =  CodedOutputStream.newInstance(result);
                out.writeUInt32NoTag(commandId);
                out.flush();
                result[cmdSize] = 0; //command size zero
                return result;
            }

            int dataSize = CodedOutputStream.computeMessageSizeNoTag(data);
            int commandSize = cmdSize + dataSize;
            if (commandSize > ProtoServer.MAX_SEND_COMMAND_SIZE) {
                Log.d("proto_srv", "command size exceed MAX_SEND_COMMAND_SIZE limit.  tagger cannot handle big commands cmdId = " +  commandId + " commandSize = " + commandSize);
                return null;
            }

            result = new byte[commandSize];
            CodedOutputStream out =  CodedOutputStream.newInstance(result);
            out.writeUInt32NoTag(commandId);
            out.writeMessageNoTag(data);
            out.flush();

            Log.d("proto_srv", "Serialize cmdId = " +  commandId + " data = " + bytesToHex(result, 0, result.length));
            return result;

        } catch (IOException ex) {
            Log.d("proto_srv", "serializeMessage failed. Make sure that message is not modified from another threads during serialization cmdId = " +  commandId, ex);
            return null;
        }
    }
}
