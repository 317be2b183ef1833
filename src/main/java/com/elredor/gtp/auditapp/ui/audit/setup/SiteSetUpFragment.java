/*
 * First setup step of an audit: edits the title, scope, part number, supplier id and name,
 * location and performed date, then saves and opens the attendees step. onCreateView loads the
 * audit, copies its setup values into the fields and attaches supplier autocomplete. The audit
 * object is changed and stored when Next is pressed. The date is chosen in a nested dialog
 * fragment that posts the picked date as an event, and this fragment receives it and writes it
 * into the date field. It also shows a message when a supplier download succeeds or fails.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;
import com.elredor.gtp.auditapp.data.database.base.model.Supplier;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.PerformedDateSetEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.FragmentSiteSetUpAuditBinding;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.ui.view.DelayAutoCompleteTextView;
import com.elredor.gtp.auditapp.utils.DateUtils;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiteSetUpFragment extends BaseEventFragment {

    private static final String TAG = SiteSetUpFragment.class.getName();

    private static final String DATE_PICKER_TAG = "date_picker_tag";

    /**
     * Bundle key that carries the stored performed date into the date dialog.
     */
    private static final String PERFORMED_DATE_KEY = "performed_date_key";

    /**
     * Zone used both when the dialog opens on the stored date and when the picked date is
     * formatted.
     */
    private static final String UTC_TIME_ZONE = "UTC";

    private static final String ARG_TEMPLATE_ID = "auditTemplateID";

    private static final String ARG_UUID = "auditUUID";

    private static final String ARG_VERSION = "templateVersionID";

    private String auditUUID;
    private int auditTemplateId;
    private String templateVersion;

    private FragmentSiteSetUpAuditBinding binding;

    private Audit audit;

    /**
     * New instance of site set up fragment
     */
    public static SiteSetUpFragment newInstance(int auditTemplateID, String auditUUID, String templateVersion) {
        Bundle args = new Bundle();
        args.putInt(ARG_TEMPLATE_ID, auditTemplateID);
        args.putString(ARG_UUID, auditUUID);
        args.putString(ARG_VERSION, templateVersion);
        SiteSetUpFragment fragment = new SiteSetUpFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.auditTemplateId = getArguments().getInt(ARG_TEMPLATE_ID);
        this.auditUUID = getArguments().getString(ARG_UUID);
        this.templateVersion = getArguments().getString(ARG_VERSION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflatedLayout = inflater.inflate(R.layout.fragment_site_set_up_audit, container, false);
        // Loaded here rather than in onCreate, so each new view starts from the stored audit.
        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);

        binding = DataBindingUtil.bind(inflatedLayout);

        // Archived audits only have their inputs disabled; the values are still filled in below.
        if (audit.isAuditArchived()) {
            //not edit just view
            disableEditForArchivedAudits();
        }

        initUIFields();
        setupSupplierIdACAdapter();
        setupSupplierNameACAdapter();
        return binding.getRoot();
    }

    private void disableEditForArchivedAudits() {
        binding.auditTitle.setEnabled(false);
        binding.auditScope.setEnabled(false);
        binding.partNo.setEnabled(false);
        binding.supplierIdAC.setEnabled(false);
        binding.supplierNameAC.setEnabled(false);
        binding.location.setEnabled(false);
        binding.performedDate.setEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonNext.setOnClickListener(v -> {
            // Edits reach the audit object here: the fields are copied into its setup and the
            // audit is written before the attendees step opens.
            copyUIFieldsToObject();
            DaoFactory.getAuditDao().createOrUpdate(audit);

            OtherUtils.setFragmentContentView(
                    AttendeesFragment.newInstance(auditTemplateId, auditUUID, templateVersion),
                    getString(R.string.attendees),
                    getActivity().getSupportFragmentManager());

            OtherUtils.setTitleOfTheScreen(getString(R.string.attendees), getActivity());
        });

        binding.performedDate.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The dialog starts on the stored date, not on the field text, so a date picked but
            // not yet saved by Next is not shown when the dialog opens again.
            bundle.putString(PERFORMED_DATE_KEY, audit.getSetUp().getPerformedDate());

            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.setArguments(bundle);
            datePickerFragment.show(getFragmentManager(), DATE_PICKER_TAG);
        });
    }

    private void setupSupplierIdACAdapter() {
        DelayAutoCompleteTextView delayAutoCompleteTextView = binding.supplierIdAC;
        // Suggestions are requested only after three characters have been typed.
        delayAutoCompleteTextView.setThreshold(3);
        delayAutoCompleteTextView.setAdapter(new SupplierIdAutoCompleteAdapter(getActivity()));
        delayAutoCompleteTextView.setLoadingIndicator(binding.supplierIdLoadingIndicator);
        // Choosing a suggestion fills both supplier fields, so the id and the name come from the
        // same Supplier.
        delayAutoCompleteTextView.setOnItemClickListener((adapterView, view, position, id) -> {
            Supplier searchResult = (Supplier) adapterView.getItemAtPosition(position);
            binding.supplierIdAC.setText(searchResult.getParmaId());
            binding.supplierNameAC.setText(searchResult.getName());
        });
    }

    private void setupSupplierNameACAdapter() {

        DelayAutoCompleteTextView delayAutoCompleteTextView = binding.supplierNameAC;
        delayAutoCompleteTextView.setThreshold(3);
        delayAutoCompleteTextView.setAdapter(new SupplierNameAutoCompleteAdapter(getActivity()));
        delayAutoCompleteTextView.setLoadingIndicator(binding.supplierNameLoadingIndicator);
        // Same fill as the id field, so picking from either list gives the same result.
        delayAutoCompleteTextView.setOnItemClickListener((adapterView, view, position, id) -> {
            Supplier searchResult = (Supplier) adapterView.getItemAtPosition(position);
            binding.supplierIdAC.setText(searchResult.getParmaId());
            binding.supplierNameAC.setText(searchResult.getName());
        });
    }

    private void initUIFields() {
        AuditSetUp setUp = audit.getSetUp();

        binding.auditScope.setText(setUp.getAuditScope());
        binding.auditTitle.setText(setUp.getAuditName());
        binding.location.setText(setUp.getLocation());
        binding.partNo.setText(setUp.getPartDrawNumber());
        binding.supplierIdAC.setText(setUp.getSupplierId());
        binding.supplierNameAC.setText(setUp.getSupplierName());
        // The performed date field shows the stored string, in the yyyy-MM-dd form that onDateSet
        // produces.
        binding.performedDate.setText(setUp.getPerformedDate());
    }

    private void copyUIFieldsToObject() {
        AuditSetUp setUp = audit.getSetUp();
        setUp.setAuditScope(binding.auditScope.getText().toString());
        setUp.setAuditName(binding.auditTitle.getText().toString());
        setUp.setLocation(binding.location.getText().toString());
        setUp.setPartDrawNumber(binding.partNo.getText().toString());
        setUp.setSupplierName(binding.supplierNameAC.getText().toString());
        setUp.setSupplierId(binding.supplierIdAC.getText().toString());
        // The date is taken from the field text, which holds whatever onDateSet last delivered
        // through the event.
        setUp.setPerformedDate(binding.performedDate.getText().toString());
    }

    /**
     * Static, so it holds no reference to the host fragment; the picked date reaches the host only
     * through the published PerformedDateSetEvent.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String performedDate = getArguments().getString(PERFORMED_DATE_KEY);

            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(UTC_TIME_ZONE));
            // Without a stored date the calendar keeps the current moment, so the dialog opens on
            // today in UTC.
            if (performedDate != null) {
                calendar.setTime(DateUtils.convertToDateFromUTCString(performedDate));
            }
            // DatePickerDialog takes the zero-based Calendar month directly.
            return new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(UTC_TIME_ZONE));
            // The dialog's month is zero-based like Calendar's, so it is passed on unchanged; e.g.
            // picking the third month gives month 2 and a string containing "-03-". Hours and
            // minutes are zeroed, and only the day part reaches the yyyy-MM-dd string.
            calendar.set(year, month, dayOfMonth, 0, 0);
            String date = DateUtils.convertToUTCString(calendar.getTime(), "yyyy-MM-dd");

            EventManager.publishEvent(TAG, new PerformedDateSetEvent(date));
        }

    }

    @Subscribe
    public void onEvent(PerformedDateSetEvent performedDateSetEvent) {

        String performedDate = performedDateSetEvent.getPerformedDate();
        // Only the field changes here; the value reaches the audit when Next copies the fields.
        binding.performedDate.setText(performedDate);

    }

    /**
     * The MAIN thread mode lets these handlers touch the view even if the download events are
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuppliersDownloadedEvent suppliersDownloadedEvent) {
        QuickInfo.success(binding.getRoot(), R.string.suppliers_downloaded);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuppliersNotDownloadedEvent suppliersNotDownloadedEvent) {
        QuickInfo.error(binding.getRoot(), R.string.error_downloading_suppliers);
    }
}
