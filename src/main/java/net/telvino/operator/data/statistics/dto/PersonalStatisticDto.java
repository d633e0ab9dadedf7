/*
 * Builds one player's end-of-game statistics snapshot in its constructor from a TaggerKit, that
 * player's team results, the player storage, the game manager and the shared StatisticModel. The
 * constructor ranks teams to find the player's team place, collects per-opponent hit counts into
 * name-keyed and id-keyed maps, and copies or derives score, place, shots, hits, kills, deaths,
 * accuracy, efficiency and captures. After construction the object is mostly a holder: setters
 * overwrite fields, the map getters hand out sorted copies, and two methods turn the team place
 * and team scores into an icon and a display string.
 */
package net.telvino.operator.data.statistics.dto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.Achievement;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.HitKillStatistic;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.util.UtilImages;

@SuppressWarnings("unused")
public class PersonalStatisticDto {

    /**
     * Starts empty; the constructor never fills it, so it changes only through setAchievements.
     */
    private List<Achievement> achievements = new ArrayList<>();
    private GameScript gameScript;

    private StatisticModel statisticModel;
    private int score;
    private int shots;
    private int hits;
    private int hitTaken;
    private int kills;
    private double accuracy;
    private int captures;
    private int deaths;
    private double efficiency;
    private int comboMax;
    private List<TeamScore> teamsScore = new ArrayList<>();
    private String dateOfGame;

    private String teamName = "";
    private Color teamColor;

    /**
     * Defaults to 1 and keeps that value when no team in the results has the player's team color.
     */
    private int teamPlace = 1;
    private int gamePlace;
    /**
     * Name-keyed maps: when two players share a name, only the count put last survives, because
     * HashMap.put overwrites.
     */
    private HashMap<String, Integer> victimsList = new HashMap<>();
    private HashMap<String, Integer> insultersList = new HashMap<>();

    /**
     * The same counts as the two maps above, keyed by device id, so players who share a name stay
     * distinct here.
     */
    private HashMap<Integer, Integer> victimsListForSend = new HashMap<>();
    private HashMap<Integer, Integer> insultersListForSend = new HashMap<>();

    private String playerName = "";

    private int playerId;

    private TaggerKit player;


    /**
     * The source that getTeamName reads from.
     */
    private StatisticModel.TeamResults team;

    /**
     * Never set by the constructor, so it stays null until setGraphic is called.
     */
    private Bitmap graphic;

    /**
     * Every argument is dereferenced here, so none may be null; getByDeviceId must also resolve
     * every id found in the stats maps, because its result is used without a check.
     */
    public PersonalStatisticDto(TaggerKit playerResults,
                                StatisticModel.TeamResults teamResults,
                                ProtoPlayerStorage protoPlayerStorage,
                                GameManager manager,
                                List<TeamScore> teamsScoreList,
                                StatisticModel statisticModel
    ) {
        this.player = playerResults;
        this.team = teamResults;
        this.statisticModel = statisticModel;
        {
            final List<StatisticModel.TeamResults> teamResultsList = statisticModel.getTeamResults();
            // Sorts teams by game points, highest first. Collections.sort reorders the list
            // returned by getTeamResults in place, so anyone holding that list sees the new order.
            // Because the sort is stable, teams with equal points keep their earlier relative
            // order.
            Collections.sort(teamResultsList, (t0, t1) -> Double.compare(t1.getGamePoints(), t0.getGamePoints()));
            // Example: points 3, 6, 0, 2 sort to 6, 3, 2, 0, so a player on the team with 3 points
            // gets teamPlace 2. If several entries match, the last index wins.
            for(int i = 0; i < teamResultsList.size(); i++) {
                if(teamResultsList.get(i).getTeamColor() == playerResults.getTeam()) {
                    this.teamPlace = i + 1;
                }
            }
        }
        {
            // For every stored tagger, looks for an entry in its per-opponent statistics keyed by
            // this player's id, which is the record that tagger holds about this player.
            final List<TaggerKit> taggers = protoPlayerStorage.getAll();
            for (TaggerKit tagger : taggers) {
                for (Map.Entry<Integer, HitKillStatistic> statEntry : tagger.getPlayerData().getOtherPlayersStats().entrySet()) {
                    final Integer taggerId = statEntry.getKey();
                    final HitKillStatistic stat = statEntry.getValue();

                    if(taggerId == playerResults.getId()) {
                        // The count is stored under the scanning tagger's name here and under its
                        // device id on the next line.
                        this.victimsList.put(protoPlayerStorage.getByDeviceId(tagger.getId()).getName(), stat.getTotalHitsTaken());
                        this.victimsListForSend.put(tagger.getId(), stat.getTotalHitsTaken());
                    }
                }
            }
        }
        this.playerName = playerResults.getName();
        this.playerId = playerResults.getId();
        // Score and overall place come from the storage, not from the TaggerKit.
        this.score = protoPlayerStorage.getScore(this.playerId);
        this.gamePlace = protoPlayerStorage.getPlace(this.playerId);
        this.teamsScore = teamsScoreList;
        this.deaths = playerResults.getPlayerData().getDeathCount();
        this.accuracy = playerResults.getPlayerData().getAccuracy();
        this.shots = playerResults.getPlayerData().getTotalShotsCount();
        // hits starts at 0 and adds the count of every damage zone: zones with 2, 3 and 1 hits
        // give 6, and an empty map leaves 0.
        for (Map.Entry<DamageZone, Integer> hitsPerZone : playerResults.getPlayerData().getHitsInflictedToZones().entrySet()) {
            final DamageZone zone = hitsPerZone.getKey();
            final Integer hitsCount = hitsPerZone.getValue();
            this.hits += hitsCount;
        }
        this.kills = playerResults.getPlayerData().getKilledCount();
        // Walks the player's own per-opponent stats, keyed by opponent id; the same
        // getTotalHitsTaken values are summed into hitTaken further down.
        for (Map.Entry<Integer, HitKillStatistic> statEntry : playerResults.getPlayerData().getOtherPlayersStats().entrySet()) {
            final Integer taggerId = statEntry.getKey();
            final HitKillStatistic stat = statEntry.getValue();

            this.insultersList.put(protoPlayerStorage.getByDeviceId(taggerId).getName(), stat.getTotalHitsTaken());
            this.insultersListForSend.put(taggerId, stat.getTotalHitsTaken());
        }
        this.gameScript = manager.getCurrentScript();
        this.comboMax = playerResults.getPlayerData().getComboMax();
        // Asks the manager for the date string with Locale.ENGLISH, whatever the device locale is.
        this.dateOfGame = manager.getDateOfGame(Locale.ENGLISH);
        // Adding 1.0 avoids division by zero and forces floating-point division: 4 kills and 1
        // death give 4 / 2.0 = 2.0, and 3 kills with 0 deaths give 3.0.
        this.efficiency = (playerResults.getPlayerData().getKilledCount()/(playerResults.getPlayerData().getDeathCount() + 1.0));
        this.captures = playerResults.getPlayerData().getCapturesCpCount();
        // A second pass over the same map as the insulters loop, so hitTaken equals the sum of the
        // id-keyed insulter counts: counts 2 and 5 give 7.
        for (Map.Entry<Integer, HitKillStatistic> statEntry : playerResults.getPlayerData().getOtherPlayersStats().entrySet()) {
            final Integer taggerId = statEntry.getKey();
            final HitKillStatistic stat = statEntry.getValue();
            this.hitTaken += stat.getTotalHitsTaken();
        }
    }

