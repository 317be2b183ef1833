package com.elredor.gtp.auditapp.ui.archived;

import com.elredor.gtp.auditapp.ui.base.MvpView;

/**
 * View contract between the archived audits presenter and fragment
 * methods:
 * 1.showAudits(): To show audits in fragment when they have been loaded by the presenter.
 */
public interface MyArchivedAuditsListMvp extends MvpView {

    /**
     * Called after the presenter has refilled its list, which may be empty.
     */
    void showAudits();
}
