package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.ui.base.BaseAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import java.util.List;

/**
 * The observation's attached media, one item_attachment row per media file name. The list is the
 * presenter's own, so its changes show after notifyDataSetChanged.
 */
public class AttachmentsAdapter extends BaseAdapter<String> {

    public AttachmentsAdapter(List<String> mediaFileNames) {
        super(mediaFileNames);
    }

    @NonNull
    @Override
    public BaseViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attachment, parent, false);
        return new AttachmentsViewHolder(view);
    }
}
