package com.elredor.gtp.auditapp.data.database.base.model.template;

import java.io.Serializable;
import java.util.List;

/**
 * Questionnaire template for one audit type, with its version, sections and chapters.
 */
public interface Template extends Serializable {
    int getAuditTypeID();

    /**
     * This ID is used to identify the template by its ID
     */
    void setAuditTypeID(final int auditTypeID);

    String getAuditType();

    /**
     * This is the name of the template
     */
    void setAuditType(String auditType);

    void setVersion(final String version);

    String getVersion();

    void addSections(List<Section> sectionList);

    List<Section> getListOfSection();

    void addChapter(Chapter templateChapter);

    /**
     * Chapters of this template; clearAllChapters empties this list.
     */
    List<Chapter> getListOFChapters();

    void clearAllChapters();

    void clearAllSections();

    void addChapters(List<Chapter> listOfChapters);
}
