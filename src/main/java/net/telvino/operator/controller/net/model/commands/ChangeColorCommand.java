/*
 * Asks a device to switch to a team colour, then confirms it from the player's reported data.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TeamTagger;

public class ChangeColorCommand extends BaseCommand{
    private TeamTagger mColorOfDevice;

    public ChangeColorCommand() {
        super(CommandEnum.CHANGE_COLOR, 0x24);
    }

    public TeamTagger getColorOfDevice() {
        return mColorOfDevice;
    }

    public void setColorOfDevice(TeamTagger colorOfDevice) {
        mColorOfDevice = colorOfDevice;
    }

    @Override
    public byte[] parseInBytes() {
        // Two bytes, command number then colour value, e.g. YELLOW gives {0x24, 2}; the colour
        // must be set first or getValue hits a null.
        byte[] data = {
                (byte) getCommandNumber(),
                (byte) getColorOfDevice().getValue(),};
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        TeamTagger playerTeam = playerData.getTeamTaggerColor();
        // Only on a match does the player get marked as placed in a team through the server's
        // player manager.
        if (getColorOfDevice() == playerTeam) {
            ServerStore serverStore = ServerStore.getInstance();
            serverStore.getServer().getPlayerManager().setPlayerInTeam(playerData.getId());
            return true;
        } else {
            return false;
        }
    }
}
