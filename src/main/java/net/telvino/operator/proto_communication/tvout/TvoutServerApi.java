/*
 * Adapts a generic ProtoServer to the tvout protocol through one anonymous ProtocolDispatcher,
 * which getProtocolDispatcher hands to the server. The dispatcher turns incoming command numbers
 * into typed listener callbacks. It also wraps each new server connection in a TvoutConnection
 * that has one send method per outgoing message. On connect, the wrapper is stored on the server
 * connection with setApi, and every later callback gets it back with getApi. That way listeners
 * receive the object created at connect time. A listener that is null drops its events.
 */
package net.telvino.operator.proto_communication.tvout;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;

import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.servers.ProtoServer;

public class TvoutServerApi {
    /**
     * Listener fields are volatile so that a setter called on one thread is seen by the thread
     * running the dispatcher callbacks. Each field is null until its setter runs.
     */
    private volatile OnPingListener onPingListener = null;
    private volatile OnHelloListener onHelloListener = null;
    private volatile OnConnectedListener onConnectedListener = null;
    private volatile OnDisconnectedListener onDisconnectedListener = null;
    private volatile OnErrorListener onErrorListener = null;

    /**
     * Per-client handle bound to one server connection. The server reference is read from that
     * connection once, at construction. Every send method forwards to ProtoServer.sendCommand with
     * a fixed command number and returns that call's boolean.
     */
    static class TvoutConnection implements Connection {
        private ProtoServer.Connection mConnection;
        private ProtoServer mServer;
        private Object mAttachment;

        /**
         * Private constructor; notifyOnConnected in the dispatcher is where wrappers are created.
         */
        private TvoutConnection(ProtoServer.Connection cxn) {
            mConnection = cxn;
            mServer = cxn.getServer();
        }

        @Override
        public boolean sendPing() {
            // Ping has no body, so the message argument is null. sendResetStatistics and
            // sendClearGameEvents work the same way.
            return mServer.sendCommand(mConnection, 1, null);
        }

        @Override
        public boolean sendSetGameState(Tvout.SetGameState state) {
            // The command number is the only thing that tells the two message types apart on the
            // wire, so each send method keeps its own distinct number.
            return mServer.sendCommand(mConnection, 2, state);
        }

        @Override
        public boolean sendSetTimer(Tvout.SetTimer message) {
            return mServer.sendCommand(mConnection, 3, message);
        }

        @Override
        public boolean sendGameEvent(Tvout.GameEvent message) {
            return mServer.sendCommand(mConnection, 4, message);
        }

        @Override
        public boolean sendAddPlayer(Tvout.AddPlayer message) {
            return mServer.sendCommand(mConnection, 5, message);
        }

        @Override
        public boolean sendDeletePlayer(Tvout.DeletePlayer message) {
            return mServer.sendCommand(mConnection, 6, message);
        }

        @Override
        public boolean sendChangePlayerTeam(Tvout.ChangePlayerTeam message) {
            return mServer.sendCommand(mConnection, 7, message);
        }

        @Override
        public boolean sendChangePlayerState(Tvout.ChangePlayerState message) {
            return mServer.sendCommand(mConnection, 8, message);
        }

        @Override
        public boolean sendPlayerStatistic(Tvout.PlayerStatistic message) {
            return mServer.sendCommand(mConnection, 9, message);
        }

        @Override
        public boolean sendGameInfo(Tvout.GameInfo message) {
            return mServer.sendCommand(mConnection, 10, message);
        }

        @Override
        public boolean sendTeamStatistic(Tvout.TeamStatistic message) {
            return mServer.sendCommand(mConnection, 11, message);
        }

        @Override
        public boolean sendSettings(Tvout.Settings message) {
            return mServer.sendCommand(mConnection, 12, message);
        }

        @Override
        public boolean sendSetViewType(Tvout.SetViewType message) {
            return mServer.sendCommand(mConnection, 13, message);
        }

        @Override
        public boolean sendShowLastStatistic(Tvout.ShowLastStatistic message) {
            return mServer.sendCommand(mConnection, 14, message);
        }

