/*
 * Ends a bomb game from multi-station counters. For every MS device it compares the explosion and
 * demining counts against configured targets. On an exact match it names as winner the team set as
 * activator or deactivator in that station's bomb mode, then picks a player of that team. The two
 * switches and two targets are plain fields kept by default serialization, while result state is
 * transient. getValue and setValue do not touch the targets, which have their own accessors.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public class Bomb implements GameFinishCondition, Serializable {
    private static final FinishCondition TYPE = FinishCondition.BOMB;

    /**
     * Explosion trigger: when on, an MS whose explosion count equals explosionsValue (default 10)
     * makes the activating team win.
     */
    private boolean explosionsEnabled = true;
    private int explosionsValue = 10;

    /**
     * Demining trigger: when on, an MS whose demined count equals deminingValue (default 10) makes
     * the deactivating team win.
     */
    private boolean deminingEnabled = true;
    private int deminingValue = 10;

    private transient List<TaggerKit> allPlayersInGame = new ArrayList<>();
    private transient List<TaggerKit> alivePlayers = new ArrayList<>();
    private transient boolean isFulfilled = false;
    private transient TaggerKit winnerDevice = null;
    private transient TeamTagger winnerTeam;

    @Override
    public void resetCondition() {
        isFulfilled = false;
        winnerDevice = null;
    }

    @Override
    public void checkCondition(List<TaggerKit> playerTag, List<BaseAdditionalDevice> additionDevices) {
        // Both branches run the same per-device logic. Iterable.forEach needs API level 24
        // (Android N), so older devices use a plain loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            additionDevices.forEach(device -> {
                if (device instanceof MS) {
                    if (explosionsEnabled) {
                        // The comparison is exact equality: with a target of 10, a count of 10
                        // triggers, but a count that jumps straight to 11 does not.
                        if (((MS) device).getData().getExplosion() == explosionsValue) {
                            winnerTeam = TeamTagger.getTeamByValue(((MS) device).getMSSettings().getBombMode().getActivateTeam().getValue());
                            isFulfilled = true;
                        }
                    }
                    // This runs after the explosion test, so if both counts hit their targets on
                    // the same station, the deactivating team wins.
                    if (deminingEnabled) {
                        if (((MS) device).getData().getDemined() == deminingValue) {
                            winnerTeam = TeamTagger.getTeamByValue(((MS) device).getMSSettings().getBombMode().getDeactivateTeam().getValue());
                            isFulfilled = true;
                        }
                    }
                    // Keeps the last kit in playerTag whose team matches. It runs for every MS, so
                    // a later station can replace both winnerTeam and winnerDevice.
                    for (TaggerKit taggerKit : playerTag) {
                        if (taggerKit.getPlayerData().getTeamTaggerColor() == winnerTeam) {
                            winnerDevice = taggerKit;
                        }
                    }
                }
            });
        } else {
            for (BaseAdditionalDevice device : additionDevices) {
                if (device instanceof MS) {
                    if (explosionsEnabled) {
                        if (((MS) device).getData().getExplosion() == explosionsValue) {
                            winnerTeam = TeamTagger.getTeamByValue(((MS) device).getMSSettings().getBombMode().getActivateTeam().getValue());
                            isFulfilled = true;
                        }
                    }
                    if (deminingEnabled) {
                        if (((MS) device).getData().getDemined() == deminingValue) {
                            winnerTeam = TeamTagger.getTeamByValue(((MS) device).getMSSettings().getBombMode().getDeactivateTeam().getValue());
                            isFulfilled = true;
                        }
                    }
                    for (TaggerKit taggerKit : playerTag) {
                        if (taggerKit.getPlayerData().getTeamTaggerColor() == winnerTeam) {
                            winnerDevice = taggerKit;
                        }
                    }
                }
            }
        }


    }

    @Override
    public boolean isFulfilled() {
        return isFulfilled;
    }

    @Override
    public int getNameStringID() {
        return FinishCondition.BOMB.getNameId();
    }

    @Override
    public TaggerKit getWinner() {
        return winnerDevice;
    }

    @Override
    public FinishCondition getType() {
        return TYPE;
    }

    @Override
    public TeamTagger getWinnerTeam() {
        return winnerTeam;
    }

    public boolean isExplosionsEnabled() {
        return explosionsEnabled;
    }

    public void setExplosionsEnabled(boolean explosionsEnabled) {
        this.explosionsEnabled = explosionsEnabled;
    }

    public int getExplosionsValue() {
        return explosionsValue;
    }

    public void setExplosionsValue(int explosionsValue) {
        this.explosionsValue = explosionsValue;
    }

    public boolean isDeminingEnabled() {
        return deminingEnabled;
    }

    public void setDeminingEnabled(boolean deminingEnabled) {
        this.deminingEnabled = deminingEnabled;
    }

    public int getDeminingValue() {
        return deminingValue;
    }

    public void setDeminingValue(int deminingValue) {
        this.deminingValue = deminingValue;
    }

    @Override
    public int getValue() {
        return 0;
    }

    @Override
    public void setValue(int value) {

    }
}
