/*
 * Contract for a presenter, whose start method begins its work.
 */
package net.telvino.operator;

public interface BasePresenter {

    void start();

}
