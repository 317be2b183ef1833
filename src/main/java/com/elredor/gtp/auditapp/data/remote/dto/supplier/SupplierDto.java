/*
 * Holds one supplier record read from JSON by Jackson: the PARTNERID property fills parmaId and
 * NAME fills name, and any property the class does not map is skipped instead of failing the read.
 */
package com.elredor.gtp.auditapp.data.remote.dto.supplier;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplierDto {

    private static final String TAG = "SupplierDto";

    @JsonProperty("PARTNERID")
    private String parmaId;

    @JsonProperty("NAME")
    private String name;

    public String getParmaId() {
        return parmaId;
    }

    public void setParmaId(String parmaId) {
        this.parmaId = parmaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
