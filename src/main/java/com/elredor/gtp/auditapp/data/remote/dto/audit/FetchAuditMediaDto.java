/*
 * Request body naming one media file of an audit section, written to JSON as AUDIT_ID, SECTION_ID
 * and FILENAME for the fetchAuditMedia call.
 */
package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FetchAuditMediaDto {

    @JsonProperty("AUDIT_ID")
    private Long auditID;

    @JsonProperty("SECTION_ID")
    private int sectionID;

    @JsonProperty("FILENAME")
    private String filename;

    /**
     * All three values are supplied up front; the class has no no-argument constructor.
     */
    public FetchAuditMediaDto(Long auditID, int sectionID, String filename) {
        this.auditID = auditID;
        this.sectionID = sectionID;
        this.filename = filename;
    }

    public Long getAuditID() {
        return this.auditID;
    }

    public void setAuditID(Long auditID) {
        this.auditID = auditID;
    }

    public int getSectionID() {
        return this.sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
