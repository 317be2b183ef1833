package com.elredor.gtp.auditapp.data.remote.dto.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One answer option of a template question, with the score it gives. Unknown JSON keys are
 * ignored and absent int keys read as 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerDto {

  @JsonProperty("AUDIT_ANSWER_ID")
  private int auditAnswerID;

  @JsonProperty("FK_QUESTION_ID")
  private int questionID;

  @JsonProperty("ANSWER")
  private String answer;

  @JsonProperty("SCORE")
  private int score;

  public AnswerDto() {
  }

  public int getAuditAnswerID() {
    return auditAnswerID;
  }

  public int getQuestionID() {
    return questionID;
  }

  public String getAnswer() {
    return answer;
  }

  public int getScore() {
    return score;
  }
}
