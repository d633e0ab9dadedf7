/*
 * Runs the request/reply exchange with one device on its own thread. Each pass writes the current
 * command, reads a fixed 429-byte reply and passes it to the current server's player manager; the
 * next queued command is taken only after a reply confirms the current one. Other threads queue
 * commands through setCommand and end the loop through stopConnection, touching only the
 * concurrent queue and volatile fields. The device ID comes from the reply and can change later,
 * which re-registers the device. On exit the socket is closed, the listener hears the device went
 * offline and the connection leaves the server's list.
 */
package net.telvino.operator.controller.net.controller;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.controller.ServerListener;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.PlayerStatus;
import net.telvino.operator.controller.net.model.ProtocolMetaData;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.commands.Command;
import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.exceptions.InvalidDataException;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsRepository;

import org.jetbrains.annotations.Contract;

/**
 * Класс симулирует соединение на 55000 порту
 * играет роль Connection'ом
 * играет роль Runnable
 */
public class SinglePortConnection implements Connection, Runnable {
    private ServerListener mServerListener;
    private String TAG = "SinglePortConnection";
    /**
     * Stays 0 until a reply is read; the server routes commands to connections by this value.
     */
    private volatile int ID;
    /**
     * Written on every pass until isCommmandWorkedCorrect accepts a reply, then replaced by the
     * next queued command or by defaultCommand.
     */
    private volatile Command currentCommand;
    private Command defaultCommand;
    private Socket mSocket;
    private int errorLostConnectionCounter = 0;
    private KindOfEquipment mKind;
    private ConcurrentLinkedQueue<Command> mCommandQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean isFirstIteration = true;
    /**
     * Every reply must be exactly this many bytes; dataBuffer is reallocated at this size before
     * each read.
     */
    private int pocketSize = 429;
    private byte[] dataBuffer = new byte[pocketSize];
    private volatile boolean mIsRunning = true;

    SinglePortConnection(KindOfEquipment kind, Socket socket, ServerListener listener) {
        mKind = kind;
        mSocket = socket;
        mServerListener = listener;
        setDefaultCommand();
    }

