/*
 * One header-and-items block of the sectioned question list. The header shows the section title,
 * and each item is a question pair drawn with the same row layout as the flat list.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class QuestionSection extends StatelessSection {

    private String title;
    private List<Pair<Question, QuestionEvaluation>> questionPairs;
    private AuditActivity context;

    /**
     * The title is empty for section ID 0, and the list is the presenter's filtered pairs for this
     * one section, used as given.
     */
    QuestionSection(String title, List<Pair<Question, QuestionEvaluation>> questionPairs, AuditActivity context) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_question)
                .headerResourceId(R.layout.item_section)
                .build());

        this.title = title;
        this.questionPairs = questionPairs;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        // The item count comes straight from the pair list, so the list must not change size
        // without the adapter being notified.
        return questionPairs.size();
    }

    @Override
    public BaseViewHolder<Pair<Question, QuestionEvaluation>> getItemViewHolder(View view) {
        return new QuestionViewHolder(view, context);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new QuestionViewHolder is wrapped around the recycled item view on each bind. Its
        // constructor sets the item's click and long-click listeners, replacing the earlier ones,
        // so taps act on the pair bound here.
        BaseViewHolder<Pair<Question, QuestionEvaluation>> itemHolder = getItemViewHolder(holder.itemView);
        itemHolder.bind(questionPairs.get(position));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because getHeaderViewHolder creates a HeaderViewHolder for every header.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.sectionTitle.setText(title);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView sectionTitle;

        HeaderViewHolder(View view) {
            super(view);
            sectionTitle = view.findViewById(R.id.section_title);
        }
    }
}
