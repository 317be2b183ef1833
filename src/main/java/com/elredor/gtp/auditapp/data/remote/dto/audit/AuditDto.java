/*
 * Carries one audit in the server's JSON shape and converts it in both directions against the
 * local database. buildFromEntity prepares an upload: it copies the setup fields, formats dates
 * for the API, and keeps only evaluations that have an answer or an observation and sit in a
 * selected chapter. buildEntityFromDto merges a downloaded audit into the stored one. It updates
 * the setup and attendees, and deletes stored evaluations, with their media files, whose question
 * the server does not list. It reuses stored evaluations and observations per question, then saves
 * the audit and its chapter ids. The local uuid links both directions but never travels in JSON.
 */
package com.elredor.gtp.auditapp.data.remote.dto.audit;

import android.support.v4.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuditDto {

    private static final String TAG = "AuditDto";

    /**
     * Local key of the audit. JsonIgnore keeps it out of both request and response JSON, so it is
     * set only by buildFromEntity or by the caller.
     */
    @JsonIgnore
    private String uuid;
    /**
     * A Long, so it can stay null when the entity has no id.
     */
    @JsonProperty("ID")
    private Long id;
    @JsonProperty("AUDITTYPE")
    private String auditType;
    /**
     * A primitive, so a missing AUDIT_TYPE_ID reads as 0.
     */
    @JsonProperty("AUDIT_TYPE_ID")
    private int auditTypeId;
    @JsonProperty("AUDIT_TITLE")
    private String auditName;
    @JsonProperty("AUDIT_VERSION")
    private String templateVersion;
    @JsonProperty("AUDIT_SCOPE")
    private String auditScope;
    @JsonProperty("PART_NO")
    private String partDrawNumber;
    @JsonProperty("SUPPLIER_ID")
    private String supplierId;
    @JsonProperty("SUPPLIER_NAME")
    private String supplierName;
    @JsonProperty("LOCATION")
    private String location;
    /**
     * Dates travel as strings. buildFromEntity formats them with DateUtils for the API, and
     * buildEntityFromDto parses the creation date with API_PATTERN.
     */
    @JsonProperty("AUDIT_DATE")
    private String auditCreationDate;
    @JsonProperty("NEXT_AUDIT_DATE")
    private String nextAuditDate;
    /**
     * Copied unchanged from the setup on upload; on download it goes through
     * DateUtils.convertDateToUserTimezone.
     */
    @JsonProperty("PERFORMED_DATE")
    private String performedDate;
    @JsonProperty("NOTES")
    private String generalNotes;
    /**
     * buildEntityFromDto deletes every stored evaluation whose question id is absent from this
     * list.
     */
    @JsonProperty("AuditData")
    private List<QuestionEvaluationDto> questionEvaluationDtos;
    @JsonProperty("AuditAttendees")
    private List<AttendeeDto> attendeeDtos;

    public AuditDto() {
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuditType() {
        return this.auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public int getAuditTypeId() {
        return this.auditTypeId;
    }

    public String getTemplateVersion(){
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion){
        this.templateVersion = templateVersion;
    }

    public void setAuditTypeId(int auditTypeId) {
        this.auditTypeId = auditTypeId;
    }

    public String getAuditName() {
        return this.auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditScope() {
        return this.auditScope;
    }

    public void setAuditScope(String auditScope) {
        this.auditScope = auditScope;
    }

    public String getPartDrawNumber() {
        return this.partDrawNumber;
    }

    public void setPartDrawNumber(String partDrawNumber) {
        this.partDrawNumber = partDrawNumber;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAuditCreationDate() {
        return this.auditCreationDate;
    }

    public void setAuditCreationDate(String dateTime) {
        this.auditCreationDate = dateTime;
    }

    public String getNextAuditDate() {
        return this.nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public List<QuestionEvaluationDto> getQuestionEvaluationDtos() {
        return this.questionEvaluationDtos;
    }

    public void setQuestionEvaluationDtos(List<QuestionEvaluationDto> questionEvaluationDtos) {
        this.questionEvaluationDtos = questionEvaluationDtos;
    }

    public List<AttendeeDto> getAttendeeDtos() {
        return this.attendeeDtos;
    }

    public void setAttendeeDtos(List<AttendeeDto> attendeeDtos) {
        this.attendeeDtos = attendeeDtos;
    }

    public String getGeneralNotes() {
        return this.generalNotes;
    }

    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    public String getPerformedDate() {
        return this.performedDate;
    }

    public void setPerformedDate(String performedDate) {
        this.performedDate = performedDate;
    }

    /**
     * Fills this DTO from a stored audit and returns it. Most descriptive fields come from the
     * audit's setup, not from the audit itself.
     */
    public AuditDto buildFromEntity(Audit entity) {
        setAuditName(entity.getSetUp().getAuditName());
        setUuid(entity.getUuid());
        setAuditType(entity.getAuditType());
        setTemplateVersion(entity.getTemplateVersion());
        // The id is copied only when present, so a null entity id leaves the field untouched.
        if (entity.getId() != null) {
            setId(entity.getId());
        }
        setAuditCreationDate(DateUtils.dateLongToStringForAPI(entity.getCreationDate()));
        setAuditScope(entity.getSetUp().getAuditScope());
        setAuditTypeId(entity.getAuditTypeId());
        setLocation(entity.getSetUp().getLocation());
        setGeneralNotes(entity.getGeneralNotes() != null ? entity.getGeneralNotes() : "");
        // The next audit date is the closest follow-up date the DAO finds among this audit's
        // evaluations; a null result from formatting is sent as an empty string.
        String nextAuditDate = DateUtils.dateLongToStringForAPI(DaoFactory.getQuestionEvaluationDao().getClosestFollowupDateForAudit(entity.getUuid()));
        setNextAuditDate(nextAuditDate == null ? "" : nextAuditDate);
        setPartDrawNumber(entity.getSetUp().getPartDrawNumber());
        setPerformedDate(entity.getSetUp().getPerformedDate());
        setSupplierId(entity.getSetUp().getSupplierId());
        setSupplierName(entity.getSetUp().getSupplierName());
        List<QuestionEvaluationDto> questionEvaluationDtos = new ArrayList<>();
        for (QuestionEvaluation questionEvaluation : entity.getQuestionEvaluationList()) {
            // An evaluation is sent only when it has an answer or an observation and its chapter
            // is selected. For example, an answered question in chapter 3 is dropped when the
            // selected chapters are [1, 2].
            if ((questionEvaluation.getAnswerID() != null || questionEvaluation.getObservation() != null) && entity.getSelectedChaptersIdList().contains(questionEvaluation.getChapterID())) {
                questionEvaluationDtos.add(new QuestionEvaluationDto().buildFromEntity(questionEvaluation));
            }
        }
        setQuestionEvaluationDtos(questionEvaluationDtos);
        List<AttendeeDto> attendeeDtos = new ArrayList<>();
        // Every attendee of the setup is sent, in the order the setup returns them.
        for (Attendee attendee : entity.getSetUp().getAttendees()) {
            attendeeDtos.add(new AttendeeDto().buildFromEntity(attendee));
        }
        setAttendeeDtos(attendeeDtos);
        return this;
    }

    /**
     * Merges this downloaded audit into the given stored entity, saves it, and returns the same
     * entity.
     */
    public Audit buildEntityFromDto(Audit entity) {
        entity.setCreationDate(DateUtils.dateStringToLong(getAuditCreationDate(), DateUtils.API_PATTERN));
        entity.setAuditTypeId(getAuditTypeId());
        entity.setAuditType(getAuditType());
        entity.setTemplateVersion(getTemplateVersion());
        // Runs after the type id and template version are copied, because mapAuditSetup checks the
        // template using the entity's values, not the DTO's.
        entity.setSetUp(mapAuditSetup(entity));
        entity.setGeneralNotes(getGeneralNotes());
        // Mapped before the cleanup loop. The loop still walks the entity's old evaluation list,
        // which is replaced only afterwards.
        Pair<List<QuestionEvaluation>, List<Integer>> pairQuestionEvaluationAndSelectedChapters = mapChaptersAndQuestions(entity);
        for (QuestionEvaluation questionEvaluation : entity.getQuestionEvaluationList()) {
            int questionID = questionEvaluation.getQuestionID();
            // If the server list is empty, every stored evaluation counts as local-only and is
            // deleted together with its media, and the stored chapter list becomes empty.
            if (checkIfQuestionEvaluationExistOnlyLocally(questionID, getQuestionEvaluationDtos())) {
                // Media files are removed first, while the stored evaluation still exists to
                // supply their names.
                deleteLocalMediaFilesForQuestionEvaluation(DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(entity.getUuid(), questionID));
                DaoFactory.getQuestionEvaluationDao().deleteQuestionEvaluationForAudit(entity.getUuid(), questionID);
            }
        }

        // The entity's evaluation list is cleared and refilled with the evaluations mapped from
        // the server list.
        entity.deleteQuestionEvaluations();
        entity.addQuestionEvaluations(pairQuestionEvaluationAndSelectedChapters.first);
        // Saved before the chapter ids are written against its uuid.
        DaoFactory.getAuditDao().createOrUpdate(entity);
        // the "chapter" list actually holds chapter ids
        DaoFactory.getAuditDao().setSelectedChapterList(entity.getUuid(), pairQuestionEvaluationAndSelectedChapters.second);
        return entity;
    }

    /**
     * Deletes each media file named in the evaluation's observation from the app files directory.
     * Names that resolve outside that directory are skipped, and the result of each delete is
     * ignored.
     */
    private void deleteLocalMediaFilesForQuestionEvaluation(QuestionEvaluation questionEvaluation) {
        if (questionEvaluation.getObservation() != null) {
            List<String> mediaFilesToDelete = questionEvaluation.getObservation().getMediaFileNameList();

            if (mediaFilesToDelete != null && !mediaFilesToDelete.isEmpty()) {
                File filesDir = App.get().getFilesDir();
                for (String fileName : mediaFilesToDelete) {
                    File fileToDelete = new File(filesDir, fileName);
                    if (isInsideDirectory(filesDir, fileToDelete)) {
                        fileToDelete.delete();
                    }
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The trailing
     * separator stops a sibling directory such as files2 from matching files. For example, the
     * name ../x under /data/files resolves to /data/x, which lacks the /data/files/ prefix, so the
     * method returns false. An IOException also returns false, which keeps the file.
     */
    private boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the server list has no evaluation for this question. contains compares, by equals,
     * against a DTO built from the question id alone.
     */
    private boolean checkIfQuestionEvaluationExistOnlyLocally(int questionID, List<QuestionEvaluationDto> existingQuestionEvaluations) {
        return !existingQuestionEvaluations.contains(new QuestionEvaluationDto(questionID));
    }

    /**
     * Loads the setup stored under the audit's uuid, or creates and stores an empty one if none
     * exists, then overwrites it with the server's values.
     */
    private AuditSetUp mapAuditSetup(Audit audit) {
        AuditSetUp auditSetUp = DaoFactory.getAuditSetUpDao().getAuditSetUpByUUID(audit.getUuid());

        if (auditSetUp == null) {
            auditSetUp = EntityFactory.createSetUpAudit(audit.getUuid());
            DaoFactory.getAuditSetUpDao().createOrUpdate(auditSetUp);
        }

        // When no local template has this type id and version, the name becomes a fixed error text
        // instead of the server's title.
        if (DaoFactory.getTemplateDao().getTemplateByIdAndVersion(audit.getAuditTypeId(), audit.getTemplateVersion()) == null) {
            auditSetUp.setAuditName("Error: Missing template!");
        } else {
            auditSetUp.setAuditName(getAuditName());
        }
        
        auditSetUp.setSupplierId(getSupplierId());
        auditSetUp.setSupplierName(getSupplierName());
        auditSetUp.setAuditScope(getAuditScope());
        auditSetUp.setLocation(getLocation());
        auditSetUp.setPartDrawNumber(getPartDrawNumber());
        auditSetUp.setPerformedDate(DateUtils.convertDateToUserTimezone(getPerformedDate()));
        mapAttendees(auditSetUp);
        return auditSetUp;
    }

    /**
     * Replaces the setup's attendees. The stored ones are deleted from the database and the list
     * is cleared; then each server attendee is created, stored and added. Duplicates in the server
     * list therefore become duplicate attendees.
     */
    private void mapAttendees(AuditSetUp auditSetUp) {
        DaoFactory.getAttendeeDao().deleteList(auditSetUp.getAttendees());
        auditSetUp.clearAttendees();
        for (AttendeeDto attendeeDto : getAttendeeDtos()) {
            Attendee attendee = attendeeDto.toEntity();
            DaoFactory.getAttendeeDao().createOrUpdate(attendee);
            auditSetUp.addAttendee(attendee);
        }
    }

    /**
     * Builds evaluations from the server list, reusing the stored evaluation for each question so
     * it is updated rather than duplicated. Also returns the distinct chapter ids seen.
     */
    private Pair<List<QuestionEvaluation>, List<Integer>> mapChaptersAndQuestions(Audit audit) {
        List<QuestionEvaluation> list = new ArrayList<>();
        // A set, so a chapter id repeated across questions counts once; the returned list has no
        // defined order.
        Set<Integer> selectedChapters = new HashSet<>();

        for (QuestionEvaluationDto questionEvaluationDto : getQuestionEvaluationDtos()) {
            selectedChapters.add(questionEvaluationDto.getChapterId());
            QuestionEvaluation questionEvaluation = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(audit.getUuid(), questionEvaluationDto.getQuestionId());

            if (questionEvaluation == null) {
                // No stored evaluation exists for this question, so a new RealmQuestionEvaluation
                // is filled instead.
                questionEvaluation = new RealmQuestionEvaluation();
            }

            questionEvaluation.setAnswerID(questionEvaluationDto.getAnswerId());
            questionEvaluation.setAuditLocalID(audit.getUuid());
            questionEvaluation.setQuestionID(questionEvaluationDto.getQuestionId());
            questionEvaluation.setChapterID(questionEvaluationDto.getChapterId());
            // The score is looked up locally from the answer id rather than taken from the server.
            questionEvaluation.setScore(DaoFactory.getAnswerDao().getAnswerScore(questionEvaluationDto.getAnswerId()));
            Question question = DaoFactory.getQuestionDao().getQuestionByID(questionEvaluationDto.getQuestionId());
            boolean isSop = false;

            if (question != null) {
                isSop = question.isStoppingParameter();
            }

            // When the question is not found locally, the flag is false.
            questionEvaluation.setStoppingParameter(isSop);
            // The observation is reused the same way, keyed by audit uuid and question id. Its
            // evidence and gap are overwritten with the server's values every time.
            Observation observation = DaoFactory.getObservationDao().getObservationInAuditByIdOfQuestion(audit.getUuid(), questionEvaluationDto.getQuestionId());
            if (observation == null) {
                observation = EntityFactory.createObservation();
            }
            observation.setQuestionID(questionEvaluationDto.getQuestionId());
            observation.setEvidence(questionEvaluationDto.getEvidence());
            observation.setGap(questionEvaluationDto.getGap());

            // Server file names are merged into the stored list without duplicates, and local
            // names are kept. For example, stored [a.jpg] with server [a.jpg, b.jpg] gives [a.jpg,
            // b.jpg]. A null server list leaves the stored names unchanged.
            if (questionEvaluationDto.getAuditFilesNames() != null) {
                List<String> mediaFileNameList;
                if (observation.getMediaFileNameList() == null) {
                    mediaFileNameList = new ArrayList<>();
                    for (FileNameDto fileNameDto : questionEvaluationDto.getAuditFilesNames()) {
                        mediaFileNameList.add(fileNameDto.getFileName());
                    }
                } else {
                    mediaFileNameList = observation.getMediaFileNameList();
                    for (FileNameDto fileNameDto : questionEvaluationDto.getAuditFilesNames()) {
                        if (!mediaFileNameList.contains(fileNameDto.getFileName())) {
                            mediaFileNameList.add(fileNameDto.getFileName());
                        }
                    }
                }
                observation.setMediaFileNameList(mediaFileNameList);
            }

            questionEvaluation.setObservation(observation);
            list.add(questionEvaluation);
        }

        return new Pair<>(list, new ArrayList<>(selectedChapters));
    }

}
