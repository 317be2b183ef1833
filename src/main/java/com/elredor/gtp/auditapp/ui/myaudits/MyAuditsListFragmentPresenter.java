/*
 * Loads unarchived audits from the audit DAO into one long-lived list and asks the attached view
 * to show them.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAuditsListFragmentPresenter extends BasePresenter<MyAuditsListMvp> {
    List<Audit> auditList = new ArrayList<>();

    public void loadAudits() {
        // Refilled in place so the adapter's reference stays valid.
        auditList.clear();
        auditList.addAll(DaoFactory.getAuditDao().getAllAuditsThatAreArchived(false));
        getMvpView().showAudits();
    }
}
