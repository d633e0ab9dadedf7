/*
 * Fixed catalogue of twelve achievements, each with a priority number and three Android resource
 * ids: a print image drawable, a display name string and a description string. Callers read these
 * through the getters and resolve the ids through Android Resources; nothing is changed after the
 * constants are built.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import net.telvino.operator.R;

public enum Achievement {

    /**
     * Priority values run 0 to 11 in declaration order, so each equals its constant's ordinal;
     * adding or reordering constants without renumbering breaks that match.
     */
    PROFESSIONAL(0, R.drawable.print_proffessional, R.string.professional, R.string.professional_description),
    IRRESISTIBLE(1, R.drawable.print_irresistible, R.string.unstoppable, R.string.irresistible_description),
    DOMINATOR(2, R.drawable.print_dominator, R.string.dominator, R.string.dominator_description),
    DEACTIVATOR(3, R.drawable.print_deactivator, R.string.deactivator, R.string.deactivator_description),
    SNIPER(4, R.drawable.print_sniper, R.string.sniper, R.string.sniper_description),
    STORMTROOPER(5, R.drawable.print_stormtrooper, R.string.stormtrooper, R.string.stormtrooper_description),
    COMBO(6, R.drawable.print_combo, R.string.combo, R.string.combo_description),
    FAST(7, R.drawable.print_fast, R.string.first_strike, R.string.fast_description),
    INVULNERABLE(8, R.drawable.print_invulnerable, R.string.invulnerable, R.string.invulnerable_description),
    ECONOMIST(9, R.drawable.print_economist, R.string.economist, R.string.economist_description),
    TEAM_SUPPORT(10, R.drawable.print_team_support_new, R.string.teamSupport, R.string.teamSupport_description),
    TEAM_GAMER(11, R.drawable.print_team_gamer_new, R.string.teamGamer, R.string.teamGamer_description);

    /**
     * Resource ids come from the generated R class and only have meaning to the app's own
     * Resources.
     */
    private int printPicResId;
    private int nameResId;
    private int descriptionResId;
    private int priority;

    Achievement(int priority, int printPicResId, int nameResId, int descriptionResId){
        this.priority = priority;
        this.printPicResId = printPicResId;
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
    }

    public int getPrintPicResId() {
        return printPicResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getPriority() {
        return priority;
    }
}
