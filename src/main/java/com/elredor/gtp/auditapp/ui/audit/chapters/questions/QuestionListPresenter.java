package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter concerned with questions for a given chapter.
 * It operates on a list of Objects that are pairs of  Question and QuestionEvaluation,
 * which are used by the FRAGMENT or ACTIVITY as a way to present the question to the user.
 */
public class QuestionListPresenter extends BasePresenter<QuestionListMvp> {

    private static final String TAG = "QuestionListPresenter";

    private String auditUUID;

    /**
     * A pair's second is null when the audit has no evaluation for that question.
     */
    private List<Pair<Question, QuestionEvaluation>> questionPairs;

    QuestionListPresenter(String auditUUID) {
        this.auditUUID = auditUUID;
        this.questionPairs = new ArrayList<>();
    }

    public String getAuditUUID() {
        return auditUUID;
    }

    public void setAuditUUID(String auditUUID) {
        this.auditUUID = auditUUID;
    }

    List<Pair<Question, QuestionEvaluation>> getQuestionPairs() {
        return questionPairs;
    }

    public void setQuestionPairs(List<Pair<Question, QuestionEvaluation>> questionPairs) {
        this.questionPairs = questionPairs;
    }

    /**
     * Starts a new background load on each call. When overlapping loads finish, each one clears
     * and refills the list in turn.
     */
    void loadQuestions(int chapterID) {
        LoadQuestionsForSectionInChapterTask loadQuestionsForSectionInChapterTask = new LoadQuestionsForSectionInChapterTask(this);
        loadQuestionsForSectionInChapterTask.execute(new LoadingQuestionsTaskParams(auditUUID, chapterID));
    }

    private void showQuestions(Set<Long> sectionIDsForThisChapter) {
        getMvpView().showQuestions(sectionIDsForThisChapter);
    }


    void updateAuditStatus() {
        Audit modifiedAudit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
        // Only an InProgress audit with no future follow-ups becomes Done. Any other status is
        // left as it is and nothing is written.
        if (modifiedAudit.getStatus().equals(AuditStatus.InProgress) && !modifiedAudit.hasFutureFollowups()) {
            modifiedAudit.setStatus(AuditStatus.Done);
            DaoFactory.getAuditDao().createOrUpdate(modifiedAudit);
        }
    }

    /**
     * Called by the Fragment representing the Questions list for a given Chapter.
     * Here we take the questionPairs for a given Chapter, and
     * return the questionPairs only for SINGLE SECTION,
     * so that they can be shown with the appropriate header in the Quesions list
     *
     * @param categoryID - the category/section that we see questions for at the moment.
     * @return questions for the given chapter, that have the given category/Section ID
     */
    List<Pair<Question, QuestionEvaluation>> getQuestionPairsForSection(final long categoryID) {
        List<Pair<Question, QuestionEvaluation>> returnList = new ArrayList<>();
        // The long is boxed and compared by value. A question whose category ID is null throws
        // here. The result is a new list, so each section keeps its own snapshot.
        Predicate<Pair<Question, QuestionEvaluation>> inCategory = questionQuestionEvaluationPair -> questionQuestionEvaluationPair.first.getCategoryID().equals(categoryID);
        returnList.addAll(Collections2.filter(questionPairs, inCategory));
        return returnList;
    }

    /**
     * Collects the distinct section IDs of the given question pairs, in order of appearance.
     *
     * @param questionPairsInChapter all question pairs that belong to the given chapter
     * @return a set, that has all the categories inside the Question Pairs
     */
    public static Set<Long> retrieveSectionsInsideChapter(List<Pair<Question, QuestionEvaluation>> questionPairsInChapter) {
        // Insertion order keeps sections in the order their first question appears. For example,
        // categories 4, 4, 2, 4 give {4, 2}.
        Set<Long> set = new LinkedHashSet<>();
        for (Pair<Question, QuestionEvaluation> pair : questionPairsInChapter) {
            set.add(pair.first.getCategoryID());
        }
        return set;
    }

    /**
     * This class loads the list of Questions for the Given chapters from the database,
     * it does not use RxJAva
     */
    private static class LoadQuestionsForSectionInChapterTask extends AsyncTask<LoadingQuestionsTaskParams, Void, List<Pair<Question, QuestionEvaluation>>> {

        QuestionListPresenter presenter;

        LoadQuestionsForSectionInChapterTask(QuestionListPresenter questionListPresenter) {
            presenter = questionListPresenter;
        }

        //Task needs: chapterID, auditID
        @Override
        protected List<Pair<Question, QuestionEvaluation>> doInBackground(LoadingQuestionsTaskParams... params) {
            // Only the first params entry is read.
            String auditID = params[0].auditUUID;
            Integer chapterID = params[0].chapterID;

            //Load all questions for the given chapter
            List<Question> questionsList = DaoFactory.getQuestionDao().getAllQuestionsForChapter(chapterID);

            //Load all evaluations for given chapter, belonging to the given Audit.
            List<QuestionEvaluation> questionEvaluationForChapter = DaoFactory.getQuestionEvaluationDao().getQuestionsEvaluationsForChapterInAudit(auditID, chapterID);
            //Sort the list, so that we can do binary search
            Comparator<QuestionEvaluation> comparator = (questionEvaluation, t1) -> Integer.compare(questionEvaluation.getQuestionID(), t1.getQuestionID());
            // The list must be sorted with the same comparator the search below uses. binarySearch
            // on a list not sorted that way gives undefined results.
            Collections.sort(questionEvaluationForChapter, comparator);

            //List to hold the pairs
            List<Pair<Question, QuestionEvaluation>> questionEvaluationPairList = new ArrayList<>();

            for (Question questionWithoutEvaluation : questionsList) {
                QuestionEvaluation evaluation = null;
                // Only the question ID needs to be set on this probe, because the comparator looks
                // at nothing else. If several evaluations share an ID, any one of them may be
                // returned.
                QuestionEvaluation questionEval = EntityFactory.createQuestionEvaluation();
                questionEval.setQuestionID(questionWithoutEvaluation.getQuestionID());
                int searchResult = Collections.binarySearch(questionEvaluationForChapter, questionEval, comparator);

                if (searchResult >= 0) {
                    evaluation = questionEvaluationForChapter.get(searchResult);
                }
                // Every question gets a pair, with or without an evaluation, so the list size
                // equals the chapter's question count.
                questionEvaluationPairList.add(new Pair<>(questionWithoutEvaluation, evaluation));
            }

            return questionEvaluationPairList;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(List<Pair<Question, QuestionEvaluation>> listOfQuestionPairs) {
            // Runs on the main thread. The contents are replaced rather than the reference, so
            // existing references to questionPairs see the new data.
            presenter.questionPairs.clear();
            presenter.questionPairs.addAll(listOfQuestionPairs);
            presenter.showQuestions(retrieveSectionsInsideChapter(listOfQuestionPairs));
        }
    }

    private class LoadingQuestionsTaskParams {
        String auditUUID;
        Integer chapterID;

        LoadingQuestionsTaskParams(String auditUUID, Integer chapterID) {
            this.auditUUID = auditUUID;
            this.chapterID = chapterID;
        }
    }
}
