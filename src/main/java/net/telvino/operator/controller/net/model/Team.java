/*
 * Common view of team enums: two drawable ids and a numeric value.
 */
package net.telvino.operator.controller.net.model;

public interface Team {
    abstract int getResMain();
    abstract int getCyrcleRes();
    abstract int getValue();
}
