/*
 * Shows and edits the attendees of one audit as a setup step, then moves on to the chapters.
 * onCreate reads the arguments, creates the presenter, attaches itself as the presenter's view and
 * builds the adapter. onCreateView binds the layout, loads the audit and its attendees through the
 * presenter, and wires up the list and swipe-to-delete. The presenter calls back through
 * showAttendees and addAttendeeToTheList, and the fragment keeps the empty-list placeholder and
 * the adapter notifications in step with the presenter's list. Archived audits are view-only:
 * adding is hidden and Proceed opens the read-only chapter list.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.databinding.FragmentAttendeesAuditBinding;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChapterListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.select.SelectChapterListFragment;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import javax.annotation.Nonnull;

public class AttendeesFragment extends BaseFragment implements AttendeeListMvp {

    private static final String ARG_TEMPLATE_ID = "auditTemplateID";

    private static final String ARG_UUID = "auditUUID";

    private static final String ARG_VERSION = "templateVersionID";

    private int auditTemplateId;
    private String auditUUID;
    private String templateVersion;

    private FragmentAttendeesAuditBinding binding;

    private AttendeeListPresenter presenter;

    /**
     * The fragment's own copy of the audit, read in onCreate and used only for the archived
     * checks; the presenter loads its own copy.
     */
    private Audit audit;

    /**
     * New instance of attendees fragment
     */
    public static AttendeesFragment newInstance(int auditTemplateID, String auditUUID, String templateVersion) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_ID, auditTemplateID);
        args.putString(ARG_UUID, auditUUID);
        args.putString(ARG_VERSION, templateVersion);
        AttendeesFragment fragment = new AttendeesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private AttendeeAdapter attendeeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.auditTemplateId = getArguments().getInt(ARG_TEMPLATE_ID);
        this.auditUUID = getArguments().getString(ARG_UUID);
        this.templateVersion = getArguments().getString(ARG_VERSION);
        // auditUUID must match a stored audit, because the archived checks call a method on this
        // result without a null check.
        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
        presenter = new AttendeeListPresenter();
        // The view is attached before any load, since loadAttendees calls back into showAttendees.
        presenter.attachView(this);
        attendeeAdapter = new AttendeeAdapter(presenter, auditUUID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflatedLayout = inflater.inflate(R.layout.fragment_attendees_audit, container, false);
        // binding has to exist before loadAttendees below, because the showAttendees callback
        // changes the placeholder's visibility through it.
        binding = DataBindingUtil.bind(inflatedLayout);
        if (audit.isAuditArchived()) {
            binding.addSupplier.setVisibility(View.GONE);
        }
        // The order matters: loadAttendees throws if the presenter has no audit yet.
        presenter.loadAudit(auditUUID);
        presenter.loadAttendees();

        // The notifyDataSetChanged from the load ran before the adapter was attached; attaching it
        // here makes the list read the already filled data.
        setUpRecycleView();
        deleteOnSwipeSetup();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonProceed.setOnClickListener(v -> {
            // Archived audits skip chapter selection and open the chapter list directly, which
            // takes no template version.
            if (audit.isAuditArchived()) {
                //not edit just view
                OtherUtils.setFragmentContentView(ChapterListFragment.newInstance(
                        auditTemplateId, auditUUID),
                        getString(R.string.chapters_audit),
                        getActivity().getSupportFragmentManager());

                OtherUtils.setTitleOfTheScreen(getString(R.string.chapters_audit), getActivity());
            } else {
                //active audit - go to editing pease
                OtherUtils.setFragmentContentView(SelectChapterListFragment.newInstance(
                        auditTemplateId, auditUUID, templateVersion),
                        getString(R.string.select_chapters_audit),
                        getActivity().getSupportFragmentManager());

                OtherUtils.setTitleOfTheScreen(getString(R.string.select_chapters_audit), getActivity());
            }
        });

        binding.addSupplier.setOnClickListener(v -> {
            binding.noAttendeesYet.setVisibility(View.GONE);
            presenter.addAttendee();
            // Scrolls to the appended row, e.g. index 3 after adding to a list of three.
            binding.recycleViewAttendees.scrollToPosition(presenter.attendees.size() - 1);
        });
    }

    private void setUpRecycleView() {
        //here we create a layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //here we set the recyclerView to have a linear layout
        binding.recycleViewAttendees.setLayoutManager(layoutManager);
        //we set the adapter for the recyclerView
        binding.recycleViewAttendees.setAdapter(attendeeAdapter);
    }

    private void deleteOnSwipeSetup() {

        //here we set the swipe functionality
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull RecyclerView.ViewHolder target) {
                //we are not going to move items in the list so return false
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

                // The position is read before removal; the presenter removes the same index from
                // its list and saves, and then the adapter is told which row went.
                int adapterPosition = viewHolder.getAdapterPosition();
                presenter.removeAttendee(adapterPosition);
                attendeeAdapter.notifyItemRemoved(adapterPosition);
                // Shows the placeholder again once the last attendee has been swiped away.
                showHidePlaceholderView();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.recycleViewAttendees);
    }

    @Override
    public void showAttendees() {
        showHidePlaceholderView();
        // A full refresh, since a load may replace and reorder every row.
        attendeeAdapter.notifyDataSetChanged();
    }

    private void showHidePlaceholderView() {
        if (presenter.attendees.size() > 0) {
            binding.noAttendeesYet.setVisibility(View.GONE);
        } else {
            binding.noAttendeesYet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addAttendeeToTheList(int position) {
        showHidePlaceholderView();
        // Only the appended position is announced, so the existing rows are not rebound.
        attendeeAdapter.notifyItemInserted(position);
    }
}
