/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package net.telvino.operator;

public final class UpdateManager {
}
