/*
 * Builds TaggerKit objects filled with random player statistics, and converts a kit into a
 * PlayerStatisticData record for a finished game. makeTaggerKit draws every number through rand
 * and nests the ranges so each count stays within the one before it. makePlayerStatistic reads the
 * values back from the kit's player data. It marks the game won when the kit's team equals the
 * winner passed in.
 */
package net.telvino.operator.util;

import java.util.concurrent.ThreadLocalRandom;

import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.Health;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.retrofit.PlayerStatisticData;

public class UtilTagger
{

    public static TaggerKit makeTaggerKit( String uuid, TeamTagger team )
    {
        TaggerKit taggerKit = new TaggerKit();

        // The ranges are nested: hits ≤ totalShots, killed ≤ hits, and death ≤ 2·killed. For
        // example, 400 shots with a second draw of 150 gives 250 hits, and killed is then drawn
        // from 0..250.
        int totalShots = rand( 0, 999 );
        int hits = totalShots - rand( 0, totalShots );
        int killed = rand( 0, hits );
        int lives = rand( 0, 100 );
        int winPoints = rand( 0, 100 );
        int death = rand( 0, killed * 2 );

        Health health = new Health();
        health.setLivesNumber( lives );

        // Multiplying by 1.0 first forces floating-point division, so 250 hits out of 400 shots
        // gives 62.5.
        double accuracy = (1.0 * hits / totalShots) * 100;

        taggerKit.setName( uuid );
        taggerKit.setPlayerData( new PlayerData() );
        // The serial number is the hash of the uuid string, so equal uuids always give equal
        // serials.
        taggerKit.getPlayerData().setSerialNumber( uuid.hashCode() );
        taggerKit.getPlayerData().setUuid( uuid );

        taggerKit.setChosenInGame( true );
        taggerKit.getPlayerData().setHealth( health );
        taggerKit.getPlayerData().setTeamTaggerColor( team );

        taggerKit.getPlayerData().setKilledCount( 1, killed );
        taggerKit.getPlayerData().setDeathCount( death );
        taggerKit.getPlayerData().setWinPoints( winPoints );
        // Winning points fall between winPoints and twice winPoints.
        taggerKit.getPlayerData().setWinningPoints( winPoints + rand( 0, winPoints ) );
        taggerKit.getPlayerData().setTotalShotsCount( totalShots );
        taggerKit.getPlayerData().setAccuracy( accuracy );
        taggerKit.getPlayerData().setHitsCountToZone( DamageZone.HEAD, 10 );
        // Game points fall in killed..4·(killed+1); for example, 3 kills gives a value in 3..16.
        taggerKit.getPlayerData().setGamePoints( rand( killed, (killed + 1) * 4 ) );

        return taggerKit;
    }

    public static PlayerStatisticData makePlayerStatistic( TaggerKit kit, TeamTagger winnerTaggerColor )
    {
        // Missed shots are the total shots minus the hits, as the player data reports them.
        final int shotsMissed = kit.getPlayerData().getTotalShotsCount() - kit.getPlayerData().getHits();
        final boolean gameWon = (kit.getTeam() == winnerTaggerColor);

        return PlayerStatisticData
                .newBuilder()
                .setUuid( kit.getPlayerData().getUuid() )
                .setKit( kit.getId() )
                .setFrags( kit.getPlayerData().getKilledCount() )
                .setGameDeath( kit.getPlayerData().getDeathCount() )
                .setShots( kit.getPlayerData().getTotalShotsCount() )
                .setShotsMissed( shotsMissed )
                .setPoints( kit.getPlayerData().getPlayerGamePoints() )
                .setOrganizer( false )
                .setGameWon( gameWon )
                .make();
    }

    /**
     * Both ends are inclusive because nextInt excludes its upper bound and b + 1 is passed. So
     * rand(0, 0) returns 0, and a must not exceed b or nextInt throws.
     */
    public static int rand( int a, int b )
    {
        return ThreadLocalRandom.current().nextInt( a, b + 1 );
    }


}
