/*
 * Pushes the operator's current game picture to a TV display connection once that display says
 * hello. The handler is built around a SenderTvout and registers itself as the connected,
 * disconnected, error, ping and hello listener on the sender's TvoutServerApi. A connect event
 * hands the connection to the sender, and a hello event then sends, in order, the view type,
 * settings, game info, additional devices, players with their statistics, and team results. The
 * game script is read from the shared server store once, when the handler is created, while
 * players and scores are read from the store again at each hello.
 */
package net.telvino.operator.proto_communication.tvout;

import java.util.List;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.enums.tvout_enums.TypeViewTVOUTStatistics;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.AppSettings;

/**
 * Обработчик событий от ТВ 55
 */
public class HandlerTvout implements TvoutServerApi.OnConnectedListener, TvoutServerApi.OnDisconnectedListener,
        TvoutServerApi.OnErrorListener, TvoutServerApi.OnPingListener, TvoutServerApi.OnHelloListener{

    /**
     * Текущий игровой сценарий на данный момент
     */
    private final GameScript gameScript = ServerStore.getInstance().getGameManager().getCurrentScript();

    /**
     * Отправщик данных
     */
    private final SenderTvout messageSender;

    /**
     * Конструктор
     * @param messageSender отправщик данных
     */
    public HandlerTvout(SenderTvout messageSender) {

        // The sender is stored before any listener is registered, so every callback below finds it
        // already set.
        this.messageSender = messageSender;

        // The handler attaches to the api owned by this same sender, so the connection passed to
        // onConnected belongs to the api the sender was built with.
        TvoutServerApi tvoutServerApi = messageSender.getTvoutServerApi();
        // One object serves as all five listeners, and each event type gets its own setter call.
        tvoutServerApi.setOnConnectedListener(this);
        tvoutServerApi.setOnDisconnectedListener(this);
        tvoutServerApi.setOnErrorListener(this);
        tvoutServerApi.setOnPingListener(this);
        tvoutServerApi.setOnHelloListener(this);
    }


    //region СОБЫТИЯ
    /**
     * Событие срабатывающее при подключении к tv
     * @param connection подключение
     */
    @Override
    public void onConnected(TvoutServerApi.Connection connection) {
        // Until this runs, every send method of the sender returns without sending. A later
        // connection replaces the stored one, so all further messages go to it.
        messageSender.setConnection(connection);
    }

    /**
     * Событие срабатывающее при отключении от tv
     * @param connection подключение
     */
    @Override
    public void onDisconnected(TvoutServerApi.Connection connection) {

    }

    /**
     * Событие срабатывающее при ошибке
     * @param connection подключение
     * @param throwable  исключение
     */
    @Override
    public void onError(TvoutServerApi.Connection connection, Throwable throwable) {
    }

    /**
     * Событие срабатывающее при получении сообщения ping
     * @param connection подключение
     */
    @Override
    public void onPingReceived(TvoutServerApi.Connection connection) {

    }

    /**
     * Событие срабатывающее при получении сообщения hello
     * @param connection подключение
     * @param hello сообщение
     */
    @Override
    public void onHelloReceived(TvoutServerApi.Connection connection, Tvout.Hello hello) {
        // Full state is pushed only on hello, not on connect, so a display that connects but never
        // says hello receives no initial data. Each further hello resends everything.
        initTvout();
    }

    //endregion

    /**
     * Заполнение данных при подключении
     */
    private void initTvout(){
        // The steps run in this fixed order. Within initPlayers each AddPlayer goes out just
        // before the statistic for the same player id, and team statistics come last, after all
        // players.
        initStaticsViewTvout();
        initSettingsTvout();
        initGameInfoTvout();
        initAdditionalDeviceTvout();
        initPlayers();
        initTeamPlaceAndScope();
    }

    /**
     * Вид окна статистики
     */
    private void initStaticsViewTvout() {

        // The stored setting is turned into a view type: table is sent as VIEW_TABLE and card as
        // VIEW_TILE. Any other type matches no case, so no view message is sent.
        switch (TypeViewTVOUTStatistics.getType(AppSettings.getTypeViewTVOUTStatistics())){
            case TVOUT_AS_TABLE_STATISTICS:
                messageSender.sendSetViewType(Tvout.SetViewType.newBuilder()
                        .setViewType(Tvout.View.VIEW_TABLE)
                        .build());
                break;
            case TVOUT_AS_CARD_STATISTICS:
                messageSender.sendSetViewType(Tvout.SetViewType.newBuilder()
                        .setViewType(Tvout.View.VIEW_TILE)
                        .build());
                break;
        }
    }

    /**
     * Инициализация настроек
     */
    private void initSettingsTvout() {
        // The literal is split on dots into three parts, and only the first two are parsed, into
        // the major and minor fields ("2" and "3"). The release field comes from the separate
        // constant 417, so the third part of the string is not read.
        String[] lstVersion = "2.3.417".split("\\.");
        // The language index from settings is shifted by one before the lookup, so index 0 becomes
        // enum number 1. Protobuf forNumber returns null for a number with no constant, and the
        // builder rejects null with a NullPointerException.
        messageSender.sendSettings(Tvout.Settings.newBuilder()
                .setMajorVer(Integer.parseInt(lstVersion[0]))
                .setMinorVer(Integer.parseInt(lstVersion[1]))
                .setReleaseVer(417)
                .setPageAutoChangeTime(AppSettings.getTimeChangePlayers())
                .setCurrentLanguage(Tvout.Language.forNumber(AppSettings.getCurrentLanguage() + 1))
                .setShowTimer(AppSettings.getTVOUTShowTimer())
                .build());
    }

    /**
     * Заполнение данных о игре
     */
    private void initGameInfoTvout(){
        // For a predefined script the first three characters are cut from the name, so "abcRound"
        // would be sent as "Round"; a predefined name shorter than three characters makes
        // substring throw. The four team names are fixed strings, whatever the language setting.
        String currentScenarioName;
        if(gameScript.isPredefined())
            currentScenarioName = gameScript.getGameScriptName().substring(3);
        else
            currentScenarioName = gameScript.getGameScriptName();
        messageSender.sendGameInfo(Tvout.GameInfo.newBuilder()
                .setScenariyName(currentScenarioName)
                .setRedTeamName("Red")
                .setBlueTeamName("Blue")
                .setYellowTeamName("Yellow")
                .setGreenTeamName("Green")
                .build());
    }

    /**
     * Заполнение данных о дополнительных устройствах
     */
    private void initAdditionalDeviceTvout() {
        // A null device list sends nothing. Otherwise each device goes through three independent
        // type tests, so its class decides which add messages, if any, it produces.
        if (gameScript.getAdditionalDevices() != null) {
            for (BaseAdditionalDevice dopDevice : gameScript.getAdditionalDevices()) {
                if (dopDevice instanceof CPSmart) {
                    // The smart point's mode number is used directly as the display type number,
                    // without the plus-one shift applied to teams.
                    messageSender.sendAddKtSmartDop(Tvout.AddKTSmartDop.newBuilder()
                            .setDopId(dopDevice.getId())
                            .setKtsmartType(Tvout.KTSmartType.forNumber((((CPSmart) dopDevice).getCPSmartSettings().getMode().getNumber())))
                            .build());
                }

                if (dopDevice instanceof MiniMS) {
                    MiniMS siren = (MiniMS) dopDevice;
                    // A mini station is announced only in BASE mode, as SIRIUS_TYPE_BASE with its
                    // team; a station in any other mode sends nothing.
                    if (siren.getMiniMSSettings().getMode() == Mode.BASE) {

                        messageSender.sendAddSirius(Tvout.AddSiriusDop.newBuilder()
                                .setDopId(dopDevice.getId())
                                .setSiriusType(Tvout.SiriusType.SIRIUS_TYPE_BASE)
                                .setBaseTeam(TvoutManager.getTvoutTeamFromTeamNumber(siren.getMiniMSSettings().getTeam().getValue()))
                                .build());
                    }

                }

                if (dopDevice instanceof MS) {
                    MS siren = (MS) dopDevice;

                    // A station in BASE mode is sent as MS_TYPE_BASE and one in CONTROL_POINT mode
                    // as MS_TYPE_CONTROL_POINT, and both carry the configured team. A team number
                    // with no display constant falls back to TEAM_UNSPECIFIED through
                    // TvoutManager, and any other mode sends nothing.
                    if (siren.getMSSettings().getMode() == MSMode.BASE) {
                        messageSender.sendAddMs(Tvout.AddMSDop.newBuilder()
                                .setDopId(dopDevice.getId())
                                .setMsType(Tvout.MSType.MS_TYPE_BASE)
                                .setBaseTeam(TvoutManager.getTvoutTeamFromTeamNumber(siren.getMSSettings().getTeam().getValue()))
                                .build());
                    }
                    if (siren.getMSSettings().getMode() == MSMode.CONTROL_POINT) {
                        messageSender.sendAddMs(Tvout.AddMSDop.newBuilder()
                                .setDopId(dopDevice.getId())
                                .setMsType(Tvout.MSType.MS_TYPE_CONTROL_POINT)
                                .setBaseTeam(TvoutManager.getTvoutTeamFromTeamNumber(siren.getMSSettings().getTeam().getValue()))
                                .build());
                    }
                }

            }
        }

    }

    /**
     * Заполнение данных об игроках
     */
    private void initPlayers(){

        // Only players chosen for the game are sent, so an empty selection sends no player
        // messages.
        for (TaggerKit taggerKit : ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame()) {

            // The team value is shifted by one for the display enum, so team value 2 is sent as
            // number 3. This lookup has no TEAM_UNSPECIFIED fallback, so a value without a
            // constant gives null and the builder throws.
            messageSender.sendAddPlayer(Tvout.AddPlayer.newBuilder()
                    .setPlayerId(taggerKit.getId())
                    .setName(taggerKit.getName())
                    .setTeam(Tvout.Team.forNumber(taggerKit.getTeam().getValue() + 1)).build());

            // Accuracy is multiplied by 100 and cast to int, which truncates toward zero, so 0.756
            // becomes 75. The score is looked up in the player storage by id, and the other
            // counters are copied from the player data as they are.
            messageSender.sendPlayerStatistic(Tvout.PlayerStatistic.newBuilder()
                    .setAccuracy((int) (taggerKit.getPlayerData().getAccuracy() * 100.0))
                    .setCapturesCp(taggerKit.getPlayerData().getCapturesCpCount())
                    .setDeaths(taggerKit.getPlayerData().getDeathCount())
                    .setFragov(taggerKit.getPlayerData().getKilledCount())
                    .setGiveDamage(taggerKit.getPlayerData().getOutgoingTotalDamage())
                    .setLives(taggerKit.getPlayerData().getLifeBalance())
                    .setPlayerId(taggerKit.getPlayerData().getId())
                    .setReceiveDamage(taggerKit.getPlayerData().getTotalIncomeDamage())
                    .setRespawns(taggerKit.getPlayerData().getResurrectionCount())
                    .setScore(ServerStore.getInstance().getProtoPlayerStorage().getScore(taggerKit.getPlayerData().getId()))
                    .setShots(taggerKit.getPlayerData().getTotalShotsCount()).build()
            );

        }
    }

    /**
     * Заполнение статистических данных всех команд
     */
    private void initTeamPlaceAndScope(){

        // Team results are computed fresh from the player storage at each hello, so they reflect
        // the scores at that moment.
        StatisticModel statisticModel = new StatisticModel(ServerStore.getInstance().getProtoPlayerStorage());
        List<StatisticModel.TeamResults> statistic = statisticModel.getTeamResults();

        // Places follow the order of the result list: the first team gets place 1, the next 2, and
        // so on. The ranking therefore depends entirely on how getTeamResults orders its entries.
        int place = 1;

        if (statistic.size() > 0) {
            for (StatisticModel.TeamResults results : statistic) {
                // Each team gets its statistic message followed by its place message, and an empty
                // result list sends neither.
                messageSender.sendTeamStatistic(Tvout.TeamStatistic.newBuilder()
                        .setScore(results.getGamePoints())
                        .setCountDestroyBase(results.getCountOfDestroyBase())
                        .setCountWinTeam(results.getCountOfCup())
                        .setTeam(TvoutManager.getTvoutTeamFromTeamTagger(results.getTeamColor()))
                        .setTeam(Tvout.Team.forNumber(results.getTeamColor().getValue() + 1))
                        .build());

                messageSender.sendTeamPlace(Tvout.TeamPlace.newBuilder()
                        .setTeam(Tvout.Team.forNumber(results.getTeamColor().getValue() + 1))
                        .setPlace(place).build());

                // The place is incremented only after both messages are sent, so the place that
                // goes out matches the team's position in the list.
                place++;
            }
        }

    }
}
