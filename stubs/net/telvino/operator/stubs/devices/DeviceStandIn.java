// Stand-in for a laser-tag device's network side (no real hardware here): the common base of the
// device stand-ins. It opens a TCP connection to one of the app's device servers (127.0.0.1:4000
// for taggers and accessories, :4012 for the TV-out scoreboard), frames commands the way
// ProtoServer does (varint command id, varint body length, protobuf body), reads the app's commands
// on its own thread, keeps every received command in a thread-safe log and lets a subclass answer.
package net.telvino.operator.stubs.devices;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DeviceStandIn {

    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEVICE_PORT = 4000;
    public static final int TVOUT_PORT = 4012;

    /**
     * One command received from the app: its code, its parsed body (null for a command without
     * body or one this stand-in does not know) and when it came.
     */
    public static final class Received {
        public final int command;
        public final Message message;
        public final long timeMillis;

        Received(int command, Message message) {
            this.command = command;
            this.message = message;
            this.timeMillis = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return command + (message != null ? " " + message.getClass().getSimpleName() + " {"
                    + message.toString().replace('\n', ' ').trim() + "}" : "");
        }
    }

    /**
     * Told of every command this device receives (after it is logged and answered).
     */
    public interface Listener {
        void onReceived(DeviceStandIn device, Received received);
    }

    private final String host;
    private final int port;
    private final String name;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Object writeLock = new Object();
    private final Object arrivals = new Object();

    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile Thread reader;
    private volatile boolean connectedOnce;

    protected DeviceStandIn(String host, int port, String name) {
        this.host = host != null ? host : DEFAULT_HOST;
        this.port = port;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Connects and says hello. A device that was connected before says so in its hello.
     */
    public synchronized void connect() throws IOException {
        if (isConnected()) {
            return;
        }
        Socket s = new Socket();
        s.setTcpNoDelay(true);
        s.connect(new InetSocketAddress(host, port), 5000);
        socket = s;
        out = s.getOutputStream();
        final InputStream in = new BufferedInputStream(s.getInputStream());
        Thread t = new Thread(() -> readLoop(s, in), "stand-in " + name);
        t.setDaemon(true);
        reader = t;
        t.start();
        sendHello(connectedOnce);
        connectedOnce = true;
        onConnected();
    }

    /**
     * Closes the connection, as a device that is switched off or leaves the network.
     */
    public synchronized void disconnect() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        Thread t = reader;
        reader = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Drops the connection and connects again (the hello then says "was connected earlier").
     */
    public void reconnect() throws IOException {
        disconnect();
        connect();
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    // ---- the received log ----

    /**
     * Everything received so far, oldest first (a copy).
     */
    public List<Received> getReceived() {
        return new ArrayList<>(received);
    }

    /**
     * The received messages of one type, oldest first.
     */
    public <T extends Message> List<T> getReceived(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Received r : received) {
            if (type.isInstance(r.message)) {
                result.add(type.cast(r.message));
            }
        }
        return result;
    }

    /**
     * How many times a command code came (also for commands without body).
     */
    public int countReceived(int command) {
        int n = 0;
        for (Received r : received) {
            if (r.command == command) {
                n++;
            }
        }
        return n;
    }

    public <T extends Message> T getLastReceived(Class<T> type) {
        List<T> list = getReceived(type);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void clearReceived() {
        received.clear();
    }

    /**
     * Waits until a message of the type has been received (also one received earlier) and
     * returns the latest, or null after the timeout.
     */
    public <T extends Message> T awaitReceived(Class<T> type, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (arrivals) {
            while (true) {
                T last = getLastReceived(type);
                long left = end - System.currentTimeMillis();
                if (last != null || left <= 0) {
                    return last;
                }
                arrivals.wait(left);
            }
        }
    }

    /**
     * Waits until the command code has come at least count times; true if it did in time.
     */
    public boolean awaitCommand(int command, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (arrivals) {
            while (countReceived(command) < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                arrivals.wait(left);
            }
            return true;
        }
    }

    // ---- sending ----

    /**
     * Sends one command; a null body is sent as a command of length 0. False when not connected
     * or the write failed (the connection is then closed).
     */
    public boolean send(int command, MessageLite body) {
        OutputStream o = out;
        if (o == null) {
            return false;
        }
        try {
            byte[] data = body != null ? body.toByteArray() : new byte[0];
            byte[] frame = new byte[CodedOutputStream.computeUInt32SizeNoTag(command)
                    + CodedOutputStream.computeUInt32SizeNoTag(data.length) + data.length];
            CodedOutputStream cos = CodedOutputStream.newInstance(frame);
            cos.writeUInt32NoTag(command);
            cos.writeUInt32NoTag(data.length);
            cos.writeRawBytes(data);
            cos.flush();
            synchronized (writeLock) {
                o.write(frame);
                o.flush();
            }
            return true;
        } catch (IOException e) {
            closeQuietly(socket);
            return false;
        }
    }

    // ---- for subclasses ----

    /**
     * Sends the hello of this kind of device.
     */
    protected abstract void sendHello(boolean wasConnectedEarlier);

    /**
     * Parses a body the app sent, or null for a command without body or an unknown one.
     */
    protected abstract Message parse(int command, byte[] body) throws IOException;

    /**
     * Answers a command the way the device does. Runs on the reader thread after logging.
     */
    protected abstract void answer(int command, Message message);

    /**
     * Called after the hello went out (e.g. to report settings and state).
     */
    protected void onConnected() {
    }

    private void readLoop(Socket s, InputStream in) {
        try {
            while (!s.isClosed()) {
                int first = in.read();
                if (first < 0) {
                    break;
                }
                int command = CodedInputStream.readRawVarint32(first, in);
                int second = in.read();
                if (second < 0) {
                    break;
                }
                int length = CodedInputStream.readRawVarint32(second, in);
                byte[] body = new byte[length];
                int off = 0;
                while (off < length) {
                    int n = in.read(body, off, length - off);
                    if (n < 0) {
                        throw new IOException("connection closed inside a command");
                    }
                    off += n;
                }
                Message message;
                try {
                    message = parse(command, body);
                } catch (IOException e) {
                    message = null;
                }
                Received r = new Received(command, message);
                received.add(r);
                synchronized (arrivals) {
                    arrivals.notifyAll();
                }
                try {
                    answer(command, message);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                for (Listener l : listeners) {
                    l.onReceived(this, r);
                }
            }
        } catch (IOException e) {
            // closed by either side
        } finally {
            if (socket == s) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
                socket = null;
                out = null;
            }
            synchronized (arrivals) {
                arrivals.notifyAll();
            }
        }
    }

    @Override
    public String toString() {
        return name + (isConnected() ? " (connected)" : " (not connected)");
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
