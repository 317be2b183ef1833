package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body for the result PDF of an uploaded audit. The type says what the PDF is for and
 * travels back to the caller with the downloaded file.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuditResultPDFDto {

    /**
     * PREVIEW opens the PDF in a viewer, EMAIL attaches it to an e-mail.
     */
    public enum TYPE {
        PREVIEW,
        EMAIL
    }

    /**
     * Server id of the audit.
     */
    @JsonProperty("ID")
    private Long id;

    /**
     * Sent as the constant's name, "PREVIEW" or "EMAIL".
     */
    @JsonProperty("TYPE")
    private TYPE type;

    public AuditResultPDFDto() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
