/*
 * Every command encodes itself to bytes, checks a player's reported data and names its kind.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.model.PlayerData;

public interface Command {

    public byte[] parseInBytes();

    public boolean isCommmandWorkedCorrect(PlayerData playerData);

    public CommandEnum getCommandEnumName();
}
