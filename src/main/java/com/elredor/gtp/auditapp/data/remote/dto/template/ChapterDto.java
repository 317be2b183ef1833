/*
 * Carries one chapter of an audit template as read from JSON, with its questions nested as
 * QuestionDto objects; TemplateMapper copies each field onto a stored Chapter and then maps the
 * nested questions in turn.
 */
package com.elredor.gtp.auditapp.data.remote.dto.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChapterDto {

  /**
   * The int fields stay 0 when their JSON property is missing, because Jackson only sets the
   * fields it finds.
   */
  @JsonProperty("AUDIT_SECTION_ID")
  private int auditSectionID;

  @JsonProperty("FK_AUDIT_ID")
  private int auditID;

  @JsonProperty("SECTION_NAME")
  private String sectionName;

  @JsonProperty("SECTION_ORDER")
  private int sectionOrder;

  /**
   * Stays null if the JSON has no ListAuditQuestions, and TemplateMapper loops over it without a
   * null check, so the property must be present, even as an empty array.
   */
  @JsonProperty("ListAuditQuestions")
  private List<QuestionDto> ListAuditQuestions;

  public ChapterDto() {

  }

  public int getAuditSectionID() {
    return auditSectionID;
  }

  public void setAuditSectionID(int auditSectionID) {
    this.auditSectionID = auditSectionID;
  }

  public int getAuditID() {
    return auditID;
  }

  public void setAuditID(int auditID) {
    this.auditID = auditID;
  }

  public String getSectionName() {
    return sectionName;
  }

  public void setSectionName(String sectionName) {
    this.sectionName = sectionName;
  }

  public int getSectionOrder() {
    return sectionOrder;
  }

  public void setSectionOrder(int sectionOrder) {
    this.sectionOrder = sectionOrder;
  }

  public List<QuestionDto> getListAuditQuestions() {
    return ListAuditQuestions;
  }

  public void setListAuditQuestions(List<QuestionDto> listAuditQuestions) {
    ListAuditQuestions = listAuditQuestions;
  }
}
