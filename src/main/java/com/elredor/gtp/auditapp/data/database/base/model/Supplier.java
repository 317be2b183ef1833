/*
 * Declares a serializable supplier identified by its Parma id, with a name.
 */
package com.elredor.gtp.auditapp.data.database.base.model;

import java.io.Serializable;

public interface Supplier extends Serializable {

    void setParmaId(String parmaId);

    String getParmaId();

    void setName(String name);

    String getName();
}
