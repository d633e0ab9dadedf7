/*
 * Holds the end-of-game results taken from a ProtoPlayerStorage and turns them into strings and
 * per-team summaries for statistics screens and reports. The constructor takes two snapshots of
 * the storage. One is the selected players, sorted by game points from highest to lowest. The
 * other maps each non-neutral team that has members to a copy of its member list. The per-player
 * getters take a position in that sorted list, so position 0 is the highest scorer, and read
 * counters from the player's PlayerData or from storage totals. Team figures are recomputed from
 * the storage on each getTeamResults call and come back sorted by game points.
 */
package net.telvino.operator.data.statistics;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.HitKillStatistic;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;

/**
 * Этот класс служит для содержания необходимых результатов игры и сортировки, он готовит данные для построения
 * статистики на различных графическтх поверхностях
 */
public class StatisticModel {

    //Хранить все полученные результаты
    private ProtoPlayerStorage protoPlayerStorage;

    public ProtoPlayerStorage getProtoPlayerStorage() {
        return protoPlayerStorage;
    }

    //игроки на поле, по сортировке
    private List<TaggerKit> players;

    //Все команды с участниками
    private Map<TeamTagger, List<TaggerKit>> teams;

    /**
     * Builds both snapshots once, so later changes to storage membership do not show up in players
     * or in the set of teams. Team figures are still re-read from the storage.
     */
    public StatisticModel(ProtoPlayerStorage pps){
        protoPlayerStorage = pps;

        players = new ArrayList<>();
        // For an empty storage, players stays an empty list, so getPlayersCount returns 0 and any
        // position getter throws IndexOutOfBoundsException.
        if (!pps.isEmpty()){
            players.addAll(pps.getSelectedInTeam());
        }

        teams = new HashMap<>();
        // NEUTRAL is skipped and teams without members get no key, so getTeamResults reports only
        // teams that had players when the model was built.
        for (TeamTagger tt : TeamTagger.values()){
            if (tt != TeamTagger.NEUTRAL) {
                List<TaggerKit> ttList = pps.getAllByTeam(tt);
                if (!ttList.isEmpty()) {
                    teams.put(tt, new ArrayList<>(ttList));
                }
            }
        }
        if (players != null) {
            // Sorting happens here, before any getter runs, so every position argument in this
            // class refers to the descending-points order.
            sortTeamByScore(players);
        }
    }
    /**
     * Each position getter reads players.get(position), so position must be in
     * 0..getPlayersCount()-1 or the list throws IndexOutOfBoundsException.
     */
    public String getName(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getName());
    }

    public String getId(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getId());
    }

    public String getTotalShotsCount(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getTotalShotsCount());
    }

    /**
     * Reports the storage's getTotalHitsTaken for the player, the same figure getHitsTaken
     * returns.
     */
    public String getHits(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(protoPlayerStorage.getTotalHitsTaken(tK.getPlayerData()));
    }

    public  String getKills(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getKilledCount());
    }

    public List<TaggerKit> getPlayers() {
        return players;
    }

    public  String getCaptures(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getCapturesCpCount());
    }

    public  String getHitsTaken(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(protoPlayerStorage.getTotalHitsTaken(tK.getPlayerData()));
    }


    /**
     * Puts the taken and inflicted totals on either side of a slash. The first is padded on the
     * left to six characters and the second on the right, so columns line up in a fixed-width
     * layout. For 12 taken and 7 inflicted the result is "    12/7     ", 13 characters.
     */
    public String getTotalHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(protoPlayerStorage.getTotalHitsTaken(playerData)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(protoPlayerStorage.getTotalHitsInflicted(playerData)), true));

    }

    /**
     * The zone getters share this layout but read the player's own per-zone counters: hits dealt
     * to the zone on the left, hits received in it on the right.
     */
    public String getHeadHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Нанесено урона/Получено урона
        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.HEAD)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.HEAD)), true));

    }

    public String getBodyFrontHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Нанесено урона/Получено урона
        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.BODY_FRONT)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.BODY_FRONT)), true));

    }

    public String getBodyBackHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Нанесено урона/Получено урона
        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.BODY_BACK)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.BODY_BACK)), true));

    }

    /**
     * Left and right arm counts are added before padding, so 3 right and 2 left hits dealt show as
     * "     5" on the left side.
     */
    public String getArmHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Нанесено урона/Получено урона
        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.RIGHT_ARM) + playerData.getHitsCountForZone(DamageZone.LEFT_ARM)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.RIGHT_ARM) + playerData.getHitsTakenCountToZone(DamageZone.LEFT_ARM)), true));

    }


    public String getTaggerHitsAndHitsTaken(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Нанесено урона/Получено урона
        return MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.TAGGER)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.TAGGER)), true));

    }

    /**
     * Joins the total, head, body-front, body-back and arm pairs with no separator. Each pair is
     * normally 13 characters wide, giving a 65-character row when every count fits in six digits.
     * A longer count widens its piece and shifts the ones after it. The tagger zone is not
     * included.
     */
    public String getUglyZoneHits(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Получение данных

        String totalHitsAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6,
                String.valueOf(protoPlayerStorage.getTotalHitsTaken(playerData)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(protoPlayerStorage.getTotalHitsInflicted(playerData)), true));

        String totalHeadAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.HEAD)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.HEAD)), true));

        String bodyFrontHitsAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.BODY_FRONT)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.BODY_FRONT)), true));

        String bodyBackHitsAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.BODY_BACK)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.BODY_BACK)), true));

        String armHitsAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsCountForZone(DamageZone.RIGHT_ARM) + playerData.getHitsCountForZone(DamageZone.LEFT_ARM)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(playerData.getHitsTakenCountToZone(DamageZone.RIGHT_ARM) + playerData.getHitsTakenCountToZone(DamageZone.LEFT_ARM)), true));

        return totalHitsAndHitsTaken + totalHeadAndHitsTaken + bodyFrontHitsAndHitsTaken + bodyBackHitsAndHitsTaken + armHitsAndHitsTaken;

    }

    /**
     * Returns only the total taken/inflicted pair, the same string getTotalHitsAndHitsTaken
     * builds.
     */
    public String getAllZoneHits(int position) {
        TaggerKit tK = players.get(position);
        PlayerData playerData = tK.getPlayerData();

        //Получение данных

        String totalHitsAndHitsTaken = MessageFormat.format("{0}/{1}", addWhiteSpacesIfNotEnoughLenght(6,
                String.valueOf(protoPlayerStorage.getTotalHitsTaken(playerData)), false),
                addWhiteSpacesIfNotEnoughLenght(6, String.valueOf(protoPlayerStorage.getTotalHitsInflicted(playerData)), true));

        return totalHitsAndHitsTaken;

    }

    /**
     * With direction false, spaces are prepended so the value ends up right-aligned; with true,
     * they are appended so it is left-aligned. For length 6 and "42" this gives "    42" or "42
     * ".
     */
    private String addWhiteSpacesIfNotEnoughLenght(int length, String value, boolean direction) {
        String result = value;
        //direction - false (ВЛЕВО) true(ВПРАВО)
        if (result.length() == length){
            return  result;
        }
        // A value longer than length makes this count negative, so getWhiteSpaces returns an empty
        // string and the value comes back unchanged, never truncated.
        int whiteSpacesCount = length - result.length();
        if (direction){
            result += getWhiteSpaces(whiteSpacesCount);
        }else{
            result = getWhiteSpaces(whiteSpacesCount) + result;
        }

        return result;
    }



    /**
     * Returns count spaces, or an empty string when count is zero or negative.
     */
    private String getWhiteSpaces(int whiteSpacesCount) {
        String result = new String();
        for (int i = 0; i < whiteSpacesCount; i++) {
            result += " ";
        }
        return result;
    }

    public String getDeathCount(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getDeathCount());
    }

    public String getScore(int position){
        TaggerKit tK = players.get(position);
        return String.valueOf(tK.getPlayerData().getPlayerGamePoints());
    }

    /**
     * Accuracy is a fraction that getAccuracyInPercents scales by 100 and rounds, so 0.456 becomes
     * "46%". The storage's getAndUpdateAccuracy is called on every request for this column.
     */
    public String getAccuracy(int position){
        TaggerKit tK = players.get(position);
        double accuracy = protoPlayerStorage.getAndUpdateAccuracy(tK.getPlayerData());
        return getAccuracyInPercents(accuracy);
    }

    /**
     * String.format without a Locale uses the device default, so the decimal separator may be a
     * comma: 3.25 gives "3.3" or "3,3".
     */
    public String getEfficiency(int position){
        TaggerKit tK = players.get(position);
        return String.format("%.1f", tK.getPlayerData().getGamePoints());
    }

    /**
     * Scans every player's per-opponent HitKillStatistic entries and returns the largest
     * getTotalHitsTaken value found. With no players or no entries it returns 0.
     */
    public int getMaxNumberOfShots() {
        int maxTotalShots = 0;
        for (TaggerKit taggerKit : players) {
            for (Map.Entry<Integer, HitKillStatistic> stats : taggerKit.getPlayerData().getOtherPlayersStats().entrySet()) {
                if (stats.getValue().getTotalHitsTaken() > maxTotalShots) {
                    maxTotalShots = stats.getValue().getTotalHitsTaken();
                }
            }
        }
        return maxTotalShots;
    }


    /**
     * Orders players by getPlayerGamePoints, highest first. Collections.sort is stable, so players
     * with equal points keep the order getSelectedInTeam gave them.
     */
    private void sortTeamByScore(List<TaggerKit> team) {
        Collections.sort(team, (left, right) -> {
            if (left.getPlayerData().getPlayerGamePoints() > right.getPlayerData().getPlayerGamePoints()) {
                return -1;
            }
            if (left.getPlayerData().getPlayerGamePoints() < right.getPlayerData().getPlayerGamePoints()) {
                return 1;
            }
            return 0;
        });
    }

    /**
     * Averages getAndUpdateAccuracy over the team's current members in the storage, not over the
     * teams snapshot. An empty member list gives 0.0/0, which is NaN.
     */
    private double getTeamAccuracy(TeamTagger colorTeam){
        double accuracy = 0;
        List<TaggerKit> ttList = protoPlayerStorage.getAllByTeam(colorTeam);

        for (TaggerKit tt : ttList) {
           accuracy += protoPlayerStorage.getAndUpdateAccuracy(tt.getPlayerData());
        }
        return accuracy / ttList.size();
    }


    /**
     * Sums member game points; an empty team sums to 0.
     */
    private int getTeamGamePoints(TeamTagger  teamTagger){
        int gamePoints = 0;
        List<TaggerKit> ttList = protoPlayerStorage.getAllByTeam(teamTagger);

        for (TaggerKit tt : ttList) {
            gamePoints += getPlayerGamePoints(tt);
        }

        return  gamePoints;
    }

    private int getPlayerGamePoints(TaggerKit ttList) {
        return ttList.getPlayerData().getPlayerGamePoints();

    }

    /**
     * Mean of the members' getGamePoints, the same per-player figure getEfficiency shows. Like the
     * accuracy average, it divides by the member count.
     */
    private double getTeamEfficiency(TeamTagger teamTagger) {
        double efficiency = 0;
        List<TaggerKit> ttList = protoPlayerStorage.getAllByTeam(teamTagger);

        for (TaggerKit tt : ttList) {
            efficiency += tt.getPlayerData().getGamePoints();
        }
        return efficiency / ttList.size();
    }


    /**
     * Sum of the members' kill counters; getTeamTotallDeaths below does the same with death
     * counters.
     */
    private int  getTeamTotallKills(TeamTagger teamTagger) {
        int totallKills = 0;
        List<TaggerKit> ttList = protoPlayerStorage.getAllByTeam(teamTagger);

        for (TaggerKit tt : ttList) {
            totallKills += tt.getPlayerData().getKilledCount();
        }
        return totallKills;
    }

    private int getTeamTotallDeaths(TeamTagger teamTagger) {
        int teamVsTeamDeaths = 0;
        List<TaggerKit> ttList = protoPlayerStorage.getAllByTeam(teamTagger);

        for (TaggerKit tt : ttList) {
            teamVsTeamDeaths += tt.getPlayerData().getDeathCount();
        }
        return teamVsTeamDeaths;    }


    /**
     * Returns a new list on each call; it is empty when no team had members at construction.
     */
    public  List<TeamResults> getTeamResults() {
        List<TeamResults> resultList = new ArrayList<>();
        if (teams.isEmpty()) {
            return resultList;
        }

        for (Map.Entry<TeamTagger, List<TaggerKit>> entry : teams.entrySet()) {
            TeamTagger  currTeamColor = entry.getKey();
            // Arguments follow the TeamResults constructor order, where deaths come before kills.
            // The cup and destroyed-base maps return boxed values that are unboxed into int, so
            // each map must hold an entry for every team in teams, or this line throws
            // NullPointerException.
            TeamResults temp = new TeamResults(getTeamAccuracy(currTeamColor),
                                               getTeamGamePoints(currTeamColor),
                                               getTeamEfficiency(currTeamColor),
                                               currTeamColor,
                                               getTeamTotallDeaths(currTeamColor),
                                               getTeamTotallKills(currTeamColor),
                                               (protoPlayerStorage.getCountOfTeamCups()).get(entry.getKey()),
                                               (protoPlayerStorage.getCountOfTeamDestroyBases()).get(entry.getKey()));

            resultList.add(temp);
        }
        // Sorts by gamePoints, highest first. HashMap iteration order is unspecified, so teams
        // with equal points may appear in any order.
        Collections.sort(resultList,((left, right) -> Integer.compare(right.getGamePoints(),left.getGamePoints())));
        return  resultList;
    }

    public int getPlayersCount(){
        if (players!=null){
            return players.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the StatisticModel that
     * created it. Cup and destroyed-base counts have no setters.
     */
    public class TeamResults {
        private double accuracy;
        private int gamePoints;
        private double teamEfficiency;
        private TeamTagger teamColor;
        private int kills;
        private int deaths;
        private int countOfCup;
        private int countOfDestroyBase;

        /**
         * Unlike the outer getAccuracyInPercents, this appends a trailing space: 0.5 gives "50% ".
         */
        public String getAccuracyInPercents(){
            return  Math.round(accuracy * 100) + "% ";
        }

        public TeamResults(double teamAccuracy, int gamePoints, double teamEfficiency, TeamTagger teamColor, int deaths, int kills, int countOfTeamCups, int countOfTeamDestroyBases) {
            this.accuracy = teamAccuracy;
            this.gamePoints = gamePoints;
            this.teamEfficiency = teamEfficiency;
            this.teamColor = teamColor;
            this.deaths = deaths;
            this.kills = kills;
            this.countOfCup = countOfTeamCups;
            this.countOfDestroyBase = countOfTeamDestroyBases;
        }

        public int getCountOfCup() {
            return countOfCup;
        }

        public int getCountOfDestroyBase() {
            return countOfDestroyBase;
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

        public int getKills() {
            return kills;
        }

        public void setKills(int kills) {
            this.kills = kills;
        }

        public int getDeaths() {
            return deaths;
        }

        public void setDeaths(int deaths) {
            this.deaths = deaths;
        }

        /**
         * Compares accuracy, points, efficiency, colour, deaths and kills; cup and destroyed-base
         * counts take no part.
         */
        @Override
        public boolean equals(Object  obj) {
            if(!(obj instanceof TeamResults)){
                return false;
            }
            TeamResults other = (TeamResults) obj;
            return (this.accuracy ==other.getAccuracy()) && (this.gamePoints == other.getGamePoints()) && (this.teamEfficiency ==other.getTeamEfficiency())
                 && (this.teamColor == other.getTeamColor()) && (this.deaths == other.getDeaths()) && (this.kills == other.getKills());
            }
        }

    /**
     * Values are not capped: 1.0 gives "100%" and 1.2 gives "120%".
     */
    public String getAccuracyInPercents(double accuracy) {
        return  Math.round(accuracy * 100) + "%";
    }
}
