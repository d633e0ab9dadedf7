/*
 * Holds the UP command's settings for the modes named Rebrith, Radiation, Anomaly, Random and
 * Base, and serializes them into a 53-byte frame. Callers set each value through the plain
 * setters, then call parseInBytes, which writes command code 2 first and every field at a fixed
 * offset. Sixteen-bit values go high byte first, single-byte values keep only their low eight
 * bits, and each team selection is written as its TeamUP value. The frame order, not the field
 * order, decides where a value lands, so inserting a write into parseInBytes shifts every offset
 * after it.
 */
package net.telvino.operator.controller.net.model.commands.addiditional;

import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.controller.net.model.commands.CommandEnum;

public class CommandUP extends BaseCommandForAdditional{
    /**
     * Sent as one byte at offset 1, and never checked against any range of modes.
     */
    private int  mWorkMode;                                 //U8
    /**
     * All five team selections default to TeamUP.ALL. Setting one to null makes parseInBytes throw
     * NullPointerException when it calls getValue.
     */
    private TeamUP mOnWhichTeamActInRebrithMode = TeamUP.ALL;        //U8
    private TeamUP mOnWhichTeamActInRadiationMode = TeamUP.ALL;      //U8
    private TeamUP mOnWhichTeamActInAnomalyMode = TeamUP.ALL;        //U8
    private TeamUP mOnWhichTeamActInRandomMode = TeamUP.ALL;        //U8
    private TeamUP mOnWhichTeamActInBaseMode = TeamUP.ALL;        //U8

    /**
     * Each field marked U16 is sent as two bytes, so only values 0 to 65535 round-trip; larger
     * values keep their low sixteen bits and negatives wrap.
     */
    private int mNecessaryDamageForDeactivationInRebrithMode;  //U16
    private int mNecessaryDamageForDeactivationInRadiationMode;//U16
    private int mNecessaryDamageForDeactivationInAnomalyMode;  //U16
    private int mNecessaryDamageForDeactivationInRandomMode;//U16
    /**
     * The Base-mode value goes at offsets 44 and 45, after the Random block, not beside the other
     * deactivation damages at 5 to 12.
     */
    private int mNecessaryDamageForDeactivationInBaseMode;  //U16


    private int mRegenarationTimeAfterHitingInRebrithMode;     //U16
    private int mRegenarationTimeAfterHitingInRadiationMode;   //U16
    private int mRegenarationTimeAfterHitingInAnomalyMode;     //U16
    private int mRegenarationTimeAfterHitingInRandomMode;      //U16
    /**
     * The Base-mode regeneration time lands at offsets 46 and 47.
     */
    private int mRegenarationTimeAfterHitingInBaseMode;      //U16


    private int mActivityIntervalInRebrithMode;                //U16
    private int mActivityIntervalInRadiationMode;              //U16
    private int mActivityIntervalInAnomalyMode;                //U16
    private int mActivityIntervalInRandomMode;              //U16
    /**
     * The Base-mode interval lands at offsets 48 and 49.
     */
    private int mActivityIntervalInBaseMode;              //U16

    private int mRadiationDamageInRadiationMode;               //U16
    /**
     * Radiation damage for Base mode is written at offsets 50 and 51, while the Radiation-mode
     * value sits at 29 and 30.
     */
    private int mRadiationDamageInBaseMode;               //U16

    /**
     * Sent at offsets 31 and 32.
     */
    private int mLifeNumberInAnomalyMode;                      //U16

    /**
     * Both Random-mode life counts are two bytes, the subtract count at 39 and 40 and the add
     * count at 41 and 42.
     */
    private int mLifesNumberSubtractInRandomMode;            //U16
    private int mLifesNumberAddInRandomMode;                 //U16


    /**
     * Written as the last byte, offset 52, so only its low eight bits are sent; for example, 300
     * (0x12C) goes out as 0x2C.
     */
    private int mCommanTransmissionInterval;
    /**
     * A single byte at offset 33.
     */
    private int mPower;                                         //U08
    /**
     * Sent at offset 34 as 1 when true and 0 when false.
     */
    private boolean isStarted;                                  //Bool

    /**
     * Both go at offsets 35 and 36 as single bytes, and both start at 0, unlike CommandCP's
     * mChangeIDCommand and newID, which start at 1.
     */
    private int commandForChangeId;
    private int mNewId;

