/*
 * Exports loaded game scripts through FileManager as JSON, one file per script, named after its
 * gameScriptName.
 */
package net.telvino.operator.data.game_entities.scripts;

import java.io.IOException;
import java.util.List;

import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.util.FileManager;

class ScriptJsonExportCallback implements GameScriptsDataSource.LoadGameScriptsCallback {

    final GameScriptsRepository repository;
    final FileManager manager;

    ScriptJsonExportCallback(GameScriptsRepository repository, FileManager manager) {
        this.repository = repository;
        this.manager = manager;
    }

    @Override
    public void onGameScriptsLoaded(List<GameScript> scripts) {
        // An IOException on one script is printed and the loop moves on. A null gameScriptName
        // throws from concat and stops the export. Scripts sharing a name map to the same file
        // name.
        for (GameScript script : scripts) {

            final String fileName = script.getGameScriptName().concat(".ScriptGson");
            try {
                manager.writeJsonToFile(fileName, script);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * When no scripts are available, nothing is written.
     */
    @Override
    public void onDataNotAvailable() {

    }
}
