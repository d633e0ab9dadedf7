/*
 * Wraps another ProtocolDispatcher so that parsing runs directly on the caller's side, while
 * dispatch and every connection callback are wrapped in a Runnable and passed to handler.post. The
 * wrapped dispatcher therefore sees those events when the handler runs the posted tasks, not when
 * ProtoServer calls in.
 */
package net.telvino.operator.proto_communication;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;

import net.telvino.operator.proto_communication.servers.ProtoServer;

/**
 * Parses messages on the calling thread but sends dispatch and connection events to the handler's
 * thread in posting order.
 */
public class UIThreadServerCommandDispatcher implements ProtoServer.ProtocolDispatcher {
    private ProtoServer.ProtocolDispatcher realDispatcher;
    private HandlerWrapper handler;

    public UIThreadServerCommandDispatcher(ProtoServer.ProtocolDispatcher realDispatcher, HandlerWrapper handler) {
        this.realDispatcher = realDispatcher;
        this.handler = handler;
    }

    @Override
    public Message parseMessage(int commandId, CodedInputStream inputStream) throws IOException {
        // Runs inline, so the caller gets the parsed Message straight away.
        return realDispatcher.parseMessage(commandId, inputStream);
    }

    @Override
    public boolean dispatchMessage(final ProtoServer.Connection connection, final int commandId, final Message message) {
        // The parameters are final so the anonymous Runnable can capture them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.dispatchMessage(connection, commandId, message);
            }
        });
        // Always reports success, because the real dispatcher's boolean result is produced later
        // inside the posted task and is dropped there.
        return true;
    }

    @Override
    public void notifyOnDisconnected(final ProtoServer.Connection connection) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnDisconnected(connection);
            }
        });
    }

    @Override
    public void notifyOnError(final ProtoServer.Connection connection, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnError(connection, error);
            }
        });
    }

    @Override
    public void notifyOnConnected(final ProtoServer.Connection connection) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnConnected(connection);
            }
        });
    }
}