    /**
     * Uses command code 2, the same code CommandCP passes, so the two frames differ in length and
     * layout rather than in their first byte.
     */
    public CommandUP(CommandEnum commandEnum) {
        super(commandEnum, 2);
    }

    //cmd  [mode(1)]
    // [ team activity in "rebrith mode" ]
    // [ team activity in "Radiation mode" ]
    // [ team activity in "Anomaly mode" ]
    // [ necessary damage for deactivation in "rebrith mode" (2 bytes)]
    // [ necessary damage for deactivation in "Radiation mode" (2 bytes)]
    // [ necessary damage for deactivation in "Anomaly mode" (2 bytes)]
    // [ necessary damage for deactivation in "Random mode" (2 bytes)]
    // [ regeneration time after hitting in "rebrith", "Radiation", "Anomaly", "Random" mode (2 bytes each)]
    // [ activity interval in "rebrith", "radiation", "anomaly", "random" mode (2 bytes each)]
    // [ radiation damage in "Radiation mode" (2 bytes)]
    // [ number Life for control point for "anomaly mode" (2 bytes)]
    // [ power ]
    // [ control point off/on (0x00/0x01) ]
    // [ command for changed ID ]
    // [ new ID (1 byte) ]

    public int getWorkMode() {
        return mWorkMode;
    }

    /**
     * Stored as given; only the low byte reaches the frame, so a mode of 258 is sent as 2.
     */
    public void setWorkMode(int workMode) {
        this.mWorkMode = workMode;
    }

    public TeamUP getOnWhichTeamActInRebrithMode() {
        return mOnWhichTeamActInRebrithMode;
    }

    public void setOnWhichTeamActInRebrithMode(TeamUP onWhichTeamActInRebrithMode) {
        this.mOnWhichTeamActInRebrithMode = onWhichTeamActInRebrithMode;
    }

    public TeamUP getOnWhichTeamActInRadiationMode() {
        return mOnWhichTeamActInRadiationMode;
    }

    public void setOnWhichTeamActInRadiationMode(TeamUP onWhichTeamActInRadiationMode) {
        this.mOnWhichTeamActInRadiationMode = onWhichTeamActInRadiationMode;
    }

    public TeamUP getOnWhichTeamActInAnomalyMode() {
        return mOnWhichTeamActInAnomalyMode;
    }

    public void setOnWhichTeamActInAnomalyMode(TeamUP onWhichTeamActInAnomalyMode) {
        this.mOnWhichTeamActInAnomalyMode = onWhichTeamActInAnomalyMode;
    }

    public TeamUP getOnWhichTeamActInRandomMode() {
        return mOnWhichTeamActInRandomMode;
    }

    public void setOnWhichTeamActInRandomMode(TeamUP onWhichTeamActInRandomMode) {
        this.mOnWhichTeamActInRandomMode = onWhichTeamActInRandomMode;
    }

    /**
     * This team is read only at offset 43, at the head of the Base block.
     */
    public TeamUP getOnWhichTeamActInBaseMode() {
        return mOnWhichTeamActInBaseMode;
    }

    public void setOnWhichTeamActInBaseMode(TeamUP onWhichTeamActInBaseMode) {
        this.mOnWhichTeamActInBaseMode = onWhichTeamActInBaseMode;
    }

    public int getNecessaryDamageForDeactivationInRebrithMode() {
        return mNecessaryDamageForDeactivationInRebrithMode;
    }

    public void setNecessaryDamageForDeactivationInRebrithMode(int necessaryDamageForDeactivationInRebrithMode) {
        this.mNecessaryDamageForDeactivationInRebrithMode = necessaryDamageForDeactivationInRebrithMode;
    }

    public int getNecessaryDamageForDeactivationInRadiationMode() {
        return mNecessaryDamageForDeactivationInRadiationMode;
    }

    public void setNecessaryDamageForDeactivationInRadiationMode(int necessaryDamageForDeactivationInRadiationMode) {
        this.mNecessaryDamageForDeactivationInRadiationMode = necessaryDamageForDeactivationInRadiationMode;
    }

    public int getNecessaryDamageForDeactivationInAnomalyMode() {
        return mNecessaryDamageForDeactivationInAnomalyMode;
    }

