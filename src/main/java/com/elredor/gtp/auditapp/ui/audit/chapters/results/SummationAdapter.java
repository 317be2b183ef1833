/*
 * Recycler adapter for the per-chapter summary rows; the list is held by BaseAdapter and replaced
 * by the fragment through setObjectList.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

public class SummationAdapter extends BaseAdapter<ValuesForSumUp> {

    /**
     * Handed to each holder for string resources, the audit id and the fragment manager.
     */
    private AuditActivity context;

    public SummationAdapter(List<ValuesForSumUp> objectList, AuditActivity context) {
        super(objectList);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder<ValuesForSumUp> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the item_failed_question layout, whose binding SummationViewHolder fills.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_failed_question, parent, false);
        return new SummationViewHolder(view, context);
    }

}
