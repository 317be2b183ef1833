/*
 * Checks that an audit's answered-question count includes only answers in selected chapters: with
 * only the first chapter selected, answers in the first and second chapters give 1, and deleting
 * the first chapter's answer gives 0.
 */
package com.elredor.gtp.auditapp.data;

import static org.junit.Assert.assertEquals;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.managers.AuditManager;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class DataLayerTest extends AppTestBase {

    @Test
    public void answersCountOnlyInSelectedChaptersUntilRemoved() throws Exception {
        // Template 1 must be stored locally before an audit can be built from it. The test also
        // needs it to have at least two chapters, each with a question that has an answer.
        downloadTemplates();
        Template template = DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1);
        Audit audit = AuditManager.createNewAuditBasedOn(template);
        List<Chapter> chapters = template.getListOFChapters();
        Chapter selected = chapters.get(0);
        Chapter other = chapters.get(1);
        // Only the first chapter's ID is selected, and the second chapter is left out on purpose.
        DaoFactory.getAuditDao().setSelectedChapterList(audit.getUuid(), Collections.singletonList(selected.getChapterID()));

        Question inSelected = selected.getListOfQuestions().get(0);
        Question inOther = other.getListOfQuestions().get(0);
        DaoFactory.getAuditDao().setSelectedAnswer(audit.getUuid(), selected.getChapterID(), inSelected.getQuestionID(), inSelected.getListOfAnswers().get(0));
        // The unselected chapter's question is answered too, so the count of 1 below shows that
        // this answer is left out of the count.
        DaoFactory.getAuditDao().setSelectedAnswer(audit.getUuid(), other.getChapterID(), inOther.getQuestionID(), inOther.getListOfAnswers().get(0));
        assertEquals(1, DaoFactory.getAuditDao().getNumberOfAnsweredQuestions(audit.getUuid()));

        // Deletion is keyed by audit and question only, with no chapter ID.
        DaoFactory.getAuditDao().deleteSelectedAnswer(audit.getUuid(), inSelected.getQuestionID());
        assertEquals(0, DaoFactory.getAuditDao().getNumberOfAnsweredQuestions(audit.getUuid()));
    }
}
