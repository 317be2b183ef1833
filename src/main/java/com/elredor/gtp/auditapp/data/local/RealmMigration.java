/*
 * Upgrades a stored Realm schema step by step. A version 1 file is brought to version 2, then the
 * counter is advanced so the 2-to-3 step runs in the same call. A file at any other starting
 * version passes through unchanged, and newVersion is only logged. Every field change is guarded
 * by a hasField check, so a schema that already has a field skips that change. New fields are
 * filled from existing rows in transform callbacks, which query the same DynamicRealm for related
 * template and question rows.
 */
package com.elredor.gtp.auditapp.data.local;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
class RealmMigration implements io.realm.RealmMigration {

    private static final String REALM_AUDIT_SET_UP_SCHEME = "RealmAuditSetUp";
    private static final String REALM_ATTENDEE_SCHEME = "RealmAttendee";
    private static final String DESIGNATION_FIELD_NAME = "designation";
    private static final String PERFORMED_DATE_FIELD_NAME = "performedDate";

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();
        Log.d("RealmMigration", "migrate DB old/new version: " + oldVersion + "/" + newVersion);

        // Migrate from version 1 to 2
        if(oldVersion == 1) {
            // Only chapters with these IDs get an order; any other chapter keeps the int default
            // of 0.
            final List<Integer> chapterIdList = Arrays.asList(1,2,3,4,5,6);
            if(!schema.get("RealmChapter").hasField("chapterOrder")) {
                schema.get("RealmChapter")
                        .addField("chapterOrder", int.class)
                        .transform(obj -> {
                            final Integer chapterId = obj.getInt("chapterID");
                            if(chapterIdList.contains(chapterId)) {
                                // The order simply copies the ID, so chapter 4 gets chapterOrder
                                // 4.
                                obj.setInt("chapterOrder", obj.getInt("chapterID"));
                            }
                        });
            }

            if (schema.get("RealmQuestion").hasField("sortOrder")) {
                schema.get("RealmQuestion").removeField("sortOrder");
            }

            if(!schema.get("RealmAudit").hasField("auditType")) {
                schema.get("RealmAudit")
                        .addField("auditType", String.class)
                        .transform(obj -> {
                            // The audit type is copied from the template matching both type ID and
                            // version. When no template matches, the new field stays unset.
                            final Integer auditTypeId = obj.getInt("auditTypeId");
                            final String templateVersion = obj.getString("templateVersion");

                            DynamicRealmObject object = realm.where("RealmTemplate")
                                    .equalTo("auditTypeID", auditTypeId)
                                    .equalTo("version", templateVersion).findFirst();
                            if (object != null) {
                                obj.setString("auditType", object.getString("auditType"));
                            }
                        });
            }

            if(!schema.get("RealmQuestion").hasField("questionOrder")) {
                schema.get("RealmQuestion")
                        .addField("questionOrder", int.class)
                        .transform( re -> {
                            final Integer chapterId = re.getInt("chapterID");
                            if(chapterIdList.contains(chapterId)) {

                                // Finds the lowest questionID in the same chapter. Positions are
                                // counted from it, so the IDs 101, 102 and 105 give orders 1, 2
                                // and 5, and gaps in the IDs stay as gaps.
                                final DynamicRealmObject question = realm.where("RealmQuestion")
                                        .equalTo("chapterID", chapterId)
                                        .sort("questionID", Sort.ASCENDING)
                                        .findFirst();
                                if(question != null) {
                                    final int first = question.getInt("questionID");
                                    re.setInt("questionOrder", re.getInt("questionID") - first + 1);
                                }
                            }
                        });

            }

            // Existing rows get false for the new boolean fields; no transform runs on them.
            if(!schema.get("RealmQuestion").hasField("stoppingParameter")) {
                schema.get("RealmQuestion")
                        .addField("stoppingParameter", boolean.class);
            }

            if(!schema.get("RealmQuestionEvaluation").hasField("stoppingParameter")) {
                schema.get("RealmQuestionEvaluation")
                        .addField("stoppingParameter", boolean.class);
            }

            if(!schema.get("RealmAudit").hasField("auditArchived")) {
                schema.get("RealmAudit")
                        .addField("auditArchived", boolean.class);
            }

            // Advancing the counter lets the version 2 block below run in this same call, so a
            // version 1 file ends at version 3.
            oldVersion++;
        }

        // Migrate from version 2 to 3
        if(oldVersion == 2) {
            // Both new String fields are added without backfilling, so existing set-up and
            // attendee rows hold no value for them.
            RealmObjectSchema auditSetUpSchema = schema.get(REALM_AUDIT_SET_UP_SCHEME);
            RealmObjectSchema attendeeSchema = schema.get(REALM_ATTENDEE_SCHEME);

            if (!auditSetUpSchema.hasField(PERFORMED_DATE_FIELD_NAME)) {
                auditSetUpSchema.addField(PERFORMED_DATE_FIELD_NAME, String.class);
            }

            if (!attendeeSchema.hasField(DESIGNATION_FIELD_NAME)) {
                attendeeSchema.addField(DESIGNATION_FIELD_NAME, String.class);
            }
        }
    }
}
