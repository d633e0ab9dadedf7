/*
 * Contract for a view that is handed its presenter of type T.
 */
package net.telvino.operator;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
