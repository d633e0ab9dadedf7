/*
 * Runs one TCP server per equipment port on its own thread. It waits for a single client, then
 * repeatedly sends the current command and usually reads a fixed-length reply, which it passes to
 * the player manager for taggers. Another thread can replace the default command through
 * setCommand. A tagger command whose reply shows it did not take effect is resent, and after more
 * than five tries the listener gets a command error and the default returns. Five failed passes in
 * a row drop the client, and the outer loop closes both sockets, waits two seconds and listens
 * again until stopConnection clears running.
 */
package net.telvino.operator.controller.net.controller;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;

import net.telvino.operator.controller.ServerListener;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.Command;
import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.exceptions.InvalidDataException;

/**
 * Shared with other threads through the volatile running, currentCommand and isCommandChanged
 * fields.
 */
public class MultiPortConnection extends Thread implements Connection {
    private static final int SLEEP_CONNECTED = 2000;

    /**
     * Reset to 0 on each accept. It grows once per outer pass while isConnected is true: a dropped
     * client's pass brings it to 1, and six more accept timeouts bring it to 7, which reports the
     * disconnect.
     */
    private int errorLostConnectionCounter = 0;
    private volatile boolean running = false;
    private boolean isConnected = false;

    private ServerSocket serverSocket;
    private Socket socketAccepted;
    private ServerListener listener;
    private int serverPort;

    private String TAG = "MultiPortConnection";

    private Command defaultCommand;
    /**
     * Written by setCommand from another thread and sent by the run loop.
     */
    private volatile Command currentCommand;

    private int portId;
    private KindOfEquipment kind;
    private int attemptsPerformCurrentCommand;

    private byte[] bufForData;
    /**
     * Result of the last read, which is -1 at end of stream, so parseAnswer knows how many bytes
     * of bufForData are valid.
     */
    private int numberOfBytes;
    /**
     * Cleared just before each send, so a setCommand call arriving while the reply is awaited is
     * seen afterwards and the new command is sent instead of the default.
     */
    private volatile boolean isCommandChanged;

    MultiPortConnection(KindOfEquipment kindType, ServerListener serverListener, int serverPort, BaseCommand defaultCommand) {
        this.listener = serverListener;
        this.serverPort = serverPort;
        this.defaultCommand = defaultCommand;
        this.currentCommand = defaultCommand;
        // For example, port 54003 gives portId 3, which is used as the player id for the player
        // manager and the listener.
        this.portId = serverPort - 54000;
        this.kind = kindType;
        bufForData = new byte[kindType.getLengthOfData()];
    }

