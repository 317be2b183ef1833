/*
 * Persists one audit as a Realm object behind the Audit interface: its key, template version,
 * chosen chapters, status, set-up and the list of question evaluations. Evaluations and the set-up
 * are only taken when they are the Realm-backed classes, so other implementations passed in are
 * dropped without error. The interface getter hands back a copy of the evaluation list, while
 * getRealmQuestionEvaluationList exposes the stored list itself. Status is kept as an enum name
 * and rebuilt on each read.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class RealmAudit extends RealmObject implements Audit {

    @PrimaryKey
    private String uuid;

    private Long id;
    private String templateVersion;
    /**
     * Stays null until the first evaluation is added or a list is set; the copying getter, the add
     * path and deleteQuestionEvaluations check for that.
     */
    private RealmList<RealmQuestionEvaluation> questionEvaluationList;
    private RealmList<Integer> selectedChaptersIdList;
    private int auditTypeId;
    /**
     * Holds the AuditStatus constant name written by setStatus and parsed by getStatus.
     */
    private String status;
    private RealmAuditSetUp setUp;
    private long creationDate;
    private String generalNotes;
    private String auditType;
    private boolean auditArchived;


    public RealmAudit() {
        this.uuid = UUID.randomUUID().toString();
    }

    public RealmAudit(Long id) {
        this.uuid = UUID.randomUUID().toString();
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    /**
     * Builds a new ArrayList on every call, empty when no list exists, so adding to or removing
     * from the result does not change what is stored.
     */
    public List<QuestionEvaluation> getQuestionEvaluationList() {
        if (questionEvaluationList == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(questionEvaluationList);
    }

    public void addQuestionEvaluation(QuestionEvaluation questionEvaluation) {
        // Only RealmQuestionEvaluation instances are kept; any other implementation, and null,
        // fails instanceof and is skipped.
        if (questionEvaluation instanceof RealmQuestionEvaluation) {
            // Creates the list on first use so an audit built without evaluations can still accept
            // them.
            if (questionEvaluationList == null) questionEvaluationList = new RealmList<RealmQuestionEvaluation>();
            questionEvaluationList.add((RealmQuestionEvaluation) questionEvaluation);
        }
    }

    @Override
    public void addQuestionEvaluations(List<QuestionEvaluation> questionEvaluations) {
        for (QuestionEvaluation questionEvaluation : questionEvaluations) {
            addQuestionEvaluation(questionEvaluation);
        }
    }

    public void removeQuestionEvaluation(QuestionEvaluation questionEvaluation) {
        questionEvaluationList.remove(questionEvaluation);
    }

    /**
     * Returns the stored list itself, which may be null, unlike getQuestionEvaluationList.
     */
    public RealmList<RealmQuestionEvaluation> getRealmQuestionEvaluationList() {
        return questionEvaluationList;
    }

    public void setRealmQuestionEvaluationList(
            RealmList<RealmQuestionEvaluation> realmQuestionEvaluationList) {
        this.questionEvaluationList = realmQuestionEvaluationList;
    }

    public List<Integer> getSelectedChaptersIdList() {
        // Returns the stored list directly, not a copy, and null if it was never set.
        return selectedChaptersIdList;
    }

    public void setSelectedChaptersIdList(RealmList<Integer> selectedChaptersIdList) {
        this.selectedChaptersIdList = selectedChaptersIdList;
    }

    public int getAuditTypeId() {
        return auditTypeId;
    }

    public void setAuditTypeId(int auditTypeId) {
        this.auditTypeId = auditTypeId;
    }

    public AuditStatus getStatus() {
        // Throws if no status was set or the stored name matches no AuditStatus constant.
        return AuditStatus.valueOf(status);
    }

    public void setStatus(AuditStatus status) {
        this.status = status.name();
    }

    public AuditSetUp getSetUp() {
        return setUp;
    }

    public void setSetUp(AuditSetUp setUp) {
        // Anything that is not a RealmAuditSetUp, including null, leaves the current set-up
        // unchanged rather than clearing it.
        if (setUp instanceof RealmAuditSetUp) {
            this.setUp = (RealmAuditSetUp) setUp;
        }
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Walks the copied evaluation list and returns true at the first follow-up date later than the
     * current time in milliseconds; with now at 1000, dates 0 and 1500 return true on the second
     * entry, and an audit with no evaluations returns false.
     */
    public boolean hasFutureFollowups() {
        long now = Calendar.getInstance().getTimeInMillis();
        List<QuestionEvaluation> questionEvaluationList = this.getQuestionEvaluationList();
        for(int i = 0; i < questionEvaluationList.size(); i++) {
            if (questionEvaluationList.get(i).getFollowupDate() > now) {
                return true;
            }
        }
        return false;
    }


    public String getGeneralNotes() {
        return generalNotes;
    }

    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    public String getAuditType() {
        return auditType;
    }

    public boolean isAuditArchived() {
        return auditArchived;
    }

    public void setAuditArchived(boolean auditArchived) {
        this.auditArchived = auditArchived;
    }

    public void setAuditType(String auditType) { this.auditType = auditType; }

    @Override
    public void deleteQuestionEvaluations() {
        // Empties the existing list in place; when no list exists it stays null.
        if(questionEvaluationList != null) {
            questionEvaluationList.clear();
        }
    }
}
