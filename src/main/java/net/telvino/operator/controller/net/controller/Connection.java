/*
 * Lets callers send a command to a connection or stop it, and defines a tolerance constant of 7.
 */
package net.telvino.operator.controller.net.controller;

import net.telvino.operator.controller.net.model.commands.Command;

public interface Connection {
    int ERROR_LOST_CONNECTION_TOLERANCE = 7;

    void setCommand(Command command);

    void stopConnection();
}
