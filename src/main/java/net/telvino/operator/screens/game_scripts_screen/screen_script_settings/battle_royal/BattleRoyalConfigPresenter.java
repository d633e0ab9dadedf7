/*
 * Loads a game script by name, finds its battle-royal finish condition, and keeps that condition's
 * zone list as the working copy shown by the view. start must run first, because it sets both the
 * repository and the zone list that every other method uses. addZone, deleteZone and updateZone
 * change the cached list in memory and then call saveZones. saveZones fetches the script again,
 * puts the cached list onto its battle-royal condition and saves the whole script. The zone list
 * is shared between the repository callbacks and the view-driven calls, which is why the field is
 * volatile.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.message_controller.ToastType;

public class BattleRoyalConfigPresenter implements BattleRoyalConfigContract.Presenter {

    private final BattleRoyalConfigContract.View view;
    private GameScriptsDataSource mRepository;
    /**
     * Holds the zone list taken from the loaded condition itself, so edits to it are edits to the
     * list that saveZones writes back. It stays null until the first successful load.
     */
    private volatile ArrayList<BattleRoyalZone> battleRoyalZones;
    private Context mContext;
    private String mScriptName;

    public BattleRoyalConfigPresenter(BattleRoyalConfigContract.View view, Context context, String scriptName) {
        this.view = view;
        mContext = context;
        mScriptName = scriptName;
    }

    @Override
    public void start() {
        // The repository comes from the ServerStore singleton and is kept, so saveZones reuses the
        // same instance.
        mRepository = ServerStore.getInstance().getGameScriptsRepository();
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                GameFinishCondition condition = null;
                // Both branches look for a finish condition whose type is BATTLE_ROYAL. The loop
                // stops at the first match. The stream path, used from API level N upward, returns
                // any match, or null if there is none.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    for (GameFinishCondition c : gameScript.getGameFinishConditions()) {
                        if (c.getType() == FinishCondition.BATTLE_ROYAL) {
                            condition = c;
                            break;
                        }
                    }
                } else {
                    condition = gameScript.getGameFinishConditions().stream()
                            .filter(c -> c.getType() == FinishCondition.BATTLE_ROYAL)
                            .findAny()
                            .orElse(null);
                }

                // Only a BattleRoyal instance carries zones. If no condition matches, or a match
                // is of another class, nothing is shown and the cached list is left as it was.
                if (condition != null && condition instanceof BattleRoyal) {
                    // The cast requires getZones to return an actual ArrayList; any other List
                    // type throws ClassCastException here.
                    battleRoyalZones = (ArrayList<BattleRoyalZone>) ((BattleRoyal) condition)
                            .getZones();
                    view.showZones(battleRoyalZones);
                }
            }

            @Override
            public void onDataNotAvailable() {
                view.showToast(ToastType.ERROR, R.string.message_error_loading_script);
            }
        });
    }

    /**
     * Re-reads the script instead of keeping a copy, then writes the cached list into it. If the
     * script has no BattleRoyal condition, it is saved unchanged.
     */
    private void saveZones() {
        mRepository.getGameScript(mScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                GameFinishCondition condition = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    for (GameFinishCondition c : gameScript.getGameFinishConditions()) {
                        if (c.getType() == FinishCondition.BATTLE_ROYAL) {
                            condition = c;
                            break;
                        }
                    }
                } else {
                    condition = gameScript.getGameFinishConditions().stream()
                            .filter(c -> c.getType() == FinishCondition.BATTLE_ROYAL)
                            .findAny()
                            .orElse(null);
                }

                if (condition != null && condition instanceof BattleRoyal) {
                    ((BattleRoyal) condition).setZones(battleRoyalZones);
                }

                // The whole script is saved, not just the zones.
                mRepository.saveGameScript(gameScript);
            }

            @Override
            public void onDataNotAvailable() {
                view.showToast(ToastType.ERROR, R.string.message_error_loading_script);
            }
        });
    }

    /**
     * Both subscription hooks do nothing here.
     */
    @Override
    public void unsubscribeToUpdates() {
    }

    @Override
    public void subscribeToUpdates() {
    }

    @Override
    public void addZone() {
        // A new zone is appended, so it takes the next index. With three zones it becomes index 3.
        BattleRoyalZone zone = new BattleRoyalZone();
        battleRoyalZones.add(zone);
        view.showZones(battleRoyalZones);

        saveZones();
    }

    @Override
    public void deleteZone(int index) {
        // Removal is by position, and later zones shift down: deleting index 0 from [A, B, C]
        // leaves [B, C]. showZones redraws the list so the view's indexes match again.
        battleRoyalZones.remove(index);
        view.showZones(battleRoyalZones);

        saveZones();
    }

    @Override
    public void updateZone(BattleRoyalZone battleRoyalZone, int index) {
        // get throws IndexOutOfBoundsException for an index outside the list. The null check only
        // skips a null element.
        BattleRoyalZone z = battleRoyalZones.get(index);
        if (z != null) {
            // Five fields are copied into the existing zone object rather than replacing it, so
            // the list keeps the same instance. The view is not redrawn here.
            z.setBleedingDelay(battleRoyalZone.getBleedingDelay());
            z.setBleeding(battleRoyalZone.isBleeding());
            z.setDuration(battleRoyalZone.getDuration());
            z.setMaxRssi(battleRoyalZone.getMaxRssi());
            z.setMinRssi(battleRoyalZone.getMinRssi());
        }

        saveZones();
    }

    @Override
    public boolean isZoneAlreadyAdded(FinishCondition finishCondition) {
        return false;
    }

    @Override
    public void onZoneAdded() {

    }
}
