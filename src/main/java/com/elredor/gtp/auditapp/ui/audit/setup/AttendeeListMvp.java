/*
 * Callbacks the presenter uses to tell the attendee screen to refresh.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import com.elredor.gtp.auditapp.ui.base.MvpView;

public interface AttendeeListMvp extends MvpView{

    void showAttendees();

    void addAttendeeToTheList(int position);
}
