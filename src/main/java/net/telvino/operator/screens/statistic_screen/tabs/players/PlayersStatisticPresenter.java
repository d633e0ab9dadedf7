/*
 * Builds the ranked per-player statistics list for the players tab and hands it to the view. The
 * constructor attaches itself to the view and takes the player storage from the ServerStore
 * singleton; start and update both end in view.updateStatistic. A full rebuild reads every
 * selected kit, turns its counters into strings, sorts by points, highest first, and saves the
 * result in the storage as the previous list, which update reuses when it is called again within
 * 500 ms. subscribeToUpdates and unsubscribeToUpdates add and remove this presenter as a
 * ServerStore.OnUpdatedUI listener and should be called in pairs, so the singleton does not keep a
 * closed screen.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerStatisticsModel;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;

public class PlayersStatisticPresenter implements PlayersStatisticContract.Presenter, ServerStore.OnUpdatedUI {
  /**
   * Orders models by parsed points, highest first: for "30" and "12" it returns 12 - 30 = -18, so
   * the 30-point player is placed first.
   */
  private final Comparator<TaggerStatisticsModel> comparatorTaggerStatisticsModel = (o1, o2) ->
      Integer.parseInt(o2.getTaggerPoints()) - Integer.parseInt(o1.getTaggerPoints());

  private final PlayersStatisticContract.View view;
  private final ProtoPlayerStorage protoPlayerStorage;
  /**
   * Time of the last full rebuild in epoch milliseconds; starting at 0 makes the first update
   * rebuild.
   */
  private long timeLastUpdate = 0;

  public PlayersStatisticPresenter(PlayersStatisticContract.View view) {
    this.view = view;
    // The view receives its presenter during construction, so it holds the presenter as soon as
    // this object exists.
    this.view.setPresenter(this);
    protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
  }

  @Override
  public void start() {
    update();
  }

  @Override
  public void update() {
    // Allows at most one rebuild per 500 ms: after a rebuild at 1000 ms, a call at 1300 ms shows
    // the cached list and a call at 1600 ms rebuilds. The timestamp is taken after the view is
    // updated, so the window counts from the end of the rebuild.
    if (System.currentTimeMillis() - timeLastUpdate > 500) {
      view.updateStatistic(getListForAdapter());
      timeLastUpdate = System.currentTimeMillis();
    } else {
      // Reuses the list saved by the last rebuild, so frequent updates show the same sorted data
      // without reading the kits again.
      view.updateStatistic(protoPlayerStorage.getPreviosTaggersStatistics());
    }
  }

  private List<TaggerStatisticsModel> getListForAdapter() {
    List<TaggerStatisticsModel> listForStatisticsAdapter = new ArrayList<>();
    List<TaggerKit> kits = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
    // An empty kit list yields an empty list, which still replaces the cached one.
    for (TaggerKit taggerKit : kits) {
      // Every value is stored as a string. Arm hits add both arm zones (2 left + 3 right gives
      // "5"), and bomb hits add mining and demining hits.
      TaggerStatisticsModel taggerStatisticsModel = TaggerStatisticsModel.newBuilder()
          .setID(String.valueOf(taggerKit.getId()))
          .setName(taggerKit.getName())
          .setPoints(String.valueOf(taggerKit.getPlayerData().getPlayerGamePoints()))
          .setKills(String.valueOf(taggerKit.getPlayerData().getKilledCount()))
          .setDeaths(String.valueOf(taggerKit.getPlayerData().getDeathCount()))
          .setShots(String.valueOf(taggerKit.getPlayerData().getTotalShotsCount()))
          .setOutgoingDamage(String.valueOf(taggerKit.getPlayerData().getOutgoingTotalDamage()))
          .setIncomingDamage(String.valueOf(taggerKit.getPlayerData().getTotalIncomeDamage()))
          .setCPCaptureCount(String.valueOf(taggerKit.getPlayerData().getCapturesCpCount()))
          .setFlagsDelivered(String.valueOf(taggerKit.getPlayerData().getFlagsDelivered()))
          .setFlagsDropped(String.valueOf(taggerKit.getPlayerData().getFlagsDropped()))
          .setFlagsTaked(String.valueOf(taggerKit.getPlayerData().getFlagsTaked()))
          .setBombHits(String.valueOf(
              taggerKit.getPlayerData().getHitsBombMining() + taggerKit.getPlayerData().getHitsBombDemining()
          ))
          .setTotal(String.valueOf(ServerStore
              .getInstance()
              .getProtoPlayerStorage()
              .getTotalHitsInflicted(taggerKit.getPlayerData())))
          .setArm(String.valueOf(taggerKit.getPlayerData().getHitsCountForZone(DamageZone.LEFT_ARM) +
              taggerKit.getPlayerData().getHitsCountForZone(DamageZone.RIGHT_ARM)))
          .setHead(String.valueOf(taggerKit.getPlayerData().getHitsCountForZone(DamageZone.HEAD)))
          .setBody(String.valueOf(taggerKit.getPlayerData().getHitsCountForZone(DamageZone.BODY_FRONT)))
          .setBack(String.valueOf(taggerKit.getPlayerData().getHitsCountForZone(DamageZone.BODY_BACK)))
          .setWeapon(String.valueOf(taggerKit.getPlayerData().getHitsCountForZone(DamageZone.TAGGER)))
          .setStepCounter(String.valueOf(taggerKit.getMiTag().getStepCounter()))
          .setTeamTagger(taggerKit.getPlayerData().getTeamTaggerColor())
          .build();
      listForStatisticsAdapter.add(taggerStatisticsModel);
    }
    Collections.sort(listForStatisticsAdapter, comparatorTaggerStatisticsModel);
    // This saved list is what the throttled branch of update reads back.
    protoPlayerStorage.setPreviosTaggersStatistics(listForStatisticsAdapter);
    return listForStatisticsAdapter;
  }

  @Override
  public void subscribeToUpdates() {
    ServerStore.getInstance().registerOnUpdatedUi(this);
  }

  @Override
  public void unsubscribeToUpdates() {
    ServerStore.getInstance().unregisterOnUpdatedUi(this);
  }
}
