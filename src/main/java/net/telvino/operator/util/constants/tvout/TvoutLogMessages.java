/*
 * Fixed log texts, one per message type sent to Tvout, where the text after the colon names the
 * message. They are compile-time constants, so they are copied into every class that reads them,
 * and changing one means rebuilding those classes.
 */
package net.telvino.operator.util.constants.tvout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( value = RetentionPolicy.SOURCE )
public @interface TvoutLogMessages
{

    /**
     * Ping names the CMD_PING command, while the other constants name TVOut message types.
     */
    String Ping = "Message sent: CMD_PING";
    String StatisticView = "Message sent: TVOutStatisticView";
    String ShowLastStatistic = "Message sent: TVOutShowLastStatistic";
    String ResetStatistics = "Message sent: TVOutResetStatistics";
    String ClearGameEvents = "Message sent: TVOutClearGameEvents";
    String PlayerAdd = "Message sent: TVOutAddPlayer";
    String PlayerDelete = "Message sent: TVOutDeletePlayer";
    String PlayerStatistics = "Message sent: TVOutPlayerStatistics";
    String CommandStatistics = "Message sent: TVOutCommandStatistics";
    String CommandPlace = "Message sent: TVOutCommandPlace";
    String Settings = "Message sent: TVOutSettings";
    String GameInfo = "Message sent: TVOutGameInfo";
    /**
     * GameStart logs under the TVOutStateGame message name.
     */
    String GameStart = "Message sent: TVOutStateGame";
    String AddKTSmartDop = "Message sent: TVOutAddKTSmartDop";
    String AddMSDop = "Message sent: TVOutAddMSDop";
    String AddSiriusDop = "Message sent: TVOutAddSiriusDop";
    String ChatEvent = "Message sent: TVOutEventForChat";
    String DopStatistic = "Message sent: TVOutDopStatistic";
    String DopCaptureColorTeam = "Message sent: DopCaptureColorTeam";
    String DopState = "Message sent: TVOutDopState";
    String DopTeamWinner = "Message sent: TVOutDopTeamWinner";
    String ChangePlayerState = "Message sent: TVOutChangePlayerState";
    String ChangePlayerCommand = "MMessage sent: TVOutChangePlayerCommand";
    String ChangePlayerName = "Message sent: TVOutChangePlayerName";


}
