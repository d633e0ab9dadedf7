/*
 * Single-method listener that receives one UsersStatisticsDto through onSendDataToServer.
 */
package net.telvino.operator.data.statistics.api;

import net.telvino.operator.retrofit.dto.UsersStatisticsDto;

public interface ISendDataB1_200 {
    void onSendDataToServer(UsersStatisticsDto usersStatisticsDto);
}
