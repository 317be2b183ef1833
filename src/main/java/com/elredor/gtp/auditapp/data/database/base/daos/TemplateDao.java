package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.template.Template;

import java.util.List;

/**
 * Templates use int IDs, and one ID can exist in several versions. getTemplateByIdAndVersion
 * selects one by its String version, and getCurrentTemplateVersionForTemplateID returns the
 * current one.
 */
public interface TemplateDao<T extends Template> {

    /**
     * getTemplateByID
     *
     * @param templateID
     * @return
     */
    T getTemplateByID(int templateID);


    /**
     * CurrentTemplate
     *
     * @param templateID
     * @return
     */
    T getCurrentTemplateVersionForTemplateID(int templateID);


    /**
     * getTemplateByIdAndVersion
     *
     * @param remoteID
     * @param version
     * @return
     */
    T getTemplateByIdAndVersion(int remoteID, String version);


    /**
     * createOrUpdate
     *
     * @param template
     */
    void createOrUpdate(T template);

    /**
     * createOrUpdateList
     *
     * @param templates
     */
    void createOrUpdateList(List<T> templates);

    /**
     * getAllTemplates
     *
     * @return
     */
    List<T> getAllTemplates();
}
