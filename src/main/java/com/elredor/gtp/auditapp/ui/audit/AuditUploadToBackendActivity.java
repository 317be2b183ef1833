/*
 * Screen that sends one stored audit to the back end, optionally followed by its media files, and
 * reports the outcome. The audit is looked up by the "auditUuid" intent extra, and the submit
 * button starts the upload through AuditManager, asking for confirmation first when the audit is
 * already marked SentToBackend. Results come back as EventBus events handled on the main thread. A
 * successful audit upload saves the audit and, if the switch is on, starts the media upload. Each
 * media success or failure event counts down picturesLeftToUploadCount, and failures are also
 * recorded in countErrors and failedFileNames. When the count reaches zero, the screen shows
 * either a success message or a retry dialog that resends only the failed file names.
 */
package com.elredor.gtp.auditapp.ui.audit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.adobe.mobile.Config;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.event.audit.AuditNotUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaNotUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaUploadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.MediaManager;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;
import com.elredor.gtp.auditapp.databinding.ActivityAuditUploadToBackendBinding;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.base.BaseActivity;
import com.elredor.gtp.auditapp.ui.view.SimpleDialog;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditUploadToBackendActivity extends BaseActivity implements SimpleDialog.SimpleDialogListener {

    private static final String TAG = AuditUploadToBackendActivity.class.getSimpleName();
    /**
     * Media result events still expected in the current round. It is set from MediaManager after
     * the audit uploads, or from countErrors on a retry, and a round ends when it reaches zero.
     */
    private final AtomicReference<Integer> picturesLeftToUploadCount = new AtomicReference<>(0);
    private ActivityAuditUploadToBackendBinding binding;
    private Audit audit;
    private String auditUUID;
    /**
     * File names from failure events in the current round; a confirmed retry passes them to
     * MediaManager.
     */
    private List<String> failedFileNames = new ArrayList<>();
    /**
     * Failures in the current round. It picks the final message and supplies the number shown in
     * the error popup.
     */
    private final AtomicReference<Integer> countErrors = new AtomicReference<>(0);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_audit_upload_to_backend, null);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The starting intent must carry the "auditUuid" string extra.
        auditUUID = getIntent().getExtras().getString("auditUuid");
        // The audit is loaded once here, and the event handlers change and save this same
        // instance.
        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);

        setTitle(getString(R.string.upload_results));

        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    private void setupUI() {
        binding.done.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes the
            // activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        binding.submit.setOnClickListener(
                v -> {
                    // An audit already sent gets a warning first; a confirmation comes back
                    // through onUserRespondedToSimpleDialog with the OverrideWarning tag and then
                    // uploads.
                    if (audit.getStatus().equals(AuditStatus.SentToBackend)) {
                        new SimpleDialog(this).showSimpleDialog(
                                this,
                                getString(R.string.dataUploadWarningTitle),
                                getString(R.string.dataUploadWarningBody),
                                SimpleDialogTag.OverrideWarning.name());
                    } else {
                        uploadAudit();
                    }
                });
        // View elevation is only set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setElevation(binding.iconUpload, 10);
            ViewCompat.setElevation(binding.iconDone, 10);
        }
        OtherUtils.setTintOfProgressBar(binding.progressBar, this, R.color.volvo_blue_complementary);

    }

    /**
     * Sends audit to back-end
     */
    private void uploadAudit() {
        // Clears the errors and failed names of an earlier round so the popup only reflects this
        // upload. The pending media count is set later, when AuditUploadedEvent arrives.
        clearCounters();
        // Runs asynchronously; the outcome arrives as AuditUploadedEvent or AuditNotUploadedEvent.
        AuditManager.uploadAudit(new AuditDto().buildFromEntity(audit));
        showProgressBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Home is handled as back, and the item still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Resets only the error count and failed names; picturesLeftToUploadCount is managed by its
     * callers.
     */
    public void clearCounters() {
        countErrors.set(0);
        failedFileNames.clear();
    }

    @Override
    public void onUserRespondedToSimpleDialog(boolean confirmed, String tag) {
        // Declining either dialog leaves everything unchanged.
        if (!confirmed) {
            return;
        }

        // Tags are created from SimpleDialogTag.name(), so valueOf maps them back to the constant.
        switch (AuditUploadToBackendActivity.SimpleDialogTag.valueOf(tag)) {
            case OverrideWarning:
                uploadAudit();
                break;
            case RefreshSendingMedia:
                showProgressBar();
                // A retry expects one event per failed file. For example, if 2 of 5 files failed,
                // this round waits for 2 events.
                picturesLeftToUploadCount.set(countErrors.get());
                MediaManager.uploadAuditMedia(auditUUID, failedFileNames);  // Send media again
                // Resets the error count so the popup after this retry reports only the new
                // failures.
                clearCounters();
                break;
        }
    }

    /**
     * Shows pop-up representing media-upload error(s).
     */
    private void displayMediaErrorPopup() {
        new SimpleDialog(this).showSimpleDialog(
                this,
                getString(R.string.error_uploading_media),
                getString(R.string.error_uploading_media_body, countErrors.get()),
                SimpleDialogTag.RefreshSendingMedia.name());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditUploadedEvent event) {
        Log.d(TAG, "Audit successfully. Left to send: " + String.valueOf(picturesLeftToUploadCount.get()));
        QuickInfo.success(binding.getRoot(), R.string.audit_uploaded);

        // change status and save audit-id if audit was sent for the first time
        if (audit.getId() == null) {
            audit.setStatus(AuditStatus.SentToBackend);
            audit.setId(event.getAuditId());
        }
        DaoFactory.getAuditDao().createOrUpdate(audit);

        // check number of media files.
        // there could be 0 if all have already been sent
        final int auditMediasToUpload = MediaManager.getNumberOfMediasToUpload(auditUUID);
        picturesLeftToUploadCount.set(MediaManager.getNumberOfMediasToUpload(auditUUID));

        // if switch is on upload all media
        if (binding.uploadMediaSwitch.isChecked() && auditMediasToUpload > 0) {
            MediaManager.uploadAuditMedia(auditUUID);
        } else {
            hideProgressBar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditNotUploadedEvent event) {
        hideProgressBar();
        QuickInfo.error(binding.getRoot(), R.string.error_uploading_audit);
    }

    // Actions in different scenarios --------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditMediaUploadedEvent event) {
        // Each success counts down by one. The final event shows success only if no earlier event
        // failed; for example, with 3 files where the second fails, the count goes 3→2→1→0 and the
        // popup reports 1 error.
        picturesLeftToUploadCount.set(picturesLeftToUploadCount.get() - 1);
        Log.d(TAG, "Sent media file successfully. Left to send: " + String.valueOf(picturesLeftToUploadCount.get()));
        if (picturesLeftToUploadCount.get() == 0) {
            hideProgressBar();
            if (countErrors.get() == 0) {
                QuickInfo.success(binding.getRoot(), R.string.audit_uploaded_media_sucess);
            } else {
                displayMediaErrorPopup();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditMediaNotUploadedEvent event) {
        // A failure also counts down the same round, so the final event may be either kind.
        picturesLeftToUploadCount.set(picturesLeftToUploadCount.get() - 1);
        Log.e(TAG, "Sent media file FAILED. Left to send: " + String.valueOf(picturesLeftToUploadCount.get()));
        countErrors.set(countErrors.get() + 1);
        if (event != null) {
            // The failed name is kept for a later retry.
            failedFileNames.add(event.getFilename());
        }
        // When the last event of a round is a failure, the error popup is always shown.
        if (picturesLeftToUploadCount.get() == 0) {
            hideProgressBar();
            displayMediaErrorPopup();
        }
    }

    /**
     * Constant names are used as dialog tags and read back with valueOf, so renaming a constant
     * changes the tag that is matched.
     */
    private enum SimpleDialogTag {
        OverrideWarning,
        RefreshSendingMedia
    }
}