    public void setNecessaryDamageForDeactivationInAnomalyMode(int necessaryDamageForDeactivationInAnomalyMode) {
        this.mNecessaryDamageForDeactivationInAnomalyMode = necessaryDamageForDeactivationInAnomalyMode;
    }

    public int getNecessaryDamageForDeactivationInRandomMode() {
        return mNecessaryDamageForDeactivationInRandomMode;
    }

    public void setNecessaryDamageForDeactivationInRandomMode(int necessaryDamageForDeactivationInRandomMode) {
        this.mNecessaryDamageForDeactivationInRandomMode = necessaryDamageForDeactivationInRandomMode;
    }

    public int getNecessaryDamageForDeactivationInBaseMode() {
        return mNecessaryDamageForDeactivationInBaseMode;
    }

    public void setNecessaryDamageForDeactivationInBaseMode(int necessaryDamageForDeactivationInBaseMode) {
        this.mNecessaryDamageForDeactivationInBaseMode = necessaryDamageForDeactivationInBaseMode;
    }

    public int getRegenarationTimeAfterHitingInRebrithMode() {
        return mRegenarationTimeAfterHitingInRebrithMode;
    }

    public void setRegenarationTimeAfterHitingInRebrithMode(int regenarationTimeAfterHitingInRebrithMode) {
        this.mRegenarationTimeAfterHitingInRebrithMode = regenarationTimeAfterHitingInRebrithMode;
    }

    public int getRegenarationTimeAfterHitingInRadiationMode() {
        return mRegenarationTimeAfterHitingInRadiationMode;
    }

    public void setRegenarationTimeAfterHitingInRadiationMode(int regenarationTimeAfterHitingInRadiationMode) {
        this.mRegenarationTimeAfterHitingInRadiationMode = regenarationTimeAfterHitingInRadiationMode;
    }

    public int getRegenarationTimeAfterHitingInAnomalyMode() {
        return mRegenarationTimeAfterHitingInAnomalyMode;
    }

    public void setRegenarationTimeAfterHitingInAnomalyMode(int regenarationTimeAfterHitingInAnomalyMode) {
        this.mRegenarationTimeAfterHitingInAnomalyMode = regenarationTimeAfterHitingInAnomalyMode;
    }

    public int getRegenarationTimeAfterHitingInRandomMode() {
        return mRegenarationTimeAfterHitingInRandomMode;
    }

    public void setRegenarationTimeAfterHitingInRandomMode(int regenarationTimeAfterHitingInRandomMode) {
        this.mRegenarationTimeAfterHitingInRandomMode = regenarationTimeAfterHitingInRandomMode;
    }

    public int getRegenarationTimeAfterHitingInBaseMode() {
        return mRegenarationTimeAfterHitingInBaseMode;
    }

    public void setRegenarationTimeAfterHitingInBaseMode(int regenarationTimeAfterHittingInBaseMode) {
        this.mRegenarationTimeAfterHitingInBaseMode = regenarationTimeAfterHittingInBaseMode;
    }

    public int getActivityIntervalInRebrithMode() {
        return mActivityIntervalInRebrithMode;
    }

    public void setActivityIntervalInRebrithMode(int activityIntervalInRebrithMode) {
        this.mActivityIntervalInRebrithMode = activityIntervalInRebrithMode;
    }

    public int getActivityIntervalInRadiationMode() {
        return mActivityIntervalInRadiationMode;
    }

    public void setActivityIntervalInRadiationMode(int activityIntervalInRadiationMode) {
        this.mActivityIntervalInRadiationMode = activityIntervalInRadiationMode;
    }

    public int getActivityIntervalInAnomalyMode() {
        return mActivityIntervalInAnomalyMode;
    }

    public void setActivityIntervalInAnomalyMode(int activityIntervalInAnomalyMode) {
        this.mActivityIntervalInAnomalyMode = activityIntervalInAnomalyMode;
    }

    public int getActivityIntervalInRandomMode() {
        return mActivityIntervalInRandomMode;
    }

    public void setActivityIntervalInRandomMode(int activityIntervalInRandomMode) {
        this.mActivityIntervalInRandomMode = activityIntervalInRandomMode;
    }

    public int getActivityIntervalInBaseMode() {
        return mActivityIntervalInBaseMode;
    }

