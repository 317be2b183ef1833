/*
 * Persistable question that implements Question and owns a RealmList of RealmAnswer objects.
 * Answers come in through the Answer interface, are narrowed to RealmAnswer and appended, and are
 * read back either as the live RealmList or as a copied list sorted by score through the inner
 * AnswerComparator. The list is created on the first accepted add, so it may be null until then.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuestion extends RealmObject implements Question {

    @PrimaryKey
    private int questionID;
    private int chapterID;
    private String question;
    private int questionOrder;
    /**
     * Boxed, so a question can carry no category at all.
     */
    private Long categoryID;
    private boolean stoppingParameter;
    private RealmList<RealmAnswer> listOfAnswers;

    public RealmQuestion() {
    }

    public RealmQuestion(int questionID) {
        this.questionID = questionID;
    }

    @Override
    public int getQuestionID() {
        return questionID;
    }

    @Override
    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    @Override
    public String getQuestion() {
        return question;
    }

    @Override
    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int getChapterID() {
        return chapterID;
    }

    @Override
    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    @Override
    public int getQuestionOrder() {
        return questionOrder;
    }

    @Override
    public void setQuestionOrder(int questionOrder) {
        this.questionOrder = questionOrder;
    }

    @Override
    public Long getCategoryID() {
        return categoryID;
    }

    @Override
    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    @Override
    public boolean isStoppingParameter() {
        return stoppingParameter;
    }

    @Override
    public void setStoppingParameter(boolean stoppingParameter) {
        this.stoppingParameter = stoppingParameter;
    }

    /**
     * Returns the stored list itself, possibly null, without the sorting that getListOfAnswers
     * applies.
     */
    public RealmList<RealmAnswer> getListOfRealmAnswers() {
        return listOfAnswers;
    }

    public void setListOfAnswers(RealmList<RealmAnswer> listOfAnswers) {
        this.listOfAnswers = listOfAnswers;
    }

    @Override
    public void addAnswer(Answer answer) {
         // Answers of any other Answer type are skipped silently, since the RealmList only holds
         // RealmAnswer.
         if (answer instanceof RealmAnswer) {
            if (listOfAnswers == null) {
                listOfAnswers = new RealmList<>();
            }
            listOfAnswers.add((RealmAnswer) answer);
        }
    }

    @Override
    public void addAnswers(List<Answer> answers) {
        for (Answer answer : answers) {
            addAnswer(answer);
        }
    }

    @Override
    public List<Answer> getListOfAnswers() {
        // Copies first so the sort below never reorders the stored list.
        List<Answer> answers =  listOfAnswers == null ? new ArrayList<Answer>() :
                new ArrayList<Answer>(listOfAnswers);
        // Sorts by ascending score; Collections.sort is stable, so equal scores keep their stored
        // order. Scores 5, 0, 3 come back as 0, 3, 5.
        Collections.sort(answers, new AnswerComparator());
        return answers;
    }

    @Override
    public void clearAllAnswers() {
        if(listOfAnswers != null) {
            listOfAnswers.clear();
        }
    }

    class AnswerComparator implements Comparator<Answer> {

        @Override
        public int compare(Answer answer1, Answer answer2) {
            Integer score1 = answer1.getAnswerScore();
            Integer score2 = answer2.getAnswerScore();
            // compareTo gives the sign without subtracting, so scores near Integer.MIN_VALUE or
            // MAX_VALUE cannot overflow the result.
            return score1.compareTo(score2);
        }

    }

}
