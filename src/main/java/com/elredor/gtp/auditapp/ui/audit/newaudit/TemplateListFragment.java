/*
 * Lists one current-version template per audit type and refreshes the list when template downloads
 * finish. onCreateView builds the adapter and recycler, shows the progress bar and asks the
 * presenter to load from the database. The presenter answers through showTemplates. Event bus
 * handlers on the main thread reload after a successful download, or show an error and stop the
 * progress bar after a failed one.
 */
package com.elredor.gtp.auditapp.ui.audit.newaudit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesNotDownloadedEvent;
import com.elredor.gtp.auditapp.databinding.FragmentTemplateListBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateListFragment extends BaseEventFragment implements TemplateListMvp {

    private TemplatesAdapter templatesAdapter;
    private TemplateListPresenter presenter;
    private FragmentTemplateListBinding binding;
    public TemplateListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached in onCreate, before onCreateView calls loadTemplates.
        this.presenter = new TemplateListPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_template_list, container, false));
        templatesAdapter = new TemplatesAdapter(new ArrayList<Template>(), (AuditActivity) getActivity());
        setUpRecycleView();
        OtherUtils.setTintOfProgressBar(binding.progressBar, getContext(), R.color.white);
        // The progress bar is hidden only when at least one template arrives in showTemplates or
        // when a failed-download event comes in.
        showProgressBar();
        // loadTemplates calls showTemplates synchronously, so the binding and adapter must already
        // be set up, as they are above.
        this.presenter.loadTemplates();
        return this.binding.getRoot();
    }

    private void setUpRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewTemplates.addItemDecoration(new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerViewTemplates.setLayoutManager(layoutManager);
        binding.recyclerViewTemplates.setAdapter(templatesAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showTemplates(List<Template> templates) {
        Log.d("template", "template list length: " + templates.size());
        // With an empty list, the no-templates view and the progress bar stay as they are. The
        // adapter still receives the empty list.
        if (templates.size() > 0) {
            binding.noTemplatesYet.setVisibility(View.GONE);
            hideProgressBar();
        }
        templatesAdapter.setObjectList(templates);
        templatesAdapter.notifyDataSetChanged();
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    // event bus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TemplatesDownloadedEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch views. It re-reads
        // templates from the database, and showTemplates hides the progress bar if any are found.
        QuickInfo.success(binding.getRoot(), R.string.templates_downloaded);
        presenter.loadTemplates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TemplatesNotDownloadedEvent event) {
        // The progress bar is hidden, but the current list and the empty-state view are left
        // unchanged.
        QuickInfo.error(binding.getRoot(), R.string.error_downloading_templates);
        hideProgressBar();
    }

}
