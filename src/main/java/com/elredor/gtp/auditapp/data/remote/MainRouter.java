/*
 * Builds the full URL of each audit service endpoint by appending a path to the base API URL. Each
 * result is a compile-time constant, so the @POST annotations in RestApi can use it directly.
 */
package com.elredor.gtp.auditapp.data.remote;

public class MainRouter {

    public static final String uploadAudit = Router.apiURL + "saveAuditdata";

    public static final String getAudits = Router.apiURL + "fetchAuditdata";

    public static final String getTemplates = Router.apiURL + "getAuditMasterdata";

    public static final String downloadAuditResultPDF = Router.apiURL + "ExportAuditPDF";

    public static final String getSuppliers = Router.apiURL + "getSupplierdata";

    public static final String fetchAuditMedia = Router.apiURL + "fetchAuditMedia";

    public static final String saveAuditMedia = Router.apiURL + "saveAuditMedia";


}
