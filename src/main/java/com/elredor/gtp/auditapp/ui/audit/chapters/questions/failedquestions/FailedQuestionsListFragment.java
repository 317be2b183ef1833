/*
 * Shows the question evaluations of an audit in one of two modes, fixed by the stoppingParameter
 * argument: the failed questions of one chapter, or the failed stopping-parameter questions of the
 * whole audit. newInstance stores the chapter ID, the audit UUID and the mode in the arguments,
 * and onCreate reads them back and attaches a new presenter. onCreateView builds the layout,
 * binding and adapter for the chosen mode only. onStart asks the presenter to load, and the
 * presenter answers through showFailedQuestions or showStoppingQuestions. onDestroy detaches the
 * presenter.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions;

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
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.databinding.FragmentFailedQuestionListBinding;
import com.elredor.gtp.auditapp.databinding.FragmentStopParameterQuestionListBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.stoppingparameter.StoppingParameterAdapter;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class FailedQuestionsListFragment extends BaseFragment implements FailedQuestionsListMvp {

    /**
     * The audit UUID uses the literal key "auditUUID" instead of a constant, so newInstance and
     * onCreate must keep that key in step.
     */
    public static final String ARG_CHAPTER_ID = "chapterID";
    private static final String ARG_STOPPING_PARAMETER = "stoppingParameter";
    /**
     * Only the binding for the chosen mode is created in onCreateView; the other one stays null.
     */
    private FragmentFailedQuestionListBinding binding;
    private FragmentStopParameterQuestionListBinding stopParameterQuestionListBinding;
    private int chapterID;
    private String auditUUID;
    private boolean stoppingParameter;

    /**
     * Only the adapter for the chosen mode is created, so each show method must be reached only in
     * its own mode.
     */
    private FailedQuestionsAdapter failedQuestionsAdapter;
    private StoppingParameterAdapter stoppingParameterAdapter;
    private FailedQuestionListFragmentPresenter presenter;

    public static FailedQuestionsListFragment newInstance(int chapterID, String auditUUID,
                                                              boolean stoppingParameter) {
        Bundle args = new Bundle();
        args.putInt(ARG_CHAPTER_ID, chapterID);
        args.putString("auditUUID", auditUUID);
        args.putBoolean(ARG_STOPPING_PARAMETER, stoppingParameter);
        FailedQuestionsListFragment fragment = new FailedQuestionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FailedQuestionListFragmentPresenter();
        presenter.attachView(this);
        // The arguments are read here, before onCreateView, which branches on stoppingParameter.
        auditUUID = getArguments().getString("auditUUID");
        chapterID = getArguments().getInt(ARG_CHAPTER_ID);
        // Falls back to chapter mode when the flag is absent.
        stoppingParameter = getArguments().getBoolean(ARG_STOPPING_PARAMETER, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the screen reloads the list from the database.
        if (stoppingParameter) {
            presenter.loadStoppingParameterQuestions(auditUUID);
        } else {
            // The header shows the chapter's order number, not its ID.
            binding.chapterName.setText(String.format(getString(R.string.chapter),
                    OtherUtils.getChapterOrderBasedOnChapterID(chapterID)));
            presenter.loadFailedQuestions(chapterID, auditUUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (stoppingParameter) {
            View view = inflater.inflate(R.layout.fragment_stop_parameter_question_list, container, false);
            stopParameterQuestionListBinding = DataBindingUtil.bind(view);
            // The adapters start with empty lists, and the presenter's load in onStart fills them.
            stoppingParameterAdapter = new StoppingParameterAdapter(new ArrayList<>(), (AuditActivity) getActivity());
            // Called only after the binding and the adapter exist, because setUpRecycleView reads
            // both.
            setUpRecycleView(true);
            return stopParameterQuestionListBinding.getRoot();
        } else {
            binding =
                    DataBindingUtil.bind(inflater.inflate(R.layout.fragment_failed_question_list, container, false));
            failedQuestionsAdapter = new FailedQuestionsAdapter(new ArrayList<>(), (AuditActivity) getActivity());
            setUpRecycleView(false);
            return binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Gives the mode's RecyclerView a vertical divider, a linear layout manager and its adapter.
     * The stopping flag must match the binding that onCreateView created.
     */
    private void setUpRecycleView(boolean stopping) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        if (stopping) {
            stopParameterQuestionListBinding.recycleViewFailed
                    .addItemDecoration(new DividerItemDecoration(getActivity(),
                            DividerItemDecoration.VERTICAL));
            stopParameterQuestionListBinding.recycleViewFailed.setLayoutManager(layoutManager);
            stopParameterQuestionListBinding.recycleViewFailed.setAdapter(stoppingParameterAdapter);
        } else {
            binding.recycleViewFailed.addItemDecoration(
                    new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            binding.recycleViewFailed.setLayoutManager(layoutManager);
            binding.recycleViewFailed.setAdapter(failedQuestionsAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    public void showFailedQuestions(List<QuestionEvaluation> questionEvaluationList) {
        // Hands the loaded list to the adapter and redraws all rows, since the whole content may
        // differ from the previous load.
        failedQuestionsAdapter.setObjectList(questionEvaluationList);
        failedQuestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoppingQuestions(List<QuestionEvaluation> questionEvaluationList) {
        // Same refresh as showFailedQuestions, applied to the stopping-parameter adapter.
        stoppingParameterAdapter.setObjectList(questionEvaluationList);
        stoppingParameterAdapter.notifyDataSetChanged();
    }
}
