/*
 * Copies a template tree read from JSON onto stored entities, walking from template to chapters,
 * questions and answers. For chapters, questions and answers it first asks the matching DAO for an
 * entity with the DTO's id, and creates one through EntityFactory only when none is found, so an
 * existing row is updated in place. Each level builds its full child list before clearing the
 * parent's old children and adding the new list. Sections skip the DAO and are always created
 * fresh.
 */
package com.elredor.gtp.auditapp.data.remote.mappers;

import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Section;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.remote.dto.template.AnswerDto;
import com.elredor.gtp.auditapp.data.remote.dto.template.ChapterDto;
import com.elredor.gtp.auditapp.data.remote.dto.template.QuestionDto;
import com.elredor.gtp.auditapp.data.remote.dto.template.SectionDto;
import com.elredor.gtp.auditapp.data.remote.dto.template.TemplateDto;

import java.util.ArrayList;
import java.util.List;

public class TemplateMapper {


    /**
     * Every DTO list walked here and below must be non-null, since an enhanced for loop throws
     * NullPointerException on null; an empty list leaves the parent with no children.
     */
    public static void mapTemplate(TemplateDto templateDto, Template template) {
        // The DTO's template id is stored as the audit type id.
        template.setAuditTypeID(templateDto.getTemplateID());
        template.setVersion(templateDto.getVersion());
        template.setAuditType(templateDto.getAuditType());

        List<Chapter> chapterList = new ArrayList<>();
        for (ChapterDto chapterDto : templateDto.getChapterList()) {
            Chapter chapter = DaoFactory.getChapterDao().getChapterByID(chapterDto.getAuditSectionID());
            if (chapter == null) chapter = EntityFactory.createChapter(chapterDto.getAuditSectionID());
            TemplateMapper.mapChapter(chapterDto, chapter);
            chapterList.add(chapter);
        }
        // The old chapters are cleared only after every new chapter has been looked up and mapped,
        // and then the new list is added as a whole.
        template.clearAllChapters();
        template.addChapters(chapterList);


        List<Section> sectionList = new ArrayList<>();
        for (SectionDto sectionDto : templateDto.getSectionList()) {
            // No DAO lookup here: each call builds a new Section from the DTO's id and name.
            Section section = EntityFactory.createSection(sectionDto.getSectionId(),
                    sectionDto.getSectionName());
            sectionList.add(section);
        }

        template.clearAllSections();
        template.addSections(sectionList);
    }

    /**
     * Public, unlike the question and answer mappers. It fills the given chapter's own fields,
     * then rebuilds its questions with the same lookup-or-create step.
     */
    public static void mapChapter(ChapterDto chapterDto, Chapter chapter) {
        chapter.setAuditTypeID(chapterDto.getAuditID());
        chapter.setChapterID(chapterDto.getAuditSectionID());
        chapter.setChapterName(chapterDto.getSectionName());
        chapter.setChapterOrder(chapterDto.getSectionOrder());


        //Map Question list


        List<Question> questionList = new ArrayList<>();
        for (QuestionDto questionDto : chapterDto.getListAuditQuestions()) {
            Question question = DaoFactory.getQuestionDao().getQuestionByID(questionDto.getAuditQuestionID());
            if (question == null) {
                question = EntityFactory.createQuestion(questionDto.getAuditQuestionID());
            }

            TemplateMapper.mapQuestion(questionDto, question);
            questionList.add(question);
        }
        chapter.clearAllQuestions();
        chapter.addQuestions(questionList);

    }

    private static void mapQuestion(QuestionDto questionDto, Question question) {
        question.setChapterID(questionDto.getSectionID());
        question.setQuestionID(questionDto.getAuditQuestionID());
        question.setQuestionOrder(questionDto.getQuestionOrder());
        question.setStoppingParameter(questionDto.isStoppingParameter());
        question.setQuestion(questionDto.getQuestion());
        // Passes the boxed Long through, so a null category from the JSON reaches setCategoryID
        // unchanged.
        question.setCategoryID(questionDto.getCategoryId());

        //Map answer list


        List<Answer> answerList = new ArrayList<>();
        for (AnswerDto answerDto : questionDto.getAuditAnswerList()) {
            Answer answer = DaoFactory.getAnswerDao().getAnswerByID(answerDto.getAuditAnswerID());
            if (answer == null) {
                answer = EntityFactory.createAnswer(answerDto.getAuditAnswerID());
            }

            TemplateMapper.mapAnswer(answerDto, answer);
            answerList.add(answer);

        }

        question.clearAllAnswers();
        question.addAnswers(answerList);
    }

    /**
     * Leaf level: copies scalar fields only, with no child list to rebuild.
     */
    private static void mapAnswer(AnswerDto answerDto, Answer answer) {
        answer.setQuestionID(answerDto.getQuestionID());
        answer.setAnswerID(answerDto.getAuditAnswerID());
        answer.setAnswerScore(answerDto.getScore());
        answer.setAnswerDescription(answerDto.getAnswer());
    }

}
