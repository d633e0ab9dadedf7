/*
 * The base type for actions, exposing only a name through getActionName.
 */
package net.telvino.operator.controller.net.model;

public interface Action {
    String getActionName();
}