        @Override
        public boolean sendResetStatistics() {
            return mServer.sendCommand(mConnection, 15, null);
        }

        @Override
        public boolean sendTeamPlace(Tvout.TeamPlace message) {
            return mServer.sendCommand(mConnection, 23, message);
        }

        @Override
        public boolean sendChangePlayerName(Tvout.ChangePlayerName message) {
            return mServer.sendCommand(mConnection, 25, message);
        }

        @Override
        public boolean sendClearGameEvents() {
            // Outgoing 26 is the same number that parseMessage reads as an incoming Hello. The
            // dispatcher only handles messages arriving from clients, so the two uses do not meet
            // here.
            return mServer.sendCommand(mConnection, 26, null);
        }

        @Override
        public boolean sendAddKtSmartDop(Tvout.AddKTSmartDop message) {
            return mServer.sendCommand(mConnection, 27, message);
        }

        @Override
        public boolean sendAddSiriusDop(Tvout.AddSiriusDop message) {
            return mServer.sendCommand(mConnection, 28, message);
        }

        @Override
        public boolean sendAddMsDop(Tvout.AddMSDop message) {
            return mServer.sendCommand(mConnection, 29, message);
        }

        @Override
        public boolean sendSetDopStatistic(Tvout.SetDopStatistic message) {
            return mServer.sendCommand(mConnection, 30, message);
        }

        @Override
        public boolean sendSetDopState(Tvout.SetDopState message) {
            return mServer.sendCommand(mConnection, 31, message);
        }

        @Override
        public boolean sendSetDopCaptureTeam(Tvout.SetDopCaptureTeam message) {
            return mServer.sendCommand(mConnection, 32, message);
        }

        @Override
        public boolean sendSetDopWinnerTeam(Tvout.SetDopWinnerTeam message) {
            return mServer.sendCommand(mConnection, 33, message);
        }

        @Override
        public void disconnect() {
            // Delegates to the server and passes the underlying connection rather than this
            // wrapper.
            mServer.disconnectClient(mConnection);
        }

        @Override
        public Object getAttachment() {
            // Slot for caller state tied to this client; nothing in this class reads or changes
            // it.
            return mAttachment;
        }

        @Override
        public void setAttachment(Object attachment) {
            mAttachment = attachment;
        }

        @Override
        public int getConnectionId() {
            return mConnection.getId();
        }

        /**
         * Exposes the wrapped server connection to code that must call ProtoServer directly.
         */
        @Override
        public ProtoServer.Connection  getServerConnection() {
            return mConnection;
        }
    }

    /**
     * Type handed to every listener, implemented by TvoutConnection.
     */
    public interface Connection {
        boolean sendPing();
        boolean sendSetGameState(Tvout.SetGameState message);
        boolean sendSetTimer(Tvout.SetTimer message);
        boolean sendGameEvent(Tvout.GameEvent message);
        boolean sendAddPlayer(Tvout.AddPlayer message);
        boolean sendDeletePlayer(Tvout.DeletePlayer message);
        boolean sendChangePlayerTeam(Tvout.ChangePlayerTeam message);
        boolean sendChangePlayerState(Tvout.ChangePlayerState message);
        boolean sendPlayerStatistic(Tvout.PlayerStatistic message);
        boolean sendGameInfo(Tvout.GameInfo message);
        boolean sendTeamStatistic(Tvout.TeamStatistic message);
        boolean sendSettings(Tvout.Settings message);
        boolean sendSetViewType(Tvout.SetViewType message);
        boolean sendShowLastStatistic(Tvout.ShowLastStatistic message);
        boolean sendResetStatistics();
        boolean sendTeamPlace(Tvout.TeamPlace message);
        boolean sendChangePlayerName(Tvout.ChangePlayerName message);
        boolean sendClearGameEvents();
        boolean sendAddKtSmartDop(Tvout.AddKTSmartDop message);
        boolean sendAddSiriusDop(Tvout.AddSiriusDop message);
        boolean sendAddMsDop(Tvout.AddMSDop message);
        boolean sendSetDopStatistic(Tvout.SetDopStatistic message);
        boolean sendSetDopState(Tvout.SetDopState message);
        boolean sendSetDopCaptureTeam(Tvout.SetDopCaptureTeam message);
        boolean sendSetDopWinnerTeam(Tvout.SetDopWinnerTeam message);
        void disconnect();
        Object getAttachment();
        void setAttachment(Object attachment);
        int getConnectionId();
        ProtoServer.Connection getServerConnection();
    }

