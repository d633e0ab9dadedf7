/*
 * Builds the eight-byte frame for the CP command. Callers fill fields through the setters or
 * setDataFromSettings, then call parseInBytes, which writes command code 2 first and the fields in
 * a fixed order. Each value is cast to a byte, so only its low eight bits survive, except capture
 * time, which takes two bytes with the high byte first.
 */
package net.telvino.operator.controller.net.model.commands.addiditional;

import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class CommandCP extends BaseCommandForAdditional{
    private int mCaptureTime;
    private int mDamageForKTCapture;
    private boolean mStartGame;
    /**
     * Undo points, the change-ID flag and newID start at 1, so an object that only received
     * setDataFromSettings still sends 1 in bytes 5 to 7.
     */
    private int mUndoTeamPoints = 1;
    private int mChangeIDCommand = 1;
    //cmd [captureTime(2b)] [damageForKTCapture] [start/stop] [undoTeamPoints] [changeIDCommand] [newID]

    private int newID= 1;


    public CommandCP(CommandEnum name) {
        super(name, 2);
    }

    public int getmCaptureTime() {
        return mCaptureTime;
    }

    public void setmCaptureTime(int mCaptureTime) {
        this.mCaptureTime = mCaptureTime;
    }

    public int getmDamageForKTCapture() {
        return mDamageForKTCapture;
    }

    public void setmDamageForKTCapture(int mDamageForKTCapture) {
        this.mDamageForKTCapture = mDamageForKTCapture;
    }

    public boolean ismStartGame() {
        return mStartGame;
    }

    public void setmStartGame(boolean mStartGame) {
        this.mStartGame = mStartGame;
    }

    public int getmUndoTeamPoints() {
        return mUndoTeamPoints;
    }

    public void setmUndoTeamPoints(int mUndoTeamPoints) {
        this.mUndoTeamPoints = mUndoTeamPoints;
    }

    public int getmChangeIDCommand() {
        return mChangeIDCommand;
    }

    public void setmChangeIDCommand(int mChangeIDCommand) {
        this.mChangeIDCommand = mChangeIDCommand;
    }

    public int getNewID() {
        return newID;
    }

    public void setNewID(int newID) {
        this.newID = newID;
    }

    @Override
    public byte[] parseInBytes() {
        // The length is fixed at eight: the code, two time bytes, then five single-byte fields.
        byte[] bytes = new byte[8];
        bytes[0] = (byte) getCommandNumber();
        int time = getmCaptureTime() ;
        // Big-endian split: a capture time of 600 (0x0258) gives 0x02 then 0x58, and values above
        // 65535 lose their upper bits.
        bytes[1] = (byte) (time >> 8);
        bytes[2] = (byte) (time);
        bytes[3] = (byte) (getmDamageForKTCapture());
        bytes[4] = (byte) (ismStartGame()?0x01:0x00);
        bytes[5] = (byte) (getmUndoTeamPoints());
        bytes[6] = (byte) (getmChangeIDCommand());
        bytes[7] = (byte) getNewID();

        return bytes;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        // Reports success for any player data without reading it.
        return true;
    }

    @Override
    public String toString() {
        return "CommandCP{" +
                "mCaptureTime=" + mCaptureTime +
                ", mDamageForKTCapture=" + mDamageForKTCapture +
                ", mStartGame=" + mStartGame +
                ", mUndoTeamPoints=" + mUndoTeamPoints +
                ", mChangeIDCommand=" + mChangeIDCommand +
                ", newID=" + newID +
                '}';
    }

    /**
     * Copies only capture time and damage, so the start flag, undo points, change-ID flag and
     * newID keep whatever they held before.
     */
    public void setDataFromSettings(CPSmartSettings cpSmartSettings) {
        this.mCaptureTime = cpSmartSettings.getCaptureTime();
        this.mDamageForKTCapture = cpSmartSettings.getCaptureDamage();
    }
}
