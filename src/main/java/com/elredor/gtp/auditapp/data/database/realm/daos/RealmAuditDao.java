/*
 * Persists audits in Realm and keeps each audit's selected chapters and per-question evaluations.
 * Audits are found by local uuid or by remote id, and reads return detached copies.
 * setSelectedAnswer creates or updates one RealmQuestionEvaluation in the audit's list and takes
 * its stopping-parameter flag from the question DAO. deleteSelectedAnswer clears the answer and
 * score but keeps the evaluation. getNumberOfAnsweredQuestions then counts only evaluations that
 * are in selected chapters and still have an answerID.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import android.support.annotation.NonNull;

import com.elredor.gtp.auditapp.data.database.base.daos.AuditDao;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAudit;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmAuditDao implements AuditDao<RealmAudit> {

    @Override
    public RealmAudit getAuditByID(String uuid) {
        try (Realm realm = Db.get().realm()) {
            // The lookup is by the local uuid. No match gives null; otherwise the first match is
            // copied out.
            final RealmResults<RealmAudit> databaseResult = realm.where(RealmAudit.class).equalTo("uuid", uuid).findAll();
            if (databaseResult.isEmpty()) {
                return null;
            } else {
                return realm.copyFromRealm(databaseResult.first());
            }
        }
    }

    @Override
    public RealmAudit getAuditByRemoteID(Long remoteId) {
        try (Realm realm = Db.get().realm()) {
            // This matches the remote identifier stored in the "id" field, not the local uuid.
            final RealmResults<RealmAudit> databaseResult = realm.where(RealmAudit.class).equalTo("id", remoteId).findAll();

            if (databaseResult.isEmpty()) {
                return null;
            } else {
                return realm.copyFromRealm(databaseResult.first());
            }
        }
    }

    @Override
    public List<RealmAudit> getAllAudits() {

        try (Realm realm = Db.get().realm()) {
            // The newest audits come first.
            return realm.copyFromRealm(realm.where(RealmAudit.class).sort("creationDate", Sort.DESCENDING).findAll());
        }
    }

    @Override
    public List<RealmAudit> getAllAuditsThatAreArchived(boolean isArchived) {
        try (Realm realm = Db.get().realm()) {
            // Filters on the archive flag with the same newest-first order, so false returns the
            // audits still in use.
            return realm.copyFromRealm(realm.where(RealmAudit.class).equalTo("auditArchived", isArchived).sort("creationDate", Sort.DESCENDING).findAll());
        }
    }

    @Override
    public void createOrUpdate(RealmAudit audit) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> realm.insertOrUpdate(audit));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmAudit> auditList) {
        try (Realm realm = Db.get().realm()) {
            // The whole list is written in one transaction, adding new audits and overwriting
            // those with matching primary keys.
            realm.executeTransaction(r -> realm.insertOrUpdate(auditList));
        }
    }

    @Override
    public void setSelectedChapterList(String auditID, List<Integer> selectedChapterList) {
        try (final Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                // The plain list is copied into a RealmList because that is the type the audit's
                // setter takes.
                RealmList<Integer> realmChapterList = new RealmList<>();
                realmChapterList.addAll(selectedChapterList);

                // getAuditByID opens its own Realm and returns a detached copy. The audit must
                // exist, or the setter call below fails.
                final RealmAudit audit = getAuditByID(auditID);
                audit.setSelectedChaptersIdList(realmChapterList);
                // The modified detached copy is written back over the stored audit, which replaces
                // its chapter selection.
                r.copyToRealmOrUpdate(audit);
            });
        }
    }

    @Override
    public void setSelectedAnswer(String auditID, int chapterID, int questionID, Answer answer) {
        try (final Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                // This is a managed object, so edits made inside the transaction persist. The
                // audit must exist.
                final RealmAudit audit = realm.where(RealmAudit.class).equalTo("uuid", auditID).findFirst();
                // An existing evaluation is matched on answer.getQuestionID(); the questionID
                // parameter is used only when a new evaluation is built.
                final RealmQuestionEvaluation evaluation = audit.getRealmQuestionEvaluationList().where().equalTo("questionID", answer.getQuestionID()).findFirst();
                if (evaluation == null) {
                    // The stopping-parameter flag is captured once, when the question is first
                    // answered, and the question must be found by DaoFactory's question DAO.
                    final RealmQuestionEvaluation realmQuestionEvaluation = new RealmQuestionEvaluation(auditID,
                                                                                                        chapterID,
                                                                                                        questionID,
                                                                                                        answer.getAnswerID(),
                                                                                                        answer.getAnswerScore(),
                                                                                                        DaoFactory.getQuestionDao().getQuestionByID(questionID).isStoppingParameter());
                    audit.addQuestionEvaluation(realmQuestionEvaluation);
                } else {
                    // Re-answering replaces answerID and score in place, so no second evaluation
                    // is added for that question.
                    evaluation.setAnswerID(answer.getAnswerID());
                    evaluation.setScore(answer.getAnswerScore());
                }
                r.copyToRealmOrUpdate(audit);
            });
        }
    }

    @Override
    public int getNumberOfAnsweredQuestions(String uuid) {
        int numberOfAnsweredQuestions;
        try (final Realm realm = Db.get().realm()) {
            final RealmAudit audit = realm.where(RealmAudit.class).equalTo("uuid", uuid).findFirst();
            // Realm's in() filter needs an array, so the chapter list is converted first.
            Integer[] selectedChapterIds = getSelectedChapterIds(audit);
            // Example: chapters {1,2} are selected, and there are evaluations in chapter 1
            // (answered), chapter 2 (cleared) and chapter 3 (answered). The count is 1.
            numberOfAnsweredQuestions = audit.getRealmQuestionEvaluationList().where().in("chapterID", selectedChapterIds).and().isNotNull("answerID").findAll()
                    .size();
        }
        // The count is taken inside the try block, so it is read before the Realm closes.
        return numberOfAnsweredQuestions;
    }

    @Override
    public void deleteSelectedAnswer(String uuid, int questionId) {
        try (final Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                final RealmAudit audit = realm.where(RealmAudit.class).equalTo("uuid", uuid).findFirst();
                final RealmQuestionEvaluation evaluation = audit.getRealmQuestionEvaluationList().where().equalTo("questionID", questionId).findFirst();
                if (evaluation != null) {
                    // Nulling the fields instead of deleting the evaluation keeps its chapter and
                    // stopping flag, while it no longer counts as answered. An unknown questionId
                    // changes nothing.
                    evaluation.setAnswerID(null);
                    evaluation.setScore(null);
                    r.copyToRealmOrUpdate(evaluation);
                }
            });
        }
    }

    @NonNull
    private Integer[] getSelectedChapterIds(final RealmAudit audit) {
        final List<Integer> selectedChaptersIdList = audit.getSelectedChaptersIdList();
        final Integer[] selectedChapterIds = new Integer[selectedChaptersIdList.size()];
        for (int i = 0; i < selectedChapterIds.length; i++) {
            selectedChapterIds[i] = selectedChaptersIdList.get(i);
        }
        return selectedChapterIds;
    }
}
