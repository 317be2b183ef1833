/*
 * Reads and writes chapter master data in Realm, with each call opening and closing its own Realm
 * from Db. Lookups return detached copies, and writes and deletions each run in a single
 * transaction per call.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.ChapterDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmChapter;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmChapterDao implements ChapterDao<RealmChapter> {

	@Override
	public RealmChapter getChapterByID( final  int chapterID) {

		RealmChapter realmChapterFromRealm = null;
		try ( Realm r = Db.get().realm()){
			RealmResults<RealmChapter> realmChapterResults = r.where(RealmChapter.class)
					.equalTo("chapterID",chapterID)
					.findAll();
			if( !realmChapterResults.isEmpty()) {
				// Copying detaches the chapter so it stays usable after the Realm closes, and when
				// nothing matches the method returns null.
				realmChapterFromRealm = r.copyFromRealm(realmChapterResults.first());
			}
		}

		return realmChapterFromRealm;
	}

	@Override
	public List<RealmChapter> getAllChapters() {
		List<RealmChapter> chapterListResults = null;

		try ( Realm r = Db.get().realm()){
			RealmResults<RealmChapter> resultsFromRealm = r.where(RealmChapter.class)
					.findAll();
			if( !resultsFromRealm.isEmpty()) {
				// With no chapters stored this returns null, not an empty list, so callers must
				// check for null.
				chapterListResults = r.copyFromRealm(resultsFromRealm);
			}
		}

		return chapterListResults;
	}

	@Override
	public  void createOrUpdate( final RealmChapter realmChapter )
	{
		try ( Realm r = Db.get().realm())
		{
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmChapter);
			});
		}
	}

	@Override
	public void createOrUpdateList( final List<RealmChapter> realmChapterList ) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmChapterList);
			});

		}
	}

	@Override
	public void deleteAllQuestionsInChapter(int chapterID) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				for (RealmChapter deleteChapter : realm.where(RealmChapter.class).equalTo("chapterID", chapterID).findAll()) {
					// This removes the question objects themselves from the Realm, not just their
					// links, while the chapter rows remain, and every chapter with this ID is
					// cleared.
					deleteChapter.getRealmListOfQuestions().deleteAllFromRealm();
				}
			});

		}
	}

}
