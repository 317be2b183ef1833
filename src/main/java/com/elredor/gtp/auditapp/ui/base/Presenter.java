/*
 * Presenter contract: attachView gives it a view of type V, detachView releases it.
 */
package com.elredor.gtp.auditapp.ui.base;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
