// Stand-in for the TV-out scoreboard (a screen app) on the app's TV-out server (TCP 4012): says
// Hello (code 26), answers pings (code 1), parses every command of TvoutServerApi and keeps a small
// scoreboard from them (game state, timer, players with team/state/name, latest statistics per
// player, game events) besides the received log.
package net.telvino.operator.stubs.devices;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.telvino.operator.proto_communication.proto_messages.Tvout;

/**
 * answer casts each message to the type parse gives for that code. player() creates an entry on
 * demand, so a team, state, name or statistic update for an unknown id adds a player whose other
 * fields stay null. Codes 10 to 14, 23 and 27 to 33 are parsed but leave the scoreboard unchanged.
 * The getters hand out copies.
 */
public class TvOutDevice extends DeviceStandIn {

    public static final int PING = 1;
    public static final int HELLO = 26;

    /**
     * One player as the scoreboard shows it.
     */
    public static final class Player {
        public volatile String name;
        public volatile Tvout.Team team;
        public volatile Tvout.PlayerState state;
        public volatile Tvout.PlayerStatistic statistic;

        @Override
        public String toString() {
            return name + " " + team + " " + state + (statistic != null ? " score " + statistic.getScore() : "");
        }
    }

    private final Map<Integer, Player> players = new ConcurrentHashMap<>();
    private final List<Tvout.GameEvent> events = new CopyOnWriteArrayList<>();
    private volatile Tvout.GameState gameState;
    private volatile int timerSecond;

    public TvOutDevice(String host) {
        super(host, TVOUT_PORT, "TV-out");
    }

    public Tvout.GameState getGameState() {
        return gameState;
    }

    public int getTimerSecond() {
        return timerSecond;
    }

    /**
     * The players on the scoreboard, by id.
     */
    public Map<Integer, Player> getPlayers() {
        return new TreeMap<>(players);
    }

    public List<Tvout.GameEvent> getEvents() {
        return new ArrayList<>(events);
    }

    @Override
    protected void sendHello(boolean wasConnectedEarlier) {
        send(HELLO, Tvout.Hello.getDefaultInstance());
    }

    private Player player(int id) {
        return players.computeIfAbsent(id, k -> new Player());
    }

    @Override
    protected void answer(int command, Message message) {
        switch (command) {
            case PING:
                send(PING, null);
                break;
            case 2:
                gameState = ((Tvout.SetGameState) message).getState();
                break;
            case 3:
                timerSecond = ((Tvout.SetTimer) message).getCurrentSecond();
                break;
            case 4:
                events.add((Tvout.GameEvent) message);
                break;
            case 5: {
                Tvout.AddPlayer m = (Tvout.AddPlayer) message;
                Player p = player(m.getPlayerId());
                p.name = m.getName();
                p.team = m.getTeam();
                break;
            }
            case 6:
                players.remove(((Tvout.DeletePlayer) message).getPlayerId());
                break;
            case 7:
                player(((Tvout.ChangePlayerTeam) message).getPlayerId()).team = ((Tvout.ChangePlayerTeam) message).getTeam();
                break;
            case 8:
                player(((Tvout.ChangePlayerState) message).getPlayerId()).state = ((Tvout.ChangePlayerState) message).getState();
                break;
            case 9:
                player(((Tvout.PlayerStatistic) message).getPlayerId()).statistic = (Tvout.PlayerStatistic) message;
                break;
            case 15: // reset statistics
                for (Player p : players.values()) {
                    p.statistic = null;
                }
                break;
            case 25:
                player(((Tvout.ChangePlayerName) message).getPlayerId()).name = ((Tvout.ChangePlayerName) message).getName();
                break;
            case 26: // clear game events
                events.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Every app -> screen command of TvoutServerApi, by code (1, 15 and 26 have no body).
     */
    @Override
    protected Message parse(int command, byte[] bytes) throws IOException {
        CodedInputStream body = CodedInputStream.newInstance(bytes);
        switch (command) {
            case 2: return Tvout.SetGameState.parser().parsePartialFrom(body);
            case 3: return Tvout.SetTimer.parser().parsePartialFrom(body);
            case 4: return Tvout.GameEvent.parser().parsePartialFrom(body);
            case 5: return Tvout.AddPlayer.parser().parsePartialFrom(body);
            case 6: return Tvout.DeletePlayer.parser().parsePartialFrom(body);
            case 7: return Tvout.ChangePlayerTeam.parser().parsePartialFrom(body);
            case 8: return Tvout.ChangePlayerState.parser().parsePartialFrom(body);
            case 9: return Tvout.PlayerStatistic.parser().parsePartialFrom(body);
            case 10: return Tvout.GameInfo.parser().parsePartialFrom(body);
            case 11: return Tvout.TeamStatistic.parser().parsePartialFrom(body);
            case 12: return Tvout.Settings.parser().parsePartialFrom(body);
            case 13: return Tvout.SetViewType.parser().parsePartialFrom(body);
            case 14: return Tvout.ShowLastStatistic.parser().parsePartialFrom(body);
            case 23: return Tvout.TeamPlace.parser().parsePartialFrom(body);
            case 25: return Tvout.ChangePlayerName.parser().parsePartialFrom(body);
            case 27: return Tvout.AddKTSmartDop.parser().parsePartialFrom(body);
            case 28: return Tvout.AddSiriusDop.parser().parsePartialFrom(body);
            case 29: return Tvout.AddMSDop.parser().parsePartialFrom(body);
            case 30: return Tvout.SetDopStatistic.parser().parsePartialFrom(body);
            case 31: return Tvout.SetDopState.parser().parsePartialFrom(body);
            case 32: return Tvout.SetDopCaptureTeam.parser().parsePartialFrom(body);
            case 33: return Tvout.SetDopWinnerTeam.parser().parsePartialFrom(body);
            default: return null;
        }
    }
}
