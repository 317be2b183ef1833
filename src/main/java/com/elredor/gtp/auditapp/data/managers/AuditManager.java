/*
 * Creates audits locally from a template and exchanges audits with the backend through the app's
 * Retrofit API. Each result is reported as an event through EventManager rather than returned. An
 * upload sends one AuditDto and publishes the server id on success. A download is skipped while
 * TemplateManager reports a sync, and a successful list is merged into the local database on a
 * background thread. The remote calls are asynchronous, so callers learn the outcome only by
 * handling the published events.
 */
package com.elredor.gtp.auditapp.data.managers;

import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.daos.AuditDao;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.event.audit.AuditNotUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditsDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditsNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditSavedDto;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManager {

    private static final String TAG = "AuditManager";

    /**
     * Copies version, type and type ID from the template, marks the audit InProgress, stamps the
     * creation time in epoch milliseconds, and saves it before returning it.
     */
    public static Audit createNewAuditBasedOn(Template template) {
        Audit audit = EntityFactory.createAudit();
        audit.setTemplateVersion(template.getVersion());
        audit.setAuditType(template.getAuditType());
        audit.setStatus(AuditStatus.InProgress);
        audit.setAuditTypeId(template.getAuditTypeID());
        // The set-up is keyed by the audit's uuid, so the audit must already come from
        // EntityFactory before this line.
        audit.setSetUp(EntityFactory.createSetUpAudit(audit.getUuid()));
        audit.setCreationDate(Calendar.getInstance().getTimeInMillis());

        DaoFactory.getAuditDao().createOrUpdate(audit);

        Log.i(TAG, "New audit created. Uuid: " + audit.getUuid());

        return audit;
    }

    public static void uploadAudit(final AuditDto auditDto) {
        Call<AuditSavedDto> call = App.get().api().uploadAudit(auditDto);
        call.enqueue(new Callback<AuditSavedDto>() {
            @Override
            public void onResponse(Call<AuditSavedDto> call, Response<AuditSavedDto> response) {

                // A 2xx reply with an empty body is treated as a failure, because the success
                // event needs the id from the body.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(TAG, "Uploaded audit uuid: " + auditDto.getUuid());
                    // The event carries the id the server assigned, taken from AuditSavedDto
                    // rather than from the uploaded DTO.
                    EventManager.publishEvent("", new AuditUploadedEvent(response.body().getId()));
                } else {
                    response.errorBody();
                    Log.e(TAG, "Error while sending audit = " + response.message());
                    EventManager.publishEvent("", new AuditNotUploadedEvent());
                }
            }

            @Override
            public void onFailure(Call<AuditSavedDto> call, Throwable t) {
                Log.e(TAG, t.toString());
                EventManager.publishEvent("", new AuditNotUploadedEvent());
            }
        });
    }

    public static void getAuditsFromTheServer() {
        // While templates are syncing, no request is made and no event is published, so a waiting
        // caller hears nothing.
        if (!TemplateManager.isSyncing()) {
            Call<List<AuditDto>> call = App.get().api().getAudits();
            call.enqueue(new Callback<List<AuditDto>>() {
                @Override
                public void onResponse(Call<List<AuditDto>> call, Response<List<AuditDto>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // An empty list still counts as success and leads to AuditsDownloadedEvent
                        // with no local changes.
                        syncAudits(response.body());
                    } else {
                        Log.e(TAG, "Error while getting audit list or empty body = " + response.message());
                        EventManager.publishEvent("", new AuditsNotDownloadedEvent());
                    }
                }

                @Override
                public void onFailure(Call<List<AuditDto>> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    EventManager.publishEvent("", new AuditsNotDownloadedEvent());
                }
            });
        }
    }

    private static void syncAudits(final List<AuditDto> auditDtos) {
        // The merge runs on its own thread, so the database work does not run on the thread that
        // delivers the Retrofit callback.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Log.d(TAG, "Syncing audits - start");
                    AuditDao auditDao = DaoFactory.getAuditDao();

                    Audit audit;

                    for (AuditDto auditDto : auditDtos) {
                        // Audits are matched by the server id. If the list holds the same id
                        // twice, the second entry finds the audit made for the first and updates
                        // it.
                        audit = auditDao.getAuditByRemoteID(auditDto.getId());

                        if (audit == null) {
                            // An audit the device has not seen before is created with the remote
                            // id, marked SentToBackend and saved, and only then filled from the
                            // DTO.
                            audit = EntityFactory.createAudit(auditDto.getId());
                            audit.setStatus(AuditStatus.SentToBackend);
                            DaoFactory.getAuditDao().createOrUpdate(audit);
                        }

                        // Runs for both new and existing audits, so server values overwrite the
                        // local fields that the DTO maps.
                        auditDto.buildEntityFromDto(audit);
                    }
                Log.d(TAG, "Syncing audits - end");
                // Published once, after every DTO has been merged.
                EventManager.publishEvent("", new AuditsDownloadedEvent());
            }
        }.start();
    }
}
