package net.telvino.operator.proto_communication.tvout;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;

/**
 * Преобразование команд в формат ТВ 55
 */
public class TvoutManager {

    /**
     * Получение типа команды для tvout из цвета команды
     * @param teamTagger цвет команды
     * @return команда для tvout
     */
    public static Tvout.Team getTvoutTeamFromTeamTagger(TeamTagger teamTagger){
        // The tagger value is shifted by one because value 0 of Tvout.Team is TEAM_UNSPECIFIED.
        // For example, tagger value 0 maps to enum number 1, and an out-of-range value falls back
        // to TEAM_UNSPECIFIED instead of null.
        Tvout.Team team = Tvout.Team.forNumber(teamTagger.getValue() + 1);
        return team == null ? Tvout.Team.TEAM_UNSPECIFIED : team;
    }

    /**
     * Получение типа команды для tvout из номера команды
     * @param teamNumber номер команды
     * @return команда для tvout
     */
    public static Tvout.Team getTvoutTeamFromTeamNumber(int teamNumber){
        // This applies the same plus-one shift and fallback as above, but to a raw team number. It
        // never returns null.
        Tvout.Team team = Tvout.Team.forNumber(teamNumber + 1);
        return team == null ? Tvout.Team.TEAM_UNSPECIFIED : team;
    }
}
