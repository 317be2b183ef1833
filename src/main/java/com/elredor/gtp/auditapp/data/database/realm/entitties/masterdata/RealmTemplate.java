/*
 * Persistable audit template implementing Template, keyed by a random UUID string and owning two
 * RealmLists, one of RealmChapter and one of RealmSection. Items enter through the Chapter and
 * Section interfaces, are kept only if they are the Realm types, and come back as detached
 * ArrayList copies in insertion order. Both lists start null and are created on the first accepted
 * add, so the clear and copy methods check for null first.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Section;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RealmTemplate extends RealmObject implements Template{

    @PrimaryKey
    private String uuid;

    private int auditTypeID;

    private String auditType;

    private String version;

    private RealmList<RealmChapter> chaptersList;

    private RealmList<RealmSection> sectionList;


    public RealmTemplate() {
        // Every new instance gets a fresh random key, so two templates with the same audit type
        // and version do not clash unless setUuid overwrites it.
        this.uuid = UUID.randomUUID().toString();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int getAuditTypeID() {
        return auditTypeID;
    }

    @Override
    public void setAuditTypeID(int auditTypeID) {
        this.auditTypeID = auditTypeID;
    }

    @Override
    public String getAuditType() {
        return auditType;
    }

    @Override
    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public List<Chapter> getListOFChapters() {
        // Builds a fresh copy on each call, so edits to the returned list do not reach the stored
        // chapters; it is empty when none were added.
        return chaptersList == null ? new ArrayList<Chapter>() :
                new ArrayList<Chapter>(chaptersList);
    }

    @Override
    public void addChapter(Chapter chapter) {
        // Non-RealmChapter implementations are dropped without error.
        if (chapter instanceof RealmChapter) {
            if (chaptersList == null) {
                chaptersList = new RealmList<>();
            }
            chaptersList.add((RealmChapter) chapter);
        }
    }

    @Override
    public void addChapters(List<Chapter> chapters) {
        for (Chapter chapter : chapters) {
            addChapter(chapter);
        }
    }

    @Override
    public void clearAllChapters() {
        if(chaptersList != null) {
            chaptersList.clear();
        }
    }

    @Override
    public List<Section> getListOfSection() {
        return sectionList == null ? new ArrayList<Section>() :
                new ArrayList<Section>(sectionList);
    }

    @Override
    public void addSections(List<Section> sections){
        for (Section section : sections) {
            if (section instanceof  RealmSection){
                if (sectionList == null){
                    sectionList = new RealmList<>();
                }
                sectionList.add((RealmSection)section);
            }
        }
    }

    @Override
    public void clearAllSections() {
        if(sectionList != null) {
            sectionList.clear();
        }
    }

}
