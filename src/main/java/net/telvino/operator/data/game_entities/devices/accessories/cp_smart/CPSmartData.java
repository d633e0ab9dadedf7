package net.telvino.operator.data.game_entities.devices.accessories.cp_smart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.LogManager;

/**
 * Класс описывающий данные Контрольного Пункта Смарт для отдельной игры
 */
public final class CPSmartData implements Serializable {

    /*
     * время захвата
     * */
    private int captureTime = 0;

    /*
     * урон при захвате
     * */
    private int captureDamage = 0;
    /**
     * Changing this value makes previously serialized data unreadable.
     */
    static final long serialVersionUID = -882341430610399L;

    // чья команда или не занято
    private TeamTagger ownerTeamTagger = TeamTagger.NEUTRAL;

    // мапа где считается для какой команды сколько однократных захватов
    private Map<TeamTagger, Integer> captureTeamRegister;
    // мапа где считается для какой команды сколько захвачено полностью КП
    private Map<TeamTagger, Integer> completelyCapturedTime;
    // map: <serialNumber, timeValue>
    private Map<Integer, Integer> capturePlayerRegister;

    private boolean isCompletelyCaptured;
    private int batteryLvl;
    private TaggerKit theLatestShootingTagger;
    /**
     * Keyed by TaggerKit, so lookups rely on how TaggerKit defines equals and hashCode.
     */
    private HashMap<TaggerKit, Long> mapByTime = new HashMap<>();

    /*
     * конструктор класса
     * */
    public CPSmartData() {
        initMaps();
    }

    /*
     * метод инициализации мап начальными значениями
     * */
    public synchronized void initMaps() {

        // NEUTRAL is left out of both team maps, so get(NEUTRAL) returns null.
        captureTeamRegister = new EnumMap<>(TeamTagger.class);

        for (TeamTagger team : TeamTagger.values()) {
            if (team == TeamTagger.NEUTRAL) {
                continue;
            }
            captureTeamRegister.put(team, 0);
        }

        completelyCapturedTime = new EnumMap<>(TeamTagger.class);

        for (TeamTagger team : TeamTagger.values()) {
            if (team == TeamTagger.NEUTRAL) {
                continue;
            }
            completelyCapturedTime.put(team, 0);
        }

        // Seeded with 0 for each player selected into a team at the moment of the call; players
        // added later have no entry.
        capturePlayerRegister = new HashMap<>();

        // инициализация по всем бойцам
        for (TaggerKit kit : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            int sn = kit.getSerialNumber();
            capturePlayerRegister.put(sn, 0);
        }
    }

    /*
     * метод возвращения значения времени захвата
     * */
    public synchronized int getCaptTime() {
        return captureTime;
    }

    /*
     * метод возвращения урона на КП
     * */
    public synchronized int getCaptDamage() {
        return captureDamage;
    }
    
    /*
     * метод проверки, захвачен ли Контрольный Пункт полностью
     * */
    public synchronized boolean isCompletelyCaptured() {
        return isCompletelyCaptured;
    }

    /*
     * метод возвращения списка времени захвата с привязкой к TeamTagger
     * */
    public synchronized Map<TeamTagger, Integer> getCaptTeamRegister() {
        return captureTeamRegister;
    }

    /*
     * метод возвращения списка времени захвата с привязкой к Tagger Kit
     * */
    public synchronized Map<Integer, Integer> getCaptPlayerRegister() {
        return capturePlayerRegister;
    }

    /*
     * метод возвращения команды-владельца КП
     * */
    public synchronized TeamTagger getOwnerTeamTagger() {
        return ownerTeamTagger;
    }

    /**
     * метод возвращения хранилища полных захватов Контрольных Пунктов
     */
    public synchronized Map<TeamTagger, Integer> getCompletelyCapturedTime() {
        return completelyCapturedTime;
    }

    /**
     * получить количество полных захватов для команды
     *
     * @param teamTagger команда
     * @return количество полных захватов
     */
    public synchronized int getCompletedCapturesBy(TeamTagger teamTagger) {
        // Unboxing throws NullPointerException for NEUTRAL, for null, or for any team missing from
        // a deserialized map.
        return completelyCapturedTime.get(teamTagger);
    }

    /**
     * метод записи полного захвата КП
     * */
    public synchronized void addCompleteCaptureTo(TeamTagger teamTagger) {

        // Captures by NEUTRAL are ignored so that the team never appears in the count.
        if (teamTagger == TeamTagger.NEUTRAL) {
            return;
        }

        // Covers maps replaced by deserialization that may lack the team; for example, a missing
        // team becomes 0 and then 1.
        if (completelyCapturedTime.get(teamTagger) == null) {
            completelyCapturedTime.put(teamTagger, 0);
        }
        int cnt = completelyCapturedTime.get(teamTagger);
        cnt++;

        completelyCapturedTime.put(teamTagger, cnt);
    }

    /*
     * метод записи хранилища захватов по командам
     * */
    public synchronized CPSmartData setCaptTeamRegister(Map<TeamTagger, Integer> TeamColor) {
        // Keeps the caller's map itself, so later changes the caller makes are seen here.
        this.captureTeamRegister = TeamColor;
        return this;
    }

    public synchronized CPSmartData setCompletelyCaptured(boolean completelyCaptured) {
        isCompletelyCaptured = completelyCaptured;
        return this;
    }

    /*
     * метод записи команды-владельца КП
     * */
    public synchronized CPSmartData setOwnerTeamTagger(TeamTagger teamColor) {
        ownerTeamTagger = teamColor;
        return this;
    }

    /**
     * Capture counters and registers are left untouched; only the owner and the completion flag
     * are reset.
     */
    public synchronized void resetCPSmartData() {
        isCompletelyCaptured = false;
        ownerTeamTagger = TeamTagger.NEUTRAL;
    }

    /**
     * Capture time and damage, the completion flag, the last shooter and mapByTime are not
     * written. They come back as defaults, with mapByTime empty.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(ownerTeamTagger);
        out.writeObject(captureTeamRegister);
        out.writeObject(completelyCapturedTime);
        out.writeObject(capturePlayerRegister);
        out.writeObject(batteryLvl);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        mapByTime = new HashMap<>();
        try {
            ownerTeamTagger = (TeamTagger) in.readObject();
            captureTeamRegister = (Map<TeamTagger, Integer>) in.readObject();
            completelyCapturedTime = (Map<TeamTagger, Integer>) in.readObject();
            capturePlayerRegister = (Map<Integer, Integer>) in.readObject();
            // Any failure is logged and swallowed, so the remaining fields keep their defaults or
            // null.
            batteryLvl = (int) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    public TaggerKit getTheLatestShootingTagger() {
        return theLatestShootingTagger;
    }

    public void setTheLatestShootingTagger(TaggerKit theLatestShootingTagger) {
        this.theLatestShootingTagger = theLatestShootingTagger;
    }

    public HashMap<TaggerKit, Long> getMapByTime() {
        return mapByTime;
    }

    public void setMapByTime(HashMap<TaggerKit, Long> mapByTime) {
        this.mapByTime = mapByTime;
    }

    public int getBatteryLvl() {
        return batteryLvl;
    }

    public void setBatteryLvl(int batteryLvl) {
        this.batteryLvl = batteryLvl;
    }

}
