package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.Supplier;

import java.util.List;

/**
 * Suppliers use String IDs. Each search takes the text to match plus a limit on the number of elements returned.
 */
public interface SupplierDao<T extends Supplier> {

    T getSupplierByID(String id);

    void createOrUpdate(T supplier);

    void createOrUpdateList(List<T> supplierList);

    List<T> getAllSuppliersById(String text, int numberOfElements);

    List<T> getAllSuppliersByName(String text, int numberOfElements);

    List<T> getAllSuppliersByIdOrName(String text, int numberOfElements);

    List<T> getAllSuppliers();
}
