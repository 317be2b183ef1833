package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire form of one evaluated question of an audit: the chosen answer and the observation's
 * evidence, gap and media file names. Two DTOs are equal when they are for the same question,
 * which AuditDto relies on to find evaluations that exist only locally.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionEvaluationDto {

    @JsonProperty("QUESTION_ID")
    private int questionId;

    /**
     * Chapter ID from the template.
     */
    @JsonProperty("SECTION_ID")
    private int chapterId;

    /**
     * Null when the question has only an observation and no answer.
     */
    @JsonProperty("ANSWER_ID")
    private Integer answerId;

    @JsonProperty("EVIDENCE")
    private String evidence;

    @JsonProperty("GAP")
    private String gap;

    /**
     * Null when the question has no observation.
     */
    @JsonProperty("AuditFilesNames")
    private List<FileNameDto> auditFilesNames;

    public QuestionEvaluationDto() {
    }

    /**
     * Only the question ID is set, which is enough to compare with equals.
     */
    public QuestionEvaluationDto(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public List<FileNameDto> getAuditFilesNames() {
        return auditFilesNames;
    }

    public void setAuditFilesNames(List<FileNameDto> auditFilesNames) {
        this.auditFilesNames = auditFilesNames;
    }

    /**
     * Copies the evaluation into this instance and returns it for chaining. Evidence, gap and
     * file names come from the observation and stay null without one.
     */
    public QuestionEvaluationDto buildFromEntity(QuestionEvaluation questionEvaluation) {
        setQuestionId(questionEvaluation.getQuestionID());
        setChapterId(questionEvaluation.getChapterID());
        setAnswerId(questionEvaluation.getAnswerID());
        Observation observation = questionEvaluation.getObservation();
        if (observation != null) {
            setEvidence(observation.getEvidence());
            setGap(observation.getGap());
            List<FileNameDto> fileNameDtos = new ArrayList<>();
            if (observation.getMediaFileNameList() != null) {
                for (String fileName : observation.getMediaFileNameList()) {
                    fileNameDtos.add(new FileNameDto(fileName));
                }
            }
            setAuditFilesNames(fileNameDtos);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return questionId == ((QuestionEvaluationDto) o).questionId;
    }

    @Override
    public int hashCode() {
        return questionId;
    }
}
