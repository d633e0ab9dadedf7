/*
 * Presenter for the script settings tab. It loads one game script by name from the repository and
 * fills the view with the script's finish conditions, point values, description, difficulty,
 * non-aggression flag and healing-run settings. It writes user edits back to the repository. Each
 * edit path re-fetches the script through the callback-based data source, changes only the
 * affected fields and saves the whole script. Point values and the condition list are cached in
 * fields, which start() fills and the edit methods update, so the callbacks can copy them onto the
 * freshly loaded script.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.util.message_controller.ToastType;

public class ScriptsTabPresenter implements ScriptsTabContract.Presenter {

    private final ScriptsTabContract.View view;

    /**
     * Used for every load and save; every setter below does its own getGameScript by name followed
     * by saveGameScript.
     */
    private GameScriptsDataSource mRepository;

    /**
     * Cached point values. They keep Java's default of zero until start() loads a non-null script
     * or setPoints() overwrites them.
     */
    private int mPointsForVictory;
    private int mPointsForCapture;
    private int mPointsForDeath;
    private int mPointsForKill;
    /**
     * Per-damage-zone points; the field stays null until start() or setPoints() assigns whatever
     * map the getter returns.
     */
    private HashMap<DamageZone, Integer> mPointsForHit;

    private int mPointsForCaptureFlag;
    private int mPointsForDeliveredFlag;
    private int mPointsForBombHit;
    private int mPointsForShot;
    private int mPointsForFriendHit;
    private int mPointsForReceivedHit;
    private int mPointsForCpHit;
    private int mPointsForSiriusHit;
    private int mPointsForMsHit;

    private int explodedBombPoint;
    private int activatedBombPoint;
    private int demineBombPoint;
    private int notActivatedBombPoint;

    /**
     * Stays null until start(), addCondition() or deleteCondition() assigns it. The
     * single-argument isConditionAlreadyAdded() iterates it directly, so it relies on one of those
     * having run first.
     */
    private volatile ArrayList<GameFinishCondition> mGameFinishConditions;

    private String mScriptName;
    private Context mContext;

    /**
     * Per-presenter flag, so the swipe-to-delete tip appears at most once for each presenter
     * instance.
     */
    private boolean isFirstConditionAdded;

    public ScriptsTabPresenter(ScriptsTabFragment view,
                               Context context,
                               String scriptName,
                               GameScriptsDataSource repository) {
        // Only wires the view and shows the name; nothing is loaded until start() is called.
        this.view = view;

        mContext = context;
        mScriptName = scriptName;
        mRepository = repository;

        // Registers this presenter with the view before the view is asked to display anything.
        view.setPresenter(this);
        view.setScriptName(scriptName);
    }

    @Override
    public void onConditionAdded() {
        // The flag is set after the tip is shown, so later additions skip it.
        if (!isFirstConditionAdded) {
            view.showSwipeToDeleteTip();
            isFirstConditionAdded = true;
        }
    }

    @Override
    public void start() {
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // For a null script no field is touched, so the view below shows the cached
                // values, which are zeros and a null hit map on the first load.
                if (gameScript != null) {
                    mGameFinishConditions = gameScript.getGameFinishConditions();

                    mPointsForVictory = gameScript.getPointsForVictory();
                    mPointsForCapture = gameScript.getPointsForCapture();
                    mPointsForDeath = gameScript.getPointsForDeath();
                    mPointsForKill = gameScript.getPointsForFrag();
                    mPointsForHit = gameScript.getPointsForHit();

                    mPointsForCaptureFlag = gameScript.getPointsForCaptureFlag();
                    mPointsForDeliveredFlag = gameScript.getPointsForDeliveredFlag();
                    mPointsForBombHit = gameScript.getPointsForBombHit();
                    mPointsForShot = gameScript.getPointsForShot();
                    mPointsForFriendHit = gameScript.getPointsForFriendHit();
                    mPointsForReceivedHit = gameScript.getPointsForReceivedHit();
                    mPointsForCpHit = gameScript.getPointsForCpHit();
                    mPointsForSiriusHit = gameScript.getPointsForSiriusHit();
                    mPointsForMsHit = gameScript.getPointsForMsHit();

                    activatedBombPoint = gameScript.getActivatedBombPoint();
                    explodedBombPoint = gameScript.getExplodedBombPoint();
                    demineBombPoint = gameScript.getDemineBombPoint();
                    notActivatedBombPoint = gameScript.getNotActivatedBombPoint();
                }

                // Guarantees a non-null list before showConditions() and the isEmpty() check at
                // the end of this callback.
                if (mGameFinishConditions == null) {
                    mGameFinishConditions = new ArrayList<>();
                }
                view.showConditions(mGameFinishConditions);

                // Built from the cached fields rather than from gameScript, so the score view gets
                // values even when the script was null.
                PointsDto dto = PointsDto.newBuilder()
                        .setDeliveredFlag(mPointsForDeliveredFlag)
                        .setCaptureFlag(mPointsForCaptureFlag)
                        .setCapture(mPointsForCapture)
                        .setVictory(mPointsForVictory)
                        .setKill(mPointsForKill)
                        .setDeath(mPointsForDeath)
                        .setHitByZone(mPointsForHit)
                        .setBombHit(mPointsForBombHit)
                        .setShot(mPointsForShot)
                        .setFriendHit(mPointsForFriendHit)
                        .setReceivedHit(mPointsForReceivedHit)
                        .setCpHit(mPointsForCpHit)
                        .setSiriusHit(mPointsForSiriusHit)
                        .setMsHit(mPointsForMsHit)
                        .activatedBombPoint(activatedBombPoint)
                        .demineBombPoint(demineBombPoint)
                        .explodedBombPoint(explodedBombPoint)
                        .notActivetedBombPoint(notActivatedBombPoint)
                        .build();
                view.updateScoreView(dto);

                if (gameScript != null) {
                    // A predefined script with a non-empty description id takes its text from a
                    // string resource; any other script shows its stored description text. The
                    // second argument is false for resource text and true for stored text.
                    if (gameScript.isPredefined() && gameScript.getDescriptionId() != null && !gameScript.getDescriptionId().isEmpty()) {
                        String key = gameScript.getDescriptionId();
                        // The key must be the name of a string resource in the app's own package.
                        // getIdentifier returns 0 when no such name exists, and getText(0) then
                        // throws Resources.NotFoundException.
                        int id = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
                        String descriptionText = mContext.getResources().getText(id).toString();
                        view.showDescription(descriptionText, false);
                    } else {
                        view.showDescription(gameScript.getDescription(), true);
                    }

                    view.setDifficult(gameScript.getDifficultType());
                    view.setNotAggressionControl(gameScript.isNotAggressionControl());
                    // Relies on getHealingRun() returning an object for every loaded script.
                    view.setHealingRunEnable(gameScript.getHealingRun().isEnable());
                    view.setHealingRunVal(gameScript.getHealingRun().getHpPerStep());
                }

                // Runs after the null check above, so a missing script still ends with the
                // empty-list label shown.
                if (mGameFinishConditions.isEmpty()) {
                    view.showNoConditionsLabel();
                } else {
                    view.hideNoConditionsLabel();
                }
            }

            @Override
            public void onDataNotAvailable() {
                // On a load failure only the toast appears; conditions, scores and description are
                // left as the view had them.
                view.showToast(ToastType.ERROR, R.string.message_error_loading_script);
            }
        });
    }

    @Override
    public void subscribeToUpdates() {
    }

    @Override
    public void unsubscribeToUpdates() {
    }

    @Override
    public void addCondition(GameFinishCondition condition) {
        // Lets a condition be added even if start() has not yet created the list.
        if (mGameFinishConditions == null) {
            mGameFinishConditions = new ArrayList<>();
        }

        // Conditions are unique by type. For example, with a stored condition of type X, adding
        // another X leaves the list unchanged, but the view is still refreshed and the list is
        // saved again.
        if (!isConditionAlreadyAdded(mGameFinishConditions, condition))
            mGameFinishConditions.add(condition);

        view.showConditions(mGameFinishConditions);
        if (mGameFinishConditions.isEmpty()) {
            view.showNoConditionsLabel();
        } else {
            view.hideNoConditionsLabel();
        }

        // Saving goes through a fresh load of the script, so the persisted list is whatever
        // mGameFinishConditions holds when that callback runs.
        saveGameConditions();
    }

    @Override
    public void deleteCondition(GameFinishCondition condition) {
        if (mGameFinishConditions == null) {
            mGameFinishConditions = new ArrayList<>();
        }
        // Falls back to the passed object when no stored condition shares its type. In that case
        // remove() is skipped anyway because the type check fails.
        GameFinishCondition conditionForDelete = condition;

        if (isConditionAlreadyAdded(mGameFinishConditions, condition)) {
            // remove the stored instance that has the same type
            for (GameFinishCondition item : mGameFinishConditions) {
                // The stored instance with the same type is chosen because
                // ArrayList.remove(Object) matches by equals, and the caller's object may not be
                // the one in the list. Since addCondition keeps one condition per type, at most
                // one item matches here.
                if (item.getType() == condition.getType()) {
                    conditionForDelete = item;
                }
            }
            mGameFinishConditions.remove(conditionForDelete);
        }

        // Refresh and save happen even when nothing was removed.
        view.showConditions(mGameFinishConditions);
        saveGameConditions();

        if (mGameFinishConditions.isEmpty()) {
            view.showNoConditionsLabel();
        } else {
            view.hideNoConditionsLabel();
        }
    }

    /**
     * Compares types with ==, so two conditions count as the same when getType() returns the
     * identical value, whatever their other settings.
     */
    public boolean isConditionAlreadyAdded(ArrayList<GameFinishCondition> gameFinishConditions,
                                           GameFinishCondition conditionItem) {
        for (GameFinishCondition item : gameFinishConditions) {
            if (item.getType() == conditionItem.getType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isConditionAlreadyAdded(FinishCondition type) {
        // Same type test as the overload above, but run against the cached list, which must
        // already be non-null.
        for (GameFinishCondition item : mGameFinishConditions) {
            if (item.getType() == type) {
                return true;
            }
        }
        return false;
    }

    private void saveGameConditions() {
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // With no script under this name the cached list is not saved, and no message is
                // shown.
                if (gameScript == null) return;
                // The cached list itself is handed to the script, so later edits to
                // mGameFinishConditions act on the object that was saved.
                gameScript.setGameFinishConditions(mGameFinishConditions);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
                view.showToast(ToastType.ERROR, R.string.message_error_loading_script);
            }
        });
    }

    @Override
    public void setPoints(PointsDto dto) {
        // Every field is copied before the load, so the callback below writes these values rather
        // than the ones from start().
        mPointsForCapture = dto.getCapture();
        mPointsForDeath = dto.getDeath();
        mPointsForKill = dto.getKill();
        mPointsForVictory = dto.getVictory();
        mPointsForHit = dto.getHitByZone();

        mPointsForCaptureFlag = dto.getCaptureFlag();
        mPointsForDeliveredFlag = dto.getDeliveredFlag();
        mPointsForBombHit = dto.getBombHit();
        mPointsForShot = dto.getShot();
        mPointsForFriendHit = dto.getFriendHit();
        mPointsForReceivedHit = dto.getReceivedHit();
        mPointsForCpHit = dto.getCpHit();
        mPointsForSiriusHit = dto.getSiriusHit();
        mPointsForMsHit = dto.getMsHit();

        explodedBombPoint = dto.getExplodedBombPoint();
        demineBombPoint = dto.getDemineBombPoint();
        activatedBombPoint = dto.getActivatedBombPoint();
        notActivatedBombPoint = dto.getNotActivetedBombPoint();


        // Re-fetches the script and overwrites all eighteen point fields with the cached values
        // before saving.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript == null) return;
                gameScript.setPointsForCapture(mPointsForCapture);
                gameScript.setPointsForDeath(mPointsForDeath);
                gameScript.setPointsForFrag(mPointsForKill);
                gameScript.setPointsForVictory(mPointsForVictory);
                gameScript.setPointsForHit(mPointsForHit);

                gameScript.setPointsForCaptureFlag(mPointsForCaptureFlag);
                gameScript.setPointsForDeliveredFlag(mPointsForDeliveredFlag);
                gameScript.setPointsForBombHit(mPointsForBombHit);
                gameScript.setPointsForShot(mPointsForShot);
                gameScript.setPointsForFriendHit(mPointsForFriendHit);
                gameScript.setPointsForReceivedHit(mPointsForReceivedHit);
                gameScript.setPointsForCpHit(mPointsForCpHit);
                gameScript.setPointsForSiriusHit(mPointsForSiriusHit);
                gameScript.setPointsForMsHit(mPointsForMsHit);

                gameScript.setExplodedBombPoint(explodedBombPoint);
                gameScript.setActivatedBombPoint(activatedBombPoint);
                gameScript.setDemineBombPoint(demineBombPoint);
                gameScript.setNotActivatedBombPoint(notActivatedBombPoint);

                mRepository.saveGameScript(gameScript);
            }

            // A load failure here is ignored without a toast, unlike start() and
            // saveGameConditions().
            @Override
            public void onDataNotAvailable() {
            }
        });
        // The view is updated from the dto straight after the load request, without waiting on the
        // callback's save.
        view.updateScoreView(dto);
    }

    @Override
    public void setDescription(String desc) {

        // Only the description changes; every other field is saved back as it was loaded.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.setDescription(desc);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });

    }

    @Override
    public void setDifficult(DifficultType difficultType) {

        // Loads, sets only the difficulty and saves the whole script; a load failure changes
        // nothing.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.setDifficultType(difficultType);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });

    }

    @Override
    public void setNotAggressionControl(Boolean val) {
        // Same load, modify, save pattern, applied to the non-aggression flag.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.setNotAggressionControl(val);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    @Override
    public void setHealingRunEnable(Boolean val) {
        // Changes the enable flag on the script's healing-run object and then saves the whole
        // script.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.getHealingRun().setEnable(val);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    @Override
    public void setHealingRunVal(int val) {
        // Writes the HP-per-step value into the same healing-run object before saving.
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.getHealingRun().setHpPerStep(val);
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }
}
