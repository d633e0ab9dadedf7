/*
 * Maps the two statistics display modes, card and table, between an integer code, a Tvout.View
 * value and a string resource id. Lookups by code or by resource id return the card entry for any
 * value that does not match the table entry. tvoutDisplayType lists the resource ids in
 * declaration order, so the card id comes first.
 */
package net.telvino.operator.enums.tvout_enums;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.proto_messages.Tvout;

public enum TypeViewTVOUTStatistics {
    TVOUT_AS_CARD_STATISTICS(0, Tvout.View.VIEW_TILE, R.string.show_as_card),
    TVOUT_AS_TABLE_STATISTICS(1, Tvout.View.VIEW_TABLE, R.string.show_as_table);

    private int type;
    private net.telvino.operator.proto_communication.proto_messages.Tvout.View view;
    private int res;

    TypeViewTVOUTStatistics(int type, net.telvino.operator.proto_communication.proto_messages.Tvout.View view, int type1) {
        this.type = type;
        this.view = view;
        res = type1;
    }

    public int getType() {
        return type;
    }

    public net.telvino.operator.proto_communication.proto_messages.Tvout.View getView() {
        return view;
    }

    public int getRes() {
        return res;
    }

    /**
     * Only the table code 1 gives the table entry; 0, and any unknown code such as 7, gives
     * TVOUT_AS_CARD_STATISTICS.
     */
    public static TypeViewTVOUTStatistics getType(int type) {

        if (TVOUT_AS_TABLE_STATISTICS.type == type)
            return TVOUT_AS_TABLE_STATISTICS;
        return TVOUT_AS_CARD_STATISTICS;
    }

    /**
     * Uses the same fallback as getType(int) but returns the string resource id instead of the
     * entry.
     */
    public static int getResByType(int res) {
        if (TVOUT_AS_TABLE_STATISTICS.type == res)
            return TVOUT_AS_TABLE_STATISTICS.res;
        return TVOUT_AS_CARD_STATISTICS.res;
    }

    /**
     * Matches on the resource id, not the code, so an id that is not the table string resolves to
     * the card entry.
     */
    public static TypeViewTVOUTStatistics getResByID(int id) {

        if (TVOUT_AS_TABLE_STATISTICS.res == id)
            return TVOUT_AS_TABLE_STATISTICS;
        return TVOUT_AS_CARD_STATISTICS;
    }

    public  static List<Integer> tvoutDisplayType() {
        List<Integer> list = new ArrayList<>();
        for (TypeViewTVOUTStatistics e : TypeViewTVOUTStatistics.values()) {
            list.add(e.res);
        }
        return list;
    }

    public static TypeViewTVOUTStatistics typeByResId(int id) {
        return getResByID(id);
    }


}
