/*
 * Four plain states, NONE, EXPORT, IMPORT and REMOVE, carrying no data.
 */
package net.telvino.operator.enums;

public enum ImportExportStates {
    NONE,
    EXPORT,
    IMPORT,
    REMOVE
}
