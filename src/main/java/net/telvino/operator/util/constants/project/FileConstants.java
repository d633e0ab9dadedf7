/*
 * File extensions and folder names for logs, PDFs, presets, game scripts and manuals. Presets and
 * game scripts share one folder and differ only by extension.
 */
package net.telvino.operator.util.constants.project;

public @interface FileConstants
{

    String LOG_TYPE = "txt";
    String LOG_DIR = "TelvinoLogs";

    String PDF_TYPE = "pdf";
    String PDF_DIR = "pdf";

    String PRESET_TYPE = "jsonPreset";
    String PRESET_DIR = "scripts";

    String GAME_SCRIPT_TYPE = "ScriptGson";
    String GAME_SCRIPT_DIR = "scripts";

    String MANUAL_DIR = "manuals";

}
