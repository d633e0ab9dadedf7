/*
 * Runs Robolectric tests that start the main activity, then write through the game script and
 * fiscal statistic repositories taken from ServerStore. The rows are checked with direct DAO
 * queries, which onDb runs on a worker thread. Script saves and deletes are confirmed by polling
 * the table with waitFor rather than by a single read. Statistic calls are blocked on with
 * blockingGet or blockingAwait inside onDb.
 */
package net.telvino.operator.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.statistics.FiscalStatisticRepository;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.retrofit.FiscalStatisticData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The repositories write rows into the app's SQLite database (Room) and read them back,
 * checked on the rows themselves rather than the repositories' caches.
 */
public class RepositoriesDatabaseTest extends AppTestBase {

    @Test
    public void builtInScriptsAreRowsAndAUserScriptIsSavedChangedDeleted() throws Exception {
        startMainActivity();
        GameScriptsRepository scripts = ServerStore.getInstance().getGameScriptsRepository();
        GameScript current = scripts.getCurrentGameScript();
        // Waits until the current script is a row in the table, so the counts below see the
        // built-in scripts.
        waitFor(() -> script(current.getGameScriptName()) != null, 5_000);
        // Built-in rows are all rows minus the rows not marked predefined. For example, 6 rows
        // with none added by the user gives 6.
        int builtIn = onDb(() -> dao().getGameScripts().size() - dao().getAllNotPredefinedGameScripts().size());
        assertTrue("built-in scripts stand in the table", builtIn > 1);

        // A serialized deep copy, so renaming it and changing its flags leave the repository's
        // current script object untouched.
        GameScript mine = copy(current);
        mine.setGameScriptName("Night game");
        mine.setPredefined(false);
        mine.setPercentageSensitivity(20);
        // Saved under a new name, so it becomes a separate row next to the current script.
        scripts.saveGameScript(mine);
        waitFor(() -> script("Night game") != null, 5_000);
        assertFalse(script("Night game").isPredefined());
        GameScript[] loaded = new GameScript[1];
        // Reads the row through a fresh local data source on the same DAO. A miss calls the empty
        // onDataNotAvailable and shows up only as a waitFor timeout.
        new GameScriptsLocalDataSource(dao()).getGameScript("Night game", new GameScriptsDataSource.GetGameScriptCallback() {
            @Override public void onGameScriptLoaded(GameScript gameScript) { loaded[0] = gameScript; }
            @Override public void onDataNotAvailable() { }
        });
        waitFor(() -> loaded[0] != null, 5_000);

        mine.setPercentageSensitivity(80);
        // Saving again under the same name; the poll below expects the existing row to carry the
        // new sensitivity of 80.
        scripts.saveGameScript(mine);
        waitFor(() -> script("Night game").getPercentageSensitivity() == 80, 5_000);

        scripts.deleteGameScript("Night game");
        // After the delete by name, the current script has to remain, so only the named row is
        // removed.
        waitFor(() -> script("Night game") == null, 5_000);
        assertNotNull(script(current.getGameScriptName()));
    }

    @Test
    public void fiscalStatisticsAreStoredAndTheSentOnesDeleted() throws Exception {
        startMainActivity();
        FiscalStatisticRepository statistics = ServerStore.getInstance().getFiscalStatisticRepository();
        // Each save is blocked on inside onDb, because the DAO work must not run on the main
        // thread.
        onDb(() -> statistics.saveStatistic(game("101", "Team play")).blockingGet());
        onDb(() -> statistics.saveStatistic(game("102", "Deathmatch")).blockingGet());

        onDb(() -> {
            // The callable returns null because a Completable gives no value to hand back.
            statistics.deleteStatisticByIds(Collections.singletonList("101")).blockingAwait();
            return null;
        });

        List<FiscalStatisticData> rows = onDb(() -> db().gameFiscalStatisticDao().getAllStats());
        // Of the two stored games only "102" may remain after deleting the id "101".
        assertEquals(1, rows.size());
        assertEquals("102", rows.get(0).getUuid());
        assertEquals("Deathmatch", rows.get(0).getScenario());
    }

    private static FiscalStatisticData game(String uuid, String scenario) {
        // Builds a statistic in which only the uuid and the scenario change between calls. The
        // times, 8 kits and a 1200 duration are fixed.
        return FiscalStatisticData.newBuilder().setUuid(uuid).setScenario(scenario)
                .setStart("2024-05-01 18:00").setStop("2024-05-01 18:20").setKitsNumber(8).setDuration(1200).build();
    }

    private static GameScript copy(GameScript script) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(script);
        }
        // The copy is a GameScript only because the object read back is cast to that type. It
        // stays serializable only while GameScript and its fields are.
        return (GameScript) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static AppDatabase db() {
        // Comes from the Room singleton of the Robolectric application, so it is the same database
        // the repositories write to.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static net.telvino.operator.data.database.dao.GameScriptDao dao() {
        return db().gameScriptDao();
    }

    private static GameScript script(String name) {
        // Returns null when no row has that name, which the polls above use for "not yet" or
        // "deleted".
        return onDb(() -> dao().getGameScriptByName(name));
    }

    /** Room refuses queries on the main thread. */
    private static <T> T onDb(Callable<T> query) {
        try {
            // A new single-thread executor runs each query, and the test thread waits on get. Any
            // failure, including one thrown by the query, becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
