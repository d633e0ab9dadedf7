/*
 * Lifecycle contract for presenters: start, then subscribe to updates and unsubscribe from them.
 */
package net.telvino.operator.base;

public interface BasePresenter {

    void start();

    void subscribeToUpdates();

    void unsubscribeToUpdates();
}
