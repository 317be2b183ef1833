package com.elredor.gtp.auditapp.ui.archived;

import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for Archived fragment
 * methods :
 * 1.loadAudits(): loads archived audits from DB and shows it.
 */
public class MyArchivedAuditsListFragmentPresenter extends BasePresenter<MyArchivedAuditsListMvp> {

    /**
     * Shared with the adapter. It is never reassigned, only cleared and refilled in place.
     */
    List<Audit> auditList = new ArrayList<>();

    /**
     * Replaces the list contents with every archived audit from the database, then tells the view.
     * A view must be attached.
     */
    public void loadAudits() {
        auditList.clear();
        auditList.addAll(DaoFactory.getAuditDao().getAllAuditsThatAreArchived(true));
        getMvpView().showAudits();
    }


}
