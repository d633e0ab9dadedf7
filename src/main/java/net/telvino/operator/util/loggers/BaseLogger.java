/*
 * Queues log lines and writes them to files on one background thread named LoggerThread, so
 * callers of appendLogMessage only enqueue. When archiving is requested, the constructor also
 * starts a one-off thread. That thread zips older run folders under TelvinoLogs into its archive
 * subfolder and prunes old archive entries. Subclasses share rootDir, connectionToFileName, the
 * formatters and startedDate to build per-run directory and file names.
 */
package net.telvino.operator.util.loggers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.telvino.operator.util.LogManager;

public class BaseLogger {

    ZipUtils zipUtils = new ZipUtils();

    /**
     * Left null here; ServerLogger sets it on first use as its shared fallback file.
     */
    File serverLog;
    volatile int countOfWriteFile = 0;

    File rootDir;
    /**
     * Serves as both the queue and the monitor: producers and LoggerThread synchronize on it, and
     * wait/notify hands work to the writer.
     */
    final ConcurrentLinkedQueue<MessageLoggerDto> mMessageQueue= new ConcurrentLinkedQueue<>();
    /**
     * Created only when archiveOldLogs is true; otherwise it and rootDir stay null.
     */
    Map<Object, File> connectionToFileName;
    SimpleDateFormat timeFormatForLogName = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat timeFormatForLogEvents = new SimpleDateFormat("HH:mm:ss.SS", Locale.ENGLISH);
    SimpleDateFormat timeFormatForDirectoryName = new SimpleDateFormat("MMM-dd_HH:mm", Locale.ENGLISH);
    Date startedDate = Calendar.getInstance().getTime();
    boolean isLoggingEnabled = false;


    public BaseLogger(boolean archiveOldLogs, File externalFileDir) {
        if (archiveOldLogs) {
            rootDir = new File(externalFileDir, "TelvinoLogs");
            connectionToFileName = new HashMap<>();
            // Zip log folders older than two days, drop archives older than a week
            new Thread(() -> {
                File dirToZip = new File(externalFileDir, "TelvinoLogs/archive");
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -2);
                Calendar currentTime = Calendar.getInstance();
                currentTime.add(Calendar.WEEK_OF_MONTH, -1);
                zipUtils.zipOldFiles(rootDir, cal);
                clearOldFiles(dirToZip, currentTime);
            }).start();
        }

        // Consumer loop: sleeps on the queue monitor until notified, then drains every queued
        // message before waiting again. An interrupt or other exception ends the loop and the
        // thread, after which messages are only queued.
        new Thread(() -> {
            try {
                for (; ; ) {
                    synchronized (mMessageQueue) {
                        mMessageQueue.wait();
                        {
                            if (!mMessageQueue.isEmpty()) {
                                MessageLoggerDto messageLoggerDto = mMessageQueue.poll();
                                while (messageLoggerDto != null) {
                                    try {
                                        // Each message reopens its file in append mode and closes
                                        // it, so no handle stays open between writes.
                                        BufferedWriter buf = new BufferedWriter(new FileWriter(messageLoggerDto.getFile(), true));
                                        buf.append(getFormattedMessageTime());
                                        buf.append(messageLoggerDto.getMsg());
                                        // The "\n" plus newLine() leave a blank line after each
                                        // entry.
                                        buf.append("\n");
                                        buf.newLine();
                                        buf.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    messageLoggerDto = mMessageQueue.poll();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogManager.e("BaseLogger", e.getLocalizedMessage(), e);
            }
        }, "LoggerThread").start();
    }

    /**
     * For each entry last modified before transitDate, deletes its direct children and then the
     * entry. Entries whose listFiles returns null, such as plain files, are left as they are.
     */
    private void clearOldFiles(File logsDir, Calendar transitDate) {
        if (!logsDir.exists() || transitDate == null) return;
        File[] files = logsDir.listFiles();
        if (files == null) return;
        for (File zipDir : files) {
            Date dat = new Date(zipDir.lastModified());
            if (dat.before(transitDate.getTime())) {
                if (zipDir != null && zipDir.listFiles() != null) {
                    for (File tmp : zipDir.listFiles()) {
                        if (tmp != null) tmp.delete();
                    }
                    zipDir.delete();
                }
            }
        }
    }

    /**
     * SS prints milliseconds with at least two digits, so 14:03:07 plus 45 ms gives "[ 14:03:07.45
     * ] ", with a trailing space before the message.
     */
    String getFormattedMessageTime() {
        Date rightNow = Calendar.getInstance().getTime();
        String timeString = timeFormatForLogEvents.format(rightNow);
        timeString = '[' + " " + timeString + " " + ']' + " ";
        return timeString;
    }

    /**
     * Gives "[14:03:07]" with no underscore, which ServerLogger depends on when it splits file
     * names on "_".
     */
    String getFormattedDateForLogName() {
        Date rightNow = Calendar.getInstance().getTime();
        String timeString = timeFormatForLogName.format(rightNow);
        timeString = '[' + timeString + ']';
        return timeString;
    }

    /**
     * Callable from any thread: it only enqueues and wakes LoggerThread, so the write happens
     * later and IOExceptions never reach the caller.
     */
    public void appendLogMessage(File file, String msg) {
        synchronized (mMessageQueue) {
            mMessageQueue.add(new MessageLoggerDto(file, msg));
            mMessageQueue.notify();
        }
    }
}
