package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmChapter;

import java.util.List;

/**
 * Chapters use int IDs. getAllChapters returns RealmChapter rather than T, so its callers depend
 * on the Realm backend whatever T is bound to. deleteAllQuestionsInChapter takes the chapter ID,
 * not question IDs.
 */
public interface ChapterDao<T extends Chapter> {

    /**
     * createOrUpdate
     *
     * @param chapter chapter
     */
    void createOrUpdate(T chapter);

    /**
     * createOrUpdateList
     *
     * @param chapterList list of chapters
     */
    void createOrUpdateList(List<T> chapterList);

    /**
     * GetAllChapters
     *
     * @return
     */
    List<RealmChapter> getAllChapters();

    /**
     * getChapterByID
     *
     * @param chapterID ID
     * @return
     */
    T getChapterByID(int chapterID);

    /**
     * deleteAllQuestionsInChapter
     *
     * @param chapterID
     */
    void deleteAllQuestionsInChapter(int chapterID);
}
