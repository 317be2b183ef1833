/*
 * Hosts the question screens of one chapter inside a single child container and shows the audit's
 * overall progress. It first places the question list in the container. It swaps in the question
 * details pager when an OpenQuestionEvent arrives, and pops back on close or back events. It is
 * registered with EventBus only between onStart and onStop, so events posted while it is stopped
 * do not reach it. The progress bar counts answered questions against the questions of all
 * chapters selected for the audit, not just this chapter.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.questions.CloseQuestionDetailsEvent;
import com.elredor.gtp.auditapp.data.event.questions.ObservationBackPressedEvent;
import com.elredor.gtp.auditapp.data.event.questions.OpenQuestionEvent;
import com.elredor.gtp.auditapp.data.event.questions.ProgressEvent;
import com.elredor.gtp.auditapp.databinding.FragmentQuestionListBinding;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.ViewPagerFragment;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Observer fragment for the Question list and QuestionDetails page
 */
public class QuestionParentFragment extends BaseFragment {

    public static final String ARG_CHAPTER = "Chapter";
    public static final String ARG_QUESTION = "Question";

    private FragmentQuestionListBinding binding;

    private int chapterID;
    private String auditUUID;

    public static QuestionParentFragment newInstance(int chapterID, String auditUUID) {
        Bundle args = new Bundle();
        // The audit ID is stored under the literal key "auditUUID", which onCreate reads back.
        args.putInt(ARG_CHAPTER, chapterID);
        args.putString("auditUUID", auditUUID);
        QuestionParentFragment fragment = new QuestionParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auditUUID = getArguments().getString("auditUUID");
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_question_list, container, false));
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum, so answered counts above the default maximum would otherwise be cut
        // off.
        binding.progressBar.progress.setMax(getNumberOfAllQuestionInAudit());
        binding.progressBar.progress.setProgress(getNumberOfAnsweredQuestions());
        // The label resource is formatted with the answered count first and the total second.
        binding.progressBar.progressLabel.setText(String.format(getResources().getString(R.string.audit_progress_label), getNumberOfAnsweredQuestions(), getNumberOfAllQuestionInAudit()));
        // chapterID must be read before setQuestionsList, which passes it to the child list.
        chapterID = getArguments().getInt(ARG_CHAPTER);
        setQuestionsList();
        return binding.getRoot();
    }

    private void setQuestionsList() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment_question_list, QuestionListChildFragment.newInstance(auditUUID,chapterID));
        // Adding the list itself to the back stack makes it the first entry, which the close
        // handler keeps.
        fragmentTransaction.addToBackStack(getString(R.string.question_list));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void onEvent(OpenQuestionEvent openQuestionEvent) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.child_fragment_question_list, ViewPagerFragment.newInstance(auditUUID, openQuestionEvent.getQuestionID(), chapterID));
        fragmentTransaction.addToBackStack(getString(R.string.question_details));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    @Subscribe
    public void onEvent(ProgressEvent progressEvent) {
        // Only the progress and the label are refreshed; the maximum is computed once in
        // onCreateView.
        binding.progressBar.progress.setProgress(getNumberOfAnsweredQuestions());
        binding.progressBar.progressLabel.setText(String.format(getResources().getString(R.string.audit_progress_label), getNumberOfAnsweredQuestions(), getNumberOfAllQuestionInAudit()));
    }

    @Subscribe
    public void onEvent(CloseQuestionDetailsEvent event) {
        // Pops until one entry, the initial question list, remains, so any depth of detail screens
        // closes back to the list in one step.
        while (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Subscribe
    public void onEvent(ObservationBackPressedEvent event) {
        // Pops a single entry, only when one exists.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    private int getNumberOfAnsweredQuestions() {
        return DaoFactory.getAuditDao().getNumberOfAnsweredQuestions(auditUUID);
    }

    private int getNumberOfAllQuestionInAudit() {
        // Sums the question counts of each selected chapter; for example, chapters with 10 and 15
        // questions give 25, and no selected chapters give 0.
        int amount = 0;
        for (int chapterID : DaoFactory.getAuditDao().getAuditByID(auditUUID).getSelectedChaptersIdList()) {
            amount += DaoFactory.getChapterDao().getChapterByID(chapterID).getListOfQuestions().size();
        }
        return amount;
    }
}
