/*
 * Shows the user's unarchived audits and reacts to sync and archive events. The presenter owns the
 * audit list and the adapter wraps it by reference, so loadAudits refills it in place and calls
 * showAudits, which toggles the empty placeholder and notifies the adapter. Pull-to-refresh and a
 * templates-downloaded event both start an audit download, and its success or failure arrives as
 * events that stop the spinner. Handlers run on the main thread and only while the fragment is
 * started, when the view binding exists.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.ArchiveAuditEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditsDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditsNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.databinding.FragmentMyAuditsListBinding;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAuditsListFragment extends BaseEventFragment
        implements MyAuditsListMvp, SwipeRefreshLayout.OnRefreshListener {

    private MyAuditsListFragmentPresenter presenter;
    private MyAuditsAdapter auditsAdapter;
    private FragmentMyAuditsListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached here, before onCreateView reads presenter.auditList and before
        // onStart calls loadAudits, whose showAudits call needs an attached view.
        presenter = new MyAuditsListFragmentPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onCreateView, so the binding and adapter exist when loadAudits ends
        // in showAudits.
        presenter.loadAudits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_my_audits_list, container, false));
        // The adapter holds the presenter's list object itself, so later reloads need only a
        // notify, never a new adapter.
        auditsAdapter = new MyAuditsAdapter(presenter.auditList, (MainActivity) getActivity());
        binding.swipeRefresh.setOnRefreshListener(this);
        setUpRecycleView();

        // The placeholder shows until showAudits finds at least one audit.
        binding.noItemsYet.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // Swipe states are restored only when the fragment is recreated and the adapter already
        // exists.
        if (savedState != null && auditsAdapter != null) {
            auditsAdapter.restoreStates(savedState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (auditsAdapter != null) {
            auditsAdapter.saveStates(outState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btAddPage.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AuditActivity.class);
            // true with no audit uuid starts a new audit from a template, unlike a row tap, which
            // opens an existing one.
            intent.putExtra("template", true);
            startActivity(intent);
        });
    }

    private void setUpRecycleView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.auditsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.auditsRecyclerView.setLayoutManager(layoutManager);
        binding.auditsRecyclerView.setAdapter(auditsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Only starts the download; the spinner is stopped by the AuditsDownloadedEvent or
        // AuditsNotDownloadedEvent handler.
        AuditManager.getAuditsFromTheServer();
    }

    @Override
    public void showAudits() {
        // With 0 audits the placeholder is visible; with 3 it becomes INVISIBLE, which hides it
        // but keeps its layout space.
        if (presenter.auditList.size() > 0) {
            binding.noItemsYet.setVisibility(View.INVISIBLE);
        } else {
            binding.noItemsYet.setVisibility(View.VISIBLE);
        }
        auditsAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArchiveAuditEvent event) {
        // Looks the audit up by the uuid carried from the row's dialog, marks it archived and
        // saves it; the reload then drops it, because the presenter asks only for audits not
        // archived.
        Audit audit = DaoFactory.getAuditDao().getAuditByID(event.getUuid());
        audit.setAuditArchived(true);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        presenter.loadAudits();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TemplatesDownloadedEvent event) {
        QuickInfo.success(binding.getRoot(), R.string.templates_downloaded);
        // A successful templates download chains into an audit download, so the list refreshes
        // after both.
        AuditManager.getAuditsFromTheServer();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TemplatesNotDownloadedEvent event) {
        // Only reports the error; no audit download follows.
        QuickInfo.error(binding.getRoot(), R.string.error_downloading_templates);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditsDownloadedEvent event) {
        presenter.loadAudits();
        // Both audit outcomes stop the refresh spinner; on success the list is reloaded first.
        binding.swipeRefresh.setRefreshing(false);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditsNotDownloadedEvent event) {
        QuickInfo.error(binding.getRoot(), R.string.error_downloading_audits);
        binding.swipeRefresh.setRefreshing(false);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuppliersDownloadedEvent event) {
        // Only shows a confirmation; the list is not reloaded.
        QuickInfo.success(binding.getRoot(), R.string.suppliers_downloaded);
    }
}
