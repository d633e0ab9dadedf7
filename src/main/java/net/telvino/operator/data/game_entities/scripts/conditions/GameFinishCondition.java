package net.telvino.operator.data.game_entities.scripts.conditions;

import java.io.Serializable;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

/**
 * GameFinishCondition()
 * Интерфейс условий окончания миссии.
 */

public interface GameFinishCondition extends Serializable {

    /**Возвращает tagger устройство-победителя.
     * */
    TaggerKit getWinner();

    /**Возвращает значение о том,выполнено ли условие.
     * */
    boolean isFulfilled();

    /**Возвращает enum тип условия.
     * */
    FinishCondition getType();

    /**Сброс данных условия*/
    void resetCondition();

    /**Проверяет выполнение условия по игрокам и дополнительным игровым устройствам.*/
    void checkCondition(List<TaggerKit> playersInGame,List<BaseAdditionalDevice> equipmentList);

    /**Устанавливает предельное значение для условия выполнения*/
    void setValue(int value);

    /**Возвращает предельное значение для условия выполнения*/
    int getValue();

    /**
     * Gives the string resource used as the condition's display name.
     */
    int getNameStringID();

    /**
     * May return null; some implementations report no team even when the condition is fulfilled.
     */
    TeamTagger getWinnerTeam();

}
