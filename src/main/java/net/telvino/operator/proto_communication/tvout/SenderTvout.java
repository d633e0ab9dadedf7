/*
 * Wraps a TV display connection so the rest of the operator can send typed protobuf messages
 * without tracking whether a display is attached. The connection starts null and is set from
 * outside, as HandlerTvout does on connect. Every send method first checks it and returns without
 * sending while it is null, so nothing is queued and earlier messages are lost. Otherwise most
 * methods write a line naming the message to the logger of the underlying server connection, then
 * forward the message to the matching send call on the connection.
 */
package net.telvino.operator.proto_communication.tvout;

import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.servers.ProtoServer;

/**
 * Класс-обёртка для совершения отправки сообщений к ТВ 55
 */
public class SenderTvout {

    /**
     * api
     */
    private final TvoutServerApi tvoutServerApi;

    /**
     * Подключение
     */
    private TvoutServerApi.Connection connection;

    /**
     * Логгер
     */
    private ProtoServer.LogWriter logWriter;

    /**
     * Сообщение о смене ника
     */
    private Tvout.ChangePlayerName changePlayerNameMessage;

    /**
     * Конструктор
     * @param tvoutServerApi api
     */
    public SenderTvout(TvoutServerApi tvoutServerApi) {
        // The api is stored once and never replaced. HandlerTvout obtains it through
        // getTvoutServerApi to register its listeners, so the handler and this sender share one
        // api.
        this.tvoutServerApi = tvoutServerApi;
    }

    /**
     * Установить логгер
     * @param logWriter логгер
     */
    public void setLogger(ProtoServer.LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    /**
     * Геттер api
     * @return api
     */
    public TvoutServerApi getTvoutServerApi() {
        return tvoutServerApi;
    }

    /**
     * Установить подключение к ТВ 55
     * @param connection новое подключение к ТВ 55
     */
    public void setConnection(TvoutServerApi.Connection connection) {
        // Each later send goes to the connection set last. Setting null makes every send method
        // return early again, as before the first connection.
        this.connection = connection;
    }

    /**
     * Записать в логер
     * @param connection подключение
     * @param message сообщение
     */
    private void writeToLog(ProtoServer.Connection connection, String message) {
        // Logging needs both the server connection and its logger; if either is null the line is
        // skipped, but the caller still sends the message. Each line is a tag joined directly to
        // the message's text form, with no separator.
        if (connection != null && connection.getLogger() != null)
            connection.getLogger().writeLine(message);
    }

    /**
     * Проверка статуса подключения
     * @return true, если подключения нет
     */
    private boolean checkConnectionStatus(){
        // True means there is no connection, the case in which every send method returns without
        // doing anything.
        return connection == null;
    }

    public void sendPing() {
        if (checkConnectionStatus())
            return;
        // Ping has no message body, so only the tag is logged.
        writeToLog(connection.getServerConnection(), "Message sent: CMD_PING");
        connection.sendPing();
    }

    public void sendSetGameState(Tvout.SetGameState gameState) {
        if (checkConnectionStatus())
            return;
        // The log line is written before the send call, so it appears even if the send then
        // throws.
        writeToLog(connection.getServerConnection(), "Message sent: TVOutStateGame" + gameState.toString());
        connection.sendSetGameState(gameState);
    }

    public void sendTimer(Tvout.SetTimer timer) {
        if (checkConnectionStatus())
            return;
        // The timer is the one message that is forwarded without a log line.
        connection.sendSetTimer(timer);
    }

    public void sendGameEvent(Tvout.GameEvent event) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutEventForChat" + event.toString());
        connection.sendGameEvent(event);
    }