    public String getDateOfGame() {
        return dateOfGame;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Color getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(Color teamColor) {
        this.teamColor = teamColor;
    }

    public int getTeamPlace() {
        return teamPlace;
    }

    /**
     *
     * @return Bitmap иконка конкретного места
     */
    public Bitmap getTeamPlaceIcon(Context context){
        Bitmap bitmap = null;
        // Only places 1 to 4 have icons; any other teamPlace returns null, so callers must handle
        // a missing bitmap.
        switch (teamPlace) {
            case 1:
                bitmap = UtilImages.getBitmapFromVectorDrawable(context, R.drawable.ic_team_statistic_place1);
                break;
            case 2:
                bitmap = UtilImages.getBitmapFromVectorDrawable(context, R.drawable.ic_team_statistic_place2);
                break;
            case 3:
                bitmap = UtilImages.getBitmapFromVectorDrawable(context, R.drawable.ic_team_statistic_place3);
                break;
            case 4:
                bitmap = UtilImages.getBitmapFromVectorDrawable(context, R.drawable.ic_team_statistic_place4);
                break;
        }
        return bitmap;
    }

    /**
     *
     * @return String счёт команд формата (3:6:0:2)
     */
    public String getTeamScoreString() {
        // Joins the points of each TeamScore in list order, appending ':' after every value.
        final StringBuilder builder = new StringBuilder();
        for (TeamScore ts : teamsScore) {
            builder.append(ts.getGamePoints());
            builder.append(':');
        }
        // Removes the trailing ':' left after the last value, so "3:6:" becomes "3:6"; an empty
        // list leaves the builder empty and skips the trim.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public List<TeamScore> getTeamScore() {
        return teamsScore;
    }



    public GameScript getGameScript() {
        return gameScript;
    }

    public void setGameScript(GameScript gameScript) {
        this.gameScript = gameScript;
    }

    public Bitmap getGraphic() {
        return graphic;
    }

    public void setGraphic(Bitmap graphic) {
        this.graphic = graphic;
    }

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getShots() {
        return shots;
    }

    public void setShots(int shots) {
        this.shots = shots;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public int getCaptures() {
        return captures;
    }

    public int getHitTaken() {
        return hitTaken;
    }


    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public double getEfficiency() {
        return efficiency;
    }


    public int getComboMax() {
        return comboMax;
    }

    public void setComboMax(int comboMax) {
        this.comboMax = comboMax;
    }

    public int getGamePlace() {
        return gamePlace;
    }

    public void setGamePlace(int gamePlace) {
        this.gamePlace = gamePlace;
    }

    /**
     * Each call builds a new TreeMap, so entries come out sorted by name and changes to the result
     * do not reach this object.
     */
    public TreeMap<String, Integer> getVictimsList() {
        return new TreeMap<>(victimsList);
    }

    public TreeMap<String, Integer> getInsultersList() {
        return new TreeMap<>(insultersList);
    }

    /**
     * Id-keyed copies, sorted by numeric device id.
     */
    public  TreeMap<Integer, Integer> getInsultersListForSend() {
        return new TreeMap<>(insultersListForSend);
    }


    public  TreeMap<Integer, Integer> getVictimsListForSend() {
        return new TreeMap<>(victimsListForSend);
    }

    /**
     * Takes the resource id of the team color from the TeamResults given at construction, not from
     * the teamName field written by setTeamName; a null team throws here.
     */
    public String getTeamName() {
       return team.getTeamColor().getTeamResourceId();
    }

    public Map<String, String> toMap(){
        final Map<String, String >result  = new HashMap<String, String>();
        return result;
    }
}
