/*
 * Loads an audit's result data, hands it to the results view and starts PDF downloads.
 * prepareAuditResultGraph must run first, because it caches the audit id and Audit that the other
 * methods read. Results reach the view through direct callbacks, except the PDF download, whose
 * outcome is delivered by events handled in the fragment.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import android.util.Log;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.managers.ResultManager;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditResultPDFDto;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.List;

class ResultsPresenter extends BasePresenter<ResultsMvp> {

    private String auditUUID;
    private Audit audit;

    public ResultsPresenter() {

    }

    public void prepareAuditResultGraph(String auditUUID) {

        this.auditUUID = auditUUID;
        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
        List<ValuesForGraph> valuesForGraphs = ResultManager.getValuesForGraphForAudit(auditUUID);

        getMvpView().setValuesForGraph(valuesForGraphs);

    }

    public void openAuditUploadActivity() {
        // Uses the cached id and the cached audit's type id.
        getMvpView().openAuditUploadActivity(auditUUID, audit.getAuditTypeId());
    }

    public void prepareAuditSumUpTable(String auditUUID) {
        List<ValuesForSumUp> valuesForSumUp = ResultManager.getValuesForSumUpTableForAudit(auditUUID);
        // Uses the Audit cached by prepareAuditResultGraph, not the id passed in.
        StoppingParameterValues stoppingParameterValues = ResultManager.generateStoppingParametersForAudit(audit);
        getMvpView().showStoppingParameterValues(stoppingParameterValues);
        getMvpView().showSumUp(valuesForSumUp);
    }

    public List<Attendee> getAttendees() {
        return audit.getSetUp().getAttendees();
    }

    public void downloadPDF(AuditResultPDFDto.TYPE type){
        // Sends only the audit's id and the requested type, and the fragment's download event
        // carries a type that selects preview or e-mail. Exceptions thrown here are only logged,
        // never passed to the view.
        try {
            AuditResultPDFDto auditResultPDFDto = new AuditResultPDFDto();
            auditResultPDFDto.setId(audit.getId());
            auditResultPDFDto.setType(type);
            ResultManager.downloadAuditResultPDFFile(auditResultPDFDto);
        } catch (Exception e) {
            Log.e("PDF  Creation", e.getMessage());
        }
    }

    public void checkAuditToEnableExportButton(boolean enableExport) {
        // Queries only while the button is still disabled: it reloads the audit so a status change
        // since the last load is seen, and enables export only for SentToBackend.
        if (!enableExport) {
            audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
            boolean shouldEnable = audit.getStatus().equals(AuditStatus.SentToBackend);
            getMvpView().enableExportButton(shouldEnable);
        }
    }


}
