/*
 * Reads, writes and deletes question evaluations, which are scores and answers that link an audit
 * (auditLocalID) to a question and chapter. Each method opens and closes its own Realm, and list
 * and single reads return copyFromRealm copies that stay usable after the close. A score of 0 or 1
 * counts as failed, and a question counts as answered only with a non-null answerID and a score of
 * at least 0. Follow-up dates are compared as epoch milliseconds, and a value of 0 or less is
 * treated as no date.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.QuestionEvaluationDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.List;

public class RealmQuestionEvaluationDao implements QuestionEvaluationDao<RealmQuestionEvaluation> {

    @Override
    public RealmQuestionEvaluation getQuestionEvaluationByID(String questionEvaluationID) {
        // Stays null when no evaluation has this uuid.
        RealmQuestionEvaluation questionEvaluation = null;
        try (Realm realm = Db.get().realm()) {
            RealmResults<RealmQuestionEvaluation> questionEvaluations = realm.where(RealmQuestionEvaluation.class).equalTo("uuid", questionEvaluationID).findAll();
            if (!questionEvaluations.isEmpty()) {
                questionEvaluation = realm.copyFromRealm(questionEvaluations.first());
            }
        }
        return questionEvaluation;
    }

    @Override
    public RealmQuestionEvaluation getQuestionEvaluationForQuestionInAudit(String auditLocalID, int questionID) {
        RealmQuestionEvaluation questionEvaluation = null;
        try (Realm realm = Db.get().realm()) {
            // Looks up one evaluation by audit and question; if duplicates exist only the first is
            // copied, and none leaves the result null.
            RealmResults<RealmQuestionEvaluation> questionEvaluations = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .and().equalTo("questionID", questionID)
                    .findAll();
            if (!questionEvaluations.isEmpty()) {
                questionEvaluation = realm.copyFromRealm(questionEvaluations.first());
            }
        }
        return questionEvaluation;
    }

    @Override
    public List<RealmQuestionEvaluation> getQuestionsEvaluationForAudit(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            // The sort is applied to the found results, so the copies come back in ascending
            // questionID order.
            RealmResults<RealmQuestionEvaluation> questionsEvaluationForAudit = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .findAll()
                    .sort("questionID", Sort.ASCENDING);
            return realm.copyFromRealm(questionsEvaluationForAudit);
        }
    }

    @Override
    public int getNumberOfAnsweredQuestionsForChapterInAudit(String auditLocalID, int chapterID) {
        try (Realm realm = Db.get().realm()){
            // Filters by audit and chapter, then refines those results to answered rows. For
            // example, scores 2, 0 and -1 with answers set give 2, since -1 fails the score >= 0
            // test, and a row with a null answerID is dropped whatever its score.
            return realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .equalTo("chapterID", chapterID)
                    .findAll()
                    .where()
                    .isNotNull("answerID")
                    .greaterThanOrEqualTo("score", 0)
                    .findAll()
                    .size();
        }
    }

    @Override
    public List<RealmQuestionEvaluation> getQuestionsEvaluationsForChapterInAudit(String auditLocalID, int chapterID) {
        try (Realm realm = Db.get().realm()){
            // No sort is applied, so the copies follow Realm's result order.
            RealmResults<RealmQuestionEvaluation> questionEvaluationForChapter = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .equalTo("chapterID", chapterID)
                    .findAll();
            return realm.copyFromRealm(questionEvaluationForChapter);
        }
    }

    @Override
    public Long getLatestFollowupDateForAudit(String auditLocalID) {
        Long latestFollowupDate = null;
        try (Realm realm = Db.get().realm()){
            // Sorting descending makes findFirst return the largest follow-up date, and findFirst
            // gives null when the audit has no evaluations.
            RealmQuestionEvaluation questionEvaluationWithFollowUpDate = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .sort("followupDate", Sort.DESCENDING)
                    .findFirst();
            // A top value of 0 or less means no evaluation has a real date, so null is returned.
            // For example, dates {0, 0} give null and {0, 500} give 500.
            if (questionEvaluationWithFollowUpDate != null && questionEvaluationWithFollowUpDate.getFollowupDate() > 0) {
                latestFollowupDate = questionEvaluationWithFollowUpDate.getFollowupDate();
            }
        }
        return latestFollowupDate;
    }

    @Override
    public Long getClosestFollowupDateForAudit(String auditLocalID) {
        Long closestFollowupDate = null;
        try (Realm realm = Db.get().realm()){
            // Only dates after the current time pass, and the ascending sort puts the nearest one
            // first. For example, with now at 1000 and dates {900, 1500, 3000}, the result is
            // 1500, and with no future date the result is null.
            RealmQuestionEvaluation questionEvaluationWithFollowUpDate = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .greaterThan("followupDate", Calendar.getInstance().getTimeInMillis())
                    .sort("followupDate", Sort.ASCENDING)
                    .findFirst();
            if (questionEvaluationWithFollowUpDate != null && questionEvaluationWithFollowUpDate.getFollowupDate() > 0) {
                closestFollowupDate = questionEvaluationWithFollowUpDate.getFollowupDate();
            }
        }
        return closestFollowupDate;
    }

    @Override
    public void createOrUpdate(RealmQuestionEvaluation questionEvaluation) {
        try (Realm realm = Db.get().realm()) {
            // executeTransaction commits the write as one unit and cancels it if the lambda
            // throws.
            realm.executeTransaction(r -> {
                realm.insertOrUpdate(questionEvaluation);
            });
        }
    }

    @Override
    public void createOrUpdateList(List<RealmQuestionEvaluation> questionEvaluations) {
        try (Realm realm = Db.get().realm()){
            realm.executeTransaction(r -> {
                // The whole list is written in one transaction, so an exception partway through
                // leaves none of it stored.
                realm.insertOrUpdate(questionEvaluations);
            });
        }
    }

    @Override
    public void deleteAllQuestionEvaluationsFor(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                // Removes every evaluation of the audit in one transaction; an audit with none
                // leaves the database unchanged.
                r.where(RealmQuestionEvaluation.class)
                        .equalTo("auditLocalID", auditLocalID)
                        .findAll()
                        .deleteAllFromRealm();
            });
        }
    }

    @Override
    public void deleteQuestionEvaluationForAudit(String auditLocalID, int questionID) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                // All rows for the audit and question pair are removed, including duplicates.
                r.where(RealmQuestionEvaluation.class)
                        .equalTo("auditLocalID", auditLocalID)
                        .equalTo("questionID", questionID)
                        .findAll()
                        .deleteAllFromRealm();
            });
        }
    }

    /**
     * Returns a list of questionEvaluations in which score equals either 0 or 1 and
     * belongs to a chapter in an audit.
     *
     * @param auditLocalID unique audit identifier.
     * @param chapterID    chapter identifier.
     * @return a list with failed questions in audit inside a chapter.
     */
    @Override
    public List<RealmQuestionEvaluation> getFailedQuestionsForChapterInAudit(String auditLocalID, int chapterID) {
        try (Realm realm = Db.get().realm()) {
            // between is inclusive at both ends, so scores 0 and 1 match while -1 and 2 do not.
            // The results are sorted by questionID before copying.
            RealmResults<RealmQuestionEvaluation> questionsEvaluationForAudit = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID).equalTo("chapterID", chapterID)
                    .between("score", 0, 1)
                    .findAll()
                    .sort("questionID", Sort.ASCENDING);
            return realm.copyFromRealm(questionsEvaluationForAudit);
        }
    }


    /**
     * Returns a list of questionEvaluations in which score equals either 0 or 1 and
     * belongs to an audit.
     *
     * @param auditLocalID unique audit identifier.
     * @return a list with failed questions in audit.
     */
    @Override
    public List<RealmQuestionEvaluation> getFailedQuestionsForAudit(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            // Same failed-score filter as the chapter version, but across every chapter of the
            // audit.
            RealmResults<RealmQuestionEvaluation> questionsEvaluationForAudit = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .between("score", 0, 1)
                    .findAll()
                    .sort("questionID", Sort.ASCENDING);
            return realm.copyFromRealm(questionsEvaluationForAudit);
        }
    }

    /**
     * Returns the count of failed question evaluations which are stopping parameter.
     *
     * @param auditLocalID unique audit identifier.
     * @return the count of failed questions evaluations which are stopping parameter.
     */
    @Override
    public long getCountOfStoppingParameterFailedQuestionsForAudit(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            // Counts stopping-parameter evaluations with a score of 0 or 1 directly in the
            // database, without copying them.
            return realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .equalTo("stoppingParameter", true)
                    .between("score", 0, 1)
                    .count();
        }
    }

    /**
     * Returns the count of stopping parameter questions.
     *
     * @param auditLocalID unique audit identifier.
     * @return the count of stopping parameter questions.
     */
    @Override
    public long getCountOfStoppingParameterQuestionsForAudit(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            // No score filter, so every stopping-parameter evaluation of the audit counts, whether
            // failed, passed or unscored.
            return realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID)
                    .equalTo("stoppingParameter", true)
                    .count();
        }
    }

    /**
     * Returns a list of questionEvaluations in which score equals either 0 or 1 and
     * are stopping parameters within an audit.
     *
     * @param auditLocalID unique audit identifier.
     * @return a list with stopping parameter questions that were failed.
     */
    @Override
    public List<RealmQuestionEvaluation> getFailedStoppingParameterQuestionsForAudit(String auditLocalID) {
        try (Realm realm = Db.get().realm()) {
            // Returns the same rows the failed stopping-parameter count measures, as copies sorted
            // by questionID.
            RealmResults<RealmQuestionEvaluation> questionsEvaluationForAudit = realm.where(RealmQuestionEvaluation.class)
                    .equalTo("auditLocalID", auditLocalID).equalTo("stoppingParameter", true)
                    .between("score", 0, 1)
                    .findAll()
                    .sort("questionID", Sort.ASCENDING);
            return realm.copyFromRealm(questionsEvaluationForAudit);
        }
    }

}
