package com.elredor.gtp.auditapp.data.remote.dto.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One audit template as the server sends it. The template ID is the audit type ID that chapters
 * refer to with FK_AUDIT_ID. Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TemplateDto {

  @JsonProperty("AUDIT_ID")
  private int templateID;

  @JsonProperty("AUDITTYPE")
  private String auditType;

  @JsonProperty("AUDIT_VERSION")
  private String version;

  /**
   * TemplateMapper.mapTemplate loops over this list without a null check, so the key must be
   * present.
   */
  @JsonProperty("ListAuditSections")
  private List<ChapterDto> chapterList;

  /**
   * The sections that questions are grouped by (a question's FK_CATEGORY_ID). Must be present
   * too.
   */
  @JsonProperty("ListAuditCategories")
  private List<SectionDto> sectionList;

  public TemplateDto() {
  }

  public int getTemplateID() {
    return templateID;
  }

  public String getAuditType() {
    return auditType;
  }

  public String getVersion() {
    return version;
  }

  public List<ChapterDto> getChapterList() {
    return chapterList;
  }

  public List<SectionDto> getSectionList() {
    return sectionList;
  }
}
