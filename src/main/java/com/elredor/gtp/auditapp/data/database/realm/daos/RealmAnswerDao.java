/*
 * Reads and writes answer master data in Realm. Each method opens its own Realm from Db.get() and
 * closes it when the try block ends. Reads return detached copies made with copyFromRealm, so
 * callers can keep using the results after the Realm is closed.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.AnswerDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmAnswer;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmAnswerDao implements AnswerDao<RealmAnswer> {

    @Override
    public RealmAnswer getAnswerByID(int answerID) {
        try (Realm realm = Db.get().realm()) {
            // The lookup is by answerID. No match gives null; otherwise only the first match is
            // copied out.
            RealmResults<RealmAnswer> databaseResult = realm.where(RealmAnswer.class).equalTo("answerID", answerID).findAll();
            if (databaseResult.isEmpty()) {
                return null;
            } else {
                return realm.copyFromRealm(databaseResult.first());
            }
        }
    }

    @Override
    public List<RealmAnswer> getAllAnswersForQuestion(int questionId) {
        try (Realm realm = Db.get().realm()) {
            // Only answers whose questionID equals the argument are returned, as a detached list;
            // no match gives an empty list.
            return realm.copyFromRealm(realm.where(RealmAnswer.class).equalTo("questionID", questionId).findAll().sort("questionID", Sort.ASCENDING));
        }
    }

    @Override
    public int getAnswerScore(int answerId) {
        try (Realm realm = Db.get().realm()) {
            // A managed object is enough here, because only the primitive score is read before the
            // Realm closes.
            RealmAnswer realmAnswer = realm.where(RealmAnswer.class).equalTo("answerID", answerId).findFirst();
            if (realmAnswer != null) {
                return realmAnswer.getAnswerScore();
            }
        }
        // An unknown answerID yields a score of 0.
        return 0;
    }

    @Override
    public void createOrUpdate(RealmAnswer answer) {
        try (Realm realm = Db.get().realm()) {
            // insertOrUpdate adds a new answer or overwrites the stored one with the same primary
            // key, inside a single transaction.
            realm.executeTransaction(r -> r.insertOrUpdate(answer));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmAnswer> answerList) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(answerList));
        }
    }
}
