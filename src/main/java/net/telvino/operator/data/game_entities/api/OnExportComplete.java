/*
 * Callback telling whether an export succeeded or failed; neither method carries any details.
 */
package net.telvino.operator.data.game_entities.api;

public interface OnExportComplete {
    void success();

    void error();
}
