/*
 * Builds an audit on the first downloaded template and walks the real UI to one question's
 * observation screen under Robolectric, then gives lookups for what is shown. newAudit fills the
 * shared template, audit, chapter and question fields. openQuestionPage then starts AuditActivity
 * and sets activity. page, observation, view, click and attachments read from that activity, so
 * the calls must come in that order. The static attach and write helpers store observations and
 * media files without going through the UI.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;
import com.elredor.gtp.auditapp.data.event.questions.OpenQuestionEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.QuestionParentFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.ViewPagerFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The way to a question's observation, shared by the observation and chapter gallery tests. */
public abstract class ObservationScreens extends AppTestBase {

    /**
     * Filled by newAudit and read by the later helpers; a subclass may replace audit with a fresh
     * copy read back from the DAO.
     */
    protected Template template;
    protected Audit audit;
    protected Chapter chapter;
    protected Question question;
    /**
     * Set by openQuestionPage; page and observation look up fragments in it.
     */
    protected AuditActivity activity;

    /** An audit of the first template, named, with its first chapter selected. */
    protected void newAudit() throws Exception {
        downloadTemplates();
        template = DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1);
        audit = AuditManager.createNewAuditBasedOn(template);
        // The name is saved with the audit, and the follow-up reminder title checked in
        // ObservationTest is built from it.
        audit.getSetUp().setAuditName("Press shop");
        DaoFactory.getAuditDao().createOrUpdate(audit);
        chapter = template.getListOFChapters().get(0);
        question = chapter.getListOfQuestions().get(0);
        // Only the first chapter is selected, the one whose first question the helpers open.
        DaoFactory.getAuditDao().setSelectedChapterList(audit.getUuid(), Collections.singletonList(chapter.getChapterID()));
    }

    /** The audit screen, a chapter tapped (as ChapterViewHolder opens it), a question tapped (as QuestionViewHolder does). */
    protected void openQuestionPage() throws Exception {
        // The same extras ResultsTest.submit passes when it opens an audit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditActivity.class)
                .putExtra("template", false).putExtra("auditType", audit.getAuditTypeId())
                .putExtra("auditUuid", audit.getUuid()).putExtra("templateVersion", audit.getTemplateVersion());
        activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        OtherUtils.setFragmentContentView(QuestionParentFragment.newInstance(chapter.getChapterID(), audit.getUuid()),
                activity.getString(R.string.chapter, chapter.getChapterOrder()), activity.getSupportFragmentManager());
        // Runs the pending fragment transaction before the open-question event is published, so
        // the question list is in place when the event is sent.
        idle();
        EventManager.publishEvent("", new OpenQuestionEvent(question.getQuestionID()));
        // Returns only once the page for this question is found, since page() is null until the
        // pager has created it.
        waitFor(() -> page() != null);
    }

    /** The shown question page, or null. */
    protected View page() {
        Fragment parent = top(activity);
        // The pager sits in the parent's child fragment manager; any other top fragment, or a
        // missing pager, yields null.
        Fragment pager = parent instanceof QuestionParentFragment ? parent.getChildFragmentManager().findFragmentById(R.id.child_fragment_question_list) : null;
        if (!(pager instanceof ViewPagerFragment)) return null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // Pages are matched by their int argument Question; a page without arguments would
            // throw here.
            if (page.getArguments().getInt("Question") == question.getQuestionID()) return page.getView();
        }
        return null;
    }

    protected void openObservation() throws Exception {
        // Needs the question page to be shown, since a null from page() would throw here.
        page().findViewById(R.id.observation).performClick();
        waitFor(() -> observation() != null);
    }

    /** The shown observation screen, or null. */
    protected ObservationFragment observation() {
        Fragment fragment = top(activity);
        return fragment instanceof ObservationFragment ? (ObservationFragment) fragment : null;
    }

    protected View view(int id) {
        // Only valid while the observation screen is the top fragment.
        return observation().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        // idle runs what the click posted before the caller checks the screen.
        idle();
    }

    /** Picks an item (0 camera, 1 device gallery, 2 chapter gallery) of the photo or video dialog. */
    protected static void chooseInDialog(int which) {
        // The first idle lets the dialog show so getLatestAlertDialog finds it; the second runs
        // what the chosen item started.
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        idle();
    }

    /** The attachments the observation lists. */
    protected List<String> attachments() {
        RecyclerView list = (RecyclerView) view(R.id.recyclerViewObservations);
        // Copied, so a caller can edit the result and later compare it with a fresh read, as the
        // removal step in ObservationTest does.
        return new ArrayList<>(((AttachmentsAdapter) list.getAdapter()).getObjectList());
    }

    /** Stores an observation listing the media on the question's evaluation in the audit. */
    protected static void attach(Audit audit, Question question, String... names) {
        // Needs the evaluation to exist already; each caller selects an answer on the question
        // first.
        QuestionEvaluation evaluation = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(audit.getUuid(), question.getQuestionID());
        RealmObservation observation = new RealmObservation();
        observation.setQuestionID(question.getQuestionID());
        observation.setMediaFileNameList(Arrays.asList(names));
        // Replaces any earlier observation, so calling again with more names stores the full new
        // list.
        evaluation.setObservation(observation);
        DaoFactory.getQuestionEvaluationDao().createOrUpdate(evaluation);
    }

    /** A small file as a camera, recorder or the back end would write it. */
    protected static File write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Eight fixed bytes, so each file has a length above zero, which the tests check after
            // a capture, pick or download.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }
}
