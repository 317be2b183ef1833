package com.elredor.gtp.auditapp.ui.base;

/**
 * Keeps the view a presenter reports to between attachView and detachView.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    /**
     * Null after detachView.
     */
    public V getMvpView() {
        return mMvpView;
    }
}
