package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Server answer to an audit upload: the server id of the saved audit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuditSavedDto {

    @JsonProperty("ID")
    private Long id;

    public AuditSavedDto() {
    }

    public Long getId() {
        return id;
    }
}
