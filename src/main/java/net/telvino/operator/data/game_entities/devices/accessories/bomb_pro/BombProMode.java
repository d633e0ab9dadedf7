/*
 * Maps each BOMB_PRO operating mode to a string resource for its label and to the matching
 * protocol GameModeEnum value.
 */
package net.telvino.operator.data.game_entities.devices.accessories.bomb_pro;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.proto_communication.proto_messages.BombPro;

public enum BombProMode {
    LASER_TAG(R.string.bomb_pro_telvino_mode, BombPro.GameModeEnum.TELVINO_MODE),
    PAINTBALL(R.string.bomb_pro_paintball_mode, BombPro.GameModeEnum.PAINTBALL_MODE);

    private final int res;
    private final BombPro.GameModeEnum mode;

    BombProMode(int res, BombPro.GameModeEnum mode) {
        this.res = res;
        this.mode = mode;
    }

    public int getRes() {
        return res;
    }

    public BombPro.GameModeEnum getMode() {
        return mode;
    }

    @Override
    public String toString() {
        // Resolves the label through the application context on each call, so it follows the
        // current locale and needs that context to exist.
        return OperatorApplication.getAppContext().getString(res);
    }

    /**
     * Only PAINTBALL_MODE gives PAINTBALL; every other value, including null, falls back to
     * LASER_TAG.
     */
    public static BombProMode bombModeByGameMode(BombPro.GameModeEnum gme) {
        if (gme == BombPro.GameModeEnum.PAINTBALL_MODE) {
            return BombProMode.PAINTBALL;
        }
        return BombProMode.LASER_TAG;
    }
}
