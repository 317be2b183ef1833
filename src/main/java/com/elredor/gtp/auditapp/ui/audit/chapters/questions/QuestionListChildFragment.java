/*
 * Shows the questions of one chapter of one audit as a list. onCreate builds a
 * QuestionListPresenter for the audit, and each onResume asks it to load the chapter in the
 * background. When loading ends, the presenter calls showQuestions with the distinct section IDs
 * in order of first appearance. showQuestions then picks a sectioned or a flat adapter and fills
 * it from the presenter's question pairs. The submit button opens the results screen and lets the
 * presenter mark the audit done.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.ChildFragmentQuestionListBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.results.ResultsFragment;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Set;

public class QuestionListChildFragment extends BaseFragment implements QuestionListMvp {

    /**
     * Bundle key for the chapter ID; the audit ID uses the literal key "AuditID" in both
     * newInstance and onCreate, so the two must change together.
     */
    private static final String ARG_CHAPTER = "Chapter";

    /**
     * TODO - this is not really the best place to use this
     * the Overlay view that we place over the component should handle this.
     * So should implement the gesture listener and only handle the LongPress,
     * and onTouch events only in its own scope.
     */

    static boolean isViewClickable = true;

    private ChildFragmentQuestionListBinding binding;
    /**
     * Only one of the two adapters is attached at a time; setUpRecycleView replaces it with
     * whichever fits the latest load.
     */
    private SectionedRecyclerViewAdapter questionsAdapterWithSections;
    private QuestionsWithoutSectionAdapter questionsAdapterWithoutSections;
    private QuestionListPresenter presenter;
    private int chapterID;
    private String auditUUID;

    public static QuestionListChildFragment newInstance(String auditUUID,int chapterID) {
        Bundle args = new Bundle();
        // Stored as a serializable Integer, which getInt in onCreate still reads back.
        args.putSerializable(ARG_CHAPTER, chapterID);
        args.putSerializable("AuditID",auditUUID);

        QuestionListChildFragment fragment = new QuestionListChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapterID = getArguments().getInt(ARG_CHAPTER);
        auditUUID = getArguments().getString("AuditID");
        presenter = new QuestionListPresenter(auditUUID);
        presenter.attachView(this);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.child_fragment_question_list, container, false));

        final QuestionListChildFragment fragment = this;

        // Order on submit: the results fragment replaces this screen first, then the title is set,
        // then the audit becomes Done only if it is still InProgress and has no future follow-ups.
        binding.submit.setOnClickListener(view -> {
            OtherUtils.setFragmentContentView(ResultsFragment.newInstance(fragment.auditUUID), fragment.getActivity().getString(R.string.results), fragment.getActivity().getSupportFragmentManager());
            OtherUtils.setTitleOfTheScreen(fragment.getActivity().getString(R.string.results), fragment.getActivity());
            presenter.updateAuditStatus();
        });

        return binding.getRoot();
    }

    /**
     * Runs on every load, so each call builds a fresh adapter and layout manager and drops the
     * previous ones.
     */
    private void setUpRecycleView(boolean isWithSections) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The view outlives a reload on resume, so the divider is added only once.
        if (binding.recyclerViewQuestions.getItemDecorationCount() == 0) {
            binding.recyclerViewQuestions.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }
        binding.recyclerViewQuestions.setLayoutManager(layoutManager);
        if (isWithSections) {
            questionsAdapterWithSections = new SectionedRecyclerViewAdapter();
            binding.recyclerViewQuestions.setAdapter(questionsAdapterWithSections);
        } else {
            questionsAdapterWithoutSections = new QuestionsWithoutSectionAdapter(new ArrayList<>(), (AuditActivity) getActivity());
            binding.recyclerViewQuestions.setAdapter(questionsAdapterWithoutSections);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showQuestions(Set<Long> sectionIDsForThisChapter) {
        // Sections are used when there is more than one section ID, or a single ID other than 0;
        // ID 0 gets an empty header. For example {0} gives a flat list, {4} gives one titled
        // section, {0, 4} gives two sections, and an empty set gives an empty flat list.
        boolean isWithSections = sectionIDsForThisChapter.size() > 1 || (sectionIDsForThisChapter.size() == 1 && !sectionIDsForThisChapter.contains(0L));
        setUpRecycleView(isWithSections);
        if (isWithSections) {
            questionsAdapterWithSections.removeAllSections();
            for (Long aLong : sectionIDsForThisChapter) {
                // Only non-zero IDs are looked up in the section table for a header name.
                if (aLong != 0L) {
                    questionsAdapterWithSections.addSection(new QuestionSection(
                            DaoFactory.getSectionDao().getSectionByID(aLong).getSectionName(), presenter.getQuestionPairsForSection(aLong), (AuditActivity) getActivity()));
                } else {
                    questionsAdapterWithSections.addSection(new QuestionSection(
                            "", presenter.getQuestionPairsForSection(aLong), (AuditActivity) getActivity()));
                }

            }
            questionsAdapterWithSections.notifyDataSetChanged();
        } else {
            // Flat mode hands over the presenter's whole chapter list, with no filtering by
            // section.
            questionsAdapterWithoutSections.setObjectList(presenter.getQuestionPairs());
            questionsAdapterWithoutSections.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, including the return from the question details screen, rereads
        // evaluations from the database so the scores and evidence shown are current.
        presenter.loadQuestions(chapterID);
    }
}
