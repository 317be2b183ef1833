/*
 * Supplies attendee rows to a RecyclerView. Each row inflates item_attendee and gets an
 * AttendeeViewHolder wired to the shared presenter and the audit UUID. The adapter is built on the
 * presenter's attendees list, which the presenter later refills, sorts and edits in place, so the
 * fragment must send matching notify calls after each change.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import javax.annotation.Nonnull;

public class AttendeeAdapter extends BaseAdapter<Attendee> {

    @Nonnull
    AttendeeListPresenter presenter;

    private String auditUUID;

    public AttendeeAdapter(@Nonnull AttendeeListPresenter presenter, String auditUUID) {
        super(presenter.attendees);
        this.presenter = presenter;
        this.auditUUID = auditUUID;
    }

    @Override
    @Nonnull
    public BaseViewHolder<Attendee> onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        //inflating layout
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_attendee, parent, false);
        // The holder needs the presenter to save edits and the UUID to look up whether the audit
        // is archived.
        return new AttendeeViewHolder(presenter, itemView, auditUUID);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Attendee> holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
