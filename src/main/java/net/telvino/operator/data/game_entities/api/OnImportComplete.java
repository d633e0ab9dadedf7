/*
 * Callback telling whether an import succeeded or failed, with no payload in either case.
 */
package net.telvino.operator.data.game_entities.api;

public interface OnImportComplete {
    void success();

    void error();
}
