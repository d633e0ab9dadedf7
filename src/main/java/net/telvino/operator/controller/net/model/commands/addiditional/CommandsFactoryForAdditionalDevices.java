/*
 * Maps a command name to a new CP or UP command object; any other name yields null, so callers
 * must check the result before use.
 */
package net.telvino.operator.controller.net.model.commands.addiditional;

import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class CommandsFactoryForAdditionalDevices {

    public static BaseCommandForAdditional getCommandsByName(CommandEnum name) {
        BaseCommandForAdditional command;
        switch (name) {
            case CP:
                command = new CommandCP(name);
                break;
            case UP:
                command = new CommandUP(name);
                break;
            default:
                command = null;
                break;
        }
        return command;
    }
}