    @Override
    public void run() {
        // Counts consecutive failed passes, and reaching 5 ends the connection. A pass that
        // reaches the normal path resets it to 0, even when the reply is short or unconfirmed,
        // because isAnyException is cleared before the write.
        int invalidReadOrWrite = 0;
        try {
            boolean isAnyException = false;
            // Проиницилизировать потоки
            try {
                InputStream sin = mSocket.getInputStream();
                OutputStream sout = mSocket.getOutputStream();

                while (mIsRunning) {
                    try {
                        // Keep-alive polls are paced at 500 ms and every other command at 50 ms
                        // before each write.
                        if (currentCommand.getCommandEnumName() == CommandEnum.CHECK_CONNECTION) {
                            TimeUnit.MILLISECONDS.sleep(500);
                        } else {

                            if (currentCommand.getCommandEnumName() == CommandEnum.SETTINGS) {
                                Log.d(getTag(), "" + currentCommand.parseInBytes()[13]);
                            }
                            TimeUnit.MILLISECONDS.sleep(50);
                            Log.d(getTag(), currentCommand.toString());
                        }


                        isAnyException = false;

                        byte[] out = currentCommand.parseInBytes();
                        Log.d(getTag(), " " + currentCommand);
                        sout.write(out);
                        sout.flush();
                        // чистим массив перед каждым записью
                        dataBuffer = new byte[pocketSize];
                        // ставим таймаут под каждую итерацию
                        mSocket.setSoTimeout(500);
                        // Reads repeat until all 429 bytes arrive or the stream ends; a packet
                        // that stays short is dropped.
                        int numberBytesWasRead = 0;
                        int bytesReadNow;
                        while (numberBytesWasRead < pocketSize
                                && (bytesReadNow = sin.read(dataBuffer, numberBytesWasRead, pocketSize - numberBytesWasRead)) > 0) {
                            numberBytesWasRead += bytesReadNow;
                        }
                        Log.e(TAG, Arrays.toString(Arrays.copyOfRange(dataBuffer, 84, 108)));
                        // This runs before the length check, so until the first confirmed reply
                        // every pass takes the ID from byte 1 and reports the device connected
                        // again. Afterwards each pass marks the player online.
                        if (isFirstIteration)
                            firstIteration(dataBuffer);
                        else {
                            ServerStore.getInstance().getServer().getPlayerManager().getPlayerById(ID).setPlayerStatus(PlayerStatus.ONLINE);
                        }
                        // A reply shorter than 429 bytes, which happens when the stream ends
                        // early, is not parsed, and the same command is sent again.
                        if (numberBytesWasRead != pocketSize) {

                            if (isAnyException) {
                                invalidReadOrWrite++;

                                if (invalidReadOrWrite >= 5) {
                                    break;
                                }
                            } else {
                                invalidReadOrWrite = 0;
                            }

                            continue;
                        }

                        // The reply is parsed under the current ID, and the ID checks run before
                        // confirmation so the new ID is in place before the next command is
                        // chosen.
                        PlayerData playerData = ServerStore.getInstance().getServer().getPlayerManager().update(ID, dataBuffer, pocketSize);
                        // проверяем не поменялся ли ID
                        checkOnReconnect(playerData);
                        checkIDWasChanged(playerData);
                        // проверяем была ли обработанная информация отвечающая за то что,
                        // предыдущая транзакция доставлена
                        if (!currentCommand.isCommmandWorkedCorrect(playerData)) {

                            if (isAnyException) {
                                invalidReadOrWrite++;

                                if (invalidReadOrWrite >= 5) {
                                    break;
                                }
                            } else {
                                invalidReadOrWrite = 0;
                            }

                            continue;
                        }
                        // берем комманду из очереди и ставим ее значением по умолчанию
                        // если очередь пуста
                        currentCommand = mCommandQueue.poll();
                        if (currentCommand == null) {
                            currentCommand = defaultCommand;
                        }
                        // Cleared only after the first confirmed reply, which stops firstIteration
                        // from running again.
                        isFirstIteration = false;

                        if (isAnyException) {
                            invalidReadOrWrite++;

                            if (invalidReadOrWrite >= 5) {
                                break;
                            }
                        } else {
                            invalidReadOrWrite = 0;
                        }
                    } catch (IOException e) {
                        // Read timeouts and other I/O errors, sleep interrupts and invalid data
                        // each count as one failure.
                        Log.e(getTag(), e.toString());
                        isAnyException = true;
                        e.printStackTrace();

                        if (isAnyException) {
                            invalidReadOrWrite++;

                            if (invalidReadOrWrite >= 5) {
                                break;
                            }
                        } else {
                            invalidReadOrWrite = 0;
                        }
                    } catch (InterruptedException e) {
                        Log.e(getTag(), e.toString());
                        isAnyException = true;
                        e.printStackTrace();

                        if (isAnyException) {
                            invalidReadOrWrite++;

                            if (invalidReadOrWrite >= 5) {
                                break;
                            }
                        } else {
                            invalidReadOrWrite = 0;
                        }
                    } catch (InvalidDataException e) {
                        Log.e(getTag(), e.toString());
                        isAnyException = true;
                        e.printStackTrace();

                        if (isAnyException) {
                            invalidReadOrWrite++;

                            if (invalidReadOrWrite >= 5) {
                                break;
                            }
                        } else {
                            invalidReadOrWrite = 0;
                        }
                    } catch (Exception e) {
                        // This branch does not set isAnyException, so it adds to the count only
                        // when the flag was left set by an earlier failure that occurred before
                        // the flag was cleared; otherwise it resets the count.
                        Log.e(getTag(), e.toString());
                        e.printStackTrace();
                        if (isAnyException) {
                            invalidReadOrWrite++;

                            if (invalidReadOrWrite >= 5) {
                                break;
                            }
                        } else {
                            invalidReadOrWrite = 0;
                        }
                    }
                }
            } catch (IOException e) {
                // Getting the socket streams failed; the finally block still performs cleanup.
                e.printStackTrace();
                return;
            }
        } finally {
            try {
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Cleanup runs on every exit: the socket is closed, the listener gets the offline
            // event with the last known ID, and the connection is removed from the server that
            // ServerStore holds now.
            SinglePortServer singlePortServer = (SinglePortServer) ServerStore.getInstance().getServer();
            mServerListener.onPlayerConnectionStatusChanged(false, ID);
            if (singlePortServer != null)
                singlePortServer.deleteSocket(this);
        }
    }

    /**
     * When a reply reports a different ID, the old ID is removed from the main server's player
     * manager, and the new one is added to the additional server's manager as an online TaggerKit.
     * Later lookups by ID then match the new value.
     */
    private void checkIDWasChanged(PlayerData playerData) {
        if (playerData.getId() != ID) {
            ServerStore.getInstance().getServer().getPlayerManager().removeDevice(ID);
            ID = playerData.getId();
            ServerStore.getInstance().getAdditionalServer().getPlayerManager().putNewDevice(new TaggerKit(ID, PlayerStatus.ONLINE, true));
        }
    }

    public int getID() {
        return ID;
    }

    /**
     * Only clears the flag; the loop sees it at its next check, after the current pass's sleep and
     * read have finished.
     */
    @Override
    public void stopConnection() {
        mIsRunning = false;
        Log.e(getTag(), "" + mIsRunning);
    }

    /**
     * Queued commands are sent in order, each only after the one before it is confirmed.
     */
    @Override
    public void setCommand(Command command) {
        mCommandQueue.add(command);
    }

    @NonNull
    @Contract(pure = true)
    private String getTag() {
        return TAG + ID;
    }

    private void firstIteration(byte[] message) {
        // Byte 1 of the reply becomes the device ID; as a signed byte it lies in -128..127.
        ID = message[1];
        mServerListener.onPlayerConnectionStatusChanged(true, ID);
    }

    /**
     * Puts the player into a team when the metadata is STATS_OBTAINED and the team color value is
     * a valid index into the current game script's teams.
     */
    private void checkOnReconnect(PlayerData playerData) {
        if (playerData.getMetaData() == ProtocolMetaData.STATS_OBTAINED &&
                playerData.getTeamTaggerColor().getValue() < GameScriptsRepository.getCurrentGameScript().getTeams().size()) {
            ServerStore.getInstance().getServer().getPlayerManager().setPlayerInTeam(ID);
        }
    }

    /**
     * Chooses the fallback command by equipment kind; for a kind not listed here both
     * defaultCommand and currentCommand stay null.
     */
    private void setDefaultCommand() {
        switch (mKind) {
            case TAGGER:
                defaultCommand = ServerStore.getInstance().getServer().getGameManager().getDefaultCommand();
                break;
            case UNIVERSAL_POINT:
                defaultCommand = ServerStore.getInstance().getServer().getGameManager().getFactory().getCommandByName(CommandEnum.UP);
                break;
            case CONTROL_POINT:
                defaultCommand = ServerStore.getInstance().getServer().getGameManager().getFactory().getCommandByName(CommandEnum.CP);
                break;
        }

        currentCommand = defaultCommand;
    }
}
