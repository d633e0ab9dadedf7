/*
 * Lists four colour teams plus ALL. Each team carries a numeric code, a main drawable, a circle
 * drawable and a name string resource. fromInt turns a stored code back into a constant, and
 * teams() hands out a resizable list of all five. toString resolves the localized team name, so it
 * depends on the application context being available.
 */
package net.telvino.operator.data.game_entities.devices.accessories;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.Team;
import net.telvino.operator.util.LogManager;

public enum TeamUP implements Team, Serializable {
    RED(0, R.drawable.bg_item_red, R.drawable.bg_item_circle_red, R.string.red_team),
    BLUE(1, R.drawable.bg_item_blue, R.drawable.bg_item_circle_blue, R.string.blue_team),
    YELLOW(2, R.drawable.bg_item_yellow, R.drawable.bg_item_circle_yellow, R.string.yellow_team),
    GREEN(3, R.drawable.bg_item_green, R.drawable.bg_item_circle_green, R.string.green_team),
    ALL(4, R.drawable.bg_item_none, R.drawable.bg_item_circle_none, R.string.all);

    static final long serialVersionUID = -561829238512010308L;

    int value;

    private int mResMain;
    private int mCyrcleRes;

    /**
     * Not part of the Team contract; toString is its only reader.
     */
    private int stringRes;

    TeamUP(int value, int mResMainRes, int mCyrcleRes, int stringRes) {
        this.value = value;
        this.mResMain = mResMainRes;
        this.mCyrcleRes = mCyrcleRes;
        this.stringRes = stringRes;
    }

    @Override
    public String toString(){
        // Any string concatenation or logging of a TeamUP goes through this lookup, so the
        // application context must already exist.
        return OperatorApplication.getAppContext().getString(stringRes);
    }

    public static TeamUP fromInt(int value) {

        // Codes 0 to 4 map one to one; any other value, such as 7 or -1, falls back to ALL below.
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
                return  TeamUP.ALL;
        }

        return TeamUP.ALL;
    }

    public int getValue() {
        return value;
    }

    public int getResMain() {
        return mResMain;
    }

    public int getCyrcleRes() {
        return mCyrcleRes;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(value);

        out.writeObject(this.mResMain);
        out.writeObject(this.mCyrcleRes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            value = (int) in.readObject();
            this.mResMain = (int) in.readObject();
            this.mCyrcleRes = (int) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    public static List<TeamUP> teams() {
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that callers
        // may add to or remove from.
        ArrayList<TeamUP> list = new ArrayList<>(Arrays.asList(values()));
        return list;
    }
}
