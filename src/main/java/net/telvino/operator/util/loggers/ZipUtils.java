/*
 * Archives dated log folders. Each direct subfolder of the log root last modified before a cut-off
 * is packed into archive/<folder>.zip, then its files and the folder are deleted. zipFolder
 * reports failure only through the zipFailed field. zipOldFiles reads that field right after each
 * call, so the two must run in that order on one thread.
 */
package net.telvino.operator.util.loggers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ZipUtils {

    private boolean zipFailed;

    void zipOldFiles(File mainDir, Calendar transitDate) {
        if (mainDir.exists() && transitDate != null) {
            File[] filesToZip = mainDir.listFiles();
            if (filesToZip == null || filesToZip.length == 0) return;
            // For a root at /x/TelvinoLogs, a folder named run1 becomes
            // /x/TelvinoLogs/archive/run1.zip.
            String outputFolder = mainDir.getPath().concat("/").concat("archive/");
            File archiveDir = new File(outputFolder);
            if (!archiveDir.exists()) archiveDir.mkdir();

            for (File folder : filesToZip) {
                Date dat = new Date(folder.lastModified());
                if (dat.before(transitDate.getTime())) {
                    // listFiles is null for plain files, so only directories are zipped, and the
                    // archive folder itself is excluded.
                    if (folder.listFiles() != null && !folder.getName().equals("archive")) {
                        zipFolder(folder.getPath(), outputFolder.concat(folder.getPath()
                                .substring(folder.getPath().lastIndexOf("/") + 1)).concat(".zip"));
                        // The source files are deleted only when zipFolder completed without
                        // an IOException.
                        File[] zippedFiles = folder.listFiles();
                        if (zippedFiles != null && !zipFailed) {
                            for (File file : zippedFiles) {
                                file.delete();
                            }
                            folder.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each direct file of srcFolder as a flat entry named by file name, copied in 1024-byte
     * chunks. A subdirectory makes FileInputStream throw, which sets zipFailed.
     */
    private void zipFolder(String srcFolder, String destZipFile) {
        // Reset on each call, so a failure on one folder doesn't stop deletion for the next.
        zipFailed = false;
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        try {
            fileWriter = new FileOutputStream(destZipFile);
            zip = new ZipOutputStream(fileWriter);
            File[] files = new File(srcFolder).listFiles();
            if (files != null) {
                for (File aFile : files) {
                    byte[] buffer = new byte[1024];
                    FileInputStream fis = new FileInputStream(aFile);
                    zip.putNextEntry(new ZipEntry(aFile.getName()));
                    int length;
                    while ((length = fis.read(buffer)) > 0) {
                        zip.write(buffer, 0, length);
                    }
                    zip.closeEntry();
                    fis.close();
                }
            }
            zip.close();
        } catch (IOException e) {
            zipFailed = true;
            e.printStackTrace();
        }
    }
}
