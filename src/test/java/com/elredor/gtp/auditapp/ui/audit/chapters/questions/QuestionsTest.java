/*
 * Covers the question screens reached from a chapter: a flat list or a sectioned list, the
 * long-press tooltip, the pager of answer pages, score storage, the stopping-parameter marker,
 * closing the pager and read-only archived audits. The static helpers questions, pager and page
 * wait for the asynchronously built views and hand them back, and ChapterListTest also uses them.
 * score reads what each answer button has stored. The single test runs as one sequence, so each
 * step starts from the screen the step before it left.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.questions.CloseQuestionDetailsEvent;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChapterListTest;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.ObservationPresenter;
import com.elredor.gtp.auditapp.utils.ModifiedOverlayView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches its start point through ChapterListTest.openChapterList.
 */
public class QuestionsTest extends AppTestBase {

    /**
     * The question list is returned only once it exists and has an adapter, because the adapter is
     * set after the view is created.
     */
    public static RecyclerView questions(AuditActivity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.recyclerViewQuestions) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerViewQuestions)).getAdapter() != null);
        return activity.findViewById(R.id.recyclerViewQuestions);
    }

    public static ViewPager pager(AuditActivity activity) throws Exception {
        // button0 is also waited for, so the pager is returned only once a page has been drawn.
        waitFor(() -> activity.findViewById(R.id.viewpager) != null && activity.findViewById(R.id.button0) != null);
        return activity.findViewById(R.id.viewpager);
    }

    /** The page the pager shows. */
    public static View page(AuditActivity activity) throws Exception {
        ViewPager pager = pager(activity);
        // Asks the pager adapter for the item at the current position and takes that fragment's
        // view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Returns null when the question has no stored evaluation; answered questions give their
     * score, and the tests below expect -1 for N/A.
     */
    static Integer score(Audit audit, int questionId) {
        QuestionEvaluation evaluation = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(audit.getUuid(), questionId);
        return evaluation == null ? null : evaluation.getScore();
    }

    @Test
    public void answerQuestionsFlatAndBySection() throws Exception {
        // All three chapters are ticked; in template order, row 2 of the chapter list is Packaging
        // and labelling and row 0 is Drawing and specification.
        AuditActivity activity = ChapterListTest.openChapterList(2, 201, 202, 203);
        Audit audit = DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID());

        // Packaging and labelling: no sections, a flat list.
        row(activity.findViewById(R.id.recycleViewChapters), 2).performClick();
        RecyclerView list = questions(activity);
        // A chapter without sections gets the flat adapter, with two questions.
        assertTrue(list.getAdapter() instanceof QuestionsWithoutSectionAdapter);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Question 1", text(row(activity.findViewById(R.id.recyclerViewQuestions), 0), R.id.question_name));
        activity.onBackPressed();
        idle();

        // Drawing and specification: questions under Drawing and Material.
        row(activity.findViewById(R.id.recycleViewChapters), 0).performClick();
        RecyclerView sections = questions(activity);
        assertTrue(sections.getAdapter() instanceof SectionedRecyclerViewAdapter);
        // Five rows: the Drawing header at 0, its two questions at 1 and 2, the Material header at
        // 3 and one question at 4.
        waitFor(() -> sections.getAdapter().getItemCount() == 5);
        assertEquals("Drawing", text(row(activity.findViewById(R.id.recyclerViewQuestions), 0), R.id.section_title));
        assertEquals("Material", text(row(activity.findViewById(R.id.recyclerViewQuestions), 3), R.id.section_title));

        // A long press shows the whole question over the dimmed list; the next tap only closes it.
        View second = row(activity.findViewById(R.id.recyclerViewQuestions), 2);
        assertTrue(second.performLongClick());
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals(DaoFactory.getQuestionDao().getQuestionByID(20102).getQuestion(), text(tooltip.getContentView(), R.id.question_pop_up));
        // While the tooltip shows, an overlay view sits somewhere in the root view tree.
        assertTrue(hasOverlay(second.getRootView()));
        long now = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE touch is sent to the tooltip window, followed by a tap on the row.
        tooltip.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        second.performClick();
        idle();
        assertFalse(tooltip.isShowing());
        assertFalse(hasOverlay(second.getRootView()));
        // The tap that closes the tooltip must not also open the pager.
        assertNull(activity.findViewById(R.id.viewpager));

        // A tap opens the pager at that question.
        second.performClick();
        ViewPager pager = pager(activity);
        // The pager index skips the headers: row 2 becomes page 1.
        assertEquals(1, pager.getCurrentItem());
        View page = page(activity);
        assertEquals("Question 2", text(page, R.id.question_label));
        for (int id : new int[]{R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.n_a}) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }
        // The answer legend lists each score with its meaning, including NA.
        assertTrue(text(page, R.id.answers_parameters).contains("3 Fully met"));
        assertTrue(text(page, R.id.answers_parameters).contains("NA Not applicable"));
        // Question 2 carries no stopping-parameter marker.
        assertEquals(View.GONE, page.findViewById(R.id.stopping_parameter_question).getVisibility());

        // A score is stored, another replaces it, tapping it again removes it.
        page.findViewById(R.id.button2).performClick();
        // Each button stores its own digit as the score: button2 gives 2.
        assertEquals(Integer.valueOf(2), score(audit, 20102));
        page.findViewById(R.id.button3).performClick();
        // Choosing another score deselects the previous button.
        assertFalse(page.findViewById(R.id.button2).isSelected());
        assertEquals(Integer.valueOf(3), score(audit, 20102));
        // The progress counts questions across the three selected chapters; one of them is now
        // answered.
        assertEquals("Answered 1 / 9", text(activity.findViewById(R.id.progressBar), R.id.progress_label));
        page.findViewById(R.id.button3).performClick();
        // A second tap on the selected button removes the evaluation.
        assertNull(score(audit, 20102));
        page.findViewById(R.id.n_a).performClick();
        // N/A is stored as -1.
        assertEquals(Integer.valueOf(-1), score(audit, 20102));

        // Question 1 is a stopping parameter: its marker tells why.
        pager.setCurrentItem(0, false);
        idle();
        View first = page(activity);
        first.findViewById(R.id.stopping_parameter_question).performClick();
        // Tapping the marker opens a popup that explains the stopping parameter.
        assertEquals(activity.getString(R.string.stopping_parameter),
                text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.explanation_text));
        // Question 1 gets score 0, which the list shows below as "0".
        first.findViewById(R.id.button0).performClick();

        // Exit returns to the list, which shows the scores and the observation.
        ObservationPresenter observation = new ObservationPresenter();
        observation.setAuditID(audit.getUuid());
        observation.setQuestionID(20102);
        observation.saveObservation("Old drawing", "No revision");
        first.findViewById(R.id.exit).performClick();
        // The list is rebuilt after exit, so the test waits for the pager to go and the five rows
        // to return.
        waitFor(() -> activity.findViewById(R.id.viewpager) == null && questions(activity).getAdapter().getItemCount() == 5);
        assertEquals("0", text(row(activity.findViewById(R.id.recyclerViewQuestions), 1), R.id.score));
        assertEquals("NA", text(row(activity.findViewById(R.id.recyclerViewQuestions), 2), R.id.score));
        // Evidence shows the two observation texts joined by a space.
        assertEquals("Old drawing No revision", text(row(activity.findViewById(R.id.recyclerViewQuestions), 2), R.id.evidence));

        // Dragging on past the last page returns to the list as well.
        row(activity.findViewById(R.id.recyclerViewQuestions), 4).performClick();
        ViewPager last = pager(activity);
        assertEquals(2, last.getCurrentItem());
        // The recorder is created before the drag so that only the events caused by the drag are
        // counted.
        Recorder recorder = new Recorder();
        last.beginFakeDrag();
        // Dragging by -100 twice on the last page pushes past its end.
        last.fakeDragBy(-100);
        last.fakeDragBy(-100);
        last.endFakeDrag();
        waitFor(() -> activity.findViewById(R.id.viewpager) == null);
        // Exactly one CloseQuestionDetailsEvent is expected, whatever the number of drag steps.
        assertEquals("closed once", 1, recorder.events.stream().filter(e -> e instanceof CloseQuestionDetailsEvent).count());

        // An archived audit can be read, not answered.
        audit = DaoFactory.getAuditDao().getAuditByID(audit.getUuid());
        audit.setAuditArchived(true);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        questions(activity);
        waitFor(() -> row(activity.findViewById(R.id.recyclerViewQuestions), 1) != null);
        row(activity.findViewById(R.id.recyclerViewQuestions), 1).performClick();
        // Reopening a question of the archived audit shows its page with every answer button
        // disabled.
        View archived = page(activity);
        for (int id : new int[]{R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.n_a}) {
            assertFalse(archived.findViewById(id).isEnabled());
        }
    }

    /**
     * Walks the view tree depth first and stops at the first ModifiedOverlayView it finds.
     */
    private static boolean hasOverlay(View view) {
        if (view instanceof ModifiedOverlayView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasOverlay(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
