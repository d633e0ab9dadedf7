/*
 * Writes one text log per client under a folder named from this logger's creation time, inside
 * TelvinoLogs on external storage. The constructor first deletes folders in that root that were
 * last modified more than two days earlier. writeToLog creates a client's file on its first
 * message and renames it once the client's device type and id are known. It then appends a
 * timestamped entry, and the ID-to-file map is touched only inside that synchronized method.
 */
package net.telvino.operator.controller.net.controller;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ServerLogger implements ProtoServer.ServerLogWriter {
    private boolean mIsLoggingEnabled;
    private @SuppressLint("SimpleDateFormat") SimpleDateFormat mTimeFormatForLogName = new SimpleDateFormat("HH:mm:ss");
    private @SuppressLint("SimpleDateFormat") SimpleDateFormat mTimeFormatForLogEvents = new SimpleDateFormat("HH:mm:ss.SS");
    private @SuppressLint("SimpleDateFormat") SimpleDateFormat mTimeFormatForDirectoryName = new SimpleDateFormat("MMM-dd\nHH:mm");
    private Date mStartedDate = Calendar.getInstance().getTime();

    private File mRootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "//TelvinoLogs");

    /**
     * Holds each client's current file so later messages append to it and the rename is noticed;
     * this plain map relies on writeToLog being synchronized.
     */
    private Map<Integer, File> mClientIdToFileName;

    @SuppressLint("UseSparseArrays")
    ServerLogger() {
        // The cutoff is two days before construction: a logger built at 12:00 on the 10th removes
        // folders last modified before 12:00 on the 8th.
        Calendar mTimeThreshold = Calendar.getInstance();
        mTimeThreshold.add(Calendar.DATE, -2);
        mClientIdToFileName = new HashMap<>();
        clearOldDirectories(mRootDir, mTimeThreshold);
    }

    @Override
    public synchronized void setLoggingEnabled(boolean isEnabled) {
        mIsLoggingEnabled = isEnabled;
    }

    @Override
    public synchronized boolean isLoggingEnabled() {
        return mIsLoggingEnabled;
    }

    private String getFormattedMessageTime() {
        Date date = Calendar.getInstance().getTime();
        return "[ " + mTimeFormatForLogEvents.format(date) + " ] ";
    }

    private String getFormattedDateForLogName() {
        Date date = Calendar.getInstance().getTime();
        return "[" + mTimeFormatForLogName.format(date) + "]";
    }

    /**
     * Deletes each direct child of rootDir last modified before the cutoff, emptying it of its
     * direct files first because a non-empty directory cannot be deleted; returns at once when the
     * root is absent or the threshold is null.
     */
    private void clearOldDirectories(File rootDir, @Nullable Calendar threshold) {
        if (!rootDir.exists() || threshold == null) {
            return;
        }

        File[] dirsInRoot = rootDir.listFiles();

        if (dirsInRoot == null) return;

        for (int i = 0; i < dirsInRoot.length; i++) {
            Date lastModified = new Date(dirsInRoot[i].lastModified());

            if (lastModified.before(threshold.getTime())) {
                File[] files = dirsInRoot[i].listFiles();

                // A child that is a plain file lists as null and is kept.
                if (files == null) continue;

                for (File file : files) {
                    file.delete();
                }
                dirsInRoot[i].delete();
            }
        }
    }

    @Override
    public synchronized void writeToLog(int clientID, String msg, @Nullable Integer deviceId, @Nullable String devType) {
        // Always built from mStartedDate, so every call uses the same folder; mkdirs recreates it
        // if it was removed, and if that fails nothing is written.
        File datedLogDirectory = new File(mRootDir, String.valueOf(mTimeFormatForDirectoryName.format(mStartedDate)));
        if (!datedLogDirectory.exists() && !datedLogDirectory.mkdirs()) {
            return;
        }

        File logFile = mClientIdToFileName.get(clientID);

        if (logFile == null) {
            // For client 3's first message at 10:15:02 this yields "[10:15:02]_3.txt".
            logFile = new File(datedLogDirectory, getFormattedDateForLogName() + "_" + clientID + ".txt");

            tryToCreateFile(logFile);

            mClientIdToFileName.put(clientID, logFile);
        } else {
            // The rename happens only while the name still ends with the client id and both device
            // fields are given. For client 3 as device type "T" id 7, "[10:15:02]_3.txt" becomes
            // "[10:15:02]_T7.txt". The suffix test ignores digits elsewhere in the name, so a
            // renamed file is not renamed again.
            if (logFile.getName().endsWith("_" + clientID + ".txt") && devType != null && deviceId != null) {
                // Keeps the bracketed creation time before the first underscore so the renamed
                // file retains it.
                String date = logFile.getName().split("_")[0];

                File newFile = new File(datedLogDirectory, date + "_" + devType + deviceId + ".txt");

                tryToRenameFile(logFile, newFile);
                logFile.delete();
                logFile = newFile;
                mClientIdToFileName.put(clientID, logFile);
            }
        }

        appendLogMessage(logFile, msg);
    }

    /**
     * Opens the file in append mode and closes it on every call, so each entry is flushed before
     * returning; the extra newLine leaves a blank line after every entry.
     */
    private void appendLogMessage(File file, String message) {
        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
            buf.append(getFormattedMessageTime() + message + "\n");
            buf.newLine();

            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean tryToRenameFile(File oldFile, File newFile) {
        return oldFile.renameTo(newFile);
    }

    /**
     * Returns true when the file already exists or was just created, and false when creation fails
     * or throws.
     */
    private boolean tryToCreateFile(File file) {
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return false;
    }
}
