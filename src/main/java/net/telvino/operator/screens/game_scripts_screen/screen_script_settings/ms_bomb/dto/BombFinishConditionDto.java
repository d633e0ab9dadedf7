/*
 * Serializable holder for the bomb finish settings: an on/off flag and an integer count for
 * explosions, and the same pair for demining. The dialog receives it in its argument Bundle and
 * overwrites all four values when OK is pressed.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.ms_bomb.dto;

import java.io.Serializable;

public class BombFinishConditionDto implements Serializable {

    private boolean explosionsEnable;
    /**
     * Edited in the dialog through a picker bounded to 1..100, though this class itself accepts
     * any int.
     */
    private int explosionsValue;
    private boolean deminingEnable;
    private int deminingValue;

    public boolean isExplosionsEnable() {
        return explosionsEnable;
    }

    public void setExplosionsEnable(boolean explosionsEnable) {
        this.explosionsEnable = explosionsEnable;
    }

    public int getExplosionsValue() {
        return explosionsValue;
    }

    public void setExplosionsValue(int explosionsValue) {
        this.explosionsValue = explosionsValue;
    }

    public boolean isDeminingEnable() {
        return deminingEnable;
    }

    public void setDeminingEnable(boolean deminingEnable) {
        this.deminingEnable = deminingEnable;
    }

    public int getDeminingValue() {
        return deminingValue;
    }

    public void setDeminingValue(int deminingValue) {
        this.deminingValue = deminingValue;
    }


}
