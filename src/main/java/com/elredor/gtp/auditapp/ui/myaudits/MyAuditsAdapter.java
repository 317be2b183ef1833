/*
 * Adapter for the my-audits list that creates MyAuditViewHolder rows and ties each row's
 * swipe-open state to its audit's uuid through a ViewBinderHelper. The fragment saves and restores
 * that helper's state.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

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

public class MyAuditsAdapter extends BaseAdapter<Audit> {
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private List<Audit> audits;
    private MainActivity context;

    public MyAuditsAdapter(List<Audit> objectList, MainActivity context) {
        super(objectList);
        this.context = context;
        // Starts as the same list object the base class stores, so the fragment's in-place reloads
        // show through both.
        audits = objectList;
        // Opening one row's swipe layout closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public BaseViewHolder<Audit> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit, parent, false);
        return new MyAuditViewHolder(context, v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Audit> holder, int position) {
        // The base class binds the row's data first; this override then adds swipe-state binding.
        super.onBindViewHolder(holder, position);
        Audit audit = audits.get(position);

        //This binds view to retain swiped state during re-ordering of list
        viewBinderHelper.bind(((MyAuditViewHolder) holder).swipeLayout, audit.getUuid());
    }

    /**
     * Called from the fragment's onSaveInstanceState; restoreStates is its counterpart when the
     * fragment is recreated.
     */
    public void saveStates(Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle savedInstanceState) {
        viewBinderHelper.restoreStates(savedInstanceState);
    }
}