    public void setActivityIntervalInBaseMode(int activityIntervalInBaseMode) {
        this.mActivityIntervalInBaseMode = activityIntervalInBaseMode;
    }

    public int getRadiationDamageInRadiationMode() {
        return mRadiationDamageInRadiationMode;
    }

    public void setRadiationDamageInRadiationMode(int radiationDamageInRadiationMode) {
        this.mRadiationDamageInRadiationMode = radiationDamageInRadiationMode;
    }

    public int getRadiationDamageInBaseMode() {
        return mRadiationDamageInBaseMode;
    }

    public void setRadiationDamageInBaseMode(int radiationDamageInBaseMode){
        mRadiationDamageInBaseMode = radiationDamageInBaseMode;
    }

    public int getLifeNumberInAnomalyMode() {
        return mLifeNumberInAnomalyMode;
    }

    public void setLifeNumberInAnomalyMode(int lifeNumberInAnomalyMode) {
        this.mLifeNumberInAnomalyMode = lifeNumberInAnomalyMode;
    }

    public int getPower() {
        return mPower;
    }

    /**
     * Only the low byte of power is sent, at offset 33.
     */
    public void setPower(int power) {
        this.mPower = power;
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Flipping this changes only byte 34; no other field depends on it.
     */
    public void setStarted(boolean started) {
        isStarted = started;
    }

    public int getCommandForChangeId() {
        return commandForChangeId;
    }

    /**
     * Sent alone at offset 35, with no link to the new ID set below.
     */
    public void setCommandForChangeId(int commandForChangeId) {
        this.commandForChangeId = commandForChangeId;
    }

    public int getNewId() {
        return mNewId;
    }

    /**
     * Sent at offset 36 as a single byte, so IDs above 255 wrap.
     */
    public void setNewId(int newId) {
        this.mNewId = newId;
    }

    public int getLifesNumberSubtractInRandomMode() {
        return mLifesNumberSubtractInRandomMode;
    }

    /**
     * The setter's parameter name is shared with the add variant, but this one fills offsets 39
     * and 40.
     */
    public void setLifesNumberSubtractInRandomMode(int lifesNumberInRandomMode) {
        this.mLifesNumberSubtractInRandomMode = lifesNumberInRandomMode;
    }

    public int getLifesNumberAddInRandomMode() {
        return mLifesNumberAddInRandomMode;
    }

    /**
     * This one fills offsets 41 and 42, right after the subtract count.
     */
    public void setLifesNumberAddInRandomMode(int lifesNumberInRandomMode) {
        this.mLifesNumberAddInRandomMode = lifesNumberInRandomMode;
    }

    public int getCommanTransmissionInterval() {
        return mCommanTransmissionInterval;
    }

    /**
     * The setter keeps the full int, but parseInBytes sends only its low byte.
     */
    public void setCommanTransmissionInterval(int commanTransmissionInterval) {
        this.mCommanTransmissionInterval = commanTransmissionInterval;
    }

    @Override
    public byte[] parseInBytes() {
        // The array's size fixes the frame length. Every index from 0 to 52 is assigned except 37,
        // which goes out as the array default 0.
        int arraySize = 53;
        byte[] array = new byte[arraySize];
        // The command code comes first; for this class it is 2, from the constructor.
        array[0] = (byte) getCommandNumber();

        array[1] = (byte)(getWorkMode());

        // Only three teams are written here; the Random and Base team bytes come later, at 38 and
        // 43.
        array[2] = (byte)(getOnWhichTeamActInRebrithMode().getValue());
        array[3] = (byte)(getOnWhichTeamActInRadiationMode().getValue());
        array[4] = (byte)(getOnWhichTeamActInAnomalyMode().getValue());

        // Every two-byte value is split the same way: shifting right by 8 puts bits 8 to 15 in the
        // first byte, and the plain cast keeps bits 0 to 7 for the second. A damage of 1000
        // (0x03E8) becomes 0x03 then 0xE8.
        array[5] = (byte) (getNecessaryDamageForDeactivationInRebrithMode() >>8);
        array[6] = (byte)(getNecessaryDamageForDeactivationInRebrithMode());
        array[7] = (byte) (getNecessaryDamageForDeactivationInRadiationMode() >>8);
        array[8] = (byte)(getNecessaryDamageForDeactivationInRadiationMode());
        array[9] = (byte) (getNecessaryDamageForDeactivationInAnomalyMode() >>8);
        array[10] = (byte)(getNecessaryDamageForDeactivationInAnomalyMode());
        array[11] = (byte) (getNecessaryDamageForDeactivationInRandomMode() >>8);
        array[12] = (byte)(getNecessaryDamageForDeactivationInRandomMode());

        // Same four-mode order as the damage block (Rebrith, Radiation, Anomaly, Random), each
        // value high byte first, filling 13 to 20.
        array[13] = (byte) (getRegenarationTimeAfterHitingInRebrithMode() >>8);
        array[14] = (byte)(getRegenarationTimeAfterHitingInRebrithMode());
        array[15] = (byte) (getRegenarationTimeAfterHitingInRadiationMode() >>8);
        array[16] = (byte)(getRegenarationTimeAfterHitingInRadiationMode());
        array[17] = (byte) (getRegenarationTimeAfterHitingInAnomalyMode() >>8);
        array[18] = (byte)(getRegenarationTimeAfterHitingInAnomalyMode());
        array[19] = (byte) (getRegenarationTimeAfterHitingInRandomMode() >>8);
        array[20] = (byte)(getRegenarationTimeAfterHitingInRandomMode());

        // Intervals again in the same four-mode order, filling offsets 21 to 28.
        array[21] = (byte) (getActivityIntervalInRebrithMode() >>8);
        array[22] = (byte)(getActivityIntervalInRebrithMode());
        array[23] = (byte) (getActivityIntervalInRadiationMode() >>8);
        array[24] = (byte)(getActivityIntervalInRadiationMode());
        array[25] = (byte) (getActivityIntervalInAnomalyMode() >>8);
        array[26] = (byte)(getActivityIntervalInAnomalyMode());
        array[27] = (byte) (getActivityIntervalInRandomMode() >>8);
        array[28] = (byte)(getActivityIntervalInRandomMode());

        // Only the Radiation-mode damage sits here; the Base-mode one is appended at the end.
        array[29] = (byte) (getRadiationDamageInRadiationMode() >>8);
        array[30] = (byte)(getRadiationDamageInRadiationMode());

        array[31] = (byte) (getLifeNumberInAnomalyMode() >>8);
        array[32] = (byte)(getLifeNumberInAnomalyMode());

        array[33] = (byte)(getPower());

        // The boolean becomes 1 or 0, matching the on/off byte in the layout listed above the
        // getters.
        array[34] = (byte)(isStarted()?1:0);

        array[35] = (byte)(getCommandForChangeId());
        array[36] = (byte) (getNewId());

        // Offset 37 is passed over, so this Random-mode team and the life counts that follow start
        // one byte after the new ID.
        array[38] = (byte)(getOnWhichTeamActInRandomMode().getValue());
        array[39] = (byte) (getLifesNumberSubtractInRandomMode() >>8);
        array[40] = (byte)(getLifesNumberSubtractInRandomMode());
        array[41] = (byte) (getLifesNumberAddInRandomMode() >>8);
        array[42] = (byte)(getLifesNumberAddInRandomMode());

        // Base block: the team, then damage, regeneration time, interval and radiation damage,
        // each two bytes, filling 43 to 51.
        array[43] = (byte)(getOnWhichTeamActInBaseMode().getValue());
        array[44] = (byte) (getNecessaryDamageForDeactivationInBaseMode() >>8);
        array[45] = (byte)(getNecessaryDamageForDeactivationInBaseMode());
        array[46] = (byte) (getRegenarationTimeAfterHitingInBaseMode() >>8);
        array[47] = (byte)(getRegenarationTimeAfterHitingInBaseMode());
        array[48] = (byte) (getActivityIntervalInBaseMode() >>8);
        array[49] = (byte)(getActivityIntervalInBaseMode());
        array[50] = (byte) (getRadiationDamageInBaseMode() >>8);
        array[51] = (byte)(getRadiationDamageInBaseMode());
        // A single byte, so a transmission interval above 255 is reduced to its low eight bits.
        array[52] = (byte)(getCommanTransmissionInterval());

        return array;
    }

    @Override
    public boolean isCommmandWorkedCorrect(PlayerData playerData) {
        // Reports success for any player data; the argument is not read.
        return true;
    }



}
