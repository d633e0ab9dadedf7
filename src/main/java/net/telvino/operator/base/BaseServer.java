/*
 * Shared base for protocol servers that holds the pluggable parts a concrete server works with, in
 * public fields. A ProtocolDispatcher parses a message from its numeric id and a CodedInputStream.
 * It then dispatches that message for a Connection and receives the connect, error and disconnect
 * notices. A ServerLogWriter receives log lines. A NetworkThread is stored for subclasses to read
 * back.
 */
package net.telvino.operator.base;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

import net.telvino.operator.proto_communication.servers.NetworkThread;
import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.proto_communication.servers.TheBasicsServer;

abstract public class BaseServer implements TheBasicsServer {

    public interface Connection {

        boolean isConnected();

        ProtoServer getServer();

        int getId();

        /**
         * Per-connection slot set through setApi; nothing in this base class reads or writes it.
         */
        Object getApi();

        void setApi(Object api);
    }

    public interface ProtocolDispatcher {

        boolean dispatchMessage(Connection connection, int messageId, MessageLite message);

        MessageLite parseMessage(int messageId, CodedInputStream inputStream) throws IOException;

        void notifyOnConnected(Connection connection);

        void notifyOnError(Connection connection, Throwable t);

        void notifyOnDisconnected(Connection connection);
    }

    public interface ServerLogWriter {

        void writeToLog(Connection connection, String message);
    }

    public ProtocolDispatcher mProtocolDispatcher;
    public ServerLogWriter mServerLogWriter;
    public NetworkThread mNetworkThread;

    /**
     * Logging is optional: messages are dropped while setServerLogWriter has not supplied a
     * writer, so callers need no null check of their own.
     */
    public void writeToLog(final Connection connection, final String message) {

        if (mServerLogWriter == null) {
            return;
        }

        mServerLogWriter.writeToLog(connection, message);
    }

    public void setServerLogWriter(final ServerLogWriter writer) {

        this.mServerLogWriter = writer;
    }

    public void setNetworkThread(final NetworkThread networkThread) {

        this.mNetworkThread = networkThread;
    }

    public NetworkThread getmNetworkThread() {

        return mNetworkThread;
    }
}
