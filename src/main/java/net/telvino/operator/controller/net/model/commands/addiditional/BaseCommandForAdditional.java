/*
 * Holds what every additional-device command shares: the enum name and numeric code fixed by the
 * constructor, and a port set later through setPort.
 */
package net.telvino.operator.controller.net.model.commands.addiditional;

import net.telvino.operator.controller.net.model.commands.Command;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public abstract class BaseCommandForAdditional implements Command {
    private CommandEnum mCommandEnumName;
    private int mCommandNumber;
    /**
     * Stays 0 until setPort runs; neither CommandCP nor CommandUP reads it when building its byte
     * frame.
     */
    private int mPort;

    public BaseCommandForAdditional(CommandEnum commandEnum, int commandNumber){
        this.mCommandEnumName = commandEnum;
        this.mCommandNumber = commandNumber;
    }

    public void setPort(int port){
        this.mPort = port;
    }

    @Override
    public CommandEnum getCommandEnumName() {
        return mCommandEnumName;
    }

    public int getDevicePort() {
        return mPort;
    }

    public int getCommandNumber() {
        return mCommandNumber;
    }
}