    @Override
    public void stopConnection() {
        running = false;
        try {
            if (socketAccepted != null) socketAccepted.close();
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void run() {
        super.run();

        running = true;
        while (running) {

            try {
                serverSocket = new ServerSocket();
                SocketAddress socketAddress = new InetSocketAddress(serverPort);

                // Reuse lets the same port be bound again right after the previous pass closed it.
                // The 5-second timeout makes accept throw SocketTimeoutException so the loop
                // re-checks running.
                serverSocket.setReuseAddress(true);
                serverSocket.setSoTimeout(5000);
                serverSocket.bind(socketAddress);
                socketAccepted = serverSocket.accept();
                Log.d(getTAG(), String.valueOf(portId));

                isConnected = true;
                errorLostConnectionCounter = 0;


                Thread.sleep(100, 0);

                OutputStream out = new BufferedOutputStream(socketAccepted.getOutputStream());
                InputStream in = new BufferedInputStream(socketAccepted.getInputStream());

                // Counts consecutive failed passes. A successful pass resets it, and five in a row
                // leave the inner loop.
                int i = 0;
                // Taggers are reported connected at once, while other kinds read one reply first;
                // parseAnswer ignores that reply for them.
                if (kind == KindOfEquipment.TAGGER) {
                    connectionStatusChange(true);
                } else {
                    numberOfBytes = in.read(bufForData, 0, bufForData.length);
                    parseAnswer(bufForData);
                }
                while (true) {
                    boolean exceptionOccure = false;
                    try {
                        Log.d(getTAG(), Arrays.toString(currentCommand.parseInBytes()));
                        isCommandChanged = false;
                        if (currentCommand != null) out.write(currentCommand.parseInBytes());
                        out.flush();
                        // Otherwise a non-default tagger command is sent without awaiting a reply.
                        if (numberOfBytes == 130 || currentCommand.equals(defaultCommand) || kind != KindOfEquipment.TAGGER) {
                            // A reply slower than one second throws SocketTimeoutException, which
                            // counts as a failed pass.
                            socketAccepted.setSoTimeout(1000);
                            numberOfBytes = in.read(bufForData, 0, bufForData.length);
                            Log.e(TAG, "" + bufForData[3] + bufForData[72] + Arrays.toString(bufForData));
                            parseAnswer(bufForData);

                            PlayerData playerData = null;
                            if (kind == KindOfEquipment.TAGGER) {
                                playerData = ServerStore.getInstance().getServer().getPlayerManager().getPlayerById(portId).getPlayerData();
                            }

                            // A command that did not take effect is resent on passes 1 to 5. On
                            // the sixth failure attempts is 6, the error is reported, and
                            // execution falls through to the reset below.
                            if (playerData != null)
                                if (!currentCommand.isCommmandWorkedCorrect(playerData)) {
                                    attemptsPerformCurrentCommand++;
                                    if (attemptsPerformCurrentCommand > 5) {
                                        commandErrorOccur();
                                    } else {
                                        continue;
                                    }
                                }
                            if (isCommandChanged) {
                                //changed command
                                isCommandChanged = false;
                                continue;
                            }
                            resetCommandToDefault();
                            attemptsPerformCurrentCommand = 0;

                        } else {
                            // The arena action runs on the send alone, and the default command is
                            // restored even for non-taggers.
                            actionForArenaCommand(currentCommand);
                            currentCommand = defaultCommand;
                            continue;
                        }
                    } catch (SocketTimeoutException e) {
                        Log.e(getTAG(), e.toString());
                        exceptionOccure = true;
                    } catch (EOFException e) {
                        Log.e(getTAG(), e.toString());
                        exceptionOccure = true;
                    } catch (SocketException e) {
                        Log.e(getTAG(), "------ Stream  SocketException: " + e.toString());
                        exceptionOccure = true;
                    } catch (InvalidDataException e) {
                        Log.e(getTAG(), "------ Stream  InvalidDataException: " + e.toString());
                        exceptionOccure = true;
                    } catch (Exception e) {
                        Log.d(getTAG(), e.toString());
                    } finally {
                        // This also runs on every continue. Success waits 2 s for universal points
                        // and 250 ms otherwise, while a failure retries without waiting.
                        if (!exceptionOccure) {
                            i = 0;
                            if (kind == KindOfEquipment.UNIVERSAL_POINT) {
                                Thread.sleep(2000, 0);
                            } else {
                                Thread.sleep(250, 0);
                            }
                        } else {
                            // Failures of CHECK_CONNECTION are not counted. For other commands,
                            // more than five failures report an error and zero the count, and
                            // taggers fall back to the default.
                            if (currentCommand.getCommandEnumName() != CommandEnum.CHECK_CONNECTION) {
                                attemptsPerformCurrentCommand++;
                                if (attemptsPerformCurrentCommand > 5) {
                                    commandErrorOccur();
                                    attemptsPerformCurrentCommand = 0;
                                    resetCommandToDefault();
                                }
                            }
                            i++;
                            if (i >= 5) break;
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                // no client connected in time, retry
            } catch (BindException e) {
            } catch (SocketException e) {
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InvalidDataException e) {
                Log.d(getTAG(), e.toString());
            } catch (Exception e) {
                Log.d(getTAG(), e.toString());
            } finally {
                if (isConnected) {
                    errorLostConnectionCounter++;
                    if (errorLostConnectionCounter >= 7) {
                        connectionStatusChange(false);
                        errorLostConnectionCounter = 0;

                    }
                }
                // Both sockets are closed so the next pass can bind the port again.
                try {
                    if (socketAccepted != null) socketAccepted.close( );
                    if (serverSocket != null) serverSocket.close( );
                } catch (IOException e) {
                    Log.e(getTAG( ), Log.getStackTraceString(e));
                }

            }
            // Each new listen starts from the default command with no pending attempts.
            attemptsPerformCurrentCommand = 0;
            currentCommand = defaultCommand;
            try {
                Thread.sleep(2000, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e(getTAG(), Log.getStackTraceString(e));
            }

        }
        Log.d(TAG, "finish " + portId);
    }


    /**
     * Color, settings and play commands put this port's player in a team and call delay(1), while
     * CHANGE_ID resets team membership for the id from getId, which is portId.
     */
    private void actionForArenaCommand(Command command) {
        switch (command.getCommandEnumName()) {
            case CHANGE_COLOR:
            case RUN_PLAY_WITH_SETTINGS:
            case SETTINGS:
                ServerStore.getInstance().getServer().getPlayerManager().setPlayerInTeam(portId);
                DataDispatcher.getInstance().delay(1);
                break;
            case CHANGE_ID:
                ServerStore.getInstance().getServer().getPlayerManager().resetPlayerInTeam((int) getId());
                break;
            default:
                break;
        }
    }


    /**
     * Only tagger replies are parsed, and numberOfBytes tells the player manager how much of the
     * buffer is filled.
     */
    private void parseAnswer(byte[] asByte) throws InvalidDataException {
        switch (kind) {
            case TAGGER:
                ServerStore.getInstance().getServer().getPlayerManager().update(portId, asByte, numberOfBytes);
                break;
        }
    }

    /**
     * Non-tagger equipment keeps its current command.
     */
    private void resetCommandToDefault() {
        if (kind == KindOfEquipment.TAGGER) currentCommand = defaultCommand;
    }


    /**
     * Suffixes the port id, e.g. "MultiPortConnection3".
     */
    public String getTAG() {
        return TAG + portId;
    }


    /**
     * currentCommand must be a BaseCommand here, or the cast throws ClassCastException.
     */
    private void commandErrorOccur() {
        listener.onCommandError((BaseCommand) currentCommand, portId);
    }

    /**
     * isConnected is updated for every kind, but only tagger changes reach the listener.
     */
    private void connectionStatusChange(boolean status) {
        if (listener != null && kind == KindOfEquipment.TAGGER) {
            Log.d(getTAG(), String.valueOf(status));
            listener.onPlayerConnectionStatusChanged(status, portId);
        }
        isConnected = status;
    }

    /**
     * Called from another thread. A CHECK_CONNECTION keeps the existing attempt count, while any
     * other command starts from zero tries.
     */
    @Override
    public void setCommand(Command command) {
        this.currentCommand = command;
        this.isCommandChanged = true;
        if (currentCommand.getCommandEnumName() != CommandEnum.CHECK_CONNECTION)
            attemptsPerformCurrentCommand = 0;
    }

    int getServerPort() {
        return serverPort;
    }

    @Override
    public long getId() {
        return portId;
    }

    /**
     * Changes only the id used for players and tags; serverPort and the bound port stay the same.
     */
    public void setId(int portId) {
        this.portId = portId;
    }
}
