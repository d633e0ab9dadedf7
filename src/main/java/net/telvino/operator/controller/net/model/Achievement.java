/*
 * An enum of ten achievements, each holding four fixed resource ids (print picture, picture, name
 * string, description string) and one mutable player name. getUpdatedValues refreshes the name on
 * every constant. For each achievement it asks the server's player manager, reached through
 * ServerStore, who owns it among the in-team players. Enum constants are process-wide singletons,
 * so the player name is shared state. Anyone holding a constant sees whatever name the most recent
 * refresh wrote.
 */
package net.telvino.operator.controller.net.model;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.ServerStore;

import org.jetbrains.annotations.Contract;

public enum Achievement {
    SNIPER(
            R.drawable.print_sniper,
            R.drawable.ic_sniper,
            R.string.sniper,
            R.string.sniper_description
    ),
    FUMBLER(
            R.drawable.print_fumbler,
            R.drawable.ic_fumbler,
            R.string.fumbler,
            R.string.fumbler_description
    ),
    INVULNERABLE(
            R.drawable.print_invulnerable,
            R.drawable.ic_invulnerable,
            R.string.invulnerable,
            R.string.invulnerable_description
    ),
    VICTIM(
            R.drawable.print_victim,
            R.drawable.ic_victim,
            R.string.victim,
            R.string.victim_description
    ),
    STORMTROOPER(
            R.drawable.print_stormtrooper,
            R.drawable.ic_stormtrooper,
            R.string.stormtrooper,
            R.string.stormtrooper_description
    ),
    DEFEATIST(
            R.drawable.print_defeatist,
            R.drawable.ic_defeatist,
            R.string.defeatist,
            R.string.defeatist_description
    ),
    CLEANER(
            R.drawable.print_cleaner,
            R.drawable.ic_cleaner,
            R.string.cleaner,
            R.string.cleaner_description
    ),
    HUMANIST(
            R.drawable.print_humanist,
            R.drawable.ic_humanist,
            R.string.humanist,
            R.string.humanist_description
    ),
    IRRESISTIBLE(
            R.drawable.print_irresistible,
            R.drawable.ic_irresistible,
            R.string.irresistible,
            R.string.irresistible_description
    ),
    SLOTH(
            R.drawable.print_sloth,
            R.drawable.ic_sloth,
            R.string.sloth,
            R.string.sloth_description
    );

    /**
     * The only field that changes after construction. It stays null until setPlayerName or
     * getUpdatedValues runs.
     */
    private String mPlayerName;
    private int mPrintPicResId;
    private int mPictureResId;
    private int mNameResId;
    private int mDescriptionResId;

    Achievement(int printPicResId,
                int pictureResId,
                int rewardNameResId,
                int rewardDescriptionResId) {
        mPrintPicResId = printPicResId;
        mPictureResId = pictureResId;
        mNameResId = rewardNameResId;
        mDescriptionResId = rewardDescriptionResId;
    }

    public void setPlayerName(String playerName) {
        mPlayerName = playerName;
    }

    @Contract(pure = true)
    public int getPrintPicResId() {
        return mPrintPicResId;
    }

    @Contract(pure = true)
    public int getPictureResId() {
        return mPictureResId;
    }

    @Contract(pure = true)
    public int getNameResId() {
        return mNameResId;
    }

    @Contract(pure = true)
    public int getDescriptionResId() {
        return mDescriptionResId;
    }

    @Contract(pure = true)
    public String getPlayerName() {
        return mPlayerName;
    }

    /**
     * values() hands back a new array on each call, but the array holds the same constants. The
     * names written in the loop are therefore visible through the returned array.
     */
    public static Achievement[] getUpdatedValues() {
        for (Achievement achievement: values()) {
            updatePlayerName(achievement);
        }
        return Achievement.values();
    }

    private static void updatePlayerName(Achievement achievement) {
        // The candidate list is rebuilt for each achievement, so one refresh builds it ten times.
        // It joins the server's in-team players with the selected-in-team players from
        // protoPlayerStorage, and the owner is picked from this combined list.
        List<TaggerKit> allPlayers = ServerStore.getInstance().getServer()
                .getPlayerManager().getAllInTeamPlayers();
        allPlayers.addAll(ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam());
        achievement.setPlayerName(
                ServerStore
                        .getInstance()
                        .getServer()
                        .getPlayerManager()
                        .getAchievementOwner(achievement, allPlayers)
        );
    }
}
