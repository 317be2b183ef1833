/*
 * Declares a serializable template section with a boxed Long id and a name.
 */
package com.elredor.gtp.auditapp.data.database.base.model.template;

import java.io.Serializable;

public interface Section extends Serializable {

    Long getSectionId();

    void setSectionId(Long sectionId);

    String getSectionName();

    void setSectionName(String sectionName);
}
