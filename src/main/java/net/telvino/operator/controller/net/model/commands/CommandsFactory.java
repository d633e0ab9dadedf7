/*
 * Builds a command object for a command name.
 */
package net.telvino.operator.controller.net.model.commands;

public interface CommandsFactory {
    BaseCommand getCommandByName(CommandEnum commandName);

}
