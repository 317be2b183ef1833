package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Name of one media file stored for a question of an audit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileNameDto {

    @JsonProperty("FILENAME")
    private String fileName;

    /**
     * Jackson needs this no-argument constructor to create the object.
     */
    public FileNameDto() {
    }

    public FileNameDto(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