    /**
     * Each event has its own single-method callback type, so each one can be given as a lambda.
     */
    public interface OnPingListener { void onPingReceived(Connection connection); }
    public interface OnHelloListener { void onHelloReceived(Connection connection, Tvout.Hello message); }
    public interface OnConnectedListener { void onConnected(Connection connection); }
    public interface OnErrorListener { void onError(Connection connection, Throwable error); }
    public interface OnDisconnectedListener { void onDisconnected(Connection connection); }

    /**
     * Bridge between ProtoServer and this API. parseMessage decodes message bodies,
     * dispatchMessage routes them to listeners, and the notifyOn* methods report the connection
     * lifecycle.
     */
    ProtoServer.ProtocolDispatcher mProtocolDispatcher = new ProtoServer.ProtocolDispatcher() {
        @Override
        public Message parseMessage(int command, CodedInputStream stream) throws IOException {
            switch (command) {
                case 26:
                    return Tvout.Hello.parser().parsePartialFrom(stream);
                default:
                    return null;
            }
        }

        @Override
        public boolean dispatchMessage(ProtoServer.Connection connection, int command, Message message) {
            switch (command) {
                case 1:
                    notifyPingReceived(connection);
                    return true;
                case 26:
                    notifyHelloReceived(connection, (Tvout.Hello)message);
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void notifyOnConnected(ProtoServer.Connection connection) {
            // The wrapper must be stored with setApi before any other callback for this client
            // runs. The error, disconnect, ping and Hello paths all get it back by casting getApi.
            TvoutConnection connectedClient = new TvoutConnection(connection);
            connection.setApi(connectedClient);

            // The volatile field is read once into a local, so the null check and the call use the
            // same listener even if a setter replaces it in between. The other notify methods do
            // the same.
            OnConnectedListener listener = onConnectedListener;
            if (listener != null)
                listener.onConnected(connectedClient);
        }

        @Override
        public void notifyOnError(ProtoServer.Connection connection, Throwable error) {
            OnErrorListener listener = onErrorListener;
            if (listener != null)
                listener.onError((Connection)connection.getApi(), error);
        }

        @Override
        public void notifyOnDisconnected(ProtoServer.Connection connection) {
            OnDisconnectedListener listener = onDisconnectedListener;
            if (listener != null)
                listener.onDisconnected((Connection)connection.getApi());
        }
    };

    /**
     * Give this to the ProtoServer so that its callbacks reach the listeners set here.
     */
    public ProtoServer.ProtocolDispatcher getProtocolDispatcher() {
        return mProtocolDispatcher;
    }

    /**
     * Ping carries no message, so only the connection is passed on.
     */
    private void notifyPingReceived(ProtoServer.Connection connection) {
        OnPingListener listener = onPingListener;
        if (listener != null)
            listener.onPingReceived((Connection)connection.getApi());
    }

    private void notifyHelloReceived(ProtoServer.Connection connection, Tvout.Hello message) {
        OnHelloListener listener = onHelloListener;
        if (listener != null)
            listener.onHelloReceived((Connection)connection.getApi(), message);
    }

    /**
     * Passing null removes the listener, and events of that kind are then ignored.
     */
    public void setOnPingListener(OnPingListener onPingListener) {
        this.onPingListener = onPingListener;
    }

    public void setOnHelloListener(OnHelloListener onHelloListener) {
        this.onHelloListener = onHelloListener;
    }

    public void setOnConnectedListener(OnConnectedListener onConnectedListener) {
        this.onConnectedListener = onConnectedListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnDisconnectedListener(OnDisconnectedListener onDisconnectedListener) {
        this.onDisconnectedListener = onDisconnectedListener;
    }
}
