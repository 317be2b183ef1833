/*
 * View contract that ResultsPresenter drives and ResultsFragment implements: chart values, summary
 * rows, stopping-parameter counts, export button state and the jump to the upload screen.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.List;

interface ResultsMvp extends MvpView {

    public void setValuesForGraph(List<ValuesForGraph> valuesForGraph);

    public void openAuditUploadActivity(String auditId, int auditType);

    public void showSumUp(List<ValuesForSumUp> valuesForSumUp);

    void showStoppingParameterValues(StoppingParameterValues stoppingParameterValues);

    public void enableExportButton(boolean enable);

}
