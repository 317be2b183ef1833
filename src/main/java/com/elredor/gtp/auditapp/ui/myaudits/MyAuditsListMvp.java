/*
 * View contract the presenter calls once the audit list has been reloaded.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

import com.elredor.gtp.auditapp.ui.base.MvpView;

public interface MyAuditsListMvp extends MvpView {

    void showAudits();
}
