/*
 * Persistable section keyed by a boxed Long id, with a name, implementing Section through plain
 * accessors.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.template.Section;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSection extends RealmObject implements Section {

    @PrimaryKey
    private Long sectionId;

    private String sectionName;

    /**
     * Realm needs a public no-argument constructor to build instances it reads back.
     */
    public RealmSection() {
    }

    /**
     * Fills id and name in one step; the id is a boxed Long, so null is accepted here.
     */
    public RealmSection(Long sectionId, String sectionName) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    @Override
    public Long getSectionId() {
        return sectionId;
    }

    @Override
    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public String getSectionName() {
        return sectionName;
    }

    @Override
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
