/*
 * String keys for the explorer's directory, base directory and extension values. StringDef lets
 * lint check arguments annotated with it.
 */
package net.telvino.operator.screens.file_explorer_screen.model;

import androidx.annotation.StringDef;

@StringDef({ExplorerBundle.BASE_DIR_PATH, ExplorerBundle.DIR_PATH, ExplorerBundle.EXTENSION})
public @interface ExplorerBundle {
    String DIR_PATH = "DIR_PATH_KEY";
    String BASE_DIR_PATH = "BASE_DIR_PATH_KEY";
    String EXTENSION = "EXTENSION_KEY";
}
