/*
 * Team colours for taggers: each constant pairs a numeric value with a main and a circle drawable.
 * Values 0 to 3 are the four colours and NEUTRAL is 5, so value and declaration order differ only
 * at NEUTRAL. fromInt and getTeamByValue both turn a value into a constant but disagree on unknown
 * values, and getTeams takes the first N constants in declaration order.
 */
package net.telvino.operator.controller.net.model;

import android.support.annotation.Nullable;

import net.telvino.operator.R;

import org.jetbrains.annotations.Contract;

public enum TeamTagger implements Team {
    RED(0, R.drawable.bg_item_red10,R.drawable.bg_item_circle_red),
    BLUE(1,R.drawable.bg_item_blue10,R.drawable.bg_item_circle_blue),
    YELLOW(2,R.drawable.bg_item_yellow10,R.drawable.bg_item_circle_yellow),
    GREEN(3,R.drawable.bg_item_green10,R.drawable.bg_item_circle_green),
    NEUTRAL(5,R.drawable.bg_item_none,R.drawable.bg_item_circle_none);

    private int value;
    private int mResMain;
    private int mCyrcleRes;

    @Contract(pure = true)
    public static TeamTagger fromInt(int value) {
        // Any value other than 0 to 3 falls through to NEUTRAL, so 4 and 5 both give NEUTRAL here.
        switch (value) {
            case 0:
                return TeamTagger.RED;
            case 1:
                return TeamTagger.BLUE;

            case 2:
                return TeamTagger.YELLOW;
            case 3:
                return TeamTagger.GREEN;
        }
        return TeamTagger.NEUTRAL;
    }

    TeamTagger(int value ,int res_main, int res_cyrcle) {
        this.value = value;
        mResMain = res_main;
        mCyrcleRes = res_cyrcle;
    }

    @Contract(pure = true)
    public int getResMain() {
        return mResMain;
    }

    @Contract(pure = true)
    public int getCyrcleRes() {
        return mCyrcleRes;
    }

    @Contract(pure = true)
    public int getValue() {
        return value;
    }

    @Nullable
    public static TeamTagger getTeamByValue(int value) {
        // Linear scan by value, so unlike fromInt, 5 finds NEUTRAL and 4 gives null.
        for (TeamTagger team : TeamTagger.values()
                ) {
            if (team.getValue() == value) {
                return team;
            }
        }
        return null;
    }

    public static TeamTagger[] getTeams(int numberTeams) {
        // new throws NegativeArraySizeException if numberTeams is negative.
        TeamTagger[] teamTaggers = new TeamTagger[numberTeams];
        // Copies in declaration order, so 2 gives RED, BLUE and 5 includes NEUTRAL; above 5,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(TeamTagger.values(), 0, teamTaggers, 0, numberTeams);
        return teamTaggers;
    }
}
