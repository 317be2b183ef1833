/*
 * Persistable supplier implementing Supplier, keyed by the string parmaId and carrying a name.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.Supplier;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSupplier extends RealmObject implements Supplier {

    public RealmSupplier() {
    }

    /**
     * Builds a supplier with only its key set; name stays null until setName is called.
     */
    public RealmSupplier(String parmaId) {
        this.parmaId = parmaId;
    }

    /**
     * Primary key; unlike the other entities, these fields are package-private.
     */
    @PrimaryKey
    String parmaId;
    String name;

    @Override
    public String getParmaId() {
        return parmaId;
    }

    @Override
    public void setParmaId(String parmaId) {
        this.parmaId = parmaId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

}
