package net.telvino.operator.controller.net.controller;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Parses messages on the calling thread but sends dispatch and connection events to the main
 * thread in posting order.
 */
public class UIThreadServerCommandDispatcher implements ProtoServer.ProtocolDispatcher {
    private ProtoServer.ProtocolDispatcher realDispatcher;
    private Handler handler;

    public UIThreadServerCommandDispatcher(ProtoServer.ProtocolDispatcher realDispatcher) {
        this.realDispatcher = realDispatcher;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public MessageLite parseMessage(int commandId, CodedInputStream inputStream) throws IOException {
        return realDispatcher.parseMessage(commandId, inputStream);
    }

    @Override
    public boolean dispatchMessage(final int clientId, final int commandId, final MessageLite message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.dispatchMessage(clientId, commandId, message);
            }
        });
        return true;
    }

    @Override
    public void notifyOnDisconnected(final int clientId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnDisconnected(clientId);
            }
        });
    }

    @Override
    public void notifyOnError(final int clientId, final Throwable error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnError(clientId, error);
            }
        });
    }

    @Override
    public void notifyOnConnected(final int clientId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                realDispatcher.notifyOnConnected(clientId);
            }
        });
    }
}
