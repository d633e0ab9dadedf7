/*
 * Ends a flag game when a team's taken-flag count matches a flag total gathered from the MiniMS
 * accessories. On the first checkCondition after creation or resetCondition, it sums each MiniMS's
 * flag amount into per-team totals and stores the kit list. Later calls reuse those totals and
 * recount only the flags taken by each team's players. The matching team is latched for
 * getWinnerTeam, isFulfilled and getWinner. There is no adjustable value: setValue ignores its
 * input and getValue reports 0.
 */
package net.telvino.operator.data.game_entities.scripts.conditions.flags;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;

public class CaptureAllFlags implements GameFinishCondition {
    
    static final long serialVersionUID = -7588234148512010301L;
    
    @Override
    public TaggerKit getWinner() {
        for (TaggerKit taggerKit : mDeviceInTeams) {
            if (taggerKit.getPlayerData().getTeamTaggerColor() == mWinnerTeam) {
                return taggerKit;
            }
        }
        return null;
    }
    
    @Override
    public boolean isFulfilled() {
        return mIsFulfilled;
    }
    
    @Override
    public FinishCondition getType() {
        return FinishCondition.CAPTURE_ALL_FLAGS;
    }
    
    @Override
    public void resetCondition() {
        mWinnerTeam = null;
        mWinnerDevice = null;
        mIsFulfilled = false;
        // Clearing the latch makes the next checkCondition rebuild the flag totals and the kit
        // list from the devices it is given.
        isMaxFlagsWasGot = false;
        countTakenFlagsRedTeam = 0;
        countTakenFlagsBlueTeam = 0;
        countTakenFlagsYellowTeam = 0;
        countTakenFlagsGreenTeam = 0;
    }

    private transient List<TaggerKit> mDeviceInTeams;
    private transient TeamTagger mWinnerTeam;
    private transient boolean mIsFulfilled = false;
    private transient TaggerKit mWinnerDevice = null;
    /**
     * These counters are not transient, so they are part of the serialized state.
     */
    private int maxFlagsRedTeam = 0;
    private int maxFlagsBlueTeam = 0;
    private int countTakenFlagsRedTeam = 0;
    private int countTakenFlagsBlueTeam = 0;
    private int maxFlagsYellowTeam = 0;
    private int countTakenFlagsYellowTeam = 0;
    private int maxFlagsGreenTeam = 0;
    private int countTakenFlagsGreenTeam = 0;
    private boolean isMaxFlagsWasGot;
    
    @Override
    public void checkCondition(List<TaggerKit> deviceInTeams, List<BaseAdditionalDevice> mAdditionalDevice) {
        countTakenFlagsRedTeam = 0;
        countTakenFlagsBlueTeam = 0;
        countTakenFlagsYellowTeam = 0;
        countTakenFlagsGreenTeam = 0;
        // The totals and the kit list are taken only once per game, so devices added or changed
        // later are not seen until resetCondition clears isMaxFlagsWasGot.
        if (!isMaxFlagsWasGot){
            maxFlagsRedTeam = 0;
            maxFlagsBlueTeam = 0;
            maxFlagsYellowTeam = 0;
            maxFlagsGreenTeam = 0;
            mDeviceInTeams = deviceInTeams;
            for(BaseAdditionalDevice baseAdditionalDevice : mAdditionalDevice) {
                if (baseAdditionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                    // Only MiniMS devices count, and the cast relies on kind MINI_MS meaning the
                    // object is a MiniMS. Each device adds its flag amount to the team set in its
                    // settings; for example, two blue MiniMS with 2 and 3 flags give
                    // maxFlagsBlueTeam 5.
                    MiniMSSettings miniMSSettings = ((MiniMS)baseAdditionalDevice).getMiniMSSettings();
                    switch (miniMSSettings.getTeam()) {
                    case RED:
                        maxFlagsRedTeam += miniMSSettings.getFlagAmount();
                        break;
                    case BLUE:
                        maxFlagsBlueTeam += miniMSSettings.getFlagAmount();
                        break;
                    case YELLOW:
                        maxFlagsYellowTeam += miniMSSettings.getFlagAmount();
                        break;
                    case GREEN:
                        maxFlagsGreenTeam += miniMSSettings.getFlagAmount();
                        break;
                    }
                }
            }
            isMaxFlagsWasGot = true;
        }
        // The taken counts were zeroed at the top, so they reflect the players' current
        // getFlagsTaked values on every call.
        for(TaggerKit taggerKit : deviceInTeams) {
            int takeFlags = taggerKit.getPlayerData().getFlagsTaked();
            switch (taggerKit.getPlayerData().getTeamTaggerColor()) {
                case RED:
                    countTakenFlagsRedTeam += takeFlags;
                    break;
                case BLUE:
                    countTakenFlagsBlueTeam += takeFlags;
                    break;
                case YELLOW:
                    countTakenFlagsYellowTeam += takeFlags;
                    break;
                case GREEN:
                    countTakenFlagsGreenTeam += takeFlags;
                    break;
            }
        }
        // Red and blue win by taking all of the opposing team's flags
        if (countTakenFlagsRedTeam == maxFlagsBlueTeam && maxFlagsBlueTeam != 0) {
            mWinnerTeam = TeamTagger.RED;
            // The stored winner device is the first kit in the list whatever its team, while
            // getWinner searches by team colour instead.
            mWinnerDevice = mDeviceInTeams.get(0);
            mIsFulfilled = true;
        }
        if (countTakenFlagsBlueTeam == maxFlagsRedTeam && maxFlagsRedTeam != 0) {
            mWinnerTeam = TeamTagger.BLUE;
            mWinnerDevice = mDeviceInTeams.get(0);
            mIsFulfilled = true;
        }
        // Yellow and green are compared with their own team's total. The checks run without else,
        // so when several hold the last one wins: green over yellow over blue over red.
        if (countTakenFlagsYellowTeam == maxFlagsYellowTeam && maxFlagsYellowTeam != 0) {
            mWinnerTeam = TeamTagger.YELLOW;
            mWinnerDevice = mDeviceInTeams.get(0);
            mIsFulfilled = true;
        }
        if (countTakenFlagsGreenTeam == maxFlagsGreenTeam && maxFlagsGreenTeam != 0) {
            mWinnerTeam = TeamTagger.GREEN;
            mWinnerDevice = mDeviceInTeams.get(0);
            mIsFulfilled = true;
        }
    }
    @Override
    public void setValue(int value) {
    }
    
    @Override
    public int getValue() {
        return 0;
    }
    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }    
    @Override
    public int getNameStringID() {
        return FinishCondition.CAPTURE_ALL_FLAGS.getNameId();
    }
}
