/*
 * Collects player and team figures for the statistic tables from two sources, the live
 * PlayersManager and the ProtoPlayerStorage, and formats them as strings. The constructor fixes
 * the player list, sorted from highest to lowest game points, and records which non-neutral teams
 * had members; the per-player getters take an index into that sorted list. Team results are
 * rebuilt on each call by querying both sources again for each recorded colour, then sorted by
 * total points.
 */
package net.telvino.operator.controller.statisticexport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telvino.operator.controller.net.controller.PlayersManager;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.ProtoPlayerStorage;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.exceptions.InvalidDataException;

public class StatisticModel {

    /**
     * Both sources are queried again by the team helpers, so team figures reflect them at call
     * time, not at construction.
     */
    private PlayersManager playersManager;
    private ProtoPlayerStorage protoPlayerStorage;
    /**
     * Online players chosen in a team plus selected stored ones, sorted by falling game points;
     * every index-based getter reads this list.
     */
    private List<TaggerKit> players;
    /**
     * getTeamResults reads only the keys; the stored lists are not used again.
     */
    private Map<TeamTagger, List<TaggerKit>> teams;

    public StatisticModel(PlayersManager pm, ProtoPlayerStorage proto) {
        this.playersManager = pm;
        this.protoPlayerStorage = proto;

        players = pm.getAllOnlineChoosenInTeam();

        // Stored players are merged only when the storage is not empty.
        if (!proto.isEmpty()) players.addAll(proto.getSelectedInTeam());

        teams = new HashMap<>();

        // NEUTRAL is skipped; a colour enters teams only when its combined live and stored list is
        // non-empty, and it keeps its own copy of that list.
        for (TeamTagger color : TeamTagger.values()) {
            if (color != TeamTagger.NEUTRAL) {
                List<TaggerKit> team = pm.getDeviceByTeam(color);
                team.addAll(proto.getAllByTeam(color));
                if (!team.isEmpty()) teams.put(color, new ArrayList<>(team));
            }
        }

        // Sorting after the merge ranks both sources together, so index 0 is the top scorer.
        if (players != null) sortTeamByScore(players);

    }

    /**
     * id is a position in the sorted list, not a player id; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public String getName(int id) {
        return String.valueOf(players.get(id).getName());
    }

    public String getId(int id) {return String.valueOf(players.get(id).getPlayerData().getId());}

    public String getTotalShotsCount(int id) {return String.valueOf(players.get(id).getPlayerData().getTotalShotsCount());}

    public String getHits(int id) {
        return String.valueOf(players.get(id).getPlayerData().getHitsCount());
    }

    public String getKills(int id) {
        return String.valueOf(players.get(id).getPlayerData().getKilledCount());
    }

    /**
     * Returns the model's own list, so changes to it affect the later getters.
     */
    public List<TaggerKit> getPlayers() {
        return players;
    }

    public String getCaptures(int id) {
        return String.valueOf(players.get(id).getPlayerData().getCapturesCpCount());
    }


    public String getHitsTaken(int id) throws InvalidDataException {
        return String.valueOf(players.get(id).getPlayerData().getHitsTakenCount());
    }

    public String getDeathCount(int id) {
        return String.valueOf(players.get(id).getPlayerData().getDeathCount());
    }

    public String getScore(int id) {return String.valueOf(players.get(id).getPlayerData().getPlayerGamePoints());}

    public String getAccuracy(int id) {
        PlayerData data = players.get(id).getPlayerData();
        return getAccuracyInPercents(playersManager.getAndUpdateAccuracy(data));
    }

    /**
     * Subtracts 1 and scales to a rounded percentage: 1.25 gives round(25.0) = 25, returned as
     * "25%".
     */
    String getAccuracyInPercents(double accuracy) {
        return String.valueOf(Math.round((accuracy - 1.0) * 100.0)) + '%';
    }

    public String getEfficiency(int id) {
        // One decimal in the default locale: 7.26 gives "7.3", with a comma in locales that use
        // one.
        return String.format("%.1f", players.get(id).getPlayerData().getGamePoints());
    }

    /**
     * Largest single count in any player's map of hits per other player, or 0 when no map has
     * entries; maps {3:2, 5:7} and {1:4} give 7.
     */
    public int getMaxNumberOfShots() {
        int maxHits = 0;

        for (TaggerKit device : players) {
            for (Map.Entry<Integer, Integer> entry : device.getPlayerData().getOtherPlayersHitCount().entrySet()) {
                if (entry.getValue() > maxHits) {
                    maxHits = entry.getValue();
                }
            }
        }

        return maxHits;
    }

