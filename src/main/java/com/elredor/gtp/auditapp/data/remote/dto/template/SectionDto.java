package com.elredor.gtp.auditapp.data.remote.dto.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A named group of questions inside a template. Questions point to it through FK_CATEGORY_ID.
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionDto {

  /**
   * Long, like the stored section key, so an absent ID stays null.
   */
  @JsonProperty("CATEGORY_ID")
  private Long sectionId;

  @JsonProperty("CATEGORY_NAME")
  private String sectionName;

  public SectionDto() {
  }

  public Long getSectionId() {
    return sectionId;
  }

  public String getSectionName() {
    return sectionName;
  }
}
