/*
 * Defines five teams and exposes them through the shared Team interface. Each team carries a
 * numeric index, a main drawable resource, a circle drawable resource and a name string resource.
 * Static helpers turn an index back into a team, with different fallbacks when no team matches,
 * and take the first teams in declaration order for a game with fewer teams.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.Team;
import net.telvino.operator.util.LogManager;

public enum TeamTagger implements Team, Serializable {
    RED(0, R.drawable.bg_item_red,
            R.drawable.bg_item_circle_red, R.string.red_team),
    BLUE(1, R.drawable.bg_item_blue,
            R.drawable.bg_item_circle_blue, R.string.blue_team),
    YELLOW(2, R.drawable.bg_item_yellow,
            R.drawable.bg_item_circle_yellow, R.string.green_team),
    GREEN(3, R.drawable.bg_item_green,
            R.drawable.bg_item_circle_green, R.string.yellow_team),
    NEUTRAL(4, R.drawable.bg_item_none,
            R.drawable.bg_item_circle_none, R.string.none_team);

    static final long serialVersionUID = -7588234148512010399L;
    private int value;

    private int mResMain;
    private int mCyrcleRes;
    private int stringRes;



    TeamTagger(int value, int resColor, int resCyrcle, int resString) {

        this.value = value;
        this.mResMain = resColor;
        this.mCyrcleRes = resCyrcle;
        this.stringRes = resString;

    }

    @Override
    public int getResMain() {
        return mResMain;
    }

    @Override
    public int getCyrcleRes() {
        return mCyrcleRes;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Maps the index to an upper-case team label. Any index other than 1, 2 or 3 falls to the
     * default branch, so both RED (0) and NEUTRAL (4) yield "RED".
     */
    public String getTeamResourceId() {
        String result;
        switch (value){
            case 1:
                result = "BLUE";
                break;
            case 2:
                result = "YELLOW";
                break;
            case 3:
                result = "GREEN";
                break;
            default:
                result = "RED";
                break;
        }
        return result;
    }

    /**
     * Unknown indexes fall back to NEUTRAL, e.g. fromInt(7) gives NEUTRAL; unlike getTeamByValue,
     * this never returns null.
     */
    public static TeamTagger fromInt(int i) {
        switch(i){
            case 0: return TeamTagger.RED;
            case 1: return TeamTagger.BLUE;
            case 2: return TeamTagger.YELLOW;
            case 3: return TeamTagger.GREEN;
        }
        return TeamTagger.NEUTRAL;
    }

    /**
     * Searches the constants by index and returns null when none matches, e.g. for
     * getTeamByValue(5), so callers must check the result.
     */
    public static TeamTagger getTeamByValue(int value) {
        TeamTagger[] values = TeamTagger.values();
        for(TeamTagger team: values){
            if(team.getValue() == value) return team;
        }
        return null;
    }

    /**
    * Get array with teams
    * @param teams - number team
    * @return array with teams
    * */
    public static TeamTagger[] getTeams(int teams){
        // Takes the first teams constants in declaration order, e.g. getTeams(2) gives {RED, BLUE}
        // and getTeams(5) includes NEUTRAL. A negative count throws when the array is created, and
        // a count above 5 makes arraycopy throw.
        TeamTagger[] result = new TeamTagger[teams];
        TeamTagger[] values = TeamTagger.values();
        System.arraycopy(values, 0, result, 0, teams);
        return result;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(value);
        out.writeObject(mResMain);
        out.writeObject(mCyrcleRes);
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            value = (Integer) in.readObject();
            mResMain = (Integer) in.readObject();
            mCyrcleRes = (Integer) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
