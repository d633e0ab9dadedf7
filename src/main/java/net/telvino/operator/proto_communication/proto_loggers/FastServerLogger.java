/*
 * Takes log lines from the protocol servers on any thread, stamps each with the time of the call
 * and queues it. A single daemon thread drains the queue in order, opens each file on first use
 * and keeps it open until that log closes. The main log is created with the logger and is never
 * closed; connection logs are numbered from 1 and close through a queued entry, so lines written
 * before close still reach the file. Failures to write are reported to Logcat and to the callback
 * instead of being thrown.
 */
package net.telvino.operator.proto_communication.proto_loggers;

import android.util.Log;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;
import net.telvino.operator.screens.logs_screen.manager.LogMessageManager;

/**
 * Server logs that never make the caller wait for the disk: lines go into a queue, and one writer
 * thread appends them to their files, keeping the files open and flushing when the queue runs
 * empty. Each run writes into its own folder under the root folder ("yyyy-MM-dd_HH-mm-ss"): the
 * main log "main.txt" and one file per connection. Once a connection has its device, the writer
 * thread also gives each of its lines to the device logs screen (LogMessageManager).
 */
public class FastServerLogger implements ProtoServer.LogFactory {

    /**
     * Told about every main-log line and every problem of the logger itself.
     */
    public interface ServerLoggerCallback {
        /**
         * Called on the writer thread with a Log level, which is Log.ERROR for the logger's own
         * problems.
         */
        void postLogObj(int level, String tag, String msg);

        /**
         * Called on the thread that wrote the main-log line, with the line before its time stamp
         * is added.
         */
        void postMsg(String tag, String msg);
    }

    static final String MAIN_LOG_NAME = "main.txt";

    private final File runDir;
    private final LinkedBlockingQueue<Entry> queue = new LinkedBlockingQueue<>();
    private final AtomicInteger connectionCounter = new AtomicInteger();
    /**
     * SimpleDateFormat is not thread-safe, so now() formats while holding a lock on it.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    private final FileLog mainLog;
    /**
     * Volatile, so a callback set on one thread is seen by every writing thread; each read copies
     * it to a local before the null check.
     */
    private volatile ServerLoggerCallback callback;

