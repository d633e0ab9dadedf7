/*
 * Team choices with a value and two drawables, where ALL (value 4) stands for every team. ALL is
 * declared first, so its ordinal 0 differs from its value 4, and ordinals of the colours are one
 * above their values.
 */
package net.telvino.operator.controller.net.model;

import net.telvino.operator.R;

import org.jetbrains.annotations.Contract;

public enum TeamUP implements Team{
    ALL(4, R.drawable.bg_item_none,R.drawable.bg_item_circle_none),
    RED(0, R.drawable.bg_item_red10,R.drawable.bg_item_circle_red),
    BLUE(1,R.drawable.bg_item_blue10,R.drawable.bg_item_circle_blue),
    YELLOW(2,R.drawable.bg_item_yellow10,R.drawable.bg_item_circle_yellow),
    GREEN(3,R.drawable.bg_item_green10,R.drawable.bg_item_circle_green);

    int value;
    private int mResMain;
    private int mCyrcleRes;

    TeamUP(int value ,int res_main, int res_cyrcle) {
        this.value = value;
        mResMain = res_main;
        mCyrcleRes = res_cyrcle;
    }

    @Contract(pure = true)
    public static TeamUP fromInt(int value) {
        // Values 0 to 3 pick a colour; 4 and any unknown value, such as 7, both give ALL, so the
        // result is never null.
        switch (value) {
            case 0:
                return TeamUP.RED;
            case 1:
                return TeamUP.BLUE;
            case 2:
                return TeamUP.YELLOW;
            case 3:
                return TeamUP.GREEN;
            case 4:
                return TeamUP.ALL;
        }
        return TeamUP.ALL;
    }

    @Contract(pure = true)
    public int getValue() {
        return value;
    }

    @Contract(pure = true)
    public int getResMain() {
        return mResMain;
    }

    @Contract(pure = true)
    public int getCyrcleRes() {
        return mCyrcleRes;
    }
}
