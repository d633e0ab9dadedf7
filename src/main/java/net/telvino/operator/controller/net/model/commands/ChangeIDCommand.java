/*
 * Sets a new device id; the constructor ignores its argument and always uses CHANGE_ID.
 */
package net.telvino.operator.controller.net.model.commands;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.PlayerData;

public class ChangeIDCommand extends BaseCommand{

    private int mNewID;

    public ChangeIDCommand(CommandEnum commandEnumName) {
        super(CommandEnum.CHANGE_ID, 0x0C);
    }

    public int getNewID() {
        return mNewID;
    }

    public void setNewID(int mNewDeviceID) {
        this.mNewID = mNewDeviceID;
    }

    @Override
    public byte[] parseInBytes() {
        // Two bytes {0x0C, id}; the cast keeps only the low 8 bits, so 300 becomes 44.
        byte[] data = {(byte) getCommandNumber(), (byte) getNewID()};
        return data;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        ServerStore serverStore = ServerStore.getInstance();
        // Team membership is reset only when the server is not in is_8_3 mode; the result is true
        // either way.
        if (!serverStore.getServer().is_8_3()) {
            serverStore.getServer().getPlayerManager().resetPlayerInTeam(playerData.getId());
        }
        return true;
    }
}
