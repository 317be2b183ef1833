/*
 * Drives the observation screen of one question through its own buttons and dialogs under
 * Robolectric. The first test fills in evidence and gap, submits and reopens the screen. It then
 * adds photos and videos from an installed camera activity, the device gallery and a registered
 * media provider, removes one, sets a follow-up date and checks what the evaluation stores. The
 * second test uploads an audit with one photo and deletes the local file. It checks that sync
 * fetches the file, that a file the back end lacks brings a retry dialog each time, and that an
 * archived audit's observation cannot be edited.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.AuditUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaUploadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.MediaManager;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ObservationTest extends ObservationScreens {

    @Test
    public void observationThroughTheQuestionPage() throws Exception {
        newAudit();
        openQuestionPage();
        page().findViewById(R.id.button3).performClick();
        openObservation();
        assertEquals("not uploaded: no sync", View.GONE, view(R.id.sync_media).getVisibility());
        ((EditText) view(R.id.evidence)).setText("Policy on the wall");
        ((EditText) view(R.id.gap)).setText("Staff do not know it");
        // Submitting stores evidence and gap on the question's evaluation and returns to the
        // question page.
        click(R.id.submit);
        assertNotNull("back returns to the question", page());
        assertEquals("Policy on the wall", evaluation().getObservation().getEvidence());
        assertEquals("Staff do not know it", evaluation().getObservation().getGap());
        openObservation();
        assertEquals("Policy on the wall", ((EditText) view(R.id.evidence)).getText().toString());
        assertEquals("Staff do not know it", ((EditText) view(R.id.gap)).getText().toString());

        // Camera photo: the legal notice comes first, once per audit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without an activity matching the capture actions, the camera intent would not resolve.
        installCamera();
        click(R.id.add_photo);
        assertEquals(activity.getString(R.string.legal_notice_camera_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Accepting the notice leaves the media dialog for captureWithCamera to pick the camera.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        captureWithCamera(MediaStore.ACTION_IMAGE_CAPTURE);
        waitFor(() -> attachments().size() == 1);
        // A camera that wrote no picture adds nothing (an empty file decodes to no image, as on a device).
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        click(R.id.add_photo);
        chooseInDialog(0);
        // The result carries no data and no file was written at the output path, so nothing
        // decodes and the list stays at one.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(1, attachments().size());
        // Turned back on so the invalid image bytes served by galleryItem still decode as
        // pictures.
        ShadowBitmapFactory.setAllowInvalidImageData(true);

        // Device gallery: one picture, then two at once; no notice any more.
        nextSecond();
        pickFromGallery(R.id.add_photo, new Intent().setData(galleryItem("content://gallery/images/1")));
        waitFor(() -> attachments().size() == 2);
        // A multi-select result arrives as ClipData with one item per picture; these two URIs take
        // the count from 2 to 4.
        ClipData clip = ClipData.newRawUri("", galleryItem("content://gallery/images/2"));
        clip.addItem(new ClipData.Item(galleryItem("content://gallery/images/3")));
        Intent several = new Intent();
        several.setClipData(clip);
        pickFromGallery(R.id.add_photo, several);
        waitFor(() -> attachments().size() == 4);

        // Camera video, then a video from the device gallery (its path read from the media provider).
        click(R.id.add_video);
        // The video button brings no legal notice here, because it was already accepted in this
        // audit.
        captureWithCamera(MediaStore.ACTION_VIDEO_CAPTURE);
        waitFor(() -> attachments().size() == 5);
        // Registers the provider under the authority media, so the video URI below resolves to the
        // file written in the cache dir; its name must then have a file in filesDir, as the loop
        // further down checks.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider(write(new File(activity.getCacheDir(), "clip.mp4"))));
        pickFromGallery(R.id.add_video, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        waitFor(() -> attachments().size() == 6);
        // A video that no provider knows adds nothing.
        pickFromGallery(R.id.add_video, new Intent().setData(Uri.parse("content://other/video/8")));
        idle();
        assertEquals(6, attachments().size());
        List<String> media = attachments();
        // Every listed name must have a non-empty file in filesDir, whether the camera wrote it,
        // the gallery bytes were stored or the provider's file was taken.
        for (String name : media) assertTrue(name, new File(activity.getFilesDir(), name).length() > 0);

        // Removing the first attachment.
        RecyclerView list = (RecyclerView) view(R.id.recyclerViewObservations);
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImage).performClick();
        // The expected list is the copy taken before the removal, minus its first name.
        media.remove(0);
        assertEquals(media, attachments());

        // Follow-up date: stored, and the calendar asked to insert the reminder.
        click(R.id.reminder);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Next year keeps the date in the future, which hasFutureFollowups checks below.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        picker.updateDate(year, Calendar.MARCH, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing the date starts a calendar insert for result; it is only read here, never run.
        Intent calendar = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        // The title joins the audit name set in newAudit with the chapter and question ids, e.g.
        // Follow-up: Press shop (chapter 1, question 5) when those ids are 1 and 5.
        assertEquals("Follow-up: Press shop (chapter " + chapter.getChapterID() + ", question " + question.getQuestionID() + ")",
                calendar.getStringExtra(CalendarContract.Events.TITLE));
        Calendar followup = Calendar.getInstance();
        followup.setTimeInMillis(evaluation().getFollowupDate());
        // Only the date is compared; the stored time of day is not checked.
        assertEquals(Arrays.asList(year, Calendar.MARCH, 2), Arrays.asList(followup.get(Calendar.YEAR), followup.get(Calendar.MONTH), followup.get(Calendar.DAY_OF_MONTH)));
        // The event begins at exactly the stored follow-up time.
        assertEquals(evaluation().getFollowupDate(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertTrue(DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).hasFutureFollowups());

        click(R.id.submit);
        assertNotNull(page());
        // Submit stores the list as shown, without the removed first name.
        assertEquals(media, evaluation().getObservation().getMediaFileNameList());
    }

    @Test
    public void syncDownloadsMissingMediaOfAnUploadedAuditAndOffersRetry() throws Exception {
        newAudit();
        // An answer is selected first so that attach finds the question's evaluation.
        DaoFactory.getAuditDao().setSelectedAnswer(audit.getUuid(), chapter.getChapterID(), question.getQuestionID(), question.getListOfAnswers().get(0));
        attach(audit, question, "shot.jpg");
        File shot = write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg"));
        // Sent as the upload screen sends it: the audit, its id stored, then its media.
        Recorder recorder = new Recorder();
        AuditManager.uploadAudit(new AuditDto().buildFromEntity(DaoFactory.getAuditDao().getAuditByID(audit.getUuid())));
        audit = DaoFactory.getAuditDao().getAuditByID(audit.getUuid());
        // Media go up only after the id from AuditUploadedEvent is saved on the audit; swapping
        // the two steps would run the media upload for an audit without that id.
        audit.setId(recorder.await(AuditUploadedEvent.class).getAuditId());
        DaoFactory.getAuditDao().createOrUpdate(audit);
        MediaManager.uploadAuditMedia(audit.getUuid());
        recorder.await(AuditMediaUploadedEvent.class);
        // Without the local copy, the observation shows no attachments and offers sync.
        assertTrue(shot.delete());

        openQuestionPage();
        openObservation();
        assertTrue(attachments().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.sync_media).getVisibility());
        // The progress bar shows while the download runs and must be hidden once the success
        // snackbar appears.
        click(R.id.sync_media);
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.media_download_success), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        assertEquals(Arrays.asList("shot.jpg"), attachments());
        assertTrue(shot.length() > 0);

        // A file the back end does not have: the retry dialog, and again after a retry.
        activity.onBackPressed();
        // lost.jpg was never uploaded, so the back end cannot return it.
        attach(audit, question, "shot.jpg", "lost.jpg");
        openObservation();
        click(R.id.sync_media);
        waitFor(() -> retryDialog() != null);
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        AlertDialog retry = retryDialog();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A retry that fails again shows a new dialog instance, which is why the wait compares
        // against the first one.
        waitFor(() -> retryDialog() != null && retryDialog() != retry);

        // Archived: the observation is read-only.
        activity.onBackPressed();
        // Read back from the DAO before editing, so the flag is saved on the stored audit.
        audit = DaoFactory.getAuditDao().getAuditByID(audit.getUuid());
        audit.setAuditArchived(true);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        openObservation();
        assertEquals(View.GONE, view(R.id.submit).getVisibility());
        // Each text field and media button must be disabled, not only the submit button hidden.
        for (int id : new int[]{R.id.evidence, R.id.gap, R.id.add_photo, R.id.add_video, R.id.reminder}) {
            assertFalse(view(id).isEnabled());
        }
    }

    /**
     * Read fresh from the DAO on each call, so assertions see what submit stored rather than an
     * object the test holds.
     */
    private QuestionEvaluation evaluation() {
        return DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(audit.getUuid(), question.getQuestionID());
    }

    /** The camera app the run stands in for, installed with its intent filter. */
    private void installCamera() {
        // Registered first, because addIntentFilterForActivity needs an existing activity entry.
        ComponentName camera = new ComponentName("other.camera", "other.camera.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // CATEGORY_DEFAULT is needed for an implicit intent such as a capture intent to match the
        // filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** The photo or video button, "gallery" in the dialog, and the picker's answer. */
    /** Chooses the camera in the open media dialog; the camera writes its file and answers OK. */
    private void captureWithCamera(String action) throws Exception {
        chooseInDialog(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, camera.getAction());
        // The output URI's last segment names the file the app expects in filesDir; writing it
        // there lets the capture count as a picture or video.
        write(new File(activity.getFilesDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private void pickFromGallery(int button, Intent answer) {
        click(button);
        chooseInDialog(1);
        // The gallery is reached through a chooser, so the picker's answer is returned against the
        // chooser intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, answer);
    }

    /** Content the device gallery offers, readable through the content resolver. */
    private static Uri galleryItem(String uri) {
        Uri item = Uri.parse(uri);
        // Three bytes are served as the item's content when the app opens the URI through the
        // content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(item, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        return item;
    }

    /** Pictures taken or picked within one second share a name; a user's next one comes later. */
    private static void nextSecond() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String now = format.format(new Date());
        // Blocks until the formatted second changes, which takes at most about one second.
        waitFor(() -> !now.equals(format.format(new Date())));
    }

    private static AlertDialog retryDialog() {
        Object dialog = ShadowDialog.getLatestDialog();
        // Only a showing support-library AlertDialog counts; a dismissed one gives null, which
        // lets the retry wait notice when a new one appears.
        return dialog instanceof AlertDialog && ((AlertDialog) dialog).isShowing() ? (AlertDialog) dialog : null;
    }

    /** The device's media provider: gives the DATA column (the file path) of a picked video. */
    private static class MediaProvider extends ContentProvider {
        private final File file;
        MediaProvider(File file) { this.file = file; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The one-value row needs a one-column projection; MatrixCursor.addRow rejects a row
            // whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        /**
         * The other operations are not used by the tests and do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