    private void sortTeamByScore(List<TaggerKit> team) {

        Comparator<TaggerKit> comparator = new Comparator<TaggerKit>() {

            @Override
            public int compare(TaggerKit device1, TaggerKit device2) {
                // Falling order by game points; equal scores compare as 0, and Collections.sort is
                // stable, so they keep their merged order.
                if (device1.getPlayerData().getPlayerGamePoints() > device2.getPlayerData().getPlayerGamePoints()) {
                    return -1;
                } else if (device1.getPlayerData().getPlayerGamePoints() < device2.getPlayerData().getPlayerGamePoints()) {
                    return 1;
                } else {
                    return 0;
                }
            }

        };

        Collections.sort(team, comparator);
    }

    /**
     * Mean of getAndUpdateAccuracy over the colour's live and stored members; values 1.2 and 1.4
     * give 1.3.
     */
    private double getTeamAccuracy(TeamTagger teamColor) {
        double teamAccuracy = 0;
        List<TaggerKit> team = playersManager.getDeviceByTeam(teamColor);
        team.addAll(protoPlayerStorage.getAllByTeam(teamColor));

        for (TaggerKit teamDevice : team) {
            PlayerData data = teamDevice.getPlayerData();
            teamAccuracy += playersManager.getAndUpdateAccuracy(data);
        }

        return (teamAccuracy / team.size());
    }

    /**
     * Sum of the integer game points of all members; 10 and 15 give 25.
     */
    private int getTeamGamePoints(TeamTagger teamColor) {
        int teamGamePoints = 0;
        List<TaggerKit> teamDevices = playersManager.getDeviceByTeam(teamColor);
        teamDevices.addAll(protoPlayerStorage.getAllByTeam(teamColor));

        for (TaggerKit teamDevice : teamDevices) {
            teamGamePoints += getPlayerGamePoints(teamDevice);
        }

        return teamGamePoints;
    }

    private int getPlayerGamePoints(TaggerKit tk) {
        return tk.getPlayerData().getPlayerGamePoints();
    }

    /**
     * Mean of getGamePoints per member, unlike getTeamGamePoints, which sums.
     */
    private double getTeamEfficiency(TeamTagger teamColor) {
        double teamEfficiency = 0.0;
        List<TaggerKit> team = playersManager.getDeviceByTeam(teamColor);
        team.addAll(protoPlayerStorage.getAllByTeam(teamColor));

        for (TaggerKit teamDevice : team) {
            teamEfficiency += teamDevice.getPlayerData().getGamePoints();
        }

        return teamEfficiency / team.size();
    }

    /**
     * Builds one result per recorded colour from fresh queries, then orders them by total points,
     * highest first; ties keep the HashMap's iteration order.
     */
    public List<TeamResults> getTeamResults() {
        List<TeamResults> teamResults = new ArrayList<>();
        Iterator<Map.Entry<TeamTagger, List<TaggerKit>>> it = teams.entrySet().iterator();

        TeamTagger currentColor;

        while (it.hasNext()) {
            currentColor = it.next().getKey();

            TeamResults newResult = new TeamResults(getTeamAccuracy(currentColor),
                    getTeamGamePoints(currentColor),
                    getTeamEfficiency(currentColor),
                    currentColor);

            teamResults.add(newResult);
        }

        Collections.sort(teamResults, new Comparator<TeamResults>() {
            @Override
            public int compare(TeamResults t1, TeamResults t2) {
                if (t1.getGamePoints() > t2.getGamePoints()) {
                    return -1;
                } else if (t1.getGamePoints() < t2.getGamePoints()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        return teamResults;
    }

    public int getPlayersCount() {
        return players != null ? players.size() : 0;
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the model that created it.
     */
    public class TeamResults {
        private double accuracy;
        private int gamePoints;
        private double teamEfficiency;
        private TeamTagger teamColor;

        public String getAccuracyInPercents() {
            // Same formula as the model's percentage plus a trailing space: 1.3 gives "30% ".
            return String.valueOf(Math.round((accuracy - 1.0) * 100.0)) + "% ";
        }

        public TeamResults(double accuracy, int gamePoints, double teamEfficiency, TeamTagger teamColor) {
            this.accuracy = accuracy;
            this.gamePoints = gamePoints;
            this.teamEfficiency = teamEfficiency;
            this.teamColor = teamColor;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public void setGamePoints(int gamePoints) {
            this.gamePoints = gamePoints;
        }

        public void setTeamEfficiency(double teamEfficiency) {
            this.teamEfficiency = teamEfficiency;
        }

        public void setTeamColor(TeamTagger teamColor) {
            this.teamColor = teamColor;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public int getGamePoints() {
            return gamePoints;
        }

        public double getTeamEfficiency() {
            return teamEfficiency;
        }

        public TeamTagger getTeamColor() {
            return teamColor;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof TeamResults)) return false;
            TeamResults anotherTeam = (TeamResults) obj;
            // The double fields are compared exactly with ==.
            return (accuracy == anotherTeam.getAccuracy() &&
                    gamePoints == anotherTeam.getGamePoints() &&
                    teamEfficiency == anotherTeam.getTeamEfficiency() &&
                    teamColor == anotherTeam.getTeamColor());
        }
    }

}
