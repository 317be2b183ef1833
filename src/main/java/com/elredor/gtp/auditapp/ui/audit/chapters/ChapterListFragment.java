/*
 * Fragment that lists the chapters selected for an audit and shows a progress bar of answered
 * questions against all questions in those chapters. onCreateView sets up an empty adapter and
 * asks ChapterListPresenter to load the chapters, and the presenter fills the list through
 * showChapters. The progress maximum is set once when the view is created, while the progress
 * value and label are refreshed on every resume. An options item opens the general notes dialog
 * for the same audit.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.FragmentChapterListBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChapterListFragment extends BaseFragment implements ChaptersListMvp {

    /**
     * Argument key for the audit UUID, also used by callers.
     */
    public static final String ARG_UUID = "auditUUID";
    private static final String ARG_TEMPLATE_ID = "auditTemplateID";
    private ChaptersAdapter chaptersAdapter;
    private ChapterListPresenter presenter;

    private FragmentChapterListBinding binding;

    private String auditUUID;

    /**
     * Stores the template id and the audit UUID; only the UUID is read back in this class.
     */
    public static ChapterListFragment newInstance(int auditTemplateId, String auditUuid) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_ID, auditTemplateId);
        args.putString(ARG_UUID, auditUuid);
        ChapterListFragment fragment = new ChapterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu is never invoked and the notes item does not
        // appear.
        setHasOptionsMenu(true);
        auditUUID = getArguments().getString(ARG_UUID);
        presenter = new ChapterListPresenter();
        // The presenter is attached before onCreateView uses it.
        presenter.attachView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_chapter_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.general_notes) {
            GeneralNotesDialogFragment frag = GeneralNotesDialogFragment.newInstance(auditUUID);
            // The dialog cannot be cancelled, so only its buttons close it. It uses the activity's
            // framework FragmentManager because it is an android.app.DialogFragment.
            frag.setCancelable(false);
            frag.show(getActivity().getFragmentManager(), "general notes");
            return true;
        }
        // Other items are not consumed, so the activity can handle them.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes after returning from a chapter's questions; the maximum set in onCreateView is
        // left unchanged.
        binding.progressBar.progress.setProgress(getNumberOfAnsweredQuestions());

        binding.progressBar.progressLabel.setText(
                String.format(getResources().getString(R.string.audit_progress_label), getNumberOfAnsweredQuestions(), getNumberOfAllQuestionInAudit())
        );
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_list, container, false);
        binding = DataBindingUtil.bind(view);
        // The list starts empty until showChapters supplies the chapters. The cast requires the
        // host to be an AuditActivity, which the rows use for navigation.
        chaptersAdapter = new ChaptersAdapter(new ArrayList<>(), (AuditActivity) getActivity());

        // The adapter must be attached before loading, because the presenter calls showChapters
        // before loadSelectedChapters returns.
        setUpRecycleView();

        presenter.loadSelectedChapters(auditUUID);

        // The maximum is set before the progress because a ProgressBar clamps the progress to its
        // current maximum.
        binding.progressBar.progress.setMax(getNumberOfAllQuestionInAudit());
        binding.progressBar.progress.setProgress(getNumberOfAnsweredQuestions());
        binding.progressBar.progressLabel.setText(
                String.format(getResources().getString(R.string.audit_progress_label), getNumberOfAnsweredQuestions(), getNumberOfAllQuestionInAudit())
        );

        return binding.getRoot();
    }


    private void setUpRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recycleViewChapters.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recycleViewChapters.setLayoutManager(layoutManager);
        binding.recycleViewChapters.setAdapter(chaptersAdapter);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showChapters(List<Chapter> chapterList) {
        chaptersAdapter.setObjectList(chapterList);
        chaptersAdapter.notifyDataSetChanged();
    }

    private int getNumberOfAnsweredQuestions() {
        return DaoFactory.getAuditDao().getNumberOfAnsweredQuestions(auditUUID);
    }

    /**
     * Sums the question counts of the audit's selected chapter IDs, reading each chapter through
     * the chapter DAO. For example, chapters with 4 and 6 questions give 10. The audit and every
     * selected chapter must exist.
     */
    private int getNumberOfAllQuestionInAudit() {
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
        List<Integer> chapterListIDs = audit.getSelectedChaptersIdList();
        int chaptersQuestionAmount = 0;
        for (int id : chapterListIDs) {
            chaptersQuestionAmount += DaoFactory.getChapterDao().getChapterByID(id).getListOfQuestions().size();
        }
        return chaptersQuestionAmount;

    }
}