    /**
     * @param rootPath folder that holds one sub-folder per run
     */
    public FastServerLogger(String rootPath) {
        // The run folder is only named here; handle creates it when the first line is written.
        String runName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH).format(new Date());
        runDir = new File(rootPath, runName);
        mainLog = new FileLog("MAIN", new File(runDir, MAIN_LOG_NAME), true, null);
        Thread writer = new Thread(this::writeLoop, "FastServerLogger");
        // A daemon thread does not keep the process alive.
        writer.setDaemon(true);
        writer.start();
    }

    public void setCallback(ServerLoggerCallback callback) {
        this.callback = callback;
    }

    public File getRunDir() {
        return runDir;
    }

    @Override
    public ProtoServer.LogWriter getMainLog() {
        return mainLog;
    }

    /**
     * One file per connection, named after its number and the peer address.
     */
    @Override
    public ProtoServer.LogWriter openConnectionLog(ProtoServer.Connection connection, SocketAddress address) {
        // Numbers start at 1 and stay unique within this logger even when connections open at the
        // same time.
        int number = connectionCounter.incrementAndGet();
        String peer;
        if (address instanceof InetSocketAddress) {
            InetSocketAddress inet = (InetSocketAddress) address;
            peer = inet.getHostString() + "_" + inet.getPort();
        } else {
            peer = String.valueOf(address);
        }
        // Characters other than letters, digits, '.', '_' and '-' become '_': host "h:1" on port
        // 80 gives "conn1_h_1_80.txt", and a null address gives "null".
        String name = "conn" + number + "_" + peer.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt";
        return new FileLog("CONN" + number, new File(runDir, name), false, connection);
    }

    private String now() {
        synchronized (timeFormat) {
            return timeFormat.format(new Date());
        }
    }

    /**
     * One log as the servers see it; it only queues entries, and the writer thread owns the real
     * file handle.
     */
    private final class FileLog implements ProtoServer.LogWriter {
        final String tag;
        final File file;
        final boolean isMain;
        final ProtoServer.Connection connection;
        /**
         * Volatile, so once one thread closes the log, later writes from other threads are
         * ignored.
         */
        volatile boolean closed;

        FileLog(String tag, File file, boolean isMain, ProtoServer.Connection connection) {
            this.tag = tag;
            this.file = file;
            this.isMain = isMain;
            this.connection = connection;
        }

        @Override
        public void writeLine(String line) {
            if (closed) {
                return;
            }
            // The time stamp is taken on the caller's thread, so it shows when the line was
            // written, not when it reached the disk.
            queue.add(new Entry(this, "[" + now() + "] " + line, false));
            // Only main-log lines go to the callback; connection lines reach the logs screen
            // through handle instead.
            if (isMain) {
                ServerLoggerCallback cb = callback;
                if (cb != null) {
                    cb.postMsg(tag, line);
                }
            }
        }

        @Override
        public void writeMessage(LogType type, Message message, int messageId) {
            if (closed) {
                return;
            }
            String body;
            if (message == null) {
                body = "(no body)";
            } else {
                // A message type named Ping with id 7 gives "<mark> cmd 7 Ping { ... }", where the
                // braces hold the message's one-line text form.
                body = message.getDescriptorForType().getName() + " { " + TextFormat.shortDebugString(message) + " }";
            }
            writeLine(type.getMark() + " cmd " + messageId + " " + body);
        }

        /**
         * The file closes after the lines queued before. The main log stays open for the whole
         * run.
         */
        @Override
        public void close() {
            if (isMain || closed) {
                return;
            }
            // Marking the log closed before queuing the close entry drops any later line, so
            // nothing lands behind the close entry and reopens the file.
            closed = true;
            queue.add(new Entry(this, null, true));
        }
    }

    /**
     * One queued item: either a line for a log, or, with close set and no line, a request to close
     * that log's file.
     */
    private static final class Entry {
        final FileLog log;
        final String line;
        final boolean close;

        Entry(FileLog log, String line, boolean close) {
            this.log = log;
            this.line = line;
            this.close = close;
        }
    }

    private void writeLoop() {
        Map<File, Writer> open = new HashMap<>();
        while (true) {
            Entry entry;
            try {
                // Blocks until there is work; an interrupt ends the loop and closes every open
                // file.
                entry = queue.take();
            } catch (InterruptedException e) {
                break;
            }
            // Everything already queued is written before flushing, so a burst of lines costs one
            // flush per open file.
            while (entry != null) {
                handle(open, entry);
                entry = queue.poll();
            }
            for (Writer writer : open.values()) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    problem("flush failed: " + e.getMessage());
                }
            }
        }
        for (Writer writer : open.values()) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Map<File, Writer> open, Entry entry) {
        File file = entry.log.file;
        // Writers are keyed by File, so closing a log that never wrote a line finds no writer and
        // does nothing.
        if (entry.close) {
            Writer writer = open.remove(file);
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    problem("close failed: " + e.getMessage());
                }
            }
            return;
        }
        // The main log has no connection and is skipped; a connection's lines reach the logs
        // screen only once its Tagger API connection has a BaseDevice attached, and earlier lines
        // go to the file only.
        Object api = entry.log.connection != null ? entry.log.connection.getApi() : null;
        Object device = api instanceof TaggerServerApi.Connection ? ((TaggerServerApi.Connection) api).getAttachment() : null;
        if (device instanceof BaseDevice) {
            // The line goes to the screen before the file write, so the screen still gets it when
            // the write fails.
            LogMessageManager.getInstance().addLog(entry.line, ((BaseDevice) device).getKindOfEquipment(), ((BaseDevice) device).getId());
        }
        try {
            Writer writer = open.get(file);
            if (writer == null) {
                File dir = file.getParentFile();
                // If the folder cannot be created the line is dropped; no writer is stored, so the
                // next line tries again.
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    problem("cannot create " + dir);
                    return;
                }
                // The file is opened in append mode, so a file reopened after a close keeps its
                // earlier lines.
                writer = new BufferedWriter(new FileWriter(file, true));
                open.put(file, writer);
            }
            writer.write(entry.line);
            writer.write('\n');
        } catch (IOException e) {
            problem("write to " + file.getName() + " failed: " + e.getMessage());
        }
    }

    private void problem(String message) {
        // Runs on the writer thread; the callback is also told when one is set.
        Log.e("FastServerLogger", message);
        ServerLoggerCallback cb = callback;
        if (cb != null) {
            cb.postLogObj(Log.ERROR, "FastServerLogger", message);
        }
    }
}
