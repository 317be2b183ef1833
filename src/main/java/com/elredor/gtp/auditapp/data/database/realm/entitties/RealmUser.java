/*
 * Persistable user record keyed by a unique string id, holding a first and last name through plain
 * getters and setters.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject {

    @PrimaryKey
    private String id;

    private String firstName;
    private String lastName;

    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    public RealmUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Prints only the id; the names are left out.
     */
    @Override
    public String toString() {
        return "RealmUser{" +
                "id='" + id + '}';
    }
}
