package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;

import java.util.List;

/**
 * Audits carry two keys: a String local ID used by most methods, and a boxed Long remote ID used
 * only by getAuditByRemoteID. Chapters and questions inside an audit are addressed by int IDs.
 * setSelectedAnswer takes the base Answer type rather than a backend subtype, so any Answer
 * implementation can be passed.
 */
public interface AuditDao<T extends Audit> {

    /**
     * getAllAudits in local Database
     *
     * @return
     */
    List<T> getAllAudits();

    /**
     * get Audit By ID
     *
     * @param id
     * @return
     */
    T getAuditByID(String id);

    /**
     * get Audit By Remote ID
     *
     * @param remoteId
     * @return
     */
    T getAuditByRemoteID(Long remoteId);

    /**
     * setSelectedChapterList
     *
     * @param auditID
     * @param selectedChapterIDList
     */
    void setSelectedChapterList(String auditID, List<Integer> selectedChapterIDList);

    /**
     * set Selected Answer for Question in particular audit
     *
     * @param auditID
     * @param chapterID
     * @param questionID
     * @param answer
     */
    void setSelectedAnswer(String auditID, int chapterID, int questionID, Answer answer);

    /**
     * deleteSelectedAnswer for ceratin Question in Audit
     *
     * @param auditID
     * @param questionID
     */
    void deleteSelectedAnswer(String auditID, int questionID);

    /**
     * createOrUpdate
     *
     * @param audit
     */
    void createOrUpdate(T audit);


    /**
     * createOrUpdateList
     *
     * @param auditList
     */
    void createOrUpdateList(List<T> auditList);


    /**
     * getAllAuditsThatAreArchived
     *
     * @param isArchived
     * @return
     */
    List<T> getAllAuditsThatAreArchived(boolean isArchived);

    /**
     * getNumberOfAnsweredQuestions for particular Audit
     *
     * @param id
     * @return
     */
    int getNumberOfAnsweredQuestions(String id);
}
