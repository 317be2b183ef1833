/*
 * Declares fetching a RealmUser by a String login and saving one; unlike the other DAOs, it is not
 * generic.
 */
package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;

public interface UserDao {

    RealmUser getUserByID(String login);

    void createOrUpdate(RealmUser user);
}
