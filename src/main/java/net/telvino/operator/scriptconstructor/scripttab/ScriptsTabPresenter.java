/*
 * Backs the script's finish-condition and scoring tab. start loads the named script through the
 * repository callback, caches its condition list and five point values, and pushes them to the
 * view, choosing whether the no-conditions label is shown. addCondition and deleteCondition edit
 * the cached list, treating two conditions as the same when getType matches, then refresh the
 * view; saveGameConditions then reloads the script and writes the list back. setPoints caches the
 * new points, saves them into a freshly loaded script and refreshes the score view. If an edit
 * runs before start, the list starts empty, and saving it replaces the stored conditions.
 */
package net.telvino.operator.scriptconstructor.scripttab;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.scriptconstructor.data.GameFinishCondition;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDataSource;

public class ScriptsTabPresenter implements ScriptsTabContract.Presenter {

    @NonNull
    private final ScriptsTabContract.View mView;
    private Context mContext;
    private String mScriptName;
    /**
     * Set by the first onConditionAdded, so the swipe-to-delete tip is shown at most once for each
     * presenter instance.
     */
    private boolean isFirstConditionAdded;
    /**
     * Stays null until start's callback or the first add or delete creates it; every path below
     * replaces null with an empty list before using it.
     */
    private volatile ArrayList<GameFinishCondition> mGameFinishConditions;

    private int mPointsForVictory;
    private int mPointsForDeath;
    private int mPointsForCapture;
    private int mPointsForKill;
    private int mPointsForHit;

    private GameScriptsDataSource mRepository;

    /**
     * Registers itself with the view; the fragment is kept only as the contract View.
     */
    public ScriptsTabPresenter(ScriptsTabFragment view, Context context, String scriptName,
                               GameScriptsDataSource repository){
        mView = view;
        mContext = context;
        mScriptName = scriptName;
        mRepository = repository;

        mView.setPresenter(this);
    }

    @Override
    public void onConditionAdded() {
        if (!isFirstConditionAdded){
            mView.showSwipeToDeleteTip();
            isFirstConditionAdded = true;
        }
    }

    @Override
    public void start() {

        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // A null script leaves the cached fields as they were (all zero on a first start),
                // and the list check below then falls back to empty.
                if (gameScript != null){
                    mGameFinishConditions = gameScript.getGameFinishConditions();

                    mPointsForVictory = gameScript.getPointsForVictory();
                    mPointsForCapture = gameScript.getPointsForCapture();
                    mPointsForDeath = gameScript.getPointsForDeath();
                    mPointsForKill = gameScript.getPointsForFrag();
                    mPointsForHit = gameScript.getPointsForHit();
                }

                // Covers both a null script and a script whose list is null, so the isEmpty and
                // add calls that follow never see null.
                if (mGameFinishConditions == null){
                    mGameFinishConditions = new ArrayList<>();
                }
                mView.showConditions(mGameFinishConditions);
                mView.updateScoreView(mPointsForVictory, mPointsForDeath, mPointsForCapture,
                        mPointsForKill, mPointsForHit);
                if (mGameFinishConditions.isEmpty()){
                    mView.showNoConditionsLabel();
                } else {
                    mView.hideNoConditionsLabel();
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A failed load only logs an error message and leaves the view as it was.
                EventLogger.getInstance().showErrorMessage(mContext,
                        mContext.getResources().getString(R.string.message_error_loading_script), null);
            }
        });
    }

    @Override
    public void addCondition(GameFinishCondition condition) {

        if (mGameFinishConditions == null){
            mGameFinishConditions = new ArrayList<>();
        }

        // Matching is by type, so adding a second condition with an existing getType leaves the
        // list unchanged, but the view is still refreshed and the list is saved.
        if (!isConditionAlreadyAdded(mGameFinishConditions, condition)){
            mGameFinishConditions.add(condition);
        }
        mView.showConditions(mGameFinishConditions);

        if (mGameFinishConditions.isEmpty()){
            mView.showNoConditionsLabel();
        } else {
            mView.hideNoConditionsLabel();
        }
        // Runs even when nothing changed; the save happens inside a repository callback.
        saveGameConditions();
    }

    @Override
    public void deleteCondition(GameFinishCondition conditionToRemove) {

        if (mGameFinishConditions == null){
            mGameFinishConditions = new ArrayList<>();
        }

        if (isConditionAlreadyAdded(mGameFinishConditions, conditionToRemove)){
            GameFinishCondition cachedCondition = conditionToRemove;
            // Finds the list's own instance with the same type so that remove, which matches with
            // equals, removes it even when the caller passed a different object; if several share
            // the type, the last one found is removed.
            for (GameFinishCondition con : mGameFinishConditions){
                if (con.getType() == conditionToRemove.getType()){
                    cachedCondition = con;
                }
            }
            mGameFinishConditions.remove(cachedCondition);
        }
        mView.showConditions(mGameFinishConditions);
        // Here the save comes before the label toggle; both read the same list that was just
        // edited.
        saveGameConditions();
        if (mGameFinishConditions.isEmpty()){
            mView.showNoConditionsLabel();
        } else {
            mView.hideNoConditionsLabel();
        }
    }

    /**
     * Linear scan that compares getType values with ==; an empty list returns false.
     */
    private boolean isConditionAlreadyAdded(ArrayList<GameFinishCondition> conditions, GameFinishCondition conditionForCheck){
        for (GameFinishCondition con : conditions){
            if (con.getType() == conditionForCheck.getType()){
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the in-memory list over the script's stored conditions. A null loaded script is
     * skipped and nothing is saved.
     */
    private void saveGameConditions(){
        // Saves into a freshly loaded script, so only its conditions are replaced and its other
        // stored fields are kept.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) return;
                gameScript.setGameFinishConditions(mGameFinishConditions);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
                EventLogger.getInstance().showErrorMessage(mContext,
                        mContext.getResources().getString(R.string.message_error_loading_script), null);
            }
        });
    }

    @Override
    public void setPoints(int victory, int death, int capture, int kills, int hit) {
        mPointsForCapture = capture;
        mPointsForDeath = death;
        mPointsForKill = kills;
        mPointsForVictory = victory;
        mPointsForHit = hit;

        // The points are already cached above, so the score view below shows them whether or not
        // this save succeeds.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // With no stored script the new points live only in memory and in the view.
                if (gameScript == null) return;
                gameScript.setPointsForCapture(mPointsForCapture);
                gameScript.setPointsForDeath(mPointsForDeath);
                gameScript.setPointsForFrag(mPointsForKill);
                gameScript.setPointsForVictory(mPointsForVictory);
                gameScript.setPointsForHit(mPointsForHit);

                mRepository.saveGameScript(gameScript);
            }

            // A failed load is ignored, so the points are not saved.
            @Override
            public void onDataNotAvailable() {

            }
        });


        mView.updateScoreView(mPointsForVictory, mPointsForDeath, mPointsForCapture,
                mPointsForKill, mPointsForHit);
    }
}
