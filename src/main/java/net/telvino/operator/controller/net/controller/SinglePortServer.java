/*
 * Accepts device connections on TCP port 55000, with one background thread owning the listening
 * socket. Each accepted socket runs as a TAGGER SinglePortConnection on a cached thread pool.
 * Accepting also makes this the server ServerStore returns, stopping the previous server when its
 * is_8_3() is false. Connections live in a copy-on-write list that their own threads remove
 * themselves from and that command routing scans by device ID. create must be used instead of the
 * constructor, because it links the game manager back to the server and builds that list.
 */
package net.telvino.operator.controller.net.controller;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.controller.GameManager;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.addiditional.BaseCommandForAdditional;
import net.telvino.operator.controller.net.model.commands.commands_8_3.CommandsFactory_8_3;

public class SinglePortServer extends AbstractServer {
    /**
     * Copy-on-write lets the accept thread, connection threads and command callers add, remove and
     * iterate without locking.
     */
    private CopyOnWriteArrayList<SinglePortConnection> sockets;
    private ExecutorService onePortServer = Executors.newSingleThreadExecutor();
    private ExecutorService mSinglePortConnectionPool = Executors.newCachedThreadPool();
    private volatile boolean mIsRunning = true;

    private SinglePortServer() {
        super(new GameManager(new CommandsFactory_8_3()), new PlayersManager(true), true);
    }

    public static SinglePortServer create() {
        SinglePortServer instance = new SinglePortServer();
        instance.getGameManager().setServer(instance);
        instance.sockets = new CopyOnWriteArrayList<>();
        return instance;
    }

    @Override
    public void startServer() {
        onePortServer.execute(new Runnable() {
            @Override
            public void run() {
                // The outer loop rebinds after any I/O failure on the listening socket, closing it
                // and pausing one second each time.
                while (mIsRunning) {
                    //noinspection TryFinallyCanBeTryWithResources
                    ServerSocket serverSocket = null;
                    try {
                        Log.d("one_port", "try_bind" + hashCode());
                        serverSocket = new ServerSocket();


                        SocketAddress socketAddress = new InetSocketAddress(55000);
                        // Must come before bind; it lets a rebind succeed while the previous
                        // socket's port is still in TIME_WAIT.
                        serverSocket.setReuseAddress(true);
                        serverSocket.bind(socketAddress);


                        while (mIsRunning) {
                            Socket socket = null;
                            try {
                                Log.d("one_port_accept_before", "before" + hashCode());
                                // The 3-second accept timeout lets the loop recheck mIsRunning;
                                // each timeout is caught below and accepting resumes.
                                serverSocket.setSoTimeout(3000);
                                socket = serverSocket.accept();

                                Log.d("one_port_accept_after", "after" + hashCode());

                                // If ServerStore holds a server whose is_8_3() is false, it is
                                // stopped, and in that case or when none is set this server takes
                                // its place. A server whose is_8_3() is true stays in place.
                                Server curServer = ServerStore.getInstance().getServer();
                                if (curServer != null && !curServer.is_8_3()) {
                                    curServer.stopServer();
                                }

                                if (curServer == null || !curServer.is_8_3()) {
                                    ServerStore.getInstance().setServer(SinglePortServer.this);
                                }


                                SinglePortConnection singlePortConnection
                                        = new SinglePortConnection(KindOfEquipment.TAGGER, socket, serverListener);

                                sockets.add(singlePortConnection);
                                mSinglePortConnectionPool.execute(singlePortConnection);
                            } catch (SocketTimeoutException e) {
                                e.printStackTrace();
                            } catch (RejectedExecutionException e) {
                                // After stopServer has shut the pool down, execute rejects the
                                // task and the accepted socket is closed.
                                e.printStackTrace();
                                if (socket != null)
                                    socket.close();
                            }
                        }
                    } catch (IOException e) {
                        Log.d("one_port", "io");
                        e.printStackTrace();
                    } finally {
                        Log.d("one_port", "finally" + hashCode());
                        try {
                            if (serverSocket != null)
                                serverSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The pause between rebind attempts; an interrupt from shutdownNow
                            // cuts it short.
                            TimeUnit.SECONDS.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    @Override
    public void startCommandForAdditional(BaseCommandForAdditional command) {

    }

    @Override
    public void stopServer() {
        // Order matters. Clearing the flag and calling shutdownNow stops accepting and interrupts
        // connection threads, and the accept thread then gets up to 10 seconds to exit. After that
        // each connection's own flag is cleared and the pool gets up to 10 more seconds.
        Log.e("stop_server", "single_port");
        mIsRunning = false;
        onePortServer.shutdownNow();
        mSinglePortConnectionPool.shutdownNow();

        Log.e("stop_server", "before_termination");

        try {
            onePortServer.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.e("stop_server", "after_termination");

        for (SinglePortConnection sck : sockets) {
            sck.stopConnection();
        }

        try {
            mSinglePortConnectionPool.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.e("stop_server", "close_sockets");
    }

    /**
     * Ставит команду в очередь соединения с ID устройства из команды,
     * если такое соединение найдено.
     */
    @Override
    public void startCommand(BaseCommand baseCommand) {
        SinglePortConnection out = getByID(baseCommand.getDeviceID());

        if (out != null) {
            out.setCommand(baseCommand);
        }
    }

    @Nullable
    private SinglePortConnection getByID(int deviceID) {
        for (SinglePortConnection socket : sockets) {
            if (socket.getID() == deviceID)
                return socket;
        }

        return null;
    }


    /**
     * Called by each connection when its thread ends.
     */
    void deleteSocket(SinglePortConnection singlePortConnection) {
        sockets.remove(singlePortConnection);
    }

    /**
     * True when at most one connection currently reports this ID, and false when several share it.
     */
    private boolean isConflictByThisIdOver(int id) {
        int count = 0;
        for (SinglePortConnection socket : sockets) {
            if (socket.getID() == id)
                count++;
        }

        return count <= 1;
    }

    /**
     * Stops every connection reporting this ID, so all devices sharing it disconnect.
     */
    void stopConflicted(int id) {
        for (SinglePortConnection socket : sockets) {
            if (socket.getID() == id)
                socket.stopConnection();
        }
    }
}
