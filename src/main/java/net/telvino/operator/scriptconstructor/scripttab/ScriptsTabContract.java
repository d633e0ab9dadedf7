/*
 * Defines the two sides of the script tab. The View shows finish conditions, an empty-list label,
 * the five point values and a tip. The Presenter receives point edits and condition additions and
 * deletions.
 */
package net.telvino.operator.scriptconstructor.scripttab;

import java.util.List;

import net.telvino.operator.BasePresenter;
import net.telvino.operator.BaseView;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;

public interface ScriptsTabContract {

    interface View extends BaseView<ScriptsTabContract.Presenter>{

        void showConditions(List<GameFinishCondition> listOfConditions);

        void showNoConditionsLabel();

        void hideNoConditionsLabel();

        void updateScoreView(int victoryPoints,int deathPoints,int capturePoints,int killPoints,int hitPoints);

        void showSwipeToDeleteTip();
    }

    interface Presenter extends BasePresenter {

        /**
         * Argument order matches updateScoreView: victory, death, capture, kill, hit.
         */
        void setPoints(int victory,int death,int capture,int kill,int hit);

        void addCondition(GameFinishCondition condition);

        void deleteCondition(GameFinishCondition condition);

        void onConditionAdded();
    }
}
