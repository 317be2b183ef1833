/*
 * Shows an audit's results: a radar chart of per-chapter results, a per-chapter summary list, the
 * stopping-parameter counts, and buttons to export the result PDF or move on to uploading the
 * audit. onCreate builds a ResultsPresenter and attaches the fragment as its view. The presenter
 * reads data through DaoFactory and ResultManager and calls back setValuesForGraph, showSumUp,
 * showStoppingParameterValues and enableExportButton. PDF export runs in two stages: a button
 * click checks the storage permission and asks the presenter to download, and the outcome arrives
 * later as an EventBus event that opens either a viewer or an e-mail chooser.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditPDFDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditPDFNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.permission.PermissionGranted;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditResultPDFDto;
import com.elredor.gtp.auditapp.databinding.FragmentResultsBinding;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditUploadToBackendActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions.FailedQuestionsListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.ObservationFragment;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.ui.view.SimpleDialog;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultsFragment extends BaseEventFragment implements ResultsMvp, SimpleDialog.SimpleDialogListener {
    private FragmentResultsBinding binding;
    private ResultsPresenter presenter;
    /**
     * Read from the "AuditID" argument in onViewCreated and null before then; used by the
     * stop-questions link.
     */
    private String auditUUID;
    /**
     * Created empty in onCreate so setUpRecycleView can attach it before the presenter delivers
     * rows through showSumUp.
     */
    private SummationAdapter summationAdapter;


    /**
     * Stores the audit id under "AuditID", the key onViewCreated reads back.
     */
    public static ResultsFragment newInstance(String auditID){
        Bundle args = new Bundle();
        args.putSerializable("AuditID", auditID);
        ResultsFragment fragment = new ResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before any view exists; its callbacks touch binding, so they
        // are only triggered from onViewCreated onward.
        presenter = new ResultsPresenter();
        presenter.attachView(this);
        // Casts the host to AuditActivity, so this fragment can only live in that activity; the
        // list starts empty and is filled by showSumUp.
        summationAdapter = new SummationAdapter(new ArrayList<ValuesForSumUp>(), (AuditActivity)getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_results, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be attached before prepareAuditSumUpTable pushes rows into it.
        setUpRecycleView();

        auditUUID = getArguments().getString("AuditID");

        //Get values for graph
        prepareBindingForGraph();
        // This call must come first: it stores the audit id and loads the Audit inside the
        // presenter, and both export check and sum-up table below read those cached values.
        presenter.prepareAuditResultGraph(auditUUID);

        //Enable export button if audit is finished
        presenter.checkAuditToEnableExportButton(binding.export.isEnabled());

        presenter.prepareAuditSumUpTable(auditUUID);

        // Loaded straight from the DAO; only its archived flag is used here.
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
        //If audit is archived, remove review button
        if (audit.isAuditArchived()) {
            // INVISIBLE rather than GONE, so the layout keeps the button's space.
            binding.validate.setVisibility(View.INVISIBLE);
        }

        // The item index follows the order of R.array.export_choice: 0 previews the PDF, 1 e-mails
        // it, and any further item only closes the dialog.
        binding.export.setOnClickListener(view1 -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(getResources().getStringArray(R.array.export_choice), (dialogInterface, i) -> {
                switch (i) {
                    case 0:
                        openPDFPreviewIntent();
                        break;
                    case 1:
                        openEmailSendingIntent();
                        break;
                    default:
                        dialogInterface.dismiss();
                        break;
                }
            });
            //show alert dialog
            builder.create().show();
        });

        binding.validate.setOnClickListener(view1 -> {
            // This fragment is the listener, so an OK answer reaches
            // onUserRespondedToSimpleDialog, which ignores the empty request code and opens the
            // upload screen.
            SimpleDialog dialog = new SimpleDialog(ResultsFragment.this);
            dialog.showSimpleDialog(getActivity(), getString(R.string.review_reminder_title), getString(R.string.review_reminder_body), "");
        });
    }

    /**
     * onStart runs after onViewCreated, so the presenter already holds the audit id; re-checking
     * on each start lets the button turn on once the audit reaches SentToBackend, and once enabled
     * the presenter skips the lookup.
     */
    @Override
    public void onStart() {
        //Enable export button if audit is finished
        presenter.checkAuditToEnableExportButton(binding.export.isEnabled());
        super.onStart();
    }

    /**
     * Without WRITE_EXTERNAL_STORAGE it only requests the permission; the PermissionGranted event
     * for REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL calls this method again, which then takes the
     * download branch with type EMAIL.
     */
    private void openEmailSendingIntent(){
        // Ask for storage permission first, otherwise download the PDF for e-mail sharing
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL);
        } else {
            // The progress bar stays visible until one of the two PDF download events hides it.
            showProgressBar();
            presenter.downloadPDF(AuditResultPDFDto.TYPE.EMAIL);
        }
    }

    /**
     * Same two-step flow as openEmailSendingIntent, but with REQUEST_WRITE_EXTERNAL_STORAGE and
     * type PREVIEW.
     */
    private void openPDFPreviewIntent(){

        // Ask for storage permission first, otherwise download the PDF for preview
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            showProgressBar();
            presenter.downloadPDF(AuditResultPDFDto.TYPE.PREVIEW);
        }
    }

    /**
     * Called from the download event with the saved file path; a null path shows a toast instead
     * of the chooser.
     */
    public void shareAuditResultPDFInEmail(String filePath) {
        //Attach the downloaded PDF file to an e-mail intent
        if (filePath != null) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            // A single empty recipient leaves the address for the user to fill in.
            String recipients[] = {""};
            // message/rfc822 is the MIME type of a mail message, which steers the chooser toward
            // e-mail apps.
            sharingIntent.setType("message/rfc822");
            sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.audit_email_subject));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.audit_email_body));
            // The authority is the package name plus the R.string.provider suffix; it must match a
            // FileProvider declared in the manifest and the file must lie in that provider's
            // paths, otherwise getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + getResources().getString(R.string.provider), new File(filePath));
            sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
            // A chooser is shown each time rather than a remembered default app.
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.send_email)));
        } else {
            Toast.makeText(getContext(), "Error occurred in pdf generation", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void enableExportButton(boolean enabled) {
        // Disabled export is drawn at half opacity so its state is visible; enabled export at full
        // opacity.
        binding.export.setEnabled(enabled);
        if(enabled) {
            binding.export.setAlpha(1.0f);
        }
        else {
            binding.export.setAlpha(0.5f);
        }
    }

    /**
     * Opens the downloaded PDF in an external viewer; a null path gives the same toast as the
     * e-mail path.
     */
    public void showPDFPreview(String filePath) {
        if (filePath != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the viewer open the content URI, and NO_HISTORY keeps the viewer
            // out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
            Uri uri = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + getResources().getString(R.string.provider), new File(filePath));
            intent.setDataAndType(uri, getResources().getString(R.string.application_pdf));
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "Error occurred in pdf generation", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUserRespondedToSimpleDialog(boolean ok, String requestCode) {
        // Only an OK answer acts; the request code is not looked at.
        if(ok) {
            presenter.openAuditUploadActivity();
        }
    }

    /**
     * Y-axis labels as whole numbers with thousands grouping and a percent sign; DecimalFormat
     * rounds half to even, so 75.0 shows as 75% and 62.5 as 62%.
     */
    public  class  MyYAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value) + "%";
        }
    }

    /**
     * Static chart styling, applied before data arrives: no description or legend, and light gray
     * web lines both outside and inside.
     */
    private  void prepareBindingForGraph () {
        binding.chart.setBackgroundColor (Color.WHITE);

        binding.chart.getDescription().setEnabled(false);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setWebLineWidth(2.0f);
        binding.chart.setWebColor(Color.LTGRAY);
        binding.chart.setWebLineWidthInner(2.0f);
        binding.chart.setWebColorInner(Color.LTGRAY);
        binding.chart.setWebAlpha(100);
    }

    @Override
    public void setValuesForGraph (List<ValuesForGraph> valuesForGraph) {
        // Builds one radar entry per chapter in list order; entries and axis labels share the same
        // index, so the list order decides both, and a result of 0 becomes an entry at 0.
        List<RadarEntry> entries = new ArrayList<>();

        for(ValuesForGraph entry :  valuesForGraph) {
            if(entry.getResult() != 0)
                entries.add(new RadarEntry(entry.getResult()));
            else
                entries.add(new RadarEntry(0));
        }

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // Labels are computed once, when the formatter is created, from the same list as the
            // entries.
            private String[] chapters = extractTableOfStrings(valuesForGraph);

            private String[] extractTableOfStrings (List<ValuesForGraph> valuesForGraph) {

                String[] chapters = new String[valuesForGraph.size()];
                for (int i = 0; i < valuesForGraph.size(); i++) {

                    // Only selected chapters get a label, formatted from R.string.chapter_result
                    // with the chapter order and the rounded result (72.6 is passed as 73); the
                    // rest get an empty label but keep their point on the chart.
                    if(valuesForGraph.get(i).isSelected()) {
                        chapters[i] = String.format(getActivity().getString(R.string.chapter_result), OtherUtils.getChapterOrderBasedOnChapterID(valuesForGraph.get(i).getChapterID()), Math.round(valuesForGraph.get(i).getResult()));
                    }
                    else {
                        chapters[i] = "";
                    }
                }
                return chapters;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The chart asks for labels by float position and the modulo wraps it into the
                // array, so with 5 chapters position 5.0 maps back to index 0.
                return chapters[(int)value % chapters.length];
            }
        });

        drawGraph(entries, xAxis);
    }

    /**
     * Styles the data set, fixes the Y range to 0–100 and replaces the chart's data; invalidate
     * then redraws it.
     */
    public void drawGraph (List<RadarEntry> entries, XAxis xAxis) {
        RadarDataSet dataSet = new RadarDataSet(entries, "Results");

        dataSet.setColor(Color.rgb(88,168,223));
        dataSet.setFillColor(Color.rgb(117, 184, 223));
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(150);
        dataSet.setLineWidth(2f);
        dataSet.setDrawHighlightCircleEnabled(false);
        dataSet.setDrawHighlightIndicators(false);

        RadarData data = new RadarData(dataSet);
        data.setValueTextColor(Color.BLACK);
        // Point values are hidden; the results appear in the X-axis labels instead.
        data.setDrawValues(false);

        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = binding.chart.getYAxis();
        // With force set, exactly five labels are spread evenly over 0 to 100: 0, 25, 50, 75 and
        // 100.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(10f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setValueFormatter(new MyYAxisValueFormatter());
        yAxis.setDrawLabels(true);

        binding.chart.setData(data);
        binding.chart.invalidate();
    }

    @Override
    public void openAuditUploadActivity(String auditUuid, int auditType) {
        // The audit type and id travel as extras under "auditType" and "auditUuid".
        Intent intent = new Intent(getActivity(), AuditUploadToBackendActivity.class);
        intent.putExtra("auditType", auditType);
        intent.putExtra("auditUuid", auditUuid);
        startActivity(intent);
    }

    @Override
    public void showSumUp(List<ValuesForSumUp> valuesForSumUpTableForAudit) {
        // Replaces the adapter's list and redraws every row.
        summationAdapter.setObjectList(valuesForSumUpTableForAudit);
        summationAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoppingParameterValues(StoppingParameterValues stoppingParameterValues) {
        // Shows the three counts as text and makes the block open FailedQuestionsListFragment with
        // chapter id 0, this audit's id and true.
        binding.stopParameterOverallCount.setText(String.valueOf(stoppingParameterValues.getStopQuestionsInTemplateCount()));
        binding.stopParameterAsked.setText(String.valueOf(stoppingParameterValues.getAskedQuestionsCount()));
        binding.stopParameterGap.setText(String.valueOf(stoppingParameterValues.getGap()));
        binding.stopParameterLayout.setOnClickListener(view -> {
            OtherUtils.setFragmentContentView(FailedQuestionsListFragment.newInstance(0, auditUUID, true), getString(R.string.stop_questions), getActivity().getSupportFragmentManager());
            OtherUtils.setTitleOfTheScreen(getString(R.string.stop_questions), getActivity());
        });
    }

    private void setUpRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Vertical list with divider lines between rows, backed by the adapter made in onCreate.
        binding.recycleViewSummation.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        binding.recycleViewSummation.setLayoutManager(manager);
        binding.recycleViewSummation.setAdapter(summationAdapter);
    }

    /**
     * The permission type is the request code used in the two open methods; each code retries its
     * matching export, and other codes are ignored.
     */
    @Subscribe
    public void onEvent(PermissionGranted permissionGranted) {
        switch (permissionGranted.getPermissionType()) {

            case ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE:
                openPDFPreviewIntent();
                break;
            case ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL:
                openEmailSendingIntent();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because it touches views; the event's type picks preview or
     * e-mail, and any other type only hides the progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditPDFDownloadedEvent event) {
        hideProgressBar();
        if (event.getType() == AuditResultPDFDto.TYPE.PREVIEW) {
            showPDFPreview(event.getFilePath());
        } else if (event.getType() == AuditResultPDFDto.TYPE.EMAIL) {
            shareAuditResultPDFInEmail(event.getFilePath());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuditPDFNotDownloadedEvent event) {
        // Failure path: hides the progress bar and shows an error message on the root view.
        hideProgressBar();
        QuickInfo.error(binding.getRoot(), R.string.error_downloading_pdf);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }
}
