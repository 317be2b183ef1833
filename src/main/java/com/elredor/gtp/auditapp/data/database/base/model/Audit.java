package com.elredor.gtp.auditapp.data.database.base.model;

import com.elredor.gtp.auditapp.data.enums.AuditStatus;

import java.io.Serializable;
import java.util.List;

/**
 * Persisted audit with two identifiers: a Long id and a String uuid. Its setup, answers and
 * archive flag all hang off this object.
 */
public interface Audit extends Serializable {

    void setId(Long id);

    Long getId();

    /**
     * Local Audit ID once this is created on the device it will always have the same id
     */
    void setUuid(String uuid);

    String getUuid();

    /**
     * Gives an instance of an Audit Setup
     */
    void setSetUp(AuditSetUp setUp);

    AuditSetUp getSetUp();

    /**
     * Creation date as a long value
     */
    void setCreationDate(long creationDate);

    /**
     * Returns the long given to setCreationDate; this interface does not fix its unit.
     */
    long getCreationDate();

    /**
     * One of possible status of an audit
     */
    void setStatus(AuditStatus status);

    AuditStatus getStatus();

    /**
     * Audit Type indicate which template to download to perform an audit
     */
    void setAuditType(String auditType);

    String getAuditType();

    /**
     * Numeric audit type, stored apart from the String audit type name. Setting one does not
     * change the other here, so keep both in step.
     */
    void setAuditTypeId(int auditTypeId);

    int getAuditTypeId();

    /**
     * General Notes about the current audit
     */
    void setGeneralNotes(String generalNotes);

    String getGeneralNotes();

    /**
     * The Current version of the template which is used for this audit
     */
    void setTemplateVersion(String templateVersion);

    String getTemplateVersion();

    /**
     * List of Answers which has been reported for an audit
     */
    void addQuestionEvaluation(QuestionEvaluation resultEvaluation);

    /**
     * Bulk form of addQuestionEvaluation. deleteQuestionEvaluations removes every evaluation of
     * this audit.
     */
    void addQuestionEvaluations(List<QuestionEvaluation> resultEvaluation);

    List<QuestionEvaluation> getQuestionEvaluationList();

    void deleteQuestionEvaluations();

    /**
     * Selected chapters on this audit
     */
    List<Integer> getSelectedChaptersIdList();

    /**
     * Indicates if the audit is open or archived
     */
    boolean isAuditArchived();

    /**
     * Paired with isAuditArchived; false means the audit is still open.
     */
    void setAuditArchived(boolean isArchived);

    /**
     * Indicates if an audit has followups in future dates
     */
    boolean hasFutureFollowups();
}
