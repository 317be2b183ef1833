/*
 * Shows the chapters of one template version as a checkbox list and saves the ticked chapter ids
 * onto an audit. newInstance packs the template id, audit UUID and template version into the
 * arguments, and onCreate reads them back and attaches a presenter. onCreateView seeds the
 * adapter's selection with a copy of the audit's stored ids. onViewCreated asks the presenter to
 * load chapters, which answers through showChapters or disableProgress. Proceed writes the
 * selection back through the audit DAO and swaps in the chapter list screen.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.select;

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
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.FragmentSelectChapterListBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChapterListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChaptersComparator;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectChapterListFragment extends BaseFragment implements SelectChapterListMvp {
    private SelectChaptersAdapter chaptersAdapter;
    private SelectChapterListPresenter presenter;

    private int auditTemplateId;
    private FragmentSelectChapterListBinding binding;
    private static final String ARG_TEMPLATE_ID = "auditTemplateID";
    private static final String ARG_UUID = "auditUUID";
    private static final String ARG_VERSION = "templateVersionID";
    private String templateVersion;
    private String auditUUID;

    /**
     * param1 is the template id, param2 the audit UUID and param3 the template version. They
     * travel in the arguments Bundle, which the framework keeps when it recreates the fragment.
     */
    public static SelectChapterListFragment newInstance(int param1, String param2, String param3) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_ID, param1);
        args.putString(ARG_UUID, param2);
        args.putString(ARG_VERSION, param3);
        SelectChapterListFragment fragment = new SelectChapterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here relies on the fragment having been built through newInstance,
        // because otherwise there is no arguments Bundle to read.
        auditTemplateId = getArguments().getInt(ARG_TEMPLATE_ID);
        templateVersion = getArguments().getString(ARG_VERSION);
        auditUUID = getArguments().getString(ARG_UUID);
        presenter = new SelectChapterListPresenter();
        // Attaching in onCreate makes the presenter ready before onViewCreated calls loadChapters.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_select_chapter_list, container, false));

        chaptersAdapter = new SelectChaptersAdapter(new ArrayList<>(), (AuditActivity) getActivity());

        if (chaptersAdapter.getSelectedChaptersList() != null) {
            chaptersAdapter.getSelectedChaptersList().clear();
        }
        List<Integer> chapterIds = DaoFactory.getAuditDao().getAuditByID(auditUUID).getSelectedChaptersIdList();
        // Copying the stored ids means checkbox toggles change only this list. The audit record
        // stays unchanged until Proceed writes the list back.
        List<Integer> selectedChaptersIds = new ArrayList<>(chapterIds);
        chaptersAdapter.setSelectedChaptersList(selectedChaptersIds);

        setUpRecycleView();

        return this.binding.getRoot();
    }

    private void setUpRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recycleViewChapters.addItemDecoration(new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL));
        binding.recycleViewChapters.setLayoutManager(layoutManager);
        binding.recycleViewChapters.setAdapter(chaptersAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has attached the adapter to the recycler. The lookup is
        // synchronous, so showChapters or disableProgress has already run when this returns.
        presenter.loadChapters(auditTemplateId, templateVersion);

        binding.buttonProceed.setOnClickListener(v -> {
            // Saves the adapter's current list, which is empty if every chapter was unticked.
            DaoFactory.getAuditDao().setSelectedChapterList(auditUUID, chaptersAdapter.getSelectedChaptersList());
            // The chapter list screen receives the template id and audit UUID but not the template
            // version.
            OtherUtils.setFragmentContentView(ChapterListFragment.newInstance(auditTemplateId, auditUUID), getString(R.string.chapters_audit), getActivity().getSupportFragmentManager());
            OtherUtils.setTitleOfTheScreen(getString(R.string.chapters_audit), getActivity());
        });
    }

    @Override
    public void showChapters(List<Chapter> chapters) {
        // Sorts the given list in place with ChaptersComparator, so the caller's list is reordered
        // too, and then hands that same list to the adapter.
        Collections.sort(chapters, new ChaptersComparator());
        chaptersAdapter.setObjectList(chapters);
        chaptersAdapter.notifyDataSetChanged();
    }

    @Override
    public void disableProgress() {
        // Hiding Proceed stops a selection from being saved when no template with this id and
        // version is stored. An error message is shown instead of the list.
        binding.buttonProceed.setVisibility(View.GONE);
        QuickInfo.error(binding.getRoot(), R.string.template_not_downloaded);
    }

}
