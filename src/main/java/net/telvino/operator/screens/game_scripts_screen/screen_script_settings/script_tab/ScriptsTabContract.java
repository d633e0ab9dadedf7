/*
 * Defines the two sides of the scripts tab screen. View lists the calls that render conditions,
 * script name, description, difficulty, scores and the healing run and not-aggression settings;
 * Presenter lists the calls for the matching user edits. Several settings have a setter with the
 * same name and argument type on both sides.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.util.message_controller.ToastType;

public interface ScriptsTabContract {
    interface View extends BaseView<Presenter> {

        void showSwipeToDeleteTip();

        void showConditions(List<GameFinishCondition> conditions);

        void setScriptName(String name);

        void showDescription(String description, boolean editable);

        void showNoConditionsLabel();

        void hideNoConditionsLabel();

        void showToast(ToastType type, int res);

        void setDifficult(DifficultType difficult);

        void updateScoreView(PointsDto points);

        /**
         * Boolean rather than boolean, so callers may pass null as well as true or false.
         */
        void setHealingRunEnable(Boolean enable);

        void setHealingRunVal(int seconds);

        void setNotAggressionControl(Boolean enable);
    }

    interface Presenter extends BasePresenter {

        void onConditionAdded();

        /**
         * Checks a FinishCondition, while addCondition and deleteCondition take a
         * GameFinishCondition.
         */
        boolean isConditionAlreadyAdded(FinishCondition condition);

        void addCondition(GameFinishCondition condition);

        void deleteCondition(GameFinishCondition condition);

        void setDescription(String desc);

        void setDifficult(DifficultType difficult);

        void setPoints(PointsDto points);

        void setHealingRunEnable(Boolean enable);

        void setHealingRunVal(int seconds);

        void setNotAggressionControl(Boolean enable);


    }
}
