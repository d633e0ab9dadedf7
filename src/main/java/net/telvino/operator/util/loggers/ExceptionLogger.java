/*
 * Writes throwables, each with a timestamp, message and Android stack trace, straight to disk on
 * the calling thread without BaseLogger's queue. Every exception from one instance goes to a
 * single file named by the time of the first write. That file sits in a directory under
 * TelvinoLogs named by the construction time.
 */
package net.telvino.operator.util.loggers;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExceptionLogger {

    private File serverLog;
    private SimpleDateFormat timeFormatForLogName = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    private SimpleDateFormat timeFormatForLogEvents = new SimpleDateFormat("HH:mm:ss.SS", Locale.ENGLISH);
    private SimpleDateFormat timeFormatForDirectoryName = new SimpleDateFormat("MMM-dd_HH:mm", Locale.ENGLISH);
    private Date startedDate = Calendar.getInstance().getTime();
    private File rootDir;

    public ExceptionLogger(String externalFileDir) {
        rootDir = new File(externalFileDir, "TelvinoLogs");
    }

    /**
     * Synchronized so concurrent callers neither interleave entries nor race on setting serverLog;
     * if the directory can't be created, the exception is dropped.
     */
    public synchronized void writeToLog(Throwable e) {
            File dir = new File(rootDir, timeFormatForDirectoryName.format(startedDate));
            if (!dir.exists()) if (!dir.mkdirs()) return;
            writeToExceptionLog(dir, e);
    }

    private void writeToExceptionLog(File dir, Throwable e) {
        // The name is fixed at the first write, e.g. "[14:03:07]_EXCEPTIONS.txt", and reused
        // afterwards.
        if (serverLog == null) {
            serverLog = new File(dir, getFormattedDateForLogName() + "_EXCEPTIONS" + ".txt");
        }
        String msg = exceptionToString(e.getMessage(), e);
        appendLogMessage(serverLog, msg);
    }

    private String exceptionToString(String msg, Throwable e) {
        // A null getMessage() shows as "ERROR null", and the stack trace follows with no
        // separator.
        return getFormattedMessageTime() + "ERROR " + msg + Log.getStackTraceString(e);
    }

    private String getFormattedMessageTime() {
        Date rightNow = Calendar.getInstance().getTime();
        String timeString = timeFormatForLogEvents.format(rightNow);
        timeString = '[' + " " + timeString + " " + ']' + " ";
        return timeString;
    }

    private String getFormattedDateForLogName() {
        Date rightNow = Calendar.getInstance().getTime();
        String timeString = timeFormatForLogName.format(rightNow);
        timeString = '[' + timeString + ']';
        return timeString;
    }

    /**
     * Opens in append mode and closes on each call; failures are only printed.
     */
    private void appendLogMessage(File dir, String msg) {
        try {
            BufferedWriter buf = new BufferedWriter(
                    new FileWriter(dir, true));
            buf.append(msg);
            buf.append("\n");
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
