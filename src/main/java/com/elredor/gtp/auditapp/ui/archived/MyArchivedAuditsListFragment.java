/*
 * Shows the archived audits in a list and lets the user put one back into the active audits. The
 * presenter is created in onCreate and owns auditList. The adapter is built over that same list,
 * so when loadAudits refills it in place, showAudits only needs notifyDataSetChanged to refresh
 * the rows. Loading runs on every onStart, and again after each ArchiveAuditUndoEvent, which a row
 * holder publishes once the user confirms its undo dialog. The open or closed state of each row's
 * swipe layout is saved and restored through the adapter.
 */
package com.elredor.gtp.auditapp.ui.archived;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.ArchiveAuditUndoEvent;
import com.elredor.gtp.auditapp.databinding.FragmentMyArchivedAuditListBinding;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for Interaction with Archived audit list
 * methods
 * 1.onCreate(): Initialize Presenter
 * 2.onStart(): Load audits
 * 3.onCreateView(): Initialize RecycleView Adapter
 * 4.setUpRecycleView(): Setup properties of recycleView
 * 5.showAudits(): Show audits in fragment.
 */
public class MyArchivedAuditsListFragment extends BaseEventFragment implements MyArchivedAuditsListMvp {

    private MyArchivedAuditsListFragmentPresenter presenter;
    private FragmentMyArchivedAuditListBinding binding;
    private MyArchivedAuditsAdapter auditsAdapter;

    public MyArchivedAuditsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, because onCreateView hands
        // presenter.auditList to the adapter.
        presenter = new MyArchivedAuditsListFragmentPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onCreateView, so binding and auditsAdapter are set by the time
        // showAudits runs for this load.
        presenter.loadAudits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_archived_audit_list, container, false);
        binding = DataBindingUtil.bind(view);
        // The adapter keeps a reference to the presenter's list, so clear and addAll in loadAudits
        // change what it displays.
        auditsAdapter = new MyArchivedAuditsAdapter(presenter.auditList, (MainActivity) getActivity());
        setUpRecycleView();
        // The empty label stays visible until the first showAudits call decides based on the list
        // size.
        binding.noItemsYet.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Swipe states are restored only when a saved bundle exists and the adapter has been
        // created.
        if (savedInstanceState != null && auditsAdapter != null) {
            auditsAdapter.restoreStates(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (auditsAdapter != null) {
            auditsAdapter.saveStates(outState);
        }
    }

    private void setUpRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.auditsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.auditsRecyclerView.setLayoutManager(manager);
        binding.auditsRecyclerView.setAdapter(auditsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    public void showAudits() {
        // For example, zero archived audits leaves the label visible over an empty list.
        if (presenter.auditList.size() > 0) {
            binding.noItemsYet.setVisibility(View.INVISIBLE);
        } else {
            binding.noItemsYet.setVisibility(View.VISIBLE);
        }
        auditsAdapter.notifyDataSetChanged();
    }

    // Un-archives the audit locally and reloads the list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArchiveAuditUndoEvent event) {
        // The event's uuid is the undo dialog's tag. After the flag is saved as false, the reload
        // drops this audit, because the presenter asks only for archived audits.
        Audit audit = DaoFactory.getAuditDao().getAuditByID(event.getUuid());
        audit.setAuditArchived(false);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        presenter.loadAudits();
    }
}
