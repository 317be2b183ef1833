package com.elredor.gtp.auditapp.ui.audit.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Creates ChapterViewHolder rows from item_chapter and passes the AuditActivity they use for
 * navigation. Binding data to rows is left to BaseAdapter.
 */
public class ChaptersAdapter extends BaseAdapter<Chapter> {
    private AuditActivity context;

    public ChaptersAdapter(List<Chapter> chapters, AuditActivity context) {
        super(chapters);
        this.context = context;
    }

    @Nonnull
    @Override
    public BaseViewHolder<Chapter> onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Chapter> holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
