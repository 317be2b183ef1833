/*
 * Creates model objects for audits and templates, returning them as the base model interfaces
 * while building Realm entity classes underneath. Answers, chapters, questions and suppliers get
 * their identifying value through the constructor. A setup gets the uuid of its audit, and a
 * section gets both its id and its name. Question evaluations, observations, templates and
 * attendees are built with no arguments, and so is one audit overload. Their fields must be filled
 * through the interface setters. Each call returns a new object, and the class keeps no state.
 */
package com.elredor.gtp.auditapp.data.database.factories;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.Supplier;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Section;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAttendee;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAudit;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAuditSetUp;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmAnswer;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmChapter;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmQuestion;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmSection;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmSupplier;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmTemplate;

public class EntityFactory {
    /**
     * The audit uuid goes to the RealmAuditSetUp constructor; AuditSetUp also exposes getAuditUUID
     * and setAuditUUID for the same link.
     */
    public static AuditSetUp createSetUpAudit(String auditUuid) {
        return new RealmAuditSetUp(auditUuid);
    }

    public static Answer createAnswer(int answerId) {
        return new RealmAnswer(answerId);
    }

    public static Chapter createChapter(int chapterId) {
        return new RealmChapter(chapterId);
    }

    public static Question createQuestion(int questionId) {
        return new RealmQuestion(questionId);
    }

    /**
     * Takes no arguments, so the caller sets the uuid, audit local id, chapter, question and
     * answer ids afterwards through the QuestionEvaluation setters.
     */
    public static QuestionEvaluation createQuestionEvaluation() {
        return new RealmQuestionEvaluation();
    }

    public static Observation createObservation() {
        return new RealmObservation();
    }

    public static Template createTemplate() {
        return new RealmTemplate();
    }

    /**
     * Two overloads: this one passes nothing, and the next one passes a boxed Long id to the
     * RealmAudit constructor.
     */
    public static Audit createAudit() {
        return new RealmAudit();
    }
    public static Audit createAudit(Long id){
        return new RealmAudit(id);
    }
    public static Attendee createAttendee() {
        return new RealmAttendee();
    }

    public static Supplier createSupplier(String parmaId){
        return new RealmSupplier(parmaId);
    }

    /**
     * This is the only factory method taking two values, matching the two Section properties, id
     * and name.
     */
    public static Section createSection(Long sectionId , String sectionName){ return new RealmSection(sectionId,sectionName);}
}
