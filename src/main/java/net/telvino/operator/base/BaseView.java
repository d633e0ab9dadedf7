/*
 * Contract through which a view is bound to its presenter of type T.
 */
package net.telvino.operator.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
