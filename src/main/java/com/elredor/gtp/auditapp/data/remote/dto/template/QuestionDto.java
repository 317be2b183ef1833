/*
 * Carries one question of a template chapter as read from JSON, with its answers nested as
 * AnswerDto objects; TemplateMapper copies it onto a stored Question.
 */
package com.elredor.gtp.auditapp.data.remote.dto.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionDto {

  @JsonProperty("AUDIT_QUESTION_ID")
  private int auditQuestionID;

  /**
   * Holds the owning chapter's id: TemplateMapper passes it to setChapterID, and it matches
   * ChapterDto's AUDIT_SECTION_ID.
   */
  @JsonProperty("FK_SECTION_ID")
  private int sectionID;

  @JsonProperty("STOPPING_PARAMETER")
  private boolean stoppingParameter;

  /**
   * Boxed, so a missing or JSON null category stays null instead of becoming 0, unlike the int
   * fields, which default to 0.
   */
  @JsonProperty("FK_CATEGORY_ID")
  private Long categoryId;

  @JsonProperty("QUESTION")
  private String question;

  @JsonProperty("QUESTION_ORDER")
  private int questionOrder;

  /**
   * Must be present in the JSON, even as an empty array; if it is left null, TemplateMapper's
   * answer loop throws NullPointerException.
   */
  @JsonProperty("AuditAnswerList")
  private List<AnswerDto> AuditAnswerList;

  public QuestionDto() {

  }

  public int getAuditQuestionID() {
    return auditQuestionID;
  }

  public void setAuditQuestionID(int auditQuestionID) {
    this.auditQuestionID = auditQuestionID;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public int getSectionID() {
    return sectionID;
  }

  public void setSectionID(int sectionID) {
    this.sectionID = sectionID;
  }

  public int getQuestionOrder() {
    return questionOrder;
  }

  public void setQuestionOrder(int questionOrder) {
    this.questionOrder = questionOrder;
  }

  public boolean isStoppingParameter() {
    return stoppingParameter;
  }

  public void setStoppingParameter(boolean stoppingParameter) {
    this.stoppingParameter = stoppingParameter;
  }

  public Long getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(Long categoryId) {
    this.categoryId = categoryId;
  }

  public List<AnswerDto> getAuditAnswerList() {
    return AuditAnswerList;
  }

  public void setAuditAnswerList(List<AnswerDto> auditAnswerList) {
    AuditAnswerList = auditAnswerList;
  }
}
