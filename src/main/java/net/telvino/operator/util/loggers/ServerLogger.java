/*
 * Logs server messages to LogManager and to files in the per-run directory. Each connection gets
 * its own file, and messages without a connection go to a shared SERVER_LOG file. A per-connection
 * file is first named after connection.toString(). It is renamed once the connection's API
 * attachment is a BaseDevice, and the connection-to-file map keeps later writes on the new file.
 * The actual writes go through BaseLogger's queue.
 */
package net.telvino.operator.util.loggers;

import java.io.File;
import java.io.IOException;

import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;
import net.telvino.operator.util.LogManager;

@Deprecated
public class ServerLogger extends BaseLogger {


    public ServerLogger(File parent) {
        // Passing true is what makes rootDir and connectionToFileName non-null, which writeToLog
        // needs.
        super(true, parent);
    }


    public synchronized void writeToLog(ProtoServer.Connection connection, String str) {


        LogManager.i("ServerLogger", str);
        File dir = new File(rootDir, timeFormatForDirectoryName.format(startedDate));

        if (!dir.exists()) if (!dir.mkdirs()) return;

        if (connection == null) {
            writeToServerLog(dir, str);
        } else {
            File serverLog = connectionToFileName.get(connection);


            if (serverLog == null) {
                serverLog = new File(dir, getFormattedDateForLogName()
                        + "_" + connection.toString() + ".txt");
                tryToCreateFile(serverLog);
                connectionToFileName.put(connection, serverLog);
            } else {
                if (serverLog.getName().contains(connection.toString())) {
                    if (connection.getApi() != null) {
                        if (connection.getApi() instanceof TaggerServerApi.Connection) {
                            Object tmp = ((TaggerServerApi.Connection) connection.getApi()).getAttachment();
                            if (tmp instanceof BaseDevice) {
                                BaseDevice baseDevice = (BaseDevice) tmp;
                                // The part before the first "_" is the "[14:03:07]" stamp, so
                                // "[14:03:07]_conn.txt" becomes "[14:03:07]_" plus kind of
                                // equipment, id and ".txt". The new name normally lacks the
                                // connection string, so the check above stops further renames.
                                String currentFileDateName = serverLog.getName().split("_")[0];
                                File updatedFileName = new File(dir, currentFileDateName + "_"
                                        + baseDevice.getKindOfEquipment() + baseDevice.getId() + ".txt");
                                tryToRenameFile(serverLog, updatedFileName);
                                // After a successful rename the old path no longer exists, so this
                                // delete finds nothing to remove; if renameTo returned false, it
                                // deletes the old file.
                                serverLog.delete();
                                connectionToFileName.put(connection, updatedFileName);
                                serverLog = updatedFileName;
                            }
                        }
                    }
                }
            }
            appendLogMessage(serverLog, str);
        }

    }

    private void writeToServerLog(File dir, String msg) {
        if (serverLog == null)
            serverLog = new File(dir, getFormattedDateForLogName() + "_SERVER_LOG" + ".txt");

        appendLogMessage(serverLog, msg);
    }

    private boolean tryToRenameFile(File oldFile, File newFile) {
        return oldFile.renameTo(newFile);
    }

    private boolean tryToCreateFile(File file) {
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else return true;
    }

}
