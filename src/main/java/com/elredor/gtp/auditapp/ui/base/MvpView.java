package com.elredor.gtp.auditapp.ui.base;

/**
 * This class is extend by the interfaces used by the Views in the Model, View, Presenter pattern
 */
public interface MvpView {
}
