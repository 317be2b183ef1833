/*
 * Persistable chapter that implements Chapter and owns an ordered RealmList of RealmQuestion
 * objects. Questions arrive through the Question interface, are narrowed to RealmQuestion before
 * storing, and are handed back either as a detached ArrayList copy or as the live RealmList. The
 * list field starts null and is created by the first accepted add, so the clear and copy methods
 * check for null first.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmChapter extends RealmObject implements Chapter {

    @PrimaryKey
    private int chapterID;
    private String chapterName;
    private int chapterOrder;
    private int auditTypeID;
    private RealmList<RealmQuestion> listOfQuestions;


    public RealmChapter() {
    }

    public RealmChapter(int chapterID) {
        this.chapterID = chapterID;
    }

    @Override
    public int getChapterID() {
        return chapterID;
    }

    @Override
    public String getChapterName() {
        return chapterName;
    }

    @Override
    public int getAuditTypeID() {
        return auditTypeID;
    }

    @Override
    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    @Override
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    @Override
    public void setAuditTypeID(int auditTypeID) {
        this.auditTypeID = auditTypeID;
    }

    @Override
    public int getChapterOrder() {
        return chapterOrder;
    }

    @Override
    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    @Override
    public void addQuestion(Question question) {
        // Only RealmQuestion can live in the RealmList, so any other Question implementation is
        // dropped without error.
        if (question instanceof RealmQuestion) {
            if (listOfQuestions == null) {
                listOfQuestions = new RealmList<>();
            }
            listOfQuestions.add((RealmQuestion) question);
        }
    }

    @Override
    public void addQuestions(List<Question> questions) {
        for (Question question : questions) {
            addQuestion(question);
        }
    }

    @Override
    public void clearAllQuestions() {
        if(listOfQuestions != null) {
            listOfQuestions.clear();
        }
    }

    @Override
    public List<Question> getListOfQuestions() {
        // Returns a new list in insertion order, unsorted, so adding to or removing from it leaves
        // the stored questions unchanged; it is empty when nothing was added.
        return listOfQuestions == null ? new ArrayList<Question>() :
                new ArrayList<Question>(listOfQuestions);
    }

    /**
     * Unlike getListOfQuestions, hands out the stored list itself, which can be null.
     */
    public RealmList<RealmQuestion> getRealmListOfQuestions() {
        return listOfQuestions;
    }

    public void setListOfQuestions(RealmList<RealmQuestion> listOfQuestions) {
        this.listOfQuestions = listOfQuestions;
    }

}
