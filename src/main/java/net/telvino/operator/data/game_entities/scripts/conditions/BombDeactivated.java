/*
 * Ends a game when the sapper team of a BOMB_PRO device has deactivated a set number of bombs.
 * checkCondition reads the sapper colour from each bomb's settings and asks the shared
 * AdditionDevicesProtoStorage from ServerStore how many bombs that colour has deactivated. An
 * exact match with deactivatedCount marks the condition done and names that team. It reports only
 * a team; getWinner returns null.
 */
package net.telvino.operator.data.game_entities.scripts.conditions;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.management.storages.AdditionDevicesProtoStorage;
import net.telvino.operator.proto_communication.ServerStore;

public class BombDeactivated implements GameFinishCondition {

    private boolean done;
    private TeamTagger winnerTeam;
    /**
     * Target number of deactivations, set through setValue; the default is 1.
     */
    private int deactivatedCount = 1;

    @Override
    public boolean isFulfilled() {
        return done;
    }

    @Override
    public FinishCondition getType() {
        return FinishCondition.BOMB_HAS_BEEN_DEACTIVATED;
    }

    @Override
    public void resetCondition() {
        done = false;
        winnerTeam = null;
    }

    @Override
    public void checkCondition(List<TaggerKit> playerTag, List<BaseAdditionalDevice> additionDevices) {
        AdditionDevicesProtoStorage additionDevicesProtoStorage = ServerStore.getInstance().getAdditionDevicesProtoStorage();

        for(BaseAdditionalDevice  device : additionDevices) {
            if(device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                TeamUP colorOfSappers = ((BombPRO)device).getBombSettings().getColorOfSappers();

                // The count comes from storage per colour, not from this one device, and must
                // equal the target exactly. Once set, done stays true until resetCondition even
                // after the count moves on. TeamUP is mapped to TeamTagger by its numeric value.
                if(additionDevicesProtoStorage.countDeactivatedBombs(colorOfSappers) == deactivatedCount) {
                    done = true;
                    winnerTeam = TeamTagger.getTeamByValue(colorOfSappers.getValue());
                }
            }
        }

    }

    @Override
    public TeamTagger getWinnerTeam() {
        return winnerTeam;
    }

    @Override
    public void setValue(int value) {
        deactivatedCount = value;
    }

    @Override
    public int getValue() {
        return deactivatedCount;
    }

    @Override
    public int getNameStringID() {
        return FinishCondition.BOMB_HAS_BEEN_DEACTIVATED.getNameId();
    }

    @Override
    public TaggerKit getWinner() {
        return null;
    }
}
