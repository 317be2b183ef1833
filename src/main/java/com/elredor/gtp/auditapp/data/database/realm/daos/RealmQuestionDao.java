/*
 * Reads and writes question master data in Realm. Each method opens its own Realm through
 * Db.get().realm() and closes it in try-with-resources, so no instance is shared between calls.
 * Reads filter by questionID or chapterID and order by questionOrder. They return detached copies
 * or plain IDs and counts. Writes wrap insertOrUpdate in a transaction.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.QuestionDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmQuestion;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmQuestionDao implements QuestionDao<RealmQuestion> {

    @Override
    public RealmQuestion getQuestionByID(int questionID) {
        // Stays null when no stored question has this ID; if several match, only the first result
        // is used.
        RealmQuestion question = null;
        try (Realm realm = Db.get().realm()) {
            RealmResults<RealmQuestion> questions = realm.where(RealmQuestion.class).equalTo("questionID", questionID).findAll();
            if (!questions.isEmpty()) {
                // copyFromRealm detaches the object, so the caller can still use it after the
                // Realm closes at the end of the try block.
                question = realm.copyFromRealm(questions.first());
            }
        }
        return question;
    }

    @Override
    public List<RealmQuestion> getAllQuestionsForChapter(int chapterID) {
        try (Realm realm = Db.get().realm()) {
            RealmResults<RealmQuestion> questionsForChapter = realm.where(RealmQuestion.class)
                    .equalTo("chapterID", chapterID)
                    .sort("questionOrder", Sort.ASCENDING)
                    .findAll();
            return realm.copyFromRealm(questionsForChapter);
        }
    }

    @Override
    public int getFirstQuestionIdInsideChapter(int chapterID) {
        try(Realm realm = Db.get().realm()) {
            // Gives the ID of the question with the lowest questionOrder; first() throws when the
            // chapter has no questions, so callers need a non-empty chapter.
            return realm.where(RealmQuestion.class)
                    .equalTo("chapterID", chapterID)
                    .sort("questionOrder", Sort.ASCENDING)
                    .findAll().first().getQuestionID();
        }
    }

    @Override
    public void createOrUpdate(RealmQuestion question) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(question);
            });
        }
    }

    @Override
    public void createOrUpdateList(List<RealmQuestion> questions) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(questions);
            });
        }
    }

    @Override
    public int getQuestionIDBasedOnOrderInsideChapter(int chapterID, int order) {
        try (Realm realm = Db.get().realm()){
            // Expects one question at this order; if several share it the first result wins, and
            // if none exists first() throws.
            return realm.where(RealmQuestion.class)
                    .equalTo("chapterID", chapterID)
                    .equalTo("questionOrder", order)
                    .findAll().first().getQuestionID();
        }
    }

    @Override
    public long countHowManyStoppingParameterQuestionsAreInsideChapter(int chapterID) {
        try(Realm realm = Db.get().realm()){
            // count() runs in the database without loading or copying any question objects.
            return realm.where(RealmQuestion.class)
                    .equalTo("chapterID", chapterID)
                    .equalTo("stoppingParameter", true)
                    .count();
        }
    }

}
