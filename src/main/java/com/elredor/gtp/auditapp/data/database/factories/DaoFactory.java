/*
 * Hands out data access objects for each stored entity type, each one a Realm implementation
 * returned as its base dao interface. Every getter builds a new instance on each call and the
 * class keeps no state, so calls can come in any order and callers never share a dao through this
 * factory. Callers code against the interfaces in the base daos package, and this class is the
 * only shown place that names the Realm classes. Changing storage means changing these return
 * statements to other classes that implement the same interfaces.
 */
package com.elredor.gtp.auditapp.data.database.factories;

import com.elredor.gtp.auditapp.data.database.base.daos.AnswerDao;
import com.elredor.gtp.auditapp.data.database.base.daos.AttendeeDao;
import com.elredor.gtp.auditapp.data.database.base.daos.AuditDao;
import com.elredor.gtp.auditapp.data.database.base.daos.AuditSetUpDao;
import com.elredor.gtp.auditapp.data.database.base.daos.ChapterDao;
import com.elredor.gtp.auditapp.data.database.base.daos.ObservationDao;
import com.elredor.gtp.auditapp.data.database.base.daos.QuestionDao;
import com.elredor.gtp.auditapp.data.database.base.daos.QuestionEvaluationDao;
import com.elredor.gtp.auditapp.data.database.base.daos.SectionDao;
import com.elredor.gtp.auditapp.data.database.base.daos.SupplierDao;
import com.elredor.gtp.auditapp.data.database.base.daos.TemplateDao;
import com.elredor.gtp.auditapp.data.database.base.daos.UserDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmAnswerDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmAttendeeDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmAuditDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmAuditSetUpDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmChapterDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmObservationDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmQuestionDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmQuestionEvaluationDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmSectionDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmSupplierDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmTemplateDao;
import com.elredor.gtp.auditapp.data.database.realm.daos.RealmUserDao;

/**
 * Creates new Realm backed daos
 */
public class DaoFactory {

    /**
     * No caching: two calls give two separate RealmAttendeeDao objects, and whether they share
     * data is up to the Realm layer.
     */
    public static AttendeeDao getAttendeeDao(){
        return new RealmAttendeeDao();
    }

    public static AuditSetUpDao getAuditSetUpDao(){
        return new RealmAuditSetUpDao();
    }

    public static UserDao getUserDao() {
        return new RealmUserDao();
    }

    public static ChapterDao getChapterDao() {
        return new RealmChapterDao();
    }

    public static QuestionDao getQuestionDao() {
        return new RealmQuestionDao();
    }

    public static AnswerDao getAnswerDao() {
        return new RealmAnswerDao();
    }

    public static ObservationDao getObservationDao() {
        return new RealmObservationDao();
    }

    /**
     * Template access returns a RealmTemplateDao. Chapter, question, answer and section daos are
     * built separately by their own getters.
     */
    public static TemplateDao getTemplateDao() {
        return new RealmTemplateDao();
    }

    public static QuestionEvaluationDao getQuestionEvaluationDao() {
        return new RealmQuestionEvaluationDao();
    }

    /**
     * Like the other getters, this builds a new RealmAuditDao each time, so a caller that wants
     * one instance across several operations must keep it.
     */
    public static AuditDao getAuditDao() {
        return new RealmAuditDao();
    }

    public static SupplierDao getSupplierDao() {
        return new RealmSupplierDao();
    }

    public static SectionDao getSectionDao() {
        return new RealmSectionDao();
    }
}
