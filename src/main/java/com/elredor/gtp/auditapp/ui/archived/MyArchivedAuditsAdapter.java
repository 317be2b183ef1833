package com.elredor.gtp.auditapp.ui.archived;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for the list of archived audits
 * methods :
 * 1.viewBinderHelper.setOpenOnlyOne(true);
 * 2.onCreateViewHolder : inflates item_archived_audit.xml and creates the view holder.
 * 3.onBindViewHolder : binds data and the swipe layout of MyArchivedAuditViewHolder
 */
public class MyArchivedAuditsAdapter extends BaseAdapter<Audit> {

    /**
     * Keeps the open or closed swipe state of each row, keyed by audit uuid, independently of view
     * recycling.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private MainActivity context;
    /**
     * Read by position in onBindViewHolder, so it must be the same list the base adapter was
     * given.
     */
    private List<Audit> audits;


    public MyArchivedAuditsAdapter(List<Audit> audits, MainActivity context) {
        super(audits);
        this.context = context;
        this.audits = audits;
        // Opening one row's swipe layout closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public BaseViewHolder<Audit> onCreateViewHolder(ViewGroup parent, int viewType) {
        // I inflate the xml here.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_archived_audit, parent, false);
        // The holder gets the activity so it can resolve colours, show the dialog and start
        // AuditActivity.
        return new MyArchivedAuditViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Audit> holder, int position) {
        // Don't forget to call super!
        super.onBindViewHolder(holder, position);
        Audit audit = audits.get(position);
        // Bind the swipe layout with this part.
        viewBinderHelper.bind(((MyArchivedAuditViewHolder) holder).swipeLayout, audit.getUuid());
    }

    /**
     * Stores the swipe states in the bundle. restoreStates must later get the same bundle back.
     */
    public void saveStates(Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        viewBinderHelper.restoreStates(inState);
    }

}
