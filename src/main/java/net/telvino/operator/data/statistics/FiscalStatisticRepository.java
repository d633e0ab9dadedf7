/*
 * Forwards every FiscalStatisticDataSource call unchanged to the data source given at
 * construction, so callers can depend on the repository while the storage behind it is swapped.
 * Callback methods pass the callback straight through. Rx methods return the Single or Completable
 * the data source produces, with no scheduling or error handling added here.
 */
package net.telvino.operator.data.statistics;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.data.database.data_sources.FiscalStatisticDataSource;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.retrofit.PlayerStatisticData;

public class FiscalStatisticRepository implements FiscalStatisticDataSource {

	/**
	 * Must be non-null; every method dereferences it and would throw a NullPointerException
	 * otherwise.
	 */
	private FiscalStatisticDataSource dataSource;

	public FiscalStatisticRepository(FiscalStatisticDataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The two getAllStatistics overloads differ only in the callback type, which picks the data
	 * source's matching overload.
	 */
	@Override
	public void getAllStatistics(LoadStatisticsCallback callback) {
		dataSource.getAllStatistics(callback);
	}

	@Override
	public void getAllStatistics(LoadPlayerStatisticsCallback callback) {
		dataSource.getAllStatistics(callback);
	}

	@Override
	public void getStatisticById(int statisticId, GetStatisticCallback callback) {
		dataSource.getStatisticById(statisticId, callback);
	}

	@Override
	public void getStatisticByUuidAndGameId(String uuid, int gameId, GetPlayerStatisticCallback callback) {
		dataSource.getStatisticByUuidAndGameId(uuid, gameId, callback);
	}

	@Override
	public void getStatisticsById(List<Integer> id, GetStatisticsCallback callback) {
		dataSource.getStatisticsById(id, callback);
	}

	@Override
	public Single<Long> saveStatistic(FiscalStatisticData statistic) {
		return dataSource.saveStatistic(statistic);
	}

	/**
	 * Single-player save with no result; saveStatistics takes a list and returns a Single of Long
	 * values.
	 */
	@Deprecated
	@Override
	public void saveStatistic(PlayerStatisticData playerStatistic) {
		dataSource.saveStatistic(playerStatistic);
	}

	@Override
	public Single<List<Long>> saveStatistics(List<PlayerStatisticData> playerStatistic) {
		return dataSource.saveStatistics(playerStatistic);
	}

	@Override
	public void deletePlayerStatisticByUuid(String playerUuid, int gameId) {
		dataSource.deletePlayerStatisticByUuid(playerUuid, gameId);
	}

	@Override
	public void deleteAllPlayerStatistics() {
		dataSource.deleteAllPlayerStatistics();
	}

	@Override
	public Completable deleteStatisticById(int fiscalId) {
		return dataSource.deleteStatisticById(fiscalId);
	}

	/**
	 * Ids are strings here but an int in deleteStatisticById; both are forwarded as given.
	 */
	@Override
	public Completable deleteStatisticByIds(List<String> fiscalIds) {
		return dataSource.deleteStatisticByIds(fiscalIds);
	}

	@Override
	public void deleteAllStatistics() {
		dataSource.deleteAllStatistics();
	}

	@Override
	public Single<List<PlayerStatisticData>> getPlayerStatByGameId(int fiscalId) {
		return dataSource.getPlayerStatByGameId(fiscalId);
	}
}
