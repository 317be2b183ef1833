/*
 * Drives uploading an answered audit from its results screen. Confirming the validate dialog
 * starts AuditUploadToBackendActivity, whose submit sends the audit and then its media. One of the
 * two attached photos is written only after the first media attempt, so that attempt uploads one
 * file and offers a retry, and the retry uploads the other. Submitting the sent audit again asks
 * for confirmation, keeps the same remote ID and uploads both files again. Done then returns to
 * MainActivity with CLEAR_TOP, where the audit shows by its remote ID.
 */
package com.elredor.gtp.auditapp.ui.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;
import android.widget.TextView;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaUploadedEvent;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.results.ResultsTest;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class AuditUploadTest extends AppTestBase {

    /** Answers the latest dialog with OK after checking its title. */
    public static void confirm(String title) throws Exception {
        // The dialog may be shown after the triggering click returns, so this waits until the
        // latest one is a showing AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work started by the OK click before the caller continues.
        idle();
    }

    @Test
    public void reviewUploadsAuditAndMediaWithRetryThenReturnsToMain() throws Exception {
        // The audit must have an evaluation for question 20102 for the lookup below.
        Audit audit = ResultsTest.answeredAudit();
        // One photo on disk and one not yet written, both attached to the observation of 20102.
        File photo = ImageUtils.createImageFile();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // In the same directory but not written yet, so the first media attempt fails for exactly
        // this file.
        File missing = new File(photo.getParentFile(), "image_20260101_1200000.jpg");
        QuestionEvaluation evaluation = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(audit.getUuid(), 20102);
        RealmObservation observation = new RealmObservation();
        observation.setQuestionID(20102);
        // Both names are attached: the one on disk first, the missing one second.
        observation.setMediaFileNameList(Arrays.asList(photo.getName(), missing.getName()));
        observation.setEvidence("seen");
        observation.setGap("");
        evaluation.setObservation(observation);
        DaoFactory.getQuestionEvaluationDao().createOrUpdate(evaluation);

        // submit returns a controller, and get gives the results activity whose validate button
        // starts the upload.
        AuditActivity auditActivity = ResultsTest.submit(audit).get();
        auditActivity.findViewById(R.id.validate).performClick();
        confirm("Review");
        // The upload activity's intent is recorded, not launched, and is built by hand below.
        Intent intent = shadowOf(auditActivity).getNextStartedActivity();
        assertEquals(AuditUploadToBackendActivity.class.getName(), intent.getComponent().getClassName());

        Recorder recorder = new Recorder();
        // Created before the upload activity so its media events can be counted.
        AuditUploadToBackendActivity upload = Robolectric.buildActivity(AuditUploadToBackendActivity.class, intent).setup().get();
        // Media upload is on by default, so submit sends media after the audit.
        assertTrue(((Switch) upload.findViewById(R.id.uploadMediaSwitch)).isChecked());
        upload.findViewById(R.id.submit).performClick();
        waitFor(() -> snackbar(upload, "Audit uploaded"));
        Audit sent = DaoFactory.getAuditDao().getAuditByID(audit.getUuid());
        assertEquals(AuditStatus.SentToBackend, sent.getStatus());
        // A stored remote ID and SentToBackend status show the audit upload was saved locally.
        assertNotNull(sent.getId());

        // The retry dialog follows the partial media upload; its message counts the one file that
        // failed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1 media file(s) could not be uploaded. Try again?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The missing file is written before confirming, so the retry can upload it.
        Files.write(missing.toPath(), new byte[]{4, 5});
        confirm("Media upload failed");
        waitFor(() -> snackbar(upload, "Audit media uploaded"));
        // Two media-upload events by now; the resubmit below must bring the count to four.
        assertEquals(2, recorder.events.stream().filter(e -> e instanceof AuditMediaUploadedEvent).count());

        // Submitting an audit already marked sent first asks for confirmation.
        upload.findViewById(R.id.submit).performClick();
        confirm("Audit already sent");
        waitFor(() -> recorder.events.stream().filter(e -> e instanceof AuditMediaUploadedEvent).count() == 4);
        // The remote ID is unchanged, so resubmitting did not create a second remote audit.
        assertEquals(sent.getId(), DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).getId());

        upload.findViewById(R.id.done).performClick();
        Intent main = shadowOf(upload).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The bitwise check is true only if FLAG_ACTIVITY_CLEAR_TOP is among the intent's flags.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The back end is shared by all tests, so the list may hold their audits too.
        waitFor(() -> row(mainActivity, R.id.audit_id, String.valueOf(sent.getId())) != null);
        // Returning to the main screen leaves the stored status at SentToBackend.
        assertEquals(AuditStatus.SentToBackend, DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).getStatus());
    }
}
