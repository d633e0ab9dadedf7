/*
 * Opens one connection per device port: 127 tagger slots on ports 54001 to 54127, then ten control
 * points and ten universal points on ports 54060 to 54079. Tagger commands are routed by device ID
 * to the slot at index ID minus one. Commands for the additional points are routed by their port.
 * create must be used so that the game manager gets a reference back to this server. stopServer
 * stops every connection and the main game timer.
 */
package net.telvino.operator.controller.net.controller;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;

import net.telvino.operator.controller.GameManager;
import net.telvino.operator.controller.net.Timer.MainGameTimer;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.CommandsFactoryOldProtocol;
import net.telvino.operator.controller.net.model.commands.addiditional.BaseCommandForAdditional;

public class MultiPortServer extends AbstractServer {

    private static final String TAG = "MultiPortServer";

    private ArrayList<MultiPortConnection> sockets;

    public static MultiPortServer create() {
        MultiPortServer instance = new MultiPortServer();
        instance.getGameManager().setServer(instance);
        return instance;
    }

    private MultiPortServer() {
        super(new GameManager(new CommandsFactoryOldProtocol()),
                new PlayersManager(false),
                false);
    }

    @Override
    public void startServer() {
        timer = MainGameTimer.getInstance();

        final int deviceNumber = 127;
        sockets = new ArrayList<>(deviceNumber);

        // Taggers listen on ports 54001..54127, indexed by device ID - 1, less the ports
        // 54060..54079 that the control and universal points below listen on
        for (int i = 0; i < deviceNumber; i++) {
            final int portId = i + 1;
            final MultiPortConnection mServer = new MultiPortConnection(KindOfEquipment.TAGGER,
                    serverListener, 54000 + portId, getGameManager().
                    getDefaultCommand());

            // Taggers 60 to 79 are still added but not started, so each list index stays equal to
            // device ID minus one; for example, device 5 sits at index 4 on port 54005.
            if (portId < 60 || portId > 79) {
                mServer.start();
            }
            sockets.add(mServer);
        }
        // Control points
        for (int i = 54060; i <= 54069; i++) {
            final MultiPortConnection mServer = new MultiPortConnection(KindOfEquipment.CONTROL_POINT,
                    serverListener, i, getGameManager().
                    getDefaultCommandCP());
            mServer.start();
            // Points are appended after the 127 tagger slots, so control points take indices 127
            // to 136 and universal points take 137 to 146.
            sockets.add(mServer);
        }

        // Universal points
        for (int i = 54070; i <= 54079; i++) {
            final MultiPortConnection mServer = new MultiPortConnection(KindOfEquipment.UNIVERSAL_POINT,
                    serverListener, i, getGameManager().
                    getDefaultCommandUP());
            mServer.start();
            sockets.add(mServer);
        }
    }

    @Override
    public void stopServer() {
        Log.e(TAG, "stopServer");
        // Nothing is stopped if the server never started; afterwards the list is set to null, so a
        // second call does nothing.
        if (sockets != null && sockets.size() > 0) {
            for (int i = 0; i < sockets.size(); i++) {
                sockets.get(i).stopConnection();
            }
            sockets = null;
            if (timer != null) {
                timer.stop();
            }
        }
    }

    @Override
    public void startCommand(BaseCommand baseCommand) {
        // The device ID must lie between 1 and 127 to index a tagger slot; for example, ID 1
        // reaches port 54001.
        final MultiPortConnection socket = sockets.get(baseCommand.getDeviceID() - 1);
        socket.setCommand(baseCommand);
    }


    @Override
    public void startCommandForAdditional(BaseCommandForAdditional command) {
        final MultiPortConnection socket = getAdditionalDeviceByPort(command.getDevicePort());
        // A port that matches no point is ignored and the command is dropped.
        if (socket != null) {
            socket.setCommand(command);
        }
    }

    @Nullable
    private MultiPortConnection getAdditionalDeviceByPort(int port) {
        // Only the points appended after the 127 taggers are searched, as the taggers that are
        // not started share the points' ports.
        for (MultiPortConnection socket : sockets.subList(127, sockets.size())) {
            // For example, port 54065 matches the control point at index 132, since control points
            // start at index 127 with port 54060.
            if (socket.getServerPort() == port) {
                return socket;
            }
        }
        return null;
    }
}
