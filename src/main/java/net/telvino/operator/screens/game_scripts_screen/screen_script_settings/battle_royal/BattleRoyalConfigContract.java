/*
 * Groups the presenter and view interfaces of the battle royal zone screen. The view sends zone
 * additions, deletions and edits to the presenter, and the presenter returns the zone list through
 * showZones. The view can also show messages by resource id.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import java.util.List;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.util.message_controller.ToastType;

public interface BattleRoyalConfigContract {

    interface Presenter extends BasePresenter {

        void addZone();

        void deleteZone(int adapterPosition);

        boolean isZoneAlreadyAdded(FinishCondition finishCondition);

        void onZoneAdded();

        void updateZone(BattleRoyalZone zone, int position);
    }

    interface View extends BaseView<Presenter> {
        void showZones(List<BattleRoyalZone> zones);

        void showToast(ToastType type, int resId);
    }
}
