/*
 * Builds an answered two-chapter audit, submits it through the chapter list and checks the results
 * screen. The checks cover the radar chart, the per-chapter summary rows, the stopping-question
 * counts and the failed-question lists these open. The export tests check that export stays
 * disabled until upload and asks for storage permission on first use. They also check that it
 * previews or mails the PDF, and that a failed write or a back-end error shows a message and hides
 * the progress bar. answeredAudit and submit are public and static, so each test starts from the
 * same stored answers.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditUploadTest;
import com.elredor.gtp.auditapp.ui.audit.AuditUploadToBackendActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChapterListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.FailedQuestionsListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.QuestionChildFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.ObservationPresenter;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class ResultsTest extends AppTestBase {

    /**
     * Product Audit 1.0 (chapters in template order 203, 201, 202 with orders 3, 1, 2), chapters
     * 202 and 201 selected; chapter 201: stopping question 20101 failed (0), 20102 = 3, 20103
     * failed (1); chapter 202: stopping question 20201 = 2, 20202 NA, 20203 = 3, 20204 failed (1).
     */
    public static Audit answeredAudit() throws Exception {
        downloadTemplates();
        Audit audit = AuditManager.createNewAuditBasedOn(DaoFactory.getTemplateDao().getTemplateByIdAndVersion(2, "1.0"));
        // Chapters 202 and 201 are selected; their orders make 201 Chapter 1 and 202 Chapter 2 on
        // screen.
        DaoFactory.getAuditDao().setSelectedChapterList(audit.getUuid(), Arrays.asList(202, 201));
        // Each row is chapter id, question id and the score to pick; -1 picks the answer the doc
        // above calls NA.
        int[][] scores = {{201, 20101, 0}, {201, 20102, 3}, {201, 20103, 1}, {202, 20201, 2}, {202, 20202, -1}, {202, 20203, 3}, {202, 20204, 1}};
        for (int[] s : scores) {
            Question question = DaoFactory.getQuestionDao().getQuestionByID(s[1]);
            for (Answer answer : (List<Answer>) question.getListOfAnswers()) {
                // Answers are matched by score: a score with no matching answer leaves the
                // question unanswered, and if several answers match, each is set in turn and the
                // last one stays.
                if (answer.getAnswerScore() == s[2]) {
                    DaoFactory.getAuditDao().setSelectedAnswer(audit.getUuid(), s[0], s[1], answer);
                }
            }
        }
        return audit;
    }

    /**
     * Opens the audit as its row in My audits does, the chapter list as chapter selection's Proceed
     * does, taps the first chapter (order 1: 201) and its Submit.
     */
    public static ActivityController<AuditActivity> submit(Audit audit) throws Exception {
        // The same extras the audit list passes; the intent has no component because buildActivity
        // supplies the class.
        Intent intent = new Intent().putExtra("template", false).putExtra("auditType", audit.getAuditTypeId())
                .putExtra("auditUuid", audit.getUuid()).putExtra("templateVersion", audit.getTemplateVersion());
        ActivityController<AuditActivity> controller = Robolectric.buildActivity(AuditActivity.class, intent).setup();
        AuditActivity activity = controller.get();
        OtherUtils.setFragmentContentView(ChapterListFragment.newInstance(audit.getAuditTypeId(), audit.getUuid()), "Chapters", activity.getSupportFragmentManager());
        // Waits until both selected chapters have row views, since tapping earlier would find no
        // child.
        waitFor(() -> activity.findViewById(R.id.recycleViewChapters) != null && ((RecyclerView) activity.findViewById(R.id.recycleViewChapters)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycleViewChapters)).getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.submit) != null);
        // After this Submit the test expects the results screen and, in the callers, the audit
        // stored as Done.
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> top(activity) instanceof ResultsFragment);
        return controller;
    }

    private static RecyclerView list(AuditActivity activity, int id) throws Exception {
        RecyclerView list = top(activity).getView().findViewById(id);
        // The list counts as ready only once every adapter item has a row view; the child counts
        // asserted later rely on it.
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void submitShowsResultsAndFailedQuestions() throws Exception {
        Audit audit = answeredAudit();
        AuditActivity activity = submit(audit).get();
        assertEquals(AuditStatus.Done, DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).getStatus());

        View results = top(activity).getView();
        RadarChart chart = results.findViewById(R.id.chart);
        List<RadarEntry> entries = chart.getData().getDataSets().get(0).getEntries();
        // Entry 0 is a blank slot with value 0 and an empty label; entries 1 and 2 are chapters 1
        // and 2.
        assertEquals(3, entries.size());
        assertEquals(0f, entries.get(0).getValue(), 0.01f);
        // These are 100·4/9 and 100·6/9: chapter 201's scores 0+3+1 sum to 4 and chapter 202's
        // 2+3+1 sum to 6, with NA left out, over nine points each; the labels round them to 44%
        // and 67%.
        assertEquals(400f / 9, entries.get(1).getValue(), 0.01f);
        assertEquals(600f / 9, entries.get(2).getValue(), 0.01f);
        assertEquals(Arrays.asList("", "Chapter 1: 44%", "Chapter 2: 67%"), Arrays.asList(
                chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()),
                chart.getXAxis().getValueFormatter().getFormattedValue(1, chart.getXAxis()),
                chart.getXAxis().getValueFormatter().getFormattedValue(2, chart.getXAxis())));

        RecyclerView rows = list(activity, R.id.recycleViewSummation);
        assertEquals(2, rows.getChildCount());
        // Chapter 1 has all three questions answered and two failed (scores 0 and 1); in chapter 2
        // the NA question does not count as answered, giving 3 of 4, and one failed (score 1).
        assertEquals("Chapter 1 Answered 3 of 3 2", text(rows.getChildAt(0), R.id.chapter_label) + " "
                + text(rows.getChildAt(0), R.id.answers_label) + " " + text(rows.getChildAt(0), R.id.failed_label));
        assertEquals("Chapter 2 Answered 3 of 4 1", text(rows.getChildAt(1), R.id.chapter_label) + " "
                + text(rows.getChildAt(1), R.id.answers_label) + " " + text(rows.getChildAt(1), R.id.failed_label));
        // Two stopping questions in all, both asked, one gap: 20101 failed while 20201 scored 2.
        assertEquals("2 2 1", text(results, R.id.stop_parameter_overall_count) + " "
                + text(results, R.id.stop_parameter_asked) + " " + text(results, R.id.stop_parameter_gap));

        // The observation is saved through the presenter, not the screen, before the failed list
        // is opened.
        ObservationPresenter observation = new ObservationPresenter();
        observation.setAuditID(audit.getUuid());
        observation.setQuestionID(20101);
        observation.saveObservation("Old drawing", "No revision");
        // Tapping a summary row opens that chapter's failed questions, here 20101 and 20103.
        rows.getChildAt(0).performClick();
        waitFor(() -> top(activity) instanceof FailedQuestionsListFragment);
        RecyclerView failed = list(activity, R.id.recycleViewFailed);
        assertEquals(2, failed.getChildCount());
        assertEquals("Question 1", text(failed.getChildAt(0), R.id.question_name));
        // Evidence and gap are shown joined by one space.
        assertEquals("Old drawing No revision", text(failed.getChildAt(0), R.id.evidence));
        assertEquals("Question 3", text(failed.getChildAt(1), R.id.question_name));
        // A row reused for a question without an observation shows no evidence.
        RecyclerView.ViewHolder reused = failed.getChildViewHolder(failed.getChildAt(0));
        failed.getAdapter().bindViewHolder(reused, 1);
        assertEquals("", text(reused.itemView, R.id.evidence));
        failed.getAdapter().bindViewHolder(reused, 0);
        failed.getChildAt(1).performClick();
        // Opened from the failed list, the question page hides exit and shows the stored answer
        // selected on button1.
        waitFor(() -> top(activity) instanceof QuestionChildFragment);
        View page = top(activity).getView();
        assertEquals(View.GONE, page.findViewById(R.id.exit).getVisibility());
        assertTrue(page.findViewById(R.id.button1).isSelected());

        // Two back presses go from the question page to the failed list, then to the results.
        activity.onBackPressed();
        activity.onBackPressed();
        waitFor(() -> top(activity) instanceof ResultsFragment);
        // The stop-parameter area lists only failed stopping questions, here 20101 alone.
        top(activity).getView().findViewById(R.id.stop_parameter_layout).performClick();
        waitFor(() -> top(activity) instanceof FailedQuestionsListFragment);
        RecyclerView stopping = list(activity, R.id.recycleViewFailed);
        assertEquals(1, stopping.getChildCount());
        assertEquals("Is the latest drawing revision used in production?", text(stopping.getChildAt(0), R.id.question_name));
    }

    /** Taps Export and picks an entry of the export_choice list. */
    private static void export(AuditActivity activity, int choice) {
        activity.findViewById(R.id.export).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    @Test
    public void exportOnceSentPreviewsAndMailsThePdf() throws Exception {
        Audit audit = answeredAudit();
        ActivityController<AuditActivity> controller = submit(audit);
        AuditActivity activity = controller.get();
        // Export stays disabled until the audit is uploaded.
        assertFalse(activity.findViewById(R.id.export).isEnabled());

        // Review -> upload screen -> Submit, then back to the results.
        activity.findViewById(R.id.validate).performClick();
        // confirm, shared from AuditUploadTest, answers the dialog titled Review so that the
        // upload screen is started.
        AuditUploadTest.confirm("Review");
        // The results activity is paused and stopped while the upload screen is in front, then
        // restarted and resumed after it, so the export button is checked on return.
        controller.pause().stop();
        AuditUploadToBackendActivity upload = Robolectric.buildActivity(AuditUploadToBackendActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.submit).performClick();
        waitFor(() -> snackbar(upload, "Audit uploaded"));
        controller.restart().resume();
        assertTrue(activity.findViewById(R.id.export).isEnabled());

        // First use: the storage permission is asked, granted by the host, and the preview goes on.
        export(activity, 0);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Removes the next started intent from the queue, so the wait below stops on the preview
        // intent only.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission result is delivered by hand, as the host would deliver it after the
        // grant.
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The progress bar shows while the PDF is being produced.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("/PDFAuditExport/AuditResultSummary.pdf"));
        File pdf = new File(Environment.getExternalStorageDirectory(), "PDFAuditExport/AuditResultSummary.pdf");
        // The file must begin with %PDF; ISO-8859-1 maps each byte to one char, so the prefix
        // check works on raw bytes.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Entry 1 mails the same file: a chooser wraps a send intent whose stream is the file's
        // URI.
        export(activity, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A PDF that cannot be written shows the failure too.
        assertTrue(pdf.delete() && pdf.mkdir());
        export(activity, 0);
        waitFor(() -> snackbar(activity, "Could not download the PDF report"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void pdfErrorFromTheBackEndShowsMessageAndHidesProgress() throws Exception {
        Audit audit = answeredAudit();
        // Sent to a back end that no longer knows the audit.
        audit = DaoFactory.getAuditDao().getAuditByID(audit.getUuid());
        // With this status, export is enabled without running an upload first.
        audit.setStatus(AuditStatus.SentToBackend);
        audit.setId(987654321L);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        // Granted ahead, so export goes straight to the download without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuditActivity activity = submit(audit).get();

        // Mail needs the PDF first; the back-end error must end with the message, a hidden
        // progress bar and no started activity.
        export(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> snackbar(activity, "Could not download the PDF report"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
