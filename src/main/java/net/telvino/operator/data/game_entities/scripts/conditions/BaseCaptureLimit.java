/*
 * Ends a game once one team has destroyed a multi-station or mini multi-station a set number of
 * times. checkCondition is polled with the current players and extra devices. It reads each
 * station's per-team destroy counters, records the winning team, and then records the first player
 * found on that team. isFulfilled, getWinnerTeam and getWinner report that result. resetCondition
 * clears the transient winner state, and only the limit survives serialization through the custom
 * writeObject/readObject pair.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

public class BaseCaptureLimit implements GameFinishCondition, Serializable {

    static final long serialVersionUID = -7588234148512010304L;

    /**
     * Winner state for the current game. These fields are transient, so after deserialization they
     * hold Java defaults (false, null) until resetCondition or checkCondition sets them.
     */
    private transient boolean mIsFulfilled;
    private transient TaggerKit mWinnerDevice;
    private transient TeamTagger mWinnerTeam;
    private transient HashMap<TeamTagger, Integer> mTeamBaseCaptureScore;

    /**
     * Number of destructions by one team on a single station needed to win, and the only persisted
     * field. The no-arg constructor sets it to 1, so one destruction ends the game.
     */
    private int mBaseCaptureLimit;

    public BaseCaptureLimit() {
        mTeamBaseCaptureScore = new HashMap<>();
        mTeamBaseCaptureScore.put(TeamTagger.RED, 0);
        mTeamBaseCaptureScore.put(TeamTagger.BLUE, 0);
        mTeamBaseCaptureScore.put(TeamTagger.GREEN, 0);
        mTeamBaseCaptureScore.put(TeamTagger.YELLOW, 0);

        mBaseCaptureLimit = 1;
    }

    public BaseCaptureLimit(int baseCaptureLimit) {
        mTeamBaseCaptureScore = new HashMap<>();
        mTeamBaseCaptureScore.put(TeamTagger.RED, 0);
        mTeamBaseCaptureScore.put(TeamTagger.BLUE, 0);
        mTeamBaseCaptureScore.put(TeamTagger.GREEN, 0);
        mTeamBaseCaptureScore.put(TeamTagger.YELLOW, 0);

        this.mBaseCaptureLimit = baseCaptureLimit;
    }

    @Override
    public TaggerKit getWinner() {
        return mWinnerDevice;
    }

    @Override
    public boolean isFulfilled() {
        return mIsFulfilled;
    }

    @Override
    public FinishCondition getType() {
        return FinishCondition.BASE_CAPTURE_LIMIT;
    }


    @Override
    public void resetCondition() {
        mWinnerDevice = null;
        mIsFulfilled = false;
        mWinnerTeam = null;
        // Building a new map rather than zeroing entries also covers a deserialized instance,
        // whose transient map is null.
        mTeamBaseCaptureScore = new HashMap<>();
        mTeamBaseCaptureScore.put(TeamTagger.RED, 0);
        mTeamBaseCaptureScore.put(TeamTagger.BLUE, 0);
        mTeamBaseCaptureScore.put(TeamTagger.GREEN, 0);
        mTeamBaseCaptureScore.put(TeamTagger.YELLOW, 0);
    }


    @Override
    public void checkCondition(List<TaggerKit> playerTag, List<BaseAdditionalDevice> additionDevices) {
        // The label lets the inner player search leave both loops at once. Devices are checked in
        // list order, and a later station can overwrite mWinnerTeam if no player of the earlier
        // winning team was found.
        devices:
        for (BaseAdditionalDevice device : additionDevices) {

            if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                final MiniMSData miniMSData = ((MiniMS) device).getData();

                // Teams are tested in the fixed order red, blue, green, yellow, and the first to
                // reach the limit wins, so ties go to the earlier colour. For example, with a
                // limit of 2, red at 2 and blue at 3, red wins. Counts are read per station, not
                // summed across stations.
                if (miniMSData.getTimesDestroyedByTeam(TeamTagger.RED) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.RED;
                    mIsFulfilled = true;
                } else if (miniMSData.getTimesDestroyedByTeam(TeamTagger.BLUE) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.BLUE;
                    mIsFulfilled = true;
                } else if (miniMSData.getTimesDestroyedByTeam(TeamTagger.GREEN) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.GREEN;
                    mIsFulfilled = true;
                } else if (miniMSData.getTimesDestroyedByTeam(TeamTagger.YELLOW) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.YELLOW;
                    mIsFulfilled = true;
                }
            }

            if (device.getKindOfEquipment() == KindOfEquipment.MS) {
                final MSData msData = ((MS) device).getData();

                if (msData.getTimesDestroyedByTeam(TeamTagger.RED) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.RED;
                    mIsFulfilled = true;
                } else if (msData.getTimesDestroyedByTeam(TeamTagger.BLUE) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.BLUE;
                    mIsFulfilled = true;
                } else if (msData.getTimesDestroyedByTeam(TeamTagger.GREEN) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.GREEN;
                    mIsFulfilled = true;
                } else if (msData.getTimesDestroyedByTeam(TeamTagger.YELLOW) >= mBaseCaptureLimit) {
                    mWinnerTeam = TeamTagger.YELLOW;
                    mIsFulfilled = true;
                }
            }

            // mIsFulfilled is never cleared here, so once set it stays true until resetCondition.
            // If playerTag holds no kit of mWinnerTeam, mWinnerDevice stays null and the scan
            // moves on to the next device.
            if (isFulfilled()) {
                // Stop only once a player of the winning team is found
                for (TaggerKit tagger : playerTag) {
                    if (tagger.getTeam() == mWinnerTeam) {
                        mWinnerDevice = tagger;
                        break devices;
                    }
                }
            }
        }

    }

    @Override
    public TeamTagger getWinnerTeam() {
        return mWinnerTeam;
    }

    @Override
    public void setValue(int value) {
        this.mBaseCaptureLimit = value;
    }

    @Override
    public int getValue() {
        return mBaseCaptureLimit;
    }

    @Override
    public int getNameStringID() {
        return FinishCondition.BASE_CAPTURE_LIMIT.getNameId();
    }


    /**
     * Writes only the limit, boxed as an Integer object and without defaultWriteObject. readObject
     * must therefore read exactly one object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(mBaseCaptureLimit);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {

            // Unboxes the Integer written by writeObject. A failed read is logged and swallowed
            // rather than thrown, leaving mBaseCaptureLimit at 0.
            mBaseCaptureLimit = (int) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
