/*
 * Checks the chapter list of an existing audit: which chapters it shows and in what order, the
 * answered-count progress, and the general-notes dialog. openChapterList builds an audit with
 * chosen chapters already ticked and then walks the real screens to reach the list. QuestionsTest
 * reuses it as its own entry point.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.QuestionsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Tests share downloaded templates through AppTestBase; openChapterList is public and static so
 * that QuestionsTest can call it.
 */
public class ChapterListTest extends AppTestBase {

    /** An audit of the given template with the chapters ticked, opened from My audits and taken to its chapter list. */
    public static AuditActivity openChapterList(int templateId, Integer... chapters) throws Exception {
        downloadTemplates();
        Template template = DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(templateId);
        Audit audit = AuditManager.createNewAuditBasedOn(template);
        // Ticks are stored before the activity opens, so chapter selection shows them already
        // ticked and a plain proceed keeps them.
        DaoFactory.getAuditDao().setSelectedChapterList(audit.getUuid(), Arrays.asList(chapters));
        Intent intent = new Intent().putExtra("template", false).putExtra("auditType", audit.getAuditTypeId())
                .putExtra("auditUuid", audit.getUuid()).putExtra("templateVersion", audit.getTemplateVersion());
        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        // Site setup -> attendees -> chapter selection (it keeps the stored ticks) -> chapter list.
        activity.findViewById(R.id.button_next).performClick();
        // Two proceed taps are needed: the first leaves the attendees screen and the second leaves
        // chapter selection.
        for (int screen = 0; screen < 2; screen++) {
            // Each screen's proceed button appears only once its fragment is in the view tree, so
            // the loop waits for it before tapping.
            waitFor(() -> activity.findViewById(R.id.button_proceed) != null);
            activity.findViewById(R.id.button_proceed).performClick();
            idle();
        }
        waitFor(() -> activity.findViewById(R.id.recycleViewChapters) != null);
        return activity;
    }

    @Test
    public void selectedChaptersByOrderWithProgressAndGeneralNotes() throws Exception {
        // Chapters are passed out of order (203, 201), yet the list shows them in template order.
        AuditActivity activity = openChapterList(2, 203, 201);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleViewChapters)).getAdapter().getItemCount());
        assertEquals("Drawing and specification", text(row(activity.findViewById(R.id.recycleViewChapters), 0), R.id.chapter_name));
        assertEquals("Packaging and labelling", text(row(activity.findViewById(R.id.recycleViewChapters), 1), R.id.chapter_name));
        // The progress counts answers over all questions in the selected chapters, starting at 0.
        assertEquals("Answered 0 / 5", text(activity.getWindow().getDecorView(), R.id.progress_label));

        // An answer given on a question page shows in the progress once back on the chapter list.
        row(activity.findViewById(R.id.recycleViewChapters), 1).performClick();
        // Waits until the question list and its adapter exist after the chapter tap.
        QuestionsTest.questions(activity);
        waitFor(() -> row(activity.findViewById(R.id.recyclerViewQuestions), 0) != null);
        row(activity.findViewById(R.id.recyclerViewQuestions), 0).performClick();
        // One answer button on the opened question page is tapped, so a single question is
        // answered.
        QuestionsTest.page(activity).findViewById(R.id.button1).performClick();
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.recycleViewChapters) != null);
        // Returning to the chapter list must show the new count.
        assertEquals("Answered 1 / 5", text(activity.getWindow().getDecorView(), R.id.progress_label));

        // Save stores the notes; the dialog opens with them; Cancel keeps them.
        assertEquals("", editNotes(activity, "Site was clean", AlertDialog.BUTTON_POSITIVE));
        // The dialog opens showing the saved text; Cancel must leave that text stored.
        assertEquals("Site was clean", editNotes(activity, "Forget this", AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Site was clean", DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID()).getGeneralNotes());
    }

    /** Opens the general notes from the menu, types the text and presses the button; returns the text it opened with. */
    private static String editNotes(AuditActivity activity, String notes, int button) {
        // The notes dialog opens from the options menu, so the menu click is simulated on the
        // activity shadow.
        shadowOf(activity).clickMenuItem(R.id.general_notes);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.general_notes_text);
        // The text is read before typing, so the caller can tell what the dialog showed on
        // opening.
        String shown = text.getText().toString();
        text.setText(notes);
        dialog.getButton(button).performClick();
        idle();
        // Both Save and Cancel are expected to close the dialog.
        assertFalse(dialog.isShowing());
        return shown;
    }
}
