/*
 * Downloads audit templates and stores them, merging each into the locally stored template with
 * the same ID and version when one exists. Unsuccessful responses are retried through the shared
 * templateRetries counter, while a network failure reports failure at once. Both outcomes reach
 * callers only as TemplatesDownloadedEvent or TemplatesNotDownloadedEvent. It can also seed two
 * fixed mock templates directly on the calling thread.
 */
package com.elredor.gtp.auditapp.data.managers;

import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.daos.TemplateDao;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.remote.dto.template.TemplateDto;
import com.elredor.gtp.auditapp.data.remote.mappers.TemplateMapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateManager {

	private static final String TAG = "TemplateManager";
	/**
	 * Shared across calls, it counts consecutive unsuccessful responses and is reset to 0 on
	 * success and after giving up.
	 */
	private static int templateRetries;
	/**
	 * Within this class it is only ever set to true, at the start of each download attempt,
	 * retries included.
	 */
	private static boolean syncing;

	/**
	 * Looks up each DTO by template ID and version, so an existing row is updated rather than
	 * duplicated; only a miss creates a new entity. Saving is done in one batch, followed by the
	 * success event.
	 */
	private static void syncTemplates(List<TemplateDto> templateDtoList) {
		List<Template> templateList = new ArrayList<>();

		new Thread() {
			@Override
			public void run() {
				super.run();
				TemplateDao templateDao = DaoFactory.getTemplateDao();

				for (TemplateDto templateDto : templateDtoList) {
					Template template = templateDao.getTemplateByIdAndVersion(
							templateDto.getTemplateID(), templateDto.getVersion());

					if (template == null) {
						template = EntityFactory.createTemplate();
					}

					TemplateMapper.mapTemplate(templateDto, template);

					templateList.add(template);
				}
				templateDao.createOrUpdateList(templateList);

				EventManager.publishEvent("", new TemplatesDownloadedEvent());
			}
		}.start();
	}

	/**
	 * Builds two templates from chapters fetched by ID (1 and 2, then 5 and 6) and saves each with
	 * createOrUpdate on the calling thread, not in the background.
	 */
	public static void createMockTemplates() {
		//create mock templates
		Template process2 = EntityFactory.createTemplate();
		process2.setAuditType("Process Version2");
		process2.setVersion("2.0");
		process2.setAuditTypeID(1);
		process2.addChapter(DaoFactory.getChapterDao().getChapterByID(1));
		process2.addChapter(DaoFactory.getChapterDao().getChapterByID(2));

		Template test3 = EntityFactory.createTemplate();
		test3.setAuditType("Process Version3");
		test3.setVersion("2.0");
		test3.setAuditTypeID(2);
		test3.addChapter(DaoFactory.getChapterDao().getChapterByID(5));
		test3.addChapter(DaoFactory.getChapterDao().getChapterByID(6));

		DaoFactory.getTemplateDao().createOrUpdate(process2);
		DaoFactory.getTemplateDao().createOrUpdate(test3);
	}

	public static void getTemplatesFromServer() {
		setSyncing(true);
		App.get().api().getAuditTemplates().enqueue(new Callback<List<TemplateDto>>() {
			@Override
			public void onResponse(Call<List<TemplateDto>> call,
			                       Response<List<TemplateDto>> response) {
				if (response.isSuccessful() && response.body() != null) {
					syncTemplates(response.body());
					templateRetries = 0;
				} else {
					// Starting from 0, failures 1 to 4 trigger a retry and the fifth gives up, so
					// at most five attempts are made before TemplatesNotDownloadedEvent is
					// published.
					templateRetries++;
					if (templateRetries < 5) {
						getTemplatesFromServer();
					} else {
						templateRetries = 0;
						response.errorBody();
						Log.e(TAG, "Error while getting audit data or empty body = " +
								response.message());
						EventManager.publishEvent("", new TemplatesNotDownloadedEvent());
					}
				}
			}

			@Override
			public void onFailure(Call<List<TemplateDto>> call, Throwable t) {
				Log.e(TAG, t.toString());
				EventManager.publishEvent("", new TemplatesNotDownloadedEvent());
			}
		});
	}

	public static boolean isSyncing() {
		return syncing;
	}

	public static void setSyncing(boolean syncing) {
		TemplateManager.syncing = syncing;
	}

}
