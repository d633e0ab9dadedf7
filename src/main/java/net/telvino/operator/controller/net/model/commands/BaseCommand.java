/*
 * Shared state of all commands: the kind name and the command number given by the subclass, plus a
 * device id. The device id stays 0 until setDeviceID is called. Subclasses extend toString with
 * their own fields.
 */
package net.telvino.operator.controller.net.model.commands;

public abstract class BaseCommand implements Command {

    private CommandEnum mCommandEnumName;
    private int mDeviceID;
    private int mCommandNumber;

    public BaseCommand(CommandEnum commandEnumName, int commandNumber) {
        mCommandEnumName = commandEnumName;
        mCommandNumber = commandNumber;
    }

    public void setDeviceID(int deviceID) {
        mDeviceID = deviceID;
    }

    public CommandEnum getCommandEnumName() {
        return mCommandEnumName;
    }

    public int getDeviceID() {
        return mDeviceID;
    }

    public int getCommandNumber() {
        return mCommandNumber;
    }

    @Override
    public String toString() {
        return "BaseCommand{" +
                "mCommandEnumName=" + mCommandEnumName +
                ", mDeviceID=" + mDeviceID +
                ", mCommandNumber=" + mCommandNumber +
                '}';
    }
}
