/*
 * Fetches the supplier list from the server and, on a usable response, turns each DTO into a
 * Supplier entity on a background thread, stores them all in one batch and then publishes
 * SuppliersDownloadedEvent. An unsuccessful response, a null body or a network failure publishes
 * SuppliersNotDownloadedEvent instead. Callers learn the outcome only through these events.
 */
package com.elredor.gtp.auditapp.data.managers;

import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.daos.SupplierDao;
import com.elredor.gtp.auditapp.data.database.base.model.Supplier;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.remote.dto.supplier.SupplierDto;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierManager {

	private static final String TAG = "SupplierManager";

	/**
	 * Runs off the Retrofit callback thread. The event is published only after createOrUpdateList
	 * returns, so listeners can read the stored suppliers. An empty DTO list still saves an empty
	 * batch and publishes the success event.
	 */
	private static void syncSuppliers(List<SupplierDto> supplierDtos) {
		List<Supplier> supplierList = new ArrayList<>();
		new Thread() {
			@Override
			public void run() {
				super.run();
				Log.d(TAG, "Syncing suppliers - start");

				SupplierDao supplierDao = DaoFactory.getSupplierDao();
				for (SupplierDto supplierDto : supplierDtos) {
					Supplier supplier = EntityFactory.createSupplier(supplierDto.getParmaId());
					supplier.setName(supplierDto.getName());
					supplier.setParmaId(supplierDto.getParmaId());
					supplierList.add(supplier);
				}
				supplierDao.createOrUpdateList(supplierList);
				Log.d(TAG, "Syncing suppliers - end");

				EventManager.publishEvent("", new SuppliersDownloadedEvent());
			}
		}.start();
	}

	public static void getSuppliersFromServer() {
		App.get().api().getSuppliers().enqueue(new Callback<List<SupplierDto>>() {
			@Override
			public void onResponse(Call<List<SupplierDto>> call,
			                       Response<List<SupplierDto>> response) {
				if (response.isSuccessful() && response.body() != null) {
					syncSuppliers(response.body());
				} else {
					Log.e(TAG,
							"Error while getting audit data or empty body = " + response.message());
					EventManager.publishEvent("", new SuppliersNotDownloadedEvent());
				}
			}

			@Override
			public void onFailure(Call<List<SupplierDto>> call, Throwable t) {
				Log.e(TAG, t.toString());
				EventManager.publishEvent("", new SuppliersNotDownloadedEvent());
			}
		});
	}

}
