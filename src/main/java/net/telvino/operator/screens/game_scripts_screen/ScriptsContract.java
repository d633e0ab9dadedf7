/*
 * Defines the two sides of the game scripts screen. The View shows script details, import result
 * toasts, the current script name and refreshed script lists, and the Presenter takes the user's
 * actions. ScriptsAdapter drives the Presenter through applyScript, detailsScript,
 * scriptEditClicked and removeScript. The three import toast methods let the presenter choose a
 * zero, single or counted message.
 */
package net.telvino.operator.screens.game_scripts_screen;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.util.message_controller.ToastType;

public interface ScriptsContract {

    interface View extends BaseView<Presenter> {
        void showDetailGameScriptInfo(String name, String ver, DifficultType difficulty, int playerCount);

        void showImportZeroGameScriptToast();

        void showImportSingleGameScriptToast();

        void showImportMultiplyGameScriptToast(int count);

        void showCurrentScriptName(String name);

        void showToast(ToastType error, int textId);

        void scriptEditClicked(GameScript game);

        void createNewScript();

        void updatePlayersAndScripts(final List<GameScript> values);

        void scrollToTop();

        void exportScenario();

        void showAdapterForDeletingGameScripts(String currentScriptName);
    }

    interface Presenter extends BasePresenter {
        void scriptEditClicked(GameScript game);

        void applyScript(GameScript game);

        void detailsScript(GameScript game);

        /**
         * Takes a script name, while removeScript takes the GameScript itself; the adapter's
         * delete dialog uses removeScript.
         */
        void deleteScript(String name);

        void setChangedScriptName(String name);

        void createNewScript();

        void removeScript(GameScript game);

        void checkScenarioUpdating();

        void importZeroGameScriptToast();

        void importSingleGameScriptToast();

        void importMultiplyGameScriptToast(int scriptsCount);

        void exportScenario();
    }
}