    public void sendAddPlayer(Tvout.AddPlayer addPlayer) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutAddPlayer" + addPlayer.toString());
        connection.sendAddPlayer(addPlayer);
    }

    public void sendDeletePlayer(Tvout.DeletePlayer deletePlayer) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutDeletePlayer" + deletePlayer.toString());
        connection.sendDeletePlayer(deletePlayer);
    }

    public void sendChangePlayerTeam(Tvout.ChangePlayerTeam changePlayerTeam) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "MMessage sent: TVOutChangePlayerCommand" + changePlayerTeam.toString());
        connection.sendChangePlayerTeam(changePlayerTeam);
    }

    public void sendChangePlayerState(Tvout.ChangePlayerState changePlayerState) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutChangePlayerState" + changePlayerState.toString());
        connection.sendChangePlayerState(changePlayerState);
    }

    public void sendPlayerStatistic(Tvout.PlayerStatistic playerStatistic) {
        if (checkConnectionStatus())
            return;
        // Statistics are logged in full text form, one line per message, so sending every player's
        // statistic adds one log line per player.
        writeToLog(connection.getServerConnection(), "Message sent: TVOutPlayerStatistics" + playerStatistic.toString());
        connection.sendPlayerStatistic(playerStatistic);
    }

    public void sendGameInfo(Tvout.GameInfo gameInfo) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutGameInfo" + gameInfo.toString());
        connection.sendGameInfo(gameInfo);
    }

    public void sendTeamStatistic(Tvout.TeamStatistic teamStatistic) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutCommandStatistics" + teamStatistic.toString());
        connection.sendTeamStatistic(teamStatistic);
    }

    public void sendSettings(Tvout.Settings settings) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutSettings" + settings.toString());
        connection.sendSettings(settings);
    }

    public void sendSetViewType(Tvout.SetViewType viewType) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutStatisticView" + viewType.toString());
        connection.sendSetViewType(viewType);
    }

    public void sendShowLastStatistic(Tvout.ShowLastStatistic lastStatistic) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutShowLastStatistic" + lastStatistic.toString());
        connection.sendShowLastStatistic(lastStatistic);
    }

    public void sendResetStatistic() {
        if (checkConnectionStatus())
            return;
        // Reset takes no argument and sends no built message, like ping and clear events, so only
        // the fixed tag is logged.
        writeToLog(connection.getServerConnection(), "Message sent: TVOutResetStatistics");
        connection.sendResetStatistics();
    }

    public void sendAddKtSmartDop(Tvout.AddKTSmartDop addKtSmartDop) {
        if (checkConnectionStatus())
            return;
        // The three device add messages, for smart point, mini station and station, each go to
        // their own send call on the connection. HandlerTvout sends one for each matching device
        // on hello.
        writeToLog(connection.getServerConnection(), "Message sent: TVOutAddKTSmartDop" + addKtSmartDop.toString());
        connection.sendAddKtSmartDop(addKtSmartDop);
    }

    public void sendAddSirius(Tvout.AddSiriusDop addSiriusDop) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutAddSiriusDop" + addSiriusDop.toString());
        connection.sendAddSiriusDop(addSiriusDop);
    }

    public void sendAddMs(Tvout.AddMSDop addMSDop) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutAddMSDop" + addMSDop.toString());
        connection.sendAddMsDop(addMSDop);
    }

    public void sendSetDopStatistic(Tvout.SetDopStatistic setDopStatistic) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutDopStatistic" + setDopStatistic.toString());
        connection.sendSetDopStatistic(setDopStatistic);
    }

    public void sendSetDopState(Tvout.SetDopState dopState) {
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutDopState" + dopState.toString());
        connection.sendSetDopState(dopState);
    }

    public void sendSetDopCaptureTeam(Tvout.SetDopCaptureTeam setDopCaptureTeam) {
        if(checkConnectionStatus())
            return;
        // Messages are passed on exactly as the caller built them; this class never reads or
        // changes their fields beyond turning them into log text.
        writeToLog(connection.getServerConnection(), "Message sent: DopCaptureColorTeam" + setDopCaptureTeam.toString());
        connection.sendSetDopCaptureTeam(setDopCaptureTeam);
    }

    public void sendSetDopWinnerTeam(Tvout.SetDopWinnerTeam setDopWinnerTeam) {
        if(checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutDopTeamWinner" + setDopWinnerTeam.toString());
        connection.sendSetDopWinnerTeam(setDopWinnerTeam);
    }

    public void sendTeamPlace(Tvout.TeamPlace teamPlace) {
        if(checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutCommandPlace" + teamPlace.toString());
        // HandlerTvout sends one place message per team, each right after the same team's
        // statistic.
        connection.sendTeamPlace(teamPlace);
    }

    public void sendClearGameEvents() {
        if(checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutClearGameEvents");
        connection.sendClearGameEvents();
    }

    public void sendChangePlayerName(Tvout.ChangePlayerName message) {
        // A rename issued while no display is connected is dropped, not kept for a later
        // connection.
        if (checkConnectionStatus())
            return;
        writeToLog(connection.getServerConnection(), "Message sent: TVOutChangePlayerName" + message.toString());
        connection.sendChangePlayerName(message);
    }

}
